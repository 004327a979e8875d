/*
 * Two bill lists are fetched for the current token, each as one asynchronous Retrofit call with
 * caller-supplied params. Each method uses one fixed number, 0 for getBillFhqList and 1 for
 * getBillMoneyList. That number tags the StringDataBean on success and is also the value given to
 * onDataNotAvailable on any failure. A callback serving both requests can therefore sort each
 * outcome by that number, but it never sees an HTTP status.
 */
package com.calrino.factory.net.account;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.NetWork;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillCheckItemHelper {
    /**
     * With a null callBack the request is still sent, but neither branch below reports anything.
     */
    public static void getBillFhqList(Map<String, Object> params, final DataSource.CallBack<StringDataBean> callBack){
                NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                        .billFhqListData(Account.getToken(), params)
                        .enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                // An error status reaches onDataNotAvailable, as a transport failure does.
                                if (callBack !=null && response.isSuccessful())
                                callBack.onDataLoaded(new StringDataBean<>(0,response.body()));
                                else if (callBack !=null)
                                callBack.onDataNotAvailable(0);
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                    if (callBack !=null)
                                callBack.onDataNotAvailable(0);
                            }
                        });
    }

    /**
     * The token is read when this method runs; a 500 reply and a timeout both end in
     * onDataNotAvailable(1).
     */
    public static void getBillMoneyList(Map<String, Object> params, final DataSource.CallBack<StringDataBean> callBack){
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .billMoneyListData(Account.getToken(), params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                            if (callBack != null && response.isSuccessful()){
                                callBack.onDataLoaded(new StringDataBean<>(1,response.body()));
                            } else if (callBack != null){
                                // Error responses are reported under tag 1, as transport failures are.
                                callBack.onDataNotAvailable(1);
                            }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                            if (callBack != null){
                                callBack.onDataNotAvailable(1);
                            }
                    }
                });
    }
}
