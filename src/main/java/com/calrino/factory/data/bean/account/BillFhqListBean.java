/*
 * Holds one page of a bill list: data carries a total page count and a list of entries, each with
 * a description, a date string and an amount.
 */
package com.calrino.factory.data.bean.account;

import java.util.List;

/**
 * 付货券账单
 */
public class BillFhqListBean {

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
            private String busDesc;
            /**
             * Kept as text; nothing here parses it into a date.
             */
            private String payDate;
            /**
             * A double, so summing many entries can show binary rounding, e.g. 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            private double payAmount;

            public String getBusDesc() {
                return busDesc;
            }

            public String getPayDate() {
                return payDate;
            }

            public double getPayAmount() {
                return payAmount;
            }
        }
    }
}
