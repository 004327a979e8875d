/*
 * Sends the caller's password map with the current Account token to the set-password endpoint and
 * returns the response body to the callback as a String.
 */
package com.calrino.factory.net.employee;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.HelperCallback;
import com.calrino.factory.net.NetWork;

import java.util.Map;

//设置员工密码
public class SetPwdHelper {

    //设置员工密码（id、password、key）
    public static void setPassword(Map<String, String> params, final DataSource.CallBack<String> callBack) {
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .setPwdData(Account.getToken(), params)
                .enqueue(HelperCallback.body(callBack));
    }
}
