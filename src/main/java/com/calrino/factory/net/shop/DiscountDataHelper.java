/*
 * Three asynchronous requests: checking by shop goods id (zxCheck), saving from a parameter map
 * (zxSave) and pulling a paged list by type (pullDicount). Each sends the current account token
 * through the string client and passes the raw response text in a StringDataBean. Check and list
 * both tag success with 0, so a callback shared between them cannot tell the replies apart by tag
 * alone; save uses 1.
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

public class DiscountDataHelper {

    //验证折星
    public static void checkDiscount(int shopGoodsId, DataSource.CallBack<StringDataBean> dateCall) {
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .zxCheck(Account.getToken(), shopGoodsId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // HTTP errors pass their status code, while a transport failure passes 0,
                        // so an error code of 0 means the server gave no usable reply.
                        if (dateCall != null) {
                            if (response.isSuccessful()) {
                                dateCall.onDataLoaded(new StringDataBean(0, response.body()));
                            } else {
                                dateCall.onDataNotAvailable(response.code());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (dateCall != null)
                            dateCall.onDataNotAvailable(0);
                    }
                });
    }


    //保存折星
    public static void saveDiscount(Map<String, Object> params, DataSource.CallBack<StringDataBean> dateCall) {
        // The params map goes to zxSave as given; nothing here checks it.
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .zxSave(Account.getToken(), params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (dateCall != null) {
                            if (response.isSuccessful()) {
                                dateCall.onDataLoaded(new StringDataBean(1, response.body()));
                            } else {
                                dateCall.onDataNotAvailable(response.code());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Transport failures here report 1, matching this method's success tag
                        // rather than the 0 its neighbours use.
                        if (dateCall != null)
                            dateCall.onDataNotAvailable(1);
                    }
                });
    }


    //获取折星列表
    public static void pullDiscountList(int pageIndex, int pageSize, int type, DataSource.CallBack<StringDataBean> dateCall) {
        // Arguments go to pullDicount as pageIndex, pageSize, type, the same order as this
        // method's parameters.
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .pullDicount(Account.getToken(), pageIndex, pageSize, type)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (dateCall != null) {
                            if (response.isSuccessful()) {
                                // Tagged 0 like checkDiscount, so a caller sharing one callback
                                // between the two must tell them apart by other means.
                                dateCall.onDataLoaded(new StringDataBean(0, response.body()));
                            } else {
                                dateCall.onDataNotAvailable(response.code());
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (dateCall != null)
                            dateCall.onDataNotAvailable(0);
                    }
                });
    }
}
