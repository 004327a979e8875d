/*
 * Binds the result screen's views to the activity's fields and sends clicks on tv_make and tv_home
 * to its onViewClicked, which tells them apart by view id. The two clickable views are kept so
 * unbind can remove their listeners.
 */
package com.taldato.fuhuobao.activitys.giftcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class GiftCardResultActivity_ViewBinding implements Unbinder {
  private GiftCardResultActivity target;

  /**
   * Held only so unbind can detach the click listener from this same view.
   */
  private View tvMakeView;

  private View tvHomeView;

  @UiThread
  public GiftCardResultActivity_ViewBinding(GiftCardResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardResultActivity_ViewBinding(final GiftCardResultActivity target, View source) {
    this.target = target;

    View view;
    target.imgResult = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'imgResult'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvPayContent = Utils.findRequiredViewAsType(source, R.id.tv_pay_content, "field 'tvPayContent'", TextView.class);
    // tv_make is bound to the field tvInfo and also gets a click handler; findRequiredView fails
    // if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_make, "field 'tvInfo' and method 'onViewClicked'");
    target.tvInfo = Utils.castView(view, R.id.tv_make, "field 'tvInfo'", TextView.class);
    tvMakeView = view;
    // The debouncing listener ignores taps that arrive before an earlier tap has been handled, so
    // a double tap starts the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_home, "field 'tvSend'", TextView.class);
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardResultActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgResult = null;
    target.tvResult = null;
    target.tvPayContent = null;
    target.tvInfo = null;
    target.tvSend = null;
    target.linearLayout = null;

    // Listeners are removed so the views no longer hold the listeners' reference back to the
    // activity.
    tvMakeView.setOnClickListener(null);
    tvMakeView = null;
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
  }
}
