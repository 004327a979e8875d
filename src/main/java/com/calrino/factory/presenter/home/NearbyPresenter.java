/*
 * Sends a nearby-store request with two coordinates through the nearby helper, with this presenter
 * acting as callback. It passes the resulting JSON or the error resource to the attached view.
 */
package com.calrino.factory.presenter.home;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.home.HomeNearbyHelper;

public class NearbyPresenter extends BasePresenter<INearbyContract.View> implements INearbyContract.Presenter
        , DataSource.CallBack<StringDataBean> {

    public NearbyPresenter(INearbyContract.View view) {
        super(view);
    }

    @Override
    public void exNearBy(double lan, double lng) {
        HomeNearbyHelper.exGoodsList(lan,lng,this);
        // The coordinates are logged under the nearby tag after the request is handed off, to
        // trace what was sent.
        Factory.LogE("nearby","lan"+lan + " lng"+lng);
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        final INearbyContract.View view = getView();
        if (view != null) {
            view.showError(strRes);
        }
    }

    @Override
    public void onDataLoaded(StringDataBean data) {
        final INearbyContract.View view = getView();
        if (view != null) {
            view.nearByStore((String) data.getJaon());
        }
    }
}
