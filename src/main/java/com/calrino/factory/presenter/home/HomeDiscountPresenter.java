/*
 * Asks the home data helper for one page of discounted items, with this presenter as callback. It
 * then hands the raw JSON to the view's list initialiser or forwards the error resource id, and
 * does nothing when the view has been detached.
 */
package com.calrino.factory.presenter.home;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.home.HomeDataHelper;

public class HomeDiscountPresenter extends BasePresenter<IHomeDiscountCountract.View>
        implements IHomeDiscountCountract.Presenter, DataSource.CallBack<StringDataBean> {

    public HomeDiscountPresenter(IHomeDiscountCountract.View view) {
        super(view);
    }

    @Override
    public void pullList(int pageNo, int pageSize) {
        HomeDataHelper.disDiscount(pageNo,pageSize,this);
    }


    @Override
    public void onDataLoaded(StringDataBean data) {
        IHomeDiscountCountract.View view = getView();
        if (view != null) {
            // The payload type is not checked, so every success goes to initList.
            view.initList((String) data.getJaon());
        }
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        IHomeDiscountCountract.View view = getView();
        if (view != null) {
            view.showError(strRes);
        }
    }
}
