/*
 * Lets a view ask for one discount activity's details by integer id and receive them as an
 * ActiveDicDetailInfo bean.
 */
package com.calrino.factory.presenter.discount;

import com.calrino.common.mvp.presenter.BaseContract;
import com.calrino.factory.data.bean.discount.active.ActiveDicDetailInfo;

public interface DisActiveDetailsContract {
    interface Presenter extends BaseContract.Persenter{
        void activeInfo(int id);
    }
    interface ActiveView extends BaseContract.View<Presenter>{
        void initActive(ActiveDicDetailInfo bean);
    }
}
