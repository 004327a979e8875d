/*
 * Fetches one discount activity's details through OrderNerHelper, passing itself as the callback,
 * and delivers the typed bean or the error code to the view.
 */
package com.calrino.factory.presenter.discount;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.data.bean.discount.active.ActiveDicDetailInfo;
import com.calrino.factory.net.order.OrderNerHelper;

public class DisActiveDetailsPresenter extends BasePresenter<DisActiveDetailsContract.ActiveView>
        implements DisActiveDetailsContract.Presenter,DataSource.CallBack<StringDataBean>{

    public DisActiveDetailsPresenter(DisActiveDetailsContract.ActiveView view) {
        super(view);
    }

    @Override
    public void activeInfo(int id) {
        OrderNerHelper.disactiveInfo(id,this);
    }

    /**
     * The getJaon value must be an ActiveDicDetailInfo, since it is cast before initActive; when
     * getView returns null the result is dropped.
     */
    @Override
    public void onDataLoaded(StringDataBean data) {
        DisActiveDetailsContract.ActiveView view = getView();
        if(view != null){
            view.initActive((ActiveDicDetailInfo) data.getJaon());
        }
    }

    /**
     * Passes the error code through unchanged to the view's showError.
     */
    @Override
    public void onDataNotAvailable(int error) {
        DisActiveDetailsContract.ActiveView view = getView();
        if(view != null){
            view.showError(error);
        }
    }
}
