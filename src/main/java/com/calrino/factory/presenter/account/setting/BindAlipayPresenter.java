/*
 * Sends the account string to AccountDataHelper.bindAlipay with this presenter as the callback and
 * passes the reply text to the view's bindAlipay. It checks both the view and the data before
 * delivering, and it passes the failure value unchanged to showError.
 */
package com.calrino.factory.presenter.account.setting;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.account.AccountDataHelper;

public class BindAlipayPresenter extends BasePresenter<BindAlipayContracrt.BindView>
        implements BindAlipayContracrt.Presneter, DataSource.CallBack<StringDataBean> {
    public BindAlipayPresenter(BindAlipayContracrt.BindView bindView) {
        super(bindView);
    }

    @Override
    public void bindAlipay(String alipay) {
        AccountDataHelper.bindAlipay(alipay,this);
    }

    @Override
    public void onDataLoaded(StringDataBean data) {
        BindAlipayContracrt.BindView view = getView();
        // A null result is dropped without telling the view, so the screen gets neither a result
        // nor an error.
        if (view != null && data!=null) {
            view.bindAlipay((String) data.getJaon());
        }
    }

    @Override
    public void onDataNotAvailable(int errorStr) {
        BindAlipayContracrt.BindView view = getView();
        if (view != null) {
            view.showError(errorStr);
        }
    }
}
