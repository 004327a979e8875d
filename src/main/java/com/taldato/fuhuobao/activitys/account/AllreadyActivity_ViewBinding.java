/*
 * Connects AllreadyActivity to its layout. It finds each required view under a root view and
 * stores it in the activity's fields. It attaches debounced click listeners that forward to
 * onClicks. unbind undoes the listeners and field references exactly once.
 */
package com.taldato.fuhuobao.activitys.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

/**
 * The single-use binding lifecycle is: construct once to bind, then call unbind once to release.
 */
public class AllreadyActivity_ViewBinding implements Unbinder {
  private AllreadyActivity target;

  /**
   * Keeps the back icon view so unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View view7f0901bb;

  private View view7f090071;

  @UiThread
  public AllreadyActivity_ViewBinding(AllreadyActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllreadyActivity_ViewBinding(final AllreadyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or has another
    // type, so layout changes surface at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'tvTitle'", TextView.class);
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClicks'");
    view7f0901bb = view;
    // Both listeners route to the same onClicks, which tells the clicks apart by view id.
    // Debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fabu, "method 'onClicks'");
    view7f090071 = view;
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
    AllreadyActivity target = this.target;
    // A second unbind throws instead of silently passing, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rootTopBar = null;

    // Listeners are detached because they capture target and would otherwise keep the activity
    // reachable.
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
  }
}
