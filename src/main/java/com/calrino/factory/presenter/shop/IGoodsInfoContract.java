/*
 * Pairs a goods detail view, which is fed a GoodsInfo object, a message area, a follow reply and
 * comment JSON, with a presenter that requests details, follows a goods item and pages its
 * comments.
 */
package com.calrino.factory.presenter.shop;

import com.calrino.common.mvp.presenter.BaseContract;
import com.calrino.factory.data.bean.shop.GoodsInfo;
import com.calrino.factory.data.bean.shop.GoodsMessageArea;

public interface IGoodsInfoContract {

    interface View extends BaseContract.View<Presenter> {
        void initMessageArea(GoodsMessageArea messageArea);

        void initData(GoodsInfo goodsInfo);

        void initFollow(String content);

        void initComment(String json);
    }

    interface Presenter extends BaseContract.Persenter {
        void getGoodsInfo(int goodsId);

        void pullFollowGoods(int gid);

        void pullComment(int goodsId, int pageNo, int pageSize);


    }

}
