/*
 * Two SMS-code checks that differ only in the DataNetApi endpoint they use. Both send the Account
 * token with the caller's map and return the untagged response body string through
 * HelperCallback.body.
 */
package com.calrino.factory.net.employee;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.HelperCallback;
import com.calrino.factory.net.NetWork;

import java.util.Map;

//判断短信验证码
public class InputMsgCodeHelper {

    //校验验证码（phone、verificationCode），成功时 data.id 为员工 id
    public static void judgeMsgCode(Map<String, String> params, final DataSource.CallBack<String> callBack) {
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .judgeCodeData(Account.getToken(), params)
                .enqueue(HelperCallback.body(callBack));
    }

    //校验验证码（verificationCode），用于修改员工密码
    public static void judgeMsgCodeFor(Map<String, String> params, final DataSource.CallBack<String> callBack) {
        // Same flow as judgeMsgCode, but it calls the judgeMsgData endpoint.
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .judgeMsgData(Account.getToken(), params)
                .enqueue(HelperCallback.body(callBack));
    }
}
