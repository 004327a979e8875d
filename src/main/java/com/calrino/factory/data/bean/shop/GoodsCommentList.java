/*
 * Reply shape for a goods comment list: count plus a list of comments, each carrying its own list
 * of replies. Replies go one level deep, since ReplyListBean has no list of its own.
 */
package com.calrino.factory.data.bean.shop;

import java.util.List;

/**
 * 商品评论列表
 */
public class GoodsCommentList {

    /**
     * 评论总数
     */
    private int count;
    /**
     * Comes straight from the reply and isn't tied to count; either may be absent, giving null
     * here or 0 there.
     */
    private List<CommentListBean> commentList;

    public int getCount() {
        return count;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public static class CommentListBean {
        private int id;
        private int goodsId;
        private String userName;
        private String comment;
        /**
         * Null or empty when a comment has no replies in the reply data; iterate only after a null
         * check.
         */
        private List<ReplyListBean> replyList;

        public int getId() {
            return id;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getUserName() {
            return userName;
        }

        public String getComment() {
            return comment;
        }

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        /**
         * 评论的回复
         */
        public static class ReplyListBean {
            private int id;
            private int goodsId;
            private String userName;
            private String comment;

            public int getId() {
                return id;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getUserName() {
                return userName;
            }

            public String getComment() {
                return comment;
            }
        }
    }
}
