/*
 * Pairs the profile view with its presenter, for fetching user info and uploading a head image by
 * path, each answered with a String.
 */
package com.calrino.factory.presenter.mine;

import com.calrino.common.mvp.presenter.BaseContract;

public interface IMineContract {
    interface ImineView extends BaseContract.View<Presenter> {
        void userInfo(String res);

        void upHeadBack(String res);
    }

    interface Presenter extends BaseContract.Persenter {
        void exUserInfo();
        void upHead(String path);
    }

}
