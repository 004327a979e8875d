/*
 * Connects OrderSingleActivity's title and top-bar fields and its back-icon click to the views of
 * its layout, and disconnects them again. The constructor finds the two required views and
 * attaches a debouncing listener that calls onClicks. unbind() clears both fields and the
 * listener, and may run only once per binding.
 */
package com.taldato.fuhuobao.activitys.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class OrderSingleActivity_ViewBinding implements Unbinder {
  private OrderSingleActivity target;

  private View imTopBarStartView;

  @UiThread
  public OrderSingleActivity_ViewBinding(OrderSingleActivity target) {
    // Uses the window's decor view as the search root when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSingleActivity_ViewBinding(final OrderSingleActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the title id is missing or not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'tvTitle'", TextView.class);
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClicks'");
    // Held only so unbind can remove the listener.
    imTopBarStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSingleActivity target = this.target;
    // A repeated unbind throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rootTopBar = null;

    imTopBarStartView.setOnClickListener(null);
    imTopBarStartView = null;
  }
}
