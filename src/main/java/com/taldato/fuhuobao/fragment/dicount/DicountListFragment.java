/*
 * Lists discount activities of one state, read from the arguments, in a vertical list with
 * pull-to-refresh and load-more. Each onResume while logged in, and each refresh, asks the
 * presenter for page 1, and load-more asks for the next page. The presenter answers through
 * pullDiscountList with JSON, or through showError. Both end the pending refresh or load-more and
 * choose between the list and the empty view from the items held. Each row shows an image, a
 * title, a participant count and a status; the status decides whether an invite button that shares
 * a link appears.
 */
package com.taldato.fuhuobao.fragment.dicount;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.taldato.fuhuobao.activitys.discountfhq.StoreDiscountListActivity;
import com.taldato.fuhuobao.activitys.discountfhq.active.ActiveDetailsActivity;
import com.taldato.fuhuobao.fragment.homeitem.adapter.AdapterHomeItem;
import com.taldato.fuhuobao.tools.umeng.ShareHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.discount.DicountListInfo;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.discount.DiscountListContract;
import com.calrino.factory.presenter.discount.DiscountListPresenter;

import java.util.ArrayList;
import java.util.List;

public class DicountListFragment extends PersenterFragment<DiscountListContract.Presenter> implements DiscountListContract.DisView {

