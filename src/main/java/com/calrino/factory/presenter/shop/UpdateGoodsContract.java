/*
 * Pairs a goods editing view, which gets a GoodsType and text replies for upload, update and
 * delete, with a presenter that fetches types, submits goods with a photo path in two ways and
 * deletes by id.
 */
package com.calrino.factory.presenter.shop;

import com.calrino.common.mvp.presenter.BaseContract;
import com.calrino.factory.data.bean.shop.GoodsType;

import java.util.Map;

public interface UpdateGoodsContract {

    interface UpView extends BaseContract.View<Presenter> {
        void goodsType(GoodsType goodsType);

        void upGoodsBack(String msg);

        void updataGoods(String msg);

        void delGoods(String msg);
    }

    interface Presenter extends BaseContract.Persenter {
        void getGoodsType();

        void upGoodsFist(Map<String, Object> parms, String photoPath);

        void upGoodsAgen(Map<String, Object> parms, String photoPath);

        void exDelGoods(int gid);
    }

}
