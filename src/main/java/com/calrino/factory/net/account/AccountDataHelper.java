/*
 * Account operations such as registration, verification codes, logins, password changes and Alipay
 * or WeChat checks are each a static method. Each method builds a service from
 * NetWork.getRetrofitStringFhb(), enqueues one asynchronous call and maps the outcome onto a
 * DataSource.CallBack. On success, most methods wrap the raw string body in a StringDataBean whose
 * first argument is a fixed number chosen per method, while two methods hand over the bare body.
 * Failures reach onDataNotAvailable with 0, 1 or the HTTP status, depending on the method.
 * Requests that carry a session read Account.getToken() when the method is called, not when the
 * reply arrives.
 */
package com.calrino.factory.net.account;

import android.util.Log;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.utils.key.AESUtils;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.NetWork;
import com.calrino.factory.net.netapi.AccountAPI;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountDataHelper {
    /**
     * Computed once, when the class is first initialized, and then holds the same value for the
     * rest of the process.
     */
    public static final  String KEY = AESUtils.generateKey();

    /**
     * params is passed through unchanged; with a null callBack the request is still sent, but no
     * outcome is reported to anyone.
     */
    public  static  void  register(Map<String, Object> params, final DataSource.CallBack<StringDataBean> callBack){
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .accountRegister(params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // A non-2xx response is reported as 0, the same value used for a
                        // transport failure.
                        if (callBack !=null && response.isSuccessful()){
                            // Tag 0 marks a registration reply; only the HTTP status is checked,
                            // so the body may still describe a server-side error.
                            callBack.onDataLoaded(new StringDataBean<>(0,response.body()));
                        } else if (callBack != null) {
                            callBack.onDataNotAvailable(0);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (callBack != null ){
                            callBack.onDataNotAvailable(0);
                        }
                    }
                });
    }

    /**
     * Success carries tag 1, the same tag login uses, so a callback receiving both replies cannot
     * tell them apart by tag alone.
     */
    public  static void sendCode(Map<String,String> params, final DataSource.CallBack<StringDataBean> callBack){
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .accountCode(params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // An HTTP error status is reported as 0 here, as in register.
                        if (callBack !=null && response.isSuccessful()){
                            callBack.onDataLoaded(new StringDataBean<>(1,response.body()));
                        } else if (callBack != null) {
                            callBack.onDataNotAvailable(0);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (callBack != null){
                            callBack.onDataNotAvailable(0);
                        }
                    }
                });
    }

    /**
     * Success is tagged 2, and a transport failure reports 1 instead of the 0 used by register and
     * sendCode.
     */
    public  static void joinCodeYz(Map<String,String> params, final DataSource.CallBack<StringDataBean> callBack){
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .accountJoinCode(params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // There is no else branch here, so an error status calls neither
                        // onDataLoaded nor onDataNotAvailable.
                        if (callBack !=null && response.isSuccessful()){
                            callBack.onDataLoaded(new StringDataBean<>(2,response.body()));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (callBack !=null){
                            callBack.onDataNotAvailable(1);
                        }
                    }
                });
    }

    /**
     * Login success is tagged 1; an HTTP error status is reported as 0.
     */
    public  static  void login(Map<String,String> params, final DataSource.CallBack<StringDataBean> callBack){
        // create(DataNetApi.class) makes a new service proxy from the shared Retrofit instance on
        // every call to this method.
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .accountLogin(params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (callBack != null && response.isSuccessful()){
                            callBack.onDataLoaded(new StringDataBean<>(1,response.body()));
                        } else if (callBack != null) {
                            callBack.onDataNotAvailable(0);
                        }

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // The callback is told before the log line runs, so a callback that throws
                        // keeps the failure from being logged.
                        if (callBack!=null){
                            callBack.onDataNotAvailable(0);
                        }
                        // Throwable.getMessage() can be null, and Log.e throws on a null message,
                        // so the message is turned into a string first.
                        Log.e("LOGIN",String.valueOf(t.getMessage()));
                    }
                });
    }


    /**
     * This method uses AccountAPI, and unlike login it passes the HTTP status on error: a 401
     * reply gives onDataNotAvailable(401), while a dropped connection gives 0.
     */
    public static void loginByMsg(Map<String, Object> params, final DataSource.CallBack<StringDataBean> data) {
        NetWork.getRetrofitStringFhb().create(AccountAPI.class)
                .loginByMsg(params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (data != null) {
                            if (response.isSuccessful())
                                data.onDataLoaded(new StringDataBean<>(0, response.body()));
                            else
                                data.onDataNotAvailable(response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (data != null) {
                            data.onDataNotAvailable(0);
                        }
                    }
                });
    }


    /**
     * The token is sent as its own argument next to params and is read when this method runs;
     * success is tagged 2.
     */
    public static void updateLoginPwd(Map<String, Object> params, final DataSource.CallBack<StringDataBean> data) {
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .updateLoginPwd(Account.getToken(), params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (data != null) {
                            if (response.isSuccessful())
                                data.onDataLoaded(new StringDataBean<>(2, response.body()));
                            else
                                data.onDataNotAvailable(0);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (data != null) {
                            data.onDataNotAvailable(0);
                        }
                    }
                });
    }


    /**
     * Only the token is sent, and an error status and a transport failure both become 0, so the
     * server's answer is available only through the success body.
     */
    public static void checkAlipay(final DataSource.CallBack<StringDataBean> data) {
        NetWork.getRetrofitStringFhb().create(AccountAPI.class)
                .checkAlipayHas(Account.getToken())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (data != null) {
                            if (response.isSuccessful())
                                data.onDataLoaded(new StringDataBean<>(2, response.body()));
                            else
                                data.onDataNotAvailable(0);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (data != null) {
                            data.onDataNotAvailable(0);
                        }
                    }
                });
    }


    /**
     * alipayAccount is sent alongside the token, and success uses the same tag 2 as checkAlipay,
     * so a shared callback sees the two replies alike.
     */
    public static void bindAlipay(String alipayAccount, final DataSource.CallBack<StringDataBean> data) {
        NetWork.getRetrofitStringFhb().create(AccountAPI.class)
                .bindAlipay(Account.getToken(), alipayAccount)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (data != null) {
                            if (response.isSuccessful())
                                data.onDataLoaded(new StringDataBean<>(2, response.body()));
                            else
                                data.onDataNotAvailable(0);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (data != null) {
                            data.onDataNotAvailable(0);
                        }
                    }
                });
    }


    /**
     * The callback is typed CallBack<String>, so the raw body is delivered with no StringDataBean
     * wrapper or tag; an error status arrives as its HTTP code and a transport failure as 0.
     */
    public static void loginByStaff(Map<String, Object> params, final DataSource.CallBack<String> data) {
        NetWork.getRetrofitStringFhb().create(AccountAPI.class)
                .loginByStaff(Account.getToken(), params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (data != null) {
                            if (response.isSuccessful())
                                data.onDataLoaded(response.body());
                            else
                                data.onDataNotAvailable(response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (data != null) {
                            data.onDataNotAvailable(0);
                        }

                    }
                });
    }


    /**
     * Delivery matches loginByStaff: the raw body on success, the HTTP code on an error status and
     * 0 on a transport failure.
     */
    public static void hasPayPwd(final DataSource.CallBack<String> data) {
        NetWork.getRetrofitStringFhb().create(AccountAPI.class)
                .hasPayPed(Account.getToken())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (data != null) {
                            if (response.isSuccessful())
                                data.onDataLoaded(response.body());
                            else
                                data.onDataNotAvailable(response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (data != null) {
                            data.onDataNotAvailable(0);
                        }

                    }
                });
    }


    /**
     * No token is sent; success is tagged 2 and an error status is reported as its HTTP code, for
     * example 404.
     */
    public static void forgetPwd(Map<String, Object> params, final DataSource.CallBack<StringDataBean> data) {
        NetWork.getRetrofitStringFhb().create(AccountAPI.class)
                .forgetPwd(params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (data != null) {
                            if (response.isSuccessful())
                                data.onDataLoaded(new StringDataBean<>(2, response.body()));
                            else
                                data.onDataNotAvailable(response.code());
                        }
                        // This runs after the callback and whether or not data is null; for a
                        // non-2xx reply Retrofit leaves body() null, so null is what gets logged
                        // then.
                        Factory.LogE("wjmd",response.body());
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (data != null) {
                            data.onDataNotAvailable(0);
                        }

                    }
                });
    }

    /**
     * Only wechatAccount is sent, with no token; success is tagged 0 and an error status passes
     * its HTTP code, so a 0 here can only come from a transport failure.
     */
    public static void checkWechat(String wechatAccount, final DataSource.CallBack<StringDataBean> data) {
        NetWork.getRetrofitStringFhb().create(AccountAPI.class)
                .checkWachat(wechatAccount)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (data != null) {
                            if (response.isSuccessful())
                                data.onDataLoaded(new StringDataBean<>(0, response.body()));
                            else
                                data.onDataNotAvailable(response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (data != null) {
                            data.onDataNotAvailable(0);
                        }

                    }
                });
    }


}
