/*
 * Shows a second two-column goods grid, which is filled only while the user is logged in. It pages
 * twenty items at a time as the user scrolls to the bottom. On each resume the fragment either
 * shows a login prompt or, if the list is still empty, asks the presenter for page 1; later pages
 * come from load-more. The presenter returns JSON text to starlist, which parses it into the list
 * it shares with the adapter. showError ends the load and moves the page counter back. Rows are
 * drawn by an AdapterHomeItem subclass whose holder fills one goods card per item.
 */
package com.taldato.fuhuobao.fragment.homeitem;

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
import com.taldato.fuhuobao.activitys.account.LoginActivity;
import com.taldato.fuhuobao.activitys.store.GoodsInfoActivity;
import com.taldato.fuhuobao.fragment.homeitem.adapter.AdapterHomeItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.home.HomeVpStar;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.home.HomeVpStarPresenter;
import com.calrino.factory.presenter.home.IHomeVpStarContract;

import java.util.ArrayList;
import java.util.List;

public class HomeViewpagerStar extends PersenterFragment<IHomeVpStarContract.Presenter>
        implements IHomeVpStarContract.View {
    /**
     * The adapter holds this same list object. It is created in initData, which must run before
     * onResume reads its size.
     */
    private List<HomeVpStar.ListBean> beans;
    private Adapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.re_more)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    /**
     * This is the page last requested, starting at 1. Page 1 replaces the list, and later pages
     * are added to the end.
     */
    int page = 1;
    /**
     * This is the page size sent to the presenter. starlist compares against a literal 20, and
     * both values are 20 now.
     */
    int size = 20;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The empty view is bound to both the refresh layout and the grid, then registered with
        // setIemptyView.
        emptyView.bind(refreshLayout, recyclerView);
        setIemptyView(emptyView);

        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request and is rolled back on error.
                page++;
                mPersenter.pullGoods(page, size);
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        beans = new ArrayList<>();
        adapter = new Adapter(beans);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The login check runs on every resume, so returning from LoginActivity after logging in
        // starts the first load.
        if (!Account.isIsLogin()) {
            iemptyView.triggerLogin();
            emptyView.setOnLogin(new EmptyView.OnLogin() {
                @Override
                public void onLongin() {
                    LoginActivity.show(getContext());
                }
            });
        } else if (beans.size() == 0) {
            page = 1;
            mPersenter.pullGoods(page, size);
            iemptyView.triggerLoading();

        }
    }

    @Override
    protected IHomeVpStarContract.Presenter initPersenter() {
        return new HomeVpStarPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home_star;
    }

    @Override
    public void starlist(String string) {
        // A null response shows empty type 4 and leaves both the list and page as they are.
        if (string == null) {
            iemptyView.triggerTypeEmpty(4);
            return;
        }
        // Clearing comes before parsing, so a page-1 response with no list leaves an empty list.
        if (page == 1) {
            beans.clear();
        }
        Factory.LogE("star",string);
        HomeVpStar homeVpStar = new Gson().fromJson(string, HomeVpStar.class);
        // A missing list adds nothing. The final state below still follows the whole list.
        if (homeVpStar.getList() != null) {

            iemptyView.triggerOk();

            beans.addAll(homeVpStar.getList());
            adapter.notifyDataSetChanged();
            // A short page ends paging: 20 returned keeps load-more on, while 7 returned stops it.
            if (homeVpStar.getList().size() < 20) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
            }
        }
        // An empty list shows empty type 3, which differs from the 4 used for a null response.
        if (beans.size() > 0) {
            iemptyView.triggerOk();
        } else {
            iemptyView.triggerTypeEmpty(3);
        }
    }

    @Override
    public void showError(int str) {
        // Example: a load-more for page 2 fails, page goes back to 1, and the next scroll asks for
        // page 2 again. page never drops below 1.
        super.showError(str);
        refreshLayout.finishLoadMore(false);
        if (page > 1) {
            page--;
        }
    }

    /**
     * The layout resource id itself serves as the view type, so onViewHolder inflates whatever
     * getItemViewType returns.
     */
    class Adapter extends AdapterHomeItem<HomeVpStar.ListBean> {

        public Adapter(List<HomeVpStar.ListBean> viewHolderList) {
            super(viewHolderList);
        }

        @Override
        protected AdapterHomeItem.ViewHolder<HomeVpStar.ListBean> onViewHolder(ViewGroup parent, int viewType) {
            // viewType is the layout id from getItemViewType below.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new ViewHoler(inflate);
        }

        @Override
        protected int getItemViewType(int position, HomeVpStar.ListBean listBean) {
            return R.layout.fragment_home_item_goods;

        }

    }

    /**
     * Holds one goods card's views and fills them from a ListBean.
     */
    class ViewHoler extends AdapterHomeItem.ViewHolder<HomeVpStar.ListBean> {

        ImageView imGoods;
        ImageView imBadge;
        ImageView imLike;
        TextView tvTitle;
        TextView tvNum;
        View viewLayout;
        ImageView imgJinCheng;

        protected ViewHoler(@NonNull View itemView) {
            super(itemView);
            imGoods = itemView.findViewById(R.id.im_goods);
            imBadge = itemView.findViewById(R.id.im_badge);
            imLike = itemView.findViewById(R.id.im_like);
            tvTitle = itemView.findViewById(R.id.txt_goods_title);
            tvNum = itemView.findViewById(R.id.tv_num_goods);
            viewLayout = itemView.findViewById(R.id.cardview);
            imgJinCheng = itemView.findViewById(R.id.img_jin_cheng);

        }

        @Override
        protected void onBind(HomeVpStar.ListBean listBean, int position) {
            // A null item leaves the card showing whatever was bound to it before.
            if (listBean == null) {
                return;
            }
            tvTitle.setText(listBean.getTitle());
            tvNum.setText(String.valueOf(listBean.getPrice()));
            imLike.setVisibility(View.GONE);
            // isGold equal to 1 shows the badge. Any other value hides it with INVISIBLE, so the
            // card keeps its layout.
            if (listBean.getIsGold() == 1) {
                imBadge.setVisibility(View.VISIBLE);
            } else {
                imBadge.setVisibility(View.INVISIBLE);
            }
            if (listBean.getDepositFlag() == 1) {
                imgJinCheng.setVisibility(View.VISIBLE);
            } else {
                imgJinCheng.setVisibility(View.INVISIBLE);
            }
            // Only the first entry of imgList is loaded, centre-cropped, with the error drawable
            // shown if loading fails.
            RequestOptions options = new RequestOptions().error(R.mipmap.fhb_shangpinsuolue).centerCrop();
            if (listBean.getImgList() != null && listBean.getImgList().size() > 0) {
                Glide.with(context).load("http://goods-images.example/" + listBean.getImgList().get(0).getImgurl() + "?x-oss-process=style/img_wide310").apply(options).into(imGoods);
                // A tap opens the detail screen with the item's id.
                viewLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsInfoActivity.show(context, listBean.getId(), false);
                    }
                });
            }
        }
    }
}
