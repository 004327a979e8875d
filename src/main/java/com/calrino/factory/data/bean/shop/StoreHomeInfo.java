/*
 * Reply shape for the shop home page: a status msg, follow counts and flags at the top level, the
 * shop owner in UserBean and the goods in ListBean entries. Unlike the code and data replies
 * beside it, success here is read from msg.
 */
package com.calrino.factory.data.bean.shop;

import java.util.List;

/**
 * 店铺首页：店铺信息与商品列表
 */
public class StoreHomeInfo {

    /**
     * "0" 成功
     */
    private String msg;
    /**
     * 粉丝数
     */
    private int friendMe;
    /**
     * 1 已关注
     */
    private int isfriend;
    /**
     * Shop owner; null when the reply has no user key.
     */
    private UserBean user;
    /**
     * One ListBean per goods item; each nested ImgListBean carries its own goodsId next to the
     * url.
     */
    private List<ListBean> list;

    /**
     * A string, so compare it with "0".equals(msg); == would test identity, not content.
     */
    public String getMsg() {
        return msg;
    }

    public int getFriendMe() {
        return friendMe;
    }

    public int getIsfriend() {
        return isfriend;
    }

    public UserBean getUser() {
        return user;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class UserBean {
        private String userName;
        private String face;
        private String address;
        private String lat;
        /**
         * Coordinates as strings; parse before use.
         */
        private String lng;
        /**
         * 1 金牌
         */
        private int isGold;
        /**
         * Passed through unchanged; its codes are not defined here.
         */
        private int userTypeId;
        /**
         * 1 实体店
         */
        private int streetShop;

        public String getUserName() {
            return userName;
        }

        public String getFace() {
            return face;
        }

        public String getAddress() {
            return address;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public int getIsGold() {
            return isGold;
        }

        public int getUserTypeId() {
            return userTypeId;
        }

        public int getStreetShop() {
            return streetShop;
        }
    }

    public static class ListBean {
        private int id;
        private String title;
        /**
         * Unit price as a double straight from the reply.
         */
        private double price;
        private String userName;
        private String face;
        /**
         * 1 金牌
         */
        private int isGold;
        /**
         * Null when an item has no images.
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

        public String getUserName() {
            return userName;
        }

        public String getFace() {
            return face;
        }

        public int getIsGold() {
            return isGold;
        }

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public static class ImgListBean {
            private int goodsId;
            private String imgurl;

            public int getGoodsId() {
                return goodsId;
            }

            public String getImgurl() {
                return imgurl;
            }
        }
    }
}
