/*
 * Binds EmpSetNewActivity's phone label, name and password fields, four permission checkboxes,
 * submit button and top bar to their layout views. It sends submit and back-icon clicks to
 * onClicks, and unbind clears every field and listener it set.
 */
package com.taldato.fuhuobao.activitys.employee;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class EmpSetNewActivity_ViewBinding implements Unbinder {
  private EmpSetNewActivity target;

  private View viewBtnSubmit;

  private View viewImTopBarStart;

  @UiThread
  public EmpSetNewActivity_ViewBinding(EmpSetNewActivity target) {
    // With no root view given, the lookup uses the window's decor view, so the layout must already
    // be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmpSetNewActivity_ViewBinding(final EmpSetNewActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so the activity fails fast instead of holding a null field.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_yg_phone, "field 'tvPhone'", TextView.class);
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.et_yg_name, "field 'editTextName'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.et_yg_pwd, "field 'editPwd'", EditText.class);
    target.cbDdGl = Utils.findRequiredViewAsType(source, R.id.cb_dd_gl, "field 'cbDdGl'", CheckBox.class);
    target.cbSpGl = Utils.findRequiredViewAsType(source, R.id.cb_sp_gl, "field 'cbSpGl'", CheckBox.class);
    target.cbGmSp = Utils.findRequiredViewAsType(source, R.id.cb_gm_sp, "field 'cbGmSp'", CheckBox.class);
    target.cbFbZx = Utils.findRequiredViewAsType(source, R.id.cb_fb_zx, "field 'cbFbZx'", CheckBox.class);
    // btn_submit is looked up once, then cast to Button for the field and reused as the click
    // target.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClicks'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap on submit calls
    // onClicks, and with it exture, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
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
    EmpSetNewActivity target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.editTextName = null;
    target.editPwd = null;
    target.cbDdGl = null;
    target.cbSpGl = null;
    target.cbGmSp = null;
    target.cbFbZx = null;
    target.btnSubmit = null;
    target.rootTopBar = null;

    // Removing the listeners drops the last references from these views back to the activity.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewImTopBarStart.setOnClickListener(null);
    viewImTopBarStart = null;
  }
}
