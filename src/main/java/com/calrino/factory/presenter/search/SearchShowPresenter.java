/*
 * Sends paged goods searches to SearchHelper and like requests to HomeDataHelper, using itself as
 * the callback for both. It then hands each reply to the view as a string, choosing the view
 * method by the reply's type tag.
 */
package com.calrino.factory.presenter.search;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.home.HomeDataHelper;
import com.calrino.factory.net.search.SearchHelper;

public class SearchShowPresenter extends BasePresenter<IsearchShowContract.SearchView> implements IsearchShowContract.Persenter, DataSource.CallBack<StringDataBean> {

    public SearchShowPresenter(IsearchShowContract.SearchView view) {
        super(view);
    }

    @Override
    public void searchNet(String content, int sortType, int pageNo, int pageSize) {
        // The helper takes page number and page size before the sort type, so the argument order
        // differs from this method's signature.
        SearchHelper.searchGoods(content, pageNo, pageSize, sortType, this);
    }

    @Override
    public void setLike(int gid) {
        HomeDataHelper.goodsLike(gid, this);
    }

    @Override
    public void onDataLoaded(StringDataBean d) {
        final IsearchShowContract.SearchView view = getView();
        if (view == null) {
            return;
        }
        // Only tag 1 counts as a like reply; every other tag, including 0, is treated as search
        // data.
        if (d.getType() == 1) {
            view.onLikeBack((String) d.getJaon());
        } else {
            view.dataBack((String) d.getJaon());

        }
    }

    @Override
    public void onDataNotAvailable(int code) {
        final IsearchShowContract.SearchView view = getView();
        if (view != null) {
            view.showError(code);
        }
    }
}
