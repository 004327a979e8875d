package com.calrino.factory.presenter.marketing;

import com.calrino.common.mvp.presenter.BaseContract;

import java.util.Map;

/**
 * Contract for red-packet setup: user info, password check, then adding a packet.
 */
public interface IPackageSettingContract {
    interface Persenter extends BaseContract.Persenter{
        void httpMineInfo();
        void cheackPwd(Map<String, Object> params);
        void redpacketAdd(Map<String, String> parmas);
    }
    interface View extends BaseContract.View<Persenter>{
        void userInfo(String s);
        void chaeckPwdMag(String s);
        /**
         * The presenter shown here never invokes this callback.
         */
        void success(String success);
        void redpacketAddSuccess(String s);
    }
}
