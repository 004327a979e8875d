/*
 * ButterKnife binding for AccountBindPayActivity: the constructor finds the two text views and the
 * top bar in the root view and sends clicks on the bind row to onBindClick along with the clicked
 * view. unbind clears those fields and the row's listener, and it throws if called a second time.
 */
package com.taldato.fuhuobao.activitys.account.discount;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class AccountBindPayActivity_ViewBinding implements Unbinder {
  private AccountBindPayActivity target;

  private View layoutBindAlipayView;

  @UiThread
  public AccountBindPayActivity_ViewBinding(AccountBindPayActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AccountBindPayActivity_ViewBinding(final AccountBindPayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent or the view has another type.
    target.rvAlpayName = Utils.findRequiredViewAsType(source, R.id.tv_alipay_name, "field 'rvAlpayName'", TextView.class);
    target.rvAlpayth = Utils.findRequiredViewAsType(source, R.id.tv_red_t_h, "field 'rvAlpayth'", TextView.class);
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    view = Utils.findRequiredView(source, R.id.layout_bind_alipay, "method 'onBindClick'");
    layoutBindAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on because onBindClick switches on its id.
        target.onBindClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBindPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAlpayName = null;
    target.rvAlpayth = null;
    target.rootTopBar = null;

    // Removing the listener drops the row's reference to the activity held by the anonymous
    // listener.
    layoutBindAlipayView.setOnClickListener(null);
    layoutBindAlipayView = null;
  }
}
