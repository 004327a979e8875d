/*
 * Loads the current account's gift card list from one of two GiftCardHelper endpoints, chosen by
 * Account.getUserType. A result with type code 2 is relayed to View.loadMineGiftCardListSuccess.
 * The same presenter is the callback for either endpoint, so the view method is the same whichever
 * list was fetched. Failures go to showError.
 */
package com.calrino.factory.presenter.giftcard;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.giftcard.GiftCardHelper;

import java.util.HashMap;

public class GiftCardMineMerchantsPresenter extends BasePresenter<IGiftCardMineMerchantsContract.View>
        implements IGiftCardMineMerchantsContract.Presenter, DataSource.CallBack<StringDataBean> {
    public GiftCardMineMerchantsPresenter(IGiftCardMineMerchantsContract.View view) {
        super(view);
    }

    @Override
    public void onDataLoaded(StringDataBean stringDataBean) {
        IGiftCardMineMerchantsContract.View view = getView();
        if (view != null && stringDataBean != null) {
            // Only type code 2 is delivered; beans with any other code are dropped.
            if (stringDataBean.getType() == 2) {
                view.loadMineGiftCardListSuccess((String) stringDataBean.getJaon());
            }
        }
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        IGiftCardMineMerchantsContract.View view = getView();
        if (view != null) {
            view.showError(strRes);
        }
    }

    @Override
    public void getMineGiftCardList(HashMap<String, String> map) {
        // User type 1 uses getGiftCardMerchantsList. Every other value, including 0 or any
        // unexpected code, falls through to getGiftCardMerchantsListSh.
        if (Account.getUserType() == 1) {
            GiftCardHelper.getGiftCardMerchantsList(map, this);
        } else {
            GiftCardHelper.getGiftCardMerchantsListSh(map, this);
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void destory() {

    }
}
