/*
 * Looks up BillCheckItemFragment's list, empty-state view and refresh layout by id when
 * constructed, and sets those fields back to null in unbind. Unbind may run only once per binding,
 * because it nulls target before clearing the fields.
 */
package com.taldato.fuhuobao.fragment.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calrino.common.weight.empty.EmptyView;

public class BillCheckItemFragment_ViewBinding implements Unbinder {
  private BillCheckItemFragment target;

  @UiThread
  public BillCheckItemFragment_ViewBinding(BillCheckItemFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.refreshBillitem = Utils.findRequiredViewAsType(source, R.id.refresh_billitem, "field 'refreshBillitem'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillCheckItemFragment target = this.target;
    // target is set to null right after this check, so any later unbind call ends here with the
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.refreshBillitem = null;
  }
}
