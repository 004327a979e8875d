/*
 * Read-only holder for a response with a code and a list of code/name entries. The fields have no
 * setters, and the getters return null until the fields are filled.
 */
package com.calrino.factory.data.bean;

import java.util.List;

/**
 * 省市区列表
 */
public class AddressData {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
