/*
 * Event object that holds one phone number, set when it is built and read back unchanged.
 */
package com.calrino.common.helper.eventbus;

/**
 * 携带手机号的验证码事件
 */

public class LoginCode {
    private String phone;

    public LoginCode(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
