/*
 * Presenter that reuses the register contract for the forgot-password flow. sendMsgCode asks
 * AccountDataHelper for a verification code, and executeRegister submits the password reset. Both
 * calls report to this presenter through one callback. The StringDataBean type tag then decides
 * which view method receives the reply.
 */
package com.calrino.factory.presenter.account;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.account.AccountDataHelper;
import com.calrino.factory.presenter.account.register.RegisterContract;

import java.util.Map;

public class ForgetPwdPresenter extends BasePresenter<RegisterContract.registerView> implements RegisterContract.Presenter,
        DataSource.CallBack<StringDataBean>{

    public ForgetPwdPresenter(RegisterContract.registerView view) {
        super(view);
    }

    @Override
    public void sendMsgCode(Map<String,String> data) {
        AccountDataHelper.sendCode(data,this);
    }

    @Override
    public void executeRegister(Map<String, Object> data) {
  // Routes to forgetPwd, not to a registration call, even though the contract method is named
  // executeRegister.
  AccountDataHelper.forgetPwd(data,this);
    }

    @Override
    public void onDataLoaded(StringDataBean stringDataBean) {
        RegisterContract.registerView view = getView();
        if (view!=null){
            if (stringDataBean!=null){
                // Tag 1 is treated as the message-code reply. Every other tag, including 0, is
                // passed to onRegister as the reset result.
                if (stringDataBean.getType()==1){
                    view.haveMsgCode((String) stringDataBean.getJaon());
                }else {
                    view.onRegister((String) stringDataBean.getJaon());
                }
                // Every non-null payload is logged after dispatch.
                Factory.LogE("ffffff",(String) stringDataBean.getJaon());
            }
        }
    }

    @Override
    public void onDataNotAvailable(int str) {
        RegisterContract.registerView view = getView();
        if (view!=null){
            view.showError(str);
        }
    }
    @Override
    public void joinCodeYz(Map<String, String> data) {

    }

}
