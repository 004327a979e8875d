/*
 * Shows a paged list of shops in a RecyclerView with pull-to-refresh and load-more, fed by
 * HomeBannerPresenter. initWidget builds the request map shared by every request and wires the
 * refresh and load-more listeners, which set page before calling the presenter. initData creates
 * the list and adapter and sends the first request, using that map. The presenter answers through
 * netWorkBack or showError, which both read page to decide whether rows are replaced or appended,
 * which animation to finish and whether to roll page back. Row taps open goods details, a shop's
 * home, or a navigation dialog.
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

/*
 * 家品牌页面
 */
public class HomeBrandFragment extends PersenterFragment<IHomeBannerContract.Presenter>  implements IHomeBannerContract.View {

    /**
     * 1-based number of the page last requested; load-more raises it before the request and a
     * failed later page lowers it again.
     */
    private int page = 1;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    @BindView(R.id.recycler_view)
     RecyclerView recyclerView;

    @BindView(R.id.re_more)
     SmartRefreshLayout refreshLayout;

    private AdapterBanner adapter;
    /**
     * Backing list handed to the adapter; after initData it is changed in place, followed by
     * notifyDataSetChanged.
     */
    private List<HomeModular.DataBean.ShopListBean> list;
    private NavigationDialog navigationDialog;

    /**
     * Request parameters reused by every page request; lat and lng are read from Account once,
     * when initWidget fills the map.
     */
    private Map<String,Object> mapDate;
    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        mEmptyView.bind(recyclerView);
        setIemptyView(mEmptyView);
        iemptyView.triggerLoading();
        navigationDialog = new NavigationDialog();
        mapDate = new HashMap<>();
        mapDate.put("isGold",0);
        mapDate.put("lat", Account.getLat());
        mapDate.put("lng", Account.getLon());
        mapDate.put("type",3);
        // Raising page first makes the request ask for the next page; 20 is the page size that
        // netWorkBack also uses to spot the last page.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                    page++;
                    mPersenter.execute(mapDate,page,20);
                    Factory.LogE("refreshLayout","refreshLayout");
                }
        );

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is kept while the request is in flight; netWorkBack clears it when the
                // first page arrives successfully, so a refresh does not duplicate rows.
                page=1;
                mPersenter.execute(mapDate,page,20);
                Factory.LogE("onRefresh","onRefresh");
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        list=new ArrayList<>(20);
        adapter = new AdapterBanner(list,getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        mPersenter.execute(mapDate,page,20);
        //商品详情
        adapter.setOnAdapterItemClick(new AdapterBanner.OnAdapterItemClick() {
            @Override
            public void onShowGoodsInfo(int goodsId) {
                GoodsInfoActivity.show(getContext(),goodsId,false);
            }

            @Override
            public void onShowShop(int shopId) {
                StoreHomeActivity.show(getContext(),shopId);
            }

            @Override
            public void onMap(double lat, double lon) {
                if (navigationDialog!=null){
                    // Routes from the location held in Account to the coordinates of the tapped
                    // row.
                    navigationDialog.setLatLngs(new LatLng(Account.getLat(),Account.getLon()),new LatLng(lat,lon),"");
                    navigationDialog.show(getChildFragmentManager(), HomeStoreFragment.class.getSimpleName());
                }
            }
        });
    }



    @Override
    public void netWorkBack(String json) {
        iemptyView.triggerOk();
        if (!TextUtils.isEmpty(json)){
            Factory.LogE("netWorkBack",json);
            HomeModular  bannerLists= new Gson().fromJson(json,HomeModular.class);
            // Only the code "000000" takes the success path; any other code keeps the rows, ends
            // the running animation as failed and shows the server message.
            if (bannerLists.getCode().equals("000000")){
               if (page==1){
                   list.clear();
               }
               list.addAll(bannerLists.getData().getShopList());
               adapter.notifyDataSetChanged();
               if (page==1){
                   refreshLayout.finishRefresh(true);
                    }else {
                   refreshLayout.finishLoadMore(true);
                   // The end check runs only for later pages: for example, page 3 returning 12
                   // shops, fewer than 20, stops further load-more.
                   if (bannerLists.getData().getShopList().size()<20){
                       refreshLayout.finishLoadMoreWithNoMoreData();
                   }
               }
            }else {
                if (page==1){
                    refreshLayout.finishRefresh(false);
                }else {
                    refreshLayout.finishLoadMore(false);
                    // Rolling back means the next load-more asks for the same page again: a failed
                    // page 3 leaves page at 2, so the next pull requests 3.
                    page--;
                }
                Toast.makeText(getContext(), bannerLists.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        // Runs on every callback, even for an empty json, so the empty view follows the row count:
        // any rows show the list, none show empty type 3.
        if (list.size()>0){
            iemptyView.triggerOk();
        }else {
            iemptyView.triggerTypeEmpty(3);
        }
    }

    @Override
    public void showError(int str) {
        Factory.LogE("erroer","adfa");
        super.showError(str);
        // A failed first page shows the error view; a failed later page keeps the loaded rows and
        // rolls page back so it can be retried.
        if (page==1){
            refreshLayout.finishRefresh(false);
            iemptyView.triggerError(R.string.net_error);
        }else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home_brand;
    }

    @Override
    protected IHomeBannerContract.Presenter initPersenter() {
        return new HomeBannerPresenter(this);
    }
}
