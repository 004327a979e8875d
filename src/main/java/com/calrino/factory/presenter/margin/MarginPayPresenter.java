/*
 * Lets the pay view start a pay order or fetch pay details through MarginPayHelper. This presenter
 * is the callback for both calls, so the reply's type code decides which view method runs.
 * getPayDetail reuses MarginPayHelper.getMarginInfo, the same call MarginInfoPresenter makes.
 */
package com.calrino.factory.presenter.margin;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.margin.MarginPayHelper;

import java.util.Map;

public class MarginPayPresenter extends BasePresenter<IMarginPayContract.View> implements IMarginPayContract.Presenter, DataSource.CallBack<StringDataBean> {
    public MarginPayPresenter(IMarginPayContract.View view) {
        super(view);
    }

    @Override
    public void initPayData(Map<String,String> param) {
        MarginPayHelper.initPayOrder(param,this);
    }

    @Override
    public void getPayDetail() {
        MarginPayHelper.getMarginInfo(this);
    }

    @Override
    public void onDataLoaded(StringDataBean stringDataBean) {
        IMarginPayContract.View view=getView();
        // Type 0 goes to initPaySuccess and type 5 to getPayDetailSuccess. Other codes, a null
        // bean, or a detached view mean nothing is delivered.
        if(view!=null&&stringDataBean!=null){
            if (stringDataBean.getType() == 0) {
                view.initPaySuccess((String)stringDataBean.getJaon());
            }else if(stringDataBean.getType()==5){
                view.getPayDetailSuccess((String)stringDataBean.getJaon());
            }
        }
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        IMarginPayContract.View view= getView();
        if(view!=null){
            view.showError(strRes);
        }
    }
}
