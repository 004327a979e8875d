/*
 * Forwards the three registration requests to AccountDataHelper, each with this presenter as the
 * callback. Each reply is routed by its type: 0 goes to onRegister, 1 to haveMsgCode and 2 to
 * joinCode. Any other type, a null result or a detached view causes the reply to be dropped.
 * Failures from all three requests go to showError(0).
 */
package com.calrino.factory.presenter.account.register;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.account.AccountDataHelper;

import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterContract.registerView>
        implements RegisterContract.Presenter, DataSource.CallBack<StringDataBean> {
    public RegisterPresenter(RegisterContract.registerView view) {
        super(view);
    }

    @Override
    public void sendMsgCode(Map<String,String> params) {
        AccountDataHelper.sendCode(params, this);
        Factory.LogE("phone",params.toString());
    }

    @Override
    public void executeRegister(Map<String,Object> params) {
        AccountDataHelper.register(params, this);
    }

    @Override
    public void joinCodeYz(Map<String, String> joinCodeYz) {
        AccountDataHelper.joinCodeYz(joinCodeYz, this);

    }


    @Override
    public void onDataLoaded(StringDataBean data) {
        RegisterContract.registerView view = getView();
        // Runs before the null check on data, so a null result is not logged here.
        if (data != null) Factory.LogE("ADSFA",(String)data.getJaon());
        if (view != null) {
            if (data != null) {
                // The three requests share this callback, so the type set by the helper is the
                // only thing that tells their replies apart. A reply with any other type is
                // ignored without notice.
                if (data.getType() == 0) {
                    view.onRegister((String) data.getJaon());
                } else if (data.getType() == 1) {
                    view.haveMsgCode((String) data.getJaon());
                }else if (data.getType() == 2) {
                    view.joinCode((String) data.getJaon());
                }
            }
        }
    }

    @Override
    public void onDataNotAvailable(int e) {
        RegisterContract.registerView view = getView();
        if (view != null) {
            view.showError(0);
        }
    }

}
