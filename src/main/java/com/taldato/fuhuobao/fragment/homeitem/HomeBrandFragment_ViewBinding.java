/*
 * Binds HomeBrandFragment's three annotated view fields: the constructor looks each view up by ID
 * in the source view and assigns it, and unbind clears the fields again.
 */
package com.taldato.fuhuobao.fragment.homeitem;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calrino.common.weight.empty.EmptyView;

public class HomeBrandFragment_ViewBinding implements Unbinder {
    private HomeBrandFragment target;

    @UiThread
    public HomeBrandFragment_ViewBinding(HomeBrandFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when the ID is missing or the
        // view has another type.
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.re_more, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeBrandFragment target = this.target;
        // A second unbind throws, since target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyView = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
