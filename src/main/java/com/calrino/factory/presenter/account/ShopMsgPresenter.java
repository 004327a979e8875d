/*
 * Presenter that sends shop updates through EnterpriseRzHelper.exPutDate with itself as the
 * callback. It passes tag-0 replies to updateBack and failure codes to showError, while a view is
 * attached.
 */
package com.calrino.factory.presenter.account;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.shop.EnterpriseRzHelper;

import java.util.Map;

public class ShopMsgPresenter extends BasePresenter<ShopMsgContract.ShopView> implements ShopMsgContract.Persenter,
        DataSource.CallBack<StringDataBean>{

    public ShopMsgPresenter(ShopMsgContract.ShopView view) {
        super(view);
    }

    @Override
    public void updateShop(Map<String, Object> data) {
        // The data map is passed through without changes. The reply comes back via onDataLoaded or
        // onDataNotAvailable.
        EnterpriseRzHelper.exPutDate(data,this);
    }

    @Override
    public void onDataLoaded(StringDataBean stringDataBean) {
        ShopMsgContract.ShopView view = getView();
        if (view!=null){
            // Only tag 0 reaches updateBack. Any other tag is ignored.
            if (stringDataBean.getType()==0){
                view.updateBack((String) stringDataBean.getJaon());
            }
        }
    }

    @Override
    public void onDataNotAvailable(int str) {
        ShopMsgContract.ShopView view = getView();
        if (view!=null){
            view.showError(str);
        }
    }
}
