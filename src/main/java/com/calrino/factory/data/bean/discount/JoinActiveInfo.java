/*
 * Holds a list of joined activities plus the server time in milliseconds, so every row's countdown
 * can be measured against one shared server clock rather than the device clock.
 */
package com.calrino.factory.data.bean.discount;

import java.util.List;

/**
 * 我参与的活动列表
 */
public class JoinActiveInfo {

    private String code;
    private String message;
    /**
     * 服务器时间（毫秒），用于倒计时
     */
    private long responseTime;
    /**
     * Null until assigned, so iterating it without a null check throws.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String shopName;
        private String face;
        /**
         * minReturn and maxReturn are doubles bounding a return range for the row.
         */
        private double minReturn;
        private double maxReturn;
        /**
         * count and successCount are separate ints; nothing here checks that one does not exceed
         * the other.
         */
        private int count;
        private int successCount;
        /**
         * An int whose values are not interpreted here.
         */
        private int status;
        /**
         * Kept as text; a countdown must convert it to milliseconds first, e.g. an end of 10,000
         * ms against a responseTime of 4,000 ms leaves 6,000 ms.
         */
        private String endTime;

        public int getId() {
            return id;
        }

        public String getShopName() {
            return shopName;
        }

        public String getFace() {
            return face;
        }

        public double getMinReturn() {
            return minReturn;
        }

        public double getMaxReturn() {
            return maxReturn;
        }

        public int getCount() {
            return count;
        }

        public int getSuccessCount() {
            return successCount;
        }

        public int getStatus() {
            return status;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
