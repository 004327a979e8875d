/*
 * Sends updatePayPwd to AppSettingHelper.upatePayPwd and sendMsgCode to
 * AccountDataHelper.sendCode, with this presenter as the callback for both. Replies come back to
 * onDataLoaded, where type 1 goes to msgCode and any other type goes to updateBack. Failures pass
 * their value unchanged to showError.
 */
package com.calrino.factory.presenter.account.setting;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.account.AccountDataHelper;
import com.calrino.factory.net.account.AppSettingHelper;

import java.util.Map;

public class PasswordPayPresenter extends BasePresenter<PasswordContract.PayView>
        implements PasswordContract.PresenterPay, DataSource.CallBack<StringDataBean> {
    public PasswordPayPresenter(PasswordContract.PayView payView) {
        super(payView);
    }


    @Override
    public void updatePayPwd(Map<String, Object> updatePayPwd) {
        AppSettingHelper.upatePayPwd(updatePayPwd, this);
    }


    @Override
    public void sendMsgCode(Map<String, String> sendMsgCode) {
        AccountDataHelper.sendCode(sendMsgCode, this);
    }

    @Override
    public void onDataLoaded(StringDataBean data) {
        PasswordContract.PayView view = getView();
        if (view != null) {
            // Both requests share this callback, so the type each helper sets is what keeps a code
            // reply from reaching updateBack.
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
}
