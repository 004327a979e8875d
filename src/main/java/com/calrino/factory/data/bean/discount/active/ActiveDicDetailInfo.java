/*
 * Holds the detail response for one activity: a code and message plus data with shop, return,
 * counts, status and end time.
 */
package com.calrino.factory.data.bean.discount.active;

/**
 * 折现活动详情
 */
public class ActiveDicDetailInfo {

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
        private String face;
        private String shopName;
        /**
         * A double, unlike the int counters below it.
         */
        private double maxReturn;
        /**
         * successCount and count are separate ints; nothing here checks their relation or guards a
         * ratio when count is 0.
         */
        private int successCount;
        private int count;
        /**
         * An int whose values are not interpreted here.
         */
        private int status;
        /**
         * Kept as text; any countdown must parse it first.
         */
        private String endTime;

        public String getFace() {
            return face;
        }

        public String getShopName() {
            return shopName;
        }

        public double getMaxReturn() {
            return maxReturn;
        }

        public int getSuccessCount() {
            return successCount;
        }

        public int getCount() {
            return count;
        }

        public int getStatus() {
            return status;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
