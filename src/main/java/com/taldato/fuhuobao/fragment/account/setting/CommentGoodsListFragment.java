/*
 * Displays an empty list screen. After the base class builds the view, initWidget registers the
 * EmptyView as the fragment's empty-state view, binds it to the RecyclerView and switches it
 * straight to empty type 3. Nothing here sets an adapter or loads data.
 */
package com.taldato.fuhuobao.fragment.account.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldato.fuhuobao.R;
import com.calrino.common.app.AppFragment;
import com.calrino.common.weight.empty.EmptyView;

public class CommentGoodsListFragment extends AppFragment {
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    public CommentGoodsListFragment() {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_comment_goods_list;
    }
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        setIemptyView(mEmptyView);
        mEmptyView.bind(mRecyclerView);
        iemptyView.triggerTypeEmpty(3);
    }

}
