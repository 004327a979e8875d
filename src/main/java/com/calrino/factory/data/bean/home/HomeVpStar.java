/*
 * Holds a product list response: a msg status string and a list of products, each with id, title,
 * price, two integer markers and a list of image wrappers.
 */
package com.calrino.factory.data.bean.home;

import java.util.List;

/**
 * 首页：明星商品 / 我的收藏 商品列表
 */
public class HomeVpStar {

    /**
     * "0" 成功
     */
    private String msg;
    /**
     * Null until assigned, so iterating it without a null check throws.
     */
    private List<ListBean> list;

    /**
     * "0".equals(getMsg()) returns false on a null msg instead of throwing, unlike
     * getMsg().equals("0").
     */
    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String title;
        /**
         * A double, so showing it needs explicit decimal formatting.
         */
        private double price;
        /**
         * 1 金牌
         */
        private int isGold;
        /**
         * 1 已交保证金
         */
        private int depositFlag;
        /**
         * Images are wrapper objects; the first url is getImgList().get(0).getImgurl(), which
         * throws on a null or empty list.
         */
        private List<ImgListBean> imgList;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public double getPrice() {
            return price;
        }

        public int getIsGold() {
            return isGold;
        }

        public int getDepositFlag() {
            return depositFlag;
        }

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public static class ImgListBean {
            private String imgurl;

            public String getImgurl() {
                return imgurl;
            }
        }
    }
}
