/*
 * Declares the view and presenter pair for fetching the user's group and creating a group from a
 * map of string fields.
 */
package com.calrino.factory.presenter.shopgroup;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.Map;

public interface IMyShopGroupContract {
    interface MyShopGroupView extends BaseContract.View<Persenter>{
        void groupBack(String json);
        void creatResult(String result);
    }
    interface Persenter extends BaseContract.Persenter{
        void getGroup();
        void creatGroup(Map<String,String> map);
    }
}
