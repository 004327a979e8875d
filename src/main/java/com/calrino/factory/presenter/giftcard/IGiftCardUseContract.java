/*
 * Declares the card use contract: three presenter actions, each taking a HashMap of String
 * parameters, and three view callbacks, each receiving a String reply, one per action.
 */
package com.calrino.factory.presenter.giftcard;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.HashMap;

public interface IGiftCardUseContract {
    interface View extends BaseContract.View<Presenter>{
        void deleteCardSuccess(String uel);

        void putCardSuccess(String url);

        void sendCardSuccess(String url);
    }

    interface Presenter extends BaseContract.Persenter{
        void deleteCard(HashMap<String, String> map);

        void sendCard(HashMap<String, String> map);

        void putCard(HashMap<String, String> map);
    }
}
