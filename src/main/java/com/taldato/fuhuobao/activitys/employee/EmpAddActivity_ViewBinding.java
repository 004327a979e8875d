/*
 * Connects EmpAddActivity's @BindView fields to views found by id under a root view, and routes
 * taps on the next button and the top bar's back icon to its onClicks. Each required lookup throws
 * if its view is missing, naming the field in the message. unbind reverses all of this once,
 * clearing the fields and both listeners.
 */
package com.taldato.fuhuobao.activitys.employee;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class EmpAddActivity_ViewBinding implements Unbinder {
  private EmpAddActivity target;

  private View imTopBarStartView;

  private View btnNextView;

  @UiThread
  public EmpAddActivity_ViewBinding(EmpAddActivity target) {
    // The window's decor view is used as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmpAddActivity_ViewBinding(final EmpAddActivity target, View source) {
    this.target = target;

    View view;
    target.txtTopBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTopBarTitle'", TextView.class);
    target.editEmpadd = Utils.findRequiredViewAsType(source, R.id.edit_empadd, "field 'editEmpadd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClicks'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after one it already handled,
    // so a quick double tap calls onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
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
    EmpAddActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTopBarTitle = null;
    target.editEmpadd = null;
    target.btnNext = null;
    target.rootTopBar = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    imTopBarStartView.setOnClickListener(null);
    imTopBarStartView = null;
  }
}
