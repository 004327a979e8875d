/*
 * Handles delete, send and put actions on a gift card. Each action is forwarded with its parameter
 * map to GiftCardHelper, using this presenter as the callback. All three replies come back through
 * onDataLoaded, where the bean's type code selects the matching view method. A reply is therefore
 * routed by its code, not by the action that started it. Failures from any action go to showError.
 */
package com.calrino.factory.presenter.giftcard;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.giftcard.GiftCardHelper;

import java.util.HashMap;

public class GiftCardUsePresenter extends BasePresenter<IGiftCardUseContract.View>
        implements IGiftCardUseContract.Presenter, DataSource.CallBack<StringDataBean> {
    public GiftCardUsePresenter(IGiftCardUseContract.View view) {
        super(view);
    }

    @Override
    public void onDataLoaded(StringDataBean stringDataBean) {
        IGiftCardUseContract.View view = getView();
        if (view != null && stringDataBean != null) {
            // Code 6 maps to deleteCardSuccess, 7 to putCardSuccess and 8 to sendCardSuccess; a
            // bean with any other code is ignored.
            if (stringDataBean.getType() == 6) {
                view.deleteCardSuccess((String) stringDataBean.getJaon());
            } else if (stringDataBean.getType() == 7) {
                view.putCardSuccess((String) stringDataBean.getJaon());
            } else if (stringDataBean.getType() == 8) {
                view.sendCardSuccess((String) stringDataBean.getJaon());
            }
        }
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        IGiftCardUseContract.View view = getView();
        if (view != null) {
            view.showError(strRes);
        }
    }

    @Override
    public void deleteCard(HashMap<String, String> map) {
        // For user type 1, deletion calls deleteCard; every other user type calls deleteCardGold.
        // Send and put have no such branch and always use a single endpoint.
        if (Account.getUserType() == 1) {
            GiftCardHelper.deleteCard(map, this);
        } else {
            GiftCardHelper.deleteCardGold(map, this);
        }

    }

    @Override
    public void sendCard(HashMap<String, String> map) {
        GiftCardHelper.sendCard(map, this);
    }

    @Override
    public void putCard(HashMap<String, String> map) {
        GiftCardHelper.putCard(map, this);
    }
}
