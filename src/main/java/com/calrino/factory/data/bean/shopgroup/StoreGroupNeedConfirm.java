/*
 * Reply shape listing people waiting to be confirmed into a business group, each with id, name,
 * phone and invite code.
 */
package com.calrino.factory.data.bean.shopgroup;

import java.util.List;

/**
 * 商圈：待确认加入的成员
 */
public class StoreGroupNeedConfirm {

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
         * Null or empty when nobody is waiting; check before binding to a list.
         */
        private List<MemberBean> member;

        public List<MemberBean> getMember() {
            return member;
        }

        public static class MemberBean {
            private int userId;
            private String userName;
            private String phone;
            /**
             * Kept as a string, so leading zeros in a code survive.
             */
            private String inviteCode;

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getPhone() {
                return phone;
            }

            public String getInviteCode() {
                return inviteCode;
            }
        }
    }
}
