/*
 * Fetches order details through OrderNerHelper.orderDatilesInfo with itself as the callback, then
 * passes the parsed OrderInfo to initOrderInfo or the failure code to showError.
 */
package com.calrino.factory.presenter.order;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.data.bean.order.OrderInfo;
import com.calrino.factory.net.order.OrderNerHelper;

public class OrderInfoPresenter extends BasePresenter<OrderInfoContract.OrderView>
        implements OrderInfoContract.Presenter, DataSource.CallBack<StringDataBean> {
    public OrderInfoPresenter(OrderInfoContract.OrderView view) {
        super(view);
    }

    @Override
    public void orderInfo(int orderId, int type) {
        // The orderId and type values are passed to the helper unchanged.
        OrderNerHelper.orderDatilesInfo(orderId, type, this);
    }

    @Override
    public void onDataLoaded(StringDataBean dataBean) {
        OrderInfoContract.OrderView view = getView();
        if (view != null) {
            // The bean's type is not checked: the payload is cast straight to OrderInfo and throws
            // ClassCastException if it is anything else.
            view.initOrderInfo((OrderInfo) dataBean.getJaon());
        }
    }

    @Override
    public void onDataNotAvailable(int code) {
        OrderInfoContract.OrderView view = getView();
        if (view != null) {
            view.showError(code);
        }
    }
}
