/*
 * Fetches temporary object-storage upload credentials. The account token is sent to the
 * uploadeToken endpoint on a background call, and the parsed OSSparameter reaches the caller
 * through DataSource.CallBack, ready to pass to the Uploadhelpers upload methods.
 */
package com.calrino.factory.net.helper;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.OSSparameter;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.NetWork;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadTokenhelper {
    public static void getOSStoken(final DataSource.CallBack<OSSparameter> callBack){
        NetWork
                .getRetrofit()
                .create(DataNetApi.class)
                .uploadeToken(Account.getToken())
                .enqueue(new Callback<OSSparameter>() {
                    @Override
                    public void onResponse(Call<OSSparameter> call, Response<OSSparameter> response) {
                        Factory.LogE("onResponse","adfasdfadsf");
                        if(callBack!=null){
                            // Only a 2xx response calls onDataLoaded, with the body exactly as the
                            // converter produced it.
                            if (response.isSuccessful())
                                callBack.onDataLoaded(response.body());
                            return;
                        }
                    }

                    @Override
                    public void onFailure(Call<OSSparameter> call, Throwable t) {
                        // Concatenating the message and the cause turns a null from either into
                        // the text null, so the log call never gets null.
                        Factory.LogE("onFailure",t.getMessage()+t.getCause());
                       if(callBack!=null) callBack.onDataNotAvailable(0);
                    }
                });
    }

}
