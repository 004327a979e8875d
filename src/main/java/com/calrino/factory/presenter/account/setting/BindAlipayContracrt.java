/*
 * Defines one request that binds an Alipay account given as a string, and one view callback that
 * gets the bind result as a string.
 */
package com.calrino.factory.presenter.account.setting;

import com.calrino.common.mvp.presenter.BaseContract;

public interface BindAlipayContracrt {

    interface Presneter extends BaseContract.Persenter{
        void bindAlipay(String alipay);
    }

    interface BindView extends BaseContract.View<Presneter>{
        void bindAlipay(String bindAlipay);
    }
}
