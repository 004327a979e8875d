/*
 * Connects OrderActivity's annotated view fields and back-icon click to the views of its layout,
 * and disconnects them again. The constructor looks up three required views, stores them in the
 * activity's fields, and attaches a debouncing listener that forwards clicks to onClicks. unbind()
 * clears the same fields and the listener, and may run only once per binding.
 */
package com.taldato.fuhuobao.activitys.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View imTopBarStartView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // With no explicit root, views are searched in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the imBarBack field and the click handler, so both use the same view
    // object.
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "field 'imBarBack' and method 'onClicks'");
    target.imBarBack = Utils.castView(view, R.id.im_top_bar_start, "field 'imBarBack'", ImageView.class);
    // Kept only so unbind can detach the listener later.
    imTopBarStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTitle'", TextView.class);
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBarBack = null;
    target.txtTitle = null;
    target.rootTopBar = null;

    imTopBarStartView.setOnClickListener(null);
    imTopBarStartView = null;
  }
}
