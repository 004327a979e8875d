/*
 * Sends list and confirm requests to MyShopGroupHelper with itself as the callback, and splits the
 * single onDataLoaded stream by the bean's type tag. Type 0 goes to pullList and type 1 to
 * confirmBack. Errors are passed to showError.
 */
package com.calrino.factory.presenter.shopgroup;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.shopgroup.MyShopGroupHelper;

import java.util.Map;

public class ConfirmGroupPresenter extends BasePresenter<ConfirmGroupContract.GroupView>
        implements ConfirmGroupContract.Presenter, DataSource.CallBack<StringDataBean> {
    public ConfirmGroupPresenter(ConfirmGroupContract.GroupView view) {
        super(view);
    }

    @Override
    public void pullList() {
        MyShopGroupHelper.pullNeedConfirm(this);
    }

    @Override
    public void confirm(Map<String, Object> map) {
        MyShopGroupHelper.confirmGroup(map, this);
    }

    @Override
    public void onDataLoaded(StringDataBean data) {
        ConfirmGroupContract.GroupView view = getView();
        // A missing view or a null bean drops the result without calling the view.
        if (view != null && data != null) {
            // Values other than 0 and 1 fall through and nothing is shown; the payload is cast to
            // String before delivery.
            if (data.getType() == 0) {
                view.pullList((String) data.getJaon());
            } else if (data.getType() == 1) {
                view.confirmBack((String) data.getJaon());
            }
        }
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        ConfirmGroupContract.GroupView view = getView();
        if (view != null) {
            view.showError(strRes);
        }
    }
}
