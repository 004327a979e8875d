/*
 * Shows gift card categories in a two-column grid and opens the card list for a tapped category.
 * initBefore creates the list and asks the presenter for the categories, and initWidget wraps that
 * same list in CardTypeAdapter. When the presenter reports success with a JSON string,
 * getGiftCardTypeSuccess refills the list in place and refreshes the adapter. The top bar's back
 * icon closes the screen, and the my-gift-card image opens the merchant card screen.
 */
package com.taldato.fuhuobao.activitys.giftcard;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.utils.NullUtil;
import com.calrino.factory.data.bean.giftcard.GiftCardTypeBean;
import com.calrino.factory.presenter.giftcard.GiftCardTypePresenter;
import com.calrino.factory.presenter.giftcard.IGiftCardTypeContract;

import java.util.ArrayList;
import java.util.List;

public class GiftCardTypeActivity extends AppActivityPresenter<IGiftCardTypeContract.Presenter> implements IGiftCardTypeContract.View {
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
    @BindView(R.id.img_bz_01)
    ImageView imgBz01;
    @BindView(R.id.img_jt_01)
    ImageView imgJt01;
    @BindView(R.id.img_bz_02)
    ImageView imgBz02;
    @BindView(R.id.img_jt_02)
    ImageView imgJt02;
    @BindView(R.id.img_bz_03)
    ImageView imgBz03;
    @BindView(R.id.tv_bz_01)
    TextView tvBz01;
    @BindView(R.id.tv_bz_02)
    TextView tvBz02;
    @BindView(R.id.tv_bz_03)
    TextView tvBz03;
    @BindView(R.id.recy_gift_card)
    RecyclerView recyGiftCard;
    @BindView(R.id.img_my_gift_card)
    ImageView imgMyGiftCard;
    @BindView(R.id.root_top_bar)
    View rootTopBar;
    /**
     * Wraps mCardTypeList directly, so changes to that list appear after notifyDataSetChanged.
     */
    private CardTypeAdapter cardTypeAdapter;
    /**
     * Shared with the adapter and only cleared and refilled, never replaced; a new list object
     * would leave the adapter showing the old one.
     */
    private List<GiftCardTypeBean.DataBean> mCardTypeList;

    @Override
    protected IGiftCardTypeContract.Presenter initPersenter() {
        return new GiftCardTypePresenter(this);
    }

    public static void show(Context context, String msg) {
        Intent intent = new Intent(context, GiftCardTypeActivity.class);
        intent.putExtra("json", msg);
        context.startActivity(intent);
    }

    @Override
    protected void initBefore() {
        super.initBefore();
        mCardTypeList = new ArrayList<>();
        // The answer arrives through getGiftCardTypeSuccess, which fills mCardTypeList.
        mPersenter.getGiftCardType();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        txtTopBarTitle.setText("礼品卡");
        cardTypeAdapter = new CardTypeAdapter(R.layout.item_gift_card_type_layout, mCardTypeList);
        // Two columns: for example, five categories fill three rows, and the last row holds one
        // card.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recyGiftCard.setLayoutManager(gridLayoutManager);
        recyGiftCard.setAdapter(cardTypeAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_gift_card_type_layout;
    }

    @OnClick({R.id.im_top_bar_start, R.id.img_my_gift_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_top_bar_start:
                finish();
                break;
            case R.id.img_my_gift_card:
                //转到我的礼品卡
                GiftCardMineMerchantsActivity.show(mContext, "");
                break;
        }
    }

    @Override
    public void getGiftCardTypeSuccess(String value) {
        // Old entries are cleared first, so a repeat call replaces the grid's contents rather than
        // appending to them.
        if (NullUtil.isNotNull(mCardTypeList)) {
            mCardTypeList.clear();
        }
        GiftCardTypeBean cardTypeBean = null;
        // Malformed JSON is swallowed and leaves cardTypeBean null, so the grid ends up empty
        // rather than the screen crashing.
        try {
            cardTypeBean = new Gson().fromJson(value, GiftCardTypeBean.class);
        } catch (Exception e) {
        }
        if (NullUtil.isNotNull(cardTypeBean)) {
            List<GiftCardTypeBean.DataBean> data = cardTypeBean.getData();
            if (NullUtil.isNotNull(data)) {
                mCardTypeList.addAll(data);
            }
        }
        // Runs even when nothing was added, so a failed parse or missing data clears the grid on
        // screen.
        cardTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Binds each category to an image and a title; tapping the image opens GiftCardListActivity
     * with the category's id and name.
     */
    private class CardTypeAdapter extends BaseQuickAdapter<GiftCardTypeBean.DataBean, BaseViewHolder> {

        public CardTypeAdapter(int layoutResId, @Nullable List<GiftCardTypeBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, GiftCardTypeBean.DataBean item) {
            // Shows a placeholder image if the URL fails to load; the thumbnail call first shows
            // the image at half size while the full image loads.
            RequestOptions error = new RequestOptions().centerCrop()
                    .error(R.mipmap.fhb_shangpinsuolue);
            ImageView imgCard = (ImageView) helper.getView(R.id.img_card);
            TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
            Glide.with(mContext)
                    .load(item.getUrl())
                    .thumbnail(0.5f)
                    .apply(error)
                    .into(imgCard);
            tvTitle.setText(item.getName());
            // Only the image responds to taps, not the title.
            imgCard.setOnClickListener(v -> {
                //列表
                GiftCardListActivity.show(mContext, item.getId(), item.getName());
            });
        }
    }
}
