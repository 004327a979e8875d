/*
 * Holds a list of discount activities plus the server time in milliseconds, so every row's
 * countdown can be measured against one shared server clock. Each row carries shop data, remaining
 * count and amount, a return range, counts, an end time and a status.
 */
package com.calrino.factory.data.bean.home;

import java.util.List;

/**
 * 首页：优惠活动列表
 */
public class HomeDisCountList {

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
        private int userId;
        private String shopName;
        private String face;
        /**
         * remainCount and remainAmount are ints, so a fractional remaining amount cannot be held
         * here, while the return bounds below are doubles.
         */
        private int remainCount;
        private int remainAmount;
        /**
         * minReturn and maxReturn bound a return range; nothing here checks that min is not above
         * max.
         */
        private double minReturn;
        private double maxReturn;
        /**
         * count and successCount are separate ints with no relation enforced here.
         */
        private int count;
        private int successCount;
        /**
         * Kept as text; a countdown must convert it to milliseconds first, e.g. an end of 10,000
         * ms against a responseTime of 4,000 ms leaves 6,000 ms.
         */
        private String endTime;
        /**
         * An int whose values are not interpreted here.
         */
        private int status;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getFace() {
            return face;
        }

        public int getRemainCount() {
            return remainCount;
        }

        public int getRemainAmount() {
            return remainAmount;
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

        public String getEndTime() {
            return endTime;
        }

        public int getStatus() {
            return status;
        }
    }
}
