/*
 * Pairs a paged star goods request, which takes no filter, with a view that receives the result as
 * a JSON string.
 */
package com.calrino.factory.presenter.home;

import com.calrino.common.mvp.presenter.BaseContract;

public interface IHomeVpStarContract {
    interface View extends BaseContract.View<Presenter>{
        void starlist(String json);
    }
    interface Presenter extends BaseContract.Persenter{
        void pullGoods(int pageNo, int pageSize);
    }
}
