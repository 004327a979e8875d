/*
 * Holds the response to adding a packet: a message plus a result with the new packet id.
 */
package com.calrino.factory.data.bean.marketing;

/**
 * 发红包成功
 */
public class RedPackageAddSuccess {

    private String message;
    private ResultBean result;

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * An int, so an absent value reads 0 rather than null.
         */
        private int redPacketId;

        public int getRedPacketId() {
            return redPacketId;
        }
    }
}
