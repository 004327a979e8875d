/*
 * Seven asynchronous store requests, each building a Retrofit service from the string client,
 * attaching the current account token and enqueuing the call. Results arrive later in the given
 * callback. The first five use DataNetApi and report failures with fixed numbers, never the HTTP
 * status; the last two use StoreAPI and pass the status code for HTTP errors, with 0 for transport
 * failures. Success bodies are wrapped as raw text in a StringDataBean whose tag names the
 * request, but tags repeat: storeInfo and updateStoreInfo both use 0, and fallStore and
 * orderChackPew both use 1. A callback shared across these must not rely on the tag alone.
 */
package com.calrino.factory.net.shop;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.NetWork;
import com.calrino.factory.net.netapi.StoreAPI;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreHomeHelper {

    /**
     * Paging values travel separately from the params map, which this method passes on without
     * touching.
     */
    public static void storeInfo(Map<String,Object> params, int pageIndex, int pageSize, DataSource.CallBack<StringDataBean> dataCall) {
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .storeHomeInfo(Account.getToken(), params, pageIndex, pageSize)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (dataCall != null) {
                            if (response.isSuccessful()) {
                                dataCall.onDataLoaded(new StringDataBean(0, response.body()));
                            } else {
                                // HTTP errors report 0 and transport failures 1, so the two kinds
                                // stay distinguishable, though the status code is dropped.
                                dataCall.onDataNotAvailable(0);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Reached when no usable reply arrived, including a body the string
                        // converter could not read.
                        if (dataCall != null) dataCall.onDataNotAvailable(1);
                    }
                });
    }


    /**
     * 关注商户
     */
    public static void fallStore(int storeId, DataSource.CallBack<StringDataBean> dataCall) {
        // The success callback runs only for a successful HTTP response; error statuses report
        // 1, as network failures do.
        NetWork.getRetrofitStringFhb()
                .create(DataNetApi.class)
                .fallStore(Account.getToken(), storeId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (dataCall != null) {
                            if (response.isSuccessful()) {
                                // The body is passed on as raw text; parsing is left to the
                                // caller.
                                dataCall.onDataLoaded((new StringDataBean(1, response.body())));
                            } else {
                                dataCall.onDataNotAvailable(1);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (dataCall != null) {
                            dataCall.onDataNotAvailable(1);
                        }
                    }
                });
    }


    /**
     * 商户下单
     *
     * @param params   下单参数
     * @param dataCall 回调 StringDataBean
     */
    public static void storeBuy(Map<String, Object> params, DataSource.CallBack<StringDataBean> dataCall) {
        // Every outcome other than a successful reply reports 2, the same number as the success
        // tag, so only the callback method that runs shows which case occurred.
        NetWork.getRetrofitStringFhb()
                .create(DataNetApi.class)
                .storeBuy(Account.getToken(), params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (dataCall != null) {
                            if (response.isSuccessful()) {
                                dataCall.onDataLoaded(new StringDataBean(2, response.body()));
                            } else {
                                dataCall.onDataNotAvailable(2);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (dataCall != null) {
                            dataCall.onDataNotAvailable(2);
                        }
                    }
                });
    }


    /**
     * 验证支付密码
     */
    public static void orderChackPew(Map<String, Object> params, DataSource.CallBack<StringDataBean> dataCall) {
        // Shares tag 1 with fallStore for both success and failure, so a caller using one callback
        // for both must track which request it sent.
        NetWork.getRetrofitStringFhb()
                .create(DataNetApi.class)
                .orderCheckPwd(Account.getToken(), params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (dataCall != null) {
                            if (response.isSuccessful()) {
                                // Success here only means an HTTP 2xx reply; any verdict the
                                // server gives is inside the body text.
                                dataCall.onDataLoaded(new StringDataBean(1, response.body()));
                            } else {
                                dataCall.onDataNotAvailable(1);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (dataCall != null) {
                            dataCall.onDataNotAvailable(1);
                        }
                    }
                });
    }

    /**
     * 获取商户的可参加活动
     *
     * @param shopId   商店id
     * @param dataCall 回调
     */
    public static void pullStoreActive(int shopId, DataSource.CallBack<StringDataBean> dataCall) {
        // Tag 3 is used for success and for every failure of this request.
        NetWork.getRetrofitStringFhb()
                .create(DataNetApi.class)
                .storeDisInfo(Account.getToken(), shopId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (dataCall != null) {
                            if (response.isSuccessful()) {
                                dataCall.onDataLoaded(new StringDataBean(3, response.body()));
                            } else {
                                dataCall.onDataNotAvailable(3);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (dataCall != null) {
                            dataCall.onDataNotAvailable(3);
                        }
                    }
                });
    }

    //编辑商户信息
    public static void updateStoreInfo(Map<String, Object> params, final DataSource.CallBack<StringDataBean> data) {
        // Uses StoreAPI rather than DataNetApi; from here on, HTTP errors pass their real status
        // code.
        NetWork.getRetrofitStringFhb().create(StoreAPI.class)
                .uptdateSotreInfo(Account.getToken(), params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (data != null) {
                            if (response.isSuccessful()) {
                                data.onDataLoaded(new StringDataBean(0,response.body()));
                            } else {
                                data.onDataNotAvailable(response.code());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Transport failures report 0, and the success tag is also 0; they reach
                        // different callback methods, so within one method the meaning stays
                        // clear.
                        if (data != null)
                            data.onDataNotAvailable(0);
                    }
                });

    }


    //获取商户主页信息
    public static void storeHomeInfo(int storeId, final DataSource.CallBack<StringDataBean> data) {
        // Despite the similar name, this calls StoreAPI.storeHomeInfp with only a store id, not
        // the DataNetApi.storeHomeInfo request used by storeInfo, and tags success with 4.
        NetWork.getRetrofitStringFhb().create(StoreAPI.class)
                .storeHomeInfp(Account.getToken(), storeId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (data != null) {
                            if (response.isSuccessful()) {
                                data.onDataLoaded(new StringDataBean(4,response.body()));
                            } else {
                                data.onDataNotAvailable(response.code());
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // As in updateStoreInfo, 0 means no usable reply; any other failure number
                        // is the HTTP status.
                        if (data != null)
                            data.onDataNotAvailable(0);
                    }
                });
    }
}
