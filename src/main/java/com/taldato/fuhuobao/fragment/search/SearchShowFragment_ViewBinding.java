/*
 * Fills SearchShowFragment's bound fields from its inflated layout and routes clicks on the search
 * banner, the search input area and the top-bar back button to onClicks through debouncing
 * listeners. Each lookup throws, naming the field or method, if the id is missing or the view has
 * another type. The three clickable views are also held in this binding's own fields so unbind can
 * detach their listeners after the fragment's fields have been nulled, and unbind may run only
 * once.
 */
package com.taldato.fuhuobao.fragment.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;
import com.calrino.common.weight.empty.EmptyView;

public class SearchShowFragment_ViewBinding implements Unbinder {
  private SearchShowFragment target;

  /**
   * These copies are still available during unbind, which nulls the fragment's fields first and
   * then uses these to remove listeners.
   */
  private View searchLayoutBanner;

  private View searchLayout;

  private View topBarStartView;

  @UiThread
  public SearchShowFragment_ViewBinding(final SearchShowFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitleStore = Utils.findRequiredViewAsType(source, R.id.txt_title_s_store, "field 'tvTitleStore'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view_store, "field 'cardView'", CardView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    target.txtSearch = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txtSearch'", TextView.class);
    // The banner serves as both a field and a click target, which is why the failure message names
    // both.
    view = Utils.findRequiredView(source, R.id.layout_search_banner, "field 'searchLayoutBanner' and method 'onClicks'");
    target.searchLayoutBanner = view;
    searchLayoutBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_layout, "field 'searchLayout' and method 'onClicks'");
    target.searchLayout = view;
    searchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.txtSearchInfo = Utils.findRequiredViewAsType(source, R.id.txt_search_info, "field 'txtSearchInfo'", TextView.class);
    // This field is a plain View, so no type cast is needed.
    target.layoutChangeBar = Utils.findRequiredView(source, R.id.layout_chang_bar, "field 'layoutChangeBar'");
    target.txtSearchTitle = Utils.findRequiredViewAsType(source, R.id.txt_search_goods_title, "field 'txtSearchTitle'", TextView.class);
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
    SearchShowFragment target = this.target;
    // Nulling target before clearing fields makes a repeated call fail at once instead of touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleStore = null;
    target.cardView = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.txtSearch = null;
    target.searchLayoutBanner = null;
    target.searchLayout = null;
    target.txtSearchInfo = null;
    target.layoutChangeBar = null;
    target.txtSearchTitle = null;

    // Listeners are detached so these views no longer call into the released fragment.
    searchLayoutBanner.setOnClickListener(null);
    searchLayoutBanner = null;
    searchLayout.setOnClickListener(null);
    searchLayout = null;
    topBarStartView.setOnClickListener(null);
    topBarStartView = null;
  }
}
