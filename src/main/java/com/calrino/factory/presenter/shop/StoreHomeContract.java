/*
 * Pairs a store home view, whose four methods each take a reply as a string, with a presenter that
 * starts four store requests: a paged query built from a parameter map, and three by store id.
 */
package com.calrino.factory.presenter.shop;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.Map;

public interface StoreHomeContract {

    interface Presenter extends BaseContract.Persenter {
        void storeInfo(Map<String, Object> parms, int pageNum, int pageSize);

        void fallStore(int id);

        void pullStoreActive(int id);

        void storeHeadInfo(int storeId);
    }

    interface View extends BaseContract.View<Presenter> {
        void storeInfo(String data);

        void fallStore(String data);

        void storeActive(String data);

        void storeHeadInfo(String data);

    }

}
