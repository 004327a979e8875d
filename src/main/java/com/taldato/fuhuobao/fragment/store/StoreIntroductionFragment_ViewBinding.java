/*
 * Connects StoreIntroductionFragment's annotated fields to the views of its inflated layout, and
 * later clears them. The constructor looks up each id in the source view and assigns the result to
 * the fragment. unbind, called once, drops those references so the fragment no longer holds the
 * views.
 */
package com.taldato.fuhuobao.fragment.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class StoreIntroductionFragment_ViewBinding implements Unbinder {
  private StoreIntroductionFragment target;

  @UiThread
  public StoreIntroductionFragment_ViewBinding(StoreIntroductionFragment target, View source) {
    this.target = target;

    // The required lookups make ButterKnife throw when an id is missing from the layout or the
    // view has another type. The message names the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvAddress'", TextView.class);
    target.layoutQy = Utils.findRequiredView(source, R.id.layout_store_qy, "field 'layoutQy'");
    target.layoutSt = Utils.findRequiredView(source, R.id.layout_store_st, "field 'layoutSt'");
    target.layoutJp = Utils.findRequiredView(source, R.id.layout_store_jp, "field 'layoutJp'");
    target.imJp = Utils.findRequiredViewAsType(source, R.id.im_store_jp, "field 'imJp'", ImageView.class);
    target.imSt = Utils.findRequiredViewAsType(source, R.id.im_store_st, "field 'imSt'", ImageView.class);
    target.imQy = Utils.findRequiredViewAsType(source, R.id.im_store_qy, "field 'imQy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreIntroductionFragment target = this.target;
    // Clearing target first means a second unbind finds it null and throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAddress = null;
    target.layoutQy = null;
    target.layoutSt = null;
    target.layoutJp = null;
    target.imJp = null;
    target.imSt = null;
    target.imQy = null;
  }
}
