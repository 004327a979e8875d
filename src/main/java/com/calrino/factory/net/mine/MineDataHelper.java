/*
 * Fetches and updates the current user's own data through DataNetApi: followed users, fans,
 * friends, feedback, addresses, favourites, plus checkRemindToGetMoreCredit. Each method builds
 * the API proxy from NetWork.getRetrofitStringFhb(), adds Account.getToken(), enqueues one
 * asynchronous Retrofit call and returns at once, and the reply reaches the caller's
 * DataSource.CallBack later. Seven methods wrap a 2xx body in a StringDataBean tagged 0 and report
 * any other status as 0. Their transport-failure code is 0 for the first four and 1 for the
 * address and favourites calls. checkRemindToGetMoreCredit instead hands back the bare String body
 * and the real HTTP status.
 */
package com.calrino.factory.net.mine;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.NetWork;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineDataHelper {

    /**
     * 获取我的关注
     * @param page
     * @param callBack
     */
    public static void myFollow(final int page, final DataSource.CallBack<StringDataBean> callBack) {
        // A new DataNetApi proxy is created per call, and the class keeps no state between calls.
        DataNetApi dataNetApi = NetWork.getRetrofitStringFhb().create(DataNetApi.class);
        Call<String> call = dataNetApi.myFollow(Account.getToken());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (callBack != null) {
                    if (response.isSuccessful()) {
                        // Every StringDataBean in this class uses 0, so unlike MarginPayHelper the
                        // number does not tell the callers' requests apart.
                        StringDataBean<String> data = new  StringDataBean(0, response.body());
                        callBack.onDataLoaded(data);
                    } else {
                        // A non-2xx reply reports 0, the same value onFailure reports below.
                        // Callers of myFollow, myFans, myFriend and myFaceback therefore cannot
                        // tell a server error from a failed connection.
                        callBack.onDataNotAvailable(0);
                    }
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBack != null)
                    callBack.onDataNotAvailable(0);
            }
        });
    }

    /**
     * 获取我的粉丝
     * @param page
     * @param callBack
     */
    public static void myFans(final int page, final DataSource.CallBack<StringDataBean> callBack) {
        DataNetApi dataNetApi = NetWork.getRetrofitStringFhb().create(DataNetApi.class);
        // page is passed straight to myFans, with no range check here. myFriend treats its page
        // the same way.
        Call<String> call = dataNetApi.myFans(Account.getToken(), page);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (callBack != null) {
                    if (response.isSuccessful()) {
                        StringDataBean<String> data = new  StringDataBean(0, response.body());
                        callBack.onDataLoaded(data);
                    } else {
                        callBack.onDataNotAvailable(0);
                    }
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBack != null)
                    callBack.onDataNotAvailable(0);
            }
        });
    }

    /**
     * 获取我的朋友
     * @param page
     * @param callBack
     */
    public static void myFriend(final int page, final DataSource.CallBack<StringDataBean> callBack) {
        DataNetApi dataNetApi = NetWork.getRetrofitStringFhb().create(DataNetApi.class);
        Call<String> call = dataNetApi.myFriend(Account.getToken(), page);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (callBack != null) {
                    if (response.isSuccessful()) {
                        StringDataBean<String> data = new StringDataBean(0, response.body());
                        callBack.onDataLoaded(data);
                    } else {
                        callBack.onDataNotAvailable(0);
                    }
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBack != null)
                    callBack.onDataNotAvailable(0);
            }
        });
    }

    /**
     * 意见反馈
     * @param params
     * @param callBack
     */
    public static void myFaceback(Map<String, Object> params, final DataSource.CallBack<StringDataBean> callBack) {
        DataNetApi api = NetWork.getRetrofitStringFhb().create(DataNetApi.class);
        // params is a Map<String, Object>, unlike the String maps in the other methods. Values of
        // any type reach myFaceBack, and their encoding is left to DataNetApi.
        Call<String> call = api.myFaceBack(Account.getToken(), params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (callBack != null) {
                    // Only a 2xx reply is passed on as data. For a non-2xx reply, Retrofit leaves
                    // body() null.
                    if (response.isSuccessful()) {
                        StringDataBean<String> data = new StringDataBean(0, response.body());
                        callBack.onDataLoaded(data);
                    } else {
                        callBack.onDataNotAvailable(0);
                    }
                }
                // The log runs outside the null check, so the status code is recorded on every
                // reply, whether or not a callback was given.
                Factory.LogE("faceback", response.code()+"");
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBack != null)
                    callBack.onDataNotAvailable(0);
                // The failure message is logged even when callBack is null. This is the only
                // failure path in the class that logs.
                Factory.LogE("faceback", t.getMessage());
            }
        });

    }

    /**
     * 更新地址
     * @param model
     * @param callBack
     */
    public static void updataAddress(Map<String, String> model, final DataSource.CallBack<StringDataBean> callBack) {
        DataNetApi api = NetWork.getRetrofitStringFhb().create(DataNetApi.class);
        // The whole model map is sent, so the address fields are whatever keys the caller put in.
        Call<String> call = api.updateAddress(Account.getToken(), model);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (callBack != null) {
                    if (response.isSuccessful()) {
                        StringDataBean<String> data = new StringDataBean(0, response.body());
                        callBack.onDataLoaded(data);
                    } else {
                        // In updataAddress, pullAddress and pullCollect a non-2xx reply gives 0
                        // while a transport failure gives 1. Callers of these three can therefore
                        // tell the two cases apart.
                        callBack.onDataNotAvailable(0);
                    }
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBack != null)
                    callBack.onDataNotAvailable(1);
            }
        });
    }

    /**
     * 拉取地址列表
     * @param callBack
     */
    public static void pullAddress(final DataSource.CallBack<StringDataBean> callBack) {
        DataNetApi api = NetWork.getRetrofitStringFhb().create(DataNetApi.class);
        // Only the token is sent, and the list returned is the raw body string wrapped with tag 0.
        Call<String> call = api.pullAddress(Account.getToken());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (callBack != null) {
                    if (response.isSuccessful()) {
                        StringDataBean<String> data = new StringDataBean(0, response.body());
                        callBack.onDataLoaded(data);
                    } else {
                        callBack.onDataNotAvailable(0);
                    }
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBack != null)
                    callBack.onDataNotAvailable(1);
            }
        });
    }

    /**
     * 我的收藏
     * @param pageNum
     * @param pageSize
     * @param callBack
     */
    public static void pullCollect(int pageNum, int pageSize, final DataSource.CallBack<StringDataBean> callBack) {
        DataNetApi api = NetWork.getRetrofitStringFhb().create(DataNetApi.class);
        // pageNum and pageSize are both sent unchanged, and neither is checked for zero or
        // negative values here.
        Call<String> call = api.pullCollect(Account.getToken(), pageNum, pageSize);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (callBack != null) {
                    if (response.isSuccessful()) {
                        StringDataBean<String> data = new StringDataBean(0, response.body());
                        callBack.onDataLoaded(data);
                    } else {
                        callBack.onDataNotAvailable(0);
                    }
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (callBack != null)
                    callBack.onDataNotAvailable(1);
            }
        });
    }


    // 检测下载APP提示
    public static void checkRemindToGetMoreCredit(final DataSource.CallBack<String> data) {
        // Unlike the other methods in this class, the callback takes a bare String rather than a
        // StringDataBean.
        DataNetApi api = NetWork.getRetrofitStringFhb().create(DataNetApi.class);
        Call<String> call = api.checkRemindToGetMoreCredit(Account.getToken());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (data != null) {
                    if (response.isSuccessful()) {
                        data.onDataLoaded(response.body());
                    } else {
                        // The real status is passed through. For example, a 401 reply becomes
                        // onDataNotAvailable(401), unlike the fixed 0 used by the methods above.
                        data.onDataNotAvailable(response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (data != null) {
                    // 0 here means no response was obtained, and it cannot clash with a real HTTP
                    // status.
                    data.onDataNotAvailable(0);
                }
            }
        });
    }
}
