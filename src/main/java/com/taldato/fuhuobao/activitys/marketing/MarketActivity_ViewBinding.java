/*
 * ButterKnife binding for MarketActivity. The constructor finds each required view in the source
 * tree and assigns the activity's fields. It also attaches debounced click listeners that all call
 * onViewClicked. Each clickable view is kept in a field so that unbind can detach its listener and
 * drop the references. unbind may run once only.
 */
package com.taldato.fuhuobao.activitys.marketing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class MarketActivity_ViewBinding implements Unbinder {
  private MarketActivity target;

  private View view7f0904cf;

  private View view7f0902f1;

  private View view7f0901bb;

  @UiThread
  public MarketActivity_ViewBinding(MarketActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketActivity_ViewBinding(final MarketActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws if the id is missing, and the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.txt_top_bar_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.txt_top_bar_right, "field 'tvRight'", TextView.class);
    // Kept only so unbind can remove this listener later.
    view7f0904cf = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, which
    // keeps double taps from opening screens twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    view = Utils.findRequiredView(source, R.id.redpackage, "method 'onViewClicked'");
    view7f0902f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onViewClicked'");
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketActivity target = this.target;
    // A second call fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.rootTopBar = null;

    // Listeners are cleared before the view references are dropped, so the views stop holding the
    // anonymous classes that refer to the activity.
    view7f0904cf.setOnClickListener(null);
    view7f0904cf = null;
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
  }
}
