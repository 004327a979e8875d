/*
 * Shows a two-column, paged grid of gift cards for the id passed in the launching Intent, with
 * pull-to-refresh, load-more, and sorting by price or by creation time. show() puts the id and
 * title into the Intent, initWidget wires the refresh listeners and the adapter, and initData
 * fills the shared query map and asks for the first page. Every request goes through
 * mPersenter.getGiftCardList(mapParam) with the same map, and loadGiftCardListSuccess receives the
 * raw JSON, appends the parsed items to mCardList, and updates the empty view and load-more state.
 * The sort handlers clear the list, swap the sort key in the map and restart at page 1.
 */
package com.taldato.fuhuobao.activitys.giftcard;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.giftcard.adapter.GiftListAdapter;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.utils.NullUtil;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.data.bean.giftcard.GiftCardBean;
import com.calrino.factory.data.bean.giftcard.GiftCardListBean;
import com.calrino.factory.presenter.giftcard.GiftCardListPresenter;
import com.calrino.factory.presenter.giftcard.IGiftCardListContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftCardListActivity extends AppActivityPresenter<IGiftCardListContract.Presenter> implements IGiftCardListContract.View {

    @BindView(R.id.im_top_bar_start)
    ImageView imTopBarStart;
    @BindView(R.id.txt_top_bar_start)
    TextView txtTopBarStart;
    @BindView(R.id.txt_top_bar_title)
    TextView txtTopBarTitle;
    @BindView(R.id.im_top_bar_end)
    ImageView imTopBarEnd;
    @BindView(R.id.txt_top_news)
    TextView txtTopNews;
    @BindView(R.id.layout_mine_news)
    FrameLayout layoutMineNews;
    @BindView(R.id.txt_top_bar_right)
    TextView txtTopBarRight;
    @BindView(R.id.recy_gift_card)
    RecyclerView recyGiftCard;
    @BindView(R.id.img_my_gift_card)
    ImageView imgMyGiftCard;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.img_price)
    ImageView imgPrice;
    @BindView(R.id.img_date)
    ImageView imgDate;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    private GridLayoutManager layoutManager;
    /**
     * Items shown in the grid, handed to GiftListAdapter when it is built; every clear or addAll
     * here is followed by notifyDataSetChanged so the grid matches.
     */
    private List<GiftCardBean.DataBean.ListBean> mCardList;
    /**
     * Query sent with every request: id, page, size and at most one of createTimeSort or
     * priceSort, because each sort handler removes the other key before adding its own.
     */
    private HashMap<String, String> mapParam;
    private GiftListAdapter giftListAdapter;
    @BindView(R.id.root_top_bar)
    View rootTopBar;
    /**
     * Sort-direction flags that choose both the arrow image and the "0"/"1" sort value; with
     * isdateUp starting false, the first request sends createTimeSort "1" and shows icon_ldk_xia
     * for date.
     */
    private boolean isPriceUp = true;
    private boolean isdateUp = false;

    @Override
    protected IGiftCardListContract.Presenter initPersenter() {
        return new GiftCardListPresenter(this);
    }

    /**
     * Callers must pass a real id, since initData treats -1 as missing and shows a toast instead
     * of loading.
     */
    public static void show(Context context, int id, String title) {
        Intent intent = new Intent(context, GiftCardListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initBefore() {
        super.initBefore();
        // Both must exist before initWidget gives mCardList to the adapter and before any listener
        // or request touches mapParam.
        mapParam = new HashMap<>();
        mCardList = new ArrayList<>();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        Glide.with(mContext).load(isPriceUp ? R.mipmap.icon_ldk_shang : R.mipmap.icon_ldk_xia).into(imgPrice);//价格默认图标
        Glide.with(mContext).load(!isdateUp ? R.mipmap.icon_ldk_xia : R.mipmap.icon_ldk_shang).into(imgDate);//日期默认图标
        mRefresh.setOnLoadMoreListener(refreshLayout -> {//加载更多
            // Next page comes from the current "page" value, or "0" when none is set, plus one:
            // "1" becomes "2", and a missing key becomes "1".
            mapParam.put("page", String.valueOf((Integer.valueOf(mapParam.get("page") != null ? mapParam.get("page") : "0"))+1));
            mPersenter.getGiftCardList(mapParam);
        });
        mRefresh.setOnRefreshListener(refreshLayout -> {//刷新
            // Old items are cleared first so the page-1 response is not appended after them.
            mCardList.clear();
            giftListAdapter.notifyDataSetChanged();
            mapParam.put("page", "1");
            mPersenter.getGiftCardList(mapParam);
        });

        layoutManager = new GridLayoutManager(mContext, 2);
        giftListAdapter = new GiftListAdapter(mCardList);
        recyGiftCard.setLayoutManager(layoutManager);
        recyGiftCard.setAdapter(giftListAdapter);


    }

    @Override
    protected void initData() {
        super.initData();
        // The empty view tracks the grid and shows a loading state until the first response
        // arrives.
        emptyView.bind(recyGiftCard);
        emptyView.triggerLoading();
        Intent intent = getIntent();
        int id = intent.getIntExtra("id", -1);
        String title = intent.getStringExtra("title");
        txtTopBarTitle.setText(title);
        // getIntExtra returns the -1 default when no "id" extra was passed, so only a supplied id
        // starts the first request; size "10" matches the modulo-10 check in
        // loadGiftCardListSuccess.
        if (id != -1) {
            mapParam.put("id", String.valueOf(id));
            mapParam.put("page", "1");
            mapParam.put("size", "10");
            mapParam.put("createTimeSort", isdateUp?"0":"1");
            mPersenter.getGiftCardList(mapParam);
        } else {
            Toast.makeText(mContext, "初始化失败", Toast.LENGTH_SHORT).show();
        }

        imgMyGiftCard.setOnClickListener(v -> {
            GiftCardMineMerchantsActivity.show(this, "");
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_gift_card_list_layout;
    }

    /**
     * 加载列表
     */
    @Override
    public void loadGiftCardListSuccess(String s) {
        // Both indicators are closed because the response may answer either a refresh or a
        // load-more.
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        GiftCardListBean giftCardListBean = null;
        // If parsing throws, giftCardListBean stays null, nothing is appended, and the empty state
        // is judged on the items already held.
        try {
            giftCardListBean = new Gson().fromJson(s, GiftCardListBean.class);
        } catch (Exception e) {

        }
        if (NullUtil.isNotNull(giftCardListBean) && NullUtil.isNotNull(giftCardListBean.getData())) {
            List<GiftCardBean.DataBean.ListBean> list = giftCardListBean.getData().getList();
            if (NullUtil.isNotNull(list)) {
                if (NullUtil.isNotNull(list)) {
                    mCardList.addAll(list);
                }
            }
        }
        giftListAdapter.notifyDataSetChanged();
        // For example, two full pages give 20 items and 20 % 10 = 0, so load-more stays on; a last
        // page of 3 gives 23 and 23 % 10 = 3, so no more pages are requested.
        if(mCardList.size()>0) {
            emptyView.triggerOk();
            if(mCardList.size()%10>0){
                mRefresh.finishLoadMoreWithNoMoreData();
            }
        }
        else{
            // Reached when no items are held after this response, including a failed parse on a
            // cleared list.
            emptyView.triggerTypeEmpty(3);
        }
    }

    @OnClick({R.id.im_top_bar_start, R.id.tv_price, R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_top_bar_start:
                finish();
                break;
            case R.id.tv_date:
                // Date tap: the first tap flips isdateUp to true, so createTimeSort becomes "0"
                // and the icon_ldk_shang image shows; priceSort is removed so only the time order
                // is sent.
                mCardList.clear();
                giftListAdapter.notifyDataSetChanged();
                isdateUp = !isdateUp;
                if(mapParam.containsKey("priceSort")){
                    mapParam.remove("priceSort");
                }
                    mapParam.put("createTimeSort",!isdateUp?"1":"0");
                mapParam.put("page", "1");
                Glide.with(mContext).load(!isdateUp ? R.mipmap.icon_ldk_xia : R.mipmap.icon_ldk_shang).into(imgDate);
                mPersenter.getGiftCardList(mapParam);
                emptyView.triggerLoading();
                break;
            case R.id.tv_price:
                mCardList.clear();
                giftListAdapter.notifyDataSetChanged();
                // Price tap: isPriceUp starts true, so the first tap sends priceSort "1" with
                // icon_ldk_xia and the next sends "0"; createTimeSort is removed so only the price
                // order is sent.
                isPriceUp = !isPriceUp;
                if(mapParam.containsKey("createTimeSort")){
                    mapParam.remove("createTimeSort");
                }
                mapParam.put("priceSort", !isPriceUp?"1":"0");
                mapParam.put("page", "1");
                Glide.with(mContext).load(!isPriceUp ? R.mipmap.icon_ldk_xia : R.mipmap.icon_ldk_shang).into(imgPrice);
                mPersenter.getGiftCardList(mapParam);
                emptyView.triggerLoading();
                break;
        }
    }
}
