/*
 * Reply shape for a margin order: data holds the order id, the amount and a payment parameter
 * string.
 */
package com.calrino.factory.data.bean.order;

/**
 * 保证金订单
 */
public class OrderMarginInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int orderId;
        private double amount;
        /**
         * Opaque text; nothing here parses or checks it.
         */
        private String alipayParam;

        public int getOrderId() {
            return orderId;
        }

        public double getAmount() {
            return amount;
        }

        public String getAlipayParam() {
            return alipayParam;
        }
    }
}
