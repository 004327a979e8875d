/*
 * Binds store goods entries to grid cells built from one item layout. Each cell shows the price
 * and title, a badge when the entry's isGold is 1, and the entry's first image. Glide loads that
 * image from a remote host with a size style appended. Tapping the image opens GoodsInfoActivity
 * for that image's goods id. The like icon is always hidden.
 */
package com.taldato.fuhuobao.fragment.store;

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
import com.taldato.fuhuobao.activitys.store.GoodsInfoActivity;
import com.calrino.factory.data.bean.shop.StoreHomeInfo;

import java.util.List;

public class AdapterGoodsList extends RecyclerView.Adapter<AdapterGoodsList.ViewHolder> {
    private List<StoreHomeInfo.ListBean> listBeans;
    /**
     * Used for Glide and for starting GoodsInfoActivity during binding; only the two-argument
     * constructor sets it.
     */
    private Context context;
    public AdapterGoodsList(List<StoreHomeInfo.ListBean> listBeans,Context context) {
        this.listBeans = listBeans;
        this.context=context;
    }

    public AdapterGoodsList(List<StoreHomeInfo.ListBean> listBeans) {
        this.listBeans = listBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // the view type is the layout id, see getItemViewType
        View view=LayoutInflater.from(parent.getContext()).inflate(viewType,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final StoreHomeInfo.ListBean listBean=listBeans.get(position);
        // A null entry returns before any view is touched, so the holder keeps what it showed
        // before.
        if(listBean==null)return;
        holder.imLike.setVisibility(View.GONE);
        // Both branches set visibility because holders are reused; any value other than 1 hides
        // the badge.
        if(listBean.getIsGold()==1){
            holder.imBage.setVisibility(View.VISIBLE);
        }else {
            holder.imBage.setVisibility(View.GONE);
        }
        // With no images, a reused holder's image and click handler are cleared.
        if(listBean.getImgList()!=null&&listBean.getImgList().size()>0){

            RequestOptions options=new RequestOptions()
                    .error(R.mipmap.fhb_shangpinsuolue)
                    .centerCrop();
            // The URL is the host, then the image path, then an OSS style query. For example, a
            // path a.jpg becomes .../a.jpg?x-oss-process=style/img_wide310.
            Glide.with(context)
                    .load("http://oss.example/"+listBean.getImgList().get(0).getImgurl()+"?x-oss-process=style/img_wide310")
                    .apply(options)
                    .into(holder.imGoods);
            holder.imGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The goods id comes from the first image record, not from the entry itself.
                    GoodsInfoActivity.show(context,listBean.getImgList().get(0).getGoodsId(),true);
                }
            });
        }else {
            Glide.with(holder.imGoods).clear(holder.imGoods);
            holder.imGoods.setOnClickListener(null);
        }
        // The price is converted with String.valueOf so it is shown as text whatever its type.
        holder.tvPrice.setText(String.valueOf(listBean.getPrice()));
        holder.tvTitle.setText(listBean.getTitle());
    }

    @Override
    public int getItemCount() {
        return listBeans==null? 0:listBeans.size();
    }

    /**
     * Every position reports the same layout id, which onCreateViewHolder inflates directly, so
     * there is only one view type.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.fragment_home_item_goods;
    }

    /**
     * Looks up the five child views once per inflated cell.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imGoods, imBage, imLike;
        private TextView tvPrice, tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imGoods = itemView.findViewById(R.id.im_goods);
            imBage = itemView.findViewById(R.id.im_badge);
            imLike = itemView.findViewById(R.id.im_like);
            tvPrice = itemView.findViewById(R.id.tv_num_goods);
            tvTitle = itemView.findViewById(R.id.txt_goods_title);
        }
    }
}
