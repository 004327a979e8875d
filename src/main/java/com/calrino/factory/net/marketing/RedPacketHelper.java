/*
 * Wraps the red packet endpoints of MarketingAPI. Each method sends one request with the current
 * Account token and returns the raw reply body as a plain String through a DataSource.CallBack.
 * All seven methods share one shape: build the MarketingAPI proxy from
 * NetWork.getRetrofitStringFhb(), enqueue the call, and report the result. They pass the body for
 * a 2xx status, the HTTP status code for any other reply, and 0 when no reply arrived. The methods
 * share no state and need no call order, and each returns before its callback runs.
 */
package com.calrino.factory.net.marketing;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.NetWork;
import com.calrino.factory.net.netapi.MarketingAPI;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedPacketHelper {

//红包任务相关
    public static void redPacketAdd(Map<String, String> model, final DataSource.CallBack<String> data) {

        // A fresh MarketingAPI proxy is created per call, and nothing here is cached between
        // calls.
        MarketingAPI api = NetWork.getRetrofitStringFhb().create(MarketingAPI.class);
        // The whole model map is handed to redpacketAdd, so which keys are sent is decided by the
        // caller and MarketingAPI, not checked here.
        Call<String> call = api.redpacketAdd(Account.getToken(), model);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // With a null callback the request still goes out, but both outcomes are dropped.
                if (data != null) {
                    if (response.isSuccessful()) {
                        data.onDataLoaded(response.body());
                    } else {
                        // A non-2xx status is passed through as is. For example, a 500 reply calls
                        // onDataNotAvailable(500), and the body is not read on this path.
                        data.onDataNotAvailable(response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (data != null) {
                    // 0 marks that no HTTP response was obtained, such as a lost connection or a
                    // timeout. No real status code is 0, so a caller can tell this case apart from
                    // a server refusal such as 404.
                    data.onDataNotAvailable(0);
                }
            }
        });
    }

    /**
     * pageNum is sent unchanged. This class neither checks its range nor remembers which page was
     * loaded last.
     */
    public static void redPacketList(int pageNum, final DataSource.CallBack<String> data) {
        MarketingAPI api = NetWork.getRetrofitStringFhb().create(MarketingAPI.class);
        Call<String> call = api.redpacketList(Account.getToken(), pageNum);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (data != null) {
                    if (response.isSuccessful()) {
                        data.onDataLoaded(response.body());
                    } else {
                        data.onDataNotAvailable(response.code());
                    }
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
     * id is sent as given, and the reply handling is the same as in redPacketAdd.
     */
    public static void redPacketDetails(int id, final DataSource.CallBack<String> data) {
        MarketingAPI api = NetWork.getRetrofitStringFhb().create(MarketingAPI.class);
        Call<String> call = api.redpacketDetails(Account.getToken(), id);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (data != null) {
                    if (response.isSuccessful()) {
                        data.onDataLoaded(response.body());
                    } else {
                        data.onDataNotAvailable(response.code());
                    }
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
     * Only the token is sent, so the account is identified by Account.getToken() alone.
     */
    public static void getMyRedPacket(final DataSource.CallBack<String> data) {
        MarketingAPI api = NetWork.getRetrofitStringFhb().create(MarketingAPI.class);
        Call<String> call = api.getMyRedPacket(Account.getToken());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (data != null) {
                    if (response.isSuccessful()) {
                        data.onDataLoaded(response.body());
                    } else {
                        data.onDataNotAvailable(response.code());
                    }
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
     * Each call sends a new open request. Nothing here tracks ids already sent, so a repeated call
     * for the same id is answered by the server.
     */
    public static void redPacketrOpen(int id, final DataSource.CallBack<String> data) {
        MarketingAPI api = NetWork.getRetrofitStringFhb().create(MarketingAPI.class);
        Call<String> call = api.openRedPacket(Account.getToken(), id);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (data != null) {
                    if (response.isSuccessful()) {
                        data.onDataLoaded(response.body());
                    } else {
                        data.onDataNotAvailable(response.code());
                    }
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
     * Like getMyRedPacket, this request carries only the token. Only the API method it targets
     * differs.
     */
    public static void getOneRedPacket(final DataSource.CallBack<String> data) {
        MarketingAPI api = NetWork.getRetrofitStringFhb().create(MarketingAPI.class);
        Call<String> call = api.getOneRedPacket(Account.getToken());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (data != null) {
                    if (response.isSuccessful()) {
                        data.onDataLoaded(response.body());
                    } else {
                        data.onDataNotAvailable(response.code());
                    }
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
     * afterShare takes an int id as redPacketDetails does, and reports its result with the same
     * body, status-code or 0 scheme.
     */
    public static void afterShare(int id, final DataSource.CallBack<String> data) {
        MarketingAPI api = NetWork.getRetrofitStringFhb().create(MarketingAPI.class);
        Call<String> call = api.afterShare(Account.getToken(), id);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (data != null) {
                    if (response.isSuccessful()) {
                        data.onDataLoaded(response.body());
                    } else {
                        data.onDataNotAvailable(response.code());
                    }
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
