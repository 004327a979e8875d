/*
 * Reply shape for the seller's own goods list. Each GoodsListBean joins read-only server data with
 * two local fields that the application screen edits in place. check and rollGoods have setters
 * and hold the user's selection, and RollGoods is the part turned into json on submit.
 */
package com.calrino.factory.data.bean.shop;

import java.util.List;

/**
 * 仓库：我发布的商品（出售中、已下架、待审核）
 */
public class GoodsReleaseManagerInfo {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class GoodsListBean {
            private int goodsId;
            private String title;
            private String content;
            /**
             * Unit price. RollGoods keeps its own goodsPrice, which has to be copied from here
             * with setGoodsPrice because nothing links the two.
             */
            private double price;
            /**
             * 库存
             */
            private int remainAmount;
            /**
             * 销量
             */
            private int salesAmount;
            /**
             * 审核状态：0 待审核
             */
            private int state;
            /**
             * Image list, null when absent; each ImgsBean holds one url.
             */
            private List<ImgsBean> imgs;
            /**
             * 本地勾选状态（申请付货券）
             */
            private boolean check;
            /**
             * 本地申请数量（申请付货券）
             */
            private RollGoods rollGoods;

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

            public int getSalesAmount() {
                return salesAmount;
            }

            public int getState() {
                return state;
            }

            public List<ImgsBean> getImgs() {
                return imgs;
            }

            public boolean isCheck() {
                return check;
            }

            /**
             * Local selection flag, false by default; it reflects the user's choice, not server
             * state.
             */
            public void setCheck(boolean check) {
                this.check = check;
            }

            /**
             * Null until setRollGoods is called; guard before reading applyRoll.
             */
            public RollGoods getRollGoods() {
                return rollGoods;
            }

            public void setRollGoods(RollGoods rollGoods) {
                this.rollGoods = rollGoods;
            }

            public static class ImgsBean {
                private String imgurl;

                public String getImgurl() {
                    return imgurl;
                }
            }

            /**
             * 申请付货券的商品，提交时转为 json
             */
            public static class RollGoods {
                /**
                 * Set through setGoodsId and carried into the json with goodsPrice and applyRoll.
                 */
                private int goodsId;
                private double goodsPrice;
                /**
                 * 申请数量
                 */
                private int applyRoll;

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public double getGoodsPrice() {
                    return goodsPrice;
                }

                public void setGoodsPrice(double goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public int getApplyRoll() {
                    return applyRoll;
                }

                /**
                 * Takes any int as given; the caller keeps it in the range it wants, such as 1 to
                 * remainAmount.
                 */
                public void setApplyRoll(int applyRoll) {
                    this.applyRoll = applyRoll;
                }
            }
        }
    }
}
