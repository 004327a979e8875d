/*
 * Shows a paged list of shops, each with up to three of its goods, and opens a goods, shop or
 * navigation screen on taps. initWidget builds the request parameters and the refresh and
 * load-more listeners; initData creates the list and adapter and asks the presenter for page 1
 * with 20 items. The presenter answers through netWorkBack or showError. These append results,
 * close the refresh or load-more state, roll page back on failure and switch the empty view. page
 * and list are shared by all these callbacks, so page holds the page in flight or last loaded.
 */
package com.taldato.fuhuobao.fragment.homeitem;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.store.GoodsInfoActivity;
import com.taldato.fuhuobao.activitys.store.StoreHomeActivity;
import com.taldato.fuhuobao.tools.LocalSpacedistance;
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
import java.util.Objects;

public class HomeStoreFragment extends PersenterFragment<IHomeBannerContract.Presenter> implements
        IHomeBannerContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.re_more)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    /**
     * Request parameters built once in initWidget and sent unchanged with every page: isGold 0,
     * type 1 and the position read from Account at that moment. A later change in Account is not
     * reflected in these requests.
     */
    private Map<String, Object> mapDate;
    /**
     * Shared by reference with the adapter. netWorkBack appends to it and the refresh listener
     * clears it, and the adapter shows each change after notifyDataSetChanged.
     */
    private List<HomeModular.DataBean.ShopListBean> list;
    private Adapter adapter;
    private NavigationDialog navigationDialog;
    /**
     * 1-based page number. Load-more increments it before requesting, and the failure paths
     * decrement it. For example, a failed request for page 3 leaves page at 2, so the next
     * load-more asks for 3 again.
     */
    private int page = 1;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mEmptyView.bind(recyclerView);
        setIemptyView(mEmptyView);
        // The loading state stays until the first response reaches netWorkBack or showError.
        iemptyView.triggerLoading();
        navigationDialog = new NavigationDialog();
        mapDate = new HashMap<String, Object>();
        mapDate.put("isGold", 0);
        mapDate.put("lat", Account.getLat());
        mapDate.put("lng", Account.getLon());
        mapDate.put("type", 1);
        // Load-more advances page first, then requests it with the same parameters and a page size
        // of 20. netWorkBack compares the response against that size to detect the last page.
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            page++;
            mPersenter.execute(mapDate, page, 20);
            Factory.LogE("refreshLayout", "refreshLayout");
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared before the request, so the old shops disappear at once. page
                // returns to 1 so that netWorkBack finishes a refresh rather than a load-more.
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
        // The first request below sends mapDate, which initWidget builds, so initWidget must have
        // run first. The list must exist before any response reaches netWorkBack.
        list = new ArrayList<>(20);
        adapter = new Adapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        page = 1;
        mPersenter.execute(mapDate, page, 20);

        adapter.setOnAdapterItemClick(new OnAdapterItemClick() {
            @Override
            public void onShowGoodsInfo(int goodsId) {
                GoodsInfoActivity.show(getContext(), goodsId, false);
            }

            @Override
            public void onShowShop(int shopId) {
                StoreHomeActivity.show(getContext(), shopId);
            }

            @Override
            public void onMap(double latitude, double longitude) {
                // Navigation runs from the position stored in Account to the tapped shop's
                // coordinates. The dialog is shown in the child fragment manager, tagged with this
                // class's simple name.
                if (navigationDialog != null) {
                    navigationDialog.setLatLngs(new LatLng(Account.getLat(), Account.getLon()), new LatLng(latitude, longitude), "");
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
    public void netWorkBack(String back) {
        // The loading state ends as soon as any response arrives. The check at the end may still
        // replace it with the empty layout.
        iemptyView.triggerOk();
        if (!TextUtils.isEmpty(back)) {
            Factory.LogE("netWorkBack", back);
            Gson gson = new Gson();
            HomeModular homeModular = gson.fromJson(back, HomeModular.class);
            // Only code "000000" counts as success. Any other code is treated as a failed page,
            // and its message is shown as a toast.
            if (homeModular.getCode().equals("000000")) {
                list.addAll(homeModular.getData().getShopList());
                adapter.notifyDataSetChanged();
                if (page == 1) {
                    refreshLayout.finishRefresh(true);
                } else {
                    refreshLayout.finishLoadMore(true);
                    // A short later page ends paging. For example, 13 shops on page 2 is fewer
                    // than 20, so further load-more is disabled. Page 1 skips this check, so a
                    // short first page still allows load-more.
                    if (homeModular.getData().getShopList().size() < 20) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                if (page == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                    // Undoes the increment from the load-more listener, so the next load-more
                    // requests the same page again.
                    page--;
                }
                Toast.makeText(getContext(), homeModular.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        // Decided from the whole accumulated list, not from this response. An empty later page
        // keeps the shops already shown; an empty or failed first page shows the empty layout of
        // type 3.
        if (list.size() > 0) {
            iemptyView.triggerOk();
        } else {
            //如果没有数据 就显示空布局
            iemptyView.triggerTypeEmpty(3);
        }
    }

    @Override
    public void showError(int str) {
        Factory.LogE("erroer", "adfa");
        super.showError(str);
        //如果第一页加载数据不成功显示
        if (page == 1) {
            refreshLayout.finishRefresh(false);
            iemptyView.triggerError(R.string.net_error);
        } else {
            // A failed later page keeps the loaded shops and rolls page back, so load-more retries
            // the same page.
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home_store;
    }


    /**
     * Binds each shop into one row layout. Taps are forwarded to the OnAdapterItemClick set by the
     * fragment and are ignored while none is set.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.MostViewHodler> {
        private List<HomeModular.DataBean.ShopListBean> listBeans;
        private OnAdapterItemClick onAdapterItemClick;

        public Adapter(List<HomeModular.DataBean.ShopListBean> listBeans) {
            this.listBeans = listBeans;
        }

        @NonNull
        @Override
        public Adapter.MostViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int j) {
            // j is the view type, which getItemViewType sets to the row layout id, so it is
            // inflated directly.
            View root = LayoutInflater.from(viewGroup.getContext()).inflate(j, viewGroup, false);
            return new Adapter.MostViewHodler(root);
        }

        @Override
        public void onBindViewHolder(@NonNull Adapter.MostViewHodler viewHolder, int i) {
            final HomeModular.DataBean.ShopListBean shopListBean = listBeans.get(i);

            //计算距离
            String distanceToString = LocalSpacedistance.getDistanceToString(Double.valueOf(shopListBean
                    .getLat()), Double.valueOf(shopListBean.getLng()));

            // The distance computed above from the shop's lat and lng is shown after a fixed
            // label.
            viewHolder.tvName.setText(shopListBean.getEnterpriseName());
            viewHolder.tvMapKm.setText(String.valueOf("距您约" + distanceToString));
            // Listeners are set again on each bind, so a reused holder always forwards the
            // coordinates or user id of the shop it now shows.
            viewHolder.layout_dh.setOnClickListener(v -> {
                if (onAdapterItemClick != null) {
                    onAdapterItemClick.onMap(Double
                            .valueOf(shopListBean.getLat()), Double.valueOf(shopListBean.getLng()));
                }
            });
            viewHolder.imHead.setOnClickListener(v -> {
                if (onAdapterItemClick != null) {
                    // The shop screen is opened with the shop's user id, which onShowShop receives
                    // as shopId.
                    onAdapterItemClick.onShowShop(shopListBean.getUserId());
                }
            });
            changeBage(viewHolder, shopListBean);

            RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.fhb_photo);
            // The face path is appended to a fixed image host with a width style query, and the
            // error image shows if loading fails. getContext() is required non-null, so binding
            // while the fragment has no context throws.
            Glide.with(Objects.requireNonNull(getContext())).load("http://img.shop-cdn.example/" + shopListBean.getFace() + "?x-oss-process=style/img_wide200")
                    .apply(options).into(viewHolder.imHead);

            // All three goods slots are first set invisible because holders are reused. Then one
            // slot is shown for each goods entry.
            if (shopListBean.getGoodsList() != null) {
                ImageView[] imageV = {viewHolder.imGoods1, viewHolder.imGoods2, viewHolder.imGoods3};
                TextView[] textV = {viewHolder.tvPrice1, viewHolder.tvPrice2, viewHolder.tvPrice3};
                View[] viewlayouts = {viewHolder.layout1, viewHolder.layout2, viewHolder.layout3};
                View[] viewCard = {viewHolder.card1, viewHolder.card2, viewHolder.card3};
                for (int j1 = 0; j1 < viewCard.length; j1++) {
                    //先隐藏商品 按照返回数据的条数再去显示
                    viewCard[j1].setVisibility(View.INVISIBLE);
                }
                for (int i1 = 0; i1 < viewlayouts.length; i1++) {
                    //先隐藏view 按照返回数据的条数再去显示
                    viewlayouts[i1].setVisibility(View.INVISIBLE);
                }
                for (int i1 = 0; i1 < shopListBean.getGoodsList().size(); i1++) {//显示三个商品图片 和相对应的价格
                    // Only three slots exist, so the fourth entry ends the whole bind; nothing
                    // follows the loop, so returning skips no other work. For example, 5 goods
                    // fill slots 0 to 2 and return at index 3.
                    if (i1 > 2) {
                        return;
                    }
                    viewCard[i1].setVisibility(View.VISIBLE);
                    viewlayouts[i1].setVisibility(View.VISIBLE);
                    textV[i1].setText(String.valueOf(shopListBean.getGoodsList().get(i1).getPrice()));
                    //店铺下面的商品
                    RequestOptions options1 = new RequestOptions().centerCrop().error(R.mipmap.fhb_shangpinsuolue);
                    Glide.with(Objects.requireNonNull(getContext())).load("http://img.shop-cdn.example/" + shopListBean.getGoodsList().get(i1).getImgUrl()
                            + "?x-oss-process=style/img_wide310").apply
                            (options1).into(imageV[i1]);
                    // The lambda needs an effectively final copy of the loop index. The click
                    // looks up that entry's id when tapped.
                    int finalI = i1;
                    imageV[i1].setOnClickListener(v -> {
                        if (onAdapterItemClick != null) {
                            onAdapterItemClick.onShowGoodsInfo(shopListBean.getGoodsList().get(finalI).getId());
                        }
                    });
                }
            }
        }

        /**
         * Each badge is shown and activated only when its flag matches (isGold 1, streetShop 1,
         * userType 2). Otherwise it is removed with GONE and deactivated, so a reused row never
         * keeps a previous shop's badge.
         */
        private void changeBage( Adapter.MostViewHodler holder,HomeModular.DataBean.ShopListBean shopListBean) {
            if (shopListBean.getIsGold() == 1) {//是否是金牌 图标
                holder.imJp.setVisibility(View.VISIBLE);
                holder.imJp.setActivated(true);
            } else {
                holder.imJp.setVisibility(View.GONE);
                holder.imJp.setActivated(false);
            }
            if (shopListBean.getStreetShop() == 1) {//是否是实体店 图标
                holder.imSt.setVisibility(View.VISIBLE);
                holder.imSt.setActivated(true);
            } else {
                holder.imSt.setVisibility(View.GONE);
                holder.imSt.setActivated(false);
            }
            if (shopListBean.getUserType() == 2) {//是否是企业 图标
                holder.imQy.setVisibility(View.VISIBLE);
                holder.imQy.setActivated(true);
            } else {
                holder.imQy.setVisibility(View.GONE);
                holder.imQy.setActivated(false);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return listBeans == null ? 0 : listBeans.size();
        }

        void setOnAdapterItemClick(OnAdapterItemClick onAdapterItemClick) {
            this.onAdapterItemClick = onAdapterItemClick;
        }

        /**
         * Returns the row layout id as the view type, so every row shares one type and
         * onCreateViewHolder inflates that id.
         */
        @Override
        public int getItemViewType(int position) {
            return R.layout.fragment_h_banner_item_layout;
        }

        public class MostViewHodler extends RecyclerView.ViewHolder {
            ImageView imHead;
            ImageView imGoods1;
            ImageView imGoods2;
            ImageView imGoods3;
            TextView tvPrice1;
            TextView tvPrice2;
            TextView tvPrice3;
            ImageView imJp;//金牌
            ImageView imSt;//实体店
            ImageView imQy;//企业
            TextView tvMapKm;
            View layout_dh;
            TextView tvName;
            View layout1;
            View layout2;
            View layout3;
            View card1;
            View card2;
            View card3;

            /**
             * Looks up every row view once per holder, so onBindViewHolder does not search the
             * view tree again.
             */
            MostViewHodler(@NonNull View itemView) {
                super(itemView);
                imHead = itemView.findViewById(R.id.im_goods_head);
                imGoods1 = itemView.findViewById(R.id.im_shop_goods1);
                imGoods2 = itemView.findViewById(R.id.im_shop_goods2);
                imGoods3 = itemView.findViewById(R.id.im_shop_goods3);
                tvPrice1 = itemView.findViewById(R.id.tv_shop_price1);
                tvPrice2 = itemView.findViewById(R.id.tv_shop_price2);
                tvPrice3 = itemView.findViewById(R.id.tv_shop_price3);
                imJp = itemView.findViewById(R.id.im_store_jp);
                imSt = itemView.findViewById(R.id.im_store_st);
                imQy = itemView.findViewById(R.id.im_store_qy);
                tvMapKm = itemView.findViewById(R.id.imQy);
                layout_dh = itemView.findViewById(R.id.layout_dh);
                tvName = itemView.findViewById(R.id.txt_store_company);
                layout1 = itemView.findViewById(R.id.layout_price_1);
                layout2 = itemView.findViewById(R.id.layout_price_2);
                layout3 = itemView.findViewById(R.id.layout_price_3);
                card1 = itemView.findViewById(R.id.card_goods_im_1);
                card2 = itemView.findViewById(R.id.card_goods_im_2);
                card3 = itemView.findViewById(R.id.card_goods_im_3);

            }
        }
    }

    /**
     * Implemented in initData to open the goods screen, the shop screen or the navigation dialog.
     */
    public interface OnAdapterItemClick {
        //店铺下的商品 点击事件
        void onShowGoodsInfo(int id);

        //店铺头像的点击事件
        void onShowShop(int shopId);

        //距离的点击事件
        void onMap(double latitude, double longitude);
    }
}
