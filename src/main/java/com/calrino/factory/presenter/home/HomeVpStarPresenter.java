/*
 * Pulls a page of star goods through the home data helper, with this presenter as callback. Every
 * successful payload goes to the view's star list as a JSON string and every failure to showError,
 * and both are skipped once the view is gone.
 */
package com.calrino.factory.presenter.home;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.home.HomeDataHelper;

public class HomeVpStarPresenter extends BasePresenter<IHomeVpStarContract.View>
        implements IHomeVpStarContract.Presenter, DataSource.CallBack<StringDataBean> {

    public HomeVpStarPresenter(IHomeVpStarContract.View view) {
        super(view);
    }

    @Override
    public void pullGoods(int pageNo, int pageSize) {
        HomeDataHelper.starGoods(pageNo,pageSize,this);
    }

    @Override
    public void onDataLoaded(StringDataBean data) {
        IHomeVpStarContract.View view = getView();
        if (view != null) {
            view.starlist((String) data.getJaon());
        }
    }


    @Override
    public void onDataNotAvailable(int strRes) {
        IHomeVpStarContract.View view = getView();
        if (view != null) {
            view.showError(strRes);
        }
    }
}
