/*
 * Pulls a page of gold goods filtered by a type id through the home data helper, with this
 * presenter as callback. It passes the JSON result to the view's gold list, or the error resource
 * id to showError, and does both only while a view is attached.
 */
package com.calrino.factory.presenter.home;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.home.HomeDataHelper;

public class HomeVpGlodPresenter extends BasePresenter<IHomeVpGlodContract.View> implements IHomeVpGlodContract.Presenter, DataSource.CallBack<StringDataBean> {

    public HomeVpGlodPresenter(IHomeVpGlodContract.View view) {
        super(view);
    }

    @Override
    public void pullGoods(int pageNo, int pageSize, int typeid) {
        HomeDataHelper.glodGoods(pageNo,pageSize,typeid,this);
    }
    @Override
    public void onDataLoaded(StringDataBean data) {
        IHomeVpGlodContract.View view = getView();
        if (view != null) {
            view.goldlist((String) data.getJaon());
        }
    }


    @Override
    public void onDataNotAvailable(int strRes) {
        IHomeVpGlodContract.View view = getView();
        if (view != null) {
            view.showError(strRes);
        }
    }
}
