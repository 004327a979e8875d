/*
 * Shows a message list screen that starts and stays in the empty state, since initWidget binds the
 * empty view to the list and sets it empty right away.
 */
package com.taldato.fuhuobao.fragment.behavior;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.taldato.fuhuobao.R;
import com.calrino.common.app.AppFragment;
import com.calrino.common.weight.empty.EmptyView;

/**
 * 留言界面，未实现
 */
public class LeavingMessageFragment extends AppFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.empty_view)
    EmptyView emptyView;


    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        //设置界面
        setIemptyView(emptyView);
        emptyView.bind(recyclerView);
        //数据为空
        iemptyView.triggerTypeEmpty(3);
    }


    /**
     * The layout must contain recycler_view and empty_view, because both are bound by id.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_leaving_message;
    }

}
