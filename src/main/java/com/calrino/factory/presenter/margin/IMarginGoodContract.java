/*
 * Declares an empty presenter and view pair that adds nothing beyond the base contract types.
 */
package com.calrino.factory.presenter.margin;

import com.calrino.common.mvp.presenter.BaseContract;

public interface IMarginGoodContract {
    interface Presenter extends BaseContract.Persenter{

    }
    interface View extends BaseContract.View<Presenter>{

    }
}
