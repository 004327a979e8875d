/*
 * Binds the same three ids as the off-shelf binding, but for TobeAuditedFragment, in a different
 * field order. The constructor fills the fields from the root view, and unbind nulls them again;
 * the binding can be released once only.
 */
package com.taldato.fuhuobao.fragment.warehouse;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;
import com.calrino.common.weight.empty.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the goods-in-review list, its refresh layout and empty view.
 */
public class TobeAuditedFragment_ViewBinding implements Unbinder {
  private TobeAuditedFragment target;

  @UiThread
  public TobeAuditedFragment_ViewBinding(TobeAuditedFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type fails the constructor; the quoted name says which
    // field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.re_more, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TobeAuditedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is dropped first, so a repeated unbind hits the IllegalStateException
    // above.
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.refreshLayout = null;
  }
}
