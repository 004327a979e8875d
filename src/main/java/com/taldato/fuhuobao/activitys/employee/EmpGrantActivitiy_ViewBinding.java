/*
 * Connects EmpGrantActivitiy's @BindView fields to views found by id under a root view and sends
 * taps on the confirm button and the top bar's back icon to its onClicks. Each required lookup
 * throws when its view is absent or of another type, naming the field it was for. unbind undoes
 * all of this once, nulling the six view fields and removing both listeners.
 */
package com.taldato.fuhuobao.activitys.employee;

import android.view.View;
import android.widget.Button;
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

public class EmpGrantActivitiy_ViewBinding implements Unbinder {
  private EmpGrantActivitiy target;

  private View imTopBarStartView;

  private View btnSureView;

  @UiThread
  public EmpGrantActivitiy_ViewBinding(EmpGrantActivitiy target) {
    // With no explicit root, the window's decor view is searched; it holds the content layout once
    // that is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmpGrantActivitiy_ViewBinding(final EmpGrantActivitiy target, View source) {
    this.target = target;

    View view;
    target.txtTopBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTopBarTitle'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.rlvEmpgrant = Utils.findRequiredViewAsType(source, R.id.rlv_empgrant, "field 'rlvEmpgrant'", RecyclerView.class);
    // btn_sure is looked up once and serves both as the btnSure field and as the click source, so
    // the message names both uses.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClicks'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // The debouncing listener ignores a tap that comes too soon after a handled one, so a quick
    // double tap on confirm calls onClicks once rather than submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.refreshEmpgrant = Utils.findRequiredViewAsType(source, R.id.refresh_empgrant, "field 'refreshEmpgrant'", SmartRefreshLayout.class);
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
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
    EmpGrantActivitiy target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTopBarTitle = null;
    target.emptyView = null;
    target.rlvEmpgrant = null;
    target.btnSure = null;
    target.refreshEmpgrant = null;
    target.rootTopBar = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
    imTopBarStartView.setOnClickListener(null);
    imTopBarStartView = null;
  }
}
