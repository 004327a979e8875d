package com.calrino.factory.net.employee;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.NetWork;
import com.calrino.factory.net.netapi.AccountAPI;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//添加员工
public class EmpAddHelper {

    //修改员工姓名
    public static void setName(Map<String, Object> params, final DataSource.CallBack<String> callBack) {
        NetWork.getRetrofitStringFhb().create(AccountAPI.class)
                .addNewYghSetName(Account.getToken(), params)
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

    //新增员工
    public static void addNewYgh(Map<String, Object> params, final DataSource.CallBack<String> callBack) {
        NetWork.getRetrofitStringFhb().create(AccountAPI.class)
                .addNewYgh(Account.getToken(), params)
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

    //获取短信验证码
    public static void senMsgCode(String mobile, final DataSource.CallBack<String> callBack) {
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .msgCodeData(Account.getToken(), mobile)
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
