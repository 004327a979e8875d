/*
 * Static calls for employee permissions that tag replies with HelperCallback.tagged, so one
 * callback can handle both.
 */
package com.calrino.factory.net.employee;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.HelperCallback;
import com.calrino.factory.net.NetWork;

//员工授权：获取权限列表 0，提交授权 1
public class EmpGrantHelper {

    //获取可授予的权限
    public static void getGrant(final DataSource.CallBack<StringDataBean> callBack) {
        // Tag 0 lets a shared receiver switch on the StringDataBean type to know this is the
        // permission list.
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .grantData(Account.getToken())
                .enqueue(HelperCallback.tagged(0, callBack));
    }

    //提交员工权限，permissions 以逗号分隔
    public static void submitGrant(String id, String permissions, final DataSource.CallBack<StringDataBean> callBack) {
        // Tag 1 marks the submit reply; id and permissions go out as given, with no check here.
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .submitData(Account.getToken(), id, permissions)
                .enqueue(HelperCallback.tagged(1, callBack));
    }
}
