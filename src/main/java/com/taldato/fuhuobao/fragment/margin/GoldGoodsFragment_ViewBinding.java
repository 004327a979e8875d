/*
 * Binds the two annotated view fields of GoldGoodsFragment to views found in the source view, and
 * unbind sets them back to null. After the first unbind the target is cleared, so a second unbind
 * throws IllegalStateException.
 */
package com.taldato.fuhuobao.fragment.margin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoldGoodsFragment_ViewBinding implements Unbinder {
  private GoldGoodsFragment target;

  @UiThread
  public GoldGoodsFragment_ViewBinding(GoldGoodsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.re_more, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are reset, so a repeated call fails at the check
    // above.
    this.target = null;

    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
  }
}
