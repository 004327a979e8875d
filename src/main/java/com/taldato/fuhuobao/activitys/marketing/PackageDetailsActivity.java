/*
 * Shows who has claimed one red packet. It reads the packet id and total count from the launching
 * intent, asks the presenter for the claim records, and renders the JSON reply as a list with a
 * claimed/total counter. Pull-to-refresh repeats the same request, and load-more is turned off.
 * The presenter calls back into pageDetailsSuccess, which replaces the list contents, settles the
 * empty view and redraws the adapter.
 */
package com.taldato.fuhuobao.activitys.marketing;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.data.bean.marketing.PackageDetails;
import com.calrino.factory.presenter.marketing.IPackageDetailsContract;
import com.calrino.factory.presenter.marketing.PackageDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class PackageDetailsActivity extends AppActivityPresenter<IPackageDetailsContract.Persenter> implements IPackageDetailsContract.View{

    /**
     * Starts this screen with the packet id and its total count as extras. Both are read back with
     * 0 as the default when missing.
     */
    public static void show(Context context,int id,int count) {
        Intent intent = new Intent(context,PackageDetailsActivity.class);
        intent.putExtra("redPacketId",id);
        intent.putExtra("count",count);
        context.startActivity(intent);
    }

    @BindView(R.id.root_top_bar)
    View rootTopBar;
    @BindView(R.id.txt_top_bar_title)
    TextView tvTitle;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.re_more)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.count_tv)
    TextView countTV;

    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    List<PackageDetails.Details> list;
    private Adapter adapter;
    private int count = 0;

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this,rootTopBar);
        tvTitle.setText("红包详情");
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh reads the id from the intent again and repeats the whole request; the
                // reply replaces the rows rather than adding to them.
                mPersenter.httpPackageDetails(getIntent().getIntExtra("redPacketId",0));
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        list = new ArrayList<>();
        adapter = new Adapter(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only refresh stays enabled, since the request carries no page number and returns all
        // records at once.
        mRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setAdapter(adapter);
        // The empty view is bound to the recycler and held in its loading state until the first
        // reply arrives.
        mEmptyView.bind(mRecyclerView);
        setIemptyView(mEmptyView);
        iemptyView.triggerLoading();
        mPersenter.httpPackageDetails(getIntent().getIntExtra("redPacketId",0));
        // Total packet count, used only as the denominator of the counter text.
        count = getIntent().getIntExtra("count",0);
    }


    @OnClick(R.id.im_top_bar_start)
    public void onViewClicked() {

        finish();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_package_details;
    }


    @Override
    public void pageDetailsSuccess(String res) {
        PackageDetails packageDetails = new Gson().fromJson(res,PackageDetails.class);
        mRefreshLayout.finishRefresh();
        // A null result keeps the previous rows instead of clearing them, so a refresh that
        // returns nothing still shows the last data.
        if(packageDetails.getResult()!=null) {
            list.clear();
            list.addAll(packageDetails.getResult());

        }
        if(list.size()>0){
            iemptyView.triggerOk();
        }else {
            iemptyView.triggerTypeEmpty(3);
        }
        adapter.notifyDataSetChanged();
        // For example, 3 records in the list and a count of 10 give 领取3/10个. The numerator is the
        // number of rows now held, not a field of the reply.
        countTV.setText("领取"+list.size()+"/"+count+"个");
    }

    @Override
    protected IPackageDetailsContract.Persenter initPersenter() {
        return new PackageDetailsPresenter(this);
    }

    class Adapter extends AdapterRedPackageDetailsItem<PackageDetails.Details>{

        public Adapter(List<PackageDetails.Details> dataList) {
            super(dataList);
        }

        @Override
        protected ViewHolder<PackageDetails.Details> onViewHolder(ViewGroup container, int viewType) {
            // The view type is the layout resource id returned by getItemViewType, so it is
            // inflated directly.
            View root = LayoutInflater.from(container.getContext()).inflate(viewType,container,false);
            return new ViewHodler(root);
        }

        @Override
        protected int getItemViewType(int position, PackageDetails.Details details) {
            // There is a single row layout, and its id also serves as the view type.
            return R.layout.package_details_item_layout;
        }
    }

    class ViewHodler extends AdapterRedPackageDetailsItem.ViewHolder<PackageDetails.Details>{
        private TextView tvPhone;
        private TextView tvMoney;
        private TextView time;

        protected ViewHodler(@NonNull View itemView) {
            super(itemView);
            tvPhone = (TextView) itemView.findViewById(R.id.phone_tv);
            tvMoney = (TextView) itemView.findViewById(R.id.money_tv);
            time = (TextView) itemView.findViewById(R.id.time_tv);
        }

        @Override
        protected void onBind(PackageDetails.Details details, int pos) {
            // A null row leaves the holder's views showing whatever they last displayed.
            if(details==null) return;
            time.setText(details.getGetAt());
            tvPhone.setText(details.getPhone());
            // Concatenating with an empty string turns the amount into its string form for
            // display.
            tvMoney.setText(""+details.getGetAmount());
        }
    }
}
