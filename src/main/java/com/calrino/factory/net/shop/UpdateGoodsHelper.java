/*
 * Three asynchronous goods-editing requests: first publishing a goods item, editing one, and
 * deleting one by id. Publish and edit send a params map plus an imgs string with the account
 * token; delete sends only the goods id. Each passes the raw response text in a StringDataBean
 * tagged 1, 2 or 3 respectively. Every failure reports that same tag, never the HTTP status. Only
 * the publish request logs through Factory.LogE, on both reply and failure.
 */
package com.calrino.factory.net.shop;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.NetWork;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description 添加商品的网络助手
 */
public class UpdateGoodsHelper {


    /**
     * 首次发布商品
     */
    public static void upadteGoodsFirst(Map<String, Object> params, String imgs, DataSource.CallBack<StringDataBean> callBack) {
        // imgs is passed as a separate argument, apart from the params map, in the same way
        // upadteGoodsAgen passes it.
        NetWork.getRetrofitStringFhb()
                .create(DataNetApi.class)
                .shopFbGoods(Account.getToken(), params, imgs)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (callBack != null) {
                            if (response.isSuccessful()) {
                                callBack.onDataLoaded((new StringDataBean(1, response.body())));
                            } else {
                                // An HTTP error reports 1 just as a transport failure does, so the
                                // two can only be told apart in the log line below.
                                callBack.onDataNotAvailable((1));
                            }
                        }
                        // Logs the HTTP status after the callback has run, whether or not a
                        // callback was given, so every reply leaves a trace even when the result
                        // is dropped.
                        Factory.LogE("fbGoods", response.code() + "");
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (callBack != null) {
                            callBack.onDataNotAvailable((1));
                        }
                        // Logs a fixed text without the Throwable's details.
                        Factory.LogE("onFailure", "onFailure");
                    }
                });
    }


    /**
     * 修改商品
     */
    public static void upadteGoodsAgen(Map<String, Object> params, String imgs, DataSource.CallBack<StringDataBean> callBack) {
        // Same shape as upadteGoodsFirst, but calls shopXgGoods, tags with 2 and does not log.
        NetWork.getRetrofitStringFhb()
                .create(DataNetApi.class)
                .shopXgGoods(Account.getToken(), params, imgs)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (callBack != null) {
                            if (response.isSuccessful()) {
                                callBack.onDataLoaded((new StringDataBean(2, response.body())));
                            } else {
                                callBack.onDataNotAvailable((2));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (callBack != null) {
                            callBack.onDataNotAvailable((2));
                        }
                    }
                });
    }


    /**
     * 删除商品
     */
    public static void delGoods(int goodsId, DataSource.CallBack<StringDataBean> callBack) {
        // Only the goods id is sent; success and all failures carry tag 3.
        NetWork.getRetrofitStringFhb()
                .create(DataNetApi.class)
                .shopDelGoods(Account.getToken(), goodsId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (callBack != null) {
                            if (response.isSuccessful()) {
                                callBack.onDataLoaded((new StringDataBean(3, response.body())));
                            } else {
                                callBack.onDataNotAvailable((3));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (callBack != null) {
                            callBack.onDataNotAvailable((3));
                        }
                    }
                });
    }
}
