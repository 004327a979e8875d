/*
 * Declares the card-making contract. It has four presenter requests: two take no arguments, one
 * takes a String map and one an Object map. It also has four view callbacks, each receiving a
 * String payload that GiftCardMakePresenter selects by type code.
 */
package com.calrino.factory.presenter.giftcard;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.HashMap;
import java.util.Map;

public interface IGiftCardMakeContract {
    interface View extends BaseContract.View<Presenter>{
        void makeGIftCardSuccess(String url);

        void getGiftCardTypeSuccess(String url);

        void onBillCheck(String url);

        void chaeckPwdMag(String url);
    }

    interface Presenter extends BaseContract.Persenter{
        void makeGiftCard(HashMap<String, String> map);

        void getBillCheckData();

        void getGiftCardType();

        void cheackPwd(Map<String, Object> map);
    }
}
