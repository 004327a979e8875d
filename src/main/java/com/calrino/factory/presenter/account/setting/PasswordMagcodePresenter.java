/*
 * Sends a message-code request through AccountDataHelper.sendCode with this presenter as the
 * callback and passes the reply text to msgCode. Failures pass their value unchanged to showError.
 * Nothing is delivered while the view is detached.
 */
package com.calrino.factory.presenter.account.setting;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.account.AccountDataHelper;

import java.util.Map;

public class PasswordMagcodePresenter extends BasePresenter<PasswordMagcodeContract.ViewMsg>
        implements PasswordMagcodeContract.Presenter, DataSource.CallBack<StringDataBean> {
    public PasswordMagcodePresenter(PasswordMagcodeContract.ViewMsg msg) {
        super(msg);
    }


    @Override
    public void sendMsgCode(Map<String,String> params) {
        AccountDataHelper.sendCode(params,this);
    }

    @Override
    public void onDataLoaded(StringDataBean data) {
        PasswordMagcodeContract.ViewMsg view = getView();
        if (view != null) {
            // The reply's type is not checked here, so every successful reply is treated as the
            // code result.
            view.msgCode((String) data.getJaon());
        }
    }

    @Override
    public void onDataNotAvailable(int errorStr) {
        PasswordMagcodeContract.ViewMsg view = getView();
        if (view != null) {
            view.showError(errorStr);
        }
    }
}
