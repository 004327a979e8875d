/*
 * Connects ShoppingFragment to its inflated layout. The constructor looks up each annotated view
 * by id, stores it in the fragment's field and attaches debounced click listeners to the news and
 * search layouts that call onClicks and onClics. unbind reverses this: it nulls the fields and
 * removes the two listeners.
 */
package com.taldato.fuhuobao.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calrino.common.weight.empty.EmptyView;

public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewLayoutMineNews;

  private View viewLayoutSearchTop;

  @UiThread
  public ShoppingFragment_ViewBinding(final ShoppingFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.iM_roll_im_1 = Utils.findRequiredViewAsType(source, R.id.roll_im_1, "field 'iM_roll_im_1'", ImageView.class);
    target.iM_roll_im_2 = Utils.findRequiredViewAsType(source, R.id.roll_im_2, "field 'iM_roll_im_2'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_top_news, "field 'tvNews'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.re_more, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_mine_news, "method 'onClicks'");
    viewLayoutMineNews = view;
    // Debounced, so a quick second tap does not open the news screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search_top, "method 'onClics'");
    viewLayoutSearchTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClics(p0);
      }
    });
  }

  /**
   * The target is cleared first, so a second call fails with IllegalStateException instead of
   * running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShoppingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.iM_roll_im_1 = null;
    target.iM_roll_im_2 = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.tvNews = null;
    target.refreshLayout = null;

    viewLayoutMineNews.setOnClickListener(null);
    viewLayoutMineNews = null;
    viewLayoutSearchTop.setOnClickListener(null);
    viewLayoutSearchTop = null;
  }
}
