/*
 * Connects ShareSetActivity's annotated fields and its click handler to views in its layout. The
 * constructor looks up each required view under source, sets five fields, and sends clicks from
 * three views to onClicks through debouncing listeners. Those three views are kept so that unbind
 * can detach them. unbind clears fields and listeners, and a second call throws.
 */
package com.taldato.fuhuobao.activitys.shopgroup;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class ShareSetActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how it detects a second call.
   */
  private ShareSetActivity target;

  /**
   * The im_top_bar_start view, kept so unbind can remove its listener.
   */
  private View view7f0901bb;

  /**
   * The tv_copycode view, kept for unbind.
   */
  private View view7f0903a7;

  /**
   * The btn_share view, kept for unbind.
   */
  private View view7f090084;

  @UiThread
  public ShareSetActivity_ViewBinding(ShareSetActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareSetActivity_ViewBinding(final ShareSetActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing or has the wrong type; the quoted text names
    // the field in that error.
    target.txtTopBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTopBarTitle'", TextView.class);
    target.editSendnum = Utils.findRequiredViewAsType(source, R.id.edit_sendnum, "field 'editSendnum'", EditText.class);
    target.tvInvitecode = Utils.findRequiredViewAsType(source, R.id.tv_invitecode, "field 'tvInvitecode'", TextView.class);
    target.temp_view_layout = Utils.findRequiredViewAsType(source, R.id.temp_view_layout, "field 'temp_view_layout'", LinearLayout.class);
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    // One local variable is reused for each clickable id, and each view is also stored in its own
    // field.
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClicks'");
    view7f0901bb = view;
    // The debouncing listener ignores a click that follows right after another, so a double tap on
    // share sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copycode, "method 'onClicks'");
    view7f0903a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClicks'");
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareSetActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTopBarTitle = null;
    target.editSendnum = null;
    target.tvInvitecode = null;
    target.temp_view_layout = null;
    target.rootTopBar = null;

    // Removing the listeners means the views no longer reach the activity through these anonymous
    // classes.
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f0903a7.setOnClickListener(null);
    view7f0903a7 = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
  }
}
