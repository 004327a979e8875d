/*
 * Shows goods in a two-column grid, loads them 10 per page and opens a goods detail on tap.
 * initWidget wires the empty view, the adapter and the load-more listener, then requests page 1
 * from the presenter. The presenter answers through goldlist, which parses the JSON, appends to
 * the shared beans list and ends the load-more state. Pull-to-refresh is disabled, and page is
 * never decremented, so it only grows from 1.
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
import com.calrino.factory.presenter.home.HomeVpGlodPresenter;
import com.calrino.factory.presenter.home.IHomeVpGlodContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeViewpagerGold extends PersenterFragment<IHomeVpGlodContract.Presenter> implements IHomeVpGlodContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.re_more)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    private List<SearchGoodsList.DataBean.GoodsListBean> beans;
    private AdapterNew adapter;
    /**
     * Last requested page. It starts at 1, and the load-more listener increments it before each
     * request.
     */
    int page = 1;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        emptyView.bind(refreshLayout, recyclerView);
        setIemptyView(emptyView);
        beans = new ArrayList<>();

        adapter = new AdapterNew(beans);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        // Refresh is turned off, so only the load-more gesture fetches more data.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                // Each request asks for 10 items, and goldlist compares the response size with 10
                // to decide whether more pages exist. The third argument, -1, is passed unchanged
                // on every call.
                mPersenter.pullGoods(page, 10, -1);
            }
        });

        adapter.setClick(new OnItemClick() {
            @Override
            public void goodsId(int id, int position) {
                GoodsInfoActivity.show(getContext(), id, false);
            }
        });


        //加载数据
        page = 1;
        // The first page is requested only after the adapter and list exist, because goldlist
        // writes into both.
        mPersenter.pullGoods(page, 10, -1);
    }


    @Override
    protected IHomeVpGlodContract.Presenter initPersenter() {
        return new HomeVpGlodPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void goldlist(String back) {

        if (back == null) {
            return;
        }
        // Page 1 replaces the list rather than appending, so a repeated first load does not
        // duplicate items.
        if (page == 1) {
            beans.clear();
        }
        Factory.LogE("json", back);
        Gson gson = new Gson();
        SearchGoodsList goodsList = gson.fromJson(back, SearchGoodsList.class);

        // Success is judged by the message matching a fixed success text. On any other message, or
        // a null result, the list is left as it was.
        if (goodsList != null && goodsList.getMessage() != null && goodsList.getMessage().equals("请求成功")) {
            beans.addAll(goodsList.getData().getGoodsList());
            adapter.notifyDataSetChanged();
            // Exactly 10 items means another page may exist. Fewer, for example 7, turns load-more
            // off.
            if (goodsList.getData().getGoodsList().size() == 10) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home_shopping;
    }

    /**
     * Binds each goods entry into a grid cell and forwards cell taps to the OnItemClick set by the
     * fragment.
     */
    class AdapterNew extends RecyclerView.Adapter<AdapterNew.Vh> {
        List<SearchGoodsList.DataBean.GoodsListBean> listBeans;

        AdapterNew(List<SearchGoodsList.DataBean.GoodsListBean> listBeans) {
            this.listBeans = listBeans;
        }

        private OnItemClick click;

        @NonNull
        @Override
        public Vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_item_goods, parent, false);
            return new Vh(root);
        }

        @Override
        public void onBindViewHolder(@NonNull Vh vh, int position) {
            // An empty image path skips the Glide load. Otherwise a half-size thumbnail shows
            // while the full image loads, with a placeholder on error.
            if (!TextUtils.isEmpty(listBeans.get(position).getImgs())) {
                RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.fhb_shangpinsuolue);
                Glide.with(Objects.requireNonNull(getContext())).load("http://img.shop-cdn.example/" +
                        listBeans.get(position).getImgs() + "?x-oss-process=style/img_wide310").thumbnail(0.5f).apply(options)
                        .into(vh.imGoods);
            }

            vh.tvTitle.setText(listBeans.get(position).getTitle());
            vh.tvNum.setText(String.valueOf(listBeans.get(position).getPrice()));

            // Badges use INVISIBLE rather than GONE, so they keep their space whether shown or
            // not. The like icon is hidden on every bind.
            if (listBeans.get(position).getIsGold() == 1) {
                vh.imBadge.setVisibility(View.VISIBLE);
            } else {
                vh.imBadge.setVisibility(View.INVISIBLE);
            }
            vh.imLike.setVisibility(View.GONE);
            if (listBeans.get(position).getDepositFlag() == 1) {
                vh.imgCheng.setVisibility(View.VISIBLE);

            } else {
                vh.imgCheng.setVisibility(View.INVISIBLE);

            }
            // The listener reads the entry at the position captured during this bind.
            vh.viewLayout.setOnClickListener(v -> {
                if (click != null) {
                    click.goodsId(listBeans.get(position).getGoodsId(), position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return listBeans == null ? 0 : listBeans.size();
        }

        public void setClick(OnItemClick click) {
            this.click = click;
        }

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

    /**
     * Receives a tapped goods entry's id and its adapter position; the fragment uses only the id.
     */
    interface OnItemClick {
        void goodsId(int id, int position);
    }

}
