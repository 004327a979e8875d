/*
 * Binds JoinActiveActivity's top bar view and routes clicks on the close icon to onClose(). The
 * constructor looks both views up under a root view. unbind() nulls the field and removes the
 * listener, and it may run only once.
 */
package com.taldato.fuhuobao.activitys.order.active;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class JoinActiveActivity_ViewBinding implements Unbinder {
  private JoinActiveActivity target;

  private View viewTopBarStart;

  @UiThread
  public JoinActiveActivity_ViewBinding(JoinActiveActivity target) {
    // The lookup starts at the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinActiveActivity_ViewBinding(final JoinActiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if root_top_bar is missing, naming the field in the message.
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClose'");
    viewTopBarStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    JoinActiveActivity target = this.target;
    // A second unbind() throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootTopBar = null;

    // Clearing the listener removes the close icon's reference to the activity.
    viewTopBarStart.setOnClickListener(null);
    viewTopBarStart = null;
  }
}
