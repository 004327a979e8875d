/*
 * Extends the activity template with a presenter. The presenter is created in initBefore, so it
 * exists before the layout is bound and before initWidget and initData run. It is destroyed in
 * onDestroy. Loading and error states go to the EmptyView when one was set.
 */
package com.calrino.common.app;

import android.widget.Toast;

import com.calrino.common.mvp.presenter.BaseContract;
import com.calrino.common.weight.empty.EmptyView;

/**
 * 带 Presenter 的 Activity：initBefore 里创建 Presenter，销毁时一起销毁
 */
public abstract class AppActivityPresenter<Presenter extends BaseContract.Persenter> extends AppActivity
        implements BaseContract.View<Presenter> {

    protected Presenter mPersenter;

    @Override
    protected void initBefore() {
        super.initBefore();
        mPersenter = initPersenter();
    }

    /**
     * 创建 Presenter；它的构造方法也通过 setPersenter 回填
     */
    protected abstract Presenter initPersenter();

    @Override
    public void setPersenter(Presenter persenter) {
        mPersenter = persenter;
    }

    @Override
    public void showLoading() {
        if (iemptyView != null) {
            iemptyView.triggerLoading();
        }
    }

    @Override
    public void showError(int str) {
        if (iemptyView != null) {
            iemptyView.triggerError(str);
        } else {
            // Without an EmptyView the error becomes a short toast, and errorText turns an id that
            // is not a string into the generic network message.
            Toast.makeText(this, EmptyView.errorText(this, str), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPersenter != null) {
            mPersenter.destory();
        }
    }
}
