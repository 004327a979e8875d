/*
 * Event that carries a login flag and an int ty. The one-argument constructor leaves ty at 0, and
 * neither value can change after construction.
 */
package com.calrino.common.helper.eventbus;

public class MainView {

    private int ty = 0;

    private boolean isLogin;

    public MainView(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public MainView(boolean isLogin, int ty) {
        this.isLogin = isLogin;
        this.ty = ty;
    }

    public int getTy() {
        return ty;
    }

    public boolean isLogin() {
        return isLogin;
    }

}
