/*
 * Binds StoreInfoUpdateActivity's title text, top-bar root and start icon, and sends the icon's
 * clicks to the activity's onClicks. Each lookup fails fast if the id is missing under the source
 * view. The icon is kept in viewImTopBarStart so that unbind can remove its listener. unbind nulls
 * the activity's fields and throws if it is called a second time.
 */
package com.taldato.fuhuobao.activitys.account.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class StoreInfoUpdateActivity_ViewBinding implements Unbinder {

  private StoreInfoUpdateActivity target;

  private View viewImTopBarStart;

  @UiThread
  public StoreInfoUpdateActivity_ViewBinding(StoreInfoUpdateActivity target) {
    // The decor view is the search root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreInfoUpdateActivity_ViewBinding(StoreInfoUpdateActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTitle'", TextView.class);
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    View view;
    // The icon is only a click source, so it is held here and not in an activity field.
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClicks'");
    viewImTopBarStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreInfoUpdateActivity target = this.target;
    // target is nulled on the first call, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rootTopBar = null;

    viewImTopBarStart.setOnClickListener(null);
    viewImTopBarStart = null;
  }
}
