/*
 * Pairs three permission requests, read by id, send a message code from a map, and remove by id,
 * with one text callback each on the view.
 */
package com.calrino.factory.presenter.employee;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.Map;

public interface IEmpPermissionContract {

    interface Persenter extends BaseContract.Persenter{

        void getPermission(String id);

        void sendMsgCode(Map<String, String> params);
        void canclePermission(String id);
    }

    interface EmpPermissionView extends BaseContract.View<Persenter>{

        void permissionBack(String resultStr);

        void msgCodeBack(String result);

        void canclePermissionBack(String result);
    }
}
