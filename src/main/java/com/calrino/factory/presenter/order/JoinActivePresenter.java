/*
 * Sends paged activity requests to OrderNerHelper.joinActiveList with itself as the callback, then
 * hands the parsed JoinActiveInfo to initActiveList or the failure code to showError.
 */
package com.calrino.factory.presenter.order;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.data.bean.discount.JoinActiveInfo;
import com.calrino.factory.net.order.OrderNerHelper;

public class JoinActivePresenter extends BasePresenter<JoinActiveContract.ActiveView>
        implements JoinActiveContract.Presenter, DataSource.CallBack<StringDataBean> {
    public JoinActivePresenter(JoinActiveContract.ActiveView view) {
        super(view);
    }

    @Override
    public void pullActive(int page, int pageSize) {
        OrderNerHelper.joinActiveList(page,pageSize,this);
    }

    @Override
    public void onDataLoaded(StringDataBean dataBean) {
        JoinActiveContract.ActiveView view = getView();
        // Every loaded bean is cast without checking its type, so the payload must be a
        // JoinActiveInfo, and any other type throws ClassCastException.
        if(view!=null){
            view.initActiveList((JoinActiveInfo) dataBean.getJaon());
        }
    }

    @Override
    public void onDataNotAvailable(int code) {
        // When getView returns null the error code is dropped.
        JoinActiveContract.ActiveView view = getView();
        if(view!=null){
            view.showError(code);
        }
    }
}
