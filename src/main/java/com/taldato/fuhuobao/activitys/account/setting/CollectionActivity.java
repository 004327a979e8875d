/*
 * Shows a list screen that loads no items: it binds the empty view to the RecyclerView and at once
 * switches it to empty-state type 3.
 */
package com.taldato.fuhuobao.activitys.account.setting;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldato.fuhuobao.R;
import com.calrino.common.app.AppActivity;
import com.calrino.common.weight.empty.EmptyView;

public class CollectionActivity extends AppActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;


    @Override
    protected void initWidget() {
        super.initWidget();
        // Registers the empty view with the base class, so iemptyView, used two lines below,
        // refers to it.
        setIemptyView(mEmptyView);
        mEmptyView.bind(mRecyclerView);
        iemptyView.triggerTypeEmpty(3);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_collection;
    }
}
