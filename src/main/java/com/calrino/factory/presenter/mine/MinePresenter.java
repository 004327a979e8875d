/*
 * Forwards profile requests to MineNetHelper with itself as the callback, and hands each String
 * result to the view.
 */
package com.calrino.factory.presenter.mine;

import android.util.Log;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.MineNetHelper;

public class MinePresenter extends BasePresenter<IMineContract.ImineView> implements IMineContract.Presenter,
        DataSource.CallBack<StringDataBean> {
    public MinePresenter(IMineContract.ImineView view) {
        super(view);
    }

    @Override
    public void exUserInfo() {
        MineNetHelper.exUserIfo(this);
    }

    @Override
    public void upHead(String path) {
        MineNetHelper.upHead(path,this);
    }

    @Override
    public void onDataLoaded(StringDataBean dataBean) {
        IMineContract.ImineView view = getView();
        // With no view the method returns before logging, so nothing is written to the log either.
        if(view==null)
            return;
        // Type 0 goes to userInfo, and every other type is treated as the upload reply.
        if (dataBean.getType() == 0) {
            view.userInfo((String) dataBean.getJaon());
        }else {
            view.upHeadBack((String) dataBean.getJaon());
        }
        // Logs the payload at error level under the tag USER, after the view has received it.
        Log.e("USER",(String) dataBean.getJaon());
    }

    @Override
    public void onDataNotAvailable(int code) {
        IMineContract.ImineView view = getView();
        if(view!=null){
            view.showError(code);
        }
    }
}
