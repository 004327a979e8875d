/*
 * Keeps the running Application in a static field so code without a Context can reach it.
 */
package com.calrino.common.app;

import android.app.Application;

/**
 * 全局的Application：保存当前实例，供没有Context的地方使用
 */
public class FuhuobaoApplication extends Application {

    private static FuhuobaoApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static FuhuobaoApplication getInstance() {
        return instance;
    }
}
