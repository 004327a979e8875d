/*
 * Binds each shop in the shared list into one row. A row shows the shop name, a hidden distance
 * label, the shop's avatar, three badges and up to three goods with prices. Tapping the avatar or
 * a goods image reports the shop's user id or the goods id through the optional
 * `OnAdapterItemClick` listener. Every row uses the single layout returned by `getItemViewType`,
 * and that layout id doubles as the view type `onCreateViewHolder` inflates. Holders are reused,
 * so every bind first hides all goods slots and resets each badge before filling in the current
 * shop.
 */
package com.taldato.fuhuobao.fragment.homeitem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.LocalSpacedistance;
import com.calrino.factory.data.bean.home.HomeModular;

import java.util.List;

public class AdapterBanner extends RecyclerView.Adapter<AdapterBanner.MostViewHodler> {
    private List<HomeModular.DataBean.ShopListBean> listBeans;
    private Context context;
    private OnAdapterItemClick onAdapterItemClick;


    public AdapterBanner(List<HomeModular.DataBean.ShopListBean> listBeans, Context context) {
        this.listBeans = listBeans;
        this.context = context;
    }


    @NonNull
    @Override
    public MostViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is itself a layout resource id, taken from `getItemViewType`.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new MostViewHodler(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MostViewHodler hodler, int position) {
        HomeModular.DataBean.ShopListBean shopListBean = listBeans.get(position);

        // The distance is worked out from the shop's latitude and longitude, but the label that
        // shows it is hidden just below.
        String distanceToString = LocalSpacedistance.getDistanceToString(Double.valueOf(shopListBean.getLat()),
                Double.valueOf(shopListBean.getLng()));
        hodler.tvName.setText(shopListBean.getEnterpriseName());
        hodler.tvMapKm.setText(String.valueOf("距您约" + distanceToString));
        hodler.tvMapKm.setVisibility(View.INVISIBLE);

        // Navigation click is currently disabled; the navigation icon is hidden below
        hodler.layout_dh.setOnClickListener(v -> {
        });
        hodler.imHead.setOnClickListener(v -> {
            if (onAdapterItemClick != null) {
                // A tap on the avatar opens the shop by its user id, not by a shop id.
                onAdapterItemClick.onShowShop(shopListBean.getUserId());
            }
        });
        hodler.imDh.setVisibility(View.GONE);

        changeBage(hodler, shopListBean);


        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.fhb_photo);
        // The image address is a fixed prefix, then the shop's face path, then a resize style
        // query. If loading fails, the placeholder image is shown.
        Glide.with(context).load("http://images.example/" + shopListBean.getFace() + "?x-oss-process=style/img_wide200").apply(options).into(hodler.imHead);

        ImageView[] ims = {hodler.imGoods1, hodler.imGoods2, hodler.imGoods3};
        TextView[] tvs = {hodler.tvPrice1, hodler.tvPrice2, hodler.tvPrice3};
        View[] tvsLayout = {hodler.layout1, hodler.layout2, hodler.layout3};
        View[] tsCrad = {hodler.card1, hodler.card2, hodler.card3};

        // Hiding all three goods cards and price layouts first stops a reused holder from still
        // showing goods from an earlier shop.
        for (int i = 0; i < tsCrad.length; i++) {
            tsCrad[i].setVisibility(View.INVISIBLE);
        }

        for (int i = 0; i < tvsLayout.length; i++) {
            tvsLayout[i].setVisibility(View.INVISIBLE);
        }
        // With no goods list, the three slots stay hidden.
        if (shopListBean.getGoodsList() == null) return;


