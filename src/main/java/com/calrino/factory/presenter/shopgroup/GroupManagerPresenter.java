/*
 * Uses MyShopGroupHelper both to look up the group and to create one, with itself as the callback
 * for both. Each StringDataBean is routed by its type tag: 0 to groupView, 1 to createView. A null
 * bean is treated as a failure.
 */
package com.calrino.factory.presenter.shopgroup;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.shopgroup.MyShopGroupHelper;

import java.util.Map;

public class GroupManagerPresenter extends BasePresenter<GroupManagerContract.ViewGp>
        implements GroupManagerContract.Presenter, DataSource.CallBack<StringDataBean> {

    public GroupManagerPresenter(GroupManagerContract.ViewGp gp) {
        super(gp);
    }

    @Override
    public void checkGroup() {
        MyShopGroupHelper.getGroup(this);
    }

    @Override
    public void createGroup(Map<String, String> map) {
        MyShopGroupHelper.creatGroup(map,this);
    }

    @Override
    public void onDataLoaded(StringDataBean data) {
        GroupManagerContract.ViewGp view = getView();
        if (view != null){
            // Unlike onDataNotAvailable, a null bean here still reaches the view, as showError
            // with the fixed code 0 rather than a helper-supplied resource id.
            if (data != null){
                // Type values other than 0 and 1 are ignored without any view call.
                if (data.getType() == 0){
                    view.groupView((String) data.getJaon());
                }else if (data.getType() ==1){
                    view.createView((String) data.getJaon());
                }
            }else {
                view.showError(0);
            }
        }
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        GroupManagerContract.ViewGp view = getView();
        if (view != null){
            view.showError(strRes);
        }
    }
}
