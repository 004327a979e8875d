/*
 * Pairs a search results view, which takes raw JSON pages and like replies, with a presenter that
 * runs paged searches and likes goods by id.
 */
package com.calrino.factory.presenter.search;

import com.calrino.common.mvp.presenter.BaseContract;

public interface IsearchShowContract {

    interface SearchView extends BaseContract.View<Persenter> {
        void dataBack(String json);

        void onLikeBack(String msg);
    }

    interface Persenter extends BaseContract.Persenter {
        void searchNet(String content, int sortType, int pageNo, int pageSize);

        void setLike(int gid);
    }

}
