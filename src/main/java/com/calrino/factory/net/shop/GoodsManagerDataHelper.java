/*
 * Two asynchronous goods-management requests: fetching a page of the seller's on-sale goods, and
 * submitting one goods item through goodsToFhq with an amount string. Each sends the account token
 * through the string client and hands the raw response text to the callback in a StringDataBean.
 * The goods list is tagged 0 and the goodsToFhq request 1. Neither method passes the HTTP status
 * on: every failure reports that method's own tag, so callers cannot tell a server error from a
 * lost connection.
 */
package com.calrino.factory.net.shop;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.NetWork;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description 商品管理的网络请求
 */
public class GoodsManagerDataHelper {

    /**
     * 获取商品数据
     */
    public static void onMySellGoods(Map<String, Object> params, int pageIndex, int pageSize, DataSource.CallBack<StringDataBean> callBack) {
        // params, pageIndex and pageSize reach myONsellGoods in that order, with paging kept apart
        // from the filter map.
        NetWork.getRetrofitStringFhb()
                .create(DataNetApi.class)
                .myONsellGoods(Account.getToken(), params, pageIndex, pageSize)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (callBack != null) {
                            if (response.isSuccessful()) {
                                callBack.onDataLoaded((new StringDataBean(0, response.body())));
                            } else {
                                callBack.onDataNotAvailable((0));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (callBack != null) {
                            callBack.onDataNotAvailable(0);
                        }
                    }
                });
    }


    /**
     * 商品加入分红券池
     */
    public static void goodsToQuan(int goodsID, String moneys, DataSource.CallBack<StringDataBean> callBack) {
        // moneys is passed as given, with no parsing or checking here.
        NetWork.getRetrofitStringFhb()
                .create(DataNetApi.class)
                .goodsToFhq(Account.getToken(), goodsID, moneys)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (callBack != null) {
                            if (response.isSuccessful()) {
                                callBack.onDataLoaded((new StringDataBean(1, response.body())));
                            } else {
                                callBack.onDataNotAvailable((1));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (callBack != null) {
                            callBack.onDataNotAvailable(1);
                        }
                    }
                });
    }
}
