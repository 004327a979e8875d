/*
 * Static calls for adding employees. Each builds an API proxy from the string Retrofit, sends the
 * current token with its arguments and hands the raw reply to HelperCallback.body.
 */
package com.calrino.factory.net.employee;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.HelperCallback;
import com.calrino.factory.net.NetWork;
import com.calrino.factory.net.netapi.AccountAPI;

import java.util.Map;

//添加员工
public class EmpAddHelper {

    //修改员工姓名
    public static void setName(Map<String, Object> params, final DataSource.CallBack<String> callBack) {
        // The token is read per call, so a changed login takes effect on the next request.
        NetWork.getRetrofitStringFhb().create(AccountAPI.class)
                .addNewYghSetName(Account.getToken(), params)
                .enqueue(HelperCallback.body(callBack));
    }

    //新增员工
    public static void addNewYgh(Map<String, Object> params, final DataSource.CallBack<String> callBack) {
        NetWork.getRetrofitStringFhb().create(AccountAPI.class)
                .addNewYgh(Account.getToken(), params)
                .enqueue(HelperCallback.body(callBack));
    }

    //获取短信验证码
    public static void senMsgCode(String mobile, final DataSource.CallBack<String> callBack) {
        // Uses DataNetApi rather than AccountAPI, but takes the same token and reply path.
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .msgCodeData(Account.getToken(), mobile)
                .enqueue(HelperCallback.body(callBack));
    }
}
