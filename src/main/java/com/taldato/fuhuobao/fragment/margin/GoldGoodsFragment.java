/*
 * Shows gold goods in a two-column grid, ten per page, with load-more paging and no
 * pull-to-refresh. initData reads the goods type from the arguments and requests page 1 from the
 * presenter. Each load-more advances page and requests again. onGoldList parses the JSON reply,
 * appends the goods to beans, and stops paging once a page has fewer than ten items. showError
 * undoes the page advance. page and beans are the state shared across these callbacks, and the
 * adapter reads beans directly.
 */
package com.taldato.fuhuobao.fragment.margin;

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
import com.calrino.factory.data.bean.home.SearchGoodsList;
import com.calrino.factory.data.bean.shop.GoodsType;
import com.calrino.factory.presenter.home.HomeShopPresenter;
import com.calrino.factory.presenter.home.IHomeShopContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoldGoodsFragment extends PersenterFragment<IHomeShopContract.Presnter>
        implements IHomeShopContract.IShopView {
    private int goodType = -1;
    private int page = 1;
    private AdapterGoldGoodsList adapterGoodsList;
    private List<SearchGoodsList.DataBean.GoodsListBean> beans ;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.re_more)
    SmartRefreshLayout smartRefreshLayout;

    private Map<String, Object> map;

    @Override
    protected void initData() {
        super.initData();
        // Bundle.getInt returns 0 when the key is absent, which replaces the default of -1.
        goodType = getArguments().getInt("GOODS_TYPE");

        // Only positive types or -1 trigger the first request. A type of 0 or another negative
        // value starts with an empty grid.
        if (goodType>0){
            mPersenter.getGoldGoods(page,10,goodType);
        }else if (goodType==-1){
            mPersenter.getGoldGoods(page,10,goodType);
        }
        // The adapter is given this very list, so items appended in onGoldList show after the
        // notify.
        beans = new ArrayList<>();
        adapterGoodsList = new AdapterGoldGoodsList(beans, getContext());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setAdapter(adapterGoodsList);
        initMore();
    }

    private void initMore() {
        // Pull-to-refresh is turned off, so only load-more moves through pages.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the call and is rolled back when showError reports a
                // failure, so a retry asks for the same page.
                page++;
                mPersenter.getGoldGoods(page,10,goodType);
            }
        });

    }










    @Override
    protected IHomeShopContract.Presnter initPersenter() {
        return new HomeShopPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_store_goods;
    }



    /**
     * The contract's other view callbacks are implemented empty.
     */
    @Override
    public void goodsList(String data) {

    }

    @Override
    public void goodsType(GoodsType type) {

    }

    @Override
    public void onLikeBack(String json) {

    }

    @Override
    public void showError(int str) {
        super.showError(str);
        // page never drops below 1. A failure on page 3 returns it to 2, and a failure on page 1
        // leaves it at 1.
        if (page > 1) {
            page--;
        }
        // Passing false ends the load-more spinner as failed.
        smartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void onGoldList(String json) {
        SearchGoodsList goodsList = new Gson().fromJson(json, SearchGoodsList.class);
        if (goodsList==null)return;
        // Load-more is marked successful before the response code is checked.
        smartRefreshLayout.finishLoadMore(true);
        if (!TextUtils.isEmpty(goodsList.getCode())) {
            // Only code "000000" appends items. Other codes still reach the notify below and leave
            // the list unchanged.
            if (goodsList.getCode().equals("000000")) {
                beans.addAll(goodsList.getData().getGoodsList());
                // The threshold matches the page size of 10 used in the requests. For example, a
                // page of 7 ends paging, while a final page of exactly 10 allows one more request.
                if (goodsList.getData().getGoodsList().size()<10){
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }

        // A full refresh redraws every cell, not just the appended range.
        adapterGoodsList.notifyDataSetChanged();
    }
}
