/*
 * Holds a message list: a msg status string and a list of messages, each with ids, a type, a read
 * flag, a user name, content and a creation time.
 */
package com.calrino.factory.data.bean.news;

import java.util.List;

/**
 * 消息列表
 */
public class AppNews {

    /**
     * "0" 成功，否则为错误提示
     */
    private String msg;
    /**
     * Null until assigned, so iterating it without a null check throws.
     */
    private List<ListBean> list;

    /**
     * "0".equals(getMsg()) returns false on a null msg instead of throwing; any other value is
     * shown as the error text.
     */
    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        /**
         * An int whose values are not interpreted here.
         */
        private int type;
        /**
         * 1 已读
         */
        private int isRead;
        /**
         * The getter for cId is getCId, with both letters capitalised.
         */
        private int cId;
        private String userName;
        private String content;
        /**
         * Kept as text; nothing here parses it.
         */
        private String createTime;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getIsRead() {
            return isRead;
        }

        public int getCId() {
            return cId;
        }

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
