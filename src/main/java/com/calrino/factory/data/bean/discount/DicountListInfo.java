/*
 * Holds a list of activities, each with an id, a face string, a maximum return, a status, start
 * and end times and a success count.
 */
package com.calrino.factory.data.bean.discount;

import java.util.List;

/**
 * 店铺优惠活动列表
 */
public class DicountListInfo {

    private String code;
    /**
     * Null until assigned, so iterating it without a null check throws.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String face;
        /**
         * A double, unlike the int counters beside it.
         */
        private double maxReturn;
        /**
         * An int whose values are not interpreted here.
         */
        private int status;
        /**
         * Start and end stay text; comparing them with a clock needs parsing first.
         */
        private String startTime;
        private String endTime;
        private int successCount;

        public int getId() {
            return id;
        }

        public String getFace() {
            return face;
        }

        public double getMaxReturn() {
            return maxReturn;
        }

        public int getStatus() {
            return status;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getSuccessCount() {
            return successCount;
        }
    }
}
