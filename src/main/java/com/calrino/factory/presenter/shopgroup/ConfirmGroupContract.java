/*
 * Declares the view and presenter pair for confirming group entries: the presenter fetches pending
 * items or submits a confirmation, and the view gets JSON replies.
 */
package com.calrino.factory.presenter.shopgroup;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.Map;

public interface ConfirmGroupContract {
    interface GroupView extends BaseContract.View<Presenter> {
        void pullList(String jaon);
        void confirmBack(String jaon);
    }
    interface Presenter extends BaseContract.Persenter {
        void pullList();
        void confirm(Map<String,Object> map);
    }
}
