/*
 * Pairs a paged discount-list request with a view that initialises its list from the returned JSON
 * string.
 */
package com.calrino.factory.presenter.home;

import com.calrino.common.mvp.presenter.BaseContract;

public interface IHomeDiscountCountract {
    interface View extends BaseContract.View<Presenter>{
        void initList(String json);
    }
    interface Presenter extends BaseContract.Persenter{
        void pullList(int pageNo, int pageSize);
    }
}
