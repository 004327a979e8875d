/*
 * Finds the MagicIndicator and ViewPager in OrderBusinessFragment's root and stores them on the
 * fragment. unbind clears both and is allowed once per binding.
 */
package com.taldato.fuhuobao.fragment.order;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.taldato.fuhuobao.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds OrderBusinessFragment's views; written in the form ButterKnife generates, which this build does not run.
 */
public class OrderBusinessFragment_ViewBinding implements Unbinder {
  private OrderBusinessFragment target;

  @UiThread
  public OrderBusinessFragment_ViewBinding(final OrderBusinessFragment target, View source) {
    this.target = target;

    // Both ids must be in source; a missing id or a view of another class throws
    // IllegalStateException naming the quoted field.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBusinessFragment target = this.target;
    // A repeat unbind throws, because target is nulled on the first call before the view fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
