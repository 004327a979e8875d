/*
 * Wraps a goodsList whose list reuses SearchGoodsList's GoodsListBean type; both public fields
 * start null.
 */
package com.calrino.factory.data.bean.margin;

import com.calrino.factory.data.bean.home.SearchGoodsList;

import java.util.List;

/**
 * Description :订列表数据为空时 返回的数据
 */
public class NoGoodsInfo {
    public GoodsList goodsList;

    public class GoodsList {
        public List<SearchGoodsList.DataBean.GoodsListBean> list;
    }
}
