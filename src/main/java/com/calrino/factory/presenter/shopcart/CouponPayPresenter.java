/*
 * Forwards the view's goods requests to GoodsManagerDataHelper with itself as callback, then
 * routes each StringDataBean result to one of two view methods by its type tag. Failures reach the
 * view through showError with the string resource id supplied by the helper.
 */
package com.calrino.factory.presenter.shopcart;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.shop.GoodsManagerDataHelper;

import java.util.Map;

public class CouponPayPresenter extends BasePresenter<CouponPayContract.CartView>
        implements CouponPayContract.Presenter, DataSource.CallBack<StringDataBean> {
    public CouponPayPresenter(CouponPayContract.CartView view) {
        super(view);
    }

    @Override
    public void pullMyGoods(Map<String, Object> map,int type,int size) {
        // The helper reports both this fetch and the status update through the same onDataLoaded,
        // so the type tag it sets is the only way to tell the results apart.
        GoodsManagerDataHelper.onMySellGoods(map,type, size, this);
    }

    @Override
    public void updataQffhq(int status, String json) {
        GoodsManagerDataHelper.goodsToQuan(status, json, this);
    }

    @Override
    public void onDataLoaded(StringDataBean data) {
        CouponPayContract.CartView view = getView();
        // When getView returns null the result is discarded, so a response arriving after the view
        // is gone changes nothing.
        if (view!= null){
            // Type 0 carries the goods list and type 1 the update reply; any other type value is
            // ignored and the payload is cast to String.
            if (data.getType() == 0){
                view.storeGoodsList((String) data.getJaon());
            }else if (data.getType() == 1){
                view.goodsToFhq((String) data.getJaon());
            }
        }
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        CouponPayContract.CartView view = getView();
        if (view != null){
            view.showError(strRes);
        }
    }
}
