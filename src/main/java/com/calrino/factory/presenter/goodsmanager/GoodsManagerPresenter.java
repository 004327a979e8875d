/*
 * Forwards sold-goods page requests to the network helper and receives the results itself as the
 * helper's callback. A type-0 payload reaches the view's list callback as a JSON string, and a
 * failure becomes an error message resource. Both are skipped when no view is attached.
 */
package com.calrino.factory.presenter.goodsmanager;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.shop.GoodsManagerDataHelper;

import java.util.Map;

public class GoodsManagerPresenter extends BasePresenter<GoodsManagerContract.ManagerView>
        implements GoodsManagerContract.Presenter, DataSource.CallBack<StringDataBean> {

    public GoodsManagerPresenter(GoodsManagerContract.ManagerView view) {
        super(view);
    }

    @Override
    public void onSellGoods(Map<String, Object> params, int pageNo, int pageSize) {
        GoodsManagerDataHelper.onMySellGoods(params,pageNo,pageSize,this);
    }

    @Override
    public void onDataLoaded(StringDataBean data) {
        final GoodsManagerContract.ManagerView view = getView();
        if (view == null)
            return;
        // Only type 0 is handled; any other type reaches no view method. The payload must be a
        // String for the cast to succeed.
        if (data.getType()==0){
            view.onSellGoodsList((String) data.getJaon());
        }
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        if (getView() != null){
            getView().showError(strRes);
        }
    }
}
