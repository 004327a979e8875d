/*
 * Connects EmpnoActivity's annotated fields to views in the given root and sends clicks on four
 * views to the activity's onClicks. Each click view is kept in a field so that unbind can detach
 * its listener. unbind nulls the activity's view fields and may run only once.
 */
package com.taldato.fuhuobao.activitys.employee;

import android.view.View;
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

/**
 * The constructor does all the binding; unbind is the only teardown.
 */
public class EmpnoActivity_ViewBinding implements Unbinder {
  private EmpnoActivity target;

  /**
   * These references exist only so unbind can remove the click listeners.
   */
  private View btnEmpnoAddView;

  private View imTopBarStartView;

  private View imBackView;

  private View btnTjYgView;

  @UiThread
  public EmpnoActivity_ViewBinding(EmpnoActivity target) {
    // With no root given, the window's decor view is used, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmpnoActivity_ViewBinding(final EmpnoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from the root, and the message names the
    // field.
    target.txtTopBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTopBarTitle'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.rlvEmpno = Utils.findRequiredViewAsType(source, R.id.rlv_empno, "field 'rlvEmpno'", RecyclerView.class);
    // One lookup serves both the btnEmpnoAdd field and its click listener, because that view is a
    // field and a click target.
    view = Utils.findRequiredView(source, R.id.btn_empno_add, "field 'btnEmpnoAdd' and method 'onClicks'");
    target.btnEmpnoAdd = Utils.castView(view, R.id.btn_empno_add, "field 'btnEmpnoAdd'", RelativeLayout.class);
    btnEmpnoAddView = view;
    // Clicks go through a debouncing listener, which suppresses rapid repeated taps before
    // reaching onClicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.refreshEmpno = Utils.findRequiredViewAsType(source, R.id.refresh_empno, "field 'refreshEmpno'", SmartRefreshLayout.class);
    target.layoutNoEmpno = Utils.findRequiredView(source, R.id.layout_no_empno, "field 'layoutNoEmpno'");
    target.layoutEmpno = Utils.findRequiredView(source, R.id.layout_empno, "field 'layoutEmpno'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    // These three views are click targets only, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClicks'");
    imTopBarStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_back, "method 'onClicks'");
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tj_yg, "method 'onClicks'");
    btnTjYgView = view;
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
    EmpnoActivity target = this.target;
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a call that fails partway still counts as
    // unbound.
    this.target = null;

    target.txtTopBarTitle = null;
    target.emptyView = null;
    target.rlvEmpno = null;
    target.btnEmpnoAdd = null;
    target.refreshEmpno = null;
    target.layoutNoEmpno = null;
    target.layoutEmpno = null;
    target.tvTitle = null;
    target.rootTopBar = null;

    // Listeners are removed so the released views no longer reference the activity.
    btnEmpnoAddView.setOnClickListener(null);
    btnEmpnoAddView = null;
    imTopBarStartView.setOnClickListener(null);
    imTopBarStartView = null;
    imBackView.setOnClickListener(null);
    imBackView = null;
    btnTjYgView.setOnClickListener(null);
    btnTjYgView = null;
  }
}
