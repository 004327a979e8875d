/*
 * Wires ActiveCreateOrderActivity's pay button, text views, Alipay checkbox and top bar into its
 * fields. It also connects the pay and close views to onPay() and onClose(). The constructor binds
 * the views once. unbind() nulls those fields and removes both listeners, and it may be called
 * only once.
 */
package com.taldato.fuhuobao.activitys.order.active;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class ActiveCreateOrderActivity_ViewBinding implements Unbinder {
  private ActiveCreateOrderActivity target;

  private View viewRenew;

  private View viewTopBarStart;

  @UiThread
  public ActiveCreateOrderActivity_ViewBinding(ActiveCreateOrderActivity target) {
    // The views are looked up under the window's decor view, so the content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiveCreateOrderActivity_ViewBinding(final ActiveCreateOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // btn_renew is both a field and a click source. It is looked up once, cast to Button, and then
    // given the pay listener.
    view = Utils.findRequiredView(source, R.id.btn_renew, "field 'btnPay' and method 'onPay'");
    target.btnPay = Utils.castView(view, R.id.btn_renew, "field 'btnPay'", Button.class);
    viewRenew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The debounced listener drops a repeat tap made before it resets, which limits duplicate
        // order requests from a double tap.
        target.onPay();
      }
    });
    // findRequiredViewAsType throws when the view is missing or has a different type.
    target.tvPayCount = Utils.findRequiredViewAsType(source, R.id.tv_active_money, "field 'tvPayCount'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_active_phone, "field 'tvPhone'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_alipay, "field 'checkBox'", CheckBox.class);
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
    ActiveCreateOrderActivity target = this.target;
    // A second unbind() throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPay = null;
    target.tvPayCount = null;
    target.tvPhone = null;
    target.checkBox = null;
    target.rootTopBar = null;

    // Removing the listeners stops the pay and close views from referencing the activity.
    viewRenew.setOnClickListener(null);
    viewRenew = null;
    viewTopBarStart.setOnClickListener(null);
    viewTopBarStart = null;
  }
}
