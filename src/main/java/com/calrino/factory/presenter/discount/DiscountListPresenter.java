/*
 * Pages through discounts via DiscountDataHelper, passing itself as the callback, and hands the
 * resulting text or error code to the view.
 */
package com.calrino.factory.presenter.discount;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.shop.DiscountDataHelper;

public class DiscountListPresenter extends BasePresenter<DiscountListContract.DisView>
        implements DiscountListContract.Presenter,DataSource.CallBack<StringDataBean>{

    public DiscountListPresenter(DiscountListContract.DisView view) {
        super(view);
    }
    /**
     * The payload from getJaon is cast to String before pullDiscountList, so a success must carry
     * text; nothing is shown when getView returns null.
     */
    @Override
    public void onDataLoaded(StringDataBean data) {
        DiscountListContract.DisView view = getView();
        if(view != null){
            view.pullDiscountList((String) data.getJaon());
        }
    }
    @Override
    public void onDataNotAvailable(int error) {
        DiscountListContract.DisView view = getView();
        if(view != null){
            view.showError(error);
        }
    }

    /**
     * The three arguments go to the helper in the same order: page, size, state.
     */
    @Override
    public void pullDiscount(int page, int size, int state) {
        DiscountDataHelper.pullDiscountList(page,size,state,this);
    }
}
