/*
 * Holds the gift card response where cards sit under data.list, reusing the parcelable ListBean
 * from GiftCardBean.
 */
package com.calrino.factory.data.bean.giftcard;

import java.util.List;

/**
 * 礼品卡列表（企业用户）：data.list 是卡片列表
 */
public class GiftCardListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GiftCardBean.DataBean.ListBean> list;

        public List<GiftCardBean.DataBean.ListBean> getList() {
            return list;
        }
    }
}
