/*
 * Pairs a presenter that runs a paged request with arbitrary key-value parameters with a view that
 * receives the response as JSON text.
 */
package com.calrino.factory.presenter.home;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.Map;

public interface IHomeBannerContract {
    interface View extends BaseContract.View<Presenter>{
        void netWorkBack(String json);
    }
    interface Presenter extends BaseContract.Persenter{
        void execute(Map<String, Object> params, int pageNo, int pageSize);
    }
}
