/*
 * Holds gift card types, each with an id, name and url, plus a nullable local selection flag.
 */
package com.calrino.factory.data.bean.giftcard;

import java.util.List;

/**
 * 礼品卡类型
 */
public class GiftCardTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String url;
        /**
         * 本地选中状态，未设置时为 null
         */
        private Boolean check;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Unboxing this directly, as in if (getCheck()), throws NullPointerException while it is
         * still null; Boolean.TRUE.equals(getCheck()) does not.
         */
        public Boolean getCheck() {
            return check;
        }

        public void setCheck(Boolean check) {
            this.check = check;
        }
    }
}
