/*
 * Pairs a presenter that starts three margin requests with a view that has one string-result
 * method for each request. The first request takes no arguments, and the other two each take a
 * string map.
 */
package com.calrino.factory.presenter.margin;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.HashMap;

public interface IMarginInfoContract {
    interface Presenter extends BaseContract.Persenter{
        void loadMarginInfo();
        void renewMargin(HashMap<String,String> param);
        void applyMargin(HashMap<String,String> param);

    }
    interface View extends BaseContract.View<Presenter>{
        void LoadMarginInfoSuccess(String s);
        void renewMarginSuccess(String s);
        void applyMarginSuccess(String s);
    }
}
