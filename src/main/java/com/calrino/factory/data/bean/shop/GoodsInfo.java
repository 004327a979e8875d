/*
 * Reply shape for goods details: DataBean mixes the goods itself (title, price, stock, images)
 * with its shop (owner, location, ratings, follow state). All members are read-only and filled by
 * deserialization. A flag missing from the reply reads as 0, which for isfollow means not
 * followed.
 */
package com.calrino.factory.data.bean.shop;

import java.util.List;

/**
 * 商品详情
 */
public class GoodsInfo {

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
        private int goodsId;
        private String title;
        private String content;
        /**
         * Unit price as a double; remainAmount below is the stock a buyer can order against.
         */
        private double price;
        /**
         * 库存
         */
        private int remainAmount;
        /**
         * 1 包邮
         */
        private int freePostage;
        /**
         * Null when the reply has no images; each ImgListBean holds one image url.
         */
        private List<ImgListBean> imgList;
        private int shopUserId;
        private String shopUsername;
        private String face;
        private String address;
        /**
         * Latitude and longitude arrive as doubles here, unlike the string lat and lng in the shop
         * home beans, so no parsing is needed.
         */
        private double lat;
        private double lng;
        /**
         * 好评率（%）
         */
        private int goodReputation;
        /**
         * goodsKind, attention and fans are taken unchanged from the reply; nothing here checks
         * their range.
         */
        private int goodsKind;
        private int attention;
        private int fans;
        /**
         * 0 未关注
         */
        private int isfollow;
        /**
         * 1 金牌
         */
        private int isGold;
        /**
         * 1 网店
         */
        private int internetShop;

        public int getGoodsId() {
            return goodsId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public double getPrice() {
            return price;
        }

        public int getRemainAmount() {
            return remainAmount;
        }

        public int getFreePostage() {
            return freePostage;
        }

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public int getShopUserId() {
            return shopUserId;
        }

        public String getShopUsername() {
            return shopUsername;
        }

        public String getFace() {
            return face;
        }

        public String getAddress() {
            return address;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        /**
         * Whole percent, so 98 means 98%; divide by 100 before using it as a ratio.
         */
        public int getGoodReputation() {
            return goodReputation;
        }

        public int getGoodsKind() {
            return goodsKind;
        }

        public int getAttention() {
            return attention;
        }

        public int getFans() {
            return fans;
        }

        public int getIsfollow() {
            return isfollow;
        }

        public int getIsGold() {
            return isGold;
        }

        public int getInternetShop() {
            return internetShop;
        }

        public static class ImgListBean {
            private String imgurl;

            public String getImgurl() {
                return imgurl;
            }
        }
    }
}
