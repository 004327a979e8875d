/*
 * Sends three employee-permission requests on the NetWork string client, each built from
 * DataNetApi and enqueued without blocking. Each call tags its callback with that request's number
 * from the class comment.
 */
package com.calrino.factory.net.employee;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.HelperCallback;
import com.calrino.factory.net.NetWork;

import java.util.Map;

//员工权限：详情 0，短信验证码 1，取消授权 2
public class EmpPermissionHelper {

    //获取员工的权限
    public static void getPermission(String id, final DataSource.CallBack<StringDataBean> callBack) {
        // The token is read from Account on every call, not kept in this class.
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .permissionData(Account.getToken(), id)
                .enqueue(HelperCallback.tagged(0, callBack));
    }

    //获取短信验证码，参数 phone、type 与 AccountDataHelper.sendCode 相同
    public static void sendMsgCode(Map<String, String> params, final DataSource.CallBack<StringDataBean> callBack) {
        // Unlike the other two requests, this one sends no token, only the caller's params map.
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .accountCode(params)
                .enqueue(HelperCallback.tagged(1, callBack));
    }

    //取消员工授权
    public static void canclePermission(String id, final DataSource.CallBack<StringDataBean> callBack) {
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .cancleData(Account.getToken(), id)
                .enqueue(HelperCallback.tagged(2, callBack));
    }
}
