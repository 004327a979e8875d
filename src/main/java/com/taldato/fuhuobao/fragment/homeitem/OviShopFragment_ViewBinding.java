/*
 * Finds the empty view, recycler view and refresh layout in the inflated layout and sets them on
 * the fragment's bound fields. `unbind` clears those fields again, and it may run only once per
 * binding.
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

public class OviShopFragment_ViewBinding implements Unbinder {
  private OviShopFragment target;

  @UiThread
  public OviShopFragment_ViewBinding(OviShopFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type; the quoted field
    // name goes into that message.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.re_more, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OviShopFragment target = this.target;
    // A second `unbind` throws, because the target reference is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
