/*
 * Binds the gift card category screen's top bar, image and text views, grid and my-gift-card image
 * to the activity's fields. The back icon and the my-gift-card image both call onViewClicked,
 * which tells them apart by view id, and both are kept here so unbind can remove their listeners.
 * unbind clears every field it set and may run only once.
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

public class GiftCardTypeActivity_ViewBinding implements Unbinder {
  private GiftCardTypeActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View imTopBarStartView;

  private View imgMyGiftCardView;

  @UiThread
  public GiftCardTypeActivity_ViewBinding(GiftCardTypeActivity target) {
    // Searches the whole window, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardTypeActivity_ViewBinding(final GiftCardTypeActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is looked up as a plain View first, so the same reference can be cast for the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "field 'imTopBarStart' and method 'onViewClicked'");
    target.imTopBarStart = Utils.castView(view, R.id.im_top_bar_start, "field 'imTopBarStart'", ImageView.class);
    imTopBarStartView = view;
    // Debounced, so a rapid second tap is ignored instead of being handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTopBarStart = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_start, "field 'txtTopBarStart'", TextView.class);
    target.txtTopBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTopBarTitle'", TextView.class);
    target.imTopBarEnd = Utils.findRequiredViewAsType(source, R.id.im_top_bar_end, "field 'imTopBarEnd'", ImageView.class);
    target.txtTopNews = Utils.findRequiredViewAsType(source, R.id.txt_top_news, "field 'txtTopNews'", TextView.class);
    target.layoutMineNews = Utils.findRequiredViewAsType(source, R.id.layout_mine_news, "field 'layoutMineNews'", FrameLayout.class);
    target.txtTopBarRight = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_right, "field 'txtTopBarRight'", TextView.class);
    target.imgBz01 = Utils.findRequiredViewAsType(source, R.id.img_bz_01, "field 'imgBz01'", ImageView.class);
    target.imgJt01 = Utils.findRequiredViewAsType(source, R.id.img_jt_01, "field 'imgJt01'", ImageView.class);
    target.imgBz02 = Utils.findRequiredViewAsType(source, R.id.img_bz_02, "field 'imgBz02'", ImageView.class);
    target.imgJt02 = Utils.findRequiredViewAsType(source, R.id.img_jt_02, "field 'imgJt02'", ImageView.class);
    target.imgBz03 = Utils.findRequiredViewAsType(source, R.id.img_bz_03, "field 'imgBz03'", ImageView.class);
    target.tvBz01 = Utils.findRequiredViewAsType(source, R.id.tv_bz_01, "field 'tvBz01'", TextView.class);
    target.tvBz02 = Utils.findRequiredViewAsType(source, R.id.tv_bz_02, "field 'tvBz02'", TextView.class);
    target.tvBz03 = Utils.findRequiredViewAsType(source, R.id.tv_bz_03, "field 'tvBz03'", TextView.class);
    // The grid's layout manager and adapter are set later by the activity, not here.
    target.recyGiftCard = Utils.findRequiredViewAsType(source, R.id.recy_gift_card, "field 'recyGiftCard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_my_gift_card, "field 'imgMyGiftCard' and method 'onViewClicked'");
    target.imgMyGiftCard = Utils.castView(view, R.id.img_my_gift_card, "field 'imgMyGiftCard'", ImageView.class);
    imgMyGiftCardView = view;
    // Goes to the same onViewClicked as the back icon; its switch opens the merchant card screen
    // for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardTypeActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity stops holding its views after unbinding.
    target.imTopBarStart = null;
    target.txtTopBarStart = null;
    target.txtTopBarTitle = null;
    target.imTopBarEnd = null;
    target.txtTopNews = null;
    target.layoutMineNews = null;
    target.txtTopBarRight = null;
    target.imgBz01 = null;
    target.imgJt01 = null;
    target.imgBz02 = null;
    target.imgJt02 = null;
    target.imgBz03 = null;
    target.tvBz01 = null;
    target.tvBz02 = null;
    target.tvBz03 = null;
    target.recyGiftCard = null;
    target.imgMyGiftCard = null;
    target.rootTopBar = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity.
    imTopBarStartView.setOnClickListener(null);
    imTopBarStartView = null;
    imgMyGiftCardView.setOnClickListener(null);
    imgMyGiftCardView = null;
  }
}
