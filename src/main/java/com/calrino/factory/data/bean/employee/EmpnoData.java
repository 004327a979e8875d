/*
 * Holds a list of employee numbers, each with an id, name, phone and permissions string.
 */
package com.calrino.factory.data.bean.employee;

import java.util.List;

/**
 * 员工号列表
 */
public class EmpnoData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String phone;
        /**
         * 逗号分隔的权限
         */
        private String permissions;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * Returned unsplit; splitting on commas is left to callers, and the value stays null if
         * never assigned.
         */
        public String getPermissions() {
            return permissions;
        }
    }
}
