/*
 * Pairs the bought goods order view with its presenter. Requests take a map of integer parameters
 * plus a status, and results arrive already parsed as OrderBuyGoodsInfo.
 */
package com.calrino.factory.presenter.order;

import com.calrino.common.mvp.presenter.BaseContract;
import com.calrino.factory.data.bean.order.OrderBuyGoodsInfo;

import java.util.Map;

public interface BuyGoodsOrderContract {
    interface OrderView extends BaseContract.View<Presenter> {
        void initOrderdata(OrderBuyGoodsInfo infos);
    }

    interface Presenter extends BaseContract.Persenter {
        void pullMyOrder(Map<String, Integer> parms, int status);
    }
}
