/*
 * Pairs a presenter that starts a pay order from a parameter map, or fetches pay details, with a
 * view that gets each result as a string.
 */
package com.calrino.factory.presenter.margin;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.Map;

public interface IMarginPayContract {
    interface Presenter extends BaseContract.Persenter{
        void initPayData(Map<String,String> param);
        void getPayDetail();
    }
    interface View extends BaseContract.View<Presenter>{
        void initPaySuccess(String s);
        void getPayDetailSuccess(String s);
    }
}
