/*
 * Holds one deposit detail: an id, an amount, two time strings and a count of remaining months.
 */
package com.calrino.factory.data.bean.margin;

/**
 * 保证金详情
 */
public class MarginInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private double amount;
        /**
         * Both times stay text; nothing here parses or compares them.
         */
        private String createTime;
        private String invalidateEndTime;
        /**
         * 剩余有效月数
         */
        private int invalidMonths;

        public int getId() {
            return id;
        }

        public double getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getInvalidateEndTime() {
            return invalidateEndTime;
        }

        public int getInvalidMonths() {
            return invalidMonths;
        }
    }
}
