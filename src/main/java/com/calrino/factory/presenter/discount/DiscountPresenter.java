/*
 * Serves both discount check and discount save through one callback, so the StringDataBean type
 * tag tells the results apart when they return to the view.
 */
package com.calrino.factory.presenter.discount;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.shop.DiscountDataHelper;

import java.util.Map;

public class DiscountPresenter extends BasePresenter<DiscountContract.DiscountView>
        implements DiscountContract.Presenter,DataSource.CallBack<StringDataBean>{

    public DiscountPresenter(DiscountContract.DiscountView view) {
        super(view);
    }
    @Override
    public void checkDiscount(int id) {
        DiscountDataHelper.checkDiscount(id,this);
    }

    /**
     * params is logged with the tag "saveDic" before the request, so a null map throws
     * NullPointerException at toString.
     */
    @Override
    public void saveDiscount(Map<String, Object> params) {
        Factory.LogD("saveDic",params.toString());
        DiscountDataHelper.saveDiscount(params,this);
    }

    /**
     * Type 0 goes to checkCall and type 1 to saveCall; a bean with type 2, for example, reaches
     * neither.
     */
    @Override
    public void onDataLoaded(StringDataBean data) {
        DiscountContract.DiscountView view = getView();
        if(view != null){
            if(data.getType()==0){
                view.checkCall((String) data.getJaon());
            }else if(data.getType()==1){
                view.saveCall((String) data.getJaon());
            }
        }
    }

    @Override
    public void onDataNotAvailable(int error) {
        DiscountContract.DiscountView view = getView();
        if(view != null){
            view.showError(error);
        }
    }
}
