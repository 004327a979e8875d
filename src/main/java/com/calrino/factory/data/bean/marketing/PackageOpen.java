/*
 * Holds the result of opening a packet: a code and message plus a result holding the amount
 * received.
 */
package com.calrino.factory.data.bean.marketing;

/**
 * 拆红包结果
 */
public class PackageOpen {

    private String code;
    private String message;
    /**
     * Named result rather than data, unlike most responses here.
     */
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * A double, so showing it needs explicit decimal formatting.
         */
        private double money;

        public double getMoney() {
            return money;
        }
    }
}
