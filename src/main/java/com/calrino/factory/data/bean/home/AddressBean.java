/*
 * Holds one address response: a code plus data with name, phone and address text.
 */
package com.calrino.factory.data.bean.home;

/**
 * 收货地址
 */
public class AddressBean {

    /**
     * A string code, compared as text rather than as a number.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * All three fields stay null unless assigned, and data itself may be null.
         */
        private String name;
        private String phone;
        private String address;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }
    }
}
