/*
 * Forwards a purchase request from the info screen to GiftCardHelper.buyCard, passing this
 * presenter as the callback. The outcome is relayed to the view in one of two ways: on success the
 * String payload of the returned StringDataBean goes to View.onSuccess, and on failure the string
 * resource id goes to View.showError. Both callbacks first check that a view is still attached.
 */
package com.calrino.factory.presenter.giftcard;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.giftcard.GiftCardHelper;

import java.util.Map;

public class GiftCardInfoPresenter extends BasePresenter<IGiftCardInfoContract.View>
        implements IGiftCardInfoContract.Presenter, DataSource.CallBack<StringDataBean>{
    public GiftCardInfoPresenter(IGiftCardInfoContract.View view) {
        super(view);
    }

    @Override
    public void bug(Map<String, String> map) {
        GiftCardHelper.buyCard(map, this);
    }

    @Override
    public void onDataLoaded(StringDataBean stringDataBean) {
        IGiftCardInfoContract.View view = getView();
        // Unlike the other presenters in this package, no type code is checked here, so any
        // non-null bean reaches onSuccess. The value of getJaon is cast to String, which throws
        // ClassCastException if it holds any other type.
        if (view != null && stringDataBean != null) {
            view.onSuccess((String) stringDataBean.getJaon());
        }
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        IGiftCardInfoContract.View view = getView();
        if (view != null) {
            view.showError(strRes);
        }
    }
}
