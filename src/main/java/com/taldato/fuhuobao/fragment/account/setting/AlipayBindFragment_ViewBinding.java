/*
 * Binds AlipayBindFragment's editAlipay and btn fields to the edit_input_password and btn_submit
 * views of the given root, and throws if either view is missing or has another type. unbind nulls
 * both fields and drops the target.
 */
package com.taldato.fuhuobao.fragment.account.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class AlipayBindFragment_ViewBinding implements Unbinder {
  private AlipayBindFragment target;

  @UiThread
  public AlipayBindFragment_ViewBinding(AlipayBindFragment target, View source) {
    this.target = target;

    target.editAlipay = Utils.findRequiredViewAsType(source, R.id.edit_input_password, "field 'editAlipay'", EditText.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlipayBindFragment target = this.target;
    // The target is nulled on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editAlipay = null;
    target.btn = null;
  }
}
