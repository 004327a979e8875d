/*
 * Drives the card-making screen, which sends four kinds of request through GiftCardHelper: make
 * card, bill check data, card types and the order password check. All four use this presenter as
 * their single callback. Because every result arrives through one onDataLoaded, the StringDataBean
 * type code decides which view method receives the String payload. An error from any of the
 * requests goes to showError in the same way.
 */
package com.calrino.factory.presenter.giftcard;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.giftcard.GiftCardHelper;

import java.util.HashMap;
import java.util.Map;

public class GiftCardMakePresenter extends BasePresenter<IGiftCardMakeContract.View>
        implements IGiftCardMakeContract.Presenter, DataSource.CallBack<StringDataBean> {
    public GiftCardMakePresenter(IGiftCardMakeContract.View view) {
        super(view);
    }

    @Override
    public void onDataLoaded(StringDataBean stringDataBean) {
        IGiftCardMakeContract.View view = getView();
        if (view != null && stringDataBean != null) {
            // Type codes map as follows: 3 goes to makeGIftCardSuccess, 0 to
            // getGiftCardTypeSuccess, 4 to onBillCheck and 5 to chaeckPwdMag. A bean with any
            // other code, for example 1, is ignored.
            if (stringDataBean.getType() == 3) {
                view.makeGIftCardSuccess((String) stringDataBean.getJaon());
            } else if (stringDataBean.getType() == 0) {
                view.getGiftCardTypeSuccess((String) stringDataBean.getJaon());
            } else if (stringDataBean.getType() == 4) {
                view.onBillCheck((String) stringDataBean.getJaon());
            } else if (stringDataBean.getType() == 5) {
                view.chaeckPwdMag((String) stringDataBean.getJaon());
            }

        }
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        IGiftCardMakeContract.View view = getView();
        if (view != null) {
            view.showError(strRes);
        }
    }

    @Override
    public void makeGiftCard(HashMap<String, String> map) {
        GiftCardHelper.makeGiftCard(map, this);
    }

    /**
     * 获取订单核对数据
     */
    @Override
    public void getBillCheckData() {
        GiftCardHelper.getBillCheckData(this);
    }

    @Override
    public void getGiftCardType() {
        GiftCardHelper.getGiftCardType(this);
    }

    @Override
    public void cheackPwd(Map<String, Object> map) {
        // Unlike makeGiftCard, this takes a Map with Object values and passes it unchanged to
        // orderChackPew.
        GiftCardHelper.orderChackPew(map, this);
    }
}
