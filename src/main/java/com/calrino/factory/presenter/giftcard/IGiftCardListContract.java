/*
 * Declares the list screen's contract: the presenter takes a HashMap of String request parameters,
 * and the view receives the list result as a String.
 */
package com.calrino.factory.presenter.giftcard;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.HashMap;

public interface IGiftCardListContract {
    interface View extends BaseContract.View<Presenter>{
        void loadGiftCardListSuccess(String url);

    }

    interface Presenter extends BaseContract.Persenter{
        void getGiftCardList(HashMap<String, String> map);
    }
}
