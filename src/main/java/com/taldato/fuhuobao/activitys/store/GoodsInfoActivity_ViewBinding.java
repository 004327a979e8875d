/*
 * Wires a GoodsInfoActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches the activity's onClicks method to twelve
 * clickable views. Those clickable views are also kept in this object's own fields so that unbind
 * can later detach their listeners. unbind may run only once per binding: it nulls every activity
 * field and listener, and a second call throws because the target is already cleared.
 */
package com.taldato.fuhuobao.activitys.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class GoodsInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null in unbind, and that null is how a repeated unbind is
   * detected.
   */
  private GoodsInfoActivity target;

  /**
   * Each View field here holds a view that got a click listener, so unbind can remove it. Back,
   * store, count, store-dhdd, news, follow, comment and share have no activity field and are
   * reachable only through these fields.
   */
  private View viewAddress;

  private View viewDhdd;

  private View viewJdgg;

  private View viewBuy;

  private View viewBack;

  private View viewStore;

  private View viewSelectCount;

  private View viewStoreDhdd;

  private View viewNews;

  private View viewFollow;

  private View viewCommentGoods;

  private View viewShare;

  @UiThread
  public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
    this.target = target;

    // Reused for each view that both fills a field and gets a click listener, so the same found
    // view can be cast, stored and wired.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'banner'", Banner.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.goods_info_head, "field 'layoutHead'", LinearLayout.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.goods_info_head_comment, "field 'layoutComment'", CardView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsTitle'", TextView.class);
    target.tvGoodsContent = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'tvGoodsContent'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    // viewComment is kept as a plain View, so unlike its neighbours no type check is made.
    target.viewComment = Utils.findRequiredView(source, R.id.goods_info_comment, "field 'viewComment'");
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_default_num, "field 'tvSelectCount'", TextView.class);
    target.imStoreHead = Utils.findRequiredViewAsType(source, R.id.im_goods_head, "field 'imStoreHead'", ImageView.class);
    target.imSollect = Utils.findRequiredViewAsType(source, R.id.im_goods_collect, "field 'imSollect'", ImageView.class);
    // The description names both the field and onClicks, so a failure message points at both uses
    // of this id.
    view = Utils.findRequiredView(source, R.id.tv_goods_info_address, "field 'tvAddress' and method 'onClicks'");
    // castView only checks the type of the view already found above; it does not search again.
    target.tvAddress = Utils.castView(view, R.id.tv_goods_info_address, "field 'tvAddress'", TextView.class);
    viewAddress = view;
    // Every listener forwards to the same onClicks, so the activity must tell the sources apart by
    // the clicked view's id. The debouncing base class ignores a further click that arrives in
    // quick succession after one that has just been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.tvStoreCompany = Utils.findRequiredViewAsType(source, R.id.txt_store_company, "field 'tvStoreCompany'", TextView.class);
    target.imIsGold = Utils.findRequiredViewAsType(source, R.id.im_goods_is_gold, "field 'imIsGold'", ImageView.class);
    target.imIsQiye = Utils.findRequiredViewAsType(source, R.id.im_goods_is_qi, "field 'imIsQiye'", ImageView.class);
    target.imIsShop = Utils.findRequiredViewAsType(source, R.id.im_goods_is_shop, "field 'imIsShop'", ImageView.class);
    target.tvShopDistance = Utils.findRequiredViewAsType(source, R.id.tv_goods_distance, "field 'tvShopDistance'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvFansNun = Utils.findRequiredViewAsType(source, R.id.tv_shop_fans_num, "field 'tvFansNun'", TextView.class);
    target.tvGzNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_falls_num, "field 'tvGzNum'", TextView.class);
    // Unlike the dhdd image further down, this text view is also stored in the activity as
    // tvBtnDhDd; both forward to onClicks.
    view = Utils.findRequiredView(source, R.id.tv_store_dhdd, "field 'tvBtnDhDd' and method 'onClicks'");
    target.tvBtnDhDd = Utils.castView(view, R.id.tv_store_dhdd, "field 'tvBtnDhDd'", TextView.class);
    viewDhdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_jdgg, "field 'tvJdgg' and method 'onClicks'");
    target.tvJdgg = Utils.castView(view, R.id.tv_store_jdgg, "field 'tvJdgg'", TextView.class);
    viewJdgg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.imIsLike = Utils.findRequiredViewAsType(source, R.id.im_store_like, "field 'imIsLike'", ImageView.class);
    target.tvYunFei = Utils.findRequiredViewAsType(source, R.id.tv_yun_fei, "field 'tvYunFei'", TextView.class);
    target.tvtv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvtv_comment_count'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news_top, "field 'tvNews'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.re_more_comment, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.addressRoot = Utils.findRequiredViewAsType(source, R.id.layout_address_root, "field 'addressRoot'", LinearLayout.class);
    target.tvHp = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_hp, "field 'tvHp'", TextView.class);
    // The buy button follows the same pattern: it is stored in the activity, kept here for unbind,
    // and routed to onClicks.
    view = Utils.findRequiredView(source, R.id.tv_goods_buy, "field 'tvBuy' and method 'onClicks'");
    target.tvBuy = Utils.castView(view, R.id.tv_goods_buy, "field 'tvBuy'", TextView.class);
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // From here on, views get only the click handler and are not stored in the activity, because
    // the description names only the method.
    view = Utils.findRequiredView(source, R.id.im_goods_back, "method 'onClicks'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_goods_store, "method 'onClicks'");
    viewStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_goods_select_count, "method 'onClicks'");
    viewSelectCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_store_dhdd, "method 'onClicks'");
    viewStoreDhdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_news_root, "method 'onClicks'");
    viewNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_goods_follow, "method 'onClicks'");
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_comment_goods, "method 'onClicks'");
    viewCommentGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // The share view is the last of the twelve listener views; unbind detaches them in this same
    // order.
    view = Utils.findRequiredView(source, R.id.fenxiang, "method 'onClicks'");
    viewShare = view;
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
    // Copies target to a local before clearing the field, so the nulling below can still reach the
    // activity.
    GoodsInfoActivity target = this.target;
    // A repeated unbind, coming after the field was cleared, throws here instead of acting on a
    // null activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks this binding as spent, even if a later line in unbind fails.
    this.target = null;

    // Removes the activity's references to every bound view, so any code that touches these fields
    // afterwards sees null.
    target.banner = null;
    target.layoutHead = null;
    target.layoutComment = null;
    target.tvGoodsTitle = null;
    target.tvGoodsContent = null;
    target.tvGoodsPrice = null;
    target.viewComment = null;
    target.tvSelectCount = null;
    target.imStoreHead = null;
    target.imSollect = null;
    target.tvAddress = null;
    target.tvStoreCompany = null;
    target.imIsGold = null;
    target.imIsQiye = null;
    target.imIsShop = null;
    target.tvShopDistance = null;
    target.tvGoodsNum = null;
    target.tvFansNun = null;
    target.tvGzNum = null;
    target.tvBtnDhDd = null;
    target.tvJdgg = null;
    target.imIsLike = null;
    target.tvYunFei = null;
    target.tvtv_comment_count = null;
    target.recyclerView = null;
    target.tvNews = null;
    target.refreshLayout = null;
    target.addressRoot = null;
    target.tvHp = null;
    target.tvBuy = null;

    // Each anonymous listener captured the activity, so detaching it removes the link from the
    // view back to the activity; then the stored view reference is dropped.
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewDhdd.setOnClickListener(null);
    viewDhdd = null;
    viewJdgg.setOnClickListener(null);
    viewJdgg = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewStore.setOnClickListener(null);
    viewStore = null;
    viewSelectCount.setOnClickListener(null);
    viewSelectCount = null;
    viewStoreDhdd.setOnClickListener(null);
    viewStoreDhdd = null;
    viewNews.setOnClickListener(null);
    viewNews = null;
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewCommentGoods.setOnClickListener(null);
    viewCommentGoods = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
