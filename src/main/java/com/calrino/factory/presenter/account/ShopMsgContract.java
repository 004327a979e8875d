/*
 * Contract for updating shop information. The presenter sends a map of changes, and the view gets
 * the server reply as a string.
 */
package com.calrino.factory.presenter.account;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.Map;

public interface ShopMsgContract {
    /**
     * 更新回调
     */
    interface ShopView extends BaseContract.View<Persenter>{
        void updateBack(String str);

    }

    /**
     * 发送修改请求
     */
    interface Persenter extends BaseContract.Persenter{
        void updateShop(Map<String, Object> data);
    }
}
