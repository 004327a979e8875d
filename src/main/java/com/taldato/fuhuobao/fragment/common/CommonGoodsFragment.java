/*
 * Shows a two-column grid of goods fetched page by page from the presenter, optionally filtered by
 * a type id passed in the arguments. initData builds the adapter over a list that later pages are
 * appended to, and fills a query map that every request reuses. The first onResume shows the
 * loading state and requests page 1, and each load-more raises pageNum before it requests again.
 * Results come back through onGoldList or onError, which end the load-more. Only a page-1 answer
 * decides between showing the list and showing the empty view.
 */
package com.taldato.fuhuobao.fragment.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.fragment.margin.AdapterGoldGoodsList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.data.bean.home.SearchGoodsList;
import com.calrino.factory.data.bean.margin.NoGoodsInfo;
import com.calrino.factory.presenter.common.ICGFragmentContract;
import com.calrino.factory.presenter.common.ICGFragmentPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommonGoodsFragment extends PersenterFragment<ICGFragmentContract.Presenter> implements ICGFragmentContract.ICGView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;//商品列表
    @BindView(R.id.re_more)
    SmartRefreshLayout smartRefreshLayout;//刷新
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    /**
     * Page currently requested: it is raised before a load-more request and lowered when that
     * request fails, so it stays on the last page that loaded.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Query parameters sent to the presenter, kept for the fragment's life so that typeId, set
     * once in initData, goes with every page request.
     */
    private Map<String, String> map = new ArrayMap<>();
    private List<SearchGoodsList.DataBean.GoodsListBean> beans;
    /**
     * Stays true until the first onResume, so returning to the fragment does not load page 1 again
     * and append it a second time.
     */
    private boolean isFirstLoad = true;
    private AdapterGoldGoodsList adapterGoodsList;


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_common_goods;
    }

    /**
     * Stores the type id under "tp"; initData reads it back from there.
     */
    public static CommonGoodsFragment newInstance(String tp) {
        CommonGoodsFragment commonGoodsFragment = new CommonGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tp", tp);
        commonGoodsFragment.setArguments(bundle);
        return commonGoodsFragment;
    }

    @Override
    protected void initData() {
        super.initData();
        setIemptyView(emptyView);
        emptyView.bind(mRecyclerView);
        beans = new ArrayList<>();
        adapterGoodsList = new AdapterGoldGoodsList(beans, requireContext());
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setAdapter(adapterGoodsList);
        // Pull-to-refresh is turned off, so the list only grows through load-more.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getGoods();
            }
        });
        Bundle arguments = getArguments();
        if (arguments != null) {
            String tp = arguments.getString("tp");
            // An empty value or "-1" leaves typeId out of the map, so requests then carry no type
            // filter.
            if (!TextUtils.isEmpty(tp) && !"-1".equals(tp)) {
                map.put("typeId", tp);
            }

        }
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));


    }

    private void getGoods() {
        // Writes the current page into the shared map, because load-more has changed pageNum;
        // typeId and pageSize stay as initData set them.
        map.put("pageNum", String.valueOf(pageNum));
        mPersenter.getGoods(map);
    }

    @Override
    protected ICGFragmentContract.Presenter initPersenter() {
        return new ICGFragmentPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) {
            isFirstLoad = false;
            iemptyView.triggerLoading();
            getGoods();
        }
    }

    @Override
    public void onError(int code) {
        smartRefreshLayout.finishLoadMore(false);
        // Rolls the page back: a failed load-more from 2 to 3 returns pageNum to 2, so the next
        // load-more asks for 3 again. If the very first request fails, pageNum drops from 1 to 0
        // and the empty view of type 4 is shown.
        pageNum--;
        if (pageNum == 0) {
            iemptyView.triggerTypeEmpty(4);
        }
    }

    @Override
    public void onGoldList(String json) {
        smartRefreshLayout.finishLoadMore(true);
        NoGoodsInfo noGoodsInfo = new Gson().fromJson(json, NoGoodsInfo.class);
        // A null parse result returns at once and leaves both the list and the empty view as they
        // were.
        if (noGoodsInfo == null) {
            return;
        }
        smartRefreshLayout.finishLoadMore(true);
        if (noGoodsInfo.goodsList.list != null) {
            // Items are appended rather than replaced, so page 2 follows page 1 in the grid.
            beans.addAll(noGoodsInfo.goodsList.list);
        }
        adapterGoodsList.notifyDataSetChanged();
        // Only the first page chooses between the list and the empty view; an empty later page
        // leaves the items already shown.
        if (pageNum == 1) {
            if (noGoodsInfo.goodsList.list != null && noGoodsInfo.goodsList.list.size() > 0)
                iemptyView.triggerOk();
            else
                iemptyView.triggerTypeEmpty(4);
        }


    }
}
