/*
 * Pairs a paged, type-filtered gold goods request with a view that receives the result as a JSON
 * string.
 */
package com.calrino.factory.presenter.home;

import com.calrino.common.mvp.presenter.BaseContract;

public interface IHomeVpGlodContract {
    interface View extends BaseContract.View<Presenter>{
        void goldlist(String json);
    }
    interface Presenter extends BaseContract.Persenter{
        void pullGoods(int pageNo, int pageSize, int typeid);
    }
}
