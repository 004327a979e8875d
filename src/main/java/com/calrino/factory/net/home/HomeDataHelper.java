/*
 * Wraps home-screen requests as Retrofit calls on the string-returning instance, each enqueued so
 * that the method returns at once. On a 2xx response, every method passes the raw body to
 * DataSource.CallBack inside a StringDataBean tagged 0 or 1. Failure handling differs by method.
 * On a failed call, getNewestGoods, glodGoods, starGoods and disDiscount report 0. disDiscount
 * alone reports the HTTP code for a non-2xx response. The two banner calls only log a failure, and
 * goodsLike does nothing.
 */
package com.calrino.factory.net.home;

import android.util.Log;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.utils.NullUtil;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.NetWork;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeDataHelper {

    /**
     * No token is sent for the banner list. Only a 2xx response reaches the callback, and a failed
     * call is just logged.
     */
    public static void getHomeTopBanner(final DataSource.CallBack<StringDataBean> callBack){
        NetWork.getRetrofitStringFhb()
                .create(DataNetApi.class)
                .homeBannerImgs()
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            callBack.onDataLoaded(new StringDataBean<>(0,response.body()));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Throwable.getMessage may return null, so it is turned into a string first.
                        Log.e("DATEerror",String.valueOf(t.getMessage()));
                    }
                });
    }

    /**
     * Passes an empty keyword and then the arguments in the order type, page, size. A non-2xx
     * response reaches no callback, while a failed call reports 0.
     */
    public static void getNewestGoods(int page, int size, int type, final DataSource.CallBack<StringDataBean> callBack){
        NetWork.getRetrofitStringFhb()
                .create(DataNetApi.class)
                .searchGoods(Account.getToken(),"",type,page,size)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if(callBack!=null){
                            if(response.isSuccessful()){
                                callBack.onDataLoaded(new StringDataBean<>(0,response.body()));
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


    /**
     * The goods id comes before the token in this call. A 2xx result is tagged 1, and a failed
     * call is ignored.
     */
    public static void goodsLike(int goodsId, final DataSource.CallBack<StringDataBean> callBack){
        NetWork.getRetrofitStringFhb()
                .create(DataNetApi.class)
                .GoodsLike(goodsId,Account.getToken() )
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (callBack!= null){
                            if (response.isSuccessful()){
                                callBack.onDataLoaded(new StringDataBean<>(1,response.body()));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });

    }


    /**
     * Results are tagged 0 here; HomeShopHelper.glodGoods sends the same request but tags its
     * results 3.
     */
    public static void glodGoods(int page, int pageSize,final int categoryId, final DataSource.CallBack<StringDataBean> callBack){
        DataNetApi dataNetApi =NetWork.getRetrofitStringFhb().
                                    create(DataNetApi.class);
        Call<String> glodApi;
        // A categoryId of -1 means no category, and null goes in its place. The empty keyword and
        // the fixed 1 are sent in both cases.
        if (categoryId==-1){
             glodApi =dataNetApi.glodGoods(Account.getToken(),page, pageSize,"",1,null);
        }else {
             glodApi =dataNetApi.glodGoods(Account.getToken(),page, pageSize,"",1,categoryId);
        }
         // Whichever call the branch picked is enqueued here, so both category cases share one
         // response handler.
         glodApi.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (callBack!=null){
                                // Only a 2xx response passes its body on; others report 0.
                                if (response.isSuccessful()) {
                                    callBack.onDataLoaded(new StringDataBean<>(0,response.body()));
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


        /**
         * Pages through starGoods for the current token, with the same 2xx-or-0 reporting as
         * glodGoods.
         */
        public static void starGoods(int page, int pageSize, final DataSource.CallBack<StringDataBean> callBack){
            NetWork.getRetrofitStringFhb()
                    .create(DataNetApi.class)
                    .starGoods(Account.getToken(),page, pageSize)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (callBack!=null){
                                if (response.isSuccessful()) {
                                    callBack.onDataLoaded(new StringDataBean<>(0,response.body()));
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

    /**
     * Unlike the other methods, a non-2xx response reports its HTTP status code, for example 404.
     * A failed call with no response reports 0.
     */
    public static void disDiscount(int page, int pageSize, final DataSource.CallBack<StringDataBean> data){
        NetWork.getRetrofitStringFhb()
                .create(DataNetApi.class)
                .disDiscount(Account.getToken(),page, pageSize)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (data!=null){
                            if (response.isSuccessful()){
                                data.onDataLoaded(new StringDataBean<>(0,response.body()));
                            }else {
                                data.onDataNotAvailable(response.code());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (data!=null)data.onDataNotAvailable(0);
                    }
                });


    }


//首页banner
    public static void getHomeTopBannerNew(final DataSource.CallBack<StringDataBean> callBack){
        // Newer banner endpoint, also sent without a token; its results are tagged 1, where
        // getHomeTopBanner uses 0.
        NetWork.getRetrofitStringFhb()
                .create(DataNetApi.class)
                .homeBannerImgsNew()
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            callBack.onDataLoaded(new StringDataBean<>(1,response.body()));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Checks both t and its message, because Log.e needs non-null text; an
                        // exception with no message logs nothing.
                        if (NullUtil.isNotNull(t)&&NullUtil.isNotNull(t.getMessage())){
                            Log.e("DATEerror",t.getMessage());
                        }

                    }
                });


    }
}
