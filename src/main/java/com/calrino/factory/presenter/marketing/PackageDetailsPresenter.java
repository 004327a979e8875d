/*
 * Requests details for an int id from RedPacketHelper. The request uses its own anonymous String
 * callback, so the reply never passes through this presenter's StringDataBean methods. On success,
 * the view attached at reply time, if any, gets the raw string. A failure code from this request
 * is written to the log under the tag xxxx and is not sent to the view.
 */
package com.calrino.factory.presenter.marketing;

import android.util.Log;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.marketing.RedPacketHelper;

public class PackageDetailsPresenter extends BasePresenter<IPackageDetailsContract.View> implements IPackageDetailsContract.Persenter, DataSource.CallBack<StringDataBean> {
    public PackageDetailsPresenter(IPackageDetailsContract.View view) {
        super(view);
    }

    @Override
    public void onDataLoaded(StringDataBean stringDataBean) {
        IPackageDetailsContract.View view = getView();
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        // This branch is reached only through the presenter-level callback; httpPackageDetails
        // gives the helper its own callback, whose failure branch is the one below.
        IPackageDetailsContract.View view = getView();
        if(view!=null){
            view.showError(strRes);
        }
    }

    @Override
    public void httpPackageDetails(int id) {
        IPackageDetailsContract.View view = getView();
        // The view is looked up again when the reply arrives.
        RedPacketHelper.redPacketDetails(id, new DataSource.CallBack<String>() {
            @Override
            public void onDataNotAvailable(int strRes) {
                // The status code is turned into a string by concatenating it with an empty
                // string, so a code of 5 is logged as "5".
                Log.i("xxxx",""+strRes);
            }

            @Override
            public void onDataLoaded(String stringDataBean) {
                IPackageDetailsContract.View current = getView();
                if (current != null) {
                    current.pageDetailsSuccess(stringDataBean);
                }
            }
        });
    }
}
