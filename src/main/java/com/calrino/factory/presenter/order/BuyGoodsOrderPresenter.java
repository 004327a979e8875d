/*
 * Hands order list requests to OrderNerHelper.pullOrderBuy with itself as the callback, and passes
 * parsed OrderBuyGoodsInfo results to the view.
 */
package com.calrino.factory.presenter.order;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.data.bean.order.OrderBuyGoodsInfo;
import com.calrino.factory.net.order.OrderNerHelper;

import java.util.Map;

public class BuyGoodsOrderPresenter extends BasePresenter<BuyGoodsOrderContract.OrderView>
    implements BuyGoodsOrderContract.Presenter,DataSource.CallBack<StringDataBean>  {
    public BuyGoodsOrderPresenter(BuyGoodsOrderContract.OrderView view) {
        super(view);
    }

    @Override
    public void pullMyOrder(Map<String, Integer> parms, int status) {
        // The parameter map and status go through unchanged, so the caller has to fill the map
        // fully.
        OrderNerHelper.pullOrderBuy(parms,status,this);
    }

    @Override
    public void onDataLoaded(StringDataBean dataBean) {
        BuyGoodsOrderContract.OrderView view = getView();
        // Only type 0 reaches the view; a bean of any other type is dropped without a call to
        // showError. A type 0 payload must be an OrderBuyGoodsInfo, or the cast throws.
        if(view!=null&&dataBean.getType()==0){
           view.initOrderdata((OrderBuyGoodsInfo)dataBean.getJaon());
        }
    }

    @Override
    public void onDataNotAvailable(int code) {
        BuyGoodsOrderContract.OrderView view = getView();
        if(view!=null){
            view.showError(code);
        }
    }
}
