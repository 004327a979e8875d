package com.calrino.factory.net.netapi;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 消息相关接口
 */

public interface NewsAPI {


    /**
     * 拉取消息列表
     */
    @POST("user/interactList")
    Call<String> pullNewslist(@Query("sessionId")String sessionId,
                              @Query("type")int type, @Query("page")int page, @Query("size")int size);

    /**
     * 阅读单条消息
     */
    @POST("user/readInteract")
    Call<String> readNewslist(@Query("sessionId")String sessionId, @Query("lId")int lId);

    /*
    阅读全部消息
     */
    @POST("user/readType")
    Call<String> readNewsAll(@Query("sessionId")String sessionId, @Query("type")int type);



}
