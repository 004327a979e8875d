/*
 * Connects CommentGoodsFragment to its inflated layout. The constructor looks up every annotated
 * view in the source tree, stores it in the fragment's matching field and routes taps on the
 * submit button to onClicks. unbind reverses this by clearing the same fields and the listener,
 * and it can run only once per binding.
 */
package com.taldato.fuhuobao.fragment.account.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class CommentGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CommentGoodsFragment target;

  /**
   * Kept so unbind can remove the listener it installed.
   */
  private View btnSubmitView;

  @UiThread
  public CommentGoodsFragment_ViewBinding(final CommentGoodsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted field name identifies the failing binding.
    target.imOrderGoods = Utils.findRequiredViewAsType(source, R.id.im_order_goods, "field 'imOrderGoods'", ImageView.class);
    target.txtOrderGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_order_goods_name, "field 'txtOrderGoodsName'", TextView.class);
    target.txtOrderGmNum = Utils.findRequiredViewAsType(source, R.id.txt_order_gm_num, "field 'txtOrderGmNum'", TextView.class);
    target.txtOrderYfInput = Utils.findRequiredViewAsType(source, R.id.txt_order_yf_input, "field 'txtOrderYfInput'", TextView.class);
    target.txtOrderZj = Utils.findRequiredViewAsType(source, R.id.txt_order_zj, "field 'txtOrderZj'", TextView.class);
    target.tvOrderDTime = Utils.findRequiredViewAsType(source, R.id.tv_order_d_time, "field 'tvOrderDTime'", TextView.class);
    target.radioGroupPriceCompare = Utils.findRequiredViewAsType(source, R.id.radio_group_priceCompare, "field 'radioGroupPriceCompare'", RadioGroup.class);
    // Field names and ids do not match one to one: radioBtnHpy is radio_btn_cp, tvFwPj is
    // tv_text_zl and tvFWpjReal is tv_text_fw.
    target.radioBtnHpy = Utils.findRequiredViewAsType(source, R.id.radio_btn_cp, "field 'radioBtnHpy'", RadioButton.class);
    target.ratingBarSpmspj = Utils.findRequiredViewAsType(source, R.id.rating_bar_spmspj, "field 'ratingBarSpmspj'", AppCompatRatingBar.class);
    target.ratingBarZlmydpj = Utils.findRequiredViewAsType(source, R.id.rating_bar_zlmydpj, "field 'ratingBarZlmydpj'", AppCompatRatingBar.class);
    target.ratingBarFwmydpj = Utils.findRequiredViewAsType(source, R.id.rating_bar_fwmydpj, "field 'ratingBarFwmydpj'", AppCompatRatingBar.class);
    target.etGwtypl = Utils.findRequiredViewAsType(source, R.id.et_gwtypl, "field 'etGwtypl'", EditText.class);
    target.tvSpmsPj = Utils.findRequiredViewAsType(source, R.id.tv_text_spms, "field 'tvSpmsPj'", TextView.class);
    target.tvFwPj = Utils.findRequiredViewAsType(source, R.id.tv_text_zl, "field 'tvFwPj'", TextView.class);
    target.tvFWpjReal = Utils.findRequiredViewAsType(source, R.id.tv_text_fw, "field 'tvFWpjReal'", TextView.class);
    // Only presence is required here, not a type, since the button is used only as a click source.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClicks'");
    btnSubmitView = view;
    // The debouncing listener drops taps that arrive in quick succession, which keeps a double tap
    // from submitting twice.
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
    CommentGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, which marks this binding as spent for the check above.
    this.target = null;

    target.imOrderGoods = null;
    target.txtOrderGoodsName = null;
    target.txtOrderGmNum = null;
    target.txtOrderYfInput = null;
    target.txtOrderZj = null;
    target.tvOrderDTime = null;
    target.radioGroupPriceCompare = null;
    target.radioBtnHpy = null;
    target.ratingBarSpmspj = null;
    target.ratingBarZlmydpj = null;
    target.ratingBarFwmydpj = null;
    target.etGwtypl = null;
    target.tvSpmsPj = null;
    target.tvFwPj = null;
    target.tvFWpjReal = null;

    // Removing the listener drops the button's reference to the anonymous class, which holds the
    // fragment.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
