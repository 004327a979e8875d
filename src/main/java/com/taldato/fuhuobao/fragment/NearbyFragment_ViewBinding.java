/*
 * Binds NearbyFragment's five view fields to views found by ID under the given root, using
 * ButterKnife's required-view lookups, and nulls them on unbind. unbind works once only: the first
 * call clears the target reference, so a second call throws IllegalStateException.
 */
package com.taldato.fuhuobao.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calrino.common.weight.empty.EmptyView;

public class NearbyFragment_ViewBinding implements Unbinder {
  private NearbyFragment target;

  @UiThread
  public NearbyFragment_ViewBinding(NearbyFragment target, View source) {
    this.target = target;

    // inStart is looked up as a plain View, while the other four are cast-checked to their field
    // types; a missing ID throws, with the field name in the message.
    target.inStart = Utils.findRequiredView(source, R.id.im_top_bar_start, "field 'inStart'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.re_more, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inStart = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
    target.emptyView = null;
    target.refreshLayout = null;
  }
}
