package com.calrino.factory.net.netapi;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 店铺相关的api
 */

public interface StoreAPI {

    //商家审核资料修改
    @POST("user/approve/update")
    Call<String> uptdateSotreInfo(@Query("sessionId") String sessionId,
                                  @QueryMap Map<String,Object>map);


    //拉去商品首界面接口
    @POST("user/goodsInfo/firtShopPage")
    Call<String> storeHomeInfp(@Query("sessionId") String sessionId,
                               @Query("userId")int userId);

}
