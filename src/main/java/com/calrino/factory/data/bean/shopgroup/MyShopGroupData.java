/*
 * Reply shape for the user's business group: code plus a DataBean with the group's id, number,
 * name, creation time and members. DataBean and its member type are Serializable so the whole
 * object can go into an Intent extra.
 */
package com.calrino.factory.data.bean.shopgroup;

import java.io.Serializable;
import java.util.List;

/**
 * 我的商圈
 */
public class MyShopGroupData {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * 经 Intent 传给商圈成员页
     */
    public static class DataBean implements Serializable {
        /**
         * flockid is numeric while flockNo is a separate string; they are not interchangeable.
         */
        private int flockid;
        private String flockNo;
        private String flockName;
        private String createTime;
        /**
         * Every type reachable from here must stay Serializable. A field of a non-serializable
         * type would make writing the extra throw NotSerializableException.
         */
        private List<MemberlistMapBean> memberlistMap;

        public int getFlockid() {
            return flockid;
        }

        public String getFlockNo() {
            return flockNo;
        }

        public String getFlockName() {
            return flockName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<MemberlistMapBean> getMemberlistMap() {
            return memberlistMap;
        }

        public static class MemberlistMapBean implements Serializable {
            /**
             * 成员 userId
             */
            private int member;
            private String memberName;
            private String memberFace;
            /**
             * 1 群主
             */
            private int isOwner;

            public int getMember() {
                return member;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getMemberFace() {
                return memberFace;
            }

            public int getIsOwner() {
                return isOwner;
            }
        }
    }
}
