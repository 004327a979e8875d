/*
 * Requests an invite code of a given type for the current account and delivers the raw response
 * body to a DataSource callback. The call is queued asynchronously. Any error status or transport
 * failure is reported as onDataNotAvailable(0).
 */
package com.calrino.factory.net.shopgroup;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.NetWork;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareSetHelper {
    public static void getInviteCode(int type, final DataSource.CallBack<String> callBack){
        DataNetApi api = NetWork.getRetrofitStringFhb().create(DataNetApi.class);
        // The caller's type value goes into the request unchanged, next to the token read at call
        // time.
        api.inviteCodeData(Account.getToken(),type)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (callBack!=null){
                            // Error statuses are reported through onDataNotAvailable.
                            if (response.isSuccessful()) {
                                callBack.onDataLoaded(response.body());
                            } else {
                                callBack.onDataNotAvailable(0);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // With a null callback, failures are silently dropped.
                        if (callBack!=null){
                            callBack.onDataNotAvailable(0);
                        }
                    }
                });
    }
}
