/*
 * Binds the activity's pager and counter fields and wires the back image to onClicks through a
 * debouncing click listener, undoing all of it on unbind. The one-argument constructor searches
 * from the window's decor view.
 */
package com.taldato.fuhuobao.tools.toolactivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class GoodsImageShowActivity_ViewBinding implements Unbinder {
  private GoodsImageShowActivity target;

  private View imGoodsBackView;

  @UiThread
  public GoodsImageShowActivity_ViewBinding(GoodsImageShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsImageShowActivity_ViewBinding(final GoodsImageShowActivity target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_image_show, "field 'vp'", ViewPager.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.im_goods_back, "method 'onClicks'");
    imGoodsBackView = view;
    // The debouncing listener ignores taps that arrive right after one it has already handled, so
    // a quick double tap calls onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsImageShowActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tv = null;

    // The click listener is removed as well, so the back view no longer calls into the activity
    // after unbinding.
    imGoodsBackView.setOnClickListener(null);
    imGoodsBackView = null;
  }
}
