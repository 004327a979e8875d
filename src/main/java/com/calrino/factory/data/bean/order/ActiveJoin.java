/*
 * Holds the order response for joining an activity: a code and message plus data with one payment
 * parameter string.
 */
package com.calrino.factory.data.bean.order;

/**
 * 参与活动下单：支付宝支付参数
 */
public class ActiveJoin {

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
         * An opaque string; nothing here parses or checks it, and it stays null when absent.
         */
        private String alipayParam;

        public String getAlipayParam() {
            return alipayParam;
        }
    }
}
