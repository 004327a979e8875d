/*
 * Requests a text-message code for one mobile number and returns the result string to the view.
 */
package com.calrino.factory.presenter.employee;

import com.calrino.common.mvp.presenter.BaseContract;

public interface IEmpAddContract {
    interface Persenter extends BaseContract.Persenter{

        void senMsgCode(String mobile);
    }
    interface EmpAppView extends BaseContract.View<Persenter>{


         void msgCodeBack(String result);

    }
}
