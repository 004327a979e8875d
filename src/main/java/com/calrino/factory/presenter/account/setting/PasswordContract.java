/*
 * Defines two requests, updating a password from a parameter map and sending a message code, each
 * with a view callback for its result. Two presenters implement it and send the update to
 * different helper calls.
 */
package com.calrino.factory.presenter.account.setting;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.Map;

public interface PasswordContract {
    interface PresenterPay extends BaseContract.Persenter{
        void updatePayPwd(Map<String, Object> params);
        void sendMsgCode(Map<String,String> params);
    }

    interface PayView extends BaseContract.View<PresenterPay>{
         void updateBack(String result);

         void msgCode(String code);


    }
}
