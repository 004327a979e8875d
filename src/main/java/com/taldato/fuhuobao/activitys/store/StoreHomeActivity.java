/*
 * Shows one store's home screen. It reads the store id from the intent, shows a loading dialog and
 * asks the presenter for two things: the store's detail record and its header counts. The detail
 * callback parses the JSON into homeInfo and fills the badges, follow star, address and avatar. It
 * then builds the three-page pager with its tab indicator, gives the raw JSON to the introduction
 * page and closes the loader. The header callback fills the name, distance and counts without
 * reading homeInfo. Scrolling the app bar fades in the toolbar and slides the bottom card, and
 * click handlers lead to search, messages, transfer, follow and map navigation.
 */
package com.taldato.fuhuobao.activitys.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.account.LoginActivity;
import com.taldato.fuhuobao.activitys.behaviors.NewsActivity;
import com.taldato.fuhuobao.activitys.pay.PayActivity;
import com.taldato.fuhuobao.activitys.search.SearchActivity;
import com.taldato.fuhuobao.fragment.store.StoreGoodsFragment;
import com.taldato.fuhuobao.fragment.store.StoreHomeFragment;
import com.taldato.fuhuobao.fragment.store.StoreIntroductionFragment;
import com.taldato.fuhuobao.tools.BaseViewPagerAdapter;
import com.taldato.fuhuobao.tools.LocalSpacedistance;
import com.taldato.fuhuobao.tools.mapnavigation.NavigationDialog;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.helper.utils.Dp2Px;
import com.calrino.common.utils.dialog.AppDialogLoading;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.shop.StoreHomeHeadInfo;
import com.calrino.factory.data.bean.shop.StoreHomeInfo;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.shop.StoreHomeContract;
import com.calrino.factory.presenter.shop.StoreHomePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺主页
 */
