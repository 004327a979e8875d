/*
 * Requests an invite code for a given type through ShareSetHelper and delivers the returned string
 * unchanged to the view. Load failures are passed to showError.
 */
package com.calrino.factory.presenter.shopgroup;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.net.shopgroup.ShareSetHelper;

public class ShareSetPresenter extends BasePresenter<IShareSetContract.ShareSetView>
        implements IShareSetContract.Persenter, DataSource.CallBack<String> {

    public ShareSetPresenter(IShareSetContract.ShareSetView view) {
        super(view);
    }

    @Override
    public void getInviteCode(int type) {
        // The type argument is passed through to the helper as is; this class neither checks nor
        // maps it.
        ShareSetHelper.getInviteCode(type,this);
    }

    @Override
    public void onDataLoaded(String data) {
        IShareSetContract.ShareSetView view = getView();
        if (view != null) {
            view.inviteCodeData(data);
        }
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        IShareSetContract.ShareSetView view = getView();
        if (view != null) {
            view.showError(strRes);
        }
    }
}
