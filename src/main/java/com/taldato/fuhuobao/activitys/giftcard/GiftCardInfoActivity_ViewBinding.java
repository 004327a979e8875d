/*
 * Connects GiftCardInfoActivity to its layout. The constructor finds six required views and stores
 * them in the activity's fields. It then sends clicks on the buy button and on the top bar's start
 * button to onClicks through debouncing listeners. unbind undoes all of this once, nulling the
 * fields and detaching both listeners; a second call throws.
 */
package com.taldato.fuhuobao.activitys.giftcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class GiftCardInfoActivity_ViewBinding implements Unbinder {
  private GiftCardInfoActivity target;

  private View view7f0903bb;

  private View view7f0901bb;

  @UiThread
  public GiftCardInfoActivity_ViewBinding(GiftCardInfoActivity target) {
    // Searches from the window's decor view, so the content layout must be set first or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardInfoActivity_ViewBinding(final GiftCardInfoActivity target, View source) {
    this.target = target;

    View view;
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtTitlePrice = Utils.findRequiredViewAsType(source, R.id.tv_title_price, "field 'txtTitlePrice'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'txtPrice'", TextView.class);
    target.txtBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'txtBuyPrice'", TextView.class);
    target.iamge = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'iamge'", ImageView.class);
    // Both buttons share onClicks, which tells them apart by view id; each listener passes the
    // clicked view through as p0.
    view = Utils.findRequiredView(source, R.id.tv_gift_card_buy, "method 'onClicks'");
    // Each clicked view is kept in its own field so unbind can detach exactly the listeners set
    // here.
    view7f0903bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClicks'");
    view7f0901bb = view;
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
    GiftCardInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call fails the check above and leaves the
    // views alone.
    this.target = null;

    target.rootTopBar = null;
    target.txtName = null;
    target.txtTitlePrice = null;
    target.txtPrice = null;
    target.txtBuyPrice = null;
    target.iamge = null;

    // Detaching both listeners drops their references to the activity, so the views no longer
    // reach it.
    view7f0903bb.setOnClickListener(null);
    view7f0903bb = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
  }
}
