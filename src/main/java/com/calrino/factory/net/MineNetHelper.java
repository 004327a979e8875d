/*
 * Wraps two account requests, the profile fetch and the avatar update, in asynchronous Retrofit
 * calls that report to a DataSource.CallBack. Each builds DataNetApi from
 * NetWork.getRetrofitStringFhb() and sends the current token from Account. A 2xx body is wrapped
 * in a StringDataBean tagged 0 for the profile or 1 for the avatar.
 */
package com.calrino.factory.net;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.model.Account;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineNetHelper {

    /**
     * A non-2xx reply reports onDataNotAvailable(0) and a transport failure reports
     * onDataNotAvailable(2), so the caller can tell the two apart. With a null callBack, the
     * request is still sent and the result is dropped.
     */
    public static void exUserIfo(final DataSource.CallBack<StringDataBean> callBack) {
        DataNetApi dataNetApi = NetWork.getRetrofitStringFhb().create(DataNetApi.class);
        Call<String> call = dataNetApi.mineUser(Account.getToken());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (callBack != null) {
                    if (response.isSuccessful()) {
                        callBack.onDataLoaded(new StringDataBean<>(0, response.body()));
                    } else {
                        callBack.onDataNotAvailable(0);
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBack != null) {
                    callBack.onDataNotAvailable(2);
                }
            }
        });

    }

    public static void upHead(String head, final DataSource.CallBack<StringDataBean> callBack) {
        DataNetApi dataNetApi = NetWork.getRetrofitStringFhb().create(DataNetApi.class);
        Call<String> call = dataNetApi.uodeteHead(Account.getToken(), head);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Reports success only for 2xx responses; other statuses are reported as not
                // available.
                if (callBack != null) {
                    if (response.isSuccessful()) {
                        callBack.onDataLoaded(new StringDataBean<>(1, response.body()));
                    } else {
                        callBack.onDataNotAvailable(1);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Unlike exUserIfo, a failure here reports the same value, 1, as a non-2xx reply.
                if (callBack != null)
                callBack.onDataNotAvailable(1);
            }
        });

    }
}