    /**
     * Page last requested. Page 1 marks a refresh, so its answer clears the list and finishes the
     * refresh instead of a load-more.
     */
    int page=1;
    /**
     * Also the full-page test: an answer with exactly this many items means more may follow.
     */
    int size=10;
    private int type;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.re_more)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    private List<DicountListInfo.DataBean> beanList;
    private Adapter adapter;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Expects the arguments to hold the state under StoreDiscountListActivity.DIS_STATE; every
        // request sends this value.
        type = getArguments().getInt(StoreDiscountListActivity.DIS_STATE);


    }

    @Override
    protected void initData() {
        super.initData();
        setIemptyView(emptyView);
        // The empty view is tied to both the list and the refresh layout.
        emptyView.bind(recyclerView, refreshLayout);
        // The loading state stays until the first answer or error arrives.
        iemptyView.triggerLoading();
        beanList = new ArrayList<>();
        adapter = new Adapter(beanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request; pullDiscountList or showError lowers it
                // again if the request fails.
                page++;
                mPersenter.pullDiscount(type, page, size);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                page = 1;
                mPersenter.pullDiscount(type, page, size);
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();

        // Only logged-in users fetch. Each resume reloads from page 1, which clears the held items
        // once the answer arrives.
        if (Account.isIsLogin()) {

            page=1;
            mPersenter.pullDiscount(type, page, size);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_dicount_list;
    }

    @Override
    protected DiscountListContract.Presenter initPersenter() {
        return new DiscountListPresenter(this);
    }

    @Override
    public void pullDiscountList(String json) {
        if (!TextUtils.isEmpty(json)) {

            // Clearing happens only for a first-page answer, so a refresh replaces the list while
            // load-more appends to it.
            if(page==1)
                beanList.clear();

            Factory.LogE("user", json);
            DicountListInfo dicountListInfo = new Gson().fromJson(json, DicountListInfo.class);
            // The code must equal "000000" and data must be non-null for items to be used.
            // Otherwise the pending refresh or load-more is finished as failed.
            if (dicountListInfo.getCode().equals("000000") &&dicountListInfo.getData()!=null) {
                beanList.addAll(dicountListInfo.getData());
                adapter.notifyDataSetChanged();
                // With size 10: a full page of 10 finishes normally and allows another load-more.
                // A page of 7 also finishes the refresh when it is page 1, then marks no more
                // data, which stops further load-more.
                if(dicountListInfo.getData().size()==size){
                    if(page==1)
                        refreshLayout.finishRefresh(true);
                    else
                    refreshLayout.finishLoadMore(true);
                }else{
                    if(page==1){
                        refreshLayout.finishRefresh(true);
                    }
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }


            }else{
                if(page==1)
                    refreshLayout.finishRefresh(false);
                else{
                    // Rolls back a failed load-more so that the next attempt asks for the same
                    // page again.
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
            }

            // Decided by the total held rather than by this page, so a failed load-more keeps the
            // already listed items visible.
            if (beanList.size() > 0) {
                iemptyView.triggerOk();
            } else {
                iemptyView.triggerTypeEmpty(3);
            }
        } else {
            // An empty response shows the type-3 empty view and does not finish the pending
            // refresh or load-more.
            iemptyView.triggerTypeEmpty(3);
        }

    }

    /**
     * On error the empty view of type 3 is shown only when no items are listed. Refresh or
     * load-more is ended as failed.
     */
    @Override
    public void showError(int str) {
        super.showError(str);
        if (beanList.size() > 0) {
            iemptyView.triggerOk();
        } else {
            iemptyView.triggerTypeEmpty(3);
        }
        if(page==1)
            refreshLayout.finishRefresh(false);
        else{
            page--;
            refreshLayout.finishLoadMore(false);
        }

    }

    /**
     * Gives every row the same layout: getItemViewType returns a layout resource id, and
     * onViewHolder inflates it directly.
     */
    class Adapter extends AdapterHomeItem<DicountListInfo.DataBean>{

        public Adapter(List<DicountListInfo.DataBean> dataList) {
            super(dataList);
        }

        @Override
        protected ViewHolder<DicountListInfo.DataBean> onViewHolder(ViewGroup viewGroup, int viewType) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false);

            return new ViewHodler(inflate);
        }

        @Override
        protected int getItemViewType(int position, DicountListInfo.DataBean dataBean) {
            return R.layout.dicount_item_list_layout;
        }

    }
    /**
     * Holder for one activity row; its views are looked up once in the constructor.
     */
    class ViewHodler extends AdapterHomeItem.ViewHolder<DicountListInfo.DataBean>{

        private ImageView imHead;
        private TextView tvTitle;
        private TextView tvInfo;
        private TextView tvTime;
        private TextView tvIsOuttiom,tvJoinIn;
        private View root;

        protected ViewHodler(@NonNull View itemView) {
            super(itemView);
            imHead=   itemView.findViewById(R.id.im_zx_head);
            tvTitle=  itemView.findViewById(R.id.tv_hd_title);
            tvInfo=   itemView.findViewById(R.id.tv_hd_info);
            tvTime=   itemView.findViewById(R.id.tv_hd_time);
            tvIsOuttiom=   itemView.findViewById(R.id.tv_hd_is_out);
            tvJoinIn=   itemView.findViewById(R.id.tv_hd_yq);
            root=itemView.findViewById(R.id.layout_root);
        }

        @Override
        protected void onBind(DicountListInfo.DataBean dataBean,int positon) {
            // A null item returns early and leaves the row with whatever it showed before.
            if(dataBean==null)
                return;

            // Glide loads the item's face path with a resize style, crops it to the centre and
            // falls back to fhb_photo on error.
            Glide.with(context)
                    .load("http://media-bucket.example/"+dataBean.getFace()+"?x-oss-process=style/img_wide200")
                    .apply(new RequestOptions().centerCrop().error(R.mipmap.fhb_photo))
                    .into(imHead);
            tvTitle.setText(String.valueOf("多人活动--最高送"+dataBean.getMaxReturn()));
            // Status 1 shows the activity as running, with its start time and an invite button;
            // any other status shows it as ended, with its end time, and hides the button.
            if(dataBean.getStatus()==1) {
                tvJoinIn.setVisibility(View.VISIBLE);
                tvIsOuttiom.setText("进行中");
                tvIsOuttiom.setTextColor(getResources().getColor(R.color.color_ff_009c));
                tvTime.setText(dataBean.getStartTime());
                tvJoinIn.setOnClickListener(v -> shareActive());
            }else{
                tvIsOuttiom.setText("活动结束");
                tvJoinIn.setVisibility(View.GONE);
                tvIsOuttiom.setTextColor(getResources().getColor(R.color.tab_select_color));
                tvTime.setText(dataBean.getEndTime());
            }
            // Tapping the row opens the details for this activity by its id.
            root.setOnClickListener(v -> ActiveDetailsActivity.show(context,dataBean.getId()));
            tvInfo.setText(String.valueOf("已成功参与："+dataBean.getSuccessCount()+"人"));
        }
        /**
         * Shares a link carrying the current user's id, with a fixed title and text, through a
         * ShareHelper built on the host activity.
         */
        private void shareActive() {
            //分享活动提示
            String url = "https://share.example/web/login.html?id=" + Account.getUserId();
            ShareHelper helper = new ShareHelper(getActivity());
            String title = "限时赠送楼下现金券，无限制使用";
            String info = "赠完就能买东西  随便买，不忽悠！！！";
            helper.share(url, title, info);
        }

    }
}
