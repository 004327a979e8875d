/*
 * Assigns twenty view fields of GiftCardMakeActivity from a root view and attaches a debounced
 * listener to eight of them. Those eight clickable views are also stored in fields of this class.
 * unbind first nulls the activity's fields and then uses the stored views to remove the listeners,
 * so construction must have completed before unbind is called.
 */
package com.taldato.fuhuobao.activitys.giftcard;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.taldato.fuhuobao.R;

/**
 * Binds the activity's views by id and routes the back button, the six price buttons and the make
 * button to onViewClicked.
 */
public class GiftCardMakeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null here to detect a second call.
   */
  private GiftCardMakeActivity target;

  /**
   * Kept only so unbind can detach the back button's listener; the activity holds the same view in
   * imTopBarStart.
   */
  private View imTopBarStartView;

  /**
   * This field and the next five each keep one price button for unbind. Each is the same object as
   * the matching rbPrice field on the activity.
   */
  private View rbPrice100View;

  private View rbPrice300View;

  private View rbPrice500View;

  private View rbPrice1000View;

  private View rbPrice3000View;

  private View rbPrice5000View;

  /**
   * Holds the view with id tv_make_card, which the activity sees as tvGoShop.
   */
  private View tvMakeCardView;

  @UiThread
  public GiftCardMakeActivity_ViewBinding(GiftCardMakeActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardMakeActivity_ViewBinding(final GiftCardMakeActivity target, View source) {
    this.target = target;

    View view;
    // rootTopBar is taken as a plain View, so a view of any type with this id is accepted.
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    target.txtTopBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTopBarTitle'", TextView.class);
    target.rgCardPrice = Utils.findRequiredViewAsType(source, R.id.rg_card_price, "field 'rgCardPrice'", RadioGroup.class);
    // For clickable fields the view is found once and castView then checks its type. The
    // description names both the field and the method, so an error for a missing id reports both.
    view = Utils.findRequiredView(source, R.id.rb_price_100, "field 'rbPrice100' and method 'onViewClicked'");
    target.rbPrice100 = Utils.castView(view, R.id.rb_price_100, "field 'rbPrice100'", RadioButton.class);
    rbPrice100View = view;
    // The debounced listener passes the RadioButton itself, so onViewClicked can tell the price by
    // the view's id. Quick repeat taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_price_300, "field 'rbPrice300' and method 'onViewClicked'");
    target.rbPrice300 = Utils.castView(view, R.id.rb_price_300, "field 'rbPrice300'", RadioButton.class);
    rbPrice300View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_price_500, "field 'rbPrice500' and method 'onViewClicked'");
    target.rbPrice500 = Utils.castView(view, R.id.rb_price_500, "field 'rbPrice500'", RadioButton.class);
    rbPrice500View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_price_1000, "field 'rbPrice1000' and method 'onViewClicked'");
    target.rbPrice1000 = Utils.castView(view, R.id.rb_price_1000, "field 'rbPrice1000'", RadioButton.class);
    rbPrice1000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_price_3000, "field 'rbPrice3000' and method 'onViewClicked'");
    target.rbPrice3000 = Utils.castView(view, R.id.rb_price_3000, "field 'rbPrice3000'", RadioButton.class);
    rbPrice3000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_price_5000, "field 'rbPrice5000' and method 'onViewClicked'");
    target.rbPrice5000 = Utils.castView(view, R.id.rb_price_5000, "field 'rbPrice5000'", RadioButton.class);
    rbPrice5000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views in this group are looked up and cast in one call, since they take no click.
    target.scrollIndicatorView = Utils.findRequiredViewAsType(source, R.id.scroll_indicator_view, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
    target.vpGiftCard = Utils.findRequiredViewAsType(source, R.id.vp_gift_card, "field 'vpGiftCard'", ViewPager.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvUsePrice = Utils.findRequiredViewAsType(source, R.id.tv_use_price, "field 'tvUsePrice'", TextView.class);
    // The field is named tvGoShop while the id is tv_make_card. Both the field and the click come
    // from this one lookup.
    view = Utils.findRequiredView(source, R.id.tv_make_card, "field 'tvGoShop' and method 'onViewClicked'");
    target.tvGoShop = Utils.castView(view, R.id.tv_make_card, "field 'tvGoShop'", TextView.class);
    tvMakeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As with the price buttons, the back image is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "field 'imTopBarStart' and method 'onViewClicked'");
    target.imTopBarStart = Utils.castView(view, R.id.im_top_bar_start, "field 'imTopBarStart'", ImageView.class);
    imTopBarStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last five top-bar and news views take no click. Every id must still exist in the
    // layout, or construction throws.
    target.txtTopBarStart = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_start, "field 'txtTopBarStart'", TextView.class);
    target.imTopBarEnd = Utils.findRequiredViewAsType(source, R.id.im_top_bar_end, "field 'imTopBarEnd'", ImageView.class);
    target.txtTopBarRight = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_right, "field 'txtTopBarRight'", TextView.class);
    target.layoutMineNews = Utils.findRequiredViewAsType(source, R.id.layout_mine_news, "field 'layoutMineNews'", FrameLayout.class);
    target.txtTopNews = Utils.findRequiredViewAsType(source, R.id.txt_top_news, "field 'txtTopNews'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardMakeActivity target = this.target;
    // A second unbind throws instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.rootTopBar = null;
    target.txtTopBarTitle = null;
    target.rgCardPrice = null;
    target.rbPrice100 = null;
    target.rbPrice300 = null;
    target.rbPrice500 = null;
    target.rbPrice1000 = null;
    target.rbPrice3000 = null;
    target.rbPrice5000 = null;
    target.scrollIndicatorView = null;
    target.vpGiftCard = null;
    target.etPrice = null;
    target.tvUsePrice = null;
    target.tvGoShop = null;
    target.imTopBarStart = null;
    target.txtTopBarStart = null;
    target.imTopBarEnd = null;
    target.txtTopBarRight = null;
    target.layoutMineNews = null;
    target.txtTopNews = null;

    // Listeners are removed after the fields are cleared, using this class's own view references.
    // Each anonymous listener holds the activity, so removing the listeners ends that link.
    rbPrice100View.setOnClickListener(null);
    rbPrice100View = null;
    rbPrice300View.setOnClickListener(null);
    rbPrice300View = null;
    rbPrice500View.setOnClickListener(null);
    rbPrice500View = null;
    rbPrice1000View.setOnClickListener(null);
    rbPrice1000View = null;
    rbPrice3000View.setOnClickListener(null);
    rbPrice3000View = null;
    rbPrice5000View.setOnClickListener(null);
    rbPrice5000View = null;
    tvMakeCardView.setOnClickListener(null);
    tvMakeCardView = null;
    imTopBarStartView.setOnClickListener(null);
    imTopBarStartView = null;
  }
}
