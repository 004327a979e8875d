/*
 * Pairs the follow list view with its presenter: the presenter takes user or store ids, and the
 * view gets raw String results, with one method for lists and one for removal.
 */
package com.calrino.factory.presenter.mine;

import com.calrino.common.mvp.presenter.BaseContract;

public interface IFollowMineContract {

    interface View extends BaseContract.View<Presenter> {

        void followDate(String result);

        void removeConcerns(String result);

    }

    interface Presenter extends BaseContract.Persenter {

        void pullFollow(int uid);

        void pullFans(int uid);

        void pullFriend(int uid);

        void pullCollect(int type, int stallsUserId);


        void removeConcerns(int storeId);

    }
}
