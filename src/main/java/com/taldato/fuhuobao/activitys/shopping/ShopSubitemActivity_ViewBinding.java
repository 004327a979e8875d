/*
 * Connects ShopSubitemActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id under the given root (the window's decor view by
 * default) and assigns it into the activity's fields. It then attaches a debouncing click listener
 * to the back button that calls onClicks. unbind reverses this a single time, clearing the fields
 * and the listener. A second call throws.
 */
package com.taldato.fuhuobao.activitys.shopping;

import android.view.View;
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

public class ShopSubitemActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ShopSubitemActivity target;

  /**
   * Kept so unbind can detach the listener it attached.
   */
  private View imTopBarStartView;

  @UiThread
  public ShopSubitemActivity_ViewBinding(ShopSubitemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSubitemActivity_ViewBinding(final ShopSubitemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type. The string
    // names the field in that error.
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.re_more, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClicks'");
    imTopBarStartView = view;
    // Rapid repeated taps reach onClicks only once.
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
    ShopSubitemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a call from another path during this cleanup would already see
    // the bindings as gone.
    this.target = null;

    target.empty_view = null;
    target.mRecyclerView = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.rootTopBar = null;

    imTopBarStartView.setOnClickListener(null);
    imTopBarStartView = null;
  }
}
