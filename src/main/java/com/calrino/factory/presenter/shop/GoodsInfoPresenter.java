/*
 * Loads one goods item's details, a follow request and paged comments through SearchHelper, and
 * routes the replies to the goods view by type tag. Detail replies carry a GoodsInfo object while
 * follow and comment replies carry strings, so the cast depends on the tag.
 */
package com.calrino.factory.presenter.shop;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.data.bean.shop.GoodsInfo;
import com.calrino.factory.net.search.SearchHelper;

public class GoodsInfoPresenter extends BasePresenter<IGoodsInfoContract.View> implements
        IGoodsInfoContract.Presenter, DataSource.CallBack<StringDataBean> {

    public GoodsInfoPresenter(IGoodsInfoContract.View view) {
        super(view);
    }

    @Override
    public void getGoodsInfo(int goodsId) {
        SearchHelper.goodsInfo(goodsId, this);
    }

    @Override
    public void pullFollowGoods(int gid) {
        SearchHelper.goodsFollow(gid, this);
    }

    @Override
    public void pullComment(int gid, int pageNum, int pageSize) {

        SearchHelper.pullCommentList(gid, pageNum, pageSize, this);

    }

    @Override
    public void onDataLoaded(StringDataBean d) {
        final IGoodsInfoContract.View view = getView();

        if (view != null) {
            // Tag 0 is cast to GoodsInfo and tags 2 and 3 to String; other tags reach no view
            // method.
            if (d.getType() == 0) {
                view.initData((GoodsInfo) d.getJaon());
            } else if (d.getType() == 2) {
                view.initFollow((String) d.getJaon());
            } else if (d.getType() == 3) {
                view.initComment((String) d.getJaon());
            }
        }

        // This log runs whether or not a view is attached, printing the payload through its
        // toString.
        Factory.LogE("SSSSS", d.getJaon().toString());

    }

    @Override
    public void onDataNotAvailable(int code) {

        final IGoodsInfoContract.View view = getView();

        if (view != null) {
            view.showError(0);
        }
    }
}
