/*
 * Shows one kind of bill list for a given year and month, ten rows per request. The itemType
 * argument decides whether initData calls the presenter's getBillFhqList or getBillMoneyList. The
 * presenter answers through billFhqListData, billMoneyListData or showError. Both success handlers
 * decode the JSON with Gson, reset billList on page 1 or append to it otherwise, and tell the
 * SmartRefreshLayout whether more pages remain. Load more only increments the shared page counter
 * and calls initData again, and the adapter reads billList, casting each element according to
 * itemType.
 */
package com.taldato.fuhuobao.fragment.account;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.data.bean.account.BillFhqListBean;
import com.calrino.factory.data.bean.account.BillMoneyListBean;
import com.calrino.factory.presenter.account.BillCheckItemPresenter;
import com.calrino.factory.presenter.account.IBillCheckItemContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillCheckItemFragment extends PersenterFragment<IBillCheckItemContract.Presenter>
        implements IBillCheckItemContract.BillCheckItemView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.refresh_billitem)
    SmartRefreshLayout refreshBillitem;

    private ItemAdapter adapter;
    /**
     * Set from the arguments in initData. It picks both the request and the row class the adapter
     * casts to, so billList must only hold rows of that one kind.
     */
    private int itemType = 0;
    /**
     * A 1-based page counter shared by the request, both response handlers and showError. Page 1
     * means replace the list, and higher pages append to it.
     */
    private int page = 1;
    /**
     * Typed as Object because it stores rows of either bill bean.
     */
    private List<Object> billList = new ArrayList<>();

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initRefresh();
        setIemptyView(emptyView);
        emptyView.bind(recyclerView,refreshBillitem);
        // The loading state stays until a response handler calls triggerOk, or until showError on
        // the first page.
        iemptyView.triggerLoading();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ItemAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void initRefresh(){
        // Both creators are set on the SmartRefreshLayout class rather than on refreshBillitem, so
        // they act as defaults for every such layout, not just this one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
        refreshBillitem.setEnableRefresh(false);  //只做加载更多


        refreshBillitem.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after page 1 has loaded, the first pull-up requests page 2. If that
                // request fails, showError undoes this increment.
                page++;
                initData();

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // With no arguments no request is sent, and the loading state set in initWidget remains.
        if (bundle != null) {
            itemType = bundle.getInt("itemType");
            Map<String, Object> params = new HashMap<>();
            params.put("year", bundle.getInt("year"));
            params.put("month", bundle.getInt("month"));
            // The page size only shapes the request. The handlers detect the end from totalPage,
            // not from a short page.
            params.put("size", 10);
            params.put("page", page);
            Log.i("BillCheckItemFragment", "year=" + bundle.getInt("year") + " month=" + bundle.getInt("month") + "  itemType=" + itemType
            +"    page="+page);
            // Any itemType other than 0 or 1 sends no request.
            if (itemType == 0) {
                mPersenter.getBillFhqList(params);
            } else if (itemType == 1) {
                mPersenter.getBillMoneyList(params);
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_billcheck_item;
    }

    @Override
    protected IBillCheckItemContract.Presenter initPersenter() {
        return new BillCheckItemPresenter(this);
    }

    @Override
    public void billFhqListData(String json) {
        Log.i("BillCheckItemFragment", "付货券账单 json:" + json);
        // triggerOk runs before parsing, so the loading state is always left first; on page 1 the
        // empty state may then be set over it.
        iemptyView.triggerOk();
        // Clearing on page 1 means that calling initData again with page reset to 1 replaces the
        // rows rather than adding to them.
        if (page == 1) {
            billList.clear();
        }
        BillFhqListBean billFhqListBean = new Gson().fromJson(json, BillFhqListBean.class);
        if (billFhqListBean != null && billFhqListBean.getData() != null) {
            List<BillFhqListBean.DataBean.PayserialListBean> dataBeanList = billFhqListBean.getData().getPayserialList();
            if (dataBeanList != null && dataBeanList.size() > 0) {
                // For example, with totalPage 3, pages 1 and 2 call finishLoadMore and page 3
                // marks that no more data remains. A totalPage of 0 or 1 stops after the first
                // page.
                if (page >= billFhqListBean.getData().getTotalPage()) {
                    refreshBillitem.finishLoadMoreWithNoMoreData();
                } else {
                    refreshBillitem.finishLoadMore();
                }
                billList.addAll(dataBeanList);
                // The whole list is redrawn rather than only the appended range.
                adapter.notifyDataSetChanged();
            } else {
                // An empty later page only ends loading, and the rows already shown stay in place.
                if (page == 1) {
                    iemptyView.triggerTypeEmpty(3);
                } else {
                    refreshBillitem.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            if (page == 1) {
                iemptyView.triggerTypeEmpty(3);
            } else {
                refreshBillitem.finishLoadMoreWithNoMoreData();
            }
        }

    }

    @Override
    public void billMoneyListData(String json) {
        Log.i("BillCheckItemFragment", "现金账单 json:" + json);
        // Follows the same flow as billFhqListData, but decodes BillMoneyListBean and stores its
        // rows.
        iemptyView.triggerOk();
        if (page == 1) {
            billList.clear();
        }
        BillMoneyListBean billMoneyListBean = new Gson().fromJson(json, BillMoneyListBean.class);
        if (billMoneyListBean != null && billMoneyListBean.getData() != null) {
            List<BillMoneyListBean.DataBean.PayserialListBean> dataBeanList = billMoneyListBean.getData().getPayserialList();
            if (dataBeanList != null && dataBeanList.size() > 0) {
                if (page >= billMoneyListBean.getData().getTotalPage()) {
                    refreshBillitem.finishLoadMoreWithNoMoreData();
                } else {
                    refreshBillitem.finishLoadMore();
                }
                billList.addAll(dataBeanList);
                adapter.notifyDataSetChanged();
            } else {
                if (page == 1) {
                    iemptyView.triggerTypeEmpty(3);
                } else {
                    refreshBillitem.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            if (page == 1) {
                iemptyView.triggerTypeEmpty(3);
            } else {
                refreshBillitem.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void showError(int str) {
        // On page 1 the whole list area switches to the network error state. On later pages the
        // loaded rows stay, and only the footer reports the failure.
        super.showError(str);
        if (page == 1) {
            iemptyView.triggerError(R.string.net_error);
        } else {
            // the failed page is requested again on the next load more
            page--;
            refreshBillitem.finishLoadMore(false);
        }
    }

    class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

        @NonNull
        @Override
        public ItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_billcheck_rlvitem_layout_rlvitem, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemAdapter.ViewHolder viewHolder, int i) {
            // Each cast follows itemType, so a row of the other bean class in billList would throw
            // ClassCastException.
            if (itemType == 0) {  //付货券账单
                viewHolder.tvGoods.setText(((BillFhqListBean.DataBean.PayserialListBean) billList.get(i)).getBusDesc());
                viewHolder.tvTime.setText(((BillFhqListBean.DataBean.PayserialListBean) billList.get(i)).getPayDate());
                // The amount is turned into text by string concatenation, without any number
                // formatting.
                viewHolder.tvNum.setText(((BillFhqListBean.DataBean.PayserialListBean) billList.get(i)).getPayAmount() + "");
            } else if (itemType == 1) { //现金账单
                viewHolder.tvGoods.setText(((BillMoneyListBean.DataBean.PayserialListBean) billList.get(i)).getPayDesc());
                viewHolder.tvTime.setText(((BillMoneyListBean.DataBean.PayserialListBean) billList.get(i)).getTradePayment());
                viewHolder.tvNum.setText(((BillMoneyListBean.DataBean.PayserialListBean) billList.get(i)).getAmount() + "");
            }
        }

        @Override
        public int getItemCount() {
            return billList.size();
        }

        /**
         * Finds the three text views once per inflated row, so onBindViewHolder only sets their
         * text.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            private TextView tvGoods;
            private TextView tvTime;
            private TextView tvNum;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvGoods = itemView.findViewById(R.id.tv_goods);
                tvTime = itemView.findViewById(R.id.tv_time);
                tvNum = itemView.findViewById(R.id.tv_num);
            }
        }
    }

}
