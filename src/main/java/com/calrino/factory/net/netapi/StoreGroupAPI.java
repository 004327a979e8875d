package com.calrino.factory.net.netapi;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 集团采购相关
 */

public interface StoreGroupAPI {

    //拉去需要集团采购的订单列表
    @POST("shopShare/obtainAduitList")
    Call<String> pullNeedConfirm(@Query("sessionId") String sessionId);


    //集团采购确认
    @POST("shopShare/aduitInvicate")
    Call<String> toConfirmGrooup(@Query("sessionId") String sessionId, @QueryMap Map<String,Object>map);

}
