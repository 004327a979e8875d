/*
 * Looks up the three views a fragment's layout must contain (the empty view, the list and the
 * refresh layout) by id, and stores them into that fragment's fields. unbind clears them again.
 * Each lookup is required, so a missing or wrongly typed view fails when the binding is built.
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

public class HomeDiscountFragment_ViewBinding implements Unbinder {
  private HomeDiscountFragment target;

  @UiThread
  public HomeDiscountFragment_ViewBinding(HomeDiscountFragment target, View source) {
    this.target = target;

    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.re_more, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDiscountFragment target = this.target;
    // A second unbind call finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
