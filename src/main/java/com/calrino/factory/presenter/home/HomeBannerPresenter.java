/*
 * Requests a page of goods through the banner helper, passing itself as the callback. It relays
 * the returned payload to the view as a JSON string, or the failure as an error resource, and
 * skips both when no view is attached.
 */
package com.calrino.factory.presenter.home;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.home.HomeBannerHelper;

import java.util.Map;

public class HomeBannerPresenter extends BasePresenter<IHomeBannerContract.View>
        implements IHomeBannerContract.Presenter, DataSource.CallBack<StringDataBean> {

    public HomeBannerPresenter(IHomeBannerContract.View view) {
        super(view);
    }

    @Override
    public void execute(Map<String, Object> params, int pageNo, int pageSize){
        HomeBannerHelper.getNewestGoods(params, pageNo, pageSize, this);
    }

    @Override
    public void onDataLoaded(StringDataBean data) {
        IHomeBannerContract.View view = getView();
        if (view != null) {
            // Every payload type goes to netWorkBack, and nothing is parsed here, so the view must
            // interpret the JSON itself.
            view.netWorkBack((String) data.getJaon());
        }
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        IHomeBannerContract.View view = getView();
        if (view != null) {
            view.showError(strRes);
        }
    }
}
