/*
 * Connects the follow, fans, friend and collect screen to its data helpers: each request method
 * passes this presenter as the callback, and the result comes back through onDataLoaded or
 * onDataNotAvailable. Because every request shares that one callback, onDataLoaded picks the view
 * method from the bean's type.
 */
package com.calrino.factory.presenter.mine;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.mine.MineDataHelper;
import com.calrino.factory.net.shop.StoreHomeHelper;

public class FollowMinePresenter extends BasePresenter<IFollowMineContract.View>
        implements IFollowMineContract.Presenter,
        DataSource.CallBack<StringDataBean>{

    public FollowMinePresenter(IFollowMineContract.View view) {
        super(view);
    }

    @Override
    public void onDataLoaded(StringDataBean dataBean) {
        IFollowMineContract.View view = getView();
        if (view != null) {
            // Type 1 goes to removeConcerns and any other type, including 0, goes to followDate,
            // so a new kind of result needs its own branch here.
            if (dataBean.getType() == 1) {
                // The payload must be a String, or the cast throws ClassCastException.
                view.removeConcerns((String) dataBean.getJaon());
            } else {
                view.followDate((String) dataBean.getJaon());
            }
        }
    }


    @Override
    public void onDataNotAvailable(int code) {
        IFollowMineContract.View view = getView();
        if (view != null) {
            view.showError(code);
        }
    }

    @Override
    public void pullFollow(int uid) {
        MineDataHelper.myFollow(uid,this);
    }

    @Override
    public void pullFans(int uid) {
        MineDataHelper.myFans(uid,this);
    }
    @Override
    public void pullFriend(int uid) {
        MineDataHelper.myFriend(uid,this);
    }

    @Override
    public void removeConcerns(int storeId) {
        // Removal goes through StoreHomeHelper.fallStore with the store id, and its reply must
        // carry type 1 to reach removeConcerns on the view.
        StoreHomeHelper.fallStore(storeId,this);
    }

    @Override
    public void pullCollect(int type, int sellerId) {
        MineDataHelper.pullCollect(type,sellerId,this);
    }
}
