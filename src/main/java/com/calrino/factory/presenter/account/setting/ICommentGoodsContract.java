/*
 * Defines the goods-comment screen's single request, which takes a parameter map of comment
 * fields, and the view callback that receives the result string.
 */
package com.calrino.factory.presenter.account.setting;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.Map;

public interface ICommentGoodsContract {

    interface Presenter extends BaseContract.Persenter {
        void submitCommentGoods(Map<String, Object> commentParams);
    }

    interface CommentGoodsView extends BaseContract.View<Presenter> {
        void submitCommentGoodsBack(String result);
    }
}
