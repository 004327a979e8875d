/*
 * Single-layout RecyclerView adapter over a list it holds by reference. The layout id doubles as
 * the view type, so onCreateViewHolder can inflate it directly. Each bind hands the item and a
 * plain holder to the callback.
 */
package com.calrino.common.weight.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：布局 id 即条目类型，绑定交给 AdapterRecycleCallback
 */
public class RecycleAdapter<Data> extends RecyclerView.Adapter<RecycleAdapter.ViewHolder<Data>> {

    private final List<Data> mDataList;
    private final int mLayoutId;
    private final AdapterRecycleCallback<Data> mCallback;

    public RecycleAdapter(int layoutId, AdapterRecycleCallback<Data> callback) {
        // Starts with a new empty list, which is filled through getItems.
        this(new ArrayList<>(), layoutId, callback);
    }

    public RecycleAdapter(List<Data> dataList, int layoutId, AdapterRecycleCallback<Data> callback) {
        mDataList = dataList;
        mLayoutId = layoutId;
        mCallback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, the layout id, so all holders are interchangeable.
        return mLayoutId;
    }

    @NonNull
    @Override
    public ViewHolder<Data> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder<>(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<Data> holder, int position) {
        // With no callback, rows are inflated but left as laid out.
        if (mCallback != null) {
            mCallback.update(mDataList.get(position), holder);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<Data> getItems() {
        // Returns the live list, not a copy; after changing it the caller must notify the adapter
        // for the RecyclerView to update.
        return mDataList;
    }

    public static class ViewHolder<Data> extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
