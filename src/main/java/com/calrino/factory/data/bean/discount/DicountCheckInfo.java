/*
 * Holds the answer to a permission check: a code and message plus data with a permission flag and
 * two integer limits.
 */
package com.calrino.factory.data.bean.discount;

/**
 * 店铺优惠活动：发起权限检查
 */
public class DicountCheckInfo {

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
         * A boolean defaults to false, so an absent value reads as no permission.
         */
        private boolean permission;
        /**
         * Both limits are ints defaulting to 0, so an absent value reads as a zero limit.
         */
        private int maxCount;
        private int maxAmount;

        public boolean isPermission() {
            return permission;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public int getMaxAmount() {
            return maxAmount;
        }
    }
}
