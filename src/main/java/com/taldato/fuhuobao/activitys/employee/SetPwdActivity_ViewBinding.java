/*
 * Connects SetPwdActivity's fields and its single click handler to the layout, and releases them
 * on unbind. The confirm button is both a field and a click source, so it is looked up once, cast
 * for the field and given a listener. The top-bar back icon gets only a listener. Both listeners
 * route to onClicks, which tells them apart by view id.
 */
package com.taldato.fuhuobao.activitys.employee;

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

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  /**
   * Both stored views let unbind detach the listeners set here: view7f090087 holds the confirm
   * button and view7f0901bb the back icon.
   */
  private View view7f090087;

  private View view7f0901bb;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    // With only the activity given, the whole decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(final SetPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or of the wrong type, so the
    // layout must keep all these ids.
    target.txtTopBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTopBarTitle'", TextView.class);
    target.editSetpwdOne = Utils.findRequiredViewAsType(source, R.id.edit_setpwd_one, "field 'editSetpwdOne'", EditText.class);
    target.editSetpwdTwo = Utils.findRequiredViewAsType(source, R.id.edit_setpwd_two, "field 'editSetpwdTwo'", EditText.class);
    // One lookup serves both the field and the listener, and castView checks that the view really
    // is a Button.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClicks'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClicks'");
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPwdActivity target = this.target;
    // Throws on a second unbind, because target is cleared immediately after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTopBarTitle = null;
    target.editSetpwdOne = null;
    target.editSetpwdTwo = null;
    target.btnSure = null;
    target.rootTopBar = null;

    // Listeners are removed before the references are dropped, so neither view calls back into the
    // released activity.
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
  }
}
