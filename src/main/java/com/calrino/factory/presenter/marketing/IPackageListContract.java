package com.calrino.factory.presenter.marketing;

import com.calrino.common.mvp.presenter.BaseContract;

/**
 * Contract for the red-packet list screen, keyed by an int id.
 */
public interface IPackageListContract {
    interface Persenter extends BaseContract.Persenter{
        void httpPackageList(int id);
    }
    interface View extends BaseContract.View<Persenter>{
        void pageListSuccess(String s);
    }
}
