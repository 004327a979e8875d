/*
 * Shows the newest goods in a two-column grid that loads twenty items per page when the user
 * scrolls to the bottom; pull-to-refresh is turned off. initData builds the list and adapter and
 * asks the presenter for page 1, and each load-more asks for the next page. The presenter returns
 * JSON text to onDateLoid, which parses it, adds the goods to the list it shares with the adapter
 * and sets the empty view's state. showError moves the page counter back after a failed load-more.
 * Tapping a card opens the goods detail screen for that goods id.
 */
package com.taldato.fuhuobao.fragment.homeitem;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.store.GoodsInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.home.SearchGoodsList;
import com.calrino.factory.presenter.home.HomeNewFragPresenter;
import com.calrino.factory.presenter.home.IHomeNewFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeViewpagerNew extends PersenterFragment<IHomeNewFragment.Persenter>
        implements IHomeNewFragment.HomeBarView {

    @BindView(R.id.empty_view)
    EmptyView emptyView;
    /**
     * This is the 1-based page number sent to the presenter. A page-1 response replaces the list,
     * and later pages are added to the end.
     */
    int page = 1;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.re_more)
    SmartRefreshLayout smartRefreshLayout;
    private Adapter adapter;
    /**
     * The adapter holds this same list object, so items added here appear once
     * notifyDataSetChanged is called.
     */
    private List<SearchGoodsList.DataBean.GoodsListBean> imgListBeans;
    private int likeId = -1;
    /**
     * This is true only while a load-more request is pending, so showError knows whether to move
     * the page counter back.
     */
    private boolean loadingMore = false;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Only loading more at the bottom is enabled; pulling down never reloads the list.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request and moved back in showError if the
                // request fails, so the next load-more asks for the same page again.
                page++;
                loadingMore = true;
                // The arguments are page, page size 20 and 1. The size matches the 20 that
                // onDateLoid uses to decide whether more pages exist.
                mPersenter.getNewestGoods(page, 20, 1);
            }
        });


    }

    @Override
    protected void initData() {
        super.initData();
        setIemptyView(emptyView);
        emptyView.bind(recyclerView);
        // The loading state stays until the first response reaches onDateLoid or showError.
        iemptyView.triggerLoading();
        // The initial capacity of 20 matches one page.
        imgListBeans = new ArrayList<>(20);
        // GridLayoutManager with a span count of 2 puts two cards in each row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new Adapter(imgListBeans);
        recyclerView.setAdapter(adapter);
        adapter.setClick(new OnItemClick() {
            @Override
            public void onLike(int id, int pisition) {
                mPersenter.setLike(pisition);
                likeId = id;
            }

            // The adapter calls this when a card is tapped; the position is not used here.
            @Override
            public void goodsId(int id, int pisition) {
                GoodsInfoActivity.show(getContext(), id, false);
            }
        });
        // Resetting page makes onDateLoid treat the response as the first page and clear the list.
        page = 1;
        mPersenter.getNewestGoods(page, 20, 1);
    }

    @Override
    protected IHomeNewFragment.Persenter initPersenter() {
        return new HomeNewFragPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    public void onDateLoid(String bean) {
        // Any response clears the loading state at once. The final state is set again below, once
        // the list size is known.
        iemptyView.triggerOk();
        loadingMore = false;
        // Clearing comes before parsing, so a page-1 response with no usable goods leaves an empty
        // list.
        if (page == 1) {
            imgListBeans.clear();
        }

        SearchGoodsList goodsList = new Gson().fromJson(bean, SearchGoodsList.class);
        Factory.LogE("zuiXin", bean);
        // Goods are added only when the response code is non-null and equals "000000"; any other
        // code leaves the list as it was.
        if (goodsList.getCode()
                != null && goodsList.getCode().equals("000000")) {
            if (goodsList.getData().getGoodsList() != null) {
                // A short page ends paging. With 20 requested, 13 returned stops further
                // load-more, while exactly 20 keeps it on.
                if (goodsList.getData().getGoodsList().size() < 20) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    smartRefreshLayout.finishLoadMore(true);
                }
                imgListBeans.addAll(goodsList.getData().getGoodsList());
                adapter.notifyDataSetChanged();
            }
        }
        // The shown state follows the whole list, so an empty later page still leaves earlier
        // goods on screen. Only an empty list shows empty type 4.
        if (imgListBeans.size() > 0) {
            iemptyView.triggerOk();
        } else {
            iemptyView.triggerTypeEmpty(4);
        }

    }

    @Override
    public void onLikeBack(String bean) {
    }

    @Override
    public void showError(int str) {
        // The error state always shows the net_error text, whatever id was passed; str still goes
        // to the base class below.
        iemptyView.triggerError(R.string.net_error);
        // Example: a load-more for page 3 fails, page drops back to 2, and the next scroll asks
        // for page 3 again. A failed first load leaves page unchanged.
        if (loadingMore) {
            page--;
            loadingMore = false;
        }
        // This ends the load-more spinner as failed, so scrolling can trigger another attempt.
        smartRefreshLayout.finishLoadMore(false);
        super.showError(str);
    }

    /**
     * These are callbacks from grid cards to the fragment, each given the goods id and the adapter
     * position.
     */
    interface OnItemClick {
        void onLike(int id, int pisition);

        void goodsId(int id, int pisition);
    }

    /**
     * The adapter reads directly from the fragment's list and keeps no copy of its own.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.Vh> {

        List<SearchGoodsList.DataBean.GoodsListBean> listBeans;

        private OnItemClick click;

        Adapter(List<SearchGoodsList.DataBean.GoodsListBean> listAllBean) {
            listBeans = listAllBean;
        }

        @NonNull
        @Override
        public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item_list = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_home_item_goods, parent, false);

            return new Vh(item_list);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items.
            return listBeans == null ? 0 : listBeans.size();
        }

        @Override
        public void onBindViewHolder(@NonNull Vh holder, int position) {
            // An image is requested only when the item has an image path. Glide centre-crops it,
            // loads a half-size thumbnail first and shows the error drawable if loading fails.
            // Binding throws if the fragment has no context.
            if (!TextUtils.isEmpty(listBeans.get(position).getImgs())) {
                RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.fhb_shangpinsuolue);
                Glide.with(Objects.requireNonNull(getContext())).load("http://goods-images.example/" + listBeans.get(position).getImgs() + "?x-oss-process=style/img_wide310")
                        .thumbnail(0.5f)
                        .apply(options).into(holder.imGoods);
            }
            holder.tvTitle.setText(listBeans.get(position).getTitle());
            holder.tvNum.setText(String.valueOf(listBeans.get(position).getPrice()));
            // isGold equal to 1 shows the badge. Any other value hides it with INVISIBLE, which
            // keeps its space so the card layout does not shift.
            if (listBeans.get(position).getIsGold() == 1) {
                holder.imBadge.setVisibility(View.VISIBLE);
            } else {
                holder.imBadge.setVisibility(View.INVISIBLE);
            }
            // The like icon is always taken out of the layout in this grid.
            holder.imLike.setVisibility(View.GONE);
            // depositFlag follows the same rule as the badge: 1 shows the icon, any other value
            // hides it and keeps its space.
            if (listBeans.get(position).getDepositFlag() == 1) {
                holder.imgCheng.setVisibility(View.VISIBLE);
            } else {
                holder.imgCheng.setVisibility(View.INVISIBLE);
            }
            // The listener captures the position at bind time and reports the goods id found at
            // that position when the card is tapped.
            holder.viewLayout.setOnClickListener(view -> {
                if (click != null) {
                    click.goodsId(listBeans.get(position).getGoodsId(), position);
                }
            });
        }

        public void setClick(OnItemClick Click) {
            this.click = Click;
        }

        /**
         * Looks up each card's child views once, when the item layout is inflated.
         */
        class Vh extends RecyclerView.ViewHolder {
            private ImageView imGoods;
            private ImageView imBadge;
            private ImageView imLike;
            private TextView tvTitle;
            private TextView tvNum;
            private View viewLayout;
            private ImageView imgCheng;

            Vh(@NonNull View itemView) {
                super(itemView);
                imGoods = itemView.findViewById(R.id.im_goods);
                imBadge = itemView.findViewById(R.id.im_badge);
                imLike = itemView.findViewById(R.id.im_like);
                tvTitle = itemView.findViewById(R.id.txt_goods_title);
                tvNum = itemView.findViewById(R.id.tv_num_goods);
                viewLayout = itemView.findViewById(R.id.cardview);
                imgCheng = itemView.findViewById(R.id.img_jin_cheng);
            }
        }
    }
}
