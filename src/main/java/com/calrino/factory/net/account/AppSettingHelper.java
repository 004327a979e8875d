/*
 * City data is fetched, and pay-password changes and goods comments are submitted, each as one
 * asynchronous Retrofit call whose outcome is mapped onto a callback. The two city requests use
 * NetWork.getRetrofitString() and report failures with the R.string.net_error resource id. On
 * success they echo the caller's cityType back with the body. The other two requests use
 * getRetrofitStringFhb() and send Account.getToken(). They map an error status to its HTTP code
 * and a transport failure to 1.
 */
package com.calrino.factory.net.account;

import android.util.Log;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.NetWork;
import com.calrino.factory.presenter.account.IshopMsgDataSource;
import com.calrino.lang.R;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppSettingHelper {
    
    /**
     * callBack is not null-checked in either city method, so it must be non-null, and in this
     * overload an error status calls no callback method.
     */
    public static void getCityDate(final int cityType,final IshopMsgDataSource.CallBack<String> callBack) {
        //城市数据
        NetWork.getRetrofitString()
                .create(DataNetApi.class)
                .cityDataOfStr()
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            // cityType is never sent to the server; it is only handed back with
                            // the body, so a caller can match this reply to its request.
                            callBack.onDataLoaded(response.body(), cityType);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                       // The Throwable message may be null, so it is turned into a string before
                       // logging.
                       Log.e("CityJson",String.valueOf(t.getMessage()));
                        // A string resource id is passed here rather than an HTTP code.
                        callBack.onDataNotAvailable(R.string.net_error);
                    }
                });
    }
    /**
     * Unlike the overload above, an error status is reported, as net_error.
     */
    public static void getCityDate(final int cityType,String cityCode,final IshopMsgDataSource.CallBack<String> callBack) {
        //城市数据
        NetWork.getRetrofitString()
                .create(DataNetApi.class)
                .cityDataByCodeOfStr(cityCode)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            // cityCode selects the data on the server side, and cityType is echoed
                            // back as in the overload above.
                            callBack.onDataLoaded(response.body(), cityType);
                        } else {
                            callBack.onDataNotAvailable(R.string.net_error);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A transport failure and an error status end in the same net_error id, so
                        // the receiver cannot distinguish them.
                        callBack.onDataNotAvailable(R.string.net_error);
                    }
                });
    }


    /**
     * Success is tagged 0; an error status of, say, 500 reaches onDataNotAvailable(500), while a
     * transport failure reports 1, a value no HTTP status uses.
     */
    public static void upatePayPwd(Map<String, Object> params,final DataSource.CallBack<StringDataBean> data){
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .updatePayPwd(Account.getToken(), params)
               .enqueue(new Callback<String>() {
                   @Override
                   public void onResponse(Call<String> call, Response<String> response) {
                       if (data != null ){
                           if (response.isSuccessful())
                               data.onDataLoaded(new StringDataBean<>(0,response.body()));
                           else
                               data.onDataNotAvailable(response.code());
                       }
                   }

                   @Override
                   public void onFailure(Call<String> call, Throwable t) {
                       if (data != null){
                           data.onDataNotAvailable(1);
                       }
                   }
               });
    }


    /**
     * commentJson is sent as a map alongside the current token, and the outcome mapping matches
     * upatePayPwd, including tag 0 on success.
     */
    public static void submitCommentGoods(Map<String, Object> commentJson, final DataSource.CallBack<StringDataBean> data) {
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .submitCommentGoodsBack(Account.getToken(), commentJson)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (data != null ){
                            if (response.isSuccessful())
                                data.onDataLoaded(new StringDataBean<>(0,response.body()));
                            else
                                data.onDataNotAvailable(response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (data != null){
                            data.onDataNotAvailable(1);
                        }
                    }
                });
    }
}
