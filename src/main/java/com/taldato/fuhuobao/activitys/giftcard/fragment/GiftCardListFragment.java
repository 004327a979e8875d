/*
 * Lists the current user's gift cards that have the status passed in the arguments. They are shown
 * in a two-column grid with pull-to-refresh and load-more paging of 10 per page. initData builds
 * one request map with userId, page, size and status and sends the first request. The presenter
 * then calls loadMineGiftCardListSuccess with raw JSON, and that method appends to mGiftList, the
 * list the adapter shows. The JSON is parsed as GiftCardListBean for user type 1 and as
 * GiftCardBean otherwise. An empty result hides the grid and shows an empty view, whose button
 * opens the card type screen and closes the host activity.
 */
package com.taldato.fuhuobao.activitys.giftcard.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.giftcard.GiftCardTypeActivity;
import com.taldato.fuhuobao.activitys.giftcard.adapter.GiftListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.utils.ConvertUtil;
import com.calrino.common.utils.NullUtil;
import com.calrino.factory.data.bean.giftcard.GiftCardBean;
import com.calrino.factory.data.bean.giftcard.GiftCardListBean;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.giftcard.GiftCardMineMerchantsPresenter;
import com.calrino.factory.presenter.giftcard.IGiftCardMineMerchantsContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/* -----------------------------------
 *
 *   给你礼品卡规定状态，这里会显示对应状态的礼品卡
 *
 *   @status   礼品卡的状态
 * -----------------------------------
 */

public class GiftCardListFragment extends PersenterFragment<IGiftCardMineMerchantsContract.Presenter> implements IGiftCardMineMerchantsContract.View {
    /**
     * The arguments key under which the caller must supply the status filter.
     */
    public final static String PARAM_STATUS = "status";
    @BindView(R.id.recy)
    RecyclerView mRecy;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rela_no_list)
    LinearLayout relaNoList;
    @BindView(R.id.tv_go_gift_card)
    TextView tvGoGiftCard;

    private GridLayoutManager gridLayoutManager;
    private List<GiftCardBean.DataBean.ListBean> mGiftList;
    private GiftListAdapter mAdapter;
    /**
     * One map is reused for every request; only page changes between load-more calls, and refresh
     * resets it to "1".
     */
    private HashMap<String, String> mapParam;
    /**
     * Tells the success callback whether to end a refresh or a load-more; it starts false, so the
     * first load is finished as a load-more.
     */
    private boolean isRefresh = false;
    private String status;

    @Override
    protected IGiftCardMineMerchantsContract.Presenter initPersenter() {
        return new GiftCardMineMerchantsPresenter(this);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        tvGoGiftCard.setOnClickListener(v -> {
            // Opens the type screen with an empty string argument, then finishes the activity that
            // hosts this fragment.
            GiftCardTypeActivity.show(getContext(), "");
            Objects.requireNonNull(getActivity()).finish();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mapParam = new HashMap<>();
        mGiftList = new ArrayList<>();
        // The fragment must be created with arguments, or getArguments() returns null here and
        // throws.
        status = getArguments().getString(PARAM_STATUS);
        mapParam.put("userId", String.valueOf(Account.getUserId()));
        mapParam.put("page", "1");
        mapParam.put("size", "10");
        mapParam.put("status", status);
        mPersenter.getMineGiftCardList(mapParam);
        mRefresh.setOnRefreshListener(refreshLayout -> {
            // Refresh empties the shared list before the request, so the new first page replaces
            // the old data instead of being appended.
            mGiftList.clear();
            mAdapter.notifyDataSetChanged();
            mapParam.put("page", "1");
            mapParam.put("size", "10");
            isRefresh = true;
            mPersenter.getMineGiftCardList(mapParam);
        });
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The stored page string is parsed, incremented and written back, e.g. "2" becomes
            // "3".
            mapParam.put("page", ConvertUtil.numToString(ConvertUtil.strToInt(mapParam.get("page")) + 1));
            mapParam.put("size", "10");
            isRefresh = false;
            mPersenter.getMineGiftCardList(mapParam);
        });
        // Two columns, so each row holds two cards.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mAdapter =new GiftListAdapter(mGiftList);
        mRecy.setLayoutManager(gridLayoutManager);
        mRecy.setAdapter(mAdapter);
    }

    //获取礼品卡列表成功
    @Override
    public void loadMineGiftCardListSuccess(String result) {
        if (Account.getUserType() == 1) {
            GiftCardListBean bean = new Gson().fromJson(result, GiftCardListBean.class);
            // A missing body or data appends nothing, but the steps below still run, so the empty
            // view and the refresh state still update.
            if (bean == null || bean.getData() == null || !NullUtil.isNotNull(bean.getData())) {
            } else {
                mGiftList.addAll(bean.getData().getList());
            }
        } else {
            GiftCardBean bean = new Gson().fromJson(result, GiftCardBean.class);
            if (bean == null || bean.getData() == null || !NullUtil.isNotNull(bean.getData())) {
            } else {
                // For other user types, data itself is the list of cards, while type 1 wraps the
                // list in getList().
                mGiftList.addAll(bean.getData());
            }
        }
        mAdapter.notifyDataSetChanged();
        // The grid and the empty view are toggled together, so exactly one of them is visible.
        mRefresh.setVisibility(mGiftList.size() == 0 ? View.GONE : View.VISIBLE);
        relaNoList.setVisibility(mGiftList.size() == 0 ? View.VISIBLE : View.GONE);
        if (isRefresh) {
            mRefresh.finishRefresh();
        } else {
            // The total count is used to detect a short last page: 25 cards gives 25 % 10 = 5, so
            // no more data is signaled; 20 gives 0, so load-more stays enabled.
            if (mGiftList.size() % 10 > 0) {
                mRefresh.finishLoadMoreWithNoMoreData();
            } else {
                mRefresh.finishLoadMore();
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_gift_card_list_layout;
    }
}
