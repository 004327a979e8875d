/*
 * Builds and caches two Retrofit instances on one base URL: one converts JSON with Gson and one
 * returns raw strings. Every getter calls check first, which rebuilds both when the configured
 * server changes. Both post their callbacks to the main thread through a Handler.
 */
package com.calrino.factory.net;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit 的实例：服务器地址取自设置 fuhuobao.server（默认本机），回调在主线程执行
 */
public class NetWork {

    public static final String SERVER_SETTING = "fuhuobao.server";
    private static final String DEFAULT_SERVER = "http://localhost:8080/";

    private static String baseUrl;
    private static Retrofit retrofit;
    private static Retrofit retrofitString;

    /**
     * 服务器地址；设置改了之后重新建实例
     */
    private static synchronized void check() {
        // Read on every call, so a changed system property takes effect on the next getter call.
        String url = System.getProperty(SERVER_SETTING, DEFAULT_SERVER);
        if (!url.endsWith("/")) {
            url += "/";
        }
        // Only a changed URL rebuilds; the first call always does, since baseUrl starts null.
        if (!url.equals(baseUrl)) {
            baseUrl = url;
            Handler main = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder().baseUrl(url).callbackExecutor(main::post)
                    .addConverterFactory(GsonConverterFactory.create()).build();
            retrofitString = new Retrofit.Builder().baseUrl(url).callbackExecutor(main::post)
                    .addConverterFactory(ScalarsConverterFactory.create()).build();
        }
    }

    /**
     * 返回 Json 解析好的对象
     */
    public static Retrofit getRetrofit() {
        check();
        return retrofit;
    }

    /**
     * 返回原始字符串
     */
    public static Retrofit getRetrofitString() {
        check();
        return retrofitString;
    }

    /**
     * 返回原始字符串（本店接口）
     */
    public static Retrofit getRetrofitStringFhb() {
        check();
        return retrofitString;
    }
}
