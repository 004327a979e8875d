/*
 * Loads region data for an address picker. The view asks for a level, and can add a parent code.
 * The request goes to AppSettingHelper with this presenter as the callback, and the returned
 * string and its type are passed to the view's cityData. No request is made and no result is
 * delivered while no view is attached.
 */
package com.calrino.factory.presenter.account.appsetting;

import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.net.account.AppSettingHelper;
import com.calrino.factory.presenter.account.IshopMsgDataSource;

public class AddressActivityPersenter extends BasePresenter<IAddressActivityContract.AddressView>
        implements IAddressActivityContract.AddressPersenter,IshopMsgDataSource.CallBack<String> {


    public AddressActivityPersenter(IAddressActivityContract.AddressView addressView) {
        super(addressView);
    }

    @Override
    public void cityData(int level) {
        IAddressActivityContract.AddressView addressView = getView();
        if (addressView != null) {
            // The view is checked here only to decide whether to send the request. The result
            // arrives later through onDataLoaded, which checks the view again before using it.
            AppSettingHelper.getCityDate(level,this);
        }
    }

    @Override
    public void cityDataByCode(String code, int level) {
        IAddressActivityContract.AddressView addressView = getView();
        if (addressView != null) {
            AppSettingHelper.getCityDate(level,code,this);
        }
    }

    @Override
    public void onDataLoaded(String addressData,int type ) {
        IAddressActivityContract.AddressView addressView = getView();
        if (addressView != null) {
            addressView.cityData(addressData,type);
        }
    }

    @Override
    public void onDataNotAvailable(int errorStr) {

    }
}
