/*
 * Defines the registration flow's three presenter requests: sending a message code, registering
 * and checking a join code. Each has a view callback that receives that request's raw result
 * string.
 */
package com.calrino.factory.presenter.account.register;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.Map;

public interface RegisterContract {
    interface Presenter extends BaseContract.Persenter{
        void sendMsgCode(Map<String,String> params);

        void executeRegister(Map<String,Object> params);

        void joinCodeYz(Map<String,String> joinCodeYz);
    }

    interface registerView extends BaseContract.View<Presenter>{
        void onRegister(String register);

        void haveMsgCode(String msgCode);

        void joinCode(String msgCode);
    }
}
