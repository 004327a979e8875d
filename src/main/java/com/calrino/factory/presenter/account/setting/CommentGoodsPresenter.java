/*
 * Submits a goods comment. The parameter map goes to AppSettingHelper.submitCommentGoods with this
 * presenter as the callback. The reply text is cast to String and passed to
 * submitCommentGoodsBack, and a failure value goes unchanged to showError. Neither callback does
 * anything while the view is detached.
 */
package com.calrino.factory.presenter.account.setting;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.account.AppSettingHelper;

import java.util.Map;

public class CommentGoodsPresenter extends BasePresenter<ICommentGoodsContract.CommentGoodsView>
        implements ICommentGoodsContract.Presenter, DataSource.CallBack<StringDataBean> {
    public CommentGoodsPresenter(ICommentGoodsContract.CommentGoodsView commentGoodsView) {
        super(commentGoodsView);
    }


    @Override
    public void submitCommentGoods(Map<String,Object> commentParams) {
        AppSettingHelper.submitCommentGoods(commentParams,this);
    }

    @Override
    public void onDataLoaded(StringDataBean commentList) {
        ICommentGoodsContract.CommentGoodsView view = getView();
        if (view != null) {
            // getJaon is cast to String, so a reply that holds any other type throws
            // ClassCastException here.
            view.submitCommentGoodsBack((String) commentList.getJaon());
        }
    }

    @Override
    public void onDataNotAvailable(int errorStr) {
        ICommentGoodsContract.CommentGoodsView view = getView();
        if (view != null) {
            view.showError(errorStr);
        }
    }
}
