/*
 * Declares an empty view and presenter pair that add nothing to the BaseContract types they
 * extend.
 */
package com.calrino.factory.presenter.giftcard;

import com.calrino.common.mvp.presenter.BaseContract;

public interface IGiftCardPaySuccessContract {
    interface View extends BaseContract.View<Presenter>{

    }

    interface Presenter extends BaseContract.Persenter{

    }
}
