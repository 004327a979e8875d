/*
 * Holds nearby shops: a msg status string and a list of shops, each with identity, image, string
 * coordinates, integer markers and a goods list whose items carry a price and their own image
 * wrappers.
 */
package com.calrino.factory.data.bean.home;

import java.util.List;

/**
 * 附近店铺
 */
public class NearStoreInfo {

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
        private int userId;
        private String userName;
        private String face;
        /**
         * Coordinates are strings; Double.parseDouble throws NullPointerException on null and
         * NumberFormatException on blank text.
         */
        private String lat;
        private String lng;
        /**
         * 1 实体店
         */
        private int streetShop;
        /**
         * 1 金牌
         */
        private int isGold;
        /**
         * An int whose values are not interpreted here, unlike the documented markers above.
         */
        private int userTypeId;
        /**
         * Nested per shop; an absent list stays null, not empty.
         */
        private List<GoodsListBean> goodsList;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getFace() {
            return face;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public int getStreetShop() {
            return streetShop;
        }

        public int getIsGold() {
            return isGold;
        }

        public int getUserTypeId() {
            return userTypeId;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class GoodsListBean {
            private int id;
            private double price;
            /**
             * A second level of nesting: a goods image is
             * goodsList.get(i).getImgList().get(0).getImgurl(), which throws if any list is null
             * or empty.
             */
            private List<ImgListBean> imgList;

            public int getId() {
                return id;
            }

            public double getPrice() {
                return price;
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
}
