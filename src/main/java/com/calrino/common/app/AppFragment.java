/*
 * Fragment counterpart of the activity template. onCreateView inflates the layout, binds views to
 * this fragment and calls initWidget with the root. initData runs later from onViewCreated, after
 * the view has been returned.
 */
package com.calrino.common.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calrino.common.weight.empty.EmptyView;

import butterknife.ButterKnife;

/**
 * Fragment 的模板：加载布局、绑定控件，调用 initWidget，视图建好后调用 initData
 */
public abstract class AppFragment extends Fragment {

    protected EmptyView iemptyView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the container only supplies layout params.
        View root = inflater.inflate(getContentLayoutId(), container, false);
        ButterKnife.bind(this, root);
        initWidget(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    protected abstract int getContentLayoutId();

    protected void initWidget(View root) {
    }

    protected void initData() {
    }

    public void setIemptyView(EmptyView iemptyView) {
        this.iemptyView = iemptyView;
    }
}
