/*
 * Shows one row per MineFans.DataBean, using the same row layout at every position. The base
 * AdapterHomeItem asks getItemViewType for a layout id, and onViewHolder inflates that id, so the
 * view type value is itself the layout resource. Each inflated row is wrapped in ViewHodler, whose
 * onBind fills the avatar, the name and three counts, and makes the whole row open that user's
 * store home. The fragments that use this adapter change the list they passed in and then call
 * notifyDataSetChanged.
 */
package com.taldato.fuhuobao.fragment.behavior;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.store.StoreHomeActivity;
import com.taldato.fuhuobao.fragment.homeitem.adapter.AdapterHomeItem;
import com.calrino.factory.data.bean.mine.MineFans;

import java.util.List;

/**
 * 粉丝、好友列表适配器
 */
public class AdapterFansRecycler extends AdapterHomeItem<MineFans.DataBean> {

    public AdapterFansRecycler(List<MineFans.DataBean> mData) {
        super(mData);
    }

    @Override
    protected ViewHolder<MineFans.DataBean> onViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType, so it can be inflated directly;
        // attachToRoot is false because the RecyclerView adds the row itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new AdapterFansRecycler.ViewHodler(root);
    }

    @Override
    protected int getItemViewType(int position, MineFans.DataBean dataBean) {
        // Every position maps to the same layout, so there is only one view type.
        return R.layout.follow_store_item_layout;
    }

    class ViewHodler extends ViewHolder<MineFans.DataBean> {
        private ImageView imHead;
        private TextView tvName;
        private TextView tvFans;
        private TextView tvFansYgz;
        private TextView tvGoodsCount;
        private TextView tvFriend;
        private View root;

        protected ViewHodler(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per holder, so onBind only sets values on cached views; the
            // ids come from a shared layout, so go by these assignments rather than the id names.
            imHead = (ImageView) itemView.findViewById(R.id.im_order_goods);
            tvName = (TextView) itemView.findViewById(R.id.txt_order_goods_name);
            tvFans = (TextView) itemView.findViewById(R.id.txt_order_gm_num);

            tvFansYgz = (TextView) itemView.findViewById(R.id.tv_fans_ygz);
            tvGoodsCount = (TextView) itemView.findViewById(R.id.txt_comment_gj_input);
            tvFriend = (TextView) itemView.findViewById(R.id.txt_order_yf_input);
            root = itemView.findViewById(R.id.layout_root);
        }

        @Override
        protected void onBind(MineFans.DataBean dataBean, int position) {
            // The error image replaces the avatar when loading fails, and centerCrop fills the
            // view by cropping the overflow.
            RequestOptions options = new RequestOptions().error(R.mipmap.fhb_photo).centerCrop();
            // The face value is concatenated as is, so it must already be a path relative to the
            // host, followed by a resize style query.
            Glide.with(context).load("http://media.sample-store.example/" + dataBean.getFace() + "?x-oss-process=style/img_wide200").apply(options).into(imHead);
            tvName.setText(dataBean.getUserName());
            // The listener is replaced on every bind, so a recycled row opens the store of the
            // user currently bound to it.
            root.setOnClickListener(view -> {
                StoreHomeActivity.show(context,dataBean.getUserId());
            });
            //是否互相关注
            tvFansYgz.setVisibility(View.INVISIBLE);
            // Counts go through String.valueOf because setText with an int would be read as a
            // string resource id.
            tvFans.setText(String.valueOf(dataBean.getFans()));
            tvGoodsCount.setText(String.valueOf(dataBean.getGoodsKind()));
            tvFriend.setText(String.valueOf(dataBean.getAttention()));
        }
    }
}
