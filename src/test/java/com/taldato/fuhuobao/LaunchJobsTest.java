/*
 * Drives the whole app under Robolectric against the in-process server that AppTest starts: the
 * first start with its privacy notice and permission request, the bottom-bar tabs and what each
 * tab lists, the publish overlay, version offers, red packets, push notifications and an expired
 * session. Most tests seed or read rows through server.state, log in with loginAs, open
 * MainActivity, and wait with until or settle before asserting, because answers arrive on OkHttp's
 * threads and are handled on the main looper. Static helpers find what the user sees: the visible
 * tab fragment, views added straight to the window manager, the latest showing dialog, row texts
 * of a laid-out list and the next started activity. Location comes from system properties that
 * locatedAt sets and forgetLocation clears after each test.
 */
package com.taldato.fuhuobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.calrino.factory.data.bean.shop.GoodsType;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.NetWork;
import com.google.gson.JsonObject;
import com.taldato.fuhuobao.activitys.BannerHomeActivity;
import com.taldato.fuhuobao.activitys.LaunchActivity;
import com.taldato.fuhuobao.activitys.MainActivity;
import com.taldato.fuhuobao.activitys.account.AllreadyActivity;
import com.taldato.fuhuobao.activitys.account.EnterpriseIdenActivity;
import com.taldato.fuhuobao.activitys.account.LoginActivity;
import com.taldato.fuhuobao.activitys.account.setting.SettingListActivity;
import com.taldato.fuhuobao.activitys.behaviors.NewsActivity;
import com.taldato.fuhuobao.activitys.employee.EmpnoActivity;
import com.taldato.fuhuobao.activitys.marketing.OpenRedPackageActivity;
import com.taldato.fuhuobao.activitys.order.OrderActivity;
import com.taldato.fuhuobao.activitys.order.OrderSingleActivity;
import com.taldato.fuhuobao.activitys.shopgroup.GroupManagerActivity;
import com.taldato.fuhuobao.activitys.shopping.ShopSubitemActivity;
import com.taldato.fuhuobao.activitys.store.UploadGoodsActivity;
import com.taldato.fuhuobao.app.AppFuhuobao;
import com.taldato.fuhuobao.fragment.HomeFragment;
import com.taldato.fuhuobao.fragment.MineFragment;
import com.taldato.fuhuobao.fragment.NearbyFragment;
import com.taldato.fuhuobao.fragment.ShoppingFragment;
import com.taldato.fuhuobao.fragment.homeitem.FragmentHomeAdapter;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The first start and the main tabs. */
public class LaunchJobsTest extends AppTest {

    /**
     * Looks the notice up by its fragment tag on each call and returns null while the fragment is
     * not added or its dialog not yet built, so until can poll it without a NullPointerException.
     */
    static View privacyDialog(FragmentActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_new_install");
        return dialog == null || dialog.getDialog() == null ? null : dialog.getDialog().getWindow().getDecorView();
    }

    /** Agrees to the privacy notice and grants the permissions the launcher asks for; returns MainActivity. */
    static MainActivity firstStart() {
        // The usual path, where every requested permission is granted.
        return firstStart(true);
    }

    /** Agrees to the privacy notice and grants or denies the permissions; returns MainActivity. */
    static MainActivity firstStart(boolean grant) {
        // setup runs create, start and resume, so the launcher's own start logic has run and may
        // have queued the notice before the poll begins.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        until(() -> privacyDialog(launch) != null);
        privacyDialog(launch).findViewById(R.id.tv_agree).performClick();
        // Robolectric records a permission request instead of showing the system prompt, so the
        // test waits for that record to appear after agreeing.
        until(() -> shadowOf(launch).getLastRequestedPermission() != null);
        String[] perms = shadowOf(launch).getLastRequestedPermission().requestedPermissions;
        // A new int array is all zeros, and zero is PERMISSION_GRANTED, so the grant branch leaves
        // the array as it is; the deny branch overwrites every entry.
        int[] granted = new int[perms.length];
        if (grant) {
            // Granting on the application as well keeps later permission checks in line with the
            // results passed to the callback.
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(perms);
        } else {
            Arrays.fill(granted, PackageManager.PERMISSION_DENIED);
        }
        // Calls the callback by hand with the recorded request code, as the system would once the
        // user has answered.
        launch.onRequestPermissionsResult(shadowOf(launch).getLastRequestedPermission().requestCode, perms, granted);
        // The launcher must finish itself; next then fails unless the intent it started last names
        // MainActivity.
        assertTrue(launch.isFinishing());
        return next(launch, MainActivity.class);
    }

