/*
 * Connects EnterpriseIdenActivity to its layout by finding the required pager view under a root
 * view and storing it in the activity's field. unbind clears that field exactly once.
 */
package com.taldato.fuhuobao.activitys.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;
import com.calrino.common.weight.viewpage.NoScrollViewPager;

public class EnterpriseIdenActivity_ViewBinding implements Unbinder {
  private EnterpriseIdenActivity target;

  @UiThread
  public EnterpriseIdenActivity_ViewBinding(EnterpriseIdenActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseIdenActivity_ViewBinding(EnterpriseIdenActivity target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is missing or is not a NoScrollViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseIdenActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
