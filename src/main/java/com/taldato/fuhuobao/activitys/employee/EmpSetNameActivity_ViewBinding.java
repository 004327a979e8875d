/*
 * Binds the name field and top bar of EmpSetNameActivity to their layout views and sends clicks on
 * the submit button and the top-bar start icon to the activity's onClicks. unbind undoes all of
 * this, and it may run only once per binding.
 */
package com.taldato.fuhuobao.activitys.employee;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class EmpSetNameActivity_ViewBinding implements Unbinder {
  private EmpSetNameActivity target;

  private View viewBtnSubmit;

  private View viewImTopBarStart;

  @UiThread
  public EmpSetNameActivity_ViewBinding(EmpSetNameActivity target) {
    // With no root view given, the lookup searches the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmpSetNameActivity_ViewBinding(final EmpSetNameActivity target, View source) {
    this.target = target;

    View view;
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.et_yg_name, "field 'editTextName'", EditText.class);
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClicks'");
    viewBtnSubmit = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap reaches onClicks
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClicks'");
    viewImTopBarStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmpSetNameActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextName = null;
    target.rootTopBar = null;

    // Detaching the listeners lets the views stop holding the anonymous classes that reference the
    // cleared activity.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewImTopBarStart.setOnClickListener(null);
    viewImTopBarStart = null;
  }
}
