/*
 * Finds the RecyclerView, EmptyView and SmartRefreshLayout in the inflated root and assigns them
 * to FollowMineFragment's fields. unbind clears all three and may be called only once.
 */
package com.taldato.fuhuobao.fragment.behavior;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrino.common.weight.empty.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.taldato.fuhuobao.R;

/**
 * Binds FollowMineFragment's views; written in the form ButterKnife generates, which this build does not run.
 */
public class FollowMineFragment_ViewBinding implements Unbinder {
  private FollowMineFragment target;

  @UiThread
  public FollowMineFragment_ViewBinding(final FollowMineFragment target, View source) {
    this.target = target;

    // All three ids must exist in source, or the lookup throws IllegalStateException naming the
    // quoted field. The refresh layout is found under the id re_more.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.re_more, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowMineFragment target = this.target;
    // Nulling target before the fields makes a repeat unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.refreshLayout = null;
  }
}
