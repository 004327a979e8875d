/*
 * Binds PasswordUpdateNewFragment to its layout. It looks up eight views by id, assigns them to
 * the fragment's fields, and routes clicks on the submit button and the SMS link to onClicks. The
 * two clickable views are kept so that unbind can remove their listeners. unbind clears the
 * fields, detaches both listeners, and throws IllegalStateException when called a second time.
 */
package com.taldato.fuhuobao.fragment.account.setting;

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

public class PasswordUpdateNewFragment_ViewBinding implements Unbinder {
  private PasswordUpdateNewFragment target;

  private View submitClickView;

  private View smsClickView;

  @UiThread
  public PasswordUpdateNewFragment_ViewBinding(final PasswordUpdateNewFragment target, View source) {
    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_input_password, "field 'mEditText'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_is_show_pwd, "field 'checkBox'", CheckBox.class);
    View view;
    // Looked up as a plain View first because the same view needs both the cast into the field and
    // a click listener; a missing id throws, with the description naming the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mButton' and method 'onClicks'");
    target.mButton = Utils.castView(view, R.id.btn_submit, "field 'mButton'", Button.class);
    submitClickView = view;
    // The debouncing listener forwards the clicked view to onClicks, which then switches on its
    // id; rapid repeated clicks are debounced before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // The SMS link is bound the same way as the submit button and shares the same onClicks
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_get_sms_code, "field 'tvSms' and method 'onClicks'");
    target.tvSms = Utils.castView(view, R.id.tv_get_sms_code, "field 'tvSms'", TextView.class);
    smsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.mEditTextCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditTextCode'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.edit_input_phone, "field 'tvPhone'", TextView.class);
    target.oldEdit = Utils.findRequiredViewAsType(source, R.id.edit_input_password_old, "field 'oldEdit'", EditText.class);
    target.checkBoxOld = Utils.findRequiredViewAsType(source, R.id.cb_is_show_old, "field 'checkBoxOld'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordUpdateNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a later call hit the
    // IllegalStateException above.
    this.target = null;

    target.mEditText = null;
    target.checkBox = null;
    target.mButton = null;
    target.tvSms = null;
    target.mEditTextCode = null;
    target.tvPhone = null;
    target.oldEdit = null;
    target.checkBoxOld = null;

    // Removing the listeners stops the views from holding a reference back to the fragment after
    // unbind.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    smsClickView.setOnClickListener(null);
    smsClickView = null;
  }
}
