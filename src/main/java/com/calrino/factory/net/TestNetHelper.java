/*
 * Fires the two TestApi requests without reporting to any caller. exUserIfo logs the request URL,
 * then the response, success flag and status code through Factory.LogE, or a fixed message on
 * failure. test ignores both outcomes.
 */
package com.calrino.factory.net;

import com.calrino.factory.Factory;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestNetHelper {

    public static void exUserIfo(Map<String , Object>map) {
        NetWork.getRetrofitStringFhb().create(TestApi.class).shopQyRz( map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Factory.LogE("uadsdf",call.request().url().toString());
                // The three values are joined with no separator, so a 200 reply logs the response
                // text followed directly by true200.
                Factory.LogE("A",response.toString()+""+response.isSuccessful()+response.code());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Factory.LogE("A","DDD");
            }
        });
    }

    public static void test(List<String>list) {
        NetWork.getRetrofitStringFhb().create(TestApi.class).goods(list).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }
}
