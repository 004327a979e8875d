/*
 * Connects BillCheckActivity to its layout. It looks up every required view under a root view and
 * assigns it to the matching activity field. It attaches one debounced click listener, on the back
 * icon, that calls onClicks. unbind clears the fields and that listener once.
 */
package com.taldato.fuhuobao.activitys.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.taldato.fuhuobao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillCheckActivity_ViewBinding implements Unbinder {
  private BillCheckActivity target;

  /**
   * Held so unbind can detach the back icon's listener.
   */
  private View view7f0901bb;

  @UiThread
  public BillCheckActivity_ViewBinding(BillCheckActivity target) {
    // Searches from the window's decor view, so all ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillCheckActivity_ViewBinding(final BillCheckActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is absent or the view has another
    // type.
    target.txtTopBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTopBarTitle'", TextView.class);
    target.tabBillcheck = Utils.findRequiredViewAsType(source, R.id.tab_billcheck, "field 'tabBillcheck'", TabLayout.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvFreezeNum = Utils.findRequiredViewAsType(source, R.id.tv_freeze_num, "field 'tvFreezeNum'", TextView.class);
    target.tvGiveNum = Utils.findRequiredViewAsType(source, R.id.tv_give_num, "field 'tvGiveNum'", TextView.class);
    target.tvTurnNum = Utils.findRequiredViewAsType(source, R.id.tv_turn_num, "field 'tvTurnNum'", TextView.class);
    target.vpBillcheck = Utils.findRequiredViewAsType(source, R.id.vp_billcheck, "field 'vpBillcheck'", ViewPager.class);
    target.refreshBillcheck = Utils.findRequiredViewAsType(source, R.id.refresh_billcheck, "field 'refreshBillcheck'", SmartRefreshLayout.class);
    // Bound as a plain View because the activity only changes its visibility.
    target.layoutTopBill = Utils.findRequiredView(source, R.id.layout_top_bill, "field 'layoutTopBill'");
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClicks'");
    view7f0901bb = view;
    // The debounced listener ignores rapid repeat taps before forwarding to onClicks.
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
    BillCheckActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTopBarTitle = null;
    target.tabBillcheck = null;
    target.tvTotalNum = null;
    target.tvFreezeNum = null;
    target.tvGiveNum = null;
    target.tvTurnNum = null;
    target.vpBillcheck = null;
    target.refreshBillcheck = null;
    target.layoutTopBill = null;
    target.rootTopBar = null;

    // Removing the listener drops its captured reference to the activity.
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
  }
}
