/*
 * Drives a shop screen through four requests that share this presenter as callback: goods
 * categories, a page of goods for a category, liking a goods id, and a page of gold goods by type.
 * The result type picks the view method. Categories arrive already as a GoodsType object, while
 * the other three stay JSON strings.
 */
package com.calrino.factory.presenter.home;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.data.bean.shop.GoodsType;
import com.calrino.factory.net.home.HomeDataHelper;
import com.calrino.factory.net.home.HomeShopHelper;

public class HomeShopPresenter extends BasePresenter<IHomeShopContract.IShopView>
        implements IHomeShopContract.Presnter, DataSource.CallBack<StringDataBean> {

    public HomeShopPresenter(IHomeShopContract.IShopView view) {
        super(view);
    }

    @Override
    public void exGoodsTyoe() {
        HomeShopHelper.exGoodsType(this);
    }

    @Override
    public void goodsList(int pageNo, int pageSize, int goodsTypeID) {
        HomeShopHelper.exGoodsList(pageNo,pageSize,goodsTypeID,this);
    }

    @Override
    public void setLike(int goodId) {
        // Likes go through the home data helper rather than the shop helper used by the other
        // three requests.
        HomeDataHelper.goodsLike(goodId,this);
    }

    @Override
    public void getGoldGoods(int pageNo, int pageSize, int typeId) {
        HomeShopHelper.glodGoods(pageNo,pageSize,typeId,this);
    }


    @Override
    public void onDataLoaded(StringDataBean data) {
        IHomeShopContract.IShopView view = getView();
        if (view != null) {
            // type 0: goods types, 2: goods list, 1: like result, 3: gold goods
            if (data.getType() == 0){
                // Type 0 must carry a GoodsType instance, otherwise the cast fails.
                GoodsType goods = (GoodsType) data.getJaon();
                view.goodsType(goods);
            }else if (data.getType() == 2){
                view.goodsList((String) data.getJaon());
            }else if (data.getType() == 1){
                view.onLikeBack((String) data.getJaon());
            }else if (data.getType() == 3){
                view.onGoldList((String) data.getJaon());
            }

        }
    }
    @Override
    public void onDataNotAvailable(int strRes) {
        IHomeShopContract.IShopView view = getView();
        if (view != null) {
            view.showError(strRes);
        }
    }


}
