/*
 * Pairs a view receiving JSON goods lists and like replies with a presenter that pages goods by
 * type id and likes them.
 */
package com.calrino.factory.presenter.shop;

import com.calrino.common.mvp.presenter.BaseContract;

public interface IShopTypeContract {

    interface IShopView extends BaseContract.View<Presnter> {
        void goodsList(String json);
        void onLikeBack(String msg);
    }

    interface Presnter extends BaseContract.Persenter {
        void goodsList(int tid, int pageNum, int pageSize);

        void setLike(int gid);
    }

}
