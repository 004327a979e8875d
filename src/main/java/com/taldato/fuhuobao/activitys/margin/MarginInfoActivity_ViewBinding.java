/*
 * Connects MarginInfoActivity's layout views to its fields, sends clicks on four of them to its
 * onViewClicked method, and undoes both on unbind. The constructor looks up each view by resource
 * id under a root view and assigns it to the matching field on the target. For each clickable view
 * it also keeps a private reference, which unbind needs to detach that view's listener. The
 * binding holds the target from construction until unbind, which clears every field it set and may
 * run only once.
 */
package com.taldato.fuhuobao.activitys.margin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

/**
 * Its state is the target plus one field per clickable view, kept only so unbind can clear their
 * listeners.
 */
public class MarginInfoActivity_ViewBinding implements Unbinder {
  private MarginInfoActivity target;

  private View tvLookAgreementView;

  private View btnRenewView;

  private View tvRefundMarginView;

  private View imTopBarStartView;

  /**
   * Searches from the window's decor view, so any view in the activity's content can be found. The
   * layout must already be set, or the required lookups throw.
   */
  @UiThread
  public MarginInfoActivity_ViewBinding(MarginInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarginInfoActivity_ViewBinding(final MarginInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: findRequiredView fetches the view, castView checks its
    // class for the field, and the same reference is stored for unbind.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has another class, so a renamed id fails at bind time rather
    // than later with a null.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tvPayDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvEffectiveDate = Utils.findRequiredViewAsType(source, R.id.tv_effective_date, "field 'tvEffectiveDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_agreement, "field 'tvLookAgreement' and method 'onViewClicked'");
    target.tvLookAgreement = Utils.castView(view, R.id.tv_look_agreement, "field 'tvLookAgreement'", TextView.class);
    tvLookAgreementView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the current one's
    // frame has finished, so a double tap reaches onViewClicked once. All four clickable views
    // pass the clicked view to the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_renew, "field 'btnRenew' and method 'onViewClicked'");
    target.btnRenew = Utils.castView(view, R.id.btn_renew, "field 'btnRenew'", TextView.class);
    btnRenewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund_margin, "field 'tvRefundMargin' and method 'onViewClicked'");
    target.tvRefundMargin = Utils.castView(view, R.id.tv_refund_margin, "field 'tvRefundMargin'", TextView.class);
    tvRefundMarginView = view;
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
    // Views without a listener need no saved reference, because unbind has nothing to detach from
    // them.
    target.txtTopBarStart = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_start, "field 'txtTopBarStart'", TextView.class);
    target.txtTopBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTopBarTitle'", TextView.class);
    target.imTopBarEnd = Utils.findRequiredViewAsType(source, R.id.im_top_bar_end, "field 'imTopBarEnd'", ImageView.class);
    target.txtTopNews = Utils.findRequiredViewAsType(source, R.id.txt_top_news, "field 'txtTopNews'", TextView.class);
    target.layoutMineNews = Utils.findRequiredViewAsType(source, R.id.layout_mine_news, "field 'layoutMineNews'", FrameLayout.class);
    target.txtTopBarRight = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_right, "field 'txtTopBarRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarginInfoActivity target = this.target;
    // Clearing this.target before anything else makes a second unbind throw instead of running
    // again on already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops the activity's references to the views it was given.
    target.tvPrice = null;
    target.tvPayDate = null;
    target.tvEndDate = null;
    target.tvEffectiveDate = null;
    target.tvLookAgreement = null;
    target.btnRenew = null;
    target.tvRefundMargin = null;
    target.imTopBarStart = null;
    target.txtTopBarStart = null;
    target.txtTopBarTitle = null;
    target.imTopBarEnd = null;
    target.txtTopNews = null;
    target.layoutMineNews = null;
    target.txtTopBarRight = null;

    // Detaching each listener removes the anonymous objects that capture target, so the view tree
    // no longer holds the activity through them.
    tvLookAgreementView.setOnClickListener(null);
    tvLookAgreementView = null;
    btnRenewView.setOnClickListener(null);
    btnRenewView = null;
    tvRefundMarginView.setOnClickListener(null);
    tvRefundMarginView = null;
    imTopBarStartView.setOnClickListener(null);
    imTopBarStartView = null;
  }
}
