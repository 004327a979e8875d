/*
 * ButterKnife binding for LoginStaffActivity: the constructor looks up each annotated view in the
 * given root, assigns it to the activity's fields and wires the submit and back views to onLogin
 * and onClicks. unbind reverses this by clearing the fields and both listeners, and it may run
 * only once per binding.
 */
package com.taldato.fuhuobao.activitys.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class LoginStaffActivity_ViewBinding implements Unbinder {
  private LoginStaffActivity target;

  private View btnSubmitView;

  private View imTopBarStartView;

  @UiThread
  public LoginStaffActivity_ViewBinding(LoginStaffActivity activity) {
    // The one-argument form searches the whole window, so the activity's content view must already
    // be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LoginStaffActivity_ViewBinding(final LoginStaffActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // mismatch fails at bind time.
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.edit_input_phone, "field 'editTextPhone'", EditText.class);
    target.editTextPwd = Utils.findRequiredViewAsType(source, R.id.edit_input_password, "field 'editTextPwd'", EditText.class);
    target.cb_is_show_pwd = Utils.findRequiredViewAsType(source, R.id.cb_is_show_pwd, "field 'cb_is_show_pwd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onLogin'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    // The clickable views are kept here because unbind must clear their listeners; the back icon
    // has no activity field at all.
    btnSubmitView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap calls onLogin
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClicks'");
    imTopBarStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginStaffActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextPhone = null;
    target.editTextPwd = null;
    target.cb_is_show_pwd = null;
    target.btn_submit = null;
    target.rootTopBar = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imTopBarStartView.setOnClickListener(null);
    imTopBarStartView = null;
  }
}
