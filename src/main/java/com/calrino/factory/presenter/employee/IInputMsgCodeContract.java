/*
 * Checks a text-message code from a parameter map, with h choosing the check, and returns the
 * outcome as text.
 */
package com.calrino.factory.presenter.employee;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.Map;

public interface IInputMsgCodeContract {
    interface Persenter extends BaseContract.Persenter{

        void judgeMsgCode(int h, Map<String, String> params);
    }
    interface InputMsgCodeView extends BaseContract.View<Persenter>{

        void judgeMsgCodeData(String result);

    }
}
