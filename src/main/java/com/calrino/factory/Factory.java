/*
 * Process-wide singleton that holds a four-thread pool for background work and one shared Gson. It
 * also offers static helpers for gated logging, DBFlow setup and comma-separated permission code
 * checks. The static initializer builds the instance when the class is first initialized, so every
 * static method shares the same executor and Gson. setup needs the application instance to exist
 * before DBFlow can be used.
 */
package com.calrino.factory;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.calrino.common.app.FuhuobaoApplication;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Factory {

    /**
     * Gates both LogE and LogD, and no code in this class changes it.
     */
    private static boolean isShowLog = true;

    //全局线程池
    private final Executor executor;
    private final Gson gson;
    private static final Factory instance;

    private Factory() {
        // Fixed pool of four threads; further tasks wait in the queue until a thread is free.
        executor = Executors.newFixedThreadPool(4);
        gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                .create();
    }

    static {
        //在第一次访问的时候触发
        instance = new Factory();
    }

    //提交到线程池
    public static void runOnAsync(Runnable runnable) {
        instance.executor.execute(runnable);
    }

    public static Gson getGson() {
        return instance.gson;
    }

    public static void LogE(String tag, String msg) {
        if (!isShowLog) return;
        // LogE skips only null messages, while LogD also skips empty ones.
        if (msg != null)
            Log.e(tag, msg);
    }

    public static void LogD(String tag, String msg) {
        if (!isShowLog) return;
        if (!TextUtils.isEmpty(msg))
            Log.d(tag, msg);
    }

    /***
     * 初始化配置
     */
    public static void setup() {
        FlowManager.init(app());
    }

    public static FuhuobaoApplication app() {
        return FuhuobaoApplication.getInstance();
    }

    /**
     * 权限验证
     */
    public static boolean checkAuthori(String authoritis, String menucode) {
        if (TextUtils.isEmpty(authoritis)) {
            return false;
        }
        // Example: "A001,C001" with menucode "C001" splits into two codes and returns true. The
        // match is exact and case-sensitive, and any spaces around the commas stay part of the
        // codes.
        String[] arrays = authoritis.split(",");
        for (String array : arrays) {
            if (array.equals(menucode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 通过权限Code获得权限名称
     */
    public static String checkNameByCode(String menucode) {
        String name;
        // Codes match ignoring case, so "a001" maps the same as "A001"; null or any other code
        // falls through to the unknown name.
        if ("A001".equalsIgnoreCase(menucode)) {
            name = "商品管理";
        }else if("B001".equalsIgnoreCase(menucode)){
            name = "订单管理";
        }else if("C001".equalsIgnoreCase(menucode)){
            name = "购买商品";
        }else if("D001".equalsIgnoreCase(menucode)){
            name = "折现权限";
        }else {
            name = "未知权限";
        }
        return name;
    }
}
