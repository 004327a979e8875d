/*
 * Wires RedPackageSettingActivity's view fields to views found by resource id under a root view,
 * and routes clicks on the submit button and the top-bar start image to the activity's
 * onViewClicked and onClicked. unbind must be called once afterwards: it nulls every bound field
 * and detaches both click listeners, using the two private View fields kept for that.
 */
package com.taldato.fuhuobao.activitys.marketing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class RedPackageSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null means the bindings were already cleared.
   */
  private RedPackageSettingActivity target;

  private View view7f090352;

  private View view7f0901bb;

  @UiThread
  public RedPackageSettingActivity_ViewBinding(RedPackageSettingActivity target) {
    // Searches the whole window, so the content layout must already be set or each required lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPackageSettingActivity_ViewBinding(final RedPackageSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class, naming the quoted field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'tvTitle'", TextView.class);
    target.currticketTv = Utils.findRequiredViewAsType(source, R.id.currticket_tv, "field 'currticketTv'", TextView.class);
    target.shouqiRb = Utils.findRequiredViewAsType(source, R.id.shouqi_rb, "field 'shouqiRb'", RadioButton.class);
    target.normalRb = Utils.findRequiredViewAsType(source, R.id.normal_rb, "field 'normalRb'", RadioButton.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", EditText.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", EditText.class);
    target.sumTv = Utils.findRequiredViewAsType(source, R.id.sum_tv, "field 'sumTv'", TextView.class);
    // One lookup serves both as the subBtn field and as the click source, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.sub_btn, "field 'subBtn' and method 'onViewClicked'");
    target.subBtn = Utils.castView(view, R.id.sub_btn, "field 'subBtn'", Button.class);
    view7f090352 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.shopFace = Utils.findRequiredViewAsType(source, R.id.shop_face, "field 'shopFace'", ImageView.class);
    target.erweimaIm = Utils.findRequiredViewAsType(source, R.id.im_erweima, "field 'erweimaIm'", ImageView.class);
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopNameTv'", TextView.class);
    target.shareContentLL = Utils.findRequiredViewAsType(source, R.id.share_content, "field 'shareContentLL'", LinearLayout.class);
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    // This view has no activity field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClicked'");
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPackageSettingActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.currticketTv = null;
    target.shouqiRb = null;
    target.normalRb = null;
    target.moneyTv = null;
    target.countTv = null;
    target.sumTv = null;
    target.subBtn = null;
    target.shopFace = null;
    target.erweimaIm = null;
    target.shopNameTv = null;
    target.shareContentLL = null;
    target.rootTopBar = null;

    // Detaching listeners stops these views from keeping the activity reachable through the
    // anonymous listeners.
    view7f090352.setOnClickListener(null);
    view7f090352 = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
  }
}
