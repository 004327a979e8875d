/*
 * Holds one employee's permission detail: a name and a list of menus, each with a name and a
 * granted flag.
 */
package com.calrino.factory.data.bean.employee;

import java.util.List;

/**
 * 员工权限详情
 */
public class EmpPermissonData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * Null until assigned, so iterating it without a null check throws.
         */
        private List<MenusBean> menus;

        public String getName() {
            return name;
        }

        public List<MenusBean> getMenus() {
            return menus;
        }

        public static class MenusBean {
            private String name;
            /**
             * true 已授权
             */
            private boolean flag;

            public String getName() {
                return name;
            }

            /**
             * A boolean defaults to false, so an absent value reads as not granted.
             */
            public boolean isFlag() {
                return flag;
            }
        }
    }
}
