/*
 * Pairs a presenter that starts two requests, each with a string-keyed parameter map, with a view
 * that receives each reply as a string.
 */
package com.calrino.factory.presenter.margin;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.HashMap;

public interface IMarginApplyContract {
    interface Presenter extends BaseContract.Persenter{
       void initApplyMarginInfo(HashMap<String,String> param);
       void cannelApplyMargin(HashMap<String,String> param);
    }
    interface View extends BaseContract.View<Presenter>{
        void loadApplyMarginInfoSuccess(String s);
        void cannelApplyMarginSuccess(String s);
    }
}
