/*
 * Requests one page of discounts by page number, page size and state, and returns the list to the
 * view as text.
 */
package com.calrino.factory.presenter.discount;

import com.calrino.common.mvp.presenter.BaseContract;

public interface DiscountListContract {
    interface Presenter extends BaseContract.Persenter{
       void pullDiscount(int page,int size,int state);
    }
    interface DisView extends BaseContract.View<Presenter>{
       void pullDiscountList(String date);
    }
}
