/*
 * Immutable push message pairing an integer type with a text content, both fixed by the
 * constructor.
 */
package com.calrino.factory.data.bean.account;

/**
 * 百度推送消息，经 EventBus 转发
 */
public class BDPull {

    private int type;
    private String content;

    public BDPull(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }
}
