/*
 * Holds a shop list response: data wraps a list of shops, each with identity, image, coordinates,
 * three integer marker flags and its own goods list of id, price and image url. Reading a goods
 * image goes data, shopList, a shop, goodsList, then a goods item; any of these may be null.
 */
package com.calrino.factory.data.bean.home;

import java.util.List;

/**
 * 首页模块：店铺列表（品牌、店铺、海外店）
 */
public class HomeModular {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null until assigned, so iterating it without a null check throws.
         */
        private List<ShopListBean> shopList;

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public static class ShopListBean {
            private int userId;
            private String enterpriseName;
            private String face;
            /**
             * Coordinates are strings and must be parsed before any distance math;
             * Double.parseDouble throws NullPointerException on null and NumberFormatException on
             * blank text.
             */
            private String lat;
            private String lng;
            /**
             * 1 金牌
             */
            private int isGold;
            /**
             * 1 实体店
             */
            private int streetShop;
            /**
             * 2 企业
             */
            private int userType;
            /**
             * Nested per shop; an absent list stays null, not empty.
             */
            private List<GoodsListBean> goodsList;

            public int getUserId() {
                return userId;
            }

            public String getEnterpriseName() {
                return enterpriseName;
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

            /**
             * These marker getters return raw ints; only the value noted on each field is
             * documented, so test for it with == rather than treating nonzero as true.
             */
            public int getIsGold() {
                return isGold;
            }

            public int getStreetShop() {
                return streetShop;
            }

            public int getUserType() {
                return userType;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public static class GoodsListBean {
                private int id;
                /**
                 * A double, so showing it with a fixed number of decimals needs explicit
                 * formatting.
                 */
                private double price;
                /**
                 * Unlike the other beans, images here are a single url string per goods rather
                 * than a list.
                 */
                private String imgUrl;

                public int getId() {
                    return id;
                }

                public double getPrice() {
                    return price;
                }

                public String getImgUrl() {
                    return imgUrl;
                }
            }
        }
    }
}
