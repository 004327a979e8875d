/*
 * Presenter for the bill check screen. It starts the request through BillCheckHelper with itself
 * as the callback. It then forwards the raw string reply to onBillCheck, or the failure code to
 * showError, but only while a view is still attached.
 */
package com.calrino.factory.presenter.account;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.net.account.BillCheckHelper;

public class BillCheckPresenter extends BasePresenter<IBillCheckContract.BillCheckView>
        implements IBillCheckContract.Presenter,DataSource.CallBack<String>{

    public BillCheckPresenter(IBillCheckContract.BillCheckView view) {
        super(view);
    }

    @Override
    public void getBillCheckData() {
        BillCheckHelper.getBillCheckData(this);
    }

    @Override
    public void onDataLoaded(String stringDataBean) {
        IBillCheckContract.BillCheckView view = getView();
        // Null when the view has detached, in which case the reply is discarded.
        if (view!=null){
            view.onBillCheck(stringDataBean);
        }
    }

    @Override
    public void onDataNotAvailable(int str) {
        IBillCheckContract.BillCheckView view = getView();
        if (view!=null){
            view.showError(str);
        }
    }
}
