/*
 * Wraps the shop-group network calls that load groups, create a group, pull members awaiting
 * confirmation and review a group request. Each call is queued asynchronously with the account
 * token and reports to a DataSource callback. Results are wrapped in a StringDataBean whose type
 * tag says which call produced them, so one presenter callback can tell them apart. getGroup and
 * pullNeedConfirm tag with 0, while creatGroup and confirmGroup tag with 1. The failure codes
 * differ by method and are traced at each call.
 */
package com.calrino.factory.net.shopgroup;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.NetWork;
import com.calrino.factory.net.netapi.StoreGroupAPI;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyShopGroupHelper {
    /**
     * Both an error status and a transport failure report code 0, the same number as this call's
     * success tag.
     */
    public static void getGroup( final DataSource.CallBack<StringDataBean> callBack){
        DataNetApi api = NetWork.getRetrofitStringFhb().create(DataNetApi.class);
        api.groupData(Account.getToken())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Non-2xx responses are reported as not available with type 0.
                        if (callBack!=null){
                            if (response.isSuccessful()) {
                                // Tag 0 lets a shared callback route this body as group-list data
                                // rather than a create result.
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
     * The form map is sent as given with the token. A null callback means the result is ignored.
     */
    public static void creatGroup( Map<String,String>data,final DataSource.CallBack<StringDataBean> callBack){
        DataNetApi api = NetWork.getRetrofitStringFhb().create(DataNetApi.class);
        api.createData(Account.getToken(),data)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (callBack!=null){
                            if (response.isSuccessful()) {
                                // Tag 1 marks the body as a create result, unlike getGroup's 0.
                                callBack.onDataLoaded(new StringDataBean<>(1,response.body()));
                            } else {
                                // Failures report 1, matching this call's tag, instead of the 0
                                // used by getGroup.
                                callBack.onDataNotAvailable(1);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (callBack!=null){
                            callBack.onDataNotAvailable( 1);
                        }
                    }
                });
    }

    /**
     * 获取群待确认人员
     * @param callBack
     */
    public static void pullNeedConfirm(final DataSource.CallBack<StringDataBean> callBack){
        // Uses StoreGroupAPI rather than DataNetApi, but the same string Retrofit instance.
        StoreGroupAPI api = NetWork.getRetrofitStringFhb().create(StoreGroupAPI.class);
        api.pullNeedConfirm(Account.getToken())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (callBack!=null){
                            if (response.isSuccessful()) {
                                callBack.onDataLoaded(new StringDataBean<>(0,response.body()));
                            } else {
                                // Unlike getGroup, an error response reports the real HTTP status.
                                // A 404, for example, reaches the callback as
                                // onDataNotAvailable(404), while a transport failure still reports
                                // 0.
                                callBack.onDataNotAvailable(response.code());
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
     * 群通知审核
     * @param data
     * @param callBack
     */
    public static void confirmGroup( Map<String,Object> data,final DataSource.CallBack<StringDataBean> callBack){
        StoreGroupAPI api = NetWork.getRetrofitStringFhb().create(StoreGroupAPI.class);
        // The Object-valued map is passed straight to toConfirmGrooup together with the token.
        api.toConfirmGrooup(Account.getToken(),data)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (callBack!=null){
                            if (response.isSuccessful()) {
                                // Tag 1 distinguishes the review result from the tag-0 pending
                                // list when both share one callback.
                                callBack.onDataLoaded(new StringDataBean<>(1,response.body()));
                            } else {
                                // An error response passes its HTTP status, such as 500. A
                                // transport failure passes 1.
                                callBack.onDataNotAvailable(response.code());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (callBack!=null){
                            callBack.onDataNotAvailable(1);
                        }
                    }
                });
    }
}
