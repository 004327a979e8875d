/*
 * Looks up the login screen's checkbox, two text inputs, submit button and four image views in the
 * supplied root and stores them on the fragment. It then wires four views to fragment methods
 * through click listeners. The constructor needs the layout already inflated and runs on the main
 * thread. unbind is called once when the fragment's view goes away, and it clears every field and
 * listener the constructor set.
 */
package com.taldato.fuhuobao.fragment.account.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.taldato.fuhuobao.R;

/**
 * Binds LoginFragment's views and clicks; written in the form ButterKnife generates, which this build does not run.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind, so a second unbind sees the null and throws.
   */
  private LoginFragment target;

  /**
   * Each of these four fields keeps one view that got a listener, so unbind can detach it. The
   * view holding the loginByWechat listener is the same im_weixin view that is also stored as
   * im_weixn.
   */
  private View view7f090311;

  private View view7f090312;

  private View view7f090313;

  private View view7f090314;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if its id is missing from
    // source or has another type, so the layout must contain every one of these ids.
    target.cb_is_show_pwd = Utils.findRequiredViewAsType(source, R.id.cb_is_show_pwd, "field 'cb_is_show_pwd'", CheckBox.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.edit_input_phone, "field 'editTextPhone'", EditText.class);
    target.editTextPwd = Utils.findRequiredViewAsType(source, R.id.edit_input_password, "field 'editTextPwd'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.im_clean01 = Utils.findRequiredViewAsType(source, R.id.im_clean01, "field 'im_clean01'", ImageView.class);
    target.im_clean02 = Utils.findRequiredViewAsType(source, R.id.im_clean02, "field 'im_clean02'", ImageView.class);
    target.im_weixn = Utils.findRequiredViewAsType(source, R.id.im_weixin, "field 'im_weixn'", ImageView.class);
    target.im_qq = Utils.findRequiredViewAsType(source, R.id.im_qq, "field 'im_qq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_staff_login, "method 'onClicks'");
    view7f090311 = view;
    // The debouncing listener drops a repeat click that arrives before the main thread re-enables
    // clicks, so a fast double tap calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_obtain_verification, "method 'onLoginMsg'");
    view7f090312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'forgetPwd'");
    view7f090313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_weixin, "method 'loginByWechat'");
    view7f090314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByWechat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_is_show_pwd = null;
    target.editTextPhone = null;
    target.editTextPwd = null;
    target.btn_submit = null;
    target.im_clean01 = null;
    target.im_clean02 = null;
    target.im_weixn = null;
    target.im_qq = null;

    // Each listener is removed before its reference is dropped, so the detached views can no
    // longer call into the fragment.
    view7f090311.setOnClickListener(null);
    view7f090311 = null;
    view7f090312.setOnClickListener(null);
    view7f090312 = null;
    view7f090313.setOnClickListener(null);
    view7f090313 = null;
    view7f090314.setOnClickListener(null);
    view7f090314 = null;
  }
}
