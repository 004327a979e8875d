/*
 * Finds the phone text view and the code input box for LoginBysmsInputcodeFragment by id, casting
 * each to its field type, and clears both on unbind. No click listeners are bound, and a second
 * unbind throws because target is already null.
 */
package com.taldato.fuhuobao.fragment.account.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lubin.widget.inputbox.InputBoxLayout;
import com.taldato.fuhuobao.R;

public class LoginBysmsInputcodeFragment_ViewBinding implements Unbinder {
  private LoginBysmsInputcodeFragment target;

  @UiThread
  public LoginBysmsInputcodeFragment_ViewBinding(LoginBysmsInputcodeFragment target, View source) {
    this.target = target;

    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.boxLayout = Utils.findRequiredViewAsType(source, R.id.lubin_box, "field 'boxLayout'", InputBoxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginBysmsInputcodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.boxLayout = null;
  }
}
