/*
 * Shows a five-column grid of goods types taken from the fragment's "TypeListBean" argument list.
 * initData builds the Adapter from that list and registers a listener that opens
 * ShopSubitemActivity for the tapped type. Each cell shows the type's name and its image, which
 * Glide fetches from a remote host joined with the item's image path. Only the image is clickable.
 */
package com.taldato.fuhuobao.fragment.shoppingitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.shopping.ShopSubitemActivity;
import com.calrino.common.app.AppFragment;
import com.calrino.factory.data.bean.shop.GoodsType;

import java.util.ArrayList;
import java.util.List;

public class FragmentIconFrist extends AppFragment {

    /**
     * Injected by ButterKnife from the recycler_view id in the content layout.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private Adapter adapter;
    @Override
    protected void initData() {
        super.initData();
        // If the "TypeListBean" list is missing, adapter stays null and the listener call below
        // is skipped.
        ArrayList<GoodsType.TypeListBean> listBeans=getArguments().getParcelableArrayList("TypeListBean");
        // 10/2 evaluates to 5, so the grid has five columns per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),10/2));
        if(listBeans!=null)
            adapter=new Adapter(listBeans);
        // A null adapter here leaves the grid empty rather than failing.
        mRecyclerView.setAdapter(adapter);
        if(adapter!=null)
        adapter.addOnItemClickListener(new Adapter.addOnItemClickListener() {
            @Override
            public void onItemCllick(int postion, GoodsType.TypeListBean typeListBean) {
                ShopSubitemActivity.show(getContext(),typeListBean);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_shopping_top_layout;
    }

    /**
     * Keeps the given list by reference and reads it on every bind, so changes to it appear only
     * after the adapter is notified.
     */
    static class Adapter extends RecyclerView.Adapter<Adapter.ViewHodler>{
        private List<GoodsType.TypeListBean> list;
        /**
         * Single listener slot; addOnItemClickListener replaces any earlier listener rather than
         * adding another.
         */
        private  addOnItemClickListener itemClickListener;
        public Adapter(List<GoodsType.TypeListBean> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_shopping_top_item, parent, false);
            return new ViewHodler(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHodler holder, int position) {
           holder.mTxt.setText(list.get(position).getType());
            // If the image fails to load, the app icon is shown instead.
            RequestOptions options=new RequestOptions().centerCrop()
                    .error(R.mipmap.app_icon);
            // Glide is tied to the item view's context, which the holder captured.
            Glide.with(holder.context)
                    .load("http://oss.example/"+list.get(position).getImgurl())
                    .apply(options)
                    .into(holder.mIm);
            // The click handler is attached at bind time, so a listener registered after an item
            // is bound reaches it only on its next bind. The position and item are captured for
            // that bind.
            if(itemClickListener!=null){
                holder.mIm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemCllick(position,list.get(position));
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items.
            return list==null? 0:list.size();
        }

        public void addOnItemClickListener(addOnItemClickListener click){
            itemClickListener=click;
        }

        /**
         * Caches the icon, title and the item view's context so that bind does not look them up
         * again.
         */
        class ViewHodler extends RecyclerView.ViewHolder {
            private ImageView mIm;
            private TextView mTxt;
            private Context context;

            public ViewHodler(@NonNull View itemView) {
                super(itemView);
                mIm = itemView.findViewById(R.id.im_icon);
                mTxt = itemView.findViewById(R.id.txt_tltle);
                context = itemView.getContext();
            }
        }

        /**
         * Callback that receives the bound position and the type at that position.
         */
        interface addOnItemClickListener{
            void onItemCllick(int postion, GoodsType.TypeListBean typeListBean);
        }
    }
}
