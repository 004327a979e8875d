/*
 * Connects the apply view to MarginPayHelper. Both request methods pass their parameter map and
 * this presenter as the callback, so every reply comes back through onDataLoaded or
 * onDataNotAvailable. The type code in a reply picks which view method receives the payload.
 */
package com.calrino.factory.presenter.margin;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.margin.MarginPayHelper;

import java.util.HashMap;

public class MarginApplyPresenter extends BasePresenter<IMarginApplyContract.View> implements IMarginApplyContract.Presenter, DataSource.CallBack<StringDataBean> {
    public MarginApplyPresenter(IMarginApplyContract.View view) {
        super(view);
    }

    @Override
    public void onDataLoaded(StringDataBean stringDataBean) {
        IMarginApplyContract.View view= getView();
        // Nothing is delivered after the view has detached or when the bean is null. A bean whose
        // type is neither 3 nor 4 is dropped without notice; for example, type 5 reaches no view
        // method. The getJaon value is cast to String, so any other object would throw
        // ClassCastException.
        if(view!=null&&stringDataBean!=null){
            if (stringDataBean.getType() == 3) {
                view.loadApplyMarginInfoSuccess((String)stringDataBean.getJaon());
            }else if(stringDataBean.getType()== 4){
                view.cannelApplyMarginSuccess((String)stringDataBean.getJaon());
            }
        }
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        IMarginApplyContract.View view= getView();
        if(view!=null){
            view.showError(strRes);
        }

    }

    @Override
    public void initApplyMarginInfo(HashMap<String,String> param) {
        MarginPayHelper.applyMarginInfo(param,this);
    }

    @Override
    public void cannelApplyMargin(HashMap<String,String> param) {
        MarginPayHelper.cannelApplyMargin(param,this);
    }
}
