/*
 * Declares two order endpoints whose int argument, named en_money, is sent as the orderId query
 * parameter; both return the raw reply text.
 */
package com.calrino.factory.net.netapi;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 订单相关接口(支付相关)
 */

public interface OrderAPI {

    /**
     * 申请支付
     */
    @POST("user/discount/v2/pay")
    Call<String> discountPayStr(@Query("sessionId") String sessionId,
                                @Query("orderId")int en_money);


    /**
     * The order id is sent the same way as in discountPayStr.
     */
    @POST("user/order/v2/reminder")
    Call<String> sendRemindGoods(@Query("sessionId")String sessionId,
                                 @Query("orderId")int en_money);



}
