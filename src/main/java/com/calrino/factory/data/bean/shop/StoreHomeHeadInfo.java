/*
 * Reply shape for the shop home header: name, location and three counts inside DataBean.
 */
package com.calrino.factory.data.bean.shop;

/**
 * 店铺首页：头部信息
 */
public class StoreHomeHeadInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply omits it.
         */
        private String shopName;
        /**
         * lat and lnt are strings, so parse them before use; the caller has to handle a missing or
         * non-numeric value.
         */
        private String lat;
        private String lnt;
        /**
         * 关注数
         */
        private int attention;
        /**
         * 粉丝数
         */
        private int fans;
        /**
         * 商品数
         */
        private int goodscnt;

        public String getShopName() {
            return shopName;
        }

        public String getLat() {
            return lat;
        }

        public String getLnt() {
            return lnt;
        }

        public int getAttention() {
            return attention;
        }

        public int getFans() {
            return fans;
        }

        public int getGoodscnt() {
            return goodscnt;
        }
    }
}
