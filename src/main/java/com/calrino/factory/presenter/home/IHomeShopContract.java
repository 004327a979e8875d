/*
 * Defines the shop screen's four requests, with one view callback for each: categories, goods by
 * category, liking a goods id, and gold goods by type. Only categories arrive as a parsed object.
 */
package com.calrino.factory.presenter.home;

import com.calrino.common.mvp.presenter.BaseContract;
import com.calrino.factory.data.bean.shop.GoodsType;

public interface IHomeShopContract {
    interface IShopView extends BaseContract.View<Presnter>{
        void goodsType(GoodsType goodsType);
        void goodsList(String json);
        void onLikeBack(String json);
        void onGoldList(String json);
    }
    interface Presnter extends BaseContract.Persenter{
        void exGoodsTyoe();
        void goodsList(int pageNo, int pageSize, int typeId);
        void setLike(int goodId);
        void getGoldGoods(int pageNo, int pageSize, int typeId);
    }
}
