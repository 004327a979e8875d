/*
 * Sends two payment requests: a pay-password check and an order payment. Each goes asynchronously
 * through the string-returning Retrofit client with the current account token, and the raw
 * response text comes back through a DataSource.CallBack. Both methods return at once, and the
 * result arrives later in onResponse or onFailure. A successful body is wrapped in a
 * StringDataBean tagged 0 for the password check and 1 for the payment. Failures report the same
 * number, so one callback can serve both requests.
 */
package com.calrino.factory.net.pay;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.NetWork;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayHelper {

    /**
     * The callback may be null; the request is still sent and its outcome is dropped. The token is
     * read when the request is built, not when the reply arrives.
     */
    public static void checkPayPwd(String payPwd, DataSource.CallBack<StringDataBean> callBack) {
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .checkPayPwdData(Account.getToken(), payPwd)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // A non-2xx response reaches onDataNotAvailable, as transport failures do.
                        if (callBack != null && response.isSuccessful())
                            callBack.onDataLoaded(new StringDataBean(0
                                    , response.body()));
                        else if (callBack != null)
                            callBack.onDataNotAvailable(0);
                    }

                    // Transport failures such as no connection, a timeout or a body the converter
                    // cannot read arrive here instead of in onResponse.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (callBack != null) {
                            callBack.onDataNotAvailable(0);
                        }
                    }
                });
    }


    //创建一个订单网络请求
    public static void doPay(Map<String, String> params, DataSource.CallBack<StringDataBean> dateData) {
        NetWork.getRetrofitStringFhb()
                .create(DataNetApi.class)
                .payResult(Account.getToken(), params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // As in checkPayPwd, an HTTP error status reaches onDataNotAvailable; the bean is
                        // tagged 1 so a shared callback can tell it from checkPayPwd.
                        if (dateData != null && response.isSuccessful())
                            dateData.onDataLoaded(new StringDataBean(1, response.body()));
                        else if (dateData != null)
                            dateData.onDataNotAvailable(1);

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (dateData != null)
                            dateData.onDataNotAvailable(1);
                    }
                });
    }
}
