/*
 * Asks EmpAddHelper to send a text-message code to a mobile number and returns the raw response
 * string or the error code to the view.
 */
package com.calrino.factory.presenter.employee;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.net.employee.EmpAddHelper;

public class EmpAddPresenter extends BasePresenter<IEmpAddContract.EmpAppView>
 implements IEmpAddContract.Persenter, DataSource.CallBack<String>{

    public EmpAddPresenter(IEmpAddContract.EmpAppView view) {
        super(view);
    }
    //获取短信验证码
    @Override
    public void senMsgCode(String mobile) {
            EmpAddHelper.senMsgCode(mobile,this);
    }





    /**
     * Every successful response is treated as the message-code result, since senMsgCode is the
     * only request this presenter makes.
     */
    @Override
    public void onDataLoaded(String data) {
        IEmpAddContract.EmpAppView view = getView();
        if(view != null){
            view.msgCodeBack(data);
        }
    }

    @Override
    public void onDataNotAvailable(int error) {
        IEmpAddContract.EmpAppView view = getView();
        if(view != null){
            view.showError(error);
        }
    }
}
