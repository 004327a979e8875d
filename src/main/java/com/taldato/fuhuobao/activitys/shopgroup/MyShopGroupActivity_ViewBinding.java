/*
 * Connects MyShopGroupActivity's annotated fields to views found by id and routes both click
 * targets to onClicks. The constructor does all lookups and listener setup at once, and unbind
 * later clears them.
 */
package com.taldato.fuhuobao.activitys.shopgroup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calrino.common.weight.empty.EmptyView;

public class MyShopGroupActivity_ViewBinding implements Unbinder {
  private MyShopGroupActivity target;

  private View imTopBarStartView;

  private View btnMygroupAddView;

  @UiThread
  public MyShopGroupActivity_ViewBinding(MyShopGroupActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopGroupActivity_ViewBinding(final MyShopGroupActivity target, View source) {
    this.target = target;

    View view;
    target.txtTopBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTopBarTitle'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.rlvMygroup = Utils.findRequiredViewAsType(source, R.id.rlv_mygroup, "field 'rlvMygroup'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    // btn_mygroup_add is both a bound field and a click target, so one lookup serves both and the
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_mygroup_add, "field 'btnMygroupAdd' and method 'onClicks'");
    target.btnMygroupAdd = Utils.castView(view, R.id.btn_mygroup_add, "field 'btnMygroupAdd'", RelativeLayout.class);
    btnMygroupAddView = view;
    // Clicks go through Butter Knife's debouncing wrapper to onClicks, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.refreshMygroup = Utils.findRequiredViewAsType(source, R.id.refresh_mygroup, "field 'refreshMygroup'", SmartRefreshLayout.class);
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    // im_top_bar_start has no field and only a click handler; the view is stored solely so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClicks'");
    imTopBarStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopGroupActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTopBarTitle = null;
    target.emptyView = null;
    target.rlvMygroup = null;
    target.layoutEmpty = null;
    target.btnMygroupAdd = null;
    target.refreshMygroup = null;
    target.rootTopBar = null;

    // Removing the listeners stops the views from holding the old activity through the click
    // callbacks.
    btnMygroupAddView.setOnClickListener(null);
    btnMygroupAddView = null;
    imTopBarStartView.setOnClickListener(null);
    imTopBarStartView = null;
  }
}
