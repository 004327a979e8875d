/*
 * Declares two discount operations, a check by id and a save from a parameter map, each answered
 * by its own view callback with response text.
 */
package com.calrino.factory.presenter.discount;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.Map;

public interface DiscountContract {
    interface Presenter extends BaseContract.Persenter{
        void checkDiscount(int id);

        void saveDiscount(Map<String, Object> params);
    }
    interface DiscountView extends BaseContract.View<Presenter>{
        void checkCall(String date);
        void saveCall(String date);
    }
}