    @Test
    public void firstStartAsksPrivacyThenPermissionsThenOpensMain() {
        MainActivity main = firstStart();
        // texts collects only visible TextViews, so the four tab labels must be shown, not just
        // present in the layout.
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("首页", "购物", "附近", "我的")));
    }

    @Test
    public void deniedPermissionsStillOpenMain() {
        // Denial must not block the start: MainActivity still opens with all four labels.
        MainActivity main = firstStart(false);
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("首页", "购物", "附近", "我的")));
    }

    @Test
    public void decliningPrivacyClosesAndAsksAgainNextStart() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        until(() -> privacyDialog(launch) != null);
        // Declining must close the launcher at once, without a permission request.
        privacyDialog(launch).findViewById(R.id.tv_no_agree).performClick();
        assertTrue(launch.isFinishing());

        // A second launcher must show the notice again, so declining may not be stored as
        // agreement.
        LaunchActivity again = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        until(() -> privacyDialog(again) != null);
        assertNotNull(privacyDialog(again).findViewById(R.id.tv_agree));
    }

    /** MainActivity as the launcher opens it. */
    static MainActivity main() {
        return open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Taps the tab at the position of the bottom bar (0 home, 1 shopping, 2 publish, 3 nearby, 4 mine). */
    static void tab(MainActivity main, int position) {
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(position).performClick();
        // Idling runs the work the click posts, so the tab switch is done before shownTab reads
        // the fragments.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tab fragment the user sees. */
    static Fragment shownTab(MainActivity main) {
        // Several tab fragments can stay added to the content container at once; the one the user
        // sees is added and not hidden, and fragments with another container id are skipped.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.layout_conter && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        // Null when no tab fragment is showing in the container.
        return null;
    }

    /** Taps a view whose click ButterKnife debounces until the main looper runs again. */
    static void click(View root, int id) {
        // ButterKnife's debounce disables every click until a runnable it posts runs, so idling
        // here lets the next click through.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the location stand-in's setting and lets the app locate itself again. */
    static void locatedAt(String lat, String lon) {
        // Latitude and longitude vary per test; the city is fixed.
        System.setProperty("fuhuobao.location.lat", lat);
        System.setProperty("fuhuobao.location.lon", lon);
        System.setProperty("fuhuobao.location.city", "北京市");
        ((AppFuhuobao) RuntimeEnvironment.getApplication()).reLoacl();
        // Runs what relocating posted to the main looper before the caller opens any screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * System properties outlive a test, so clearing them keeps one test's position from reaching
     * the next.
     */
    @After
    public void forgetLocation() {
        System.clearProperty("fuhuobao.location.lat");
        System.clearProperty("fuhuobao.location.lon");
        System.clearProperty("fuhuobao.location.city");
    }

    @Test
    public void tabsSwitchAndMineAsksToLogInWhenLoggedOut() {
        MainActivity main = main();
        assertTrue(shownTab(main) instanceof HomeFragment);
        tab(main, 1);
        assertTrue(shownTab(main) instanceof ShoppingFragment);
        tab(main, 3);
        assertTrue(shownTab(main) instanceof NearbyFragment);
        tab(main, 4);
        assertTrue(shownTab(main) instanceof MineFragment);
        // While logged out, the Mine tab still becomes the shown fragment, but it also starts the
        // login screen.
        assertEquals(LoginActivity.class.getName(), started(main));
        tab(main, 0);
        assertTrue(shownTab(main) instanceof HomeFragment);
    }

    /** The texts of each row the list shows. */
    static List<List<String>> rows(RecyclerView list) {
        // A RecyclerView only creates children for rows that fit, so it is measured and laid out
        // at 1080 by 6000 pixels, enough for every row of these short lists; a longer list would
        // be cut to what fits.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        List<List<String>> rows = new ArrayList<>();
        // One row is the visible texts of a child in view-tree order, for example a goods name
        // followed by its price.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    @Test
    public void homeShowsBannerAndTheThreeGoodsTabs() {
        // User 5 is logged in before the activity opens, so the home requests carry that session.
        loginAs(5);
        MainActivity main = main();
        View home = shownTab(main).getView();
        // The banner view keeps its pager as its first child; the adapter appears only once the
        // banner answer has been handled.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.home_banner)).getChildAt(0);
        until(() -> banner.getAdapter() != null);
        // 店铺、商品、外链三张；下架商品的那张不显示
        assertEquals(3, banner.getAdapter().getCount());
        // Moves to the goods slide; tapping it must start the goods screen with GOODS_ID 4.
        banner.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        banner.getChildAt(1).performClick();
        assertEquals(4, shadowOf(main).getNextStartedActivity().getIntExtra("GOODS_ID", 0));

        ViewPager pages = home.findViewById(R.id.view_pager);
        FragmentHomeAdapter tabs = (FragmentHomeAdapter) pages.getAdapter();
        // The first page's list uses the id recycle, the other two pages use recycler_view.
        RecyclerView newest = tabs.getItem(0).getView().findViewById(R.id.recycle);
        until(() -> newest.getAdapter().getItemCount() > 0);
        List<List<String>> goods = rows(newest);
        // Eight goods rows; the first and seventh rows pin the order of the newest list.
        assertEquals(8, goods.size());
        assertEquals(Arrays.asList("现烤全麦面包", "15.0"), goods.get(0));
        assertEquals(Arrays.asList("东北大米 5kg", "49.9"), goods.get(6));

        // The page is switched and the looper idled before its view is read, so the second page's
        // list has been created.
        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView deposit = tabs.getItem(1).getView().findViewById(R.id.recycler_view);
        until(() -> deposit.getAdapter().getItemCount() > 0);
        // Exact rows in order, each as name then price.
        assertEquals(Arrays.asList(Arrays.asList("丝绸围巾礼盒", "268.0"), Arrays.asList("纯棉四件套", "199.0"),
                Arrays.asList("东北大米 5kg", "49.9"), Arrays.asList("老字号雪花膏", "35.0")), rows(deposit));

        pages.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView friends = tabs.getItem(2).getView().findViewById(R.id.recycler_view);
        until(() -> friends.getAdapter().getItemCount() > 0);
        // Two rows only, again in a fixed order.
        assertEquals(Arrays.asList(Arrays.asList("纯棉四件套", "199.0"), Arrays.asList("东北大米 5kg", "49.9")), rows(friends));
    }

    @Test
    public void homeKeepsItsBannerAndGoodsAfterVisitsToAnotherTab() {
        MainActivity main = main();
        // Waits for the start's requests first, so each tab round trip begins from a loaded home.
        settle();
        for (int round = 0; round < 2; round++) {
            tab(main, 1);
            settle();
            tab(main, 0);
            settle();
        }
        View home = shownTab(main).getView();
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.home_banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        ViewPager pages = home.findViewById(R.id.view_pager);
        View newest = ((FragmentHomeAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView();
        // The current page's view must still hang on the pager, not be a view left behind from
        // before the tab visits.
        assertTrue(newest.getParent() == pages);
        // The same eight rows as on a fresh start, so nothing was dropped or doubled.
        assertEquals(8, rows(newest.findViewById(R.id.recycle)).size());
    }

    @Test
    public void friendsGoodsAskToLogInWhenLoggedOut() {
        MainActivity main = main();
        ViewPager pages = shownTab(main).getView().findViewById(R.id.view_pager);
        pages.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        View friends = ((FragmentHomeAdapter) pages.getAdapter()).getItem(2).getView();
        View empty = friends.findViewById(R.id.empty_view);
        // Logged out, the page shows only the empty view with its two texts.
        assertEquals(Arrays.asList("请先登录", "登录"), texts(empty));
        ((ViewGroup) ((ViewGroup) empty).getChildAt(0)).getChildAt(2).performClick();
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void homeShortcutListsStreetStoresNearestFirst() {
        // Sets the position before MainActivity opens, so the store list is sorted from it.
        locatedAt("39.9163", "116.4109");
        MainActivity main = main();
        click(shownTab(main).getView(), R.id.im_home_mend);
        BannerHomeActivity banner = next(main, BannerHomeActivity.class);
        // The banner screen is reused for several shortcuts; the title says which one opened it.
        assertEquals("门店", text(banner, R.id.txt_top_bar_title));
        RecyclerView list = banner.findViewById(R.id.recycler_view);
        until(() -> list.getAdapter().getItemCount() > 0);
        // 由近到远：附近的两家在前
        List<List<String>> stores = rows(list);
        // containsAll rather than equals, so other texts in a row do not matter; the whole list is
        // the failure message.
        assertTrue(stores.toString(), stores.get(0).containsAll(Arrays.asList("好货小店", "199.0", "49.9")));
        assertTrue(stores.toString(), stores.get(1).containsAll(Arrays.asList("街角便利店", "15.0", "29.9")));
    }

    @Test
    public void openAShopAsksABuyerToCertifyAndSendsAMerchantToItsShop() {
        loginAs(5);
        MainActivity main = main();
        click(shownTab(main).getView(), R.id.im_home_wykd);
        assertEquals("请认证商家", ShadowToast.getTextOfLatestToast());
        // The certification button of the dialog leads to enterprise certification.
        dialog().findViewById(R.id.btn_jx_cw_sj).performClick();
        assertEquals(EnterpriseIdenActivity.class.getName(), started(main));

        // Switches to merchant 2 inside the same activity; the next tap must follow the new
        // account.
        loginAs(2);
        click(shownTab(main).getView(), R.id.im_home_wykd);
        assertEquals("你已是商家", ShadowToast.getTextOfLatestToast());
        assertEquals(AllreadyActivity.class.getName(), started(main));
    }

    /** The view added to the activity's window manager (publish overlay, popups) that holds the id. */
    static View windowView(Activity activity, int id) {
        // Popups and the publish overlay are added to the window manager outside the activity's
        // content, so they are searched there; the first added view holding the id is returned.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
            if (view.findViewById(id) != null) {
                return view;
            }
        }
        return null;
    }

    /** The content of the dialog shown last (NiceDialog, AlertDialog ...). */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none, so until keeps waiting for one that is showing.
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
    }

    static String started(Activity from) {
        // Robolectric removes the intent it returns here, so each call consumes one start and a
        // second call gives the next one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void publishMenuOffersGoodsRequestAndComplaint() {
        loginAs(2);
        MainActivity main = main();
        // Tab 2 does not switch fragments; it adds the publish overlay to the window manager.
        tab(main, 2);
        windowView(main, R.id.layout_shop).findViewById(R.id.layout_shop).performClick();
        assertEquals(UploadGoodsActivity.class.getName(), started(main));
        // One second of main-looper time lets the overlay close after the tap; it must then be
        // gone from the window manager.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(windowView(main, R.id.layout_shop));

        // The overlay closed, so it is opened again before each choice.
        tab(main, 2);
        windowView(main, R.id.layout_qiugou).findViewById(R.id.layout_qiugou).performClick();
        SettingListActivity request = next(main, SettingListActivity.class);
        assertEquals("求购", text(request, R.id.txt_top_bar_title));

        tab(main, 2);
        windowView(main, R.id.layout_tousu).findViewById(R.id.layout_tousu).performClick();
        SettingListActivity complaint = next(main, SettingListActivity.class);
        assertEquals("意见反馈", text(complaint, R.id.txt_top_bar_title));
    }

    @Test
    public void publishingGoodsNeedsALoggedInMerchant() {
        MainActivity main = main();
        tab(main, 2);
        windowView(main, R.id.layout_shop).findViewById(R.id.layout_shop).performClick();
        // Logged out, the tap gives a toast and starts nothing.
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(null, started(main));

        // User 1 is logged in but not a certified merchant, so it is sent to certification instead
        // of the upload screen.
        loginAs(1);
        tab(main, 2);
        windowView(main, R.id.layout_shop).findViewById(R.id.layout_shop).performClick();
        assertEquals("请认证商家", ShadowToast.getTextOfLatestToast());
        assertEquals(EnterpriseIdenActivity.class.getName(), started(main));
    }

    /** Publishes a new release on the server, as the version table holds it. */
    JsonObject release(String version, int upgrade) {
        // type 1 marks the app's own releases, and the apk path is also the key under which the
        // server keeps the file's bytes.
        JsonObject row = new JsonObject();
        row.addProperty("type", 1);
        row.addProperty("version", version);
        row.addProperty("content", "附近店铺可一键导航");
        row.addProperty("apk", "fuhuobao/app/fuhuobao-" + version + ".apk");
        // upgrade 0 offers an optional update; 1 forces it, as aForcedUpdateCannotBeDeferred
        // shows.
        row.addProperty("upgrade", upgrade);
        return server.state.insert("appVersions", row);
    }

    @Test
    public void newVersionIsOfferedAndItsApkDownloaded() {
        release("1.1", 0);
        MainActivity main = main();
        // The offer is checked when MainActivity starts, so the test waits for the dialog with the
        // download button.
        until(() -> dialog() != null && dialog().findViewById(R.id.tv_version_down_now) != null);
        assertTrue(texts(dialog()).containsAll(Arrays.asList("V:1.1", "附近店铺可一键导航")));
        dialog().findViewById(R.id.tv_version_down_now).performClick();
        // The file lands in the versionchecklib folder under the files directory, named after the
        // apk path's last segment: version 1.1 gives fuhuobao-1.1.apk.
        File apk = new File(main.getFilesDir(), "versionchecklib/fuhuobao-1.1.apk");
        // Equal length with the server's stored bytes means the whole file arrived.
        until(() -> apk.length() == server.state.objects.get("fuhuobao/app/fuhuobao-1.1.apk").length);
    }

    @Test
    public void aForcedUpdateCannotBeDeferred() {
        release("2.0", 1);
        MainActivity main = main();
        until(() -> dialog() != null && dialog().findViewById(R.id.tv_version_down_later) != null);
        // With a forced update, the later button does not defer: it finishes MainActivity.
        dialog().findViewById(R.id.tv_version_down_later).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void remindsToEnableNotifications() {
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Turning notifications off before opening makes MainActivity show its reminder at start.
        shadowOf(notifications).setNotificationsEnabled(false);
        MainActivity main = main();
        assertTrue(texts(dialog()).contains("检测到您没有打开通知权限，是否去打开"));
        dialog().findViewById(R.id.btn_dialog_determine).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings screen opens on this app's details page through a package URI.
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
    }

    @Test
    public void myRedPacketOpensAndGoesToMyBalance() {
        loginAs(1);
        MainActivity main = main();
        until(() -> dialog() != null && dialog().findViewById(R.id.chai_btn) != null);
        // User 1's packet is recorded on the server before the dialog opens, so there is one claim
        // row and the gold beans already stand at 508.
        assertEquals(1, server.state.rows("redPacketGets", g -> g.get("userId").getAsInt() == 1).size());
        assertEquals(508, server.state.byId("users", 1).get("goldbean").getAsInt());
        TextView money = dialog().findViewById(R.id.money_tv);
        assertEquals("8.0元", money.getText().toString());
        dialog().findViewById(R.id.chai_btn).performClick();
        // One second of main-looper time runs the delayed work after opening, before the opened
        // text block is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.text_ll).getVisibility());
        // The balance button goes to the Mine tab instead of starting a screen.
        dialog().findViewById(R.id.money_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTab(main) instanceof MineFragment);
        View mine = shownTab(main).getView();
        until(() -> "张三".equals(((TextView) mine.findViewById(R.id.tv_mine_name)).getText().toString()));
        // Tapping the toggle makes the balance show as a number, which must equal the server's
        // 508.
        click(mine, R.id.im_gr_mine_fhq);
        assertEquals("508", text(mine, R.id.tv_gr_fuq));
    }

    /** Waits until no request of the app is open and every answer has been handled. */
    static void settle() {
        // Both Retrofit clients of the app are watched through their OkHttp dispatchers.
        Dispatcher strings = ((OkHttpClient) NetWork.getRetrofitStringFhb().callFactory()).dispatcher();
        Dispatcher beans = ((OkHttpClient) NetWork.getRetrofit().callFactory()).dispatcher();
        // Ends only when neither client has a running call and the main looper has nothing queued;
        // until idles the looper between checks, so answers waiting there are handled first.
        until(() -> strings.runningCallsCount() + beans.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Taps the floating red packet and opens the claim screen from the intent it sends. The check
     * runs again on a tab change, so the packet is looked for once the start's checks are done.
     */
    static OpenRedPackageActivity tapFloatingRedPacket(MainActivity main) {
        settle();
        // A tab change runs the red packet check again once the start's checks are done.
        tab(main, 1);
        settle();
        windowView(main, R.id.redpackage).findViewById(R.id.redpackage).performClick();
        // The packet starts the claim screen for a result; its recorded intent is opened, so the
        // claim screen gets the same extras.
        Intent claim = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(OpenRedPackageActivity.class.getName(), claim.getComponent().getClassName());
        return open(OpenRedPackageActivity.class, claim);
    }

    @Test
    public void floatingRedPacketClaimsTheSharedPacket() {
        loginAs(5);
        MainActivity main = main();
        OpenRedPackageActivity claim = tapFloatingRedPacket(main);
        TextView money = claim.findViewById(R.id.money_tv);
        until(() -> "5.0元".equals(money.getText().toString()));
        // User 5 goes from 200 to 205 gold beans with the 5-yuan packet 102, and exactly one claim
        // row for packet 102 exists.
        assertEquals(205, server.state.byId("users", 5).get("goldbean").getAsInt());
        assertEquals(1, server.state.rows("redPacketGets", g -> g.get("redPacketId").getAsInt() == 102).size());

        claim.findViewById(R.id.money_btn).performClick();
        // The balance button finishes the claim screen with a result.
        assertTrue(claim.isFinishing());
        // Hands that result back to MainActivity, as the system would once the claim screen
        // closed.
        shadowOf(main).receiveResult(new Intent(main, OpenRedPackageActivity.class), shadowOf(claim).getResultCode(), shadowOf(claim).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The result makes MainActivity switch to the Mine tab.
        assertTrue(shownTab(main) instanceof MineFragment);
    }

    @Test
    public void claimedRedPacketAsksToShareAndFloatsOnlyOnTheFirstTabs() {
        // User 5 already holds a claim for packet 102 before logging in.
        JsonObject got = new JsonObject();
        got.addProperty("redPacketId", 102);
        got.addProperty("userId", 5);
        got.addProperty("money", 5);
        server.state.insert("redPacketGets", got);
        loginAs(5);
        MainActivity main = main();
        settle();
        tab(main, 1);
        settle();
        // The floating packet shows on the shopping tab.
        assertNotNull(windowView(main, R.id.redpackage));
        tab(main, 4);
        // The Mine tab removes it from the window manager.
        assertNull(windowView(main, R.id.redpackage));

        OpenRedPackageActivity claim = tapFloatingRedPacket(main);
        // An earlier claim makes the claim screen ask to share instead of paying out again.
        assertTrue(texts(claim.getWindow().getDecorView()).contains("您已经获取了一个5元红包，去分享可以再获得一个哦！"));
        settle();
        // Still one claim row for user 5 once every request is done, so nothing was paid twice.
        assertEquals(1, server.state.rows("redPacketGets", g -> g.get("userId").getAsInt() == 5).size());
    }

    @Test
    public void pushMessageShowsANotificationThatOpensNews() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to this app, so the push receiver declared in the
        // manifest gets it.
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_MESSAGE).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, "{\"type\":3,\"content\":\"您的订单已发货\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The notification is looked up under id 1; its title and text come from the message's
        // content.
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("付货宝", shadowOf(notification).getContentTitle().toString());
        assertEquals("您的订单已发货", shadowOf(notification).getContentText().toString());
        // Sending the pending intent makes Robolectric record the start on the application rather
        // than on an activity.
        notification.contentIntent.send();
        Intent news = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("消息", text(open(NewsActivity.class, news), R.id.txt_top_bar_title));
    }

    @Test
    public void enterpriseApprovalPushShowsTheAddEmployeesNotice() {
        loginAs(2);
        MainActivity main = main();
        Application app = RuntimeEnvironment.getApplication();
        // A type 25 message with merchant 2 logged in shows the dialog offering to add employees.
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_MESSAGE).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, "{\"type\":25,\"content\":\"企业认证已通过\"}"));
        until(() -> dialog() != null && dialog().findViewById(R.id.btn_add_yg) != null);
        dialog().findViewById(R.id.btn_add_yg).performClick();
        assertEquals(EmpnoActivity.class.getName(), started(main));
    }

    @Test
    public void shoppingTabShowsCategoriesAndChoiceGoods() {
        MainActivity main = main();
        tab(main, 1);
        View shopping = shownTab(main).getView();
        ViewPager categories = shopping.findViewById(R.id.view_pager);
        until(() -> categories.getAdapter() != null);
        // An extra idle after the adapter appears lets the pager build its first page.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView icons = categories.getChildAt(0).findViewById(R.id.recycler_view);
        List<List<String>> types = rows(icons);
        // Six category icons on the first page, each row a single label.
        assertEquals(6, types.size());
        assertEquals(Arrays.asList("食品"), types.get(0));
        assertEquals(Arrays.asList("礼品"), types.get(5));

        RecyclerView goods = shopping.findViewById(R.id.re_more).findViewById(R.id.recycler_view);
        until(() -> goods.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList(Arrays.asList("赣南脐橙 10斤", "59.8"), Arrays.asList("东北大米 5kg", "49.9"),
                Arrays.asList("老字号雪花膏", "35.0")), rows(goods));
        // Tapping the second goods card starts the goods screen with GOODS_ID 1.
        goods.getChildAt(1).findViewById(R.id.cardview).performClick();
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("GOODS_ID", 0));

        icons.getChildAt(2).findViewById(R.id.im_icon).performClick();
        Intent subitem = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopSubitemActivity.class.getName(), subitem.getComponent().getClassName());
        // The type travels as a Parcelable inside a bundle extra, with both under the same key.
        GoodsType.TypeListBean type = subitem.getBundleExtra(ShopSubitemActivity.INTENT_TRANSMIT).getParcelable(ShopSubitemActivity.INTENT_TRANSMIT);
        assertEquals("数码", type.getType());
    }

    @Test
    public void nearbyListsStoresWithGoodsAroundMeAndNavigates() {
        locatedAt("39.9163", "116.4109");
        MainActivity main = main();
        tab(main, 3);
        RecyclerView list = shownTab(main).getView().findViewById(R.id.recycler_view);
        until(() -> list.getAdapter().getItemCount() > 0);
        List<List<String>> stores = rows(list);
        // 上海的店不在附近；实体店显示距离和导航，网店不显示
        assertEquals(Arrays.asList(
                Arrays.asList("好货小店", "199.0", "49.9", "距您约612.41 m", "导航"),
                Arrays.asList("街角便利店", "15.0", "29.9", "距您约3.17 km", "导航"),
                Arrays.asList("鲜果网店", "79.0", "59.8")), stores);

        list.getChildAt(0).findViewById(R.id.layout_dh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping navigation shows a dialog listing the map apps.
        View navigation = dialog();
        assertTrue(texts(navigation).contains("腾讯地图(未安装)"));
        navigation.findViewById(R.id.dh_layout_bd).performClick();
        Intent route = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // The route URI uses the position set by locatedAt, 39.9163,116.4109, as origin and the
        // first store's coordinates as destination.
        assertTrue(route.getDataString(), route.getDataString().contains("origin=latlng:39.9163,116.4109&destination=latlng:39.9151,116.4039"));
    }

    /** The Mine tab of a logged-in user, once the profile has arrived. */
    static View mineTab(MainActivity main, int nameId, String name) {
        // Merchants and buyers show their names in different views, so the caller passes the view
        // id to wait on.
        tab(main, 4);
        View mine = shownTab(main).getView();
        until(() -> name.equals(((TextView) mine.findViewById(nameId)).getText().toString()));
        return mine;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void merchantHubShowsBalancesCountersAndTools() {
        loginAs(2);
        MainActivity main = main();
        View mine = mineTab(main, R.id.tv_mine_name_qy, "好货小店");
        // The phone number is shown with its middle four digits masked.
        assertEquals("138****0002", text(mine, R.id.tv_phone_number_yq));
        assertEquals("2", text(mine, R.id.tv_mine_fans_yq));
        assertEquals("1", text(mine, R.id.tv_mine_focus_yq));
        // The balance shows as stars until the toggle is tapped.
        assertEquals("***", text(mine, R.id.tv_gr_fuq_sj));
        click(mine, R.id.im_gr_mine_fhq_sj);
        assertEquals("8000", text(mine, R.id.tv_gr_fuq_sj));
        assertEquals("3000", text(mine, R.id.tv_num_goods_gyed));
        assertEquals("5000.0", text(mine, R.id.tv_num_goods_zgfxq));
        // The order row is hidden for a merchant; orders are reached through the order management
        // entry below.
        assertEquals(View.GONE, mine.findViewById(R.id.layout_order).getVisibility());
        click(mine, R.id.layout_mine_ddgl);
        assertEquals(OrderActivity.class.getName(), started(main));
    }

    @Test
    public void buyerOpensOrdersAndChangesTheAvatar() throws Exception {
        loginAs(5);
        MainActivity main = main();
        View mine = mineTab(main, R.id.tv_mine_name, "李娜");
        click(mine, R.id.mine_order_need_pay);
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderSingleActivity.class.getName(), orders.getComponent().getClassName());

        // Granting storage and camera first lets the avatar choice start the picker without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(mine, R.id.im_mine_head);
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The second option of the list dialog must start a content picker, as checked below.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // An 800 by 600 PNG in the cache directory stands as the picked photo.
        File photo = new File(main.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picker's result carries the photo's file URI back to MainActivity, which must then
        // start the crop screen.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();

        Intent cropRequest = shadowOf(main).getNextStartedActivityForResult().intent;
        // The crop screen is only created, and whatever result it has set is handed back to
        // MainActivity.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest).create().get();
        shadowOf(main).receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String face = server.state.byId("users", 5).get("face").getAsString();
        // The server stores the new avatar under image/portrait/, and the uploaded bytes are kept
        // under that path with the fuhuobao/ prefix.
        assertTrue(face, face.startsWith("image/portrait/"));
        assertNotNull(server.state.objects.get("fuhuobao/" + face));
    }

    @Test
    public void lowCreditMerchantIsRemindedToJoinACreditGroup() {
        // Merchant 3's Mine tab shows a dialog whose button leads to credit group management.
        loginAs(3);
        MainActivity main = main();
        mineTab(main, R.id.tv_mine_name_qy, "鲜果网店");
        until(() -> dialog() != null && dialog().findViewById(R.id.btn_zengxin) != null);
        dialog().findViewById(R.id.btn_zengxin).performClick();
        assertEquals(GroupManagerActivity.class.getName(), started(main));
    }

    @Test
    public void expiredSessionOnTheMineTabLogsOut() {
        loginAs(2);
        // Clearing the server's sessions makes the saved login unknown to the server, so the Mine
        // tab's request fails and the app must log out.
        server.state.sessions.clear();
        MainActivity main = main();
        tab(main, 4);
        until(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Account.isIsLogin());
    }
}
