/*
 * Binds the red-packet list screen's title, recycler, refresh layout, empty view and top bar into
 * the activity's fields, and routes the top-bar start button to onViewClicked. unbind clears them
 * and the listener, and works once per binding.
 */
package com.taldato.fuhuobao.activitys.marketing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calrino.common.weight.empty.EmptyView;

public class PackageListActivity_ViewBinding implements Unbinder {
    private PackageListActivity target;

    private View imTopBarStartView;

    @UiThread
    public PackageListActivity_ViewBinding(PackageListActivity target) {
        // Searches from the decor view, so the content view must already be set.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public PackageListActivity_ViewBinding(final PackageListActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the quoted field when the id is missing
        // or the view has another class.
        target.tvTitle= Utils.findRequiredViewAsType(source,R.id.txt_top_bar_title,"field 'tvTitle'",TextView.class);
        target.mRecyclerView= Utils.findRequiredViewAsType(source,R.id.recycler_view,"field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source,R.id.re_more,"field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source,R.id.empty_view,"field 'mEmptyView'", EmptyView.class);
        target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");

        imTopBarStartView = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onViewClicked'");
        // The debounced listener ignores rapid repeat taps, so finish runs once; the view argument
        // is dropped.
        imTopBarStartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PackageListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind fail at the check above.
        this.target = null;

        target.tvTitle = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mEmptyView = null;
        target.rootTopBar = null;

        imTopBarStartView.setOnClickListener(null);
        imTopBarStartView = null;

    }
}
