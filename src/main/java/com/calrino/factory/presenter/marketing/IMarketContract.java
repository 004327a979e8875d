/*
 * Fetches user info through MineNetHelper.exUserIfo, with this presenter as the callback, and
 * passes the string result to the view.
 */
package com.calrino.factory.presenter.marketing;

import com.calrino.common.mvp.presenter.BaseContract;

public interface IMarketContract {
    interface Persenter extends BaseContract.Persenter{
        void httpMineInfo();
    }
    interface View extends BaseContract.View<Persenter>{
        void userInfo(String info);
    }
}
