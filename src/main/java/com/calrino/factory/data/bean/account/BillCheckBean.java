/*
 * Holds an account balance response whose data carries four integer amounts; nothing here assigns
 * them, so each reads 0 and data reads null unless filled from outside.
 */
package com.calrino.factory.data.bean.account;

/**
 * 账户余额
 */
public class BillCheckBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int goldbean;
        private int freezenGoldbean;
        private int credit;
        private int discountGoldbean;

        public int getGoldbean() {
            return goldbean;
        }

        public int getFreezenGoldbean() {
            return freezenGoldbean;
        }

        public int getCredit() {
            return credit;
        }

        public int getDiscountGoldbean() {
            return discountGoldbean;
        }
    }
}
