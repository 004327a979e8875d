/*
 * Fetches goods near a latitude and longitude for the current account token through the
 * string-returning Retrofit instance. A 2xx body is wrapped in a StringDataBean tagged 0.
 */
package com.calrino.factory.net.home;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.NetWork;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//    首页附近商品帮助类
public class HomeNearbyHelper {
    /**
     * A non-2xx response and a failed call both report 0, so the code alone does not tell them
     * apart. A null callback means the response is ignored.
     */
    public static void exGoodsList(double lat, double lon, final DataSource.CallBack<StringDataBean> callBack){
        NetWork.getRetrofitStringFhb()
                .create(DataNetApi.class)
                .nearByGoods(Account.getToken(),lat,lon)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if(callBack!=null){
                            if(response.isSuccessful()){
                                callBack.onDataLoaded(new StringDataBean<>(0,response.body()));
                            }else {
                                callBack.onDataNotAvailable(0);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (callBack!=null) callBack.onDataNotAvailable(0);
                    }
                });
    }
}
