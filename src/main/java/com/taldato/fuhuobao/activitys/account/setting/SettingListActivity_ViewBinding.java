/*
 * Binds SettingListActivity's top-bar views into its fields and sends clicks on the right-hand
 * text and the start icon to its onClicks method. The constructor finds each view by id under a
 * root view and fails fast when a required one is missing. It keeps the two clicked views so that
 * unbind can detach their listeners. unbind clears the activity's fields and those listeners, and
 * a second call throws because target is already null.
 */
package com.taldato.fuhuobao.activitys.account.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class SettingListActivity_ViewBinding implements Unbinder {

  private SettingListActivity target;

  private View viewTxtTltileRight;

  private View viewImTopBarStart;

  @UiThread
  public SettingListActivity_ViewBinding(SettingListActivity target) {
    // The one-argument form searches from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingListActivity_ViewBinding(SettingListActivity target, View source) {
    this.target = target;

    target.txtTltile = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTltile'", TextView.class);
    View view;
    // This view is both a field and a click source, so it is looked up once and then cast; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.txt_top_bar_right, "field 'txtTltileRight' and method 'onClicks'");
    target.txtTltileRight = Utils.castView(view, R.id.txt_top_bar_right, "field 'txtTltileRight'", TextView.class);
    viewTxtTltileRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    // Only a listener is bound here and no activity field holds the icon, so the reference is kept
    // in viewImTopBarStart for unbind.
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClicks'");
    viewImTopBarStart = view;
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
    SettingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest makes a repeated unbind fail at the check above instead of
    // touching released views.
    this.target = null;

    target.txtTltile = null;
    target.txtTltileRight = null;
    target.rootTopBar = null;

    viewTxtTltileRight.setOnClickListener(null);
    viewTxtTltileRight = null;
    viewImTopBarStart.setOnClickListener(null);
    viewImTopBarStart = null;
  }
}
