/*
 * Sends a query with search conditions and paging to the userType endpoint through the
 * string-returning Retrofit instance. The raw response body is delivered wrapped in a
 * StringDataBean tagged 0, and a non-2xx response or a failed call reports 0 to
 * onDataNotAvailable.
 */
package com.calrino.factory.net.home;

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

//用户身份查询
public class HomeBannerHelper {
    public static final int IS_JP=1;
    public static final int UN_JP=0;
    public static  final int TYPE_WANGDIAN=2;
    public static  final int TYPE_MENDIAN=1;
    public static  final int TYPE_MINGOAI=3;




    /**
     * Despite the method name, the request made is userType. When the callback is null, only the
     * log line runs.
     */
    public static void getNewestGoods(Map<String,Object> searchcondition, int page, int size, final DataSource.CallBack<StringDataBean> beanCallBack){
        NetWork.getRetrofitStringFhb()
                .create(DataNetApi.class)
                .userType(Account.getToken(),searchcondition,page, size)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (beanCallBack!=null){
                            if (response.isSuccessful()){
                                beanCallBack.onDataLoaded(new StringDataBean<>(0,response.body()));
                            }else {
                                beanCallBack.onDataNotAvailable(0);
                            }

                        }
                        // Logs the HTTP status code for every response, after the callback has
                        // run.
                        Factory.LogE("json","onResponse"+response.code());
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Factory.LogE("onFailure",t.getMessage());
                        if (beanCallBack!=null){
                            beanCallBack.onDataNotAvailable(0);
                        }
                    }
                });
    }
}
