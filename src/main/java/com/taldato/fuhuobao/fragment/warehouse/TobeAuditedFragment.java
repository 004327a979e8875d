/*
 * Shows a paged list of goods fetched through the presenter with a fixed filter of pass 0 and
 * state 0. Pull-to-refresh resets page to 1, load-more raises it, and onResume loads the first
 * page when logged in or shows the login state otherwise. The presenter hands raw JSON to
 * onSellGoodsList, which parses it, fills listBeans (the list the adapter also holds), ends the
 * refresh or load-more indicator and switches the empty view. The page field is shared by the
 * listeners, the callback and loadFailed, which rolls it back on failure. Each row's button opens
 * the upload screen with that item serialized as JSON.
 */
package com.taldato.fuhuobao.fragment.warehouse;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.store.UploadGoodsActivity;
import com.taldato.fuhuobao.fragment.homeitem.adapter.AdapterHomeItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.data.bean.shop.GoodsReleaseManagerInfo;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.goodsmanager.GoodsManagerContract;
import com.calrino.factory.presenter.goodsmanager.GoodsManagerPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待审核
 */
public class TobeAuditedFragment extends PersenterFragment<GoodsManagerContract.Presenter>
    implements  GoodsManagerContract.ManagerView{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.re_more)
    SmartRefreshLayout refreshLayout;

    /**
     * Owned here and passed by reference to the adapter, so filling this list plus
     * notifyDataSetChanged is how rows reach the screen.
     */
    private List<GoodsReleaseManagerInfo.DataBean.GoodsListBean> listBeans;
    private  Adapter adapter;
    /**
     * Filter sent unchanged with every request; only page changes between calls.
     */
    private Map<String ,Object> map;
    int page=1;
    /**
     * Page size; a response of exactly this many items is taken to mean more pages may follow.
     */
    int siez=10;
    @Override
    protected void initData() {
        super.initData();
        // Binding ties the empty view to both the list and the refresh layout before any state is
        // triggered.
        emptyView.bind(recyclerView,refreshLayout);
        setIemptyView(emptyView);
        iemptyView.triggerLoading();
        map=new HashMap<>(2);
        map.put("pass",0);
        map.put("state",0);
        iemptyView.triggerLoading();

        listBeans=new ArrayList<>(10);
        adapter=new Adapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting page before the request makes onSellGoodsList clear the old rows and
                // end the refresh rather than the load-more indicator.
                page=1;
                mPersenter.onSellGoods(map,page,siez);

            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request is sent; if the request fails, page is
                // lowered again.
                page=page+1;
                mPersenter.onSellGoods(map,page,siez);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        if (Account.isIsLogin()){
            // The first page is requested only while page is 1, so coming back after a load-more
            // keeps the rows already loaded instead of reloading.
            if (page==1){
                mPersenter.onSellGoods(map,page,siez);
            }
        }else {
            iemptyView.triggerLogin();
        }
    }

    @Override
    protected GoodsManagerContract.Presenter initPersenter() {
        return new GoodsManagerPresenter(this);
    }

    /**
     * Handles one page of raw JSON. An empty string shows empty state 3 and ends the refresh or
     * load-more indicator with a failure flag.
     */
    @Override
    public void onSellGoodsList(String goodsList) {
        if (TextUtils.isEmpty(goodsList)){
            loadFailed();
            iemptyView.triggerTypeEmpty(3);
            return;
        }
        // Clearing happens before parsing, so a refresh replaces the rows while later pages append
        // to them.
        if (page==1){
            listBeans.clear();
        }
        Gson gson=new Gson();
        GoodsReleaseManagerInfo info= gson.fromJson(goodsList, GoodsReleaseManagerInfo.class);
        // Only code "000000" counts as success; any other code ends the indicator as failed but
        // keeps the rows already shown.
        if (info.getCode()!=null && info.getCode().equals("000000")){
            if (info.getData().getGoodsList()!=null) {
                listBeans.addAll(info.getData().getGoodsList());
                // With siez 10, page 2 returning 10 items ends load-more normally, while 4 items
                // marks the list as having no more data so load-more stops.
                if (info.getData().getGoodsList().size() == siez) {
                    if (page == 1) {
                        refreshLayout.finishRefresh(true);
                    } else {
                        refreshLayout.finishLoadMore(true);
                    }
                } else {
                    if (page == 1) {
                        refreshLayout.finishRefresh(true);
                    }
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            adapter.notifyDataSetChanged();
        }else {
            loadFailed();
        }
        // The empty state depends on the whole list, not on this page, so a short later page still
        // shows the earlier rows.
        if (listBeans.size()>0){
            iemptyView.triggerOk();
        }else {
            iemptyView.triggerTypeEmpty(3);
        }

    }

    /**
     * Ends the refresh or load-more as failed; a failed later page is lowered again so the next
     * load-more asks for it once more.
     */
    private void loadFailed() {
        if (page==1){
            refreshLayout.finishRefresh(false);
        }else {
            refreshLayout.finishLoadMore(false);
            page=page-1;
        }
    }

    private  class Adapter extends AdapterHomeItem<GoodsReleaseManagerInfo.DataBean.GoodsListBean>{

        public Adapter(List<GoodsReleaseManagerInfo.DataBean.GoodsListBean> mList) {
            super(mList);
        }

        @Override
        protected ViewHolder<GoodsReleaseManagerInfo.DataBean.GoodsListBean> onViewHolder(ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(parent.getContext()).inflate(viewType,parent,false);
            return new ViewHodler(view);
        }

        @Override
        protected int getItemViewType(int position, GoodsReleaseManagerInfo.DataBean.GoodsListBean listBean) {
            // The layout id serves as the view type, and onViewHolder inflates whatever id it
            // receives as viewType.
            return R.layout.commodity_management_item_layout;
        }
    }
    class ViewHodler extends AdapterHomeItem.ViewHolder<GoodsReleaseManagerInfo.DataBean.GoodsListBean>{
        ImageView imGoods;
        TextView tvKc;
        TextView tvSc;
        TextView tvGoods;
        Button btnManager;
        protected ViewHodler(@NonNull View itemView) {
            super(itemView);
            imGoods=itemView.findViewById(R.id.im_goods);
            tvKc=itemView.findViewById(R.id.txt_order_gm_num);
            tvSc=itemView.findViewById(R.id.txt_order_yf_input);
            tvGoods=itemView.findViewById(R.id.txt_goods_name);
            btnManager=itemView.findViewById(R.id.btn_submit);
        }
        @Override
        protected void onBind(GoodsReleaseManagerInfo.DataBean.GoodsListBean listBean, int pos) {
            if (listBean==null){
                return;
            }
            List<GoodsReleaseManagerInfo.DataBean.GoodsListBean.ImgsBean> imgsBeans=listBean.getImgs();
            // Only the first image is loaded, with a resize style appended to its URL and a
            // placeholder drawable shown on error.
            if (imgsBeans!=null && imgsBeans.size()>0){
                RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.fhb_shangpinsuolue);
                Glide.with(context).load("http://img-cdn.example/"+ imgsBeans.get(0).getImgurl()+"?x-oss-process=style/img_wide200").apply(options).into(imGoods);
            }
            tvGoods.setText(listBean.getTitle());
            tvKc.setText(String.valueOf(listBean.getRemainAmount()));
            tvSc.setText(String.valueOf(listBean.getSalesAmount()));
            // The button label is set only for state 0; other states keep whatever text the view
            // already has.
            if (listBean.getState()==0){
                btnManager.setText("待审核");
            }
            btnManager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is passed as JSON together with the TP_XG mode, so the upload
                    // screen receives the whole bean.
                    UploadGoodsActivity.show(getContext(),UploadGoodsActivity.TP_XG,new Gson().toJson(listBean));
                }
            });
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_tobe_audited;
    }


}
