package com.calrino.factory.net.employee;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.NetWork;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//员工工号
public class EmpnoHelper {

    //获取员工号列表
    public static void getEmpno(final DataSource.CallBack<String> callBack) {
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .empnoData(Account.getToken())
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
