/*
 * Fragment version of the presenter base. The presenter is built in onAttach, which runs before
 * onCreateView, so initWidget and initData can use it. It is destroyed in onDestroy. Errors go to
 * the EmptyView, or to a toast when none is set.
 */
package com.calrino.common.app;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.calrino.common.mvp.presenter.BaseContract;
import com.calrino.common.weight.empty.EmptyView;

/**
 * 带 Presenter 的 Fragment：附着时创建 Presenter，销毁时一起销毁
 */
public abstract class PersenterFragment<Presenter extends BaseContract.Persenter> extends AppFragment
        implements BaseContract.View<Presenter> {

    protected Presenter mPersenter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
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
        } else if (getContext() != null) {
            Toast.makeText(getContext(), EmptyView.errorText(getContext(), str), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPersenter != null) {
            mPersenter.destory();
        }
    }
}
