/*
 * Shows a shop home screen with two parts: a ViewPager of category icon pages built from the
 * goods-type reply, and a two-column grid of goods loaded 20 at a time with pull-to-refresh and
 * load-more. initWidget starts the goods-type request and sets up the grid and refresh listeners,
 * and initData asks for page 1. Replies come back through goodsType, goodsList and showError,
 * which update the data and then close the refresh or load-more state and set the empty view. The
 * shared page field links each reply to its request: on page 1 the list is cleared first, and
 * later pages are appended. onResume shows the unread-news count only for a logged-in account.
 */
package com.taldato.fuhuobao.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.behaviors.NewsActivity;
import com.taldato.fuhuobao.activitys.search.SearchActivity;
import com.taldato.fuhuobao.activitys.store.GoodsInfoActivity;
import com.taldato.fuhuobao.fragment.shoppingitem.FragmentIconFrist;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.home.SearchGoodsList;
import com.calrino.factory.data.bean.shop.GoodsType;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.home.HomeShopPresenter;
import com.calrino.factory.presenter.home.IHomeShopContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ShoppingFragment extends PersenterFragment<IHomeShopContract.Presnter> implements ViewPager.OnPageChangeListener, IHomeShopContract.IShopView {
    /**
     * One FragmentIconFrist per group of up to ten goods types; ViewPagerAdapter keeps this same
     * list instance, not a copy.
     */
    private List<Fragment> fragmentList;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.roll_im_1)
    ImageView iM_roll_im_1;
    @BindView(R.id.roll_im_2)
    ImageView iM_roll_im_2;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.tv_top_news)
    TextView tvNews;
    @BindView(R.id.re_more)
    SmartRefreshLayout refreshLayout;
    /**
     * Built over goodsListBeans itself, so any change to that list appears in the grid after
     * notifyDataSetChanged.
     */
    private Adapter adapter;
    private List<SearchGoodsList.DataBean.GoodsListBean> goodsListBeans;
    /**
     * 1-based index of the page last requested; refresh, load-more, goodsList and showError all
     * read or change it.
     */
    private int page = 1;
    /**
     * Page size sent with each request; a reply with exactly this many goods means further pages
     * may exist.
     */
    private int size = 20;
    private int likeId;//点击的喜欢item


    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        fragmentList = new ArrayList<>();
        goodsListBeans = new ArrayList<>();
        adapter = new Adapter(goodsListBeans, getContext());
        // Starts the goods-type request; the category pages are only built when goodsType is
        // called with a non-null reply.
        mPersenter.exGoodsTyoe();
        // This setter is static, so the classic header becomes the default for SmartRefreshLayouts
        // in the whole process, not just this fragment.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        // The empty view covers the grid and refresh layout and stays in its loading state until
        // the first goodsList or showError call.
        setIemptyView(emptyView);
        emptyView.bind(recyclerView, refreshLayout);
        iemptyView.triggerLoading();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        // Stores the tapped item's likeId for later and sends a like request for its goods id.
        adapter.setClick(new OnItemClick() {
            @Override
            public void onLike(int likeId, int goodsId) {
                mPersenter.setLike(goodsId);
                ShoppingFragment.this.likeId = likeId;
            }
        });
        initSmartRe();
    }

    @Override
    protected void initData() {
        // Resetting page to 1 makes goodsList clear the old items before adding the reply.
        super.initData();
        page = 1;
        mPersenter.goodsList(1, page, size);
    }


    private void initSmartRe() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPersenter.goodsList(1, page, size);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request and rolled back when it fails, so the
                // next load-more asks for that page again.
                page++;
                mPersenter.goodsList(1, page, size);
            }
        });
    }

    /**
     * Splits the types into pages of ten. Example: 23 types gives count 2, so two full pages
     * (indexes 0–9 and 10–19), and the remainder of 3 makes a third page (20–22). With a null or
     * empty list no page is made, but the adapter is still set and reports a count of 0.
     */
    private void initFragments(List<GoodsType.TypeListBean> typeListBeans) {
        if (typeListBeans != null && typeListBeans.size() > 0) {
            int count = typeListBeans.size() / 10;//算出处可以渲染的
            for (int i = 0; i < count; i++) {//可以渲染多少页面
                List<GoodsType.TypeListBean> typeListBeans1 = new ArrayList<>();//10个后需要重新暂存集合
                for (int j = 0; j < 10; j++) {//集合添加
                    typeListBeans1.add(typeListBeans.get(i * 10 + j));
                }
                Bundle bundle = new Bundle();//页面传参
                bundle.putParcelableArrayList("TypeListBean", (ArrayList<? extends Parcelable>) typeListBeans1);//传参加入
                FragmentIconFrist fragmentIconFrist = new FragmentIconFrist();//声明**fragment
                fragmentIconFrist.setArguments(bundle);
                fragmentList.add(fragmentIconFrist);
            }
            if (typeListBeans.size() % 10 > 0) {//如果总数除10大于0添加到新的fragment中
                List<GoodsType.TypeListBean> tlis = new ArrayList<>();
                for (int i = count * 10; i < typeListBeans.size(); i++) {
                    tlis.add(typeListBeans.get(i));
                }
                Bundle bundle = new Bundle();//页面传参
                bundle.putParcelableArrayList("TypeListBean", (ArrayList<? extends Parcelable>) tlis);//传参加入
                FragmentIconFrist fragmentIconFrist = new FragmentIconFrist();//声明**fragment
                fragmentIconFrist.setArguments(bundle);
                fragmentList.add(fragmentIconFrist);
            }
        }
        // Runs even when no pages were built, so the pager always has an adapter after a
        // goods-type reply.
        mViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragmentList));
        mViewPager.addOnPageChangeListener(this);
        // Marks the first dot to match page 0, which the pager shows first.
        iM_roll_im_1.setSelected(true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The badge is visible only for a logged-in account with a count above zero; it uses
        // INVISIBLE, not GONE, so the header layout keeps its space.
        if (Account.isIsLogin()) {//如果登陆了
            if (Account.getNewsCount() > 0) {
                tvNews.setVisibility(View.VISIBLE);
                tvNews.setText(String.valueOf(Account.getNewsCount()));
            } else {
                tvNews.setVisibility(View.INVISIBLE);
            }
        } else {
            tvNews.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick(R.id.layout_mine_news)
    void onClicks() {
        NewsActivity.show(getContext(), 1);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the two indicator dots in step with the page the user swipes to.
        pontSelcet(position);
    }

    @Override
    public void showError(int str) {
        super.showError(str);
        // Both states are closed because the failed request may have been a refresh or a
        // load-more.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        // Undoes the page++ from load-more, but never lets page drop below 1. The error view is
        // then shown even when goods are already listed.
        if (page > 1) {
            page--;
        }
        iemptyView.triggerError(R.string.net_error);
    }

    /**
     * Only indexes 0 and 1 change the dots; any other index leaves the current selection as it is.
     */
    private void pontSelcet(int pageIndex) {
        if (pageIndex == 0) {
            iM_roll_im_1.setSelected(true);
            iM_roll_im_2.setSelected(false);
        } else if (pageIndex == 1) {
            iM_roll_im_1.setSelected(false);
            iM_roll_im_2.setSelected(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected IHomeShopContract.Presnter initPersenter() {
        return new HomeShopPresenter(this);
    }

    @Override
    public void goodsType(GoodsType goodsType) {
        if (goodsType != null) {
            initFragments(goodsType.getTypeList());
        }
    }

    /**
     * Clears the list before parsing, so a failed page-1 reply leaves it empty. Example with size
     * 20: 20 goods closes refresh or load-more as successful and leaves load-more on; 7 goods also
     * closes refresh on page 1, and finishLoadMoreWithNoMoreData then stops further load-more. A
     * missing goods list closes the current state as failed.
     */
    @Override
    public void goodsList(String lis) {
        iemptyView.triggerOk();
        if (page == 1) {
            goodsListBeans.clear();
        }
        SearchGoodsList searchGoodsList = new Gson().fromJson(lis, SearchGoodsList.class);
        // A null reply or a missing code is treated as a failure; a reply that is not JSON can
        // still make fromJson throw.
        if (searchGoodsList != null && "000000".equals(searchGoodsList.getCode())) {
            if (searchGoodsList.getData().getGoodsList() != null) {
                if (searchGoodsList.getData().getGoodsList().size() == size) {//如果数据读满了20条
                    if (page == 1) {
                        refreshLayout.finishRefresh(true);
                    } else {
                        refreshLayout.finishLoadMore(true);
                    }
                } else {//数据不足 size
                    if (page == 1) {
                        refreshLayout.finishRefresh(true);
                    }
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                goodsListBeans.addAll(searchGoodsList.getData().getGoodsList());
                adapter.notifyDataSetChanged();
            } else {
                if (page == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // A failed first page keeps page at 1; on later pages page is moved back so the next
            // load-more asks for the same page again.
            if (page == 1) {
                refreshLayout.finishRefresh(false);//刷新错误
            } else {
                refreshLayout.finishLoadMore(false);//加载更多错误
                page--;
            }
        }
        Factory.LogE("shop", lis);
        // The final state follows the whole accumulated list, not only this reply, so a failed
        // later page still shows the goods already loaded.
        if (goodsListBeans.size() > 0) {
            iemptyView.triggerOk();
        } else {
            iemptyView.triggerTypeEmpty(4);
        }
    }

    @Override
    public void onLikeBack(String lis) {

    }

    @Override
    public void onGoldList(String lis) {

    }

    @OnClick(R.id.layout_search_top)
    void onClics(View view) {
        SearchActivity.show(getContext(), 1, null);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_shopping;
    }

    /**
     * Returns the fragment instances held in the shared list instead of creating new ones;
     * getCount treats a null list as empty.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {//分页

        private List<Fragment> list;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.list = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }
    }


    /**
     * Callback the grid adapter uses to hand a like tap (item id and goods id) back to the
     * fragment.
     */
    interface OnItemClick {
        void onLike(int likeId, int goodsId);
    }

    /**
     * Grid adapter that reads goods straight from the fragment's goodsListBeans.
     */
    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        List<SearchGoodsList.DataBean.GoodsListBean> listBeans;
        private OnItemClick click;

        public Adapter(List<SearchGoodsList.DataBean.GoodsListBean> data, Context context) {
            this.listBeans = data;
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // getItemViewType always returns 0, so in practice only the goods layout and Vh are
            // created.
            if (viewType == 0) {//普通布局
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_item_goods, parent, false);
                return new Vh(view);
            } else {//加载布局
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_foot_nomore_layout, parent, false);
                return new LoadingAdapter(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // This cast holds because every holder comes from the viewType 0 branch.
            Vh vh = (Vh) holder;
            // When the path is empty, any earlier image or pending load on the recycled view is
            // cleared.
            if (!TextUtils.isEmpty(listBeans.get(position).getImgs())) {
                RequestOptions options = new RequestOptions()//设置加载失败图
                        .error(R.mipmap.fhb_shangpinsuolue)
                        .centerCrop();
                Glide.with(Objects.requireNonNull(getContext())).load("http://images.example/" + listBeans.get(position).getImgs() + "?x-oss-process=style/img_wide310")
                        .thumbnail(0.4f)
                        .apply(options)
                        .into(vh.imGoods);
            } else {
                Glide.with(Objects.requireNonNull(getContext())).clear(vh.imGoods);
            }
            vh.tvTitle.setText(listBeans.get(position).getTitle());
            vh.tvNum.setText(String.valueOf(listBeans.get(position).getPrice()));
            // The gold badge and the deposit mark each appear only when their flag is exactly 1;
            // INVISIBLE keeps the cell layout the same size.
            if (listBeans.get(position).getIsGold() == 1) {
                vh.imBadge.setVisibility(View.VISIBLE);
            } else {
                vh.imBadge.setVisibility(View.INVISIBLE);
            }
            if (listBeans.get(position).getDepositFlag() == 1) {
                vh.imgJinCheng.setVisibility(View.VISIBLE);
            } else {
                vh.imgJinCheng.setVisibility(View.INVISIBLE);
            }
            // The like icon is hidden in every cell, whatever the item.
            vh.imLike.setVisibility(View.GONE);
            // A tap looks up the goods id at the bound position and opens its detail screen.
            vh.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsInfoActivity.show(context, listBeans.get(position).getGoodsId(),false);
                }
            });
        }

        @Override
        public int getItemCount() {
            return listBeans == null ? 0 : listBeans.size();
        }

        /**
         * Looks up each child view once, when the holder is created, so binding does not search
         * the view tree again.
         */
        class Vh extends RecyclerView.ViewHolder {
            private ImageView imGoods;
            private ImageView imBadge;
            private ImageView imLike;
            private TextView tvTitle;
            private TextView tvNum;
            private View root;
            private ImageView imgJinCheng;

            Vh(@NonNull View itemView) {
                super(itemView);
                imGoods = itemView.findViewById(R.id.im_goods);
                imBadge = itemView.findViewById(R.id.im_badge);
                imLike = itemView.findViewById(R.id.im_like);
                tvTitle = itemView.findViewById(R.id.txt_goods_title);
                tvNum = itemView.findViewById(R.id.tv_num_goods);
                root = itemView.findViewById(R.id.cardview);
                imgJinCheng = itemView.findViewById(R.id.img_jin_cheng);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        public void setClick(OnItemClick click) {
            this.click = click;
        }

        class LoadingAdapter extends RecyclerView.ViewHolder {
            public LoadingAdapter(@NonNull View itemView) {
                super(itemView);
            }
        }
    }


}
