/*
 * Serves the package setting view with three requests. httpMineInfo and cheackPwd both pass this
 * presenter as the callback, so their replies share onDataLoaded and are told apart only by type
 * code. redpacketAdd uses an anonymous String callback that delivers the raw reply to
 * redpacketAddSuccess. Failures from the first two requests reach showError through
 * onDataNotAvailable. Failures from redpacketAdd reach showError from inside its own callback.
 */
package com.calrino.factory.presenter.marketing;

import android.util.Log;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.MineNetHelper;
import com.calrino.factory.net.marketing.RedPacketHelper;
import com.calrino.factory.net.shop.StoreHomeHelper;

import java.util.Map;

public class PackageSettingPresenter extends BasePresenter<IPackageSettingContract.View> implements IPackageSettingContract.Persenter, DataSource.CallBack<StringDataBean> {

    public PackageSettingPresenter(IPackageSettingContract.View view) {
        super(view);
    }

    @Override
    public void onDataLoaded(StringDataBean stringDataBean) {
        IPackageSettingContract.View view = getView();
        if (view != null) {
            // Type 0 carries the user info string and type 1 the password-check message; any other
            // type is dropped. Each payload is cast to String before it reaches the view.
            if (stringDataBean.getType() == 0) {
                String info = (String) stringDataBean.getJaon();
                view.userInfo(info);
            } else if (stringDataBean.getType() == 1) {
                String s = (String) stringDataBean.getJaon();
                view.chaeckPwdMag(s);
            }
        }
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        IPackageSettingContract.View view = getView();
        if (view != null) {
            view.showError(strRes);
        }
    }

    @Override
    public void httpMineInfo() {
        MineNetHelper.exUserIfo(this);
    }

    @Override
    public void cheackPwd(Map<String, Object> params) {
        // This request is the only one here whose map values are Objects rather than Strings. Its
        // reply must arrive with type 1 to reach chaeckPwdMag.
        StoreHomeHelper.orderChackPew(params, this);
    }

    @Override
    public void redpacketAdd(Map<String, String> parmas) {
        // The view is looked up when the reply arrives, and failures are logged and shown.
        RedPacketHelper.redPacketAdd(parmas, new DataSource.CallBack<String>() {
            @Override
            public void onDataNotAvailable(int strRes) {
                // Unlike the list and details presenters, this failure is both logged and passed
                // to the attached view's showError.
                Log.i("xxxx",""+strRes);
                IPackageSettingContract.View view = getView();
                if (view != null) {
                    view.showError(strRes);
                }
            }

            @Override
            public void onDataLoaded(String stringDataBean) {
                IPackageSettingContract.View view = getView();
                if (view != null) {
                    view.redpacketAddSuccess(stringDataBean);
                }
            }
        });
    }
}
