/*
 * Turns the three NewsAPI message calls into asynchronous requests that report back through
 * DataSource.CallBack. Each method creates the service from NetWork.getRetrofitStringFhb(), sends
 * Account.getToken() as sessionId and enqueues the call. It therefore returns at once, and the
 * result arrives later in onResponse or onFailure. Errors follow one rule: the HTTP status for a
 * non-2xx reply, and 0 when no reply arrived.
 */
package com.calrino.factory.net.news;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.NetWork;
import com.calrino.factory.net.netapi.NewsAPI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 消息Helper
 */

public class AppNewsHelper {

    /**
     * 拉取通知消息
     */
    public static void pullAppNews(int type, int page,  int size, final DataSource.CallBack<StringDataBean>data){
        // Account.getToken() is read when this method runs, not when the reply comes; type, page
        // and size pass through unchanged.
        NetWork.getRetrofitStringFhb().create(NewsAPI.class).pullNewslist(Account.getToken(),type,page,size).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A null callback does not stop the request; the reply is simply dropped.
                if (data!=null){
                    // isSuccessful means a status from 200 to 299, so a 404 reaches
                    // onDataNotAvailable(404).
                    if (response.isSuccessful()){
                        // Only this method wraps the body in a StringDataBean with 0 as its first
                        // argument; the two read methods pass the String as is.
                        data.onDataLoaded(new StringDataBean<>(0,response.body()));
                    }else{
                        data.onDataNotAvailable(response.code());
                    }
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (data != null) {
                    // Timeouts and connection errors land here, so 0 tells callers that no HTTP
                    // status exists.
                    data.onDataNotAvailable(0);
                }
            }
        });
    }

    /*
    读单条消息
    @param id 消息id
     */
    public static void readAppNews(int id,final DataSource.CallBack<String>data){
        // This follows the same flow as pullAppNews, but the callback gets the plain reply text.
        NetWork.getRetrofitStringFhb().create(NewsAPI.class).readNewslist(Account.getToken(),id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (data!=null){
                    if (response.isSuccessful()){
                        data.onDataLoaded(response.body());
                    }else{
                        data.onDataNotAvailable(response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (data != null) {
                    data.onDataNotAvailable(0);
                }
            }
        });
    }

    /**
     * 读全部消息
     */
    public static void readAppNewsAll(int type,final DataSource.CallBack<String>data){
        NetWork.getRetrofitStringFhb().create(NewsAPI.class).readNewsAll(Account.getToken(),type).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (data!=null){
                    if (response.isSuccessful()){
                        data.onDataLoaded(response.body());
                    }else{
                        data.onDataNotAvailable(response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (data != null) {
                    data.onDataNotAvailable(0);
                }
            }
        });
    }

    /*
    集团采购订单确认
     */
    public static void confirmGroup(){

    }
}
