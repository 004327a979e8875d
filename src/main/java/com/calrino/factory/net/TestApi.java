/*
 * Declares two test endpoints. One posts a query map; the other posts a form body in which
 * Retrofit repeats field a once per list element, e.g. a=x&a=y.
 */
package com.calrino.factory.net;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface TestApi {
    @POST("test/decrypt")
    Call<String> shopQyRz(@QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("test/testArray")
    Call<String> goods(@Field("a") List<String> list);
}
