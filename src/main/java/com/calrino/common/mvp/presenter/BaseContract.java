/*
 * MVP contract. A presenter has start and destory hooks, and a view is given its presenter and
 * shows loading or a request-code error. The list variant also exposes a RecycleAdapter of its
 * item type.
 */
package com.calrino.common.mvp.presenter;

import com.calrino.common.weight.recyclerview.RecycleAdapter;

/**
 * MVP的基础定义契约
 */

public interface BaseContract {

    interface Persenter {

        /**
         * 开始
         */
        void start();

        /**
         * 销毁
         */
        void destory();

    }

    interface View<T extends Persenter> {

        /**
         * BasePresenter calls this with itself when built and with null in destory, so
         * implementations must accept null.
         */
        void setPersenter(T persenter);

        void showLoading();


        void showError(int requestCode);

    }

    interface RecyclerView<ViewMode, T extends Persenter> extends View<T> {

        /**
         * 获得RecycleAdapter
         */
        RecycleAdapter<ViewMode> getRecycleAdapter();

        /**
         * 适配器数据改变
         */
        void onAdapterDataChange();

    }

}
