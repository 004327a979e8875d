/*
 * Reply shape for the shop's running promotion. The server's response time is kept beside the
 * data, so a countdown can start from server time rather than the device clock.
 */
package com.calrino.factory.data.bean.shop;

/**
 * 店铺首页：进行中的优惠活动
 */
public class StoreDicountInfo {

    /**
     * 服务器时间（毫秒），用于倒计时
     */
    private long responseTime;
    private DataBean data;

    public long getResponseTime() {
        return responseTime;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String face;
        /**
         * Return range and current value as doubles, taken unchanged from the reply.
         */
        private double minReturn;
        private double maxReturn;
        /**
         * 当前可送
         */
        private double currentReturn;
        private int count;
        private int successCount;
        /**
         * End time stays a string; turning it into a countdown against responseTime happens
         * outside this class.
         */
        private String endTime;

        public int getId() {
            return id;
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

        public double getCurrentReturn() {
            return currentReturn;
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
    }
}
