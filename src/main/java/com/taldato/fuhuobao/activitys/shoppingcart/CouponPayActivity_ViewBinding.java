/*
 * Connects CouponPayActivity's view fields and click handlers to its layout, and undoes that on
 * unbind. The constructor looks up each required view by id in source and assigns it to the
 * activity; the submit button, the top-bar start view and tv_bzs get DebouncingOnClickListener
 * wrappers that call onClicks or close. unbind nulls every assigned field, detaches the three
 * click listeners and clears target, so a second call throws IllegalStateException.
 */
package com.taldato.fuhuobao.activitys.shoppingcart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

public class CouponPayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private CouponPayActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View btnSubmitView;

  private View closeView;

  private View bzsView;

  @UiThread
  public CouponPayActivity_ViewBinding(CouponPayActivity target) {
    // Uses the activity's window decor view as the root, so each id is searched in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponPayActivity_ViewBinding(final CouponPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.re_more, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.boxAll = Utils.findRequiredViewAsType(source, R.id.cb_goods_q_all, "field 'boxAll'", CheckBox.class);
    target.boxCNS1 = Utils.findRequiredViewAsType(source, R.id.cb_goods_q_ck, "field 'boxCNS1'", CheckBox.class);
    target.boxCNS2 = Utils.findRequiredViewAsType(source, R.id.cb_goods_q_read, "field 'boxCNS2'", CheckBox.class);
    target.tvFhqCouny = Utils.findRequiredViewAsType(source, R.id.tv_hj_fhq_count, "field 'tvFhqCouny'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_select_goods_count, "field 'tvGoodsCount'", TextView.class);
    // btn_submit is both a field and a click target, so it is found once, cast to Button and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClicks'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing wrapper drops a repeat click arriving in quick succession, so a double tap
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.editTextCount = Utils.findRequiredViewAsType(source, R.id.edit_fhq_sl, "field 'editTextCount'", EditText.class);
    target.rootZk = Utils.findRequiredView(source, R.id.layout_ti_zk, "field 'rootZk'");
    target.rootSq = Utils.findRequiredView(source, R.id.layout_ti_sq, "field 'rootSq'");
    target.zgfqRppt = Utils.findRequiredView(source, R.id.layout_zgfq_root, "field 'zgfqRppt'");
    target.toGroup = Utils.findRequiredView(source, R.id.layout_zj_qf_q, "field 'toGroup'");
    target.tvZgfq = Utils.findRequiredViewAsType(source, R.id.tv_zg_qf_num, "field 'tvZgfq'", TextView.class);
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // tv_bzs shares onClicks with submit; onClicks tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_bzs, "method 'onClicks'");
    bzsView = view;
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
    CouponPayActivity target = this.target;
    // Unbinding twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.emptyView = null;
    target.recyclerView = null;
    target.boxAll = null;
    target.boxCNS1 = null;
    target.boxCNS2 = null;
    target.tvFhqCouny = null;
    target.tvGoodsCount = null;
    target.btnSubmit = null;
    target.editTextCount = null;
    target.rootZk = null;
    target.rootSq = null;
    target.zgfqRppt = null;
    target.toGroup = null;
    target.tvZgfq = null;
    target.rootTopBar = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    bzsView.setOnClickListener(null);
    bzsView = null;
  }
}
