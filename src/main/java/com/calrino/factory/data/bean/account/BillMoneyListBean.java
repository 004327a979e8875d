/*
 * Holds one page of a cash bill list: data carries a total page count and a list of entries, each
 * with a description, a payment text and an amount.
 */
package com.calrino.factory.data.bean.account;

import java.util.List;

/**
 * 现金账单
 */
public class BillMoneyListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so an absent value reads 0 rather than failing.
         */
        private int totalPage;
        private List<PayserialListBean> payserialList;

        public int getTotalPage() {
            return totalPage;
        }

        public List<PayserialListBean> getPayserialList() {
            return payserialList;
        }

        public static class PayserialListBean {
            private String payDesc;
            /**
             * Kept as text; nothing here interprets it.
             */
            private String tradePayment;
            /**
             * A double, so summing many entries can show binary rounding, e.g. 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            private double amount;

            public String getPayDesc() {
                return payDesc;
            }

            public String getTradePayment() {
                return tradePayment;
            }

            public double getAmount() {
                return amount;
            }
        }
    }
}
