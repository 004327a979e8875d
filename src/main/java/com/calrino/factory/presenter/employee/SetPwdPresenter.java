/*
 * Sets a password by forwarding the string map to SetPwdHelper with itself as the callback, and
 * relays the reply or error code to the view.
 */
package com.calrino.factory.presenter.employee;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.net.employee.SetPwdHelper;

import java.util.Map;

public class SetPwdPresenter extends BasePresenter<ISetPwdContract.SetPwdView>
                                implements ISetPwdContract.Persenter, DataSource.CallBack<String>{

    public SetPwdPresenter(ISetPwdContract.SetPwdView view) {
        super(view);
    }


    @Override
    public void setPassword(Map<String, String> params) {
        SetPwdHelper.setPassword(params,this);
    }

    /**
     * Only one request feeds this callback, so every successful reply is the password result and
     * goes to setPwdData as received.
     */
    @Override
    public void onDataLoaded(String data) {
        ISetPwdContract.SetPwdView view = getView();
        if(view != null){
            view.setPwdData(data);
        }
    }

    @Override
    public void onDataNotAvailable(int error) {
        ISetPwdContract.SetPwdView view = getView();
        if(view != null){
            view.showError(error);
        }
    }
}
