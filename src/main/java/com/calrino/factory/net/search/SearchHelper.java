/*
 * Wraps five goods requests: keyword search, goods detail, the follow toggle, the comment list and
 * posting a comment. Each is sent asynchronously with the current account token. Every method
 * builds a Retrofit service, enqueues the call and routes the reply to the given callback, so
 * callers get no result when the method returns. A successful reply is wrapped in a StringDataBean
 * whose first value tags the request: 0 for search and detail, 2 for follow, 3 for the comment
 * list and 4 for posting. Failure codes differ: HTTP errors pass the status code, while transport
 * failures pass a small fixed number that varies by method.
 */
package com.calrino.factory.net.search;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.data.bean.shop.GoodsInfo;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.DataNetApi;
import com.calrino.factory.net.NetWork;
import com.calrino.factory.net.netapi.GoodsApi;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchHelper {

    //搜索商品
    public static void searchGoods(String keyword,int type,int pageSize,int pageIndex, DataSource.CallBack<StringDataBean> callBack ) {
        NetWork.getRetrofitStringFhb().create(DataNetApi.class)
                .searchGoods(Account.getToken(), keyword, pageIndex, type, pageSize)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // HTTP error responses report their status code; transport failures
                        // report with code 2, not 0.
                        if (response.isSuccessful()){
                            if (callBack != null){
                                callBack.onDataLoaded(new StringDataBean(0,response.body()));
                            }
                        } else if (callBack != null){
                            callBack.onDataNotAvailable(response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (callBack != null){
                            callBack.onDataNotAvailable(2);
                        }
                    }
                });
    }

    //获取商品信息
    public static void goodsInfo(int goodsId, DataSource.CallBack<StringDataBean> dataCallBack){
        // Unlike the other requests here, this uses the plain Retrofit client and a typed
        // GoodsInfo callback, so the body arrives already parsed and the bean carries a GoodsInfo
        // object rather than raw text.
        NetWork.getRetrofit()
                .create(DataNetApi.class)
                .goodsInfo(Account.getToken(),goodsId)
                .enqueue(new Callback<GoodsInfo>() {
                    @Override
                    public void onResponse(Call<GoodsInfo> call, Response<GoodsInfo> response) {
                        // The success callback runs only for successful replies; HTTP errors
                        // report their status code.
                        if (dataCallBack!=null){
                            if (response.isSuccessful()) {
                                dataCallBack.onDataLoaded(new StringDataBean(0,response.body()));
                            } else {
                                dataCallBack.onDataNotAvailable(response.code());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GoodsInfo> call, Throwable t) {
                        // A GoodsInfo body that cannot be converted also ends up here, reported as
                        // 2 like a lost connection.
                        if (dataCallBack!=null){
                            dataCallBack.onDataNotAvailable(2);
                        }
                    }
                });
    }

    //商品关注/取消关注
    public static void goodsFollow(int goodsId, DataSource.CallBack<StringDataBean> dataCall) {
        // Only the goods id is sent, so nothing in this method chooses between follow and
        // unfollow; the outcome is in the returned text.
        NetWork.getRetrofitStringFhb().create(GoodsApi.class)
                .goodsFollow(Account.getToken(), goodsId)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (dataCall != null){
                            if (response.isSuccessful()) {
                                // Tag 2 on success; 2 is also the transport-failure number below,
                                // but the two reach different callback methods.
                                dataCall.onDataLoaded(new StringDataBean(2, response.body()));
                            } else {
                                dataCall.onDataNotAvailable(response.code());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (dataCall != null){
                            dataCall.onDataNotAvailable(2);
                        }
                    }
                });

    }


    //获取商品评论列表
    public static  void  pullCommentList(int goodsId,int pageIndex,int pageSize,DataSource.CallBack<StringDataBean> data){
        NetWork.getRetrofitStringFhb().create(GoodsApi.class)
                .pullGoodsCommentList(Account.getToken(),goodsId,pageIndex,pageSize)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if(data != null){
                            if (response.isSuccessful()){
                                data.onDataLoaded(new StringDataBean(3, response.body()));
                            }else{
                                data.onDataNotAvailable(response.code());
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (data != null){
                            // Transport failures report 0 here, not 2 as in the methods above.
                            data.onDataNotAvailable(0);
                        }
                    }
                });
    }

    //发表商品评论
    public static void commentGoods(Map<String,Object> params,DataSource.CallBack<StringDataBean> data){
        // The params map is passed to GoodsApi.commentGoods as given; nothing here checks its
        // contents.
        NetWork.getRetrofitStringFhb().create(GoodsApi.class)
                .commentGoods(Account.getToken(),params)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if(data != null){
                            if (response.isSuccessful()){
                                data.onDataLoaded(new StringDataBean(4, response.body()));
                            }else{
                                data.onDataNotAvailable(response.code());
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (data != null){
                            // Transport failures report 4, the same number as the success tag,
                            // while HTTP errors report their status code.
                            data.onDataNotAvailable(4);
                        }
                    }
                });
    }
}
