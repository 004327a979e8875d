/*
 * Defines the login screen's two presenter calls, password login and a check by open id. The view
 * callbacks cover login success, a login error message and the raw result of the open-id check.
 */
package com.calrino.factory.presenter.account.register;

import com.calrino.common.mvp.presenter.BaseContract;

public interface LoginContract {

    interface Persenter extends BaseContract.Persenter{
        void login(String phone, String password);
        void chechWechat(String openId);
    }

    interface View extends BaseContract.View<Persenter>{
        void loginSuccess();
        void loginErroe(String erro);
        void onCheckWecaht(String data);
    }
}
