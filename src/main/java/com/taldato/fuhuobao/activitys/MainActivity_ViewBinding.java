/*
 * Binds MainActivity's bottom tab bar and content frame fields to their layout views by id.
 * Binding happens in the constructor, and unbind clears both fields. A second unbind call throws.
 */
package com.taldato.fuhuobao.activitys;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lubin.widget.tabbar.LubinBottomTabBar;
import com.taldato.fuhuobao.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws if bottom_bar is missing or is not the tab bar type.
    target.bottomTabBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomTabBar'", LubinBottomTabBar.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.layout_conter, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail the null check above.
    this.target = null;

    target.bottomTabBar = null;
    target.mFrameLayout = null;
  }
}
