/*
 * Pairs the info screen's view, which receives a String result through onSuccess, with a presenter
 * whose bug method takes a map of String parameters.
 */
package com.calrino.factory.presenter.giftcard;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.Map;

public interface IGiftCardInfoContract {
    interface View extends BaseContract.View<Presenter>{
        void onSuccess(String url);
    }

    interface Presenter extends BaseContract.Persenter{
        void bug(Map<String, String> map);
    }
}
