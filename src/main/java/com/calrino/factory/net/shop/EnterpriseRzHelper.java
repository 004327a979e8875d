/*
 * Submits an enterprise certification form (shopQyRz) asynchronously with the account token. The
 * raw response text goes to the callback in a StringDataBean tagged 0. The two error kinds get
 * separate numbers: 0 when the server answered with an error status, 1 when no usable reply
 * arrived. The status code itself is not passed on.
 */
package com.calrino.factory.net.shop;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.NetWork;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description 企业认证的网络请求
 */
public class EnterpriseRzHelper {



    /**
     * 提交 企业认证
     */
    public static void exPutDate(Map<String,Object> params, DataSource.CallBack<StringDataBean> callBack){
        NetWork.getRetrofitStringFhb()
                .create(DataNetApi.class)
                .shopQyRz(Account.getToken(),  params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (callBack != null) {
                            if (response.isSuccessful()) {
                                callBack.onDataLoaded((new StringDataBean(0, response.body())));
                            } else {
                                // An HTTP error reports 0, the same number as the success tag, but
                                // through onDataNotAvailable.
                                callBack.onDataNotAvailable((0));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (callBack != null) {
                            callBack.onDataNotAvailable((1));
                        }
                    }
                });
    }
}
