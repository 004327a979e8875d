/*
 * Wires a HomeFragment to views in its layout and undoes that wiring later. The constructor looks
 * up views under source by resource id, stores six of them in the fragment's fields, and attaches
 * a debounced click listener to eleven of them, each forwarding the clicked view to the fragment's
 * onClicks. Each clickable view is also kept in a field of this class so that unbind can detach
 * its listener. unbind may run only once per instance; a second call throws.
 */
package com.taldato.fuhuobao.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which checks it for null to detect a second
   * unbind.
   */
  private HomeFragment target;

  /**
   * These eleven fields keep the clickable views so unbind can detach their listeners; three of
   * these views are not stored in the fragment at all.
   */
  private View layoutMineNewsView;
  private View linearGuideView;
  private View layoutSearchSubmitView;
  private View imHomeWykdView;
  private View imHomeMendView;
  private View imHomeLipinkaView;
  private View imHomeWdView;
  private View imHomeMingdView;
  private View imHomeZkView;
  private View imHomeJinchengView;
  private View imNoGoodsView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not of the given class; the quoted text names the field in that error.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", Banner.class);
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_top_news, "field 'tvNews'", TextView.class);
    // The description names both the field and the method because this one view backs both, and it
    // appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.layout_mine_news, "field 'vewNews' and method 'onClicks'");
    // vewNews is a plain View, so the view needs no cast, unlike linearGuide below.
    target.vewNews = view;
    layoutMineNewsView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onClicks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_guide, "field 'linearGuide' and method 'onClicks'");
    // The lookup and the cast are separate steps, so one found view both fills the typed field and
    // gets the listener.
    target.linearGuide = Utils.castView(view, R.id.linear_guide, "field 'linearGuide'", LinearLayout.class);
    linearGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // This view and the ones after it only get a listener; the fragment keeps no reference to
    // them.
    view = Utils.findRequiredView(source, R.id.layout_search_submit, "method 'onClicks'");
    layoutSearchSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_home_wykd, "method 'onClicks'");
    imHomeWykdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_home_mend, "method 'onClicks'");
    imHomeMendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_home_lipinka, "method 'onClicks'");
    imHomeLipinkaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_home_wd, "method 'onClicks'");
    imHomeWdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_home_mingd, "method 'onClicks'");
    imHomeMingdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_home_zk, "method 'onClicks'");
    imHomeZkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_home_jincheng, "method 'onClicks'");
    imHomeJinchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_no_goods, "method 'onClicks'");
    imNoGoodsView = view;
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
    HomeFragment target = this.target;
    // Clearing target first makes any later unbind call fail at this check instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the fragment with no references to the bound views.
    target.magicIndicator = null;
    target.viewPager = null;
    target.banner = null;
    target.tvNews = null;
    target.vewNews = null;
    target.linearGuide = null;

    // Each listener captures the fragment through the constructor's final parameter, so removing
    // it from the view drops that hidden reference as well.
    layoutMineNewsView.setOnClickListener(null);
    layoutMineNewsView = null;
    linearGuideView.setOnClickListener(null);
    linearGuideView = null;
    layoutSearchSubmitView.setOnClickListener(null);
    layoutSearchSubmitView = null;
    imHomeWykdView.setOnClickListener(null);
    imHomeWykdView = null;
    imHomeMendView.setOnClickListener(null);
    imHomeMendView = null;
    imHomeLipinkaView.setOnClickListener(null);
    imHomeLipinkaView = null;
    imHomeWdView.setOnClickListener(null);
    imHomeWdView = null;
    imHomeMingdView.setOnClickListener(null);
    imHomeMingdView = null;
    imHomeZkView.setOnClickListener(null);
    imHomeZkView = null;
    imHomeJinchengView.setOnClickListener(null);
    imHomeJinchengView = null;
    imNoGoodsView.setOnClickListener(null);
    imNoGoodsView = null;
  }
}
