/*
 * Pairs the checkout view with a presenter for three requests: buying with a parameter map,
 * checking a password with a map, and loading the address. Each request is answered by its own
 * String callback.
 */
package com.calrino.factory.presenter.order;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.Map;

public interface OrderContract {
    interface OrderView extends BaseContract.View<OrderContract.Presenter> {
        void orderBuyMsg(String data);

        void chaeckPwdMag(String data);

        void orderAddress(String data);
    }

    interface Presenter extends BaseContract.Persenter {
        void orderBuy(Map<String, Object> map);

        void cheackPwd(Map<String, Object> map);
        void orderAddress();
    }
}
