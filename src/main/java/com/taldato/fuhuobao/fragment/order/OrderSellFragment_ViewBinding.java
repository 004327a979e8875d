/*
 * Finds the LubinBottomTabBar and ViewPager in OrderSellFragment's root and assigns them to its
 * fields. unbind clears both and is allowed once per binding.
 */
package com.taldato.fuhuobao.fragment.order;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lubin.widget.tabbar.LubinBottomTabBar;
import com.taldato.fuhuobao.R;

/**
 * Binds OrderSellFragment's views; written in the form ButterKnife generates, which this build does not run.
 */
public class OrderSellFragment_ViewBinding implements Unbinder {
  private OrderSellFragment target;

  @UiThread
  public OrderSellFragment_ViewBinding(final OrderSellFragment target, View source) {
    this.target = target;

    // The tab bar is found under the id lubin_bar. A missing id or a mismatched class throws
    // IllegalStateException naming the quoted field.
    target.lubinBottomTabBar = Utils.findRequiredViewAsType(source, R.id.lubin_bar, "field 'lubinBottomTabBar'", LubinBottomTabBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSellFragment target = this.target;
    // A second unbind sees target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lubinBottomTabBar = null;
    target.viewPager = null;
  }
}
