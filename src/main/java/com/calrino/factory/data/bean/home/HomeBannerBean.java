/*
 * Holds banner entries, each with an id, an integer type and two url strings.
 */
package com.calrino.factory.data.bean.home;

import java.util.List;

/**
 * 首页轮播图
 */
public class HomeBannerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * 1 店铺，2 商品，3 外部链接，4 活动
         */
        private int type;
        /**
         * 图片地址
         */
        private String url;
        /**
         * 外部链接
         */
        private String imgurl;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        /**
         * Per the field comments, getUrl returns the image address and getImgurl the external
         * link, the reverse of what the names suggest.
         */
        public String getUrl() {
            return url;
        }

        public String getImgurl() {
            return imgurl;
        }
    }
}
