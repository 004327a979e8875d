/*
 * A generic base adapter over a list of `DATA`. Subclasses choose a layout id for each item and
 * create holders. This class looks up the item for each position and passes it to the holder's
 * `bind`, which keeps it in `mData` before calling the subclass's `onBind`.
 */
package com.taldato.fuhuobao.fragment.homeitem.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * @参数 泛型 显示内容
 */
public abstract class AdapterHomeItem<DATA> extends RecyclerView.Adapter<AdapterHomeItem.ViewHolder<DATA>> {

    List<DATA> listBeans;

    public AdapterHomeItem(List<DATA> listBeans) {
        this.listBeans = listBeans;
    }


    @Override
    public int getItemViewType(int position) {

        // Looks up the item at the position so subclasses can pick a layout from the data itself;
        // the value returned must be a layout resource id.
        return getItemViewType(position, listBeans.get(position));
    }

    @LayoutRes
    protected abstract int getItemViewType(int position, DATA data);


    @Override
    public void onBindViewHolder(@NonNull ViewHolder<DATA> holder, int position) {
        //得到当前对应数据
        holder.bind(listBeans.get(position), position);
    }


    @NonNull
    @Override
    public ViewHolder<DATA> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onViewHolder(parent, viewType);
    }

    /**
     * The view type given here is the layout id that `getItemViewType` returned for the item.
     */
    protected abstract ViewHolder<DATA> onViewHolder(ViewGroup parent, int viewType);


    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return listBeans == null ? 0 : listBeans.size();
    }

    public static abstract class ViewHolder<data> extends RecyclerView.ViewHolder {
        protected data mData;
        protected Context context;

        protected ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The context comes from the item view, so subclasses can load resources without
            // keeping their own reference.
            context = itemView.getContext();
        }

        /**
         * Stores the item before `onBind` runs, so subclass code can read `mData` during and after
         * binding.
         */
        void bind(data Data, int position) {
            mData = Data;
            onBind(mData, position);
        }


        /**
         * 绑定数据的回调
         *
         * @param data 新的数据
         */
        protected abstract void onBind(data data, int position);


    }
}
