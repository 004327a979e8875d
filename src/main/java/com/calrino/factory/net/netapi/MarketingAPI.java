package com.calrino.factory.net.netapi;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 红包营销相关接口
 */

public interface MarketingAPI {
    //我的红包
    @GET("redPacket/getMyRedPacket")
    Call<String> getMyRedPacket(@Query("sessionId") String sessionId);

    //获取一个透层红包
    @GET("redPacket/getOneRedPacket")
    Call<String> getOneRedPacket(@Query("sessionId") String sessionId);

    //打开一个红包
    @POST("redPacket/open")
    Call<String> openRedPacket(@Query("sessionId") String sessionId,
                                        @Query("redPacketId")int aYear);

    //分享红包以后调用来判断
    @GET("redPacket/afterShare")
    Call<String> afterShare(@Query("sessionId") String source, @Query("redPacketId")int aYear);

    //红包列表
    @GET("redPacket/list")
    Call<String> redpacketList(@Query("sessionId") String source, @Query("page")int aYear);

    //新建红包
    @POST("redPacket/add")
    Call<String> redpacketAdd(@Query("sessionId") String sessionId,@QueryMap Map<String,String> data);

    //红包详细接口
    @GET("redPacket/details")
    Call<String> redpacketDetails(@Query("sessionId") String source, @Query("redPacketId")int aYear);
}
