/*
 * Holds the followed users, each with an id, name, face string and three integer counts.
 */
package com.calrino.factory.data.bean.mine;

import java.util.List;

/**
 * 我的关注
 */
public class MineFollow {

    private String code;
    /**
     * Null until assigned, so iterating it without a null check throws.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int userId;
        private String userName;
        private String face;
        /**
         * 粉丝数
         */
        private int fans;
        /**
         * 商品数
         */
        private int goodsCnt;
        /**
         * 好友数
         */
        private int friends;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getFace() {
            return face;
        }

        public int getFans() {
            return fans;
        }

        public int getGoodsCnt() {
            return goodsCnt;
        }

        public int getFriends() {
            return friends;
        }
    }
}
