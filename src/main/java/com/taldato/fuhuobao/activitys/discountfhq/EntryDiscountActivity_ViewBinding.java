/*
 * Binds the views and click handlers of EntryDiscountActivity. The constructor looks up each
 * required view under the given root, assigns the two view fields, and sends clicks on three views
 * to the activity's onClick. unbind undoes this and can run only once. The three view fields are
 * kept so their listeners can be cleared.
 */
package com.taldato.fuhuobao.activitys.discountfhq;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class EntryDiscountActivity_ViewBinding implements Unbinder {
  private EntryDiscountActivity target;

  private View view7f090265;

  private View view7f09020b;

  private View view7f0901bb;

  @UiThread
  public EntryDiscountActivity_ViewBinding(EntryDiscountActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntryDiscountActivity_ViewBinding(final EntryDiscountActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'tv_title'", TextView.class);
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    view = Utils.findRequiredView(source, R.id.layout_zxfx, "method 'onClick'");
    view7f090265 = view;
    // DebouncingOnClickListener hands the click to doClick, which forwards the clicked view to
    // onClick so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mdm_cz, "method 'onClick'");
    view7f09020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClick'");
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EntryDiscountActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rootTopBar = null;

    view7f090265.setOnClickListener(null);
    view7f090265 = null;
    view7f09020b.setOnClickListener(null);
    view7f09020b = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
  }
}
