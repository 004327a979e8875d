/*
 * Wires ActiveCreateFinishActivity's views to its fields and click handler, and undoes that wiring
 * later. The constructor looks up each required view under a root view and stores the top-bar text
 * view and root bar into the activity. It gives four views listeners that forward every click to
 * the single onClick(View). unbind() must be called only once: it nulls the activity's fields and
 * removes each listener.
 */
package com.taldato.fuhuobao.activitys.order.active;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class ActiveCreateFinishActivity_ViewBinding implements Unbinder {
  private ActiveCreateFinishActivity target;

  private View viewTopBarStart;

  private View viewZbfx;

  private View viewTopBarRight;

  private View viewShareJoin;

  @UiThread
  public ActiveCreateFinishActivity_ViewBinding(ActiveCreateFinishActivity target) {
    // With no root given, the lookup starts at the activity window's decor view. So setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveCreateFinishActivity_ViewBinding(final ActiveCreateFinishActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.txt_top_bar_right, "field 'rvWc' and method 'onClick'");
    target.rvWc = Utils.castView(view, R.id.txt_top_bar_right, "field 'rvWc'", TextView.class);
    viewTopBarRight = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // reset. This stops a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The root bar is bound only as a View and gets no listener. It is used only for status bar
    // padding.
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClick'");
    viewTopBarStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zbfx, "method 'onClick'");
    viewZbfx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_join, "method 'onClick'");
    viewShareJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ActiveCreateFinishActivity target = this.target;
    // A second unbind() throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWc = null;
    target.rootTopBar = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep it reachable.
    viewTopBarRight.setOnClickListener(null);
    viewTopBarRight = null;
    viewTopBarStart.setOnClickListener(null);
    viewTopBarStart = null;
    viewZbfx.setOnClickListener(null);
    viewZbfx = null;
    viewShareJoin.setOnClickListener(null);
    viewShareJoin = null;
  }
}
