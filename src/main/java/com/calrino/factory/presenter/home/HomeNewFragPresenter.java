/*
 * Issues two requests through the home data helper, both reporting back to this presenter: a page
 * of newest goods filtered by type, and a like on one goods id. Type 0 results go to the view as
 * newest-goods JSON and any other type as the like response. Failures show an error resource.
 */
package com.calrino.factory.presenter.home;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.home.HomeDataHelper;

public class HomeNewFragPresenter extends BasePresenter<IHomeNewFragment.HomeBarView> implements IHomeNewFragment.Persenter, DataSource.CallBack<StringDataBean> {

    public HomeNewFragPresenter(IHomeNewFragment.HomeBarView view) {
        super(view);
    }

    @Override
    public void getNewestGoods(int pageNo, int pageSize,int type) {
        HomeDataHelper.getNewestGoods(pageNo, pageSize,type,this);
    }

    @Override
    public void setLike(int id) {
        HomeDataHelper.goodsLike(id,this);
    }

    @Override
    public void onDataLoaded(StringDataBean data) {
        IHomeNewFragment.HomeBarView view = getView();
        if (view != null) {
            if (data.getType() == 0) {
                // toString is used rather than a cast, so any payload object is accepted and
                // passed on as text.
                view.onDateLoid(data.getJaon().toString());
            } else {
                view.onLikeBack(data.getJaon().toString());
            }
        }
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        IHomeNewFragment.HomeBarView view = getView();
        if (view != null) {
            view.showError(strRes);
        }
    }


}
