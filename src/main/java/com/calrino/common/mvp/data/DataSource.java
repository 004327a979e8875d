/*
 * Callback types for loading data. CallBack joins a success hook that takes the loaded value with
 * a failure hook that takes an int request code.
 */
package com.calrino.common.mvp.data;

public interface DataSource {

    interface CallBack<T> extends SuccessCallback<T>, FailedCallback {}

    interface SuccessCallback<T> {
        void onDataLoaded(T data);
    }

    interface FailedCallback {
        void onDataNotAvailable(int requestCode);
    }
}
