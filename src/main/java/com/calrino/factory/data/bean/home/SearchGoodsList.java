/*
 * Holds a goods list response: a code and message plus data with goods rows, each carrying two
 * ids, a title, a price, a first image url and two integer markers.
 */
package com.calrino.factory.data.bean.home;

import java.util.List;

/**
 * 商品列表（搜索、分类、金牌、新品）
 */
public class SearchGoodsList {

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
        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class GoodsListBean {
            /**
             * Two separate ids are kept; nothing here says they match.
             */
            private int id;
            private int goodsId;
            private String title;
            /**
             * A double, so showing it needs explicit decimal formatting.
             */
            private double price;
            /**
             * 首图地址
             */
            private String imgs;
            /**
             * 1 金牌
             */
            private int isGold;
            /**
             * 1 已交保证金
             */
            private int depositFlag;

            public int getId() {
                return id;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getTitle() {
                return title;
            }

            public double getPrice() {
                return price;
            }

            public String getImgs() {
                return imgs;
            }

            /**
             * Both markers are raw ints; only the value 1 is documented, so test with == 1 rather
             * than treating nonzero as true.
             */
            public int getIsGold() {
                return isGold;
            }

            public int getDepositFlag() {
                return depositFlag;
            }
        }
    }
}
