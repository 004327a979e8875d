/*
 * Pairs paged newest-goods loading and liking a goods id with a view that receives each response
 * as raw JSON.
 */
package com.calrino.factory.presenter.home;

import com.calrino.common.mvp.presenter.BaseContract;

public interface IHomeNewFragment {
    interface HomeBarView extends BaseContract.View<Persenter>{
        void onDateLoid(String json);
        void onLikeBack(String json);
    }
    interface Persenter extends BaseContract.Persenter{
        void getNewestGoods(int pageNo, int pageSize, int typeID);
        void setLike(int id);
    }
}
