/*
 * Passes payment password checks and payment requests to PayHelper, registering itself as the
 * callback, then routes each reply to the view. Both requests share the single onDataLoaded entry,
 * so the reply's type tag, not the call that started it, picks the view method.
 */
package com.calrino.factory.presenter.pay;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.pay.PayHelper;

import java.util.Map;

public class PayPresenter extends BasePresenter<IPayContract.PayView> implements IPayContract.Persenter, DataSource.CallBack<StringDataBean> {

    public PayPresenter(IPayContract.PayView view) {
        super(view);
    }

    @Override
    public void checkPayPwd(String payPwd) {
        PayHelper.checkPayPwd(payPwd, this);
    }

    @Override
    public void doPay(Map<String, String> map) {
        PayHelper.doPay(map, this);
    }


    @Override
    public void onDataLoaded(StringDataBean d) {

        final IPayContract.PayView view = getView();
        // The view may already be gone when a reply arrives, and the reply is then dropped.
        if (view == null) {
            return;
        }

        if (d != null) {
            // Tag 0 goes to checkPayPwdBack and tag 1 to payResult; any other tag, or a null
            // reply, is ignored.
            if (d.getType() == 0) {
                view.checkPayPwdBack((String) d.getJaon());
            } else if (d.getType() == 1) {
                view.payResult((String) d.getJaon());
            }

        }
    }

    @Override
    public void onDataNotAvailable(int code) {
        final IPayContract.PayView view = getView();
        if (view == null) {
            return;
        }
        view.showError(code);
    }
}
