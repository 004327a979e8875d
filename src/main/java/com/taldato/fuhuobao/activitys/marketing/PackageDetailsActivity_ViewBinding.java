/*
 * Binds the red-packet detail screen's views to the activity's fields from a root view, and routes
 * the top-bar start button to the activity's no-argument onViewClicked. unbind clears those fields
 * and the listener, and may be called only once per binding.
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

public class PackageDetailsActivity_ViewBinding implements Unbinder {
    private PackageDetailsActivity target;

    private View imTopBarStartView;

    @UiThread
    public PackageDetailsActivity_ViewBinding(PackageDetailsActivity target) {
        // Uses the window's decor view as the search root, so this must run after the content view
        // is set.
        this(target,target.getWindow().getDecorView());
    }



    @UiThread
    public PackageDetailsActivity_ViewBinding(final PackageDetailsActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view class makes the lookup throw an exception naming the quoted
        // field.
        target.tvTitle= Utils.findRequiredViewAsType(source,R.id.txt_top_bar_title,"field 'tvTitle'",TextView.class);
        target.mRecyclerView= Utils.findRequiredViewAsType(source,R.id.recycler_view,"field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source,R.id.re_more,"field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.countTV = Utils.findRequiredViewAsType(source,R.id.count_tv,"field 'countTV'", TextView.class);

        target.mEmptyView = Utils.findRequiredViewAsType(source,R.id.empty_view,"field 'mEmptyView'", EmptyView.class);

        target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");

        imTopBarStartView = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onViewClicked'");
        // The listener is debounced so a quick double tap finishes the activity once; the view
        // argument is ignored.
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
        PackageDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind fail with the exception above.
        this.target = null;

        target.tvTitle = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.countTV = null;
        target.mEmptyView = null;
        target.rootTopBar = null;

        // Detaching the listener releases the reference it holds to the activity.
        imTopBarStartView.setOnClickListener(null);
        imTopBarStartView = null;

    }
}
