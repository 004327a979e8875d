/*
 * Callback shapes where success carries an int type next to the data and failure carries a string
 * resource id. CallBack combines both.
 */
package com.calrino.factory.presenter.account;

import androidx.annotation.StringRes;

public interface IshopMsgDataSource {
    interface SuccessCallback<T>{
        void onDataLoaded(T t,int type);
    }

    interface FailedCallback{
        void onDataNotAvailable(@StringRes int strRes);
    }

    interface CallBack<T> extends SuccessCallback<T>,FailedCallback{
    }

}
