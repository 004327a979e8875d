/*
 * Sends the order, group-buy and payment requests and reports each outcome through a
 * DataSource.CallBack. Every method follows one pattern. It creates the API from a NetWork
 * Retrofit instance, passes Account.getToken() as sessionId and enqueues the call. On a 2xx reply
 * the body goes to onDataLoaded, on any other reply the HTTP status goes to onDataNotAvailable,
 * and onFailure reports 0. Calls whose API returns a bean use NetWork.getRetrofit(), and the
 * String ones use getRetrofitStringFhb(). Most methods wrap their payload in a raw StringDataBean
 * whose content type differs per method; reDiscountPay and remindeSendGoods pass the String
 * unwrapped.
 */
package com.calrino.factory.net.order;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.data.bean.discount.JoinActiveInfo;
import com.calrino.factory.data.bean.discount.active.ActiveDicDetailInfo;
import com.calrino.factory.data.bean.order.OrderBuyGoodsInfo;
import com.calrino.factory.data.bean.order.OrderInfo;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.NetWork;
import com.calrino.factory.net.netapi.GoodsApi;
import com.calrino.factory.net.netapi.OrderAPI;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单相关网络访问
 */

public class OrderNerHelper {

    /**
     * 拉取参加拼团的订单
     */
    public static void pullActiveOrder(int page,int size, final DataSource.CallBack<StringDataBean>dataCall){
        // This goes through DataNetApi.pullActiveJoin on the String instance, while joinActiveList
        // below uses GoodsApi.joinActiveOrder and delivers a JoinActiveInfo bean, so the same
        // callback type receives text here and a bean there.
        NetWork.getRetrofitStringFhb().create(DataNetApi.class).pullActiveJoin(Account.getToken(),page,size)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The request is sent even when dataCall is null; only the report is
                        // skipped.
                        if (dataCall!=null){
                            if (response.isSuccessful()){
                                // The payload here is the raw reply text, inside a StringDataBean
                                // with 0 as its first argument.
                                dataCall.onDataLoaded(new StringDataBean<>(0,response.body()));
                            }else{
                                // response.code() is an HTTP status such as 500, which keeps it
                                // apart from the 0 that onFailure sends.
                                dataCall.onDataNotAvailable(response.code());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (dataCall != null) {
                            // A 0 here means no HTTP reply at all, for example a timeout or a
                            // refused connection.
                            dataCall.onDataNotAvailable(0);
                        }
                    }
                });

    }

    /**
     * 拉去商品订单信息(采购)
     */
    public static void pullOrderBuy(Map<String,Integer>map,int page,final DataSource.CallBack<StringDataBean>data){
        // The map entries and page all become query parameters beside sessionId; a map {type=1}
        // with page 2 sends type=1 and page=2.
        NetWork.getRetrofit().create(GoodsApi.class).pullOrderBuy(Account.getToken(),map,page)
                .enqueue(new Callback<OrderBuyGoodsInfo>() {
                    @Override
                    public void onResponse(Call<OrderBuyGoodsInfo> call, Response<OrderBuyGoodsInfo> response) {
                        if (data!=null){
                            if (response.isSuccessful()){
                                // The payload is an OrderBuyGoodsInfo bean, not text, so the
                                // consumer gets a different type inside StringDataBean than from
                                // the String-based methods.
                                data.onDataLoaded(new StringDataBean<>(0,response.body()));
                            }else{
                                data.onDataNotAvailable(response.code());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<OrderBuyGoodsInfo> call, Throwable t) {
                        // For bean calls, a body the converter cannot parse also ends up here and
                        // is reported as 0, like a network error.
                        if (data != null) {
                            data.onDataNotAvailable(0);
                        }
                    }
                });
    }

    /**
     * 卖家发货
     */
    public static void sendGoodsOrder(Map<String,Object>map,final DataSource.CallBack<StringDataBean>data){
        // The map's entries are sent as the shipping fields, so the caller decides which keys go
        // out.
        NetWork.getRetrofitStringFhb().create(GoodsApi.class).sendGoodsOrder(Account.getToken(),map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (data!=null){
                    if (response.isSuccessful()){
                        data.onDataLoaded(new StringDataBean<>(0,response.body()));
                    }else{
                        data.onDataNotAvailable(response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (data != null) {
                    data.onDataNotAvailable(0);
                }
            }
        });
    }

    /**
     * 取消订单
     */
    public static void cancelGoodsOrder(int id,final DataSource.CallBack<StringDataBean>data){
       // The id is sent as orderId through GoodsApi.cancerOrder.
       NetWork.getRetrofitStringFhb().create(GoodsApi.class).cancerOrder(Account.getToken(),id).enqueue(new Callback<String>() {
           @Override
           public void onResponse(Call<String> call, Response<String> response) {
               if (data!=null){
                   if (response.isSuccessful()){
                       data.onDataLoaded(new StringDataBean<>(0,response.body()));
                   }else{
                       data.onDataNotAvailable(response.code());
                   }
               }
           }

           @Override
           public void onFailure(Call<String> call, Throwable t) {
               if (data != null) {
                   data.onDataNotAvailable(0);
               }
           }
       });
    }

    /**
     * 确认收货
     */
    public static void confirmReceiptGoodsOrder(int id,final DataSource.CallBack<StringDataBean>data){
        // This has the same shape as cancelGoodsOrder: id goes out as orderId, and the raw reply
        // text is wrapped in a StringDataBean.
        NetWork.getRetrofitStringFhb().create(GoodsApi.class).confirmReceiptGoodsOrder(Account.getToken(),id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (data!=null){
                    if (response.isSuccessful()){
                        data.onDataLoaded(new StringDataBean<>(0,response.body()));
                    }else{
                        data.onDataNotAvailable(response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (data != null) {
                    data.onDataNotAvailable(0);
                }
            }
        });

    }

    /**
     * 拉去订单具体信息
     */
    public static void orderDatilesInfo(int id,int type,final DataSource.CallBack<StringDataBean>data){
       // The id and type go out as orderId and type, and the reply is parsed into OrderInfo before
       // being wrapped.
       NetWork.getRetrofit().create(GoodsApi.class).datileOrder(Account.getToken(),id,type).enqueue(new Callback<OrderInfo>() {
           @Override
           public void onResponse(Call<OrderInfo> call, Response<OrderInfo> response) {
               if (data!=null){
                   if (response.isSuccessful()){
                       data.onDataLoaded(new StringDataBean<>(0,response.body()));
                   }else{
                       data.onDataNotAvailable(response.code());
                   }
               }
           }

           @Override
           public void onFailure(Call<OrderInfo> call, Throwable t) {
               if (data != null) {
                   data.onDataNotAvailable(0);
               }
           }
       });
    }

    /**
     * 拉取参加的拼团订单
     */
    public static void joinActiveList(int page, int size, final DataSource.CallBack<StringDataBean>data){
        // Page and size are forwarded without checks, and a 2xx reply arrives as a JoinActiveInfo
        // bean.
        NetWork.getRetrofit().create(GoodsApi.class).joinActiveOrder(Account.getToken(),page,size).enqueue(new Callback<JoinActiveInfo>() {
            @Override
            public void onResponse(Call<JoinActiveInfo> call, Response<JoinActiveInfo> response) {
                if (data!=null){
                    if (response.isSuccessful()){
                        data.onDataLoaded(new StringDataBean<>(0,response.body()));
                    }else{
                        data.onDataNotAvailable(response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<JoinActiveInfo> call, Throwable t) {
                if (data != null) {
                    data.onDataNotAvailable(0);
                }

            }
        });
    }

    /**
     * 拉去拼团信息
     */
    public static void disactiveInfo(int id,final DataSource.CallBack<StringDataBean>data){
        // The id is sent under the query key id, and the reply is parsed into ActiveDicDetailInfo.
        NetWork.getRetrofit().create(GoodsApi.class).activeInfo(Account.getToken(),id).enqueue(new Callback<ActiveDicDetailInfo>() {
            @Override
            public void onResponse(Call<ActiveDicDetailInfo> call, Response<ActiveDicDetailInfo> response) {
                if (data!=null){
                    if (response.isSuccessful()){
                        data.onDataLoaded(new StringDataBean<>(0,response.body()));
                    }else{
                        data.onDataNotAvailable(response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<ActiveDicDetailInfo> call, Throwable t) {
                if (data != null) {
                    data.onDataNotAvailable(0);
                }
            }
        });
    }

    /**
     * 重新申请支付
     */
    public static void reDiscountPay(int id, final DataSource.CallBack<String>data) {
        // Unlike most methods here, the callback takes a plain String, so the reply text is passed
        // on unwrapped.
        NetWork.getRetrofitStringFhb().create(OrderAPI.class).discountPayStr(Account.getToken(),id)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (data!=null){
                            if (response.isSuccessful()){
                                // A 2xx reply with no content gives a null body, which is passed
                                // on as is.
                                data.onDataLoaded(response.body());
                            }else{
                                data.onDataNotAvailable(response.code());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (data != null) {
                            data.onDataNotAvailable(0);
                        }
                    }
                });
    }

    /**
     * 提醒卖家发货
     */
    public static void remindeSendGoods(int orderId,final DataSource.CallBack<String>data){
        // This follows the same flow as reDiscountPay: orderId is sent through
        // OrderAPI.sendRemindGoods, and the text reply goes straight to onDataLoaded.
        NetWork.getRetrofitStringFhb().create(OrderAPI.class).sendRemindGoods(Account.getToken(),orderId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (data!=null){
                            if (response.isSuccessful()){
                                data.onDataLoaded(response.body());
                            }else{
                                data.onDataNotAvailable(response.code());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (data != null) {
                            data.onDataNotAvailable(0);
                        }
                    }
                });
    }
}
