/*
 * Requests the gift card list through GiftCardHelper.getGiftCardList, using this presenter as the
 * callback, and hands the String payload to View.loadGiftCardListSuccess. Failures are reported
 * through View.showError with a string resource id. start and destory are empty, so the presenter
 * keeps no state of its own between calls.
 */
package com.calrino.factory.presenter.giftcard;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.giftcard.GiftCardHelper;

import java.util.HashMap;

public class GiftCardListPresenter extends BasePresenter<IGiftCardListContract.View>
        implements IGiftCardListContract.Presenter, DataSource.CallBack<StringDataBean> {
    public GiftCardListPresenter(IGiftCardListContract.View view) {
        super(view);
    }

    @Override
    public void onDataLoaded(StringDataBean stringDataBean) {
        IGiftCardListContract.View view = getView();
        if (view != null && stringDataBean != null) {
            // Only a bean with type code 1 is shown. A bean with any other code, such as 0 or 2,
            // is dropped without notifying the view.
            if (stringDataBean.getType() == 1) {
                view.loadGiftCardListSuccess((String) stringDataBean.getJaon());
            }
        }
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        IGiftCardListContract.View view = getView();
        if (view != null) {
            view.showError(strRes);
        }
    }

    @Override
    public void getGiftCardList(HashMap<String, String> map) {
        GiftCardHelper.getGiftCardList(map, this);
    }

    @Override
    public void start() {

    }

    @Override
    public void destory() {

    }
}
