/*
 * Base presenter that binds itself to its view when constructed and shows loading on start.
 * destory unlinks the presenter and the view from each other.
 */
package com.calrino.common.mvp.presenter;

/**
 * MVP 的模板P层 定义所有的Persenter层都有的方法
 */

public abstract class BasePresenter<T extends BaseContract.View> implements BaseContract.Persenter {

    private T mView;

    public BasePresenter(T view) {
        setView(view);
    }

    protected void setView(T view) {
        mView = view;
        mView.setPersenter(this);
    }

    protected T getView() {
        return mView;
    }

    @Override
    public void start() {
        if (mView != null) {
            mView.showLoading();
        }
    }

    @Override
    public void destory() {
        // The field is cleared before calling back into the view, so getView already returns null
        // during teardown, and start does nothing afterwards.
        T tmp = mView;
        mView = null;
        if (tmp != null) {
            tmp.setPersenter(null);
        }
    }
}
