/*
 * Pairs the active order list view with a presenter that pulls one page by number and size, with
 * the result arriving as a String.
 */
package com.calrino.factory.presenter.order;

import com.calrino.common.mvp.presenter.BaseContract;

public interface ActiveOrderContract {
    interface OrderView extends BaseContract.View<Presenter> {
        void orderActive(String dataBean);
    }

    interface Presenter extends BaseContract.Persenter {
        void pullOrderActive(int page, int pageSize);
    }
}
