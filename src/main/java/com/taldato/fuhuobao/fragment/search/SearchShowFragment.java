/*
 * Shows product search results for one query as a two-column list, loading pages through
 * SearchShowPresenter. Each time the fragment is shown, onHiddenChanged reads "searchContent" from
 * its arguments, resets to page 1 and requests; scrolling to the end asks for the next page;
 * dataBack parses the JSON reply, replaces or extends goodsLists and moves the empty view between
 * loading, empty and ok states, while showError rolls back a failed load-more. goodsLists is the
 * same list the adapter draws from, and page, searchInfo and isLoading carry state between these
 * callbacks.
 */
package com.taldato.fuhuobao.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.store.GoodsInfoActivity;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.common.weight.recyclerview.RecyclerViewLoading;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.home.SearchGoodsList;
import com.calrino.factory.presenter.search.IsearchShowContract;
import com.calrino.factory.presenter.search.SearchShowPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchShowFragment extends PersenterFragment<IsearchShowContract.Persenter> implements IsearchShowContract.SearchView {
    @BindView(R.id.txt_title_s_store)
    TextView tvTitleStore;
    @BindView(R.id.card_view_store)
    CardView cardView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    /**
     * Page size sent with every request; dataBack tests for a full page with the literal 10, so
     * both must change together.
     */
    private int goodsListSize = 10;
    @BindView(R.id.txt_submit)
    TextView txtSearch;
    @BindView(R.id.layout_search_banner)
    View searchLayoutBanner;
    private SearchViewTag searchTag;
    @BindView(R.id.et_layout)
    View searchLayout;
    @BindView(R.id.txt_search_info)
    TextView txtSearchInfo;
    private String searchInfo;
    @BindView(R.id.layout_chang_bar)
    View layoutChangeBar;
    @BindView(R.id.txt_search_goods_title)
    TextView txtSearchTitle;
    private int page = 1;
    private Adapter adapter;
    /**
     * The adapter holds this same list, so changes here followed by notifyDataSetChanged are how
     * rows update.
     */
    private List<SearchGoodsList.DataBean.GoodsListBean> goodsLists;
    /**
     * True while a load-more request is outstanding; it blocks further page increments until
     * dataBack or showError clears it.
     */
    private boolean isLoading;
    /**
     * Sort order sent with each request; nothing in this class changes it from 0.
     */
    private int sort = 0;
    private int listId;

    public SearchShowFragment() {

    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_search_show;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The store header and the change bar stay hidden on this screen.
        showTop(false);
        layoutChangeBar.setVisibility(View.GONE);
        mEmptyView.bind(mRecyclerView, txtSearchTitle);
        setIemptyView(mEmptyView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String content = bundle.getString("searchContent");
            Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // The list must exist before the adapter is built, since the adapter keeps this reference
        // rather than a copy.
        goodsLists = new ArrayList<>();
        adapter = new Adapter(goodsLists);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerViewLoading() {
            @Override
            public void onLoadingMore() {
                // The isLoading guard stops repeated scroll events from stacking requests; page is
                // raised before the request so showError can step it back, and a retry then asks
                // for the same page.
                if (!isLoading) {
                    //进行上拉加载更多
                    page++;
                    mPersenter.searchNet(searchInfo, sort, page, goodsListSize);
                    isLoading = true;
                }
            }
        });
        adapter.setClick(new OnItemClick() {
            @Override
            public void onLike(int position, int goodsId) {
                // onLikeBack is empty, so the stored position is not read again in this class.
                listId = position;
                mPersenter.setLike(goodsId);
            }

            @Override
            public void goodsInfo(int goodsId) {
                GoodsInfoActivity.show(getContext(), goodsId, false);
            }
        });
    }

    @Override
    public void showError(int str) {
        super.showError(str);
        // Only a failed load-more undoes its page step: after page 3 fails, page returns to 2 and
        // the next scroll asks for 3 again; page 1 never goes below 1.
        if (isLoading) {
            isLoading = false;
            if (page > 1) {
                page--;
            }
        }
        // The error state is shown even when earlier pages are already in the list.
        iemptyView.triggerError(R.string.net_error);
    }

    /**
     * 控制顶部显示服务名称
     *
     * @param state true 显示 false 隐藏
     */
    private void showTop(boolean state) {
        if (state) {
            tvTitleStore.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.VISIBLE);
        } else {
            tvTitleStore.setVisibility(View.GONE);
            cardView.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the current page for the current query with the fixed sort and page size.
     */
    private void exture() {
        mPersenter.searchNet(searchInfo, sort, page, goodsListSize);
    }

    @OnClick({R.id.im_top_bar_start, R.id.layout_search_banner, R.id.et_layout})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.im_top_bar_start://返回按钮
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.layout_search_banner:
                if (searchTag != null) {
                    // The banner passes null as the query, while the search input area passes the
                    // current query.
                    searchTag.onSearch(null);
                }
                break;
            case R.id.et_layout:
                // This case relies on setSearchTag having been called with a non-null tag before
                // the input area is clicked.
                this.searchTag.onSearch(searchInfo);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Every time the fragment is shown with arguments it restarts at page 1; the old
                // results are removed only when the first-page reply arrives in dataBack.
                page = 1;
                searchInfo = bundle.getString("searchContent");
                txtSearchInfo.setText(searchInfo);
                // The loading state is raised before the request so the empty view covers the
                // wait.
                iemptyView.triggerLoading();
                exture();
            }
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    protected IsearchShowContract.Persenter initPersenter() {
        return new SearchShowPresenter(this);
    }

    @Override
    public void onLikeBack(String json) {

    }

    @Override
    public void dataBack(String json) {
        Factory.LogE("search", json);
        // Cleared before parsing, so a later scroll may request again even if this reply then
        // fails to parse.
        isLoading = false;
        SearchGoodsList searchGoodsList = new Gson().fromJson(json, SearchGoodsList.class);
        // On page 1 the list is emptied before the result code is checked, so a failed first page
        // also leaves it empty.
        if (page == 1) {
            goodsLists.clear();
        }
        if (searchGoodsList.getCode().equals("000000")) {
            // A full page of exactly 10 goods may have a successor, so the footer shows loading;
            // with 7 goods or a null list it shows no more.
            if (searchGoodsList.getData().getGoodsList() != null && searchGoodsList.getData().getGoodsList().size() == 10) {
                adapter.noData(false);
            } else {
                adapter.noData(true);

            }
            // A null goods list is treated as an empty page.
            if (searchGoodsList.getData().getGoodsList() != null) {
                goodsLists.addAll(searchGoodsList.getData().getGoodsList());
            }
            // An empty first page switches to the empty state with a toast; an empty later page
            // only toasts and keeps the earlier results.
            if (searchGoodsList.getData().getGoodsList() == null || searchGoodsList.getData().getGoodsList().size() == 0) {
                if (page == 1) {
                    iemptyView.triggerTypeEmpty(4);
                    Toast.makeText(getContext(), "没有找到(⊙o⊙)…", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(getContext(), "没有更多", Toast.LENGTH_SHORT).show();
                }
            }
            // Any goods in the list, from this page or earlier ones, switch the view to ok.
            if (goodsLists != null && goodsLists.size() > 0) {
                iemptyView.triggerOk();
            }
            adapter.notifyDataSetChanged();
        } else {
            // A non-success code shows the server message and the empty state without notifying
            // the adapter.
            Toast.makeText(getContext(), searchGoodsList.getMessage(), Toast.LENGTH_SHORT).show();
            iemptyView.triggerTypeEmpty(4);
        }

    }

    public void setSearchTag(SearchViewTag searchTag) {
        this.searchTag = searchTag;
    }

    /**
     * Packs two goods into each row: row r shows list items 2r and 2r+1, and one footer row
     * follows the last goods row.
     */
    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<SearchGoodsList.DataBean.GoodsListBean> listBeans;
        private OnItemClick click;
        private static final int TYPE_NORMAL = 1;
        private static final int TYPE_LOADING = 2;
        private static final int TYPE_NO_MORE = 3;
        private boolean noData = false;

        Adapter(List<SearchGoodsList.DataBean.GoodsListBean> listBeans) {
            this.listBeans = listBeans;
        }

        @Override
        public int getItemViewType(int position) {
            // num is the number of goods rows, size/2 rounded up, and that index is the footer: 5
            // goods give rows 0 to 2 and the footer at 3; 4 goods give the footer at 2.
            int num = listBeans.size() % 2 == 0 ? listBeans.size() / 2 : listBeans.size() / 2 + 1;
            if (position == num) {
                if (noData) {
                    return TYPE_NO_MORE;
                }
                return TYPE_LOADING;
            } else {
                return TYPE_NORMAL;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_NORMAL) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_item02_goods, parent, false);
                return new Vh(view);

            } else {
                // Both footer layouts use the same bare holder, since nothing is bound to them.
                if (viewType == TYPE_NO_MORE) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_foot_nomore_layout, parent, false);
                    return new LoadingAdapter(view);
                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_foot_loading_layout, parent, false);
                    return new LoadingAdapter(view);
                }

            }

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            // Footer rows carry no data, so only goods rows are bound.
            if (getItemViewType(position) == TYPE_NORMAL) {
                Vh vh = (Vh) holder;
                final SearchGoodsList.DataBean.GoodsListBean bean = listBeans.get(position * 2);
                RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.fhb_shangpinsuolue);
                // The image URL is the goods image path plus a fixed style suffix; a 30% thumbnail
                // loads first and a placeholder is shown on error.
                Glide.with(Objects.requireNonNull(getContext())).load("http://goods-images.example/" + bean.getImgs() + "?x-oss-process=style/img_wide310").thumbnail(0.3f).apply(options).into(vh.imGoods);
                vh.tvTitle.setText(bean.getTitle());
                vh.tvNum.setText(String.valueOf(bean.getPrice()));
                // INVISIBLE rather than GONE keeps the badge's space so the card layout stays the
                // same from row to row.
                if (bean.getIsGold() == 1) {
                    vh.imBadge.setVisibility(View.VISIBLE);
                } else {
                    vh.imBadge.setVisibility(View.INVISIBLE);
                }
                if (bean.getDepositFlag() == 1) {
                    vh.imgJinCheng01.setVisibility(View.VISIBLE);
                } else {
                    vh.imgJinCheng01.setVisibility(View.INVISIBLE);
                }

                // The like icons stay hidden here, and the adapter never calls onLike.
                vh.imLike.setVisibility(View.GONE);

                vh.item1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (click != null) {
                            click.goodsInfo(bean.getGoodsId());
                        }
                    }
                });
                // A right-hand cell exists only while index 2r+1 is in range; with 5 goods, row 2
                // shows item 4 alone.
                if ((position * 2 + 1) < listBeans.size()) {
                    final SearchGoodsList.DataBean.GoodsListBean bean2 = listBeans.get(position * 2 + 1);
                    vh.item2.setVisibility(View.VISIBLE);
                    Glide.with(Objects.requireNonNull(getContext())).load("http://goods-images.example/" + bean2.getImgs() + "?x-oss-process=style/img_wide310").thumbnail(0.3f).apply(options).into(vh.imGoods2);
                    vh.tvTitle2.setText(bean2.getTitle());
                    vh.tvNum2.setText(String.valueOf(bean2.getPrice()));
                    if (bean2.getIsGold() == 1) {
                        vh.imBadge2.setVisibility(View.VISIBLE);
                    } else {
                        vh.imBadge2.setVisibility(View.INVISIBLE);
                    }
                    if (bean2.getDepositFlag() == 1) {
                        vh.imgJinCheng02.setVisibility(View.VISIBLE);
                    } else {
                        vh.imgJinCheng02.setVisibility(View.INVISIBLE);
                    }
                    vh.item2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (click != null) {
                                click.goodsInfo(bean2.getGoodsId());
                            }
                        }
                    });
                    vh.imLike2.setVisibility(View.GONE);
                } else {
                    // INVISIBLE hides the right card of an odd last row while keeping its space.
                    vh.item2.setVisibility(View.INVISIBLE);

                }
            }
        }

        @Override
        public int getItemCount() {
            if (listBeans != null) {
                // Goods rows plus one footer: 4 goods give 2+1 = 3, 5 goods give 2+1+1 = 4, and an
                // empty list still gives 1, the footer alone.
                return listBeans.size() % 2 == 0 ? listBeans.size() / 2 + 1 : (listBeans.size() / 2 + 1) + 1;
            } else {
                return 0;
            }
        }

        public void setClick(OnItemClick click) {
            this.click = click;
        }

        /**
         * Holds the views of both cells of one row, found in the two-card goods layout.
         */
        class Vh extends RecyclerView.ViewHolder {
            private ImageView imGoods;
            private TextView tvTitle;
            private TextView tvNum;
            private TextView tvTitle2;
            private TextView tvNum2;
            private ImageView imGoods2;
            private ImageView imBadge;
            private ImageView imBadge2;
            private ImageView imLike;
            private ImageView imLike2;
            private View item1;
            private View item2;
            private ImageView imgJinCheng01;
            private ImageView imgJinCheng02;

            Vh(@NonNull View itemView) {
                super(itemView);
                imGoods = itemView.findViewById(R.id.im_goods);
                imGoods2 = itemView.findViewById(R.id.im_goods2);
                imBadge = itemView.findViewById(R.id.im_badge);
                imBadge2 = itemView.findViewById(R.id.im_badge2);
                imLike = itemView.findViewById(R.id.im_like);
                imLike2 = itemView.findViewById(R.id.im_like2);
                tvTitle = itemView.findViewById(R.id.txt_goods_title);
                tvTitle2 = itemView.findViewById(R.id.txt_goods_title2);
                tvNum = itemView.findViewById(R.id.tv_num_goods);
                tvNum2 = itemView.findViewById(R.id.tv_num_goods2);
                item2 = itemView.findViewById(R.id.cardview2);
                item1 = itemView.findViewById(R.id.cardview);
                imgJinCheng01 = itemView.findViewById(R.id.img_jin_cheng_01);
                imgJinCheng02 = itemView.findViewById(R.id.img_jin_cheng_02);

            }
        }

        class LoadingAdapter extends RecyclerView.ViewHolder {
            public LoadingAdapter(@NonNull View itemView) {
                super(itemView);
            }
        }

        /**
         * Chooses which footer is drawn; it takes effect when the adapter is next refreshed, as
         * dataBack does right after setting it.
         */
        public void noData(boolean noData) {
            this.noData = noData;
        }
    }

    /**
     * Callbacks from the adapter's cells back to the fragment.
     */
    interface OnItemClick {
        void onLike(int postions, int id);

        void goodsInfo(int goodsId);
    }
}
