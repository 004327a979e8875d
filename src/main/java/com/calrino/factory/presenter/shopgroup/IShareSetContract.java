package com.calrino.factory.presenter.shopgroup;

import com.calrino.common.mvp.presenter.BaseContract;

/**
 * Invite-code contract; the type is forwarded unchanged to the helper.
 */
public interface IShareSetContract {
    interface ShareSetView extends BaseContract.View<Persenter>{
        void inviteCodeData(String jaon);
    }
    interface Persenter extends BaseContract.Persenter{
        void getInviteCode(int type);
    }
}
