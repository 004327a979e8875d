/*
 * Drives goods editing: it fetches goods types through HomeShopHelper, and submits or deletes
 * goods through UpdateGoodsHelper, each time as the callback. Replies return through onDataLoaded,
 * where the type tag picks both the cast and the view method.
 */
package com.calrino.factory.presenter.shop;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.data.bean.shop.GoodsType;
import com.calrino.factory.net.home.HomeShopHelper;
import com.calrino.factory.net.shop.UpdateGoodsHelper;

import java.util.Map;

public class UpdateGoodsPresenter extends BasePresenter<UpdateGoodsContract.UpView> implements UpdateGoodsContract.Presenter, DataSource.CallBack<StringDataBean> {

    public UpdateGoodsPresenter(UpdateGoodsContract.UpView view) {
        super(view);
    }

    @Override
    public void getGoodsType() {
        HomeShopHelper.exGoodsType(this);
    }

    @Override
    public void upGoodsFist(Map<String, Object> parms, String photoPath) {

        // Both submit paths pass the parameter map and photo path through unchanged; they differ
        // only in which helper method runs.
        UpdateGoodsHelper.upadteGoodsFirst(parms, photoPath, this);

    }

    @Override
    public void upGoodsAgen(Map<String, Object> parms, String photoPath) {
        UpdateGoodsHelper.upadteGoodsAgen(parms, photoPath, this);
    }

    @Override
    public void exDelGoods(int gid) {
        UpdateGoodsHelper.delGoods(gid, this);
    }


    @Override
    public void onDataLoaded(StringDataBean d) {

        final UpdateGoodsContract.UpView view = getView();
        if (view == null) {
            // Replies that arrive after the view is detached are discarded.
            return;
        }

        // Tag 0 is cast to GoodsType; tags 1, 2 and 3 are strings for upGoodsBack, updataGoods and
        // delGoods. Other tags are dropped.
        if (d.getType() == 0) {
            view.goodsType((GoodsType) d.getJaon());
        } else if (d.getType() == 1) {
            view.upGoodsBack((String) d.getJaon());
        } else if (d.getType() == 2) {
            view.updataGoods((String) d.getJaon());
        } else if (d.getType() == 3) {
            view.delGoods((String) d.getJaon());
        }

    }

    @Override
    public void onDataNotAvailable(int code) {
        final UpdateGoodsContract.UpView view = getView();

        if (view != null) {
            view.showError(code);
        }
    }
}
