/*
 * Shows the user's collected goods in a two-column grid that pages only by pull-up load-more.
 * initWidget wires the empty view and the load-more listener; initData builds the list and adapter
 * and asks FollowMinePresenter for page 1 with page size siza. Each reply comes to followDate as a
 * JSON string, which Gson parses and appends to listBeans, so pages build up in the order their
 * replies arrive. page is the shared cursor: load-more moves it forward, and an empty or rejected
 * reply moves it back, never below 1.
 */
package com.taldato.fuhuobao.fragment.account.setting;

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
import com.taldato.fuhuobao.fragment.homeitem.adapter.AdapterHomeItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.home.HomeVpStar;
import com.calrino.factory.presenter.mine.FollowMinePresenter;
import com.calrino.factory.presenter.mine.IFollowMineContract;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends PersenterFragment<IFollowMineContract.Presenter> implements IFollowMineContract.View {
    private List<HomeVpStar.ListBean> listBeans;
    private Adapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.re_more)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Starts at 1 and follows the last requested page.
     */
    private  int page =1;
    /**
     * The page size sent with every request.
     */
    private  int siza =10;
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        setIemptyView(mEmptyView);
        mEmptyView.bind(mRecyclerView);
        // The empty state of type 3 stays until the first reply arrives.
        iemptyView.triggerTypeEmpty(3);
        // Pull-to-refresh is off, so load-more is the only gesture.
        smartRefreshLayout.setEnableRefresh(false);

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and a failed load steps it back.
                page++;
                mPersenter.pullCollect(page,siza);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The list and adapter are created before the first pullCollect, so followDate has a list
        // to append to.
        listBeans = new ArrayList<>();
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        adapter = new Adapter(listBeans);
        mRecyclerView.setAdapter(adapter);
        mPersenter.pullCollect(page,siza);
    }

    @Override
    protected IFollowMineContract.Presenter initPersenter() {
        return new FollowMinePresenter(this);
    }

    @Override
    public void followDate(String s) {

        // An empty reply counts as a failure: load-more closes as failed and the page steps back,
        // for example from 3 to 2, so the next pull-up asks for page 3 again.
        if (TextUtils.isEmpty(s)){
            smartRefreshLayout.finishLoadMore(false);
            if (page>1) page--;
            return;
        }
        Factory.LogE("collect",s);
        HomeVpStar homeVpStar = new Gson().fromJson(s, HomeVpStar.class);
        // Only a parsed reply whose msg is "0" is accepted; any other msg takes the failure
        // branch.
        if (homeVpStar !=null && homeVpStar.getMsg().equals("0")){
            smartRefreshLayout.finishLoadMore(true);
            if (homeVpStar.getList() !=null) {
                // A page of exactly 10 items means more may follow, while a shorter page, for
                // example 7, marks the end so load-more stops.
                if (homeVpStar.getList().size()==10){
                    smartRefreshLayout.finishLoadMore(true);
                }else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                iemptyView.triggerOk();
                listBeans.addAll(homeVpStar.getList());
                adapter.notifyDataSetChanged();

            }else {
                // A reply with no list keeps any items already shown; with nothing shown yet it
                // switches to the empty state of type 4.
                if (listBeans.size()>0){
                    iemptyView.triggerOk();
                }else {
                    iemptyView.triggerTypeEmpty(4);
                    smartRefreshLayout.finishLoadMore(false);
                }
            }
        }else {
            smartRefreshLayout.finishLoadMore(false);
            if (page>1) page--;
        }

        // This final check runs after every branch, so any items show the list and none shows the
        // empty state of type 4.
        if (listBeans.size()>0){
            iemptyView.triggerOk();
        }else {
            iemptyView.triggerTypeEmpty(4);
        }

    }

    /**
     * Required by the view contract; this screen does nothing with it.
     */
    @Override
    public void removeConcerns(String com) {

    }

    class Adapter extends AdapterHomeItem<HomeVpStar.ListBean>{

        public Adapter(List<HomeVpStar.ListBean> list) {
            super(list);
        }

        @Override
        protected ViewHolder<HomeVpStar.ListBean> onViewHolder(ViewGroup viewGroup, int viewType) {
            View root = LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup,false);
            return new CollectionFragment.ViewHolder(root);
        }

        @Override
        protected int getItemViewType(int position, HomeVpStar.ListBean listBean) {
            // All items share the goods item layout, which onViewHolder inflates from the returned
            // view type.
            return R.layout.fragment_home_item_goods;
        }
    }

    class ViewHolder extends AdapterHomeItem.ViewHolder<HomeVpStar.ListBean>{

        ImageView imGoods,imBadge,imLike;
        TextView tvTitle,tvNum;
        protected ViewHolder(@NonNull View itemView) {
            super(itemView);
            imGoods = itemView.findViewById(R.id.im_goods);
            imBadge = itemView.findViewById(R.id.im_badge);
            imLike = itemView.findViewById(R.id.im_like);
            tvTitle = itemView.findViewById(R.id.txt_goods_title);
            tvNum = itemView.findViewById(R.id.tv_num_goods);
        }

        @Override
        protected void onBind(HomeVpStar.ListBean listBean, int position) {
            if (listBean==null){
                return;
            }
            tvTitle.setText(listBean.getTitle());
            tvNum.setText(String.valueOf(listBean.getPrice()));
            // The like icon of the shared goods layout is hidden on this screen.
            imLike.setVisibility(View.GONE);

            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.fhb_shangpinsuolue)
                    .centerCrop();
            if (listBean.getImgList() !=null&&listBean.getImgList().size()>0){

                // Only the first image is loaded, with a server-side resize style added to the
                // URL; items with no images get the fallback image and no click handler.
                Glide.with(context).load("http://images.example/"+listBean.getImgList().get(0).getImgurl()+"?x-oss-process=style/img_wide310")
                        .apply(options).into(imGoods);
                imGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GoodsInfoActivity.show(context,listBean.getId(),false);
                    }
                });
            }else {
                // Clearing any pending Glide load first stops a recycled view from getting a
                // previous item's image after the fallback is set, and removing the listener stops
                // an old click from opening another item.
                Glide.with(context).clear(imGoods);
                imGoods.setImageResource(R.mipmap.fhb_shangpinsuolue);
                imGoods.setOnClickListener(null);
            }

        }
    }

}
