/*
 * Declares the card type contract: a parameterless presenter request and a view callback that
 * receives the types as a String.
 */
package com.calrino.factory.presenter.giftcard;

import com.calrino.common.mvp.presenter.BaseContract;

public interface IGiftCardTypeContract {
    interface View extends BaseContract.View<Presenter>{
        void getGiftCardTypeSuccess(String url);


    }

    interface Presenter extends BaseContract.Persenter{

        void getGiftCardType();

    }
}
