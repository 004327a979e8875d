/*
 * Connects MarginPayActivity's layout views to its fields and sends clicks on nine of them to the
 * activity's single onViewClicked method. Unbind undoes both. Each clickable view is found,
 * type-checked, assigned to its target field and also kept in a private field, because unbind
 * needs those references to remove the listeners. The other six views are only looked up and
 * assigned. The binding keeps the target from construction until unbind and allows one unbind.
 */
package com.taldato.fuhuobao.activitys.margin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class MarginPayActivity_ViewBinding implements Unbinder {
  private MarginPayActivity target;

  private View radioBtnAlipayView;

  private View radioBtnWechatPayView;

  private View checkAgreedPayView;

  private View btnPayView;

  private View imTopBarStartView;

  private View tvMarginAgreementView;

  private View txtTopBarTitleView;

  private View linearAliPayView;

  private View linearWechatPayView;

  /**
   * Searches from the window's decor view, so the activity's content layout must already be set,
   * or the required lookups throw.
   */
  @UiThread
  public MarginPayActivity_ViewBinding(MarginPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarginPayActivity_ViewBinding(final MarginPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws if the view is not an
    // ImageView. Both messages name the field.
    view = Utils.findRequiredView(source, R.id.radio_btn_alipay, "field 'radioBtnAlipay' and method 'onViewClicked'");
    target.radioBtnAlipay = Utils.castView(view, R.id.radio_btn_alipay, "field 'radioBtnAlipay'", ImageView.class);
    radioBtnAlipayView = view;
    // The debouncing listener ignores a further click that arrives before the current one's frame
    // has finished, so a rapid double tap on the pay button calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_btn_wechat_pay, "field 'radioBtnWechatPay' and method 'onViewClicked'");
    target.radioBtnWechatPay = Utils.castView(view, R.id.radio_btn_wechat_pay, "field 'radioBtnWechatPay'", ImageView.class);
    radioBtnWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox's checked state still flips on each tap, because CompoundButton toggles before
    // calling its click listener. onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.check_agreed_pay, "field 'checkAgreedPay' and method 'onViewClicked'");
    target.checkAgreedPay = Utils.castView(view, R.id.check_agreed_pay, "field 'checkAgreedPay'", CheckBox.class);
    checkAgreedPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is btnPay but the id is btn_renew; onViewClicked matches on the id, not on the
    // field name.
    view = Utils.findRequiredView(source, R.id.btn_renew, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_renew, "field 'btnPay'", TextView.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "field 'imTopBarStart' and method 'onViewClicked'");
    target.imTopBarStart = Utils.castView(view, R.id.im_top_bar_start, "field 'imTopBarStart'", ImageView.class);
    imTopBarStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is attached, so no reference is kept for unbind.
    target.txtTopBarStart = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_start, "field 'txtTopBarStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_margin_agreement, "field 'tvMarginAgreement' and method 'onViewClicked'");
    target.tvMarginAgreement = Utils.castView(view, R.id.tv_margin_agreement, "field 'tvMarginAgreement'", TextView.class);
    tvMarginAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title gets a listener too, so its clicks reach onViewClicked, which has no case for this
    // id.
    view = Utils.findRequiredView(source, R.id.txt_top_bar_title, "field 'txtTopBarTitle' and method 'onViewClicked'");
    target.txtTopBarTitle = Utils.castView(view, R.id.txt_top_bar_title, "field 'txtTopBarTitle'", TextView.class);
    txtTopBarTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imTopBarEnd = Utils.findRequiredViewAsType(source, R.id.im_top_bar_end, "field 'imTopBarEnd'", ImageView.class);
    target.txtTopNews = Utils.findRequiredViewAsType(source, R.id.txt_top_news, "field 'txtTopNews'", TextView.class);
    target.layoutMineNews = Utils.findRequiredViewAsType(source, R.id.layout_mine_news, "field 'layoutMineNews'", FrameLayout.class);
    target.txtTopBarRight = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_right, "field 'txtTopBarRight'", TextView.class);
    // The rows share the radio images' cases in onViewClicked, so tapping either a row or its
    // radio image selects that channel.
    view = Utils.findRequiredView(source, R.id.linear_ali_pay, "field 'linearAliPay' and method 'onViewClicked'");
    target.linearAliPay = Utils.castView(view, R.id.linear_ali_pay, "field 'linearAliPay'", LinearLayout.class);
    linearAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_wechat_pay, "field 'linearWechatPay' and method 'onViewClicked'");
    target.linearWechatPay = Utils.castView(view, R.id.linear_wechat_pay, "field 'linearWechatPay'", LinearLayout.class);
    linearWechatPayView = view;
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
    MarginPayActivity target = this.target;
    // Clearing this.target before anything else makes a second unbind throw instead of running
    // again on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen bound fields are nulled, including the six that have no listener.
    target.radioBtnAlipay = null;
    target.radioBtnWechatPay = null;
    target.checkAgreedPay = null;
    target.btnPay = null;
    target.imTopBarStart = null;
    target.txtTopBarStart = null;
    target.tvMarginAgreement = null;
    target.txtTopBarTitle = null;
    target.tvPrice = null;
    target.imTopBarEnd = null;
    target.txtTopNews = null;
    target.layoutMineNews = null;
    target.txtTopBarRight = null;
    target.linearAliPay = null;
    target.linearWechatPay = null;

    // Detaching each of the nine listeners removes the anonymous objects that capture target, so
    // the views no longer keep the activity reachable.
    radioBtnAlipayView.setOnClickListener(null);
    radioBtnAlipayView = null;
    radioBtnWechatPayView.setOnClickListener(null);
    radioBtnWechatPayView = null;
    checkAgreedPayView.setOnClickListener(null);
    checkAgreedPayView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    imTopBarStartView.setOnClickListener(null);
    imTopBarStartView = null;
    tvMarginAgreementView.setOnClickListener(null);
    tvMarginAgreementView = null;
    txtTopBarTitleView.setOnClickListener(null);
    txtTopBarTitleView = null;
    linearAliPayView.setOnClickListener(null);
    linearAliPayView = null;
    linearWechatPayView.setOnClickListener(null);
    linearWechatPayView = null;
  }
}
