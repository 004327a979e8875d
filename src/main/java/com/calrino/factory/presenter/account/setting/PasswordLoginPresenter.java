/*
 * Sends updatePayPwd to AccountDataHelper.forgetPwd and sendMsgCode to AccountDataHelper.sendCode,
 * and both reply through onDataLoaded. The reply's type separates them: type 1 goes to msgCode and
 * every other value goes to updateBack. Failures pass their value unchanged to showError.
 */
package com.calrino.factory.presenter.account.setting;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.account.AccountDataHelper;

import java.util.Map;

public class PasswordLoginPresenter extends BasePresenter<PasswordContract.PayView>
        implements PasswordContract.PresenterPay, DataSource.CallBack<StringDataBean> {
    public PasswordLoginPresenter(PasswordContract.PayView payView) {
        super(payView);
    }


    @Override
    public void onDataLoaded(StringDataBean data) {
        PasswordContract.PayView view = getView();
        if (view != null) {
            // Only type 1 is treated as the code reply. Every other type, including an unexpected
            // one, is shown as the password update result.
            if (data.getType() == 1) {
                view.msgCode((String) data.getJaon());
            } else {
                view.updateBack((String) data.getJaon());

            }
        }
    }

    @Override
    public void onDataNotAvailable(int errorStr) {
        PasswordContract.PayView view = getView();
        if (view != null) {
            view.showError(errorStr);
        }
    }

    @Override
    public void updatePayPwd(Map<String, Object> updatePayPwd) {
        AccountDataHelper.forgetPwd(updatePayPwd, this);
    }


    @Override
    public void sendMsgCode(Map<String, String> sendMsgCode) {
        AccountDataHelper.sendCode(sendMsgCode, this);
    }
}
