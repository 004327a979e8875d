/*
 * Fetches the available gift card types through GiftCardHelper.getGiftCardType, which takes no
 * parameters. A result with type code 0 is passed on to View.getGiftCardTypeSuccess as a String.
 * Errors go to showError once the view is confirmed to be attached. start and destory do nothing.
 */
package com.calrino.factory.presenter.giftcard;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.giftcard.GiftCardHelper;

public class GiftCardTypePresenter extends BasePresenter<IGiftCardTypeContract.View>
        implements IGiftCardTypeContract.Presenter, DataSource.CallBack<StringDataBean> {
    public GiftCardTypePresenter(IGiftCardTypeContract.View view) {
        super(view);
    }

    @Override
    public void onDataLoaded(StringDataBean stringDataBean) {
        IGiftCardTypeContract.View view = getView();
        if (view != null && stringDataBean != null) {
            // Code 0 is the same code that GiftCardMakePresenter routes to its own
            // getGiftCardTypeSuccess; beans with other codes are ignored.
            if (stringDataBean.getType() == 0) {
                view.getGiftCardTypeSuccess((String) stringDataBean.getJaon());
            }
        }

    }

    @Override
    public void onDataNotAvailable(int strRes) {
        IGiftCardTypeContract.View view = getView();
        if (view != null) {
            view.showError(strRes);
        }
    }

    @Override
    public void getGiftCardType() {
        GiftCardHelper.getGiftCardType(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void destory() {

    }
}
