/*
 * Holds the share data for a gift card: a code plus data with a url, a name and a user name.
 */
package com.calrino.factory.data.bean.giftcard;

/**
 * 礼品卡赠送：分享信息
 */
public class GiftShareBean {

    /**
     * A string code, compared as text rather than as a number.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * All three fields stay null unless assigned.
         */
        private String url;
        private String name;
        private String userName;

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        public String getUserName() {
            return userName;
        }
    }
}
