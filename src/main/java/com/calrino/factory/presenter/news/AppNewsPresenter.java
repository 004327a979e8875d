/*
 * Passes paging requests to AppNewsHelper with itself as the callback, then forwards the String
 * result to initNews or the error code to showError.
 */
package com.calrino.factory.presenter.news;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.news.AppNewsHelper;

public class AppNewsPresenter extends BasePresenter<AppNewsContract.ViewNews>
implements AppNewsContract.Presenter ,DataSource.CallBack<StringDataBean>{
    public AppNewsPresenter(AppNewsContract.ViewNews viewNews) {
        super(viewNews);
    }

    @Override
    public void pullAppNews(int page, int pageSize, int type) {
        // The page, pageSize and type values go through unchanged, and no range checks are made
        // here.
        AppNewsHelper.pullAppNews(page,pageSize,type,this);
    }

    @Override
    public void onDataLoaded(StringDataBean dataBean) {
        AppNewsContract.ViewNews view = getView();
        // getView can return null, and the result is then dropped.
        if(view!=null){
            view.initNews((String) dataBean.getJaon());
        }
    }

    @Override
    public void onDataNotAvailable(int code) {
        AppNewsContract.ViewNews view = getView();
        if(view!=null){
            view.showError(code);
        }
    }
}
