/*
 * Lists one store's goods in a two-column grid, fetched ten per page through StoreHomePresenter.
 * initData reads the StoreId argument, sends the first request and wires the adapter to the beans
 * list. Each load-more gesture raises page and sends the same query map again. storeInfo parses
 * the JSON reply with Gson, appends the items on success and ends paging when a page comes back
 * short; showError and a failed reply lower page again. Pull-to-refresh is turned off, so pages
 * are only ever appended.
 */
package com.taldato.fuhuobao.fragment.store;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calrino.common.app.PersenterFragment;
import com.calrino.factory.data.bean.shop.StoreHomeInfo;
import com.calrino.factory.presenter.shop.StoreHomeContract;
import com.calrino.factory.presenter.shop.StoreHomePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreGoodsFragment extends PersenterFragment<StoreHomeContract.Presenter> implements StoreHomeContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private int storeid = -1;
    private AdapterGoodsList adapterGoodsList;
    @BindView(R.id.re_more)
    SmartRefreshLayout smartRefreshLayout;
    private List<StoreHomeInfo.ListBean> beans;
    /**
     * Query built once in initData and reused unchanged for every page; only the page number
     * varies.
     */
    private Map<String, Object> map;
    private int page=1;

    @Override
    protected void initData() {
        super.initData();
        // getInt yields 0 when the key is absent, which the check below treats as no store.
        storeid = getArguments().getInt("StoreId");
        // Only a positive id creates the map and sends the page-1 request.
        if (storeid > 0) {
            map = new HashMap<>();
            map.put("userId", storeid);
            map.put("sortId", 1);
            mPersenter.storeInfo(map,page,10);
        }
        // The adapter keeps this same list, so appending to beans and notifying is enough to show
        // new goods.
        beans = new ArrayList<>();
        adapterGoodsList = new AdapterGoodsList(beans, getContext());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setAdapter(adapterGoodsList);
        initMore();
    }

    private void initMore() {
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                 // page is raised before the request and lowered again on failure, so a failed
                 // page is requested again on the next try.
                 page++;
                 mPersenter.storeInfo(map,page,10);
            }
        });
    }

    @Override
    protected StoreHomeContract.Presenter initPersenter() {
        return new StoreHomePresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_store_goods;
    }

    @Override
    public void storeInfo(String data) {
       StoreHomeInfo storeHomeInfo=new Gson().fromJson(data,StoreHomeInfo.class);
       if(storeHomeInfo==null)return;
       smartRefreshLayout.finishLoadMore(true);
       // A msg of "0" is treated as success.
       if(!TextUtils.isEmpty(storeHomeInfo.getMsg())&&storeHomeInfo.getMsg().equals("0")){
             beans.addAll(storeHomeInfo.getList());
             // Fewer than 10 items marks the last page. For example, 7 items on page 3 stops
             // further load-more.
             if(storeHomeInfo.getList().size()<10){
                 smartRefreshLayout.finishLoadMoreWithNoMoreData();
             }
       }else if(page>1){
             page--;
       }
        adapterGoodsList.notifyDataSetChanged();
    }

    @Override
    public void storeHeadInfo(String data) {

    }
    @Override
    public void showError(int str) {
        super.showError(str);
        // Same rollback as a failed reply, and the load-more spinner is closed as failed.
        if(page>1)page--;
        smartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void storeActive(String data) {

    }

    @Override
    public void fallStore(String data) {

    }
}
