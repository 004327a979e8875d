/*
 * Holds a payment result: data with an order number, a pay type and a pay time, all kept as text.
 */
package com.calrino.factory.data.bean.margin;

/**
 * 保证金支付成功
 */
public class PaySuccessInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderNo;
        /**
         * A string, not an enum, so comparisons are by text.
         */
        private String payType;
        private String payTime;

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayType() {
            return payType;
        }

        public String getPayTime() {
            return payTime;
        }
    }
}
