/*
 * Serves the checkout screen: buying and password checks go through StoreHomeHelper and the
 * address through MineDataHelper, all with this presenter as the one callback. onDataLoaded tells
 * the replies apart by the bean's type.
 */
package com.calrino.factory.presenter.order;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.mine.MineDataHelper;
import com.calrino.factory.net.shop.StoreHomeHelper;

import java.util.Map;

public class OrderPresener extends BasePresenter<OrderContract.OrderView>
        implements OrderContract.Presenter, DataSource.CallBack<StringDataBean> {
    public OrderPresener(OrderContract.OrderView view) {
        super(view);

    }

    @Override
    public void orderBuy(Map<String, Object> map) {
        // The map is handed on as it is, and its reply must carry type 2 to reach orderBuyMsg.
        StoreHomeHelper.storeBuy(map, this);
    }

    @Override
    public void cheackPwd(Map<String, Object> map) {
        // The password check reply must carry type 1 to reach chaeckPwdMag.
        StoreHomeHelper.orderChackPew(map, this);
    }

    @Override
    public void orderAddress() {
        MineDataHelper.pullAddress(this);
    }

    @Override
    public void onDataLoaded(StringDataBean dataBean) {
        OrderContract.OrderView view = getView();
        if (view != null) {
            // Type 1 goes to chaeckPwdMag, type 2 to orderBuyMsg and type 0 to orderAddress. Any
            // other type is dropped without reaching either the view or showError.
            if (dataBean.getType() == 1) {
                view.chaeckPwdMag((String) dataBean.getJaon());
            } else if (dataBean.getType() == 2) {
                view.orderBuyMsg((String) dataBean.getJaon());
            } else if (dataBean.getType() == 0) {
                view.orderAddress((String) dataBean.getJaon());
            }
        }
    }

    @Override
    public void onDataNotAvailable(int code) {
        OrderContract.OrderView view = getView();
        if (view != null) {
            view.showError(code);
        }
    }
}
