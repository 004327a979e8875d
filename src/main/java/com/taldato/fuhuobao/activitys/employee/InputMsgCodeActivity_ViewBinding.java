/*
 * Connects InputMsgCodeActivity's annotated fields and click handler to its views, and releases
 * them later. The constructor looks up each view by id and assigns it to the matching field. It
 * then wires the top-bar back icon to onClicks through a debouncing listener, and unbind reverses
 * this exactly once.
 */
package com.taldato.fuhuobao.activitys.employee;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lubin.widget.inputbox.InputBoxLayout;
import com.taldato.fuhuobao.R;

public class InputMsgCodeActivity_ViewBinding implements Unbinder {
  private InputMsgCodeActivity target;

  /**
   * Kept so that unbind can remove the click listener attached to the back icon.
   */
  private View view7f0901bb;

  @UiThread
  public InputMsgCodeActivity_ViewBinding(InputMsgCodeActivity target) {
    // With only the activity given, the whole decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputMsgCodeActivity_ViewBinding(final InputMsgCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent or the view has the wrong type, so
    // the layout and the field declarations must stay in step.
    target.txtTopBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTopBarTitle'", TextView.class);
    target.tvSendtype = Utils.findRequiredViewAsType(source, R.id.tv_sendtype, "field 'tvSendtype'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", InputBoxLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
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
    InputMsgCodeActivity target = this.target;
    // A second unbind call throws instead of passing silently, because target is nulled right
    // after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTopBarTitle = null;
    target.tvSendtype = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvTime = null;
    target.rootTopBar = null;

    // Detaching the listener stops the icon from calling onClicks on an activity whose fields are
    // already cleared.
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
  }
}
