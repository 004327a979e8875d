/*
 * Runs the app's main screen. A five-slot bottom tab bar drives a fragment container, but the
 * middle slot does not switch pages: it toggles a publish panel, which is added to and removed
 * from the window manager with animations. On each resume the activity checks for an app update,
 * which then triggers a query for a shareable red packet shown as a floating popup. For logged-in
 * users it also asks for a pending red packet, shown in a dialog. The oldPosition and
 * isPublishShow fields keep the bar and panel in step, and EventBus delivery lasts from initWidget
 * until onDestroy.
 */
package com.taldato.fuhuobao.activitys;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.google.gson.Gson;
import com.lubin.widget.tabbar.LubinBottomTabBar;
import com.lubin.widget.tabbar.OnTabBarListener;
import com.lubin.widget.tabbar.TabItem;
import com.lubin.widget.tabbar.TabbarHelper;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.account.EnterpriseIdenActivity;
import com.taldato.fuhuobao.activitys.account.LoginActivity;
import com.taldato.fuhuobao.activitys.account.setting.SettingListActivity;
import com.taldato.fuhuobao.activitys.employee.EmpnoActivity;
import com.taldato.fuhuobao.activitys.marketing.OpenRedPackageActivity;
import com.taldato.fuhuobao.activitys.store.UploadGoodsActivity;
import com.taldato.fuhuobao.fragment.HomeFragment;
import com.taldato.fuhuobao.fragment.MineFragment;
import com.taldato.fuhuobao.fragment.NearbyFragment;
import com.taldato.fuhuobao.fragment.ShoppingFragment;
import com.taldato.fuhuobao.tools.NotificationsUtils;
import com.taldato.fuhuobao.tools.RedPackageYAnimation;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.calrino.common.app.AppActivity;
import com.calrino.common.helper.eventbus.MainView;
import com.calrino.common.helper.utils.Dp2Px;
import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.utils.NullUtil;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.account.BDPull;
import com.calrino.factory.data.bean.marketing.PackageOpen;
import com.calrino.factory.data.bean.setting.AppVersion;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.marketing.RedPacketHelper;
import com.calrino.factory.net.setting.SettingNetworkHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 负责应用主界面
 */
