/*
 * Fetches group member information as a raw string and passes it to a DataSource callback. The
 * request carries the account token and is queued asynchronously through Retrofit. HTTP error
 * statuses and transport failures both end in onDataNotAvailable(0), so the caller cannot tell
 * them apart.
 */
package com.calrino.factory.net.shopgroup;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.NetWork;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupInfoMemberHelper {
    public static void getGroupInfoMember( final DataSource.CallBack<String> callBack){
        DataNetApi api = NetWork.getRetrofitStringFhb().create(DataNetApi.class);
        // The token is read when the method is called, not when the response arrives.
        api.groupInfoMemberData(Account.getToken())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Successful HTTP responses are passed on as loaded; error statuses are
                        // reported as not available with code 0.
                        if (callBack!=null){
                            if (response.isSuccessful()) {
                                callBack.onDataLoaded(response.body());
                            } else {
                                callBack.onDataNotAvailable(0);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Network errors and other thrown failures land here. With a null callback
                        // the outcome is dropped, as in onResponse.
                        if (callBack!=null){
                            callBack.onDataNotAvailable(0);
                        }
                    }
                });
    }
}
