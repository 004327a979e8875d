/*
 * Sends the current account's margin requests over Retrofit and hands each raw String reply to a
 * DataSource.CallBack, wrapped in a StringDataBean. Every method takes the same path. It builds a
 * DataNetApi proxy from NetWork.getRetrofitStringFhb(), adds Account.getToken() as read at call
 * time, enqueues the call and returns before any callback runs. Each method puts a different first
 * number (0 to 5) into its StringDataBean, so one callback shared by several of these calls can
 * tell which request answered. Every transport failure reports 1.
 */
package com.calrino.factory.net.margin;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.NetWork;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarginPayHelper {

    //初始化支付
    public static void initPayOrder(Map<String, String> model, final DataSource.CallBack<StringDataBean> callBack) {
        // A new proxy is built on every call, and this class keeps no fields, so the methods share
        // no state beyond what NetWork and Account hold.
        DataNetApi api = NetWork.getRetrofitStringFhb().create(DataNetApi.class);
        // Only these five keys are read from model, and any other entries are ignored. A missing
        // key gives null from Map.get, and that null goes to initMarginPay unchanged.
        Call<String> call = api.initMarginPay(Account.getToken(),
                model.get("amount"), model.get("channel"), model.get("goodsRollId"),
                model.get("orderId"), model.get("alipayPayResponse"));
        // enqueue sends the request without blocking the caller; the outcome arrives later through
        // one of the two methods below.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only a 2xx reply produces a callback, tagged 0. For any other status neither
                // onDataLoaded nor onDataNotAvailable is called, and a null callBack drops the
                // result entirely.
                if (callBack != null && response.isSuccessful()) {
                    callBack.onDataLoaded(new StringDataBean(0, response.body()));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // onFailure runs when the request could not complete, not for HTTP error statuses,
                // and reports 1.
                if (callBack != null)
                    callBack.onDataNotAvailable(1);
            }
        });
    }


    //保证金详情
    public static void getMarginInfo(final DataSource.CallBack<StringDataBean> callBack) {
        DataNetApi api = NetWork.getRetrofitStringFhb().create(DataNetApi.class);
        // Apart from the token, the only value sent is the fixed string "app".
        Call<String> call = api.getMarginInfo(Account.getToken(), "app");
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (callBack != null && response.isSuccessful()) {
                    // Tag 5 marks a getMarginInfo reply.
                    callBack.onDataLoaded(new StringDataBean(5, response.body()));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBack != null)
                    callBack.onDataNotAvailable(1);
            }
        });
    }

    //仅申请
    public static void applyMargin(Map<String, String> model, final DataSource.CallBack<StringDataBean> callBack) {
        DataNetApi api = NetWork.getRetrofitStringFhb().create(DataNetApi.class);
        // Only the "id" entry of model is sent. The same holds for renewMargin, applyMarginInfo
        // and cannelApplyMargin.
        Call<String> call = api.applyMargin(Account.getToken(), model.get("id"));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (callBack != null && response.isSuccessful()) {
                    callBack.onDataLoaded(new StringDataBean(2, response.body()));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBack != null)
                    callBack.onDataNotAvailable(1);
            }
        });
    }

    //续费
    public static void renewMargin(Map<String, String> model, final DataSource.CallBack<StringDataBean> callBack) {
        DataNetApi api = NetWork.getRetrofitStringFhb().create(DataNetApi.class);
        Call<String> call = api.renewMargin(Account.getToken(), model.get("id"));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (callBack != null && response.isSuccessful()) {
                    // Tag 1 here equals the failure code 1, but the two arrive through different
                    // callback methods, so they cannot be confused.
                    callBack.onDataLoaded(new StringDataBean(1, response.body()));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBack != null)
                    callBack.onDataNotAvailable(1);
            }
        });
    }

    //申请保证金
    public static void applyMarginInfo(Map<String, String> model, final DataSource.CallBack<StringDataBean> callBack) {
        DataNetApi api = NetWork.getRetrofitStringFhb().create(DataNetApi.class);
        Call<String> call = api.applyMarginInfo(Account.getToken(), model.get("id"));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (callBack != null && response.isSuccessful()) {
                    // Tag 3 marks an applyMarginInfo reply.
                    callBack.onDataLoaded(new StringDataBean(3, response.body()));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBack != null)
                    callBack.onDataNotAvailable(1);
            }
        });
    }

    //取消退款申请
    public static void cannelApplyMargin(Map<String, String> model, final DataSource.CallBack<StringDataBean> callBack) {
        DataNetApi api = NetWork.getRetrofitStringFhb().create(DataNetApi.class);
        Call<String> call = api.cannelApplyMargin(Account.getToken(), model.get("id"));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (callBack != null && response.isSuccessful()) {
                    // Tag 4 marks a cannelApplyMargin reply.
                    callBack.onDataLoaded(new StringDataBean(4, response.body()));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBack != null)
                    callBack.onDataNotAvailable(1);
            }
        });
    }
}
