/*
 * Contract for the bill check item screen. The presenter loads the fhq or money list from a
 * parameter map, and the view receives each list as a raw string.
 */
package com.calrino.factory.presenter.account;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.Map;

public interface IBillCheckItemContract {
    interface  BillCheckItemView extends BaseContract.View<Presenter>{
        void billFhqListData(String msgder);
        void billMoneyListData(String msgder);
    }
    interface  Presenter extends BaseContract.Persenter{
        void getBillFhqList(Map<String, Object> data);
        void getBillMoneyList(Map<String, Object> data);

    }
}