public class StoreHomeActivity extends AppActivityPresenter<StoreHomeContract.Presenter> implements AppBarLayout.OnOffsetChangedListener, StoreHomeContract.View {
    /**
     * Key for the store id. show writes it as an intent extra, initWidget reads it back, and
     * initIndicator reuses it as the fragment argument key.
     */
    public static final String StoreId = "StoreId";
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.im_store_is_star)
    ImageView imStar;

    @BindView(R.id.im_badge_show_hide)
    ImageView imBadgeMenager;
    @BindView(R.id.im_store_head)
    ImageView imHead;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_store_company)
    TextView tvStoreName;
    @BindView(R.id.im_store_home_jp)
    ImageView imBageJp;
    @BindView(R.id.im_store_home_zz)
    ImageView imBadgeZz;
    @BindView(R.id.layout_address_root)
    LinearLayout layout_arddress;
    @BindView(R.id.im_store_home_fb)
    ImageView imBadgeFb;
    @BindView(R.id.im_store_home_xn)
    ImageView imBadgeXn;
    @BindView(R.id.im_badge_zx)
    ImageView imBadgeZx;
    @BindView(R.id.tv_store_home_address)
    TextView tvAddress;
    @BindView(R.id.card_view_sore_bottom)
    CardView cardViewBottom;
    @BindView(R.id.im_store_home_qy)
    ImageView imBageQy;
    @BindView(R.id.tv_store_km)
    TextView tvKm;
    @BindView(R.id.tv_fall_num)
    TextView tvFallNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.im_store_home_st)
    ImageView imBageSt;
    @BindView(R.id.tv_store_dh)
    View dhView;
    @BindView(R.id.tv_news_top)
    TextView tvNews;

    @BindView(R.id.tv_news_top2)
    TextView tvNews2;


    /**
     * Holds the value to pass to bageOnHide on the next tap of the badge toggle, where true means
     * the next tap hides the optional badges. Each call returns the flipped value, which is stored
     * back here.
     */
    private boolean onHide;
    /**
     * Last parsed header response; only kept for reference after initNumbet has used it.
     */
    private StoreHomeHeadInfo homeHeadInfo;
    /**
     * Last parsed detail response, null until storeInfo runs. fallStore and onDh check it before
     * use.
     */
    private StoreHomeInfo homeInfo;
    /**
     * Created lazily by showDialogLoading and reused after that.
     */
    private AppDialogLoading dialogLoading;
    //店铺头像
    private String faceStore;
    //店铺名称
    private String stureName;
    /**
     * User id of the store owner, or 0 when the intent has no extra. It is the userId in the
     * detail query, the follow target and the transfer recipient, and it is used to block a
     * transfer to oneself.
     */
    private int storeId;
    /**
     * Kept as a field so storeInfo can hand it the raw detail JSON after the pager is built.
     */
    private StoreIntroductionFragment storeIntroductionFragment;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_store_home;
    }

    /**
     * Single entry point; callers must pass the owner's id, because every request on this screen
     * is keyed by it.
     */
    public static void show(Context context, int storeId) {
        Intent intent = new Intent(context, StoreHomeActivity.class);
        intent.putExtra(StoreId, storeId);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        storeId = getIntent().getIntExtra(StoreId, 0);
        showDialogLoading();
    }

    @Override
    protected void initData() {
        super.initData();
        // Detail query: userId is the store id and sortId is fixed at 1. The two trailing ints
        // passed to storeInfo are literal 1s, forwarded as is.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", storeId);
        map.put("sortId", 1);
        mPersenter.storeInfo(map, 1, 1);
        // Independent header request. Its answer arrives in storeHeadInfo, separately from the
        // detail answer in storeInfo.
        mPersenter.storeHeadInfo(storeId);
    }

    //监听头部滚动并初始化页面
    private void initAppbar() {
        // Runs from storeInfo whatever msg the detail response carries, so the pager is built even
        // when the store data failed.
        mAppbar.addOnOffsetChangedListener(this);
        initIndicator();
    }

    //初始化标题导航
    private void initIndicator() {
        // Pages are added in a fixed order (home, goods, introduction) that must match titleLists
        // index by index. Home and goods share one Bundle holding the store id. The introduction
        // page gets its arguments later, in storeInfo.
        List<Fragment> fragments = new ArrayList<>();
        StoreHomeFragment homeFragment = new StoreHomeFragment();
        Bundle bdl = new Bundle();
        bdl.putInt(StoreId, storeId);
        homeFragment.setArguments(bdl);
        fragments.add(homeFragment);
        StoreGoodsFragment storeGoodsFragment = new StoreGoodsFragment();
        storeGoodsFragment.setArguments(bdl);
        fragments.add(storeGoodsFragment);
        storeIntroductionFragment = new StoreIntroductionFragment();
        fragments.add(storeIntroductionFragment);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        List<String> titleLists = new ArrayList<>();
        titleLists.add("店铺首页");
        titleLists.add("全部商品");
        titleLists.add("商家介绍");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleLists.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int i) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(StoreHomeActivity.this, R.color.txt_default_color));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(StoreHomeActivity.this, R.color.tab_select_color));
                colorTransitionPagerTitleView.setTextSize(12);
                colorTransitionPagerTitleView.setText(titleLists.get(i));
                // Tapping a title moves the pager to the same index i, which is captured per title
                // view.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(i);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(StoreHomeActivity.this, R.color.bottom_bar_txt_select));
                // The underline is drawn at the fixed 2dp by 20dp size given below.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(Dp2Px.dip2px(StoreHomeActivity.this, 2));
                indicator.setLineWidth(Dp2Px.dip2px(StoreHomeActivity.this, 20));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator's selection and line position in step with pager swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (toolbar != null) {
            if (i == 0) {
                toolbar.setVisibility(View.GONE);
                cardViewBottom.setTranslationY(0);
            } else {
                final int absI = Math.abs(i);
                final int offsetArea = appBarLayout.getTotalScrollRange();
                if (absI >= offsetArea) {
                    toolbar.setVisibility(View.VISIBLE);
                    toolbar.setAlpha(1);
                } else {
                    final float percent = (float) absI / offsetArea;
                    toolbar.setVisibility(View.VISIBLE);
                    toolbar.setAlpha(percent);
                    cardViewBottom.setTranslationY(percent * 300);
                }
            }
        }
    }

    @Override
    protected StoreHomeContract.Presenter initPersenter() {
        return new StoreHomePresenter(this);
    }

    @OnClick(R.id.txt_store_view_gz)
    void onFall() {
        // Following requires login. Otherwise it opens the login screen and returns without a
        // request. The server's answer arrives in fallStore.
        if (!Account.isIsLogin()) {
            LoginActivity.show(this);
            Toast.makeText(this, "请登录后操作", Toast.LENGTH_SHORT).show();
            return;
        }
        mPersenter.fallStore(storeId);
    }

    @OnClick({R.id.im_store_home_back1, R.id.im_store_home_back2, R.id.frament_search, R.id.layout_store_zz, R.id.layout_mine_news, R.id.layout_mine_news2})
    void onClicks(View view) {
        // Both back buttons finish the activity, and both message entries open NewsActivity with
        // the same argument 1.
        switch (view.getId()) {
            //搜索
            case R.id.frament_search:
                SearchActivity.show(this, 1, null);
                break;
            case R.id.im_store_home_back1:
            case R.id.im_store_home_back2:
                finish();
                break;
            case R.id.layout_mine_news:
                NewsActivity.show(this, 1);
                break;
            case R.id.layout_mine_news2:
                NewsActivity.show(this, 1);
                break;
            //转账
            case R.id.layout_store_zz:
                if (Account.isIsLogin()) {
                    // The id > 0 check stops a logged-in id of 0 from matching a storeId of 0
                    // (missing extra) and being refused as a self-transfer.
                    if (Account.getUserId()>0 && Account.getUserId()==storeId) {
                        Toast.makeText(this, "不能转账给自己", Toast.LENGTH_SHORT).show();
                    }else {
                        // stureName and faceStore are filled only by initText, so they stay null
                        // until a detail response with msg "0" and a user record has arrived.
                        PayActivity.show(this, stureName, faceStore, String.valueOf(storeId));
                    }
                } else {
                    Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //店铺信息返回
    @Override
    public void storeInfo(String info) {
        // msg "0" means success and fills the badge/address area, and "2" means the session needs
        // login. Any other value is shown as the toast text.
        homeInfo = new Gson().fromJson(info, StoreHomeInfo.class);
        if (!TextUtils.isEmpty(homeInfo.getMsg()) && homeInfo.getMsg().equals("0")) {
            Factory.LogE("shop", info);
            initText();
        } else if (!TextUtils.isEmpty(homeInfo.getMsg()) && homeInfo.getMsg().equals("2")) {
            Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, homeInfo.getMsg(), Toast.LENGTH_SHORT).show();
        }
        initAppbar();
        // The unparsed response is handed to the introduction page under the "json" key, so that
        // page parses the same payload itself.
        Bundle bundle = new Bundle();
        bundle.putString("json", info);
        storeIntroductionFragment.setArguments(bundle);
        // The loader closes only after the detail response. The header response does not affect
        // it.
        dialogDismiss();
    }

    @Override
    public void fallStore(String json) {
        try {
            // The follow toggle reply: msg "0" is success, and isfriend 1 means the store is now
            // followed. The fan count is rebuilt from homeInfo's friendMe. Example: friendMe 10
            // shows 11 after following and 10 after unfollowing. Account's changed flag is set
            // only on success. Malformed JSON just prints the stack trace and leaves the views as
            // they were.
            JSONObject jsonObject = new JSONObject(json);
            String msg = jsonObject.optString("msg");
            int isFriend = jsonObject.optInt("isfriend");
            if ("0".equals(msg)) {
                if (isFriend == 1) {
                    imStar.setActivated(true);
                    Toast.makeText(this, "关注 成功", Toast.LENGTH_SHORT).show();
                    if (homeInfo != null) {
                        tvFansNum.setText(String.valueOf(homeInfo.getFriendMe() + 1));
                    }
                } else {
                    imStar.setActivated(false);
                    if (homeInfo != null) {
                        tvFansNum.setText(String.valueOf(homeInfo.getFriendMe()));
                    }
                    Toast.makeText(this, "取消关注 成功", Toast.LENGTH_SHORT).show();
                }
                Account.setIsChanged(true);
            } else {
                if (msg.equals("2")) {
                    Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void storeHeadInfo(String json) {
        // An empty body is ignored, leaving whatever header values are already on screen.
        if (TextUtils.isEmpty(json)) return;
        homeHeadInfo = new Gson().fromJson(json, StoreHomeHeadInfo.class);
        initNumbet(homeHeadInfo);
    }

    //店名、距离及关注、粉丝、商品数
    private void initNumbet(StoreHomeHeadInfo info) {
        // Returns without touching the views when the wrapper or its data block is missing.
        if (info == null || info.getData() == null) return;
        StoreHomeHeadInfo.DataBean infoData = info.getData();
        tvStoreName.setText(infoData.getShopName());
        //距离
        String mapDis = LocalSpacedistance.getDistanceToString(Double.valueOf(infoData.getLat()), Double.valueOf(infoData.getLnt()));
        tvKm.setText(mapDis);
        tvFallNum.setText(String.valueOf(infoData.getAttention()));
        tvFansNum.setText(String.valueOf(infoData.getFans()));
        tvGoodsNum.setText(String.valueOf(infoData.getGoodscnt()));
    }

    @Override
    public void storeActive(String json) {
    }


    @Override
    public void showError(int str) {
        // Any request failure closes the loader and shows one generic network-failure toast,
        // whichever request failed.
        super.showError(str);
        dialogDismiss();
        Toast.makeText(this, "网络失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Adds nothing to BaseViewPagerAdapter; it only passes the fragment manager and page list
     * through.
     */
    class FragmentAdapter extends BaseViewPagerAdapter {

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm, fragmentList);
        }
    }

    //徽章、关注状态、地址及头像
    private void initText() {
        // imgs collects the badges the toggle button shows and hides: the gold, enterprise (type
        // 2) and street-shop badges when the store lacks them, plus four badges that are always
        // added. Example: a gold store of type 1 that is not a street shop gives qy, st, zx, fb,
        // xn and zz, six badges, while jp stays visible.
        List<ImageView> imgs = new ArrayList<>();
        if (homeInfo == null) return;
        final StoreHomeInfo.UserBean infoUser = homeInfo.getUser();
        if (infoUser == null) return;
        if (infoUser.getIsGold() == 1) {
            imBageJp.setActivated(true);
            imBageJp.setVisibility(View.VISIBLE);
        } else {
            imgs.add(imBageJp);
        }
        if (infoUser.getUserTypeId() == 2) {
            imBageQy.setVisibility(View.VISIBLE);
            imBageQy.setActivated(true);
        } else {
            imgs.add(imBageQy);
        }
        if (infoUser.getStreetShop() == 1) {
            imBageSt.setActivated(true);
            imBageSt.setVisibility(View.VISIBLE);
        } else {
            imgs.add(imBageSt);
        }
        // The star's activated state mirrors isfriend, which fallStore later updates from the
        // toggle reply.
        if (homeInfo.getIsfriend() == 1) {
            imStar.setActivated(true);
        } else {
            imStar.setActivated(false);
        }
        tvAddress.setText(infoUser.getAddress());
        RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.fhb_photo);
        Glide.with(this).load("http://media-bucket.example/" + infoUser.getFace() + "?x-oss-process=style/img_wide100")
                .apply(options).into(imHead);
        // The address row is hidden unless the store is a street shop. INVISIBLE keeps its layout
        // space, so the header height does not change.
        if (homeInfo.getUser() != null && homeInfo.getUser().getStreetShop() != 1) {
            layout_arddress.setVisibility(View.INVISIBLE);
        }
        faceStore = infoUser.getFace();
        stureName = infoUser.getUserName();
        imgs.add(imBadgeZx);
        imgs.add(imBadgeFb);
        imgs.add(imBadgeXn);
        imgs.add(imBadgeZz);
        // The first call passes true, which hides every badge in imgs and stores false, so the
        // first tap shows them again.
        onHide = bageOnHide(imgs, true);
        if (imgs.size() == 0) {
            imBadgeMenager.setVisibility(View.GONE);
        } else {
            imBadgeMenager.setVisibility(View.VISIBLE);
        }
        // Each tap flips the same list, with the onHide field carrying the state between taps.
        imBadgeMenager.setOnClickListener(view -> {
            onHide = bageOnHide(imgs, onHide);
        });
    }

    //显示或隐藏徽章，并旋转切换按钮
    private boolean bageOnHide(List<ImageView> imgs, boolean onHide) {
        // A null list is treated as already hidden, returning true without touching any view.
        if (imgs == null) return true;
        for (int i = 0; i < imgs.size(); i++) {
            imgs.get(i).setVisibility(onHide ? View.GONE : View.VISIBLE);
        }
        // Hiding turns the arrow back to 0 degrees and showing turns it to -180, each over 480 ms
        // with a mild overshoot. The return value is the state for the next call.
        if (onHide) {
            imBadgeMenager.animate().setInterpolator(new AnticipateOvershootInterpolator(1))
                    .rotation(0).setDuration(480).start();
            return false;
        } else {
            imBadgeMenager.animate().setInterpolator(new AnticipateOvershootInterpolator(1))
                    .rotation(-180).setDuration(480).start();
            return true;
        }
    }

    //导航
    @OnClick(R.id.tv_store_dh)
    void onDh() {
        // homeInfo is set only when storeInfo returns, so a tap on navigation before then
        // does nothing.
        if (homeInfo == null) return;
        // The dialog gets the phone's location from Account and the store's coordinates parsed
        // from strings, with the address as the label. Nothing opens when the user record is
        // missing.
        final StoreHomeInfo.UserBean user = homeInfo.getUser();
        if (user != null) {
            String lat = user.getLat();
            String lng = user.getLng();
            NavigationDialog navigationDialog = new NavigationDialog();
            navigationDialog.setLatLngs(new LatLng(Account.getLat(), Account.getLon()), new LatLng(Double.valueOf(lat),
                    Double.valueOf(lng)), user.getAddress());
            navigationDialog.show(getSupportFragmentManager(), "shoreHomeDh");
        }
    }

    private void dialogDismiss() {
        // Does nothing if the loader was never created.
        if (dialogLoading != null) {
            dialogLoading.dismiss();
        }
    }

    private void showDialogLoading() {
        // The single dialog instance is reused if this is called again.
        if (dialogLoading == null) {
            dialogLoading = AppDialogLoading.newInstance();
        }
        dialogLoading.styleWeight(3).show(getSupportFragmentManager(), GoodsInfoActivity.class.getSimpleName());
    }

    @Override
    protected void onDestroy() {
        // Ends the route-planning session tied to this activity and destroys the presenter before
        // the base class finishes its own teardown.
        BaiduMapRoutePlan.finish(this);
        mPersenter.destory();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The unread count is re-read on every resume, so coming back from the message screen
        // refreshes it. Both message entries show the same number. When logged out or at zero they
        // are made INVISIBLE, keeping their space.
        if (Account.isIsLogin()) {
            if (Account.getNewsCount() > 0) {
                tvNews.setVisibility(View.VISIBLE);
                tvNews2.setVisibility(View.VISIBLE);
                tvNews.setText(String.valueOf(Account.getNewsCount()));
                tvNews2.setText(String.valueOf(Account.getNewsCount()));
            } else {
                tvNews.setVisibility(View.INVISIBLE);
                tvNews2.setVisibility(View.INVISIBLE);
            }
        } else {
            tvNews.setVisibility(View.INVISIBLE);
            tvNews2.setVisibility(View.INVISIBLE);
        }
        Factory.LogE("onResume", "onResume");
        super.onResume();
    }
}
