/*
 * Looks up BillCheckFragment's tab bar and pager by id from the root view when constructed, and
 * clears both fields in unbind. The first unbind nulls target, so a second call throws.
 */
package com.taldato.fuhuobao.fragment.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.taldato.fuhuobao.R;

public class BillCheckFragment_ViewBinding implements Unbinder {
  private BillCheckFragment target;

  @UiThread
  public BillCheckFragment_ViewBinding(BillCheckFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the quoted field in the message.
    target.tabBillcheckItem = Utils.findRequiredViewAsType(source, R.id.tab_billcheck_item, "field 'tabBillcheckItem'", TabLayout.class);
    target.vpBillcheckItem = Utils.findRequiredViewAsType(source, R.id.vp_billcheck_item, "field 'vpBillcheckItem'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillCheckFragment target = this.target;
    // Because target is nulled just below, any later unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBillcheckItem = null;
    target.vpBillcheckItem = null;
  }
}
