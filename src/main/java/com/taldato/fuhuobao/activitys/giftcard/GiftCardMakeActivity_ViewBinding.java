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
 * Binds GiftCardMakeActivity's views and clicks; written in the form ButterKnife generates, which this build does not run.
 */
public class GiftCardMakeActivity_ViewBinding implements Unbinder {
  private GiftCardMakeActivity target;

  private View view7f0900f0;

  private View view7f09017e;

  private View view7f09017f;

  private View view7f090180;

  private View view7f090181;

  private View view7f090182;

  private View view7f090183;

  private View view7f090188;

  @UiThread
  public GiftCardMakeActivity_ViewBinding(GiftCardMakeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardMakeActivity_ViewBinding(final GiftCardMakeActivity target, View source) {
    this.target = target;

    View view;
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    target.txtTopBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTopBarTitle'", TextView.class);
    target.rgCardPrice = Utils.findRequiredViewAsType(source, R.id.rg_card_price, "field 'rgCardPrice'", RadioGroup.class);
    target.rbPrice100 = Utils.findRequiredViewAsType(source, R.id.rb_price_100, "field 'rbPrice100'", RadioButton.class);
    target.rbPrice300 = Utils.findRequiredViewAsType(source, R.id.rb_price_300, "field 'rbPrice300'", RadioButton.class);
    target.rbPrice500 = Utils.findRequiredViewAsType(source, R.id.rb_price_500, "field 'rbPrice500'", RadioButton.class);
    target.rbPrice1000 = Utils.findRequiredViewAsType(source, R.id.rb_price_1000, "field 'rbPrice1000'", RadioButton.class);
    target.rbPrice3000 = Utils.findRequiredViewAsType(source, R.id.rb_price_3000, "field 'rbPrice3000'", RadioButton.class);
    target.rbPrice5000 = Utils.findRequiredViewAsType(source, R.id.rb_price_5000, "field 'rbPrice5000'", RadioButton.class);
    target.scrollIndicatorView = Utils.findRequiredViewAsType(source, R.id.scroll_indicator_view, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
    target.vpGiftCard = Utils.findRequiredViewAsType(source, R.id.vp_gift_card, "field 'vpGiftCard'", ViewPager.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvUsePrice = Utils.findRequiredViewAsType(source, R.id.tv_use_price, "field 'tvUsePrice'", TextView.class);
    target.tvGoShop = Utils.findRequiredViewAsType(source, R.id.tv_make_card, "field 'tvGoShop'", TextView.class);
    target.imTopBarStart = Utils.findRequiredViewAsType(source, R.id.im_top_bar_start, "field 'imTopBarStart'", ImageView.class);
    target.txtTopBarStart = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_start, "field 'txtTopBarStart'", TextView.class);
    target.imTopBarEnd = Utils.findRequiredViewAsType(source, R.id.im_top_bar_end, "field 'imTopBarEnd'", ImageView.class);
    target.txtTopBarRight = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_right, "field 'txtTopBarRight'", TextView.class);
    target.layoutMineNews = Utils.findRequiredViewAsType(source, R.id.layout_mine_news, "field 'layoutMineNews'", FrameLayout.class);
    target.txtTopNews = Utils.findRequiredViewAsType(source, R.id.txt_top_news, "field 'txtTopNews'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onViewClicked'");
    view7f0900f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_price_100, "method 'onViewClicked'");
    view7f09017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_price_300, "method 'onViewClicked'");
    view7f09017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_price_500, "method 'onViewClicked'");
    view7f090180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_price_1000, "method 'onViewClicked'");
    view7f090181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_price_3000, "method 'onViewClicked'");
    view7f090182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_price_5000, "method 'onViewClicked'");
    view7f090183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make_card, "method 'onViewClicked'");
    view7f090188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardMakeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
    view7f09017e.setOnClickListener(null);
    view7f09017e = null;
    view7f09017f.setOnClickListener(null);
    view7f09017f = null;
    view7f090180.setOnClickListener(null);
    view7f090180 = null;
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
    view7f090182.setOnClickListener(null);
    view7f090182 = null;
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
    view7f090188.setOnClickListener(null);
    view7f090188 = null;
  }
}
