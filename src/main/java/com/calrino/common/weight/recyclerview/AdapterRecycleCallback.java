/*
 * Single-method callback handing a data item and its matching view holder.
 */
package com.calrino.common.weight.recyclerview;

public interface AdapterRecycleCallback<Data> {
    void update(Data data, RecycleAdapter.ViewHolder<Data> holder);
}
