/*
 * Contract pairing a bill check view, which receives the raw string result, with a presenter that
 * starts the load.
 */
package com.calrino.factory.presenter.account;

import com.calrino.common.mvp.presenter.BaseContract;

public interface IBillCheckContract {
    interface  BillCheckView extends BaseContract.View<Presenter>{
        void onBillCheck(String msgder);
    }
    interface  Presenter extends BaseContract.Persenter{
        void getBillCheckData();

    }
}
