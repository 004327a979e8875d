/*
 * Sends password parameters as a string map and hands the server's reply to the view as text.
 */
package com.calrino.factory.presenter.employee;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.Map;

public interface ISetPwdContract {
    interface Persenter extends BaseContract.Persenter{

        void setPassword(Map<String, String> params);
    }
    interface SetPwdView extends BaseContract.View<Persenter>{

        void setPwdData(String result);

    }
}
