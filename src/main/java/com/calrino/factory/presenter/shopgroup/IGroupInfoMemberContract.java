/*
 * Declares the view and presenter pair for loading group member information as a JSON string.
 */
package com.calrino.factory.presenter.shopgroup;

import com.calrino.common.mvp.presenter.BaseContract;

public interface IGroupInfoMemberContract {
    interface GroupInfoMemberView extends BaseContract.View<Persenter>{
        void groupInfoMemberData(String jaon);
    }
    interface Persenter extends BaseContract.Persenter{
        void getGroupInfoMember();
    }
}
