/*
 * Declares the view and presenter pair for checking whether a group exists and creating one from a
 * map of string fields.
 */
package com.calrino.factory.presenter.shopgroup;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.Map;

public interface GroupManagerContract {
    interface Presenter extends BaseContract.Persenter {
        void checkGroup();
        void createGroup(Map<String,String> map);
    }
    interface ViewGp extends BaseContract.View<Presenter>{
        void groupView(String json);
        void createView(String json);
    }
}
