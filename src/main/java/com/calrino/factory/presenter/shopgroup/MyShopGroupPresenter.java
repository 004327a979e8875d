/*
 * Routes group lookup and creation requests to MyShopGroupHelper and passes itself as the
 * callback. Results are told apart by the bean's type tag: 0 calls groupBack and 1 calls
 * creatResult. Failures go to showError.
 */
package com.calrino.factory.presenter.shopgroup;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.shopgroup.MyShopGroupHelper;

import java.util.Map;

public class MyShopGroupPresenter extends BasePresenter<IMyShopGroupContract.MyShopGroupView>
        implements IMyShopGroupContract.Persenter, DataSource.CallBack<StringDataBean> {

    public MyShopGroupPresenter(IMyShopGroupContract.MyShopGroupView view) {
        super(view);
    }

    @Override
    public void getGroup() {
        MyShopGroupHelper.getGroup(this);
    }

    @Override
    public void creatGroup(Map<String, String> map) {
        MyShopGroupHelper.creatGroup(map,this);
    }


    @Override
    public void onDataLoaded(StringDataBean data) {
        IMyShopGroupContract.MyShopGroupView view = getView();
        // A null view or a null bean ends the call silently; no error is shown for a null bean.
        if (view != null && data != null) {
            // Payloads are cast to String, and any type other than 0 or 1 is dropped.
            if (data.getType() == 0) {
                view.groupBack((String) data.getJaon());
            } else if (data.getType() == 1) {
                view.creatResult((String) data.getJaon());
            }
        }
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        IMyShopGroupContract.MyShopGroupView view = getView();
        if (view != null) {
            view.showError(strRes);
        }
    }
}
