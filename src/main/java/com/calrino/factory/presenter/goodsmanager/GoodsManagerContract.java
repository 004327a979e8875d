/*
 * Pairs a presenter that requests one page of sold goods, with extra parameters, with a view that
 * receives the resulting list as raw JSON text.
 */
package com.calrino.factory.presenter.goodsmanager;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.Map;

public interface GoodsManagerContract {
    interface Presenter extends BaseContract.Persenter{
        void onSellGoods(Map<String, Object> params, int pageNo, int pageSize);
    }
    interface ManagerView extends BaseContract.View<Presenter>{
        void onSellGoodsList(String json);
    }
}
