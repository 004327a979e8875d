/*
 * Sends a parameter map through exture and gets the server's reply back as text in backnet.
 */
package com.calrino.factory.presenter.employee;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.Map;

public interface EmpSetNameContract {
    interface Presenter extends BaseContract.Persenter{
        void exture(Map<String, Object> params);
    }
    interface View extends BaseContract.View<Presenter>{
        void backnet(String date);
    }
}
