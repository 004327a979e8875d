package com.calrino.factory.presenter.marketing;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.MineNetHelper;

public class MarketPresenter extends BasePresenter<    IMarketContract.View> implements IMarketContract.Persenter, DataSource.CallBack<StringDataBean> {
    public MarketPresenter(IMarketContract.View view) {
        super(view);
    }

    @Override
    public void onDataLoaded(StringDataBean stringDataBean) {
        IMarketContract.View view = getView();
        // Only a type 0 reply reaches userInfo, and every other type is ignored. The payload is
        // cast to String before it is handed on.
        if(view!=null&&stringDataBean.getType()==0){
            String s= (String) stringDataBean.getJaon();
            view.userInfo(s);
        }
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        IMarketContract.View view = getView();
        if(view!=null){
            view.showError(strRes);
        }
    }

    @Override
    public void httpMineInfo() {
        MineNetHelper.exUserIfo(this);
    }
}
