/*
 * Butter Knife binding for GiftCardListActivity: the constructor finds each annotated view under a
 * root view, casts it into the activity's fields, and adds debounced click listeners on the back
 * image and the price and date labels, all routed to onViewClicked. unbind clears those fields and
 * listeners. It works only once, because the first call nulls the target reference. The
 * one-argument constructor searches the window's decor view, so the content layout must already be
 * set.
 */
package com.taldato.fuhuobao.activitys.giftcard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calrino.common.weight.empty.EmptyView;

public class GiftCardListActivity_ViewBinding implements Unbinder {
  private GiftCardListActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View imTopBarStartView;

  private View tvPriceView;

  private View tvDateView;

  @UiThread
  public GiftCardListActivity_ViewBinding(GiftCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardListActivity_ViewBinding(final GiftCardListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "field 'imTopBarStart' and method 'onViewClicked'");
    target.imTopBarStart = Utils.castView(view, R.id.im_top_bar_start, "field 'imTopBarStart'", ImageView.class);
    imTopBarStartView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked tells the three sources apart by its id.
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.txtTopBarStart = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_start, "field 'txtTopBarStart'", TextView.class);
    target.txtTopBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTopBarTitle'", TextView.class);
    target.imTopBarEnd = Utils.findRequiredViewAsType(source, R.id.im_top_bar_end, "field 'imTopBarEnd'", ImageView.class);
    target.txtTopNews = Utils.findRequiredViewAsType(source, R.id.txt_top_news, "field 'txtTopNews'", TextView.class);
    target.layoutMineNews = Utils.findRequiredViewAsType(source, R.id.layout_mine_news, "field 'layoutMineNews'", FrameLayout.class);
    target.txtTopBarRight = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_right, "field 'txtTopBarRight'", TextView.class);
    target.recyGiftCard = Utils.findRequiredViewAsType(source, R.id.recy_gift_card, "field 'recyGiftCard'", RecyclerView.class);
    target.imgMyGiftCard = Utils.findRequiredViewAsType(source, R.id.img_my_gift_card, "field 'imgMyGiftCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
    target.imgDate = Utils.findRequiredViewAsType(source, R.id.img_date, "field 'imgDate'", ImageView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    // rootTopBar is declared as a plain View, so no cast type is given.
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardListActivity target = this.target;
    // A second unbind fails here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.imTopBarStart = null;
    target.txtTopBarStart = null;
    target.txtTopBarTitle = null;
    target.imTopBarEnd = null;
    target.txtTopNews = null;
    target.layoutMineNews = null;
    target.txtTopBarRight = null;
    target.recyGiftCard = null;
    target.imgMyGiftCard = null;
    target.tvPrice = null;
    target.tvDate = null;
    target.imgPrice = null;
    target.imgDate = null;
    target.mRefresh = null;
    target.emptyView = null;
    target.rootTopBar = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, which hold
    // the activity.
    imTopBarStartView.setOnClickListener(null);
    imTopBarStartView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
