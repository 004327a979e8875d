package com.calrino.factory.presenter.marketing;

import com.calrino.common.mvp.presenter.BaseContract;

/**
 * Contract for the red-packet detail screen, keyed by an int id.
 */
public interface IPackageDetailsContract {
    interface Persenter extends BaseContract.Persenter{
        void httpPackageDetails(int id);
    }
    interface View extends BaseContract.View<Persenter>{
        void pageDetailsSuccess(String s);
    }
}
