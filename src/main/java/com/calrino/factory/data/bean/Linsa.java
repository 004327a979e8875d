/*
 * Simple bean holding a message and a double, which default to "msg" and 1.0 until set.
 */
package com.calrino.factory.data.bean;

public class Linsa {
    private String msg = "msg";
    private double dd = 1.0d;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public double getDd() {
        return dd;
    }

    public void setDd(double dd) {
        this.dd = dd;
    }
}
