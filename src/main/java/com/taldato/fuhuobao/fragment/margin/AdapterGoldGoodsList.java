/*
 * Binds a list of goods records into two-column grid cells, one cell layout for every item.
 * onBindViewHolder shows or hides a gold badge and a deposit icon from integer flags, and loads
 * the item picture through Glide into a center-cropped view. Tapping the picture opens the goods
 * detail screen. The list reference is the caller's own, so the owner appends to it and then calls
 * notifyDataSetChanged.
 */
package com.taldato.fuhuobao.fragment.margin;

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
import com.calrino.factory.data.bean.home.SearchGoodsList;

import java.util.List;

public class AdapterGoldGoodsList extends RecyclerView.Adapter<AdapterGoldGoodsList.ViewHolder> {
    private Context context;
    /**
     * The same list object the owning fragment appends to; the adapter reads it on every bind.
     */
    private List<SearchGoodsList.DataBean.GoodsListBean> listBeans;

    public AdapterGoldGoodsList(List<SearchGoodsList.DataBean.GoodsListBean> listBeans, Context context) {
        this.listBeans = listBeans;
        this.context = context;
    }

    public AdapterGoldGoodsList(List<SearchGoodsList.DataBean.GoodsListBean> listBeans) {
        this.listBeans = listBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is used directly as the layout resource, because getItemViewType returns a
        // layout id.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        final SearchGoodsList.DataBean.GoodsListBean listBean = listBeans.get(position);

        // Null entries in the list are skipped.
        if (listBean==null)return;

        // The like icon is always hidden in this list.
        holder.imLike.setVisibility(View.GONE);
        // Only a value of exactly 1 shows the badge. Both branches set the visibility because
        // holders are reused between items.
        if (listBean.getIsGold()==1){
            holder.imBage.setVisibility(View.VISIBLE);
        }else{
            holder.imBage.setVisibility(View.GONE);
        }

        // Same rule as the badge: 1 shows the icon, any other value hides it.
        if (listBean.getDepositFlag()==1){
            holder.imgJinCheng.setVisibility(View.VISIBLE);
        }else{
            holder.imgJinCheng.setVisibility(View.GONE);
        }

        // With no image path any pending load is cleared and the placeholder is shown, so a recycled
        // cell does not keep the previous item's picture.
        if (listBean.getImgs()!=null){
            // The same mipmap serves as the placeholder while loading and as the image when the
            // load fails.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.fhb_shangpinsuolue)
                    .error(R.mipmap.fhb_shangpinsuolue)
                    .centerCrop();

            // The stored image path goes between a fixed host prefix and a query suffix that
            // selects an image style. For example, path "a/b.jpg" becomes the prefix, then
            // "a/b.jpg?x-oss-process=style/img_wide310".
            Glide.with(context)
                    .load("http://goods-images.example/"+listBean.getImgs()+"?x-oss-process=style/img_wide310")
                    .apply(requestOptions)
                    .into(holder.imGoods);
        }else{
            Glide.with(holder.imGoods).clear(holder.imGoods);
            holder.imGoods.setImageResource(R.mipmap.fhb_shangpinsuolue);
        }

        holder.imGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // goodsId takes priority and id is the fallback. For example, goodsId 0 and id 42
                // opens goods 42. If both are 0, the tap does nothing.
                if (listBean.getGoodsId()!=0){
                    GoodsInfoActivity.show(context,listBean.getGoodsId(),false);
                }else if (listBean.getId()!=0) {
                    GoodsInfoActivity.show(context,listBean.getId(),false);

                }


            }
        });



            holder.tvPrice.setText(String.valueOf(listBean.getPrice()));


            holder.tvTitle.setText(listBean.getTitle());






    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return listBeans==null?0:listBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same layout id, so all cells share one view type.
        return R.layout.fragment_home_item_goods;
    }

    /**
     * Looks up the cell's views once when the cell is inflated. Binds then reuse them.
     */
    class ViewHolder extends RecyclerView.ViewHolder{


        private ImageView imGoods,imLike,imBage;
        private TextView tvTitle,tvPrice;
        private ImageView imgJinCheng;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imGoods= (ImageView) itemView.findViewById(R.id.im_goods);
            imBage= (ImageView) itemView.findViewById(R.id.im_badge);
            imLike= (ImageView) itemView.findViewById(R.id.im_like);

            tvPrice= (TextView) itemView.findViewById(R.id.tv_num_goods);
            tvTitle= (TextView) itemView.findViewById(R.id.txt_goods_title);

            imgJinCheng= (ImageView) itemView.findViewById(R.id.img_jin_cheng);



        }
    }
}
