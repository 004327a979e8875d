/*
 * Fetches shop data for the home screen: goods types, goods lists by type or by type and sort,
 * glodGoods results, and plain goods lists from a condition map. Each method enqueues one Retrofit
 * call. On a 2xx response, the body is wrapped in a StringDataBean tagged 0 for goods types, 2 for
 * goods lists and 3 for glodGoods. A failed call reports 0 to onDataNotAvailable in every method
 * here.
 */
package com.calrino.factory.net.home;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.data.bean.shop.GoodsType;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.NetWork;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//  首页商城模块帮助类
public class HomeShopHelper {
    /**
     * Uses the typed Retrofit instance, so the body is an already parsed GoodsType object rather
     * than a raw string; it is stored in the StringDataBean all the same.
     */
    public static void exGoodsType(final DataSource.CallBack<StringDataBean> callBack){
        NetWork.getRetrofit()
                .create(DataNetApi.class)
                .homeGoodsType(Account.getToken())
                .enqueue(new Callback<GoodsType>() {
                    @Override
                    public void onResponse(Call<GoodsType> call, Response<GoodsType> response) {
                        if(callBack!=null){
                            if (response.isSuccessful()){
                                callBack.onDataLoaded(new StringDataBean<>(0,response.body()));                            }
                        }
                        // The status code is logged for every response, after any callback.
                        Factory.LogE("goodstp",""+response.code());
                    }
                    @Override
                    public void onFailure(Call<GoodsType> call, Throwable t) {
                        if(callBack!=null){
                            callBack.onDataNotAvailable(0);
                        }
                    }
                });
    }


    /**
     * This searchGoods call takes six arguments: the empty keyword, then page, size, type and a
     * fixed 1. HomeDataHelper.getNewestGoods uses a five-argument call with a different order.
     */
    public static void exGoodsList(int page, int size, int type, final DataSource.CallBack<StringDataBean> callBack){

        NetWork.getRetrofitStringFhb()
                .create(DataNetApi.class)
                .searchGoods(Account.getToken(),"",page,size,type,1)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if(callBack!=null){
                            if(response.isSuccessful()){
                                callBack.onDataLoaded(new StringDataBean<>(2,response.body()));
                            }
                        }
                        // A non-2xx response reaches no callback, so only this log line runs for
                        // it.
                        Factory.LogE("shop",""+response.code());
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (callBack!=null){
                            callBack.onDataNotAvailable(0);
                        }
                    }
                });
    }

    /**
     * Same as exGoodsList, but it calls searchGoodsByType with the caller's sort value in place of
     * the fixed 1.
     */
    public static void exGoodsListType(int page, int size, int type,int sort, final DataSource.CallBack<StringDataBean> callBack){

        NetWork.getRetrofitStringFhb()
                .create(DataNetApi.class)
                .searchGoodsByType(Account.getToken(),"",page,size,type,sort)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if(callBack!=null){
                            if(response.isSuccessful()){
                                callBack.onDataLoaded(new StringDataBean<>(2,response.body()));
                            }
                        }
                        Factory.LogE("shop",""+response.code());
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (callBack!=null){
                            callBack.onDataNotAvailable(0);
                        }
                    }
                });
    }




    /**
     * Same request as HomeDataHelper.glodGoods, with categoryId -1 sending null for the category,
     * but 2xx results are tagged 3 instead of 0.
     */
    public static void glodGoods(int page, int pageSize,final int categoryId, final DataSource.CallBack<StringDataBean> callBack){
        DataNetApi dataNetApi =NetWork.getRetrofitStringFhb().
                create(DataNetApi.class);
        Call<String> glodApi;
        if (categoryId==-1){
            glodApi =dataNetApi.glodGoods(Account.getToken(),page, pageSize,"",1,null);
        }else {
            glodApi =dataNetApi.glodGoods(Account.getToken(),page, pageSize,"",1,categoryId);
        }
        glodApi.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (callBack!=null){
                    // Only a 2xx response passes its body on; others report 0.
                    if (response.isSuccessful()) {
                        callBack.onDataLoaded(new StringDataBean<>(3,response.body()));
                    } else {
                        callBack.onDataNotAvailable(0);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBack!=null){
                    callBack.onDataNotAvailable(0);
                }
            }
        });

    }


//    商城普通商都数据
public static void getCommonGoodsList(Map<String,String> map,final DataSource.CallBack<StringDataBean> callBack){
    // The map is passed to noGoldMedalGoods as given. Because the null check and the success check
    // are joined, a non-2xx response reports nothing.
    NetWork.getRetrofitStringFhb().create(DataNetApi.class).noGoldMedalGoods(map).enqueue(new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            if (callBack!=null&&response.isSuccessful()){
                callBack.onDataLoaded(new StringDataBean<>(2,response.body()));
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            if (callBack!=null){
                callBack.onDataNotAvailable(0);
            }
        }
    });
}
}
