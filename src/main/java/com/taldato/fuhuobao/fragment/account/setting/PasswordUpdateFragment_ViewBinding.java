/*
 * Attaches the pager view from the layout to PasswordUpdateFragment's mViewPager field and
 * detaches it again; unbind works once, and a second call throws IllegalStateException.
 */
package com.taldato.fuhuobao.fragment.account.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;
import com.calrino.common.weight.viewpage.NoScrollViewPager;

public class PasswordUpdateFragment_ViewBinding implements Unbinder {
  private PasswordUpdateFragment target;

  @UiThread
  public PasswordUpdateFragment_ViewBinding(PasswordUpdateFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks no_scroll_vp or if that view is not a NoScrollViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.no_scroll_vp, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordUpdateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
