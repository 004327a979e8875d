/*
 * Adds a new employee by passing the parameter map to EmpAddHelper.addNewYgh with itself as
 * callback, then relays the string reply or error code to the view.
 */
package com.calrino.factory.presenter.employee;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.net.employee.EmpAddHelper;

import java.util.Map;

public class SetNewEmpPrresenter extends BasePresenter<SetNewEmpContract.ViewEmp>
        implements SetNewEmpContract.Presenter,DataSource.CallBack<String>{

    public SetNewEmpPrresenter(SetNewEmpContract.ViewEmp emp) {
        super(emp);
    }

    @Override
    public void increase(Map<String, Object> map) {
        EmpAddHelper.addNewYgh(map,this);
    }

    /**
     * The reply string is passed through untouched; nothing is shown when getView returns null.
     */
    @Override
    public void onDataLoaded(String data) {
        SetNewEmpContract.ViewEmp view = getView();
        if(view != null){
            view.increaseReback(data);
        }
    }

    @Override
    public void onDataNotAvailable(int error) {
        SetNewEmpContract.ViewEmp view = getView();
        if(view != null){
            view.showError(error);
        }
    }
}
