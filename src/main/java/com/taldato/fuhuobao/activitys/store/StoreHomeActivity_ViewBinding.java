/*
 * Connects StoreHomeActivity's fields to the views of its layout and wires eight clickable views
 * to its handler methods through ButterKnife. The constructor looks each view up by id in the
 * source view and assigns it to the matching field on the activity. For clickable views it also
 * keeps its own reference, so that unbind can detach the listener later. unbind reverses all of
 * this once: it nulls every bound field, removes every listener and drops the activity reference.
 */
package com.taldato.fuhuobao.activitys.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;
import com.google.android.material.appbar.AppBarLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the store home page's header, badges and tabs, and routes its buttons to the activity.
 */
public class StoreHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private StoreHomeActivity target;

  /**
   * Each of these fields holds a view that received a click listener, kept only so unbind can
   * remove that listener.
   */
  private View viewTvStoreDh;

  private View viewTxtStoreViewGz;

  private View viewImStoreHomeBack1;

  private View viewImStoreHomeBack2;

  private View viewFramentSearch;

  private View viewLayoutStoreZz;

  private View viewLayoutMineNews;

  private View viewLayoutMineNews2;

  @UiThread
  public StoreHomeActivity_ViewBinding(StoreHomeActivity target) {
    // Binds against the window's decor view, so the ids are searched across the whole activity
    // layout; that layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreHomeActivity_ViewBinding(final StoreHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent, and also fails when the view is not of the given class. A layout change that
    // drops or retypes a view therefore surfaces here, at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.imStar = Utils.findRequiredViewAsType(source, R.id.im_store_is_star, "field 'imStar'", ImageView.class);
    target.imBadgeMenager = Utils.findRequiredViewAsType(source, R.id.im_badge_show_hide, "field 'imBadgeMenager'", ImageView.class);
    target.imHead = Utils.findRequiredViewAsType(source, R.id.im_store_head, "field 'imHead'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_company, "field 'tvStoreName'", TextView.class);
    target.imBageJp = Utils.findRequiredViewAsType(source, R.id.im_store_home_jp, "field 'imBageJp'", ImageView.class);
    target.imBadgeZz = Utils.findRequiredViewAsType(source, R.id.im_store_home_zz, "field 'imBadgeZz'", ImageView.class);
    target.layout_arddress = Utils.findRequiredViewAsType(source, R.id.layout_address_root, "field 'layout_arddress'", LinearLayout.class);
    target.imBadgeFb = Utils.findRequiredViewAsType(source, R.id.im_store_home_fb, "field 'imBadgeFb'", ImageView.class);
    target.imBadgeXn = Utils.findRequiredViewAsType(source, R.id.im_store_home_xn, "field 'imBadgeXn'", ImageView.class);
    target.imBadgeZx = Utils.findRequiredViewAsType(source, R.id.im_badge_zx, "field 'imBadgeZx'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_home_address, "field 'tvAddress'", TextView.class);
    target.cardViewBottom = Utils.findRequiredViewAsType(source, R.id.card_view_sore_bottom, "field 'cardViewBottom'", CardView.class);
    target.imBageQy = Utils.findRequiredViewAsType(source, R.id.im_store_home_qy, "field 'imBageQy'", ImageView.class);
    target.tvKm = Utils.findRequiredViewAsType(source, R.id.tv_store_km, "field 'tvKm'", TextView.class);
    target.tvFallNum = Utils.findRequiredViewAsType(source, R.id.tv_fall_num, "field 'tvFallNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.imBageSt = Utils.findRequiredViewAsType(source, R.id.im_store_home_st, "field 'imBageSt'", ImageView.class);
    // This view serves both as the dhView field and as the onDh trigger, so it is stored on the
    // activity and also in viewTvStoreDh.
    view = Utils.findRequiredView(source, R.id.tv_store_dh, "field 'dhView' and method 'onDh'");
    target.dhView = view;
    viewTvStoreDh = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, across all of its
    // instances, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDh();
      }
    });
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news_top, "field 'tvNews'", TextView.class);
    target.tvNews2 = Utils.findRequiredViewAsType(source, R.id.tv_news_top2, "field 'tvNews2'", TextView.class);
    // The follow button is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.txt_store_view_gz, "method 'onFall'");
    viewTxtStoreViewGz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFall();
      }
    });
    // Six views, from the two back images to the two news layouts, share onClicks and pass the
    // clicked view, so the activity tells them apart by its id.
    view = Utils.findRequiredView(source, R.id.im_store_home_back1, "method 'onClicks'");
    viewImStoreHomeBack1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_store_home_back2, "method 'onClicks'");
    viewImStoreHomeBack2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frament_search, "method 'onClicks'");
    viewFramentSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_store_zz, "method 'onClicks'");
    viewLayoutStoreZz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_news, "method 'onClicks'");
    viewLayoutMineNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_news2, "method 'onClicks'");
    viewLayoutMineNews2 = view;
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
    // Reads the field into a local before clearing it, so the rest of the method can still reach
    // the activity.
    StoreHomeActivity target = this.target;
    // A second unbind call fails here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds views of the released layout.
    target.viewPager = null;
    target.mAppbar = null;
    target.imStar = null;
    target.imBadgeMenager = null;
    target.imHead = null;
    target.toolbar = null;
    target.tvStoreName = null;
    target.imBageJp = null;
    target.imBadgeZz = null;
    target.layout_arddress = null;
    target.imBadgeFb = null;
    target.imBadgeXn = null;
    target.imBadgeZx = null;
    target.tvAddress = null;
    target.cardViewBottom = null;
    target.imBageQy = null;
    target.tvKm = null;
    target.tvFallNum = null;
    target.tvFansNum = null;
    target.tvGoodsNum = null;
    target.magicIndicator = null;
    target.imBageSt = null;
    target.dhView = null;
    target.tvNews = null;
    target.tvNews2 = null;

    // Each listener is removed before its reference is dropped. Every one of these fields is still
    // set at this point, because the constructor assigned all of them.
    viewTvStoreDh.setOnClickListener(null);
    viewTvStoreDh = null;
    viewTxtStoreViewGz.setOnClickListener(null);
    viewTxtStoreViewGz = null;
    viewImStoreHomeBack1.setOnClickListener(null);
    viewImStoreHomeBack1 = null;
    viewImStoreHomeBack2.setOnClickListener(null);
    viewImStoreHomeBack2 = null;
    viewFramentSearch.setOnClickListener(null);
    viewFramentSearch = null;
    viewLayoutStoreZz.setOnClickListener(null);
    viewLayoutStoreZz = null;
    viewLayoutMineNews.setOnClickListener(null);
    viewLayoutMineNews = null;
    viewLayoutMineNews2.setOnClickListener(null);
    viewLayoutMineNews2 = null;
  }
}
