/*
 * Binds PasswordUpdateVerificationFragment to its layout. It finds four views by id, assigns them
 * to the fragment's fields, and routes clicks on the SMS link and the submit button to onClicks.
 * unbind clears the fields and both listeners, and throws IllegalStateException on a second call.
 */
package com.taldato.fuhuobao.fragment.account.setting;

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

public class PasswordUpdateVerificationFragment_ViewBinding implements Unbinder {
  private PasswordUpdateVerificationFragment target;

  private View smsClickView;

  private View submitClickView;

  @UiThread
  public PasswordUpdateVerificationFragment_ViewBinding(
      final PasswordUpdateVerificationFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws during binding, with the description naming
    // the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_get_sms_code, "field 'tvSms' and method 'onClicks'");
    target.tvSms = Utils.castView(view, R.id.tv_get_sms_code, "field 'tvSms'", TextView.class);
    smsClickView = view;
    // Both listeners forward the clicked view, so onClicks tells the SMS link and the submit
    // button apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mButton' and method 'onClicks'");
    target.mButton = Utils.castView(view, R.id.btn_submit, "field 'mButton'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.edit_input_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordUpdateVerificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail with the exception above.
    this.target = null;

    target.tvSms = null;
    target.mEditText = null;
    target.mButton = null;
    target.tvPhone = null;

    // Removing the listeners drops the views' references to the fragment once unbind has run.
    smsClickView.setOnClickListener(null);
    smsClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
