/*
 * Reply shape for the order list: a code and message beside data, whose orderList holds one
 * OrderListBean per order. There are only getters, so values come from deserialization and callers
 * can't change them. Any key absent from the reply leaves an int at 0 and a reference at null.
 */
package com.calrino.factory.data.bean.order;

import java.util.List;

/**
 * 订单列表
 */
public class OrderBuyGoodsInfo {

    private String code;
    private String message;
    /**
     * Null when the reply has no data key, so check it before calling getOrderList, which may
     * itself return null.
     */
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
        private List<OrderListBean> orderList;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public static class OrderListBean {
            private int orderId;
            private int orderType;
            private int status;
            private int shopId;
            private String shopName;
            private int goodsId;
            private String title;
            private String imgUrl;
            private int number;
            /**
             * Amount for the whole order as a double; format it for display rather than printing
             * the raw value.
             */
            private double totalPay;
            private String createTime;

            public int getOrderId() {
                return orderId;
            }

            public int getOrderType() {
                return orderType;
            }

            public int getStatus() {
                return status;
            }

            public int getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getTitle() {
                return title;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getNumber() {
                return number;
            }

            public double getTotalPay() {
                return totalPay;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
