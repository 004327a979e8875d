/*
 * Binds each gift card into one grid cell. It loads the card image with Glide, center-cropped and
 * with a fixed placeholder on load error, then fills in the name, face value, sell price and user
 * name. Tapping the cell opens one of two screens. The use screen opens when the card's user id
 * matches the logged-in account's id, compared as strings ignoring case. Any other card opens the
 * info screen.
 */
package com.taldato.fuhuobao.activitys.giftcard.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.giftcard.GiftCardInfoActivity;
import com.taldato.fuhuobao.activitys.giftcard.GiftCardUseActivity;
import com.calrino.factory.data.bean.giftcard.GiftCardBean;
import com.calrino.factory.model.Account;

import java.util.List;

/*
 * 礼品卡列表RecyclerView的adapter
 * */
public class GiftListAdapter extends BaseQuickAdapter<GiftCardBean.DataBean.ListBean, BaseViewHolder> {

    public GiftListAdapter(@Nullable List<GiftCardBean.DataBean.ListBean> data) {
        super(R.layout.item_gift_card_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GiftCardBean.DataBean.ListBean item) {
        // The options are rebuilt on every bind; the error image replaces the card image only when
        // loading the URL fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.fhb_shangpinsuolue);
        LinearLayout linearLayout = helper.getView(R.id.linear_gift);
        ImageView imgCard = helper.getView(R.id.img_card);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvCardPrice = helper.getView(R.id.tv_card_price);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvFromCompany = helper.getView(R.id.tv_from_company);

        // thumbnail(0.5f) shows a half-resolution version of the same request first, then swaps in
        // the full image.
        Glide.with(mContext)
                .load(item.getUrl())
                .thumbnail(0.5f)
                .apply(options)
                .into(imgCard);
        tvName.setText(item.getName());
        // Face value and sell price are shown as their plain string form with no currency or
        // formatting, e.g. 100.0 stays "100.0" if the getter returns a double.
        tvCardPrice.setText(String.valueOf(item.getFaceValue()));
        tvPrice.setText(String.valueOf(item.getSellPrice()));
        tvFromCompany.setText(String.valueOf(item.getUserName()));

        // The listener captures this bind's item, so a recycled cell always opens the card it
        // currently shows.
        linearLayout.setOnClickListener(v -> {
            // The account id goes through String.valueOf so that a numeric id can be compared with
            // the card's string userId.
            if (item.getUserId().equalsIgnoreCase(String.valueOf(Account.getUserId()))) {
                GiftCardUseActivity.show(mContext, item);
            } else {
                GiftCardInfoActivity.show(mContext, item);
            }
        });

    }
}
