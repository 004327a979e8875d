/*
 * Binds CommentFragment's mViewPager and lubinBottomTabBar fields to the view_pager and lubin_bar
 * views of the given root, and throws if either view is missing or has another type. unbind nulls
 * both fields and drops the target.
 */
package com.taldato.fuhuobao.fragment.account.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lubin.widget.tabbar.LubinBottomTabBar;
import com.taldato.fuhuobao.R;

public class CommentFragment_ViewBinding implements Unbinder {
  private CommentFragment target;

  @UiThread
  public CommentFragment_ViewBinding(CommentFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.lubinBottomTabBar = Utils.findRequiredViewAsType(source, R.id.lubin_bar, "field 'lubinBottomTabBar'", LubinBottomTabBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.lubinBottomTabBar = null;
  }
}
