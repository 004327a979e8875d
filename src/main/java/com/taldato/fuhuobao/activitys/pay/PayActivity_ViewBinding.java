/*
 * Connects PayActivity's annotated fields and click handler to views in a layout, and undoes that
 * in unbind. The constructor looks up each view by id, assigns it to the activity's
 * package-private field and routes the confirm and back buttons to onClicks. unbind may run only
 * once, after which the activity's view fields are null.
 */
package com.taldato.fuhuobao.activitys.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View btnSureView;
  private View topBarStartView;


  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Without an explicit source view, the views are looked up in the activity window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    // Try using the most specifically typed field; otherwise try imprecise supertypes.
    target.txtTopBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTopBarTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.editPay = Utils.findRequiredViewAsType(source, R.id.edit_pay, "field 'editPay'", EditText.class);
    // btn_sure is both a field and a click target, so one lookup feeds both; the view is kept so
    // unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClicks'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on confirm reaches onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.tvTitlaPAy = Utils.findRequiredViewAsType(source, R.id.tv_apy_title, "field 'tvTitlaPAy'", TextView.class);
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    // The back icon is only a click target, not a field.
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClicks'");
    topBarStartView = view;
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
    PayActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTopBarTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.editPay = null;
    target.btnSure = null;
    target.tvTitlaPAy = null;
    target.rootTopBar = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
    topBarStartView.setOnClickListener(null);
    topBarStartView = null;
  }
}
