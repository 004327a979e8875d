/*
 * The statement data for the current token is loaded with one asynchronous call, and the raw body
 * is handed to the callback without any wrapper.
 */
package com.calrino.factory.net.account;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.NetWork;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//对账单
public class BillCheckHelper {

    /**
     * Only a 2xx reply reaches onDataLoaded; an error status calls no callback method, and a
     * transport failure reports 0.
     */
    public static void getBillCheckData( final DataSource.CallBack<String> callBack){
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .billCheck(Account.getToken())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (callBack !=null && response.isSuccessful()){
                            callBack.onDataLoaded(response.body());
                        }

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (callBack !=null ){
                            callBack.onDataNotAvailable(0);
                        }

                    }
                });
    }

}
