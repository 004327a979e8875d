/*
 * Binds LoginBysmsGetcodeFragment's annotated fields and click methods to views in its layout, and
 * releases them again. The constructor finds the phone field, the clear icon and the submit
 * button, casting each to its declared type. It attaches debouncing click listeners that forward
 * to clickLisenter and zcXy, and keeps both clicked views so unbind can detach them.
 */
package com.taldato.fuhuobao.fragment.account.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class LoginBysmsGetcodeFragment_ViewBinding implements Unbinder {
  private LoginBysmsGetcodeFragment target;

  private View view7f090086;

  private View view7f090514;

  @UiThread
  public LoginBysmsGetcodeFragment_ViewBinding(final LoginBysmsGetcodeFragment target, View source) {
    this.target = target;

    View view;
    target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.edit_input_phone, "field 'editTextPhone'", EditText.class);
    target.im_clean01 = Utils.findRequiredViewAsType(source, R.id.im_clean01, "field 'im_clean01'", ImageView.class);
    // A single lookup serves both the field and the click method, so a missing btn_submit view
    // fails with a message naming both.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'clickLisenter'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLisenter(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zc_xy_msg, "method 'zcXy'");
    view7f090514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zcXy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginBysmsGetcodeFragment target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextPhone = null;
    target.im_clean01 = null;
    target.btn_submit = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // click lambdas.
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f090514.setOnClickListener(null);
    view7f090514 = null;
  }
}
