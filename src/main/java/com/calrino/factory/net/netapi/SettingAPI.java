package com.calrino.factory.net.netapi;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 设置相关接口
 */

public interface SettingAPI {

    //校验版本更新
    @POST("user/version/validateVersion")
    Call<String> callAppUpgrade(@Query("sessionId") String sessionId,
                                @Query("type")int type,
                                @Query("version")String code);
}
