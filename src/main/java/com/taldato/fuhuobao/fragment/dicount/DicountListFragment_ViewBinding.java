/*
 * Finds the RecyclerView, SmartRefreshLayout and EmptyView in DicountListFragment's root and
 * stores them on the fragment. unbind clears all three and may run only once.
 */
package com.taldato.fuhuobao.fragment.dicount;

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
 * Binds DicountListFragment's views; written in the form ButterKnife generates, which this build does not run.
 */
public class DicountListFragment_ViewBinding implements Unbinder {
  private DicountListFragment target;

  @UiThread
  public DicountListFragment_ViewBinding(final DicountListFragment target, View source) {
    this.target = target;

    // All three ids must be present in source, or the lookup throws IllegalStateException naming
    // the quoted field. The refresh layout uses the id re_more.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.re_more, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DicountListFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeat unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyView = null;
  }
}
