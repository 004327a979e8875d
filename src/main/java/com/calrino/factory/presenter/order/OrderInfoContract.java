/*
 * Pairs the order detail view with a presenter that fetches one order by id and type and returns
 * it parsed as OrderInfo.
 */
package com.calrino.factory.presenter.order;

import com.calrino.common.mvp.presenter.BaseContract;
import com.calrino.factory.data.bean.order.OrderInfo;

public interface OrderInfoContract {
    interface OrderView extends BaseContract.View<Presenter> {
        void initOrderInfo(OrderInfo info);
    }

    interface Presenter extends BaseContract.Persenter {
        void orderInfo(int orderId, int type);
    }
}
