/*
 * Shows a paged list of shops, pulled 20 per page through the presenter with a fixed query. The
 * query has isGold 0, type 2 and the account's latitude and longitude. The list is shared with
 * `AdapterBanner`, so changes here show after `notifyDataSetChanged`. Pull-to-refresh resets to
 * page 1, and load-more advances the page. `netWorkBack` parses each JSON reply, appends the shops
 * and closes the matching refresh or load-more state. On a failed reply or a network error, a
 * load-more page is rolled back so the next attempt asks for the same page again. The first fetch
 * comes from `onResume`, not from setup.
 */
package com.taldato.fuhuobao.fragment.homeitem;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.store.GoodsInfoActivity;
import com.taldato.fuhuobao.activitys.store.StoreHomeActivity;
import com.taldato.fuhuobao.fragment.homeitem.adapter.AdapterBanner;
import com.taldato.fuhuobao.tools.mapnavigation.NavigationDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.home.HomeModular;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.home.HomeBannerPresenter;
import com.calrino.factory.presenter.home.IHomeBannerContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OviShopFragment extends PersenterFragment<IHomeBannerContract.Presenter> implements IHomeBannerContract.View {
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private AdapterBanner adapter;
    private List<HomeModular.DataBean.ShopListBean> list;
    /**
     * Page of the last request, starting at 1. Load-more raises it before asking, and any failure
     * on a later page lowers it again.
     */
    private int page = 1;
    /**
     * Filled once in `initWidget`, so the coordinates read then are reused for every page request.
     */
    private Map<String, Object> mapDate;
    @BindView(R.id.re_more)
    SmartRefreshLayout refreshLayout;
    private NavigationDialog navigationDialog;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mEmptyView.bind(recyclerView);
        setIemptyView(mEmptyView);
        // The loading state stays visible until `netWorkBack` or `showError` changes it.
        iemptyView.triggerLoading();
        navigationDialog = new NavigationDialog();

        mapDate = new HashMap<>();

        mapDate.put("isGold", 0);
        mapDate.put("lat", Account.getLat());
        mapDate.put("lng", Account.getLon());
        mapDate.put("type", 2);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            mPersenter.execute(mapDate, page, 20);
            Factory.LogE("refreshLayout", "refreshLayout");
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied at once so the view clears while the request runs;
                // `netWorkBack` also clears it when `page` is 1.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                mPersenter.execute(mapDate, page, 20);
                Factory.LogE("onRefresh", "onRefresh");
            }
        });

    }


    @Override
    protected void initData() {
        super.initData();
        // Capacity 20 matches the page size. The adapter holds this same list, so later `clear`
        // and `addAll` calls here change what it shows.
        list = new ArrayList<>(20);
        adapter = new AdapterBanner(list, getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnAdapterItemClick(new AdapterBanner.OnAdapterItemClick() {
            @Override
            public void onShowGoodsInfo(int iId) {
                 GoodsInfoActivity.show(getContext(), iId, false);
            }

            @Override
            public void onShowShop(int iId) {
                 StoreHomeActivity.show(getContext(), iId);
            }

            @Override
            public void onMap(double lat, double lng) {
                if (navigationDialog != null) {
                    // Navigation runs from the account's position to the tapped shop's
                    // coordinates.
                    navigationDialog.setLatLngs(new LatLng(Account.getLat(), Account.getLon()), new LatLng(lat, lng), "");
                    navigationDialog.show(getChildFragmentManager(), HomeStoreFragment.class.getSimpleName());
                }
            }
        });

    }


    @Override
    protected IHomeBannerContract.Presenter initPersenter() {
        return new HomeBannerPresenter(this);
    }


    @Override
    public void netWorkBack(String string) {
        iemptyView.triggerOk();
        // A page-1 reply replaces the whole list instead of adding to it.
        if (page == 1) {
            list.clear();
        }
        if (!TextUtils.isEmpty(string)) {
            Factory.LogE("netWorkBack", string);
            HomeModular modular = new Gson().fromJson(string, HomeModular.class);
            // Only the code "000000" counts as success; any other code shows the server message as
            // a toast.
            if (modular.getCode().equals("000000")) {

                list.addAll(modular.getData().getShopList());
                adapter.notifyDataSetChanged();

                if (page == 1) {
                    refreshLayout.finishRefresh(true);
                } else {
                    refreshLayout.finishLoadMore(true);
                    // A short page ends paging. For example, if page 3 returns 7 shops (under 20),
                    // load-more is closed with no more data. A short first page is not checked
                    // this way.
                    if (modular.getData().getShopList().size() < 20) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                if (page == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                    // Undoes the increment from load-more, so a later load-more asks for the same
                    // page again.
                    page--;
                }

                Toast.makeText(getContext(), modular.getMessage(), Toast.LENGTH_SHORT).show();
            }

        }
        // This also runs for an empty reply string, so the empty state (type 3) appears whenever
        // no shops have built up.
        if (list.size() > 0) {
            iemptyView.triggerOk();
        } else {
            iemptyView.triggerTypeEmpty(3);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only while still on page 1. Coming back after loading more pages keeps the list
        // as it is instead of restarting.
        if (page == 1) {
            mPersenter.execute(mapDate, page, 20);
        }
    }

    @Override
    public void showError(int str) {
        Factory.LogE("erroer", "adfa");
        super.showError(str);

        // A first-page failure shows the network error view. A failure on a later page keeps the
        // list and rolls the page back.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
            iemptyView.triggerError(R.string.net_error);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_ovi_shop;
    }
}
