/*
 * Lists the goods returned for a fixed filter (pass 0, state 1) in a paged RecyclerView with
 * pull-to-refresh and load-more. initData builds the list, adapter and listeners. A refresh, a
 * load-more, or a resume while page is 1 asks GoodsManagerPresenter for one page of siez rows, and
 * the presenter answers through onSellGoodsList. That callback merges the rows, closes the spinner
 * and switches the empty view between loading, data, empty and login states. The listeners, the
 * callback and loadFailed all share page, and loadFailed steps it back after a failed later page.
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
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.shop.GoodsReleaseManagerInfo;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.goodsmanager.GoodsManagerContract;
import com.calrino.factory.presenter.goodsmanager.GoodsManagerPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsaleFragment extends PersenterFragment<GoodsManagerContract.Presenter>
implements GoodsManagerContract.ManagerView{
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.re_more)
    SmartRefreshLayout refreshLayout;
    private Adapter adapter;
    private List<GoodsReleaseManagerInfo.DataBean.GoodsListBean> listBeans;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    private Map<String,Object> map;
    /**
     * page is 1-based. siez is the page size, and a reply with exactly siez rows is read as a sign
     * that more pages may follow.
     */
    int page=1;
    int siez=10;
    @Override
    public void onResume() {
        super.onResume();
        // A resume reloads only while page is 1, so after load-more has gone past page 1,
        // returning to the fragment keeps the rows already listed. A logged-out user gets the
        // login prompt and no request is sent.
        if (Account.isIsLogin()){
            if (page==1){
                mPersenter.onSellGoods(map,page,siez);
            }
        }else {
            iemptyView.triggerLogin();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_insale;
    }

    @Override
    protected void initData() {
        super.initData();
        emptyView.bind(recyclerView,refreshLayout);
        setIemptyView(emptyView);
        // Every request sends both filter values, because the listeners and onResume all pass this
        // one map.
        map=new HashMap<>(2);
        map.put("pass",0);
        map.put("state",1);
        // The loading state stays until the first reply switches it.
        iemptyView.triggerLoading();
        listBeans=new ArrayList<>(10);
        adapter=new Adapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the reply replaces the list instead of extending
                // it.
                page=1;
                mPersenter.onSellGoods(map,page,siez);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is raised before the request, and a failed load lowers it again.
                page=page+1;
                mPersenter.onSellGoods(map,page,siez);
            }
        });
    }

    @Override
    protected GoodsManagerContract.Presenter initPersenter() {
        return new GoodsManagerPresenter(this);
    }

    @Override
    public void onSellGoodsList(String json) {
        // An empty reply ends the refresh or load-more spinner with failure and shows the empty
        // state only when no rows are loaded.
        if (TextUtils.isEmpty(json)){
            loadFailed();
            if (listBeans.size()==0){
                iemptyView.triggerTypeEmpty(3);
            }
            return;
        }
        // Clearing only on page 1 makes a refresh replace the rows, while later pages append to
        // them.
        if (page==1){
            listBeans.clear();
        }
        GoodsReleaseManagerInfo info = new Gson().fromJson(json, GoodsReleaseManagerInfo.class);
        if (info.getCode()!=null&&info.getCode().equals("000000")){
            if (info.getData().getGoodsList()!=null){
                listBeans.addAll(info.getData().getGoodsList());
                // Example with siez 10: page 2 returning 10 rows ends load-more normally, with 20
                // rows listed. If it returns 4 rows, the list holds 14 and load-more is closed
                // with no more data, so the footer stops asking for pages.
                if (info.getData().getGoodsList().size()==siez){
                    if (page==1){
                        refreshLayout.finishRefresh(true);
                    }else {
                        refreshLayout.finishLoadMore(true);
                    }
                }else {
                    // A short first page closes the refresh spinner first and then marks load-more
                    // as exhausted.
                    if (page==1){
                        refreshLayout.finishRefresh(true);
                    }
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            adapter.notifyDataSetChanged();
        }else {
            // A reply code other than "000000" ends the request as failed, and no rows are added.
            loadFailed();
        }
        // The empty view follows the row count after the merge, so a successful reply with zero
        // rows shows empty type 3.
        if (listBeans.size()>0){
            iemptyView.triggerOk();
        }else {
            iemptyView.triggerTypeEmpty(3);
        }
        Factory.LogE("goods",json);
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

    /**
     * Every row uses the same layout: getItemViewType returns the layout id, and onViewHolder
     * inflates it into a ViewHodler.
     */
    private class Adapter extends AdapterHomeItem<GoodsReleaseManagerInfo.DataBean.GoodsListBean> {

        public Adapter(List<GoodsReleaseManagerInfo.DataBean.GoodsListBean> list) {
            super(list);
        }

        @Override
        protected ViewHolder<GoodsReleaseManagerInfo.DataBean.GoodsListBean> onViewHolder(ViewGroup viewGroup, int layout) {
            View view= LayoutInflater.from(viewGroup.getContext()).inflate(layout,viewGroup,false);
            ViewHodler viewHodler=new ViewHodler(view);
            return viewHodler;
        }

        @Override
        protected int getItemViewType(int position, GoodsReleaseManagerInfo.DataBean.GoodsListBean goodsListBean) {
            return R.layout.commodity_management_item_layout;
        }
    }

    class ViewHodler extends AdapterHomeItem.ViewHolder<GoodsReleaseManagerInfo.DataBean.GoodsListBean> {
        ImageView imGoods;
        TextView tvKc;
        TextView tvSc;
        TextView tvGoods;
        Button btnManager;


        /**
         * The row's views are looked up once here, so onBind only has to set their contents.
         */
        protected ViewHodler(@NonNull View itemView) {
            super(itemView);
            imGoods = itemView.findViewById(R.id.im_goods);
            tvKc = itemView.findViewById(R.id.txt_order_gm_num);
            tvSc = itemView.findViewById(R.id.txt_order_yf_input);
            tvGoods = itemView.findViewById(R.id.txt_goods_name);
            btnManager = itemView.findViewById(R.id.btn_submit);

        }

        @Override
        protected void onBind(final GoodsReleaseManagerInfo.DataBean.GoodsListBean listBean,int p) {
            // A null row is skipped, and the holder keeps whatever it showed before.
            if (listBean==null){
                return;
            }
            List<GoodsReleaseManagerInfo.DataBean.GoodsListBean.ImgsBean> imgs;
            imgs = listBean.getImgs();
            // Only the first image is loaded; with no images the default thumbnail is shown.
            if (imgs!=null&&imgs.size()>0){
                RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.fhb_shangpinsuolue);
                // The address is built from the first image's imgurl, and a failed load falls back
                // to the placeholder picture.
                Glide.with(context).load("http://goods-images.example/" + imgs.get(0).getImgurl() + "?x-oss-process=style/img_wide200").apply(options).into(imGoods);
            }else {
                // Clearing Glide first cancels any load still pending on a recycled row, so an
                // earlier item's picture cannot later replace the placeholder.
                Glide.with(context).clear(imGoods);
                imGoods.setImageResource(R.mipmap.fhb_shangpinsuolue);
            }

            tvGoods.setText(listBean.getTitle());
            // The remaining and sold amounts are turned into text with String.valueOf before they
            // are shown.
            tvKc.setText(String.valueOf(listBean.getRemainAmount()));
            tvSc.setText(String.valueOf(listBean.getSalesAmount()));
            // The button opens UploadGoodsActivity in TP_XG mode with this row serialized back to
            // JSON, so the editor gets the whole goods record. The listener is replaced on each
            // bind, so a recycled row always opens its current item.
            btnManager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UploadGoodsActivity.show(InsaleFragment.this.getContext(),UploadGoodsActivity.TP_XG,new Gson().toJson(listBean));
                }
            });

        }
    }
}
