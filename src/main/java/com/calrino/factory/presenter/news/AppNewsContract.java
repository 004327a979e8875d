/*
 * Pairs the news list view with a presenter that pulls one page of news by page number, page size
 * and type, returned as a String.
 */
package com.calrino.factory.presenter.news;

import com.calrino.common.mvp.presenter.BaseContract;

public interface AppNewsContract {
    interface ViewNews extends BaseContract.View<Presenter> {
        void initNews(String dataBean);
    }

    interface Presenter extends BaseContract.Persenter {
        void pullAppNews(int page, int pageSize, int type);
    }
}
