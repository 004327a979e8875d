/*
 * Fetches the employee number list with the current Account token and passes the raw response body
 * to the callback as a String.
 */
package com.calrino.factory.net.employee;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.HelperCallback;
import com.calrino.factory.net.NetWork;

//员工工号
public class EmpnoHelper {

    //获取员工号列表
    public static void getEmpno(final DataSource.CallBack<String> callBack) {
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .empnoData(Account.getToken())
                .enqueue(HelperCallback.body(callBack));
    }
}
