/*
 * Immutable event object that carries a single int page code.
 */
package com.calrino.common.helper.eventbus;

/**
 * 企业认证中切换页面的事件：code 是要显示的页
 */
public class IdenSelectPagetr {
    private final int code;

    public IdenSelectPagetr(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
