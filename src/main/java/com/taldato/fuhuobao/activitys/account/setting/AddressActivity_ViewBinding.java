/*
 * Assigns AddressActivity's annotated view fields from a source view and sends clicks on the
 * submit button, the back icon and the region row to onClicks. The one-argument constructor uses
 * the window's decor view as the source. Each required lookup throws if the view is missing or has
 * the wrong type. unbind clears the fields and listeners once, and a second call throws
 * IllegalStateException.
 */
package com.taldato.fuhuobao.activitys.account.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * Holds the submit button so unbind can detach its listener.
   */
  private View view2131296390;

  /**
   * Holds the back icon so unbind can detach its listener.
   */
  private View view2131296699;

  /**
   * Holds the region row so unbind can detach its listener.
   */
  private View view2131296749;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTitle'", TextView.class);
    target.txtRegion = Utils.findRequiredViewAsType(source, R.id.txt_address_region, "field 'txtRegion'", TextView.class);
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switch_add, "field 'aSwitch'", Switch.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'editPhone'", EditText.class);
    target.editAddressMore = Utils.findRequiredViewAsType(source, R.id.at_address_more, "field 'editAddressMore'", EditText.class);
    // One lookup fills the btnSub field and also receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSub' and method 'onClicks'");
    target.btnSub = Utils.castView(view, R.id.btn_submit, "field 'btnSub'", Button.class);
    view2131296390 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // Found without a type cast because the field is a plain View.
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClicks'");
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onClicks'");
    view2131296749 = view;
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
    AddressActivity target = this.target;
    // Clearing target first makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtRegion = null;
    target.aSwitch = null;
    target.editName = null;
    target.editPhone = null;
    target.editAddressMore = null;
    target.btnSub = null;
    target.rootTopBar = null;

    // Listeners are removed before the references are dropped, so the views keep no link back to
    // the activity.
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
  }
}
