/*
 * Lists red-packet records page by page and opens a packet's claim details from each row. The page
 * field is the only cursor: initData requests page 1, pull-to-refresh resets it to 1 and load-more
 * advances it. Every request answers through pageListSuccess, which parses the JSON page, merges
 * it into the shared list, closes both refresh spinners, settles the empty view and redraws the
 * adapter. A row's button launches PackageDetailsActivity with that packet's id and count.
 */
package com.taldato.fuhuobao.activitys.marketing;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.order.CreateOrderActivity;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.utils.dialog.AppDialogLoading;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.data.bean.marketing.PackageList;
import com.calrino.factory.presenter.marketing.IPackageListContract;
import com.calrino.factory.presenter.marketing.PackageListPresenter;

import java.util.ArrayList;
import java.util.List;

public class PackageListActivity extends AppActivityPresenter<IPackageListContract.Persenter> implements IPackageListContract.View{
    @BindView(R.id.txt_top_bar_title)
    TextView tvTitle;

    /**
     * Needs no extras, because the list always starts from page 1.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context,PackageListActivity.class);
        context.startActivity(intent);
    }


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.re_more)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    List<PackageList.RedPackage> list;
    private Adapter adapter;

    @BindView(R.id.root_top_bar)
    View rootTopBar;

    /**
     * The number of the last requested page, starting at 1. It is the only paging state shared by
     * the listener callbacks and pageListSuccess.
     */
    private int page = 1;

    @Override
    protected void initWidget() {
        super.initWidget();
        tvTitle.setText("红包记录");
        StatusBarUtil.setStatusBarHeight(this,rootTopBar);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh goes back to page 1 and load-more to the next page;
                // pageListSuccess clears or appends based on isFirstPage in the response.
                page = 1;
                mPersenter.httpPackageList(page);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advances before the request so page matches the page being fetched; a failed
                // reply steps it back.
                page++;
                mPersenter.httpPackageList(page);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        list = new ArrayList<>();
        adapter = new Adapter(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mEmptyView.bind(mRecyclerView);
        setIemptyView(mEmptyView);
        iemptyView.triggerLoading();
        // The first request uses the initial page value of 1.
        mPersenter.httpPackageList(page);
    }


    @OnClick(R.id.im_top_bar_start)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_package_list;
    }


    @Override
    protected IPackageListContract.Persenter initPersenter() {
        return new PackageListPresenter(this);
    }

    @Override
    public void pageListSuccess(String res) {
        PackageList packageList = new Gson().fromJson(res,PackageList.class);
        // An absent list or empty body closes both spinners and settles the empty view before
        // returning.
        if(packageList==null || packageList.getList()==null) {
            mRefreshLayout.finishRefresh(false);
            mRefreshLayout.finishLoadMore(false);
            // Undoes the load-more increment so the same page is asked for again. For example,
            // after page 2 has loaded, a failed load-more moves page from 3 back to 2, and the
            // next load-more requests 3 again. Page 1 is never decremented.
            if(page>1) page--;
            if(list.size()>0) iemptyView.triggerOk();
            else iemptyView.triggerTypeEmpty(3);
            return;
        }
        // Refresh is closed as successful for any parsed reply, whichever gesture sent the
        // request.
        mRefreshLayout.finishRefresh(true);
        if(packageList.isFirstPage()) {
            // Replacing the rows on the first page keeps a refresh from duplicating rows already
            // shown; later pages are appended in arrival order.
            list.clear();
            list.addAll(packageList.getList());
        } else {
            list.addAll(packageList.getList());
        }

        // Load-more is marked as having no more data on isLastPage, and otherwise closed as
        // finished.
        if(packageList.isLastPage()) mRefreshLayout.finishLoadMoreWithNoMoreData();
        else mRefreshLayout.finishLoadMore(true);
        if(list.size()>0){
            iemptyView.triggerOk();
        }else {
            iemptyView.triggerTypeEmpty(3);
        }
        // The whole data set is redrawn because rows may have been both removed and added.
        adapter.notifyDataSetChanged();
    }

    /**
     * Created on first show and reused afterwards; dialogDismiss does nothing while it is still
     * null.
     */
    private AppDialogLoading dialogLoading;
    private void dialogDismiss() {
        if (dialogLoading != null) dialogLoading.dismiss();
    }
    private void showDialogLoading() {
        if (dialogLoading == null) {
            dialogLoading = AppDialogLoading.newInstance();
        }
        // Applies styleWeight(4) on every show and uses another activity's simple class name as
        // the fragment tag.
        dialogLoading.styleWeight(4).show(getSupportFragmentManager(), CreateOrderActivity.class.getSimpleName());
    }


    class Adapter extends AdapterRedPackageItem<PackageList.RedPackage> {

        public Adapter(List<PackageList.RedPackage> dataList) {
            super(dataList);
        }

        @Override
        protected ViewHolder<PackageList.RedPackage> onViewHolder(ViewGroup container, int viewType) {
            View root = LayoutInflater.from(container.getContext()).inflate(viewType,container,false);
            return new ViewHodler(root);
        }

        @Override
        protected int getItemViewType(int position, PackageList.RedPackage rp) {
            // There is a single row layout, and its id doubles as the view type that onViewHolder
            // inflates.
            return R.layout.package_item_layout;
        }
    }



    class ViewHodler extends AdapterRedPackageItem.ViewHolder<PackageList.RedPackage>{
        private TextView tvPrice;
        private TextView tvCount;
        private Button button;
        private TextView time;

        protected ViewHodler(@NonNull View itemView) {
            super(itemView);
            tvPrice = (TextView) itemView.findViewById(R.id.price_tv);
            tvCount = (TextView) itemView.findViewById(R.id.count_tv);
            button = (Button)  itemView.findViewById(R.id.details);
            time = (TextView) itemView.findViewById(R.id.time_tv);
        }

        @Override
        protected void onBind(PackageList.RedPackage redPackage, int pos) {
            // A null record leaves the holder's previous text and click listener in place.
            if(redPackage==null) return;
            tvPrice.setText("赠送红包："+redPackage.getAmount());
            tvCount.setText("红包个数："+redPackage.getCount());
            time.setText(redPackage.getCreatedAt());
            // A new listener is set on every bind, so a recycled row opens the packet it currently
            // shows, not the one it showed before.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the id that the details screen requests and the count it shows as the
                    // counter's total.
                    PackageDetailsActivity.show(PackageListActivity.this,redPackage.getId(),redPackage.getCount());
                }
            });
        }
    }
}
