/*
 * Declares the view and presenter pair for a goods screen: the presenter takes list and
 * status-update requests, and the view receives raw JSON strings back.
 */
package com.calrino.factory.presenter.shopcart;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.Map;

public interface CouponPayContract {
    interface CartView extends BaseContract.View<Presenter> {
        void storeGoodsList(String json);
        void goodsToFhq(String s);
    }
    interface Presenter extends BaseContract.Persenter {
        void pullMyGoods(Map<String, Object> map,int type,int size);
        void updataQffhq(int status,String json);
    }
}
