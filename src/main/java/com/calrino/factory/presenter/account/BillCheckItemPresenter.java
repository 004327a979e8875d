/*
 * Presenter for the bill check item screen. Both list requests go to BillCheckItemHelper with this
 * presenter as the shared callback. Replies are routed to the matching view method by the
 * StringDataBean type tag. Failures pass their int code to showError.
 */
package com.calrino.factory.presenter.account;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.account.BillCheckItemHelper;

import java.util.Map;

public class BillCheckItemPresenter extends BasePresenter<IBillCheckItemContract.BillCheckItemView>
implements  IBillCheckItemContract.Presenter, DataSource.CallBack<StringDataBean>{

    public BillCheckItemPresenter(IBillCheckItemContract.BillCheckItemView view) {
        super(view);
    }

    @Override
    public void getBillFhqList(Map<String, Object> data) {
        // The helper calls back into onDataLoaded or onDataNotAvailable below.
        BillCheckItemHelper.getBillFhqList(data,this);
    }

    @Override
    public void getBillMoneyList(Map<String, Object> data) {
        BillCheckItemHelper.getBillMoneyList(data,this);
    }

    @Override
    public void onDataLoaded(StringDataBean stringDataBean) {
        IBillCheckItemContract.BillCheckItemView view = getView();
        // A missing view means the screen is gone, so the result is discarded.
        if (view!=null){
            if (stringDataBean!=null){
                // Tag 0 goes to the fhq list and tag 1 to the money list. A null bean or any other
                // tag is ignored without a view call.
                if (stringDataBean.getType()==0){
                    view.billFhqListData((String) stringDataBean.getJaon());
                }else if (stringDataBean.getType()==1){
                    view.billMoneyListData((String) stringDataBean.getJaon());
                }
            }
        }
    }

    @Override
    public void onDataNotAvailable(int str) {
        IBillCheckItemContract.BillCheckItemView view = getView();
        if (view!=null){
            // The int is forwarded as-is, whether it is a tag-like 0 or 1 or an HTTP status.
            view.showError(str);
        }
    }
}
