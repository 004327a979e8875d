/*
 * Sends three requests through MarginPayHelper and uses this presenter as the shared callback for
 * all of them. Every reply, whichever call started it, arrives in the same onDataLoaded, and only
 * the bean's type code tells the replies apart. Failures from any of the three go to the view's
 * showError.
 */
package com.calrino.factory.presenter.margin;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.margin.MarginPayHelper;

import java.util.HashMap;

public class MarginInfoPresenter extends BasePresenter<IMarginInfoContract.View> implements IMarginInfoContract.Presenter, DataSource.CallBack<StringDataBean> {
    public MarginInfoPresenter(IMarginInfoContract.View view) {
        super(view);
    }

    @Override
    public void onDataLoaded(StringDataBean stringDataBean) {
        IMarginInfoContract.View view= getView();
        // The routing is 5 to LoadMarginInfoSuccess, 1 to renewMarginSuccess and 2 to
        // applyMarginSuccess. Any other code, a null bean, or a reply after the view has detached
        // is ignored.
        if(view!=null&&stringDataBean!=null){
            if (stringDataBean.getType() == 5) {
                view.LoadMarginInfoSuccess((String)stringDataBean.getJaon());
            }else if(stringDataBean.getType()== 1){
                view.renewMarginSuccess((String)stringDataBean.getJaon());
            }else if(stringDataBean.getType()== 2){
                view.applyMarginSuccess((String)stringDataBean.getJaon());
            }
        }

    }

    @Override
    public void onDataNotAvailable(int strRes) {
        IMarginInfoContract.View view= getView();
        if(view!=null){
            view.showError(strRes);
        }
    }

    @Override
    public void loadMarginInfo() {
            // MarginPayPresenter.getPayDetail makes this same call and also routes type 5 replies.
            MarginPayHelper.getMarginInfo(this);
    }

    @Override
    public void renewMargin(HashMap<String,String> param) {
        MarginPayHelper.renewMargin(param,this);
    }

    @Override
    public void applyMargin(HashMap<String,String> param) {
        MarginPayHelper.applyMargin(param,this);
    }
}
