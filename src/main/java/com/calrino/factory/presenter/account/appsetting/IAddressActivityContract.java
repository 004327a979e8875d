/*
 * Pairs the two region requests, one by level alone and one by level plus parent code, with the
 * single view callback that receives the result string and its type.
 */
package com.calrino.factory.presenter.account.appsetting;

import com.calrino.common.mvp.presenter.BaseContract;

public interface IAddressActivityContract {


    interface AddressPersenter extends BaseContract.Persenter{
        void cityData(int level);

        void cityDataByCode(String code,int level);

    }

    interface AddressView extends BaseContract.View<AddressPersenter>{
        void cityData(String addressData,int type);
    }
}
