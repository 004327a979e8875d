/*
 * Connects GiftCardUseActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each required view by id, casts it, assigns it to the activity's field,
 * and gives the four clickable views a debouncing listener that forwards to onViewClicked. The
 * clickable views are also kept in fields of their own. unbind later nulls the activity's fields
 * and removes those listeners, and it can run only once.
 */
package com.taldato.fuhuobao.activitys.giftcard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class GiftCardUseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null also marks the bindings as
   * already cleared.
   */
  private GiftCardUseActivity target;

  /**
   * The four clickable views are kept here only so that unbind can remove their listeners.
   */
  private View imTopBarStartView;

  private View linearGcDeleteView;

  private View tvGcGiveView;

  private View tvGcUpView;

  @UiThread
  public GiftCardUseActivity_ViewBinding(GiftCardUseActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardUseActivity_ViewBinding(final GiftCardUseActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the layout has no view with this id
    // or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "field 'imTopBarStart' and method 'onViewClicked'");
    target.imTopBarStart = Utils.castView(view, R.id.im_top_bar_start, "field 'imTopBarStart'", ImageView.class);
    imTopBarStartView = view;
    // The debouncing listener drops rapid repeat clicks. All four clickable views share
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in a single call, and no extra reference
    // is kept.
    target.txtTopBarStart = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_start, "field 'txtTopBarStart'", TextView.class);
    target.txtTopBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTopBarTitle'", TextView.class);
    target.imTopBarEnd = Utils.findRequiredViewAsType(source, R.id.im_top_bar_end, "field 'imTopBarEnd'", ImageView.class);
    target.txtTopNews = Utils.findRequiredViewAsType(source, R.id.txt_top_news, "field 'txtTopNews'", TextView.class);
    target.layoutMineNews = Utils.findRequiredViewAsType(source, R.id.layout_mine_news, "field 'layoutMineNews'", FrameLayout.class);
    target.txtTopBarRight = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_right, "field 'txtTopBarRight'", TextView.class);
    target.imgCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'imgCard'", ImageView.class);
    target.tvTitlePrice = Utils.findRequiredViewAsType(source, R.id.tv_title_price, "field 'tvTitlePrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_gc_delete, "field 'linearGcDelete' and method 'onViewClicked'");
    target.linearGcDelete = Utils.castView(view, R.id.linear_gc_delete, "field 'linearGcDelete'", LinearLayout.class);
    linearGcDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gc_give, "field 'tvGcGive' and method 'onViewClicked'");
    target.tvGcGive = Utils.castView(view, R.id.tv_gc_give, "field 'tvGcGive'", TextView.class);
    tvGcGiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gc_up, "field 'tvGcUp' and method 'onViewClicked'");
    target.tvGcUp = Utils.castView(view, R.id.tv_gc_up, "field 'tvGcUp'", TextView.class);
    tvGcUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    // rootTopBar is declared as a plain View, so no cast is needed.
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardUseActivity target = this.target;
    // A second unbind call fails here instead of running into null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.imTopBarStart = null;
    target.txtTopBarStart = null;
    target.txtTopBarTitle = null;
    target.imTopBarEnd = null;
    target.txtTopNews = null;
    target.layoutMineNews = null;
    target.txtTopBarRight = null;
    target.imgCard = null;
    target.tvTitlePrice = null;
    target.tvPrice = null;
    target.linearGcDelete = null;
    target.tvGcGive = null;
    target.tvGcUp = null;
    target.tvFrom = null;
    target.rootTopBar = null;

    // The listeners capture target, so they are removed before the stored view references are
    // dropped.
    imTopBarStartView.setOnClickListener(null);
    imTopBarStartView = null;
    linearGcDeleteView.setOnClickListener(null);
    linearGcDeleteView = null;
    tvGcGiveView.setOnClickListener(null);
    tvGcGiveView = null;
    tvGcUpView.setOnClickListener(null);
    tvGcUpView = null;
  }
}
