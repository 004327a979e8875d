/*
 * Forwards the name-setting parameter map to EmpAddHelper.setName with itself as the callback, and
 * passes the plain string reply or error code to the view.
 */
package com.calrino.factory.presenter.employee;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.net.employee.EmpAddHelper;

import java.util.Map;

public class EmpSetNamePresenter extends BasePresenter<EmpSetNameContract.View>
implements EmpSetNameContract.Presenter, DataSource.CallBack<String>{

    public EmpSetNamePresenter(EmpSetNameContract.View view) {
        super(view);
    }

    @Override
    public void exture(Map<String, Object> params) {
        EmpAddHelper.setName(params,this);
    }

    /**
     * The string is handed over as received, so an empty or null reply reaches backnet unchanged
     * while a view is present.
     */
    @Override
    public void onDataLoaded(String data) {
        EmpSetNameContract.View view = getView();
        if (view !=null){
            view.backnet(data);
        }
    }

    @Override
    public void onDataNotAvailable(int error) {
        EmpSetNameContract.View view = getView();
        if (view!=null){
            // The error code is passed on to the view.
            view.showError(error);
        }
    }
}
