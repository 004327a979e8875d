package com.calrino.factory.net.employee;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.NetWork;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//判断短信验证码
public class InputMsgCodeHelper {

    //校验验证码（phone、verificationCode），成功时 data.id 为员工 id
    public static void judgeMsgCode(Map<String, String> params, final DataSource.CallBack<String> callBack) {
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .judgeCodeData(Account.getToken(), params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (callBack != null) {
                            if (response.isSuccessful())
                                callBack.onDataLoaded(response.body());
                            else
                                callBack.onDataNotAvailable(response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (callBack != null) {
                            callBack.onDataNotAvailable(0);
                        }
                    }
                });
    }

    //校验验证码（verificationCode），用于修改员工密码
    public static void judgeMsgCodeFor(Map<String, String> params, final DataSource.CallBack<String> callBack) {
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .judgeMsgData(Account.getToken(), params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (callBack != null) {
                            if (response.isSuccessful())
                                callBack.onDataLoaded(response.body());
                            else
                                callBack.onDataNotAvailable(response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (callBack != null) {
                            callBack.onDataNotAvailable(0);
                        }
                    }
                });
    }
}
