/*
 * Forwards four store requests to StoreHomeHelper with itself as the callback, then routes each
 * reply string to the view method matching its type tag. Replies for all four requests arrive
 * through the one onDataLoaded, so the tag alone tells them apart.
 */
package com.calrino.factory.presenter.shop;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.shop.StoreHomeHelper;

import java.util.Map;

public class StoreHomePresenter extends BasePresenter<StoreHomeContract.View> implements StoreHomeContract.Presenter, DataSource.CallBack<StringDataBean> {
    public StoreHomePresenter(StoreHomeContract.View view) {
        super(view);
    }

    @Override
    public void storeInfo(Map<String, Object> parms, int pageNum, int pageSize) {
        StoreHomeHelper.storeInfo(parms, pageNum, pageSize, this);
    }

    @Override
    public void fallStore(int id) {
        StoreHomeHelper.fallStore(id, this);
    }

    @Override
    public void pullStoreActive(int id) {
        StoreHomeHelper.pullStoreActive(id, this);
    }


    @Override
    public void storeHeadInfo(int storeId) {
        StoreHomeHelper.storeHomeInfo(storeId, this);
    }

    @Override
    public void onDataLoaded(StringDataBean d) {
        final StoreHomeContract.View view = getView();
        if (view == null) {
            return;
        }

        // Tags 0, 1, 3 and 4 map to storeInfo, fallStore, storeActive and storeHeadInfo; tag 2 and
        // any other value are ignored.
        if (d.getType() == 0) {
            view.storeInfo((String) d.getJaon());
        } else if (d.getType() == 1) {
            view.fallStore((String)d.getJaon());
        } else if (d.getType() == 3) {
            view.storeActive((String)d.getJaon());
        } else if(d.getType() == 4){
            view.storeHeadInfo((String)d.getJaon());
        }
    }

    @Override
    public void onDataNotAvailable(int code) {

        final StoreHomeContract.View view = getView();

        if(view != null){
            // Failures carry only a code, so the view cannot tell which of the four requests
            // failed.
            view.showError(code);
        }
    }
}
