/*
 * Connects OrderInfoActivity's order detail views and its back-icon click to the views of its
 * layout, and disconnects them again. The constructor fills twenty-five fields from required
 * views, then attaches a debouncing listener on the back icon that calls onClcikBack. unbind()
 * nulls those same twenty-five fields, detaches the listener, and may run only once; every field
 * assigned in the constructor must also be cleared there.
 */
package com.taldato.fuhuobao.activitys.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  private OrderInfoActivity target;

  private View imTopBarStartView;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // Without an explicit root, lookups run against the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails at bind time if the id is absent or the view is not
    // of the given class, so a layout change surfaces here rather than later as a null field.
    target.imStater = Utils.findRequiredViewAsType(source, R.id.im_order_state, "field 'imStater'", ImageView.class);
    target.tvStater = Utils.findRequiredViewAsType(source, R.id.tv_order_info_state, "field 'tvStater'", TextView.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_more, "field 'tvRemainingTime'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.txt_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tVCopy = Utils.findRequiredViewAsType(source, R.id.txt_order_copy, "field 'tVCopy'", TextView.class);
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_order_buy_name, "field 'tvConsignee'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_buy_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_buy_address, "field 'tvAddress'", TextView.class);
    target.ImGoods = Utils.findRequiredViewAsType(source, R.id.im_order_goods, "field 'ImGoods'", ImageView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_goods_format, "field 'tvSpecifications'", TextView.class);
    target.tvProce = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvProce'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_order_buy_count, "field 'tvCount'", TextView.class);
    target.tvBillPrice = Utils.findRequiredViewAsType(source, R.id.txt_order_bill_price, "field 'tvBillPrice'", TextView.class);
    target.tvBillPay = Utils.findRequiredViewAsType(source, R.id.txt_order_bill_payment, "field 'tvBillPay'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_create_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.txt_order_pay_way, "field 'tvPayWay'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn_order_detail_left, "field 'btn'", Button.class);
    // The cast target here is ImageView even though the id starts with tv_, so the layout must
    // declare this id as an image view.
    target.imCopyAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_copy, "field 'imCopyAddress'", ImageView.class);
    target.tvPsfs = Utils.findRequiredViewAsType(source, R.id.txt_order_psfs, "field 'tvPsfs'", TextView.class);
    target.tvOrderLogNo = Utils.findRequiredViewAsType(source, R.id.txt_order_logistics_no, "field 'tvOrderLogNo'", TextView.class);
    target.tvOrderLogName = Utils.findRequiredViewAsType(source, R.id.txt_order_logistics_name, "field 'tvOrderLogName'", TextView.class);
    // These three are taken as plain View without a cast, so any view class in the layout
    // satisfies them.
    target.viewWl = Utils.findRequiredView(source, R.id.layout_wl, "field 'viewWl'");
    target.addressLayout = Utils.findRequiredView(source, R.id.order_layout_address, "field 'addressLayout'");
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    // The back icon is not stored on the activity; only this binding keeps it, to detach the
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClcikBack'");
    imTopBarStartView = view;
    // The debouncing listener drops rapid repeated clicks, so the handler does not run twice from
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored because the handler takes no arguments.
        target.onClcikBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call hits the guard above.
    this.target = null;

    target.imStater = null;
    target.tvStater = null;
    target.tvRemainingTime = null;
    target.tvOrderNumber = null;
    target.tVCopy = null;
    target.tvConsignee = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ImGoods = null;
    target.tvGoodsTitle = null;
    target.tvSpecifications = null;
    target.tvProce = null;
    target.tvCount = null;
    target.tvBillPrice = null;
    target.tvBillPay = null;
    target.tvOrderTime = null;
    target.tvPayWay = null;
    target.btn = null;
    target.imCopyAddress = null;
    target.tvPsfs = null;
    target.tvOrderLogNo = null;
    target.tvOrderLogName = null;
    target.viewWl = null;
    target.addressLayout = null;
    target.rootTopBar = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    imTopBarStartView.setOnClickListener(null);
    imTopBarStartView = null;
  }
}
