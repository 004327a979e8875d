/*
 * Connects ToBeVipActivity to its layout. The constructor finds three required views and stores
 * them in the activity's fields, then sends clicks on the top bar's start button to onC through a
 * debouncing listener. unbind undoes this only once: it nulls the fields and detaches the
 * listener, and a second call throws.
 */
package com.taldato.fuhuobao.activitys.fubvip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class ToBeVipActivity_ViewBinding implements Unbinder {
  private ToBeVipActivity target;

  private View view7f0901bb;

  @UiThread
  public ToBeVipActivity_ViewBinding(ToBeVipActivity target) {
    // Searches from the window's decor view, so the content layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToBeVipActivity_ViewBinding(final ToBeVipActivity target, View source) {
    this.target = target;

    View view;
    target.imKt = Utils.findRequiredViewAsType(source, R.id.im_kt, "field 'imKt'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'tvTitle'", TextView.class);
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onC'");
    // Kept in a field so unbind can later detach the listener from this same view.
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onC();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToBeVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeat call fails the check above instead of touching the
    // views again.
    this.target = null;

    target.imKt = null;
    target.tvTitle = null;
    target.rootTopBar = null;

    // Detaching the listener drops its reference to the activity.
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
  }
}
