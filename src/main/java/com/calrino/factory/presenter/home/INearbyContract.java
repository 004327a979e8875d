/*
 * Pairs a nearby-store request taking two double coordinates with a view that receives the stores
 * as JSON text.
 */
package com.calrino.factory.presenter.home;

import com.calrino.common.mvp.presenter.BaseContract;

public interface INearbyContract {
    interface View extends BaseContract.View<Presenter>{
        void nearByStore(String json);
    }
    interface Presenter extends BaseContract.Persenter{
        void exNearBy(double lan, double lng);
    }
}
