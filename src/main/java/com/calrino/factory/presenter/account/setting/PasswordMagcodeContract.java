/*
 * Defines a single request that sends a message code from a parameter map, and the view callback
 * that gets the reply string.
 */
package com.calrino.factory.presenter.account.setting;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.Map;

public interface PasswordMagcodeContract {

    interface Presenter extends BaseContract.Persenter{
        void sendMsgCode(Map<String,String> params);
    }

    interface ViewMsg extends BaseContract.View<Presenter>{
         void msgCode(String code);
    }
}
