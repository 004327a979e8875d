/*
 * Fetches employee numbers without arguments and hands the result to the view as one string.
 */
package com.calrino.factory.presenter.employee;

import com.calrino.common.mvp.presenter.BaseContract;

public interface IEmpnoContract {
    interface Persenter extends BaseContract.Persenter{

        void getEmpno();
    }
    interface EmpnoView extends BaseContract.View<Persenter>{

        void empnoBack(String empnoList);
    }


}
