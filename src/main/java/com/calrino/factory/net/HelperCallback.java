/*
 * Both factories return a Retrofit Callback. tagged builds on body by inserting a wrapper
 * callback, so the success and failure rules live in body alone.
 */
package com.calrino.factory.net;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.data.bean.StringDataBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 员工、礼品卡请求共用的回调：成功交出原文（或带 type 的 StringDataBean），HTTP 错误给状态码，网络失败给 0
 */
public class HelperCallback {

    public static Callback<String> body(final DataSource.CallBack<String> callBack) {
        return new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A null callBack makes the reply be dropped instead of throwing.
                if (callBack != null) {
                    // isSuccessful covers codes 200 to 299; a 204 or 205 still arrives here with a
                    // null body.
                    if (response.isSuccessful())
                        callBack.onDataLoaded(response.body());
                    else
                        callBack.onDataNotAvailable(response.code());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBack != null) {
                    // 0 can't be an HTTP status, so it marks a network or conversion failure, such
                    // as no connection, apart from codes like 404.
                    callBack.onDataNotAvailable(0);
                }
            }
        };
    }

    public static Callback<String> tagged(final int type, final DataSource.CallBack<StringDataBean> callBack) {
        // Passing null through keeps body's null handling; errors are forwarded without the type.
        return body(callBack == null ? null : new DataSource.CallBack<String>() {
            @Override
            public void onDataLoaded(String data) {
                callBack.onDataLoaded(new StringDataBean<>(type, data));
            }

            @Override
            public void onDataNotAvailable(int requestCode) {
                callBack.onDataNotAvailable(requestCode);
            }
        });
    }
}
