/*
 * Submits a new employee's parameters as an object map through increase and returns the reply text
 * via increaseReback.
 */
package com.calrino.factory.presenter.employee;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.Map;

public interface SetNewEmpContract {
    interface Presenter extends BaseContract.Persenter{
        void  increase(Map<String, Object> params);
    }
    interface ViewEmp extends BaseContract.View<Presenter>{
          void increaseReback(String date);
    }
}
