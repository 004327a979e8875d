/*
 * Pairs a presenter that requests a goods list from a parameter map with a view that receives the
 * list text or an error type.
 */
package com.calrino.factory.presenter.common;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.Map;

public interface ICGFragmentContract {
    interface Presenter extends BaseContract.Persenter{
        void getGoods(Map<String, String> params);
    }
    interface ICGView extends BaseContract.View<Presenter>{
        void onGoldList(String date);

        void onError(int type);
    }
}
