/*
 * Forwards a goods-list request to HomeShopHelper with itself as the callback, then hands the
 * returned bean's text to the view, or an error type on failure.
 */
package com.calrino.factory.presenter.common;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.home.HomeShopHelper;

import java.util.Map;

public class ICGFragmentPresenter extends BasePresenter<ICGFragmentContract.ICGView>
        implements ICGFragmentContract.Presenter,DataSource.CallBack<StringDataBean> {

    public ICGFragmentPresenter(ICGFragmentContract.ICGView view) {
        super(view);
    }

    @Override
    public void getGoods(Map<String, String> params) {
        HomeShopHelper.getCommonGoodsList(params,this);
    }

    /**
     * Skips both a missing view and a null bean; the getJaon value must be a String, since it is
     * cast before onGoldList.
     */
    @Override
    public void onDataLoaded(StringDataBean data) {
        ICGFragmentContract.ICGView view = getView();
        if(view != null){
            if(data!=null){
                view.onGoldList((String)data.getJaon());
            }
        }
    }

    /**
     * Always reports type 0 to onError; the incoming error code is not passed on.
     */
    @Override
    public void onDataNotAvailable(int error) {
        ICGFragmentContract.ICGView view = getView();
        if(view != null){
            view.onError(0);
        }
    }
}
