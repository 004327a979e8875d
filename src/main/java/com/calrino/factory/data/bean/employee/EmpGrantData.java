/*
 * Holds the grantable permissions as code and name pairs, each with a local check flag that is the
 * only writable state.
 */
package com.calrino.factory.data.bean.employee;

import java.util.List;

/**
 * 员工可授权的权限列表
 */
public class EmpGrantData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Code and name stay null unless assigned.
         */
        private String code;
        private String name;
        /**
         * 本地勾选状态
         */
        private boolean check;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * Only setter in the bean; a freshly built instance starts at false, so rebuilding the
         * list clears every earlier tick.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
