/*
 * Lays out goods two per row and appends one footer row. The row count is the number of goods
 * halved and rounded up, plus one. The footer sits at that rounded index and shows either a
 * loading layout or a no-more layout, depending on the flag set through noData. Each goods row p
 * binds items 2p and 2p+1 into its two cards, hiding the second card when the last row has only
 * one item. Card taps go to the optional OnItemClick listener.
 */
package com.taldato.fuhuobao.fragment.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.calrino.factory.data.bean.home.SearchGoodsList;

import java.util.List;

public class RecyclerAdapterMoreView extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up on the next
     * count and bind.
     */
    List<SearchGoodsList.DataBean.GoodsListBean> listBeans;

    private final static int TYPE_NORMAL = 1;
    private final static int TYPE_LOADING = 2;
    private final static int TYPE_NO_MORE = 3;
    private OnItemClick click;
    /**
     * False by default, so the footer shows the loading layout until noData(true) is called.
     */
    private boolean noData = false;

    public RecyclerAdapterMoreView(List<SearchGoodsList.DataBean.GoodsListBean> listBeans) {
        this.listBeans = listBeans;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer position is size/2 rounded up: with 5 goods, rows 0 to 2 hold goods and the
        // footer is row 3; with 4 goods, the footer is row 2.
        if (position == (listBeans.size() % 2 == 0 ? listBeans.size()/2 : listBeans.size()/2+1 )){
            if (noData){
                return TYPE_NO_MORE;
            }
            return TYPE_LOADING;
        }else {
            return TYPE_NORMAL;
        }
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both footer types use the plain LoadingAdapter holder and differ only in the inflated
        // layout.
        if (viewType ==TYPE_NORMAL){
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_item02_goods, parent, false);
            return new Vh(rootView);
        }else if (viewType == TYPE_NO_MORE){
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_foot_nomore_layout, parent, false);
            return new LoadingAdapter(rootView);
        }else {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_foot_loading_layout, parent, false);
            return new LoadingAdapter(rootView);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only goods rows are bound, because footer rows have no data.
        if (getItemViewType(position) == TYPE_NORMAL) {
            Vh vh = (Vh) holder;
            // Row p shows item 2p in its left card, so row 1 shows items 2 and 3.
            SearchGoodsList.DataBean.GoodsListBean bean = listBeans.get(position * 2);
            // The image request is made only when the image path is non-empty.
            if (!TextUtils.isEmpty(bean.getImgs())){
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.fhb_shangpinsuolue)
                        .centerCrop();
                Glide.with(vh.context).load("http://images.example/"+bean.getImgs()+ "?x-oss-process=style/img_wide310")
                        .thumbnail(0.3f)
                        .apply(options)
                        .into(vh.imGoods);
            }


            vh.tvTitle.setText(bean.getTitle());
            vh.tvNum.setText(String.valueOf(bean.getPrice()));
            // A value of 1 shows the badge; INVISIBLE hides it while keeping its space in the
            // layout.
            if (bean.getIsGold() ==1){
                vh.imBadge.setVisibility(View.VISIBLE);
            }else {
                vh.imBadge.setVisibility(View.INVISIBLE);
            }
             vh.imLike.setVisibility(View.GONE);
            vh.cardView.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       if (click !=null){
                           click.onGoodsInfo(bean.getGoodsId());
                       }
                   }
               });

            // The right card is filled only when index 2p+1 is in range: with 5 goods, row 2 holds
            // item 4 on the left and hides the right card.
            if (position * 2 + 1 <listBeans.size()){
                SearchGoodsList.DataBean.GoodsListBean bean2 = listBeans.get(position * 2 + 1);
                vh.cardView2.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(bean2.getImgs())){
                    RequestOptions options = new RequestOptions()
                            .error(R.mipmap.fhb_shangpinsuolue)
                            .centerCrop();
                    Glide.with(vh.context).load("http://images.example/"+bean2.getImgs()+ "?x-oss-process=style/img_wide310")
                            .thumbnail(0.3f)
                            .apply(options)
                            .into(vh.imGoods2);
                }

                vh.tvTitle2.setText(bean2.getTitle());
                vh.tvNum2.setText(String.valueOf( bean2.getPrice()));
                if (bean2.getIsGold() ==1){
                    vh.imBadge2.setVisibility(View.VISIBLE);
                }else {
                    vh.imBadge2.setVisibility(View.INVISIBLE);
                }

               vh.imLike.setVisibility(View.GONE);
                vh.imLike2.setVisibility(View.GONE);
                vh.cardView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (click !=null){
                            click.onGoodsInfo(bean2.getGoodsId());
                        }
                    }
                });
            }else {
                vh.cardView2.setVisibility(View.INVISIBLE);
            }

        }

    }

    @Override
    public int getItemCount() {

        // With 5 goods there are 3 goods rows plus the footer, so 4 is returned; with 0 goods only
        // the footer row is counted, giving 1.
        if (listBeans!=null){
            int i;
            if (listBeans.size()%2 ==0){
                 i = listBeans.size()/2;
            }else {
                i = listBeans.size()/2 +1 ;
            }

            return i+1;
        }
        return 0;
    }

    /**
     * Holder for the two footer layouts; it keeps no view references because nothing is bound into
     * them.
     */
    class LoadingAdapter extends RecyclerView.ViewHolder{

        public LoadingAdapter(@NonNull View itemView) {
            super(itemView);
        }
    }

    class Vh extends RecyclerView.ViewHolder{
        private View cardView;
        private View cardView2;
        private ImageView imGoods,imGoods2;
        private ImageView imBadge,imBadge2;
        private ImageView imLike,imLike2;
        private TextView  tvTitle;
        private TextView  tvTitle2;
        private TextView  tvNum;
        private TextView  tvNum2;
        private Context context;

        Vh(@NonNull View itemView) {
            super(itemView);
            imGoods = itemView.findViewById(R.id.im_goods);
            imGoods2 = itemView.findViewById(R.id.im_goods2);
            imBadge = itemView.findViewById(R.id.im_badge);
            imBadge2 = itemView.findViewById(R.id.im_badge2);
            imLike = itemView.findViewById(R.id.im_like);
            imLike2 = itemView.findViewById(R.id.im_like2);
            tvTitle = itemView.findViewById(R.id.txt_goods_title);
            tvTitle2 = itemView.findViewById(R.id.txt_goods_title2);
            tvNum = itemView.findViewById(R.id.tv_num_goods);
            tvNum2 = itemView.findViewById(R.id.tv_num_goods2);

            cardView2 = itemView.findViewById(R.id.cardview2);
            cardView = itemView.findViewById(R.id.cardview);
            // The item view's context is kept for the Glide image loads in onBindViewHolder.
            context = itemView.getContext();
        }
    }


    /**
     * Optional; taps on either card do nothing while this is null.
     */
    public void setClick(OnItemClick click) {
        this.click = click;
    }

    /**
     * Changes the footer's view type, which takes effect the next time the footer row is bound or
     * recreated.
     */
    public void noData(boolean noData) {
        this.noData = noData;
    }

    /**
     * Listener for card taps; onGoodsInfo receives the goods id of the tapped card.
     */
    public  interface  OnItemClick{
         void onLike(int goodsId,int status);
        void onGoodsInfo(int goodsId);
    }
}
