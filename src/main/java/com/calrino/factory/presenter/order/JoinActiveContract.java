/*
 * Pairs the joinable activity list view with a presenter that pulls one page by number and size,
 * answered with a parsed JoinActiveInfo.
 */
package com.calrino.factory.presenter.order;

import com.calrino.common.mvp.presenter.BaseContract;
import com.calrino.factory.data.bean.discount.JoinActiveInfo;

public interface JoinActiveContract {
    interface ActiveView extends BaseContract.View<Presenter> {
        void initActiveList(JoinActiveInfo activeInfo);
    }

    interface Presenter extends BaseContract.Persenter {
        void pullActive(int page, int pageSize);
    }
}
