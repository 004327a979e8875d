/*
 * Declares the merchant card list contract: the presenter takes a HashMap of String parameters,
 * and the view receives the list result as a String.
 */
package com.calrino.factory.presenter.giftcard;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.HashMap;

public interface IGiftCardMineMerchantsContract {
    interface View extends BaseContract.View<Presenter>{
        void loadMineGiftCardListSuccess(String url);

    }

    interface Presenter extends BaseContract.Persenter{
        void getMineGiftCardList(HashMap<String, String> map);
    }
}
