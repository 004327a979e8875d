/*
 * Finds the empty view, recycler view and refresh layout in the inflated root view and stores them
 * in a HomeViewpagerNew's fields. unbind sets those fields back to null. The constructor runs on
 * the UI thread once the layout exists.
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

public class HomeViewpagerNew_ViewBinding implements Unbinder {
  private HomeViewpagerNew target;

  @UiThread
  public HomeViewpagerNew_ViewBinding(HomeViewpagerNew target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type. The grid here uses the id recycle, not recycler_view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.re_more, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeViewpagerNew target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
