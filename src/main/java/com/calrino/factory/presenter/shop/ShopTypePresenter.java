/*
 * Pages goods of one type through HomeShopHelper and sends likes through HomeDataHelper, acting as
 * the callback for both and routing each reply to the view by its type tag.
 */
package com.calrino.factory.presenter.shop;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.home.HomeDataHelper;
import com.calrino.factory.net.home.HomeShopHelper;

public class ShopTypePresenter extends BasePresenter<IShopTypeContract.IShopView> implements IShopTypeContract.Presnter, DataSource.CallBack<StringDataBean> {

    public ShopTypePresenter(IShopTypeContract.IShopView view) {
        super(view);
    }

    @Override
    public void goodsList(int tid, int pageNum, int pageSize) {
        // The leading 1 is passed to the helper unchanged on every call; this presenter never
        // varies it.
        HomeShopHelper.exGoodsListType(1, tid, pageNum, pageSize, this);
    }

    @Override
    public void setLike(int gid) {
        HomeDataHelper.goodsLike(gid,this);
    }


    @Override
    public void onDataLoaded(StringDataBean d) {
        final IShopTypeContract.IShopView view = getView();
        if (view == null) {
            return;
        }
        // Tag 2 carries the goods list and tag 1 a like reply; other tags are dropped.
        if(d.getType() == 2){
            view.goodsList((String) d.getJaon());
        } else if(d.getType() == 1){
            view.onLikeBack((String) d.getJaon());
        }
    }

    @Override
    public void onDataNotAvailable(int code) {

    }
}
