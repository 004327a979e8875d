/*
 * Sends active order page requests to OrderNerHelper.pullActiveOrder with itself as the callback,
 * then forwards the String payload to orderActive or the failure code to showError.
 */
package com.calrino.factory.presenter.order;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.order.OrderNerHelper;

public class ActiveOrderPresenter extends BasePresenter<ActiveOrderContract.OrderView>
        implements ActiveOrderContract.Presenter, DataSource.CallBack<StringDataBean> {

    public ActiveOrderPresenter(ActiveOrderContract.OrderView view) {
        super(view);
    }

    @Override
    public void pullOrderActive(int page, int pageSize) {
        OrderNerHelper.pullActiveOrder(page,pageSize,this);
    }

    @Override
    public void onDataLoaded(StringDataBean dataBean) {
        ActiveOrderContract.OrderView view = getView();
        // There is no type check: every loaded bean is cast to String and passed on, so a payload
        // that is not a String throws ClassCastException.
        if(view!=null){
            view.orderActive((String) dataBean.getJaon());
        }
    }

    @Override
    public void onDataNotAvailable(int code) {
        ActiveOrderContract.OrderView view = getView();
        // Errors reach the view only while getView returns one.
        if(view!=null){
            view.showError(code);
        }
    }
}
