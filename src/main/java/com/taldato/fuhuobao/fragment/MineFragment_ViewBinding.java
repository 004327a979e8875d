/*
 * Connects a MineFragment to the views of its inflated layout. The constructor looks up each view
 * by resource id under source and stores many of them in the fragment's fields. It also attaches
 * debouncing click listeners that pass the clicked view to one of four fragment methods:
 * onCliscks, onClicks, onClickSj or onMineOrder. Clickable views are also kept in this object's
 * private fields, so unbind can detach their listeners after the fragment's own fields have been
 * cleared. The object is used once: build it on the main thread with the fragment and its root
 * view, then call unbind a single time, since a second call throws.
 */
package com.taldato.fuhuobao.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep this object as that interface and
 * release everything through unbind without knowing which views were bound.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is non-null from construction until unbind, which sets it to null and
   * uses that null as its already-cleared marker.
   */
  private MineFragment target;

  /**
   * Private copies of clickable views. Several of these views, such as the one for
   * layout_mine_ddgl, have no field on the fragment at all. The others lose their fragment field
   * before unbind detaches listeners, so these copies are the only way to reach every listener.
   */
  private View imGrMineFhqView;

  private View imGrMineFhqSjView;

  private View imMineHeadView;

  private View btnMineCwsjView;

  private View tvMineToBeVipView;

  private View layoutMineCardView;

  private View layoutMineDdglView;

  private View layoutMineQffhqView;

  private View mineOrderNeedPayView;

  private View mineOrderNeedSendView;

  private View mineOrderNeedConfirmView;

  private View mineOrderDoneView;

  private View layoutOrderAllGrView;

  private View imMineSettingView;

  private View layoutMineAddressView;

  private View layoutMineCommentView;

  private View layoutMineNewsView;

  private View layoutMineFeedbackView;

  private View layoutMineScView;

  private View layoutMineFansView;

  private View layoutMineFriendView;

  private View layoutMineFocusView;

  private View layoutMineLyView;

  private View layoutGrBillcheckView;

  private View layoutMineFansSjView;

  private View layoutMineFriendSjView;

  private View layoutMineFocusSjView;

  private View layoutMineLySjView;

  private View layoutGrBillcheckSjView;

  private View layoutMineSpglView;

  private View layoutMineZxqView;

  private View layoutMineZzhView;

  private View layoutMineZxView;

  private View layoutMineActiveView;

  private View layoutMineYingxiaoView;

  private View layoutMineMarginView;

  private View layoutMineLpkView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // Stored first so unbind can find the fragment later. The listeners below capture the final
    // parameter target directly, not this field.
    this.target = target;

    // Scratch slot reused for each view that gets both a lookup and a listener. Each pass
    // overwrites it, so the private field assigned right after is what keeps the reference.
    View view;
    // Plain View fields need no cast, so findRequiredView alone is enough. The quoted text only
    // names the field in the error thrown when the id is missing from source. The fragment's
    // fields are written directly from this class, so they cannot be private.
    target.layoutTopGr = Utils.findRequiredView(source, R.id.layout_mine_top_gr, "field 'layoutTopGr'");
    target.layoutTopSj = Utils.findRequiredView(source, R.id.layout_mine_top_sj, "field 'layoutTopSj'");
    target.layoutBillGr = Utils.findRequiredView(source, R.id.layout_mine_bill_gr, "field 'layoutBillGr'");
    target.layoutBillSj = Utils.findRequiredView(source, R.id.layout_mine_bill_sj, "field 'layoutBillSj'");
    target.layoutOrder = Utils.findRequiredView(source, R.id.layout_order, "field 'layoutOrder'");
    target.layoutSet = Utils.findRequiredView(source, R.id.layout_set, "field 'layoutSet'");
    // findRequiredViewAsType looks up and casts in one step. It fails if the view exists but is
    // not a TextView, for example if the layout puts another widget under tv_mine_name.
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvMineNameSj = Utils.findRequiredViewAsType(source, R.id.tv_mine_name_qy, "field 'tvMineNameSj'", TextView.class);
    target.tvMinephone = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvMinephone'", TextView.class);
    target.tvMinephoneSj = Utils.findRequiredViewAsType(source, R.id.tv_phone_number_yq, "field 'tvMinephoneSj'", TextView.class);
    target.tvMinefocus = Utils.findRequiredViewAsType(source, R.id.tv_mine_focus, "field 'tvMinefocus'", TextView.class);
    target.tvMinefans = Utils.findRequiredViewAsType(source, R.id.tv_mine_fans, "field 'tvMinefans'", TextView.class);
    target.tvMineComment = Utils.findRequiredViewAsType(source, R.id.tv_mine_comment, "field 'tvMineComment'", TextView.class);
    target.tvMineFriend = Utils.findRequiredViewAsType(source, R.id.tv_mine_friend, "field 'tvMineFriend'", TextView.class);
    target.tvMinefocusSj = Utils.findRequiredViewAsType(source, R.id.tv_mine_focus_yq, "field 'tvMinefocusSj'", TextView.class);
    target.tvMinefansSj = Utils.findRequiredViewAsType(source, R.id.tv_mine_fans_yq, "field 'tvMinefansSj'", TextView.class);
    target.tvMineCommentSj = Utils.findRequiredViewAsType(source, R.id.tv_mine_comment_yq, "field 'tvMineCommentSj'", TextView.class);
    target.tvMineFriendSj = Utils.findRequiredViewAsType(source, R.id.tv_mine_friend_yq, "field 'tvMineFriendSj'", TextView.class);
    target.tvGrFhq = Utils.findRequiredViewAsType(source, R.id.tv_gr_fuq, "field 'tvGrFhq'", TextView.class);
    target.tvGrFhqSj = Utils.findRequiredViewAsType(source, R.id.tv_gr_fuq_sj, "field 'tvGrFhqSj'", TextView.class);
    // For a view that is both a field and a click target, the lookup and the cast are split. The
    // raw view stays in view for the listener, while the cast copy goes to the fragment. The
    // description names both bindings, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.im_gr_mine_fhq, "field 'imGrShow' and method 'onCliscks'");
    target.imGrShow = Utils.castView(view, R.id.im_gr_mine_fhq, "field 'imGrShow'", ImageView.class);
    imGrMineFhqView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // debounced click has been released on the main thread, so a fast double tap runs onCliscks
    // once. doClick receives the tapped view, which is the only input that tells onCliscks which
    // of its views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliscks(p0);
      }
    });
    // Same pattern and same handler as imGrShow, bound to the _sj id. onCliscks receives whichever
    // of the two was tapped.
    view = Utils.findRequiredView(source, R.id.im_gr_mine_fhq_sj, "field 'imGrShowsj' and method 'onCliscks'");
    target.imGrShowsj = Utils.castView(view, R.id.im_gr_mine_fhq_sj, "field 'imGrShowsj'", ImageView.class);
    imGrMineFhqSjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliscks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_mine_head, "field 'imHead' and method 'onCliscks'");
    target.imHead = Utils.castView(view, R.id.im_mine_head, "field 'imHead'", ImageView.class);
    imMineHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliscks(p0);
      }
    });
    // These two text views are looked up and cast but get no listener, so they need no private
    // copy.
    target.tvSjZgfxq = Utils.findRequiredViewAsType(source, R.id.tv_num_goods_zgfxq, "field 'tvSjZgfxq'", TextView.class);
    target.tvSjspgyqed = Utils.findRequiredViewAsType(source, R.id.tv_num_goods_gyed, "field 'tvSjspgyqed'", TextView.class);
    // This button routes to onClicks, not onCliscks like the image views above. The two handler
    // names differ by one letter, so a mix-up sends the tap to the other method. The cast fails if
    // the id is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_mine_cwsj, "field 'btnBeSj' and method 'onClicks'");
    target.btnBeSj = Utils.castView(view, R.id.btn_mine_cwsj, "field 'btnBeSj'", Button.class);
    btnMineCwsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news_mine, "field 'tvNews'", TextView.class);
    // Three image views with no listener. Only the fragment holds them, and unbind clears them
    // along with the other fields.
    target.imJp = Utils.findRequiredViewAsType(source, R.id.im_me_ye_jp, "field 'imJp'", ImageView.class);
    target.imQy = Utils.findRequiredViewAsType(source, R.id.im_me_ye_qy, "field 'imQy'", ImageView.class);
    target.imSt = Utils.findRequiredViewAsType(source, R.id.im_me_ye_st, "field 'imSt'", ImageView.class);
    // The text view tv_mine_to_be_vip is clickable and goes to onCliscks, the same handler as the
    // image views bound above.
    view = Utils.findRequiredView(source, R.id.tv_mine_to_be_vip, "field 'tvToBeVip' and method 'onCliscks'");
    target.tvToBeVip = Utils.castView(view, R.id.tv_mine_to_be_vip, "field 'tvToBeVip'", TextView.class);
    tvMineToBeVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliscks(p0);
      }
    });
    // The view under re_more must be a SmartRefreshLayout or this cast fails. It is stored for the
    // fragment and gets no listener here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.re_more, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound as a plain View with no listener, so it needs no cast and no private copy.
    target.viewDicBill = Utils.findRequiredView(source, R.id.card_view02, "field 'viewDicBill'");
    // viewDicCard needs no castView because the fragment field is a plain View, so the looked-up
    // view is stored as is. Its clicks go to onClickSj, unlike every other fragment field bound in
    // this constructor.
    view = Utils.findRequiredView(source, R.id.layout_mine_card, "field 'viewDicCard' and method 'onClickSj'");
    target.viewDicCard = view;
    layoutMineCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSj(p0);
      }
    });
    // From here on, views are bound for clicks only. The description carries just the method name,
    // the fragment gets no field, and the private copy is the only reference the binder keeps.
    view = Utils.findRequiredView(source, R.id.layout_mine_ddgl, "method 'onCliscks'");
    layoutMineDdglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliscks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_qffhq, "method 'onCliscks'");
    layoutMineQffhqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliscks(p0);
      }
    });
    // The four order entries, need_pay, need_send, need_confirm and done, share onMineOrder. The
    // view passed in is all that distinguishes them.
    view = Utils.findRequiredView(source, R.id.mine_order_need_pay, "method 'onMineOrder'");
    mineOrderNeedPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMineOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_need_send, "method 'onMineOrder'");
    mineOrderNeedSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMineOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_need_confirm, "method 'onMineOrder'");
    mineOrderNeedConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMineOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_done, "method 'onMineOrder'");
    mineOrderDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMineOrder(p0);
      }
    });
    // Every view from layout_order_all_gr through layout_gr_billcheck_sj goes to onClicks. The
    // fans, friend, focus, ly and billcheck entries appear twice, once plain and once under an _sj
    // id, and both copies reach the same handler.
    view = Utils.findRequiredView(source, R.id.layout_order_all_gr, "method 'onClicks'");
    layoutOrderAllGrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_mine_setting, "method 'onClicks'");
    imMineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_address, "method 'onClicks'");
    layoutMineAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_comment, "method 'onClicks'");
    layoutMineCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_news, "method 'onClicks'");
    layoutMineNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_feedback, "method 'onClicks'");
    layoutMineFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_sc, "method 'onClicks'");
    layoutMineScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_fans, "method 'onClicks'");
    layoutMineFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_friend, "method 'onClicks'");
    layoutMineFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_focus, "method 'onClicks'");
    layoutMineFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_ly, "method 'onClicks'");
    layoutMineLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gr_billcheck, "method 'onClicks'");
    layoutGrBillcheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_fans_sj, "method 'onClicks'");
    layoutMineFansSjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_friend_sj, "method 'onClicks'");
    layoutMineFriendSjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_focus_sj, "method 'onClicks'");
    layoutMineFocusSjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_ly_sj, "method 'onClicks'");
    layoutMineLySjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gr_billcheck_sj, "method 'onClicks'");
    layoutGrBillcheckSjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // The remaining views, from layout_mine_spgl to layout_mine_lpk, all go to onClickSj, as does
    // layout_mine_card above.
    view = Utils.findRequiredView(source, R.id.layout_mine_spgl, "method 'onClickSj'");
    layoutMineSpglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSj(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_zxq, "method 'onClickSj'");
    layoutMineZxqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSj(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_zzh, "method 'onClickSj'");
    layoutMineZzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSj(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_zx, "method 'onClickSj'");
    layoutMineZxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSj(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_active, "method 'onClickSj'");
    layoutMineActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSj(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_yingxiao, "method 'onClickSj'");
    layoutMineYingxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSj(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_mine_margin, "method 'onClickSj'");
    layoutMineMarginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSj(p0);
      }
    });
    // Last binding. A new clickable view needs a lookup and listener here, a private field above
    // and a matching detach in unbind, or its listener will outlive the binding.
    view = Utils.findRequiredView(source, R.id.layout_mine_lpk, "method 'onClickSj'");
    layoutMineLpkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSj(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the rest of the method can still clear the fragment's fields after
    // this.target is nulled.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the fragment, so it stops referencing views of the
    // old layout. Fragment code that reads these fields after unbind will see null.
    target.layoutTopGr = null;
    target.layoutTopSj = null;
    target.layoutBillGr = null;
    target.layoutBillSj = null;
    target.layoutOrder = null;
    target.layoutSet = null;
    target.tvMineName = null;
    target.tvMineNameSj = null;
    target.tvMinephone = null;
    target.tvMinephoneSj = null;
    target.tvMinefocus = null;
    target.tvMinefans = null;
    target.tvMineComment = null;
    target.tvMineFriend = null;
    target.tvMinefocusSj = null;
    target.tvMinefansSj = null;
    target.tvMineCommentSj = null;
    target.tvMineFriendSj = null;
    target.tvGrFhq = null;
    target.tvGrFhqSj = null;
    target.imGrShow = null;
    target.imGrShowsj = null;
    target.imHead = null;
    target.tvSjZgfxq = null;
    target.tvSjspgyqed = null;
    target.btnBeSj = null;
    target.tvNews = null;
    target.imJp = null;
    target.imQy = null;
    target.imSt = null;
    target.tvToBeVip = null;
    target.refreshLayout = null;
    target.viewDicBill = null;
    target.viewDicCard = null;

    // Listeners are removed through the private copies, because the fragment's fields are already
    // null and click-only views never had one. Each listener captured the fragment, so leaving it
    // set would let a tap call into a fragment whose fields were just cleared.
    imGrMineFhqView.setOnClickListener(null);
    imGrMineFhqView = null;
    imGrMineFhqSjView.setOnClickListener(null);
    imGrMineFhqSjView = null;
    imMineHeadView.setOnClickListener(null);
    imMineHeadView = null;
    btnMineCwsjView.setOnClickListener(null);
    btnMineCwsjView = null;
    tvMineToBeVipView.setOnClickListener(null);
    tvMineToBeVipView = null;
    layoutMineCardView.setOnClickListener(null);
    layoutMineCardView = null;
    layoutMineDdglView.setOnClickListener(null);
    layoutMineDdglView = null;
    layoutMineQffhqView.setOnClickListener(null);
    layoutMineQffhqView = null;
    mineOrderNeedPayView.setOnClickListener(null);
    mineOrderNeedPayView = null;
    mineOrderNeedSendView.setOnClickListener(null);
    mineOrderNeedSendView = null;
    mineOrderNeedConfirmView.setOnClickListener(null);
    mineOrderNeedConfirmView = null;
    mineOrderDoneView.setOnClickListener(null);
    mineOrderDoneView = null;
    layoutOrderAllGrView.setOnClickListener(null);
    layoutOrderAllGrView = null;
    imMineSettingView.setOnClickListener(null);
    imMineSettingView = null;
    layoutMineAddressView.setOnClickListener(null);
    layoutMineAddressView = null;
    layoutMineCommentView.setOnClickListener(null);
    layoutMineCommentView = null;
    layoutMineNewsView.setOnClickListener(null);
    layoutMineNewsView = null;
    layoutMineFeedbackView.setOnClickListener(null);
    layoutMineFeedbackView = null;
    layoutMineScView.setOnClickListener(null);
    layoutMineScView = null;
    layoutMineFansView.setOnClickListener(null);
    layoutMineFansView = null;
    layoutMineFriendView.setOnClickListener(null);
    layoutMineFriendView = null;
    layoutMineFocusView.setOnClickListener(null);
    layoutMineFocusView = null;
    layoutMineLyView.setOnClickListener(null);
    layoutMineLyView = null;
    layoutGrBillcheckView.setOnClickListener(null);
    layoutGrBillcheckView = null;
    layoutMineFansSjView.setOnClickListener(null);
    layoutMineFansSjView = null;
    layoutMineFriendSjView.setOnClickListener(null);
    layoutMineFriendSjView = null;
    layoutMineFocusSjView.setOnClickListener(null);
    layoutMineFocusSjView = null;
    layoutMineLySjView.setOnClickListener(null);
    layoutMineLySjView = null;
    layoutGrBillcheckSjView.setOnClickListener(null);
    layoutGrBillcheckSjView = null;
    layoutMineSpglView.setOnClickListener(null);
    layoutMineSpglView = null;
    layoutMineZxqView.setOnClickListener(null);
    layoutMineZxqView = null;
    layoutMineZzhView.setOnClickListener(null);
    layoutMineZzhView = null;
    layoutMineZxView.setOnClickListener(null);
    layoutMineZxView = null;
    layoutMineActiveView.setOnClickListener(null);
    layoutMineActiveView = null;
    layoutMineYingxiaoView.setOnClickListener(null);
    layoutMineYingxiaoView = null;
    layoutMineMarginView.setOnClickListener(null);
    layoutMineMarginView = null;
    // This detach list must cover each view that got a listener in the constructor. Only these
    // references are dropped; the views themselves are left to the layout that owns them.
    layoutMineLpkView.setOnClickListener(null);
    layoutMineLpkView = null;
  }
}