        for (int i = 0; i < shopListBean.getGoodsList().size(); i++) {
            // At most three goods are shown. With 5 goods, slots 0 to 2 are filled and the method
            // returns when i reaches 3.
            if (i > 2) return;
            tsCrad[i].setVisibility(View.VISIBLE);
            tvsLayout[i].setVisibility(View.VISIBLE);

            tvs[i].setText(String.valueOf(shopListBean.getGoodsList().get(i).getPrice()));

            // Copies the loop index into a local the click lambda can capture, so each image opens
            // its own goods entry.
            int tep = i;
            RequestOptions options1 = new RequestOptions()
                    .centerCrop()
                    .error(R.mipmap.fhb_shangpinsuolue);
            Glide.with(context)
                    .load("http://images.example/" + shopListBean.getGoodsList().get(i).getImgUrl() + "?x-oss-process=style/img_wide310")
                    .apply(options1)
                    .into(ims[i]);
            ims[i].setOnClickListener(v -> {
                if (onAdapterItemClick != null) {
                    onAdapterItemClick.onShowGoodsInfo(shopListBean.getGoodsList().get(tep).getId());
                }
            });
        }
    }

    /**
     * Sets three badges: gold when isGold is 1, street shop when streetShop is 1, and the third
     * when userType is 2. Visibility and the activated state are both set on every path, so reused
     * holders are fully reset.
     */
    private void changeBage(MostViewHodler hodler, HomeModular.DataBean.ShopListBean shopListBean) {
        if (shopListBean.getIsGold() == 1) {
            hodler.imJp.setVisibility(View.VISIBLE);
            hodler.imJp.setActivated(true);
        } else {
            hodler.imJp.setVisibility(View.GONE);
            hodler.imJp.setActivated(false);
        }


        if (shopListBean.getStreetShop() == 1) {
            hodler.imSt.setVisibility(View.VISIBLE);
            hodler.imSt.setActivated(true);
        } else {
            hodler.imSt.setVisibility(View.GONE);
            hodler.imSt.setActivated(false);
        }


        if (shopListBean.getUserType() == 2) {
            hodler.imQy.setVisibility(View.VISIBLE);
            hodler.imQy.setActivated(true);
        } else {
            hodler.imQy.setVisibility(View.GONE);
            hodler.imQy.setActivated(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return listBeans == null ? 0 : listBeans.size();
    }

    public void setOnAdapterItemClick(OnAdapterItemClick onAdapterItemClick) {
        this.onAdapterItemClick = onAdapterItemClick;
    }

    public interface OnAdapterItemClick {
        void onShowGoodsInfo(int iId);

        void onShowShop(int iId);

        void onMap(double lat, double lng);
    }


    @Override
    public int getItemViewType(int position) {
        // All rows share one layout, and its id is also used as the view type.
        return R.layout.fragment_h_banner_item_layout;
    }

    public class MostViewHodler extends RecyclerView.ViewHolder {
        ImageView imHead, imGoods1, imGoods2, imGoods3, imJp, imSt, imQy, imDh;
        View layout_dh;
        TextView tvPrice1, tvPrice2, tvPrice3, tvName,tvMapKm;
        View layout1, layout2, layout3;
        View card1, card2, card3;

        MostViewHodler(@NonNull View itemView) {
            super(itemView);
            imHead = itemView.findViewById(R.id.im_goods_head);
            imGoods1 = itemView.findViewById(R.id.im_shop_goods1);
            imGoods2 = itemView.findViewById(R.id.im_shop_goods2);
            imGoods3 = itemView.findViewById(R.id.im_shop_goods3);
            tvPrice1 = itemView.findViewById(R.id.tv_shop_price1);
            tvPrice2 = itemView.findViewById(R.id.tv_shop_price2);
            tvPrice3 = itemView.findViewById(R.id.tv_shop_price3);

            imJp = itemView.findViewById(R.id.im_store_jp);
            imSt = itemView.findViewById(R.id.im_store_st);
            imQy = itemView.findViewById(R.id.im_store_qy);
            tvMapKm =  itemView.findViewById(R.id.imQy);
            layout_dh = itemView.findViewById(R.id.layout_dh);
            tvName = itemView.findViewById(R.id.txt_store_company);


            layout1 = itemView.findViewById(R.id.layout_price_1);
            layout2 = itemView.findViewById(R.id.layout_price_2);
            layout3 = itemView.findViewById(R.id.layout_price_3);

            card1 = itemView.findViewById(R.id.card_goods_im_1);
            card2 = itemView.findViewById(R.id.card_goods_im_2);
            card3 = itemView.findViewById(R.id.card_goods_im_3);

            imDh = itemView.findViewById(R.id.im_store_dh);

        }
    }
}
