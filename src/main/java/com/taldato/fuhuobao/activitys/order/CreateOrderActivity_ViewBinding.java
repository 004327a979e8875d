/*
 * Binds the activity's annotated view fields by looking each id up under a root view, failing when
 * one is missing or of the wrong type, and routes taps on the buy button and back icon to
 * onClicks. unbind undoes this by clearing every bound field and both click listeners; a second
 * call throws IllegalStateException. The one-argument constructor uses the window's decor view as
 * the root.
 */
package com.taldato.fuhuobao.activitys.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class CreateOrderActivity_ViewBinding implements Unbinder {
  private CreateOrderActivity target;

  /**
   * Views that received click listeners, kept so unbind can remove those listeners.
   */
  private View txtOrderBuyView;
  private View imTopBarStartView;

  @UiThread
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
    this.target = target;

    View view;
    target.layout_address = Utils.findRequiredViewAsType(source, R.id.layout_order_address, "field 'layout_address'", LinearLayout.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_order_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address_info, "field 'tvAddress'", TextView.class);
    target.tvAddressCode = Utils.findRequiredViewAsType(source, R.id.tv_order_address_youbian, "field 'tvAddressCode'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_order_store_name, "field 'tvStoreName'", TextView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.imGoods = Utils.findRequiredViewAsType(source, R.id.im_order_goods, "field 'imGoods'", ImageView.class);
    target.imAddressAaa = Utils.findRequiredViewAsType(source, R.id.im_order_goods_add, "field 'imAddressAaa'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_goods_format, "field 'tvContent'", TextView.class);
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_order_buy_count, "field 'tvBuyCount'", TextView.class);
    target.tvOrderFhq = Utils.findRequiredViewAsType(source, R.id.tv_order_fuq, "field 'tvOrderFhq'", TextView.class);
    target.tvPsfs = Utils.findRequiredViewAsType(source, R.id.tv_order_psfs, "field 'tvPsfs'", TextView.class);
    target.etOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_order_remark, "field 'etOrderRemark'", EditText.class);
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    // The description string passed to each lookup names the field or method in the error raised
    // when that id is absent.
    view = Utils.findRequiredView(source, R.id.txt_order_buy, "method 'onClicks'");
    txtOrderBuyView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps before calling doClick, so one
    // quick double tap on buy reaches onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClicks'");
    imTopBarStartView = view;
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
    CreateOrderActivity target = this.target;
    // Because target is set to null right after this check, a second unbind fails here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_address = null;
    target.tvAddressName = null;
    target.tvAddress = null;
    target.tvAddressCode = null;
    target.tvStoreName = null;
    target.tvGoodsTitle = null;
    target.tvGoodsPrice = null;
    target.imGoods = null;
    target.imAddressAaa = null;
    target.tvContent = null;
    target.tvBuyCount = null;
    target.tvOrderFhq = null;
    target.tvPsfs = null;
    target.etOrderRemark = null;
    target.rootTopBar = null;

    txtOrderBuyView.setOnClickListener(null);
    txtOrderBuyView = null;
    imTopBarStartView.setOnClickListener(null);
    imTopBarStartView = null;
  }
}
