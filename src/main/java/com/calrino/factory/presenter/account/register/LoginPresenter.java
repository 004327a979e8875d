/*
 * Drives login. login encrypts the password, builds a request map and passes it to
 * AccountDataHelper, and chechWechat sends an open id through the same helper. Both replies come
 * back to this presenter's one onDataLoaded. Type 1 is parsed with Gson as LoginInfo and, on the
 * success code, stored through Account.login before the view is told. Any other type goes to the
 * view as raw text. Failures from either request reach showError(0).
 */
package com.calrino.factory.presenter.account.register;

import com.google.gson.Gson;
import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.common.utils.key.EncryptionHelper;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.data.bean.account.LoginInfo;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.account.AccountDataHelper;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.View>
        implements LoginContract.Persenter, DataSource.CallBack<StringDataBean> {
        /**
         * Holds the number from the most recent login call so the success path can pass it to
         * Account.login. chechWechat does not set it.
         */
        private String phone;
    public LoginPresenter(LoginContract.View view) {
        super(view);
    }



    @Override
    public void login(String phone, String password) {
        start();
        this.phone = phone;
        // The AES_KEY entry is sent as key and the CONTENT entry as password, so params never
        // holds the plain password.
        Map<String, String> mapKey = EncryptionHelper.ciphertext(AccountDataHelper.KEY, password);
        String key = mapKey.get("AES_KEY");
        String pwd = mapKey.get("CONTENT");
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("key", key);
        params.put("password", pwd);
        // channelId is added only when Account has a pull id. Otherwise the map holds just phone,
        // key, password and device.
        if (Account.getPullId() != null) {
            params.put("channelId", Account.getPullId());
            Factory.LogE("channelId",Account.getPullId());
        }
        params.put("device", "Android");
        AccountDataHelper.login(params, this);
    }

    @Override
    public void chechWechat(String openId) {
        AccountDataHelper.checkWechat(openId,this);
    }


    @Override
    public void onDataLoaded(StringDataBean data) {
        if (data != null) {
            if (data.getType() == 1) {
                String jaon = (String) data.getJaon();
                LoginInfo loginInfo = new Gson().fromJson(jaon, LoginInfo.class);
                LoginContract.View view = getView();
                if (loginInfo != null) {
                    // "000000" is the server's success code
                    if (loginInfo.getCode().equals("000000")) {
                        Account.login(loginInfo.getData().getSessionId(),loginInfo.getData().getUserTypeId(),phone,false,null);
                        if (view != null) {
                            view.loginSuccess();
                        }
                    } else {
                        if (view != null) {
                            view.loginErroe(loginInfo.getMessage());
                        }
                    }
                }else if (view != null) {
                   // Reached when Gson returns null, as it does for empty response text. The view
                   // then gets a fixed message instead of one from the server.
                   view.loginErroe("稍后重试");
                }
            } else {
                LoginContract.View view = getView();
                if (view != null) {
                    view.onCheckWecaht((String) data.getJaon());
                }
            }
        }
    }

    @Override
    public void onDataNotAvailable(int e) {
        LoginContract.View view = getView();
        if (view != null) {
            view.showError(0);
        }
    }
}
