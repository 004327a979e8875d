/*
 * Requests a package list for an int id from RedPacketHelper and hands the raw string reply to the
 * list view. The request passes an anonymous String callback instead of this presenter, so the
 * StringDataBean methods are not on this path. A failure code from this request goes only to the
 * log under the tag xxxx, and nothing reaches the view.
 */
package com.calrino.factory.presenter.marketing;

import android.util.Log;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.marketing.RedPacketHelper;

public class PackageListPresenter extends BasePresenter<IPackageListContract.View> implements IPackageListContract.Persenter, DataSource.CallBack<StringDataBean> {
    public PackageListPresenter(IPackageListContract.View view) {
        super(view);
    }

    @Override
    public void onDataLoaded(StringDataBean stringDataBean) {
        IPackageListContract.View view = getView();
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        // The anonymous callback in httpPackageList does not route here; this error path belongs
        // to the presenter's own callback role.
        IPackageListContract.View view = getView();
        if(view!=null){
            view.showError(strRes);
        }
    }

    @Override
    public void httpPackageList(int id) {
        IPackageListContract.View view = getView();
        // The view is looked up again when the reply arrives, so the reply goes only to a view
        // that is still attached.
        RedPacketHelper.redPacketList(id, new DataSource.CallBack<String>() {
            @Override
            public void onDataNotAvailable(int strRes) {
                // The status code is concatenated with an empty string for logging, so the view
                // sees no error from this request.
                Log.i("xxxx",""+strRes);
            }

            @Override
            public void onDataLoaded(String stringDataBean) {
                IPackageListContract.View current = getView();
                if (current != null) {
                    current.pageListSuccess(stringDataBean);
                }
            }
        });
    }
}
