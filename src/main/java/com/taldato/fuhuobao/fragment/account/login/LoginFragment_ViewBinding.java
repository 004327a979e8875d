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
 * Binds the login fragment's fields and its staff, SMS, forgot-password and WeChat clicks.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View viewImWeixin;

  private View viewTvStaffLogin;

  private View viewImObtainVerification;

  private View viewTvForgetPwd;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.cb_is_show_pwd = Utils.findRequiredViewAsType(source, R.id.cb_is_show_pwd, "field 'cb_is_show_pwd'", CheckBox.class);
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.edit_input_phone, "field 'editTextPhone'", EditText.class);
    target.editTextPwd = Utils.findRequiredViewAsType(source, R.id.edit_input_password, "field 'editTextPwd'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.im_clean01 = Utils.findRequiredViewAsType(source, R.id.im_clean01, "field 'im_clean01'", ImageView.class);
    target.im_clean02 = Utils.findRequiredViewAsType(source, R.id.im_clean02, "field 'im_clean02'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.im_weixin, "field 'im_weixn' and method 'loginByWechat'");
    target.im_weixn = Utils.castView(view, R.id.im_weixin, "field 'im_weixn'", ImageView.class);
    viewImWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByWechat();
      }
    });
    target.im_qq = Utils.findRequiredViewAsType(source, R.id.im_qq, "field 'im_qq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_staff_login, "method 'onClicks'");
    viewTvStaffLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_obtain_verification, "method 'onLoginMsg'");
    viewImObtainVerification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'forgetPwd'");
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPwd();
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

    viewImWeixin.setOnClickListener(null);
    viewImWeixin = null;
    viewTvStaffLogin.setOnClickListener(null);
    viewTvStaffLogin = null;
    viewImObtainVerification.setOnClickListener(null);
    viewImObtainVerification = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
  }
}
