/*
 * Red packet list adapter base, the same as the detail adapter. Subclasses pick a layout resource
 * id per item through getItemViewType. That id arrives as viewType in onViewHolder, which builds
 * the holder. bind then saves the row's item in the holder and calls the subclass's onBind.
 */
package com.taldato.fuhuobao.activitys.marketing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class AdapterRedPackageItem<DATA>
        extends RecyclerView.Adapter<AdapterRedPackageItem.ViewHolder<DATA>> {
    /**
     * Held by reference and not copied. Outside edits show only after a notify call.
     */
    List<DATA> listBeans;

    public AdapterRedPackageItem(List<DATA> listBeans) {
        this.listBeans = listBeans;
    }


    @Override
    public int getItemViewType(int position) {
        // Lets subclasses choose a row layout from the item itself.
        return getItemViewType(position, listBeans.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<DATA> holder, int position) {
        holder.bind(listBeans.get(position),position);
    }

    @NonNull
    @Override
    public ViewHolder<DATA> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onViewHolder(parent,viewType);
    }

    @Override
    public int getItemCount() {
        // A null list means an empty list here, with no rows and no binding.
        return listBeans == null ? 0 : listBeans.size();
    }

    @LayoutRes
    protected abstract int getItemViewType(int position,DATA bean);
    protected abstract ViewHolder<DATA> onViewHolder(ViewGroup parent, int viewType);

    public static abstract class ViewHolder<data> extends RecyclerView.ViewHolder {

        protected Context context;
        protected data mData;


         protected ViewHolder(@NonNull View itemView) {
            super(itemView);
             this.context = itemView.getContext();

        }
         /**
          * Saving mData first keeps the current item available to later click handlers. A recycled
          * holder has it replaced on each bind.
          */
         void bind(data data,int position){
            this.mData = data;
            onBind(data,position);
         }

         protected abstract void onBind(data data,int postion);
    }
}