public class MainActivity extends AppActivity implements
        OnTabBarListener, TabbarHelper.OnTabChangedListener<Integer>,
        View.OnClickListener {
    @BindView(R.id.bottom_bar)
    LubinBottomTabBar bottomTabBar;
    /**
     * Its id, R.id.layout_conter, is also handed to TabbarHelper as the place where tab fragments
     * are put.
     */
    @BindView(R.id.layout_conter)
    FrameLayout mFrameLayout;
    /**
     * Publish panel inflated once in initPublishView and reused. Whether getParent() is null tells
     * whether it is currently attached to the window manager.
     */
    View mPublishView;
    /**
     * Intent extra key read in onNewIntent. When it is true, the bar returns to the first tab.
     */
    public static final String SHOW_HOME = "SHOW_HOME";
    private List<TabItem> tabItems;
    /**
     * Holds the fragment tabs. onTabSelect forwards every bar position to it, including the middle
     * publish slot.
     */
    private TabbarHelper<Integer> tabbarHelper;
    // 默认初始值，对应第一个页面
    private int oldPosition = 0;
    // 标志位。true是显示，false是没显示
    private boolean isPublishShow = false;
    /**
     * Time of the last back press that showed the exit hint. Starting at 0 means the first press
     * always shows the hint, because the current time minus 0 is far above 1200.
     */
    private long firstTime = 0;

    /**
     * Starts with no extra, so if this intent reaches onNewIntent, SHOW_HOME reads as false and
     * the current tab is kept.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * When this intent reaches onNewIntent, true switches the bar back to position 0.
     */
    public static void show(Context context, boolean isShowHome) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(SHOW_HOME, isShowHome);
        context.startActivity(intent);
    }


    /**
     * initFragment runs before initBottomBar so that tabbarHelper exists before any selection
     * reaches onTabSelect. initPublishView must run before the publish slot can be tapped, because
     * publishViewIsOrShow dereferences mPublishView. The EventBus registration here is matched by
     * the unregister in onDestroy.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        initFragment();
        initBottomBar();
        initPublishView();
        checkNotificaton();
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * The SmartRefreshLayout creators are static defaults, so setting them here affects every
     * refresh layout created afterwards in the process, not only those in this activity.
     */
    @Override
    protected void initData() {
        super.initData();
        initRefrsah();
        StatusBarUtil.StatusBarLightMode(this, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra defaults to false, so an intent without it leaves the selected tab unchanged.
        // The value is stored in the isShowHome field.
        isShowHome = intent.getBooleanExtra(SHOW_HOME, false);
        if (isShowHome) {
            bottomTabBar.setCurrentItem(0);
        }
    }

    //程序默认选择的标示
    private boolean isShowHome = false;

    /**
     * 初始化Push头部和footer样式
     */
    private void initRefrsah() {
        // The creator is called for each new refresh layout, so each one receives its own
        // ClassicsHeader instance.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });

    }

    /**
     * Items are added in display order, so the positions that onTabSelect and onTabClick receive
     * run from 0 to 4. Index 2 is the publish slot, whose label is R.string.txt_null. Any earlier
     * list is replaced by the new one.
     */
    void initBottomBar() {
        if (NullUtil.isNotNull(tabItems)) {
            tabItems = null;
        }
        tabItems = new ArrayList<>();
        tabItems.add(new TabItem(R.string.bottom_bar_home, R.drawable.ic_home_select,
                new int[]{R.color.bottom_bar_txt_select, R.color.bottom_bar_txt_default}, null));
        tabItems.add(new TabItem(R.string.bottom_bar_shoppping, R.drawable.ic_shoping_select,
                new int[]{R.color.bottom_bar_txt_select, R.color.bottom_bar_txt_default}, null));
        tabItems.add(new TabItem(R.string.txt_null, R.drawable.ic_issue_select,
                new int[]{R.color.bottom_bar_txt_select, R.color.bottom_bar_txt_default}, null));
        tabItems.add(new TabItem(R.string.bottom_bar_nearby, R.drawable.ic_nearby_select,
                new int[]{R.color.bottom_bar_txt_select, R.color.bottom_bar_txt_default}, null));
        tabItems.add(new TabItem(R.string.bottom_bar_mine, R.drawable.ic_mine_select,
                new int[]{R.color.bottom_bar_txt_select, R.color.bottom_bar_txt_default}, null));
        // Registers this activity as the listener, so bar taps arrive at onTabSelect and
        // onTabClick.
        bottomTabBar.initData(tabItems, this);
    }

    /**
     * Registers five tabs under keys 0, 1, -1, 3 and 4, all drawn into R.id.layout_conter. The
     * publish slot uses key -1 and the HomeFragment class, while the other tabs use keys equal to
     * their bar positions.
     */
    void initFragment() {
        if (NullUtil.isNotNull(tabbarHelper)) {
            tabbarHelper = null;
        }
        tabbarHelper = new TabbarHelper<>(this, getSupportFragmentManager(), R.id.layout_conter, this);
        tabbarHelper.add(0, new TabbarHelper.Tab<Integer>(HomeFragment.class, R.string.bottom_bar_home))//首页
                .add(1, new TabbarHelper.Tab<Integer>(ShoppingFragment.class, R.string.bottom_bar_shoppping))//购物
                .add(-1, new TabbarHelper.Tab<Integer>(HomeFragment.class, R.string.bottom_bar_home))//发布
                .add(3, new TabbarHelper.Tab<Integer>(NearbyFragment.class, R.string.bottom_bar_home))//附近
                .add(4, new TabbarHelper.Tab<Integer>(MineFragment.class, R.string.bottom_bar_mine));//我的

    }

    @Override
    public void onTabChanged(TabbarHelper.Tab<Integer> oldInfo, TabbarHelper.Tab<Integer> newInfo) {

    }

    /**
     * Position 4 switches the status bar to dark mode, and every other position switches it to
     * light mode. Both calls pass false.
     */
    @Override
    public void onTabClick(int position, TabItem item, View view) {
        if (position == 4) {
            StatusBarUtil.StatusBarDarkMode(this, false);
        } else {
            StatusBarUtil.StatusBarLightMode(this, false);
        }
    }

    /**
     * Traces: selecting 1 sets oldPosition to 1. Selecting 2 then snaps the bar back to 1 and
     * toggles the panel, leaving oldPosition at 1. Selecting 4 while logged out opens the login
     * screen, but the Mine tab stays selected underneath. Every path ends in initCheckRedPackage,
     * which reads oldPosition.
     */
    @Override
    public void onTabSelect(int position, TabItem item) {
        tabbarHelper.performClickMenu(position);
        //中间是发布按钮
        if (position == 2) {
            //当前选中的项还是之前点击的项
            bottomTabBar.setCurrentItem(oldPosition);
            publishViewIsOrShow();
        } else {
            // Only real pages are remembered, so the publish slot never becomes the position to
            // return to.
            oldPosition = position;
        }
        //如果当前没有登录，吊起登录页面，我的
        if (position == 4 && !Account.isIsLogin()) {
            LoginActivity.show(this);
        }
        //红包
        initCheckRedPackage();
    }

    /**
     * 初始化底部发布View
     */
    private void initPublishView() {
        // Inflated with a null parent because it is attached later directly through the window
        // manager, not into this activity's view tree.
        mPublishView = getLayoutInflater().inflate(R.layout.bottom_home_publis_layout, null);
        View view = mPublishView.findViewById(R.id.relative_layout);
        View view2 = mPublishView.findViewById(R.id.view_out);
        View layout_shop = mPublishView.findViewById(R.id.layout_shop);
        View layout_qiugou = mPublishView.findViewById(R.id.layout_qiugou);
        View layout_tousu = mPublishView.findViewById(R.id.layout_tousu);
        View image_close = mPublishView.findViewById(R.id.im_close);

        // All six views route to onClick, which switches on view id. Tapping the outer area
        // view_out or the background relative_layout closes the panel just as the close icon does.
        view2.setOnClickListener(this);
        layout_shop.setOnClickListener(this);
        layout_qiugou.setOnClickListener(this);
        layout_tousu.setOnClickListener(this);
        view.setOnClickListener(this);
        image_close.setOnClickListener(this);
    }

    /**
     * 发布界面显示或隐藏的动画效果
     */
    private void publishViewIsOrShow() {
        // The card is looked up on each call from the reused panel view.
        View cardView = mPublishView.findViewById(R.id.card_view);
        // isPublishShow picks the branch. It is flipped at the start of each call, not when the
        // animations end, so the next call always takes the opposite branch.
        if (isPublishShow) {
            // 显示出来的view，添加消失的动画
            cardView.animate().translationY(0).setDuration(350).start();
            // The hide branch plays three animations: the card slides back to translationY 0 over
            // 350 ms, its scale shrinks from 1 to 0.3 over 400 ms, and the close icon rotates to
            // 45 over 300 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(cardView, "scaleX",
                    1f, 0.3f);
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(cardView, "scaleY",
                    1f, 0.3f);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(400);
            set.setInterpolator(new AnticipateOvershootInterpolator(0.7f));

            set.playTogether(animator, animator1);
            set.start();

            // The panel is detached only in the rotation's end action, so the hide animations are
            // visible before the view leaves the window.
            mPublishView.findViewById(R.id.im_close).animate().rotation(45).setDuration(300).withEndAction(new Runnable() {
                @Override
                public void run() {
                    // WindowManager.removeView throws for a view that is not attached, hence the
                    // parent check before removing.
                    if (mPublishView != null && mPublishView.getParent() != null)
                        //WindowManager的方法以保证view的显示于最外的位置
                        mWindowManager.removeView(mPublishView);
                }
            }).start();
            isPublishShow = !isPublishShow;
        } else {
            // The panel is attached before the show animations start so that they are visible.
            // Adding a view that is already attached would throw, so the add is skipped when a
            // parent exists.
            if (mPublishView.getParent() == null)
                //WindowManager的方法以保证view的显示于最外的位置
                mWindowManager.addView(mPublishView, mLayoutParams);

            // The show branch rotates the close icon to 90 over 350 ms, the opposite of the 45
            // used when hiding.
            mPublishView.findViewById(R.id.im_close).animate().rotation(90).setDuration(350).start();

            // Dp2Px converts 10 dp to pixels, so the card rises the same physical distance on
            // every screen density. The negative value moves it up.
            cardView.animate().setInterpolator(new AnticipateOvershootInterpolator(0.7f)).translationY(-Dp2Px.dip2px(this, 10)).setDuration(400).start();

            // On show, the scale grows from 0.7 to 1 over 500 ms, so the card starts larger than
            // the 0.3 it shrinks to when hidden.
            ObjectAnimator animator = ObjectAnimator.ofFloat(cardView, "scaleX",
                    0.7f, 1f);
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(cardView, "scaleY",
                    0.7f, 1f);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(500);
            set.setInterpolator(new AnticipateOvershootInterpolator(0.7f));
            set.playTogether(animator, animator1);
            set.start();
            isPublishShow = !isPublishShow;
        }
    }

    /**
     * Panel taps toggle the panel. The three action rows each start their target screen first and
     * then toggle the panel. Because the panel is showing when its rows can be tapped, that toggle
     * takes the hide branch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relative_layout:
            case R.id.view_out:
            case R.id.im_close:
                publishViewIsOrShow();
                break;
            case R.id.layout_shop:
                // Not logged in: only a toast is shown, and the panel then closes. Logged in with
                // a user type other than 2: a toast is shown and EnterpriseIdenActivity opens.
                if (Account.isIsLogin()) {
                    if (Account.getUserType() == 2) {
                        //权限员工
                        if (Account.isIsStaff() && !Factory.checkAuthori(Account.getPermissionsStaff(), "A001")) {
                            Toast.makeText(this, "无权限，若已获得权限，请重新登录", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            //跳转发布页面
                            UploadGoodsActivity.show(MainActivity.this, UploadGoodsActivity.TP_FB, null);
                        }
                    } else {
                        Toast.makeText(this, "请认证商家", Toast.LENGTH_SHORT).show();
                        //跳转到签约页面
                        EnterpriseIdenActivity.show(this);
                    }
                } else {
                    Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show();
                }
                publishViewIsOrShow();
                break;

            case R.id.layout_qiugou:
                // SettingListActivity is opened with 10 here and with 4 for the layout_tousu row.
                SettingListActivity.show(this, 10);
                publishViewIsOrShow();
                break;
            case R.id.layout_tousu:
                SettingListActivity.show(this, 4);
                publishViewIsOrShow();
                break;
        }
    }

    /**
     * An open panel is closed instead of leaving. Otherwise, with firstTime at 5000, a press at
     * 5800 gives a gap of 800, which is not over 1200, so the activity finishes. A press at 6500
     * gives 1500, which shows the hint again and sets firstTime to 6500.
     */
    @Override
    public void onBackPressed() {
        if (isPublishShow) {
            publishViewIsOrShow();
        } else {
            long secondTime = System.currentTimeMillis();//获取当前时间
            if (secondTime - firstTime > 1200) {//如果两次按键时间间隔大于1200毫秒，则不退出
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;//更新firstTime
            } else {
                finish();
            }
        }
    }

    /**
     * EventBus delivers this on the main thread. Null events and every type other than 25 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reView(BDPull pull) {
        if (pull == null)
            return;
        if (pull.getType() == 25) {
            showPass();
        }
    }


    /**
     * Dialog sized 246 by 340 as NiceDialog interprets those values. The close icon dismisses it.
     * The add button opens EmpnoActivity but leaves the dialog showing.
     */
    private void showPass() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_qy_pass_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        Button btn_add_yg = holder.getView(R.id.btn_add_yg);
                        ImageView im_close = holder.getView(R.id.im_close);
                        im_close.setOnClickListener((view -> {
                            dialog.dismiss();
                        }));
                        btn_add_yg.setOnClickListener((view) -> {
                            EmpnoActivity.show(MainActivity.this);
                        });
                    }

                })
                .setWidth(246)
                .setHeight(340)
                .show(getSupportFragmentManager());
    }

    /**
     * Kept so onResume can skip a new query while the packet dialog is visible, and so the
     * dialog's buttons can dismiss it. It is null until the first packet is opened.
     */
    NiceDialog redPackageDialog = null;

    /**
     * Runs on every resume. The version check, once its request succeeds, starts the shareable
     * packet check. The query for the user's own packet runs only when no packet dialog is
     * visible, and it also runs on the first resume, when the field is still null.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //检查软件更新
        initCheckAppVersion();
        if (redPackageDialog == null || !redPackageDialog.isVisible()) {
            showRedPackage();
        }
    }

    /**
     * Single popup held by reference. initCheckRedPackage, showPopupWindow and onDestroy dismiss
     * it when it is showing.
     */
    PopupWindow redPopupWindow = null;

    /**
     * 检测分享领取红包
     */
    public void initCheckRedPackage() {
        // An old popup is always removed first. Then positions 3 and 4 return without a new
        // request, so a popup is only requested while oldPosition is 0 or 1; oldPosition never
        // holds 2.
        if (redPopupWindow != null && redPopupWindow.isShowing()) {
            redPopupWindow.dismiss();
        }
        if (oldPosition > 2) {
            return;
        }
        RedPacketHelper.getOneRedPacket(new DataSource.CallBack<String>() {
            @Override
            public void onDataLoaded(String data) {
                Gson gson = new Gson();
                // Gson parses untyped JSON numbers into Double, which is why id, gotCount and
                // money are cast to Double before intValue. For example, 12.0 becomes 12, and a
                // money value of 5.8 becomes 5.
                Map map = gson.fromJson(data, Map.class);
                // Processing continues only when code is present and its text equals "000000".
                if (map.get("code") == null) {
                    return;
                }
                if (!"000000".equals(map.get("code").toString())) {
                    return;
                }
                // result is read as a nested object that holds id, gotCount and money.
                Map map1 = (Map) map.get("result");
                int redPackageId = ((Double) map1.get("id")).intValue();
                int gotCount = ((Double) map1.get("gotCount")).intValue();
                int money = ((Double) map1.get("money")).intValue();
                // showPopupWindow itself returns without a popup when the id is 0.
                showPopupWindow(redPackageId, gotCount, money);
            }

            @Override
            public void onDataNotAvailable(int strRes) {

            }
        });
    }

    /**
     * 获取软件版本更新信息
     */
    private void initCheckAppVersion() {
        // Sends 1 and the stored version name. The dialog appears only when the body is non-empty,
        // parses with non-null data, has code "000000" and has needUpdate 1. After any successful
        // reply, the body is logged and initCheckRedPackage runs. A failed request runs neither.
        SettingNetworkHelper.checkAppVersion(
                1, Account.getVersionName(),
                new DataSource.CallBack<String>() {
                    @Override
                    public void onDataLoaded(String data) {
                        if (!TextUtils.isEmpty(data)) {
                            Gson g = new Gson();
                            AppVersion appVersion = g.fromJson(data, AppVersion.class);
                            if (appVersion != null && appVersion.getData() != null) {
                                if (appVersion.getCode().equals("000000")) {
                                    if (appVersion.getData().getNeedUpdate() == 1) {
                                        showUpVersion(appVersion.getData());
                                    }
                                }
                            }
                        }
                        Factory.LogE("version", data);
                        initCheckRedPackage();
                    }

                    @Override
                    public void onDataNotAvailable(int strRes) {

                    }
                });
    }

    /**
     * Kept so repeated resumes do not stack update dialogs.
     */
    NiceDialog upVersionDialog = null;

    /**
     * 有版本更新，显示一个dialog来提醒版本更新
     */
    private void showUpVersion(AppVersion.DataBean data) {
        // While the dialog is added to the fragment manager, a new call returns. After it is
        // dismissed, a later resume builds a new one.
        if (upVersionDialog != null && upVersionDialog.isAdded()) {
            return;
        }
        upVersionDialog = NiceDialog.init();
        upVersionDialog
                .setLayoutId(R.layout.app_fhb_version_dialog_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView btn_later = holder.getView(R.id.tv_version_down_later);
                        TextView btn_now = holder.getView(R.id.tv_version_down_now);
                        TextView name = holder.getView(R.id.txt_app_version_name);
                        TextView content = holder.getView(R.id.txt_app_version_content);

                        AppVersion.DataBean.VersionBean version = data.getVersion();

                        if (version == null)
                            return;

                        content.setText(version.getContent());
                        //版本名称
                        name.setText(String.valueOf("V:" + version.getVersion()));

                        btn_now.setOnClickListener((v) -> {
                            String downloadUrl = version.getDownloadUrl();
                            if (!downloadUrl.startsWith("http")) {
                                downloadUrl = "http://" + downloadUrl;
                            }
                            // AllenVersionChecker runs the download from this dialog, and
                            // setForceRedownload(true) asks it to fetch the file again rather than
                            // reuse an earlier one.
                            AllenVersionChecker.getInstance()
                                    .downloadOnly(UIData.create().setTitle("付货宝")
                                            .setContent("确定是否更新？").setDownloadUrl(downloadUrl)).setForceRedownload(true)
                                    .executeMission(mContext);
                        });
                        btn_later.setOnClickListener((v) -> {
                            // When upgrade is 1, "later" finishes this activity instead of closing
                            // the dialog. setOutCancel(false) means an outside touch does not
                            // close it either.
                            if (version.getUpgrade() == 1) {
                                finish();
                            } else {
                                dialog.dismiss();
                            }
                        });
                    }

                })
                .setShowBottom(false)
                .setWidth(335)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Unregistering first stops EventBus from delivering events to a destroyed activity. The popup
     * is dismissed so its window does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (redPopupWindow != null && redPopupWindow.isShowing()) {
            redPopupWindow.dismiss();
        }
    }

    /**
     * 检查用户是否打开通知开关
     */
    private void checkNotificaton() {
        // Called once from initWidget. Nothing is shown when notifications are already enabled.
        if (!NotificationsUtils.isNotificationEnabled(this)) {
            final AlertDialog alertDialog =
                    new AlertDialog.Builder(this).create();
            // show() comes before setContentView because AlertDialog installs its own layout when
            // it is first shown. Content set earlier would be replaced.
            alertDialog.show();
            View view = View.inflate(this, R.layout.app_dialog_layout, null);
            alertDialog.setContentView(view);
            //提示信息
            TextView tv = (TextView) view.findViewById(R.id.dialog_info);
            tv.setText("检测到您没有打开通知权限，是否去打开");
            TextView determine = (TextView) view
                    .findViewById(R.id.btn_dialog_determine);
            //点击事件
            determine.setText("确定");
            determine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.cancel();
                    // Opens the system's app details screen for this package, where notifications
                    // can be switched on. FLAG_ACTIVITY_NEW_TASK starts it as a new task.
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", MainActivity.this.getPackageName(), null));
                    startActivity(intent);


                }
            });
            Button cancel = (Button) view.findViewById(R.id.btn_dialog_cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    alertDialog.cancel();
                }
            });
        }
    }

    /*判断是不是自己的红包*/
    private void showRedPackage() {
        // Two requests run in sequence: the first returns the id of the user's packet, and the
        // second opens that packet. Logged-out users trigger neither.
        if (Account.isIsLogin()) {
            RedPacketHelper.getMyRedPacket(new DataSource.CallBack<String>() {
                @Override
                public void onDataLoaded(String data) {
                    Gson gson = new Gson();
                    Map map = gson.fromJson(data, Map.class);
                    if (map.get("code") == null) {
                        return;
                    }
                    if (!"000000".equals(map.get("code").toString())) {
                        return;
                    }
                    // Here result is a bare number, not an object; Gson yields a Double, so for
                    // example 37.0 becomes 37. An id of 0 stops the chain.
                    int redPackageId = ((Double) map.get("result")).intValue();
                    if (redPackageId == 0) {
                        return;
                    }
                    RedPacketHelper.redPacketrOpen(redPackageId, new DataSource.CallBack<String>() {
                        @Override
                        public void onDataLoaded(String data) {
                            Gson gson = new Gson();
                            PackageOpen params = gson.fromJson(data, PackageOpen.class);
                            // The open reply is parsed into PackageOpen, and the dialog appears
                            // only when its code equals "000000".
                            if (params.getCode() == null) {
                                return;
                            }
                            if (!"000000".equals(params.getCode())) {
                                return;
                            }
                            // Posted to MainView subscribers before the dialog is built.
                            EventBus.getDefault().post(new MainView(true));
                            // A new dialog is stored in the field each time, so onResume's
                            // visibility check and the buttons refer to the latest one.
                            redPackageDialog = NiceDialog.init();
                            redPackageDialog.setLayoutId(R.layout.dialog_redpackage)
                                    .setConvertListener(new ViewConvertListener() {
                                        @Override
                                        protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                            ImageView hongbao_iv = holder.getView(R.id.hongbao_iv);
                                            ImageView chai_btn = holder.getView(R.id.chai_btn);
                                            ImageView close = holder.getView(R.id.close);
                                            TextView money_tv = holder.getView(R.id.money_tv);
                                            TextView money_btn = holder.getView(R.id.money_btn);
                                            // Shows the amount returned by the open request,
                                            // followed by the yuan unit.
                                            money_tv.setText(params.getResult().getMoney() + "元");
                                            LinearLayout text_ll = holder.getView(R.id.text_ll);
                                            money_btn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Moves both the fragment helper and the bar to
                                                    // position 4 so they stay in step, then closes the
                                                    // dialog.
                                                    tabbarHelper.performClickMenu(4);
                                                    bottomTabBar.setCurrentItem(4);
                                                    redPackageDialog.dismiss();
                                                }
                                            });
                                            close.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    redPackageDialog.dismiss();
                                                }
                                            });
                                            // The amount text stays hidden until the open
                                            // animation ends. The button then turns gold,
                                            // RedPackageYAnimation plays, and at the end the
                                            // button is hidden while text_ll and the new
                                            // background appear.
                                            chai_btn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    chai_btn.setImageResource(R.mipmap.gold);
                                                    RedPackageYAnimation animation = new RedPackageYAnimation();
                                                    animation.setAnimationListener(new Animation.AnimationListener() {
                                                        @Override
                                                        public void onAnimationStart(Animation animation) {
                                                        }

                                                        @Override
                                                        public void onAnimationEnd(Animation animation) {
                                                            chai_btn.setVisibility(View.GONE);
                                                            text_ll.setVisibility(View.VISIBLE);
                                                            hongbao_iv.setImageResource(R.mipmap.bg_hongbao);
                                                        }

                                                        @Override
                                                        public void onAnimationRepeat(Animation animation) {
                                                        }
                                                    });
                                                    chai_btn.startAnimation(animation);
                                                }
                                            });
                                        }

                                    }).setOutCancel(false).show(getSupportFragmentManager());
                            //领取成功
                        }

                        @Override
                        public void onDataNotAvailable(int strRes) {

                        }
                    });
                }

                @Override
                public void onDataNotAvailable(int strRes) {

                }
            });

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reView(MainView event) {

    }

    /**
     * Shows the dialog_redpackage_btn layout as a dialog that closes on an outside touch and binds
     * no views.
     */
    private void initRedPackage() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_redpackage_btn)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                    }

                })
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }


    /**
     * An id of 0 shows nothing. If a popup is already showing, this call only dismisses it and
     * returns without showing a new one.
     */
    private void showPopupWindow(int redPackageId, int gotCount, int money) {
        if (redPackageId == 0) {
            return;
        }
        if (redPopupWindow != null && redPackageId != 0) {
            if (redPopupWindow.isShowing()) {
                redPopupWindow.dismiss();
                return;
            }
        }
        // A new view is inflated for each popup, so the click handlers capture this call's id,
        // gotCount and money.
        View view = getLayoutInflater().inflate(R.layout.dialog_redpackage_btn, null);
        ImageButton close = view.findViewById(R.id.close);
        ImageView red_paceage = view.findViewById(R.id.redpackage);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (redPopupWindow != null) {
                    redPopupWindow.dismiss();
                }
            }
        });
        red_paceage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is what onActivityResult checks for when this screen returns.
                Intent intent = new Intent(MainActivity.this, OpenRedPackageActivity.class);
                intent.putExtra("redPackageId", redPackageId);
                intent.putExtra("gotCount", gotCount);
                intent.putExtra("money", money);
                startActivityForResult(intent, 1);
                if (redPopupWindow != null) {
                    redPopupWindow.dismiss();
                }
            }
        });
        // After construction it is made non-focusable, so the popup does not take key focus and
        // back presses still reach onBackPressed.
        redPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        redPopupWindow.setOutsideTouchable(false);
        redPopupWindow.setFocusable(false);
        try {
            // The reply can arrive after the activity starts finishing, so the popup is only shown
            // while it is not. Offsets of 10 and 350 pixels are measured from the right and bottom
            // edges.
            if (!MainActivity.this.isFinishing()) {
                redPopupWindow.showAtLocation(bottomTabBar, Gravity.BOTTOM | Gravity.RIGHT, 10, 350);
            }
        } catch (Exception e) {

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 is handled. The page extra defaults to 0, and
        // only 4 moves both the helper and the bar to the Mine tab.
        if (resultCode == 2 && requestCode == 1) {
            int page = data.getIntExtra("page", 0);
            if (page == 4) {
                tabbarHelper.performClickMenu(4);
                bottomTabBar.setCurrentItem(4);
            }
        }
    }
}
