/*
 * Fetches group member data through GroupInfoMemberHelper and hands the returned string straight
 * to the view. Only one request type exists, so no type tag is needed. Failures are forwarded to
 * showError.
 */
package com.calrino.factory.presenter.shopgroup;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.net.shopgroup.GroupInfoMemberHelper;

public class GroupInfoMemberPresenter extends BasePresenter<IGroupInfoMemberContract.GroupInfoMemberView>
        implements IGroupInfoMemberContract.Persenter, DataSource.CallBack<String> {

    public GroupInfoMemberPresenter(IGroupInfoMemberContract.GroupInfoMemberView view) {
        super(view);
    }

    @Override
    public void getGroupInfoMember() {
        GroupInfoMemberHelper.getGroupInfoMember(this);
    }

    @Override
    public void onDataLoaded(String data) {
        IGroupInfoMemberContract.GroupInfoMemberView view = getView();
        // The string is passed on unchecked, so a null from the helper reaches groupInfoMemberData
        // as null.
        if (view != null) {
            view.groupInfoMemberData(data);
        }
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        IGroupInfoMemberContract.GroupInfoMemberView view = getView();
        if (view != null) {
            view.showError(strRes);
        }
    }
}
