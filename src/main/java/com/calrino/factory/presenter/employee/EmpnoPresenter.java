/*
 * Requests employee numbers from EmpnoHelper with no arguments and passes the string reply to
 * empnoBack, or the error code to showError.
 */
package com.calrino.factory.presenter.employee;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.net.employee.EmpnoHelper;

public class EmpnoPresenter extends BasePresenter<IEmpnoContract.EmpnoView>
        implements IEmpnoContract.Persenter, DataSource.CallBack<String>{

    public EmpnoPresenter(IEmpnoContract.EmpnoView view) {
        super(view);
    }

    //获取员工号

    @Override
    public void getEmpno() {
        EmpnoHelper.getEmpno(this);
    }

    /**
     * Both callbacks do nothing when getView returns null, so a reply that arrives while no view
     * is attached is dropped.
     */
    @Override
    public void onDataLoaded(String data) {
        IEmpnoContract.EmpnoView view = getView();
        if(view != null){
            view.empnoBack(data);
        }
    }

    @Override
    public void onDataNotAvailable(int error) {
        IEmpnoContract.EmpnoView view = getView();
        if(view != null){
            view.showError(error);
        }
    }
}
