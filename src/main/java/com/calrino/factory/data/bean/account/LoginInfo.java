/*
 * Holds a login response: a string code and message, plus data with the session id and an integer
 * user type.
 */
package com.calrino.factory.data.bean.account;

/**
 * 登录返回
 */
public class LoginInfo {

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
         * Stays null unless assigned, and data itself may be null, so read both with null checks.
         */
        private String sessionId;
        /**
         * An int, so an absent value reads 0.
         */
        private int userTypeId;

        public String getSessionId() {
            return sessionId;
        }

        public int getUserTypeId() {
            return userTypeId;
        }
    }
}
