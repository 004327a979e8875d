/*
 * Binds the three view fields of FansMineFragment to the views with matching ids under the given
 * root, and clears them on unbind.
 */
package com.taldato.fuhuobao.fragment.behavior;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calrino.common.weight.empty.EmptyView;

/**
 * 粉丝界面
 */
public class FansMineFragment_ViewBinding implements Unbinder {
    private FansMineFragment target;

    @UiThread
    public FansMineFragment_ViewBinding(FansMineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when a view is missing or has
        // another type.
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.re_more,
                "field 'refreshLayout'", SmartRefreshLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        FansMineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call hit the check above and throw.
        this.target = null;
        target.emptyView = null;
        target.recyclerView = null;
        target.refreshLayout = null;


    }
}
