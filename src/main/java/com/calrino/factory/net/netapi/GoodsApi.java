/*
 * Declares the Retrofit endpoints for orders, group-buy lists, shipping, cancelling, receipt
 * confirmation, goods comments and follows. Every argument, sessionId included, goes out as a URL
 * query parameter even on these POSTs, and @QueryMap adds one parameter per map entry. Four
 * methods return parsed beans and the other six return the raw reply text. In OrderNerHelper the
 * bean methods are created from NetWork.getRetrofit() and the String ones from
 * NetWork.getRetrofitStringFhb().
 */
package com.calrino.factory.net.netapi;

import com.calrino.factory.data.bean.discount.JoinActiveInfo;
import com.calrino.factory.data.bean.discount.active.ActiveDicDetailInfo;
import com.calrino.factory.data.bean.order.OrderBuyGoodsInfo;
import com.calrino.factory.data.bean.order.OrderInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 商品模块接口
 */

public interface GoodsApi {

    //拉去订单信息(采购)
    @POST("user/order/v2/list")
    Call<OrderBuyGoodsInfo> pullOrderBuy(@Query("sessionId")String sessionId,
                                         @QueryMap Map<String,Integer> map, @Query("page")int pages);

    //拉去参加拼团订单信息
    @POST("user/discount/v2/joinList")
    Call<JoinActiveInfo> joinActiveOrder(@Query("sessionId")String sessionId,
                                         @Query("page")int pages, @Query("size")int size);

    //拉去订单详情
    @POST("user/order/v2/detail")
    Call<OrderInfo>datileOrder(@Query("sessionId")String sessionId, @Query("orderId") int id, @Query("type")int type);

    //卖家发货
    @POST("user/goods/goodsShip")
    Call<String> sendGoodsOrder(@Query("sessionId")String sessionId, @QueryMap Map<String,Object>data);

    //取消订单
    @POST("user/goods/cancelGoods")
    Call<String> cancerOrder(@Query("sessionId")String sessionId, @Query("orderId") int id);

    //确认收货
    @POST("user/goods/confirmOrder")
    Call<String> confirmReceiptGoodsOrder(@Query("sessionId")String sessionId, @Query("orderId") int id);

    /**
     * The reply is parsed into ActiveDicDetailInfo, and the id travels under the query key id, not
     * orderId.
     */
    @POST("user/discount/v2/detail")
    Call<ActiveDicDetailInfo> activeInfo(@Query("sessionId")String sessionId, @Query("id") int id);

    /**
     * Page and size are sent exactly as given; nothing here sets a default or checks a range.
     */
    @POST("user/goods/commentList")
    Call<String> pullGoodsCommentList(@Query("sessionId")String sessionId, @Query("goodsId") int id,
                                      @Query("page")int page, @Query("size")int size);

    @POST("user/goods/goodsFollow")
    Call<String> goodsFollow(@Query("sessionId")String sessionId, @Query("goodsId") int goodsId);

    /**
     * The comment fields are whatever keys the caller puts in the map.
     */
    @POST("user/goods/goodsComment")
    Call<String>commentGoods(@Query("sessionId")String sessionId, @QueryMap Map<String,Object>data);

}
