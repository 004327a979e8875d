/*
 * Shows a paged list of goods for one goods type passed in by the launching intent, loading pages
 * of 20 from the presenter and collecting them into one list shown by RecyclerAdapterMoreView.
 * Page 1 comes from the first load and from pull-to-refresh. Later pages come from scrolling to
 * the end of the list. Every result arrives in goodsList as a JSON string. The page, size and
 * isLoading fields are shared by the scroll listener, the refresh listener and the callbacks. The
 * page value decides whether a result replaces or extends the list, and whether the refresh
 * spinner is finished.
 */
package com.taldato.fuhuobao.activitys.shopping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.store.GoodsInfoActivity;
import com.taldato.fuhuobao.fragment.adapter.RecyclerAdapterMoreView;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.common.weight.recyclerview.RecyclerViewLoading;
import com.calrino.factory.data.bean.home.SearchGoodsList;
import com.calrino.factory.data.bean.shop.GoodsType;
import com.calrino.factory.presenter.shop.IShopTypeContract;
import com.calrino.factory.presenter.shop.ShopTypePresenter;

import java.util.ArrayList;
import java.util.List;

public class ShopSubitemActivity extends AppActivityPresenter<IShopTypeContract.Presnter> implements IShopTypeContract.IShopView {

    @BindView(R.id.empty_view)
    EmptyView empty_view;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_top_bar_title)
    TextView tvTitle;
    private RecyclerAdapterMoreView moreView;
    /**
     * The adapter gets this same list object, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<SearchGoodsList.DataBean.GoodsListBean> beanList;
    private GoodsType.TypeListBean iconItemBean;
    /**
     * Page of the most recent request. Value 1 makes the arriving result clear the list first.
     */
    private int page = 1;
    /**
     * Page size sent with every request. A response holding exactly this many items is read as
     * "more may follow".
     */
    private int size = 20;
    /**
     * Lets only one scroll-triggered next-page request be outstanding. goodsList clears it.
     */
    private boolean isLoading = false;
    @BindView(R.id.root_top_bar)
    View rootTopBar;
    @BindView(R.id.re_more)
    SmartRefreshLayout refreshLayout;
    public static String INTENT_TRANSMIT = "INTENT_TRANSMIT";
    /**
     * Puts the type into a Bundle under INTENT_TRANSMIT, and that Bundle into the intent under the
     * same key. initData reads it back in the same two steps.
     */
    public static void show(Context context, GoodsType.TypeListBean data) {
        Intent intent = new Intent(context, ShopSubitemActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(INTENT_TRANSMIT, data);
        intent.putExtra(INTENT_TRANSMIT, bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        // The empty view is tied to the list and the refresh layout and starts in the loading
        // state until the first response.
        empty_view.bind(mRecyclerView, refreshLayout);
        setIemptyView(empty_view);
        iemptyView.triggerLoading();
        beanList = new ArrayList<>();
        moreView = new RecyclerAdapterMoreView(beanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(moreView);
        mRecyclerView.addOnScrollListener(new RecyclerViewLoading() {
            @Override
            public void onLoadingMore() {
                if (!isLoading) {
                    // The page is raised before the request, so the callback's page checks see the
                    // page this result belongs to.
                    page++;
                    mPersenter.goodsList(iconItemBean.getId(), page,size);
                    isLoading = true;
                }
            }
        });
        // The refresh layout's own load-more is off, so next pages come only from the scroll
        // listener.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response clear the list, then refill it.
                page = 1;
                mPersenter.goodsList(iconItemBean.getId(), page, size);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Unpacks the type in the same two steps that show used to pack it.
        iconItemBean = getIntent().getBundleExtra(INTENT_TRANSMIT).getParcelable(INTENT_TRANSMIT);
        tvTitle.setText(iconItemBean.getType());
        mPersenter.goodsList(iconItemBean.getId(), page, size);
        moreView.setClick(new RecyclerAdapterMoreView.OnItemClick() {
            @Override
            public void onGoodsInfo(int position) {
                // Passes the clicked position in the adapter's list.
                GoodsInfoActivity.show(ShopSubitemActivity.this,position,false);
            }

            @Override
            public void onLike(int position, int like) {

            }
        });

    }

    @OnClick(R.id.im_top_bar_start)
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.im_top_bar_start:
                finish();
                break;
        }
    }

    @Override
    protected IShopTypeContract.Presnter initPersenter() {
        return new ShopTypePresenter(this);
    }

    @Override
    public void goodsList(String response) {
        // Reset before the null check, so even a null response allows the next scroll load.
        isLoading = false;
        if (response == null) {
            return;
        }
        SearchGoodsList btypes = new Gson().fromJson(response, SearchGoodsList.class);
        // The clear happens before the content is checked, so an empty or unparsable page 1 leaves
        // the list empty and shows the empty state.
        if (page == 1) {
            beanList.clear();
        }
        if (btypes != null) {
            if (btypes.getData() != null && btypes.getData().getGoodsList() != null && btypes.getData().getGoodsList().size() > 0) {
                beanList.addAll(btypes.getData().getGoodsList());
                // With size 20, a page of 20 items gives noData(false), and a page of 13 gives
                // noData(true).
                if(btypes.getData().getGoodsList().size()==size){
                    moreView.noData(false);
                }else{
                    moreView.noData(true);
                }
                if(page==1){
                    refreshLayout.finishRefresh(true);
                }
            } else {
                if(page==1){
                    refreshLayout.finishRefresh(false);
                }
                moreView.noData(true);
            }
        } else {
            if(page==1){
                refreshLayout.finishRefresh(false);
            }
            moreView.noData(true);
        }
        // Decided by the whole collected list, not this page. An empty page 3 after 40 items keeps
        // the content shown.
        if (beanList.size() > 0) {
            iemptyView.triggerOk();
        } else {
            iemptyView.triggerTypeEmpty(4);
        }
        moreView.notifyDataSetChanged();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_shopping_subitem_layout;
    }

    @Override
    public void showError(int str) {
        super.showError(str);
        // Shows the network error whichever page failed. On page 1 the refresh is still finished.
        iemptyView.triggerError(R.string.net_error);
        if(page==1){
            refreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void onLikeBack(String status) {
        // Only switches the empty view to its content state.
        iemptyView.triggerOk();

    }
}
