/*
 * Displays the same empty-state screen as the goods list, but with its own layout. initWidget
 * registers the EmptyView, binds it to the RecyclerView and immediately triggers empty type 3,
 * with no adapter or data loading in this class.
 */
package com.taldato.fuhuobao.fragment.account.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldato.fuhuobao.R;
import com.calrino.common.app.AppFragment;
import com.calrino.common.weight.empty.EmptyView;

public class CommentMerchantListFragment extends AppFragment {
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    public CommentMerchantListFragment() {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_comment_merchant_list;
    }
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        setIemptyView(mEmptyView);
        mEmptyView.bind(mRecyclerView);
        iemptyView.triggerTypeEmpty(3);
    }

}
