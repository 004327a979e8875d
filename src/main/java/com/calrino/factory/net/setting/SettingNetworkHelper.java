/*
 * Asks the server about an app upgrade, sending the current version code, platform and account
 * token asynchronously. Unlike the other helpers, the callback receives the raw response String
 * itself, not a StringDataBean. HTTP errors pass their status code to onDataNotAvailable and
 * transport failures pass 0, so 0 means no usable reply came back.
 */
package com.calrino.factory.net.setting;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.NetWork;
import com.calrino.factory.net.netapi.SettingAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description 关于设置相关的网络助手类
 */
public class SettingNetworkHelper {

    /**
     * 检查app版本更新
     *
     * @param versionCode 当前用户版本号
     * @param platform    当前手机平台
     * @param data        回调 返回服务器响应的 String
     */
    public static void checkAppVersion(int versionCode, String platform, final DataSource.CallBack<String> data) {

        NetWork.getRetrofitStringFhb().create(SettingAPI.class).callAppUpgrade(Account.getToken(),
                versionCode, platform).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (data != null) {
                    if (response.isSuccessful()) {
                        data.onDataLoaded((response.body()));
                    } else {
                        data.onDataNotAvailable((response.code()));
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Reached when no reply arrived or the body could not be converted to a String.
                if (data != null) {
                    data.onDataNotAvailable(0);
                }
            }
        });
    }
}
