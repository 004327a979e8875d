/*
 * Pairs a payment view, which receives text replies for a password check and a payment, with a
 * presenter that starts both requests.
 */
package com.calrino.factory.presenter.pay;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.Map;

public interface IPayContract {


    interface PayView extends BaseContract.View<Persenter> {
        void payResult(String msg);

        void checkPayPwdBack(String msg);
    }

    interface Persenter extends BaseContract.Persenter {
        void checkPayPwd(String payPwd);

        void doPay(Map<String, String> map);

    }

}
