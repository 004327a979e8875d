/*
 * Reply shape for one order's details, with status, payment, express and contact data in DataBean.
 * Every member is read-only; values arrive through deserialization, and a missing key gives 0 or
 * null.
 */
package com.calrino.factory.data.bean.order;

/**
 * 订单详情
 */
public class OrderInfo {

    private String code;
    private String message;
    /**
     * Null when the reply has no data key; read code first.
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
        private int orderId;
        private int orderType;
        /**
         * Numeric codes kept as the server sends them; no code here maps them to names.
         */
        private int status;
        /**
         * 1 付货券，2 微信，3 支付宝
         */
        private int payType;
        private int shopId;
        /**
         * 评价页按它找商品（确认收货后随订单传过去）
         */
        private int goodsId;
        private String title;
        private String imgUrl;
        private int number;
        /**
         * Total as a double, taken as is from the reply; nothing here recomputes it from number.
         */
        private double totalPay;
        /**
         * 1 包邮
         */
        private int freePostage;
        /**
         * Express company and number, like the contact fields below, are plain strings that are
         * null when the reply omits them, so guard before display.
         */
        private String expressCompany;
        private String expressNumber;
        private String contactName;
        private String contactPhone;
        private String contactAddress;

        public int getOrderId() {
            return orderId;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getStatus() {
            return status;
        }

        public int getPayType() {
            return payType;
        }

        public int getShopId() {
            return shopId;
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

        public int getFreePostage() {
            return freePostage;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public String getExpressNumber() {
            return expressNumber;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getContactAddress() {
            return contactAddress;
        }
    }
}
