/*
 * Drives the store and goods screens under Robolectric against the inherited server field, then
 * checks both what the screens show and the rows left in server.state. Before each test,
 * startCaller builds a blank activity and fixes the account position. Each test opens its screen
 * through that screen's static show method on the caller and picks it up with opened or next. The
 * helpers collect the texts of windows, fragments and list rows, tap views and drain the main
 * looper, and find the NiceDialog or popup a tap put up. Each test therefore reads as user steps
 * followed by assertions on toasts, started intents and server rows.
 */
package com.taldato.fuhuobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calrino.factory.data.bean.shop.GoodsType;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.shop.ShopTypePresenter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.taldato.fuhuobao.activitys.BannerHomeActivity;
import com.taldato.fuhuobao.activitys.account.LoginActivity;
import com.taldato.fuhuobao.activitys.account.setting.SettingListActivity;
import com.taldato.fuhuobao.activitys.order.CreateOrderActivity;
import com.taldato.fuhuobao.activitys.order.active.ActiveCreateOrderActivity;
import com.taldato.fuhuobao.activitys.shopping.ShopSubitemActivity;
import com.taldato.fuhuobao.activitys.store.GoodsInfoActivity;
import com.taldato.fuhuobao.activitys.store.StoreHomeActivity;
import com.taldato.fuhuobao.activitys.store.UploadGoodsActivity;
import com.taldato.fuhuobao.activitys.warehouse.GoodsManagementActivity;
import com.taldato.fuhuobao.fragment.store.StoreGoodsFragment;
import com.taldato.fuhuobao.fragment.store.StoreHomeFragment;
import com.taldato.fuhuobao.fragment.store.StoreIntroductionFragment;
import com.taldato.fuhuobao.fragment.warehouse.InsaleFragment;
import com.taldato.fuhuobao.fragment.warehouse.OffshelfFragment;
import com.taldato.fuhuobao.fragment.warehouse.TobeAuditedFragment;
import com.taldato.fuhuobao.tools.mapnavigation.NavigationDialog;
import com.taldato.fuhuobao.tools.toolactivity.GoodsImageShowActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/** Areas D and E: stores and goods. */
public class GoodsJobsTest extends AppTest {

    /** The screen a caller starts from: the callers' static show(caller, ...) sends their intent through it. */
    Activity caller;

    /**
     * Runs before every test. The location set here feeds what the store screens derive from it:
     * the navigation URL's origin 39.913,116.374 is these two doubles as Java prints them, without
     * trailing zeros. Store 2's distance of 2.56 km agrees with the route from this point to
     * 39.9151,116.4039, which is about 0.23 km north and 2.55 km east.
     */
    @Before
    public void startCaller() {
        // setup() takes the plain Activity through create, start and resume, so each show call
        // starts its intent from a live, resumed context.
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        Account.setLat(39.9130);
        Account.setlongitude(116.3740);
    }

    /** Opens the activity that the caller just asked for. */
    <T extends Activity> T opened(Class<T> type) {
        return next(caller, type);
    }

    /**
     * Only views under the activity's own decor view are read. Dialogs and popups live in separate
     * windows, so their texts are absent here, and tests read them through niceDialog or the
     * popup's content view instead.
     */
    static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Matches subclasses too, through isInstance, and returns the first hit in the manager's
     * order. A fragment the pager has not created yet is not in getFragments, so asking for it
     * fails with "no" plus the class name rather than returning null.
     */
    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view of the NiceDialog shown last by the manager, or null. */
    static View niceDialog(FragmentManager manager) {
        // The loop keeps overwriting, so the last live dialog in getFragments order wins.
        // Fragments that are being removed are skipped, so a dialog closing after a tap does not
        // shadow the one that tap opened, as with the remind and pay dialogs of the store
        // activity.
        View view = null;
        for (Fragment f : manager.getFragments()) {
            if (f instanceof BaseNiceDialog && f.isAdded() && !f.isRemoving()) {
                view = f.getView();
            }
        }
        return view;
    }

    /** Each row of the list, scrolled into view and laid out (lists in dialogs and popups too). */
    static List<View> rowViews(RecyclerView list) {
        // Rows come back in adapter order. A list that has not been laid out, such as one in a
        // popup, would otherwise bind no view holders at all.
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // scrollToPosition only records the target. The measure and layout right after it
            // apply the scroll and bind the holder for position i.
            list.scrollToPosition(i);
            // An exact 1080x1920 size gives the list room even when it is never laid out by a
            // window the test drives.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // This assumes the holder is bound after the layout. An unbound row ends the test with
            // a NullPointerException rather than a missing entry.
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    /** The texts of every row of the list. */
    static List<String> rows(RecyclerView list) {
        // Texts are flattened in row order, and in view order within a row. Tests therefore
        // compare indexOf values to check the order of the rows.
        List<String> texts = new ArrayList<>();
        for (View row : rowViews(list)) {
            texts.addAll(texts(row));
        }
        return texts;
    }

    /** Taps the view and lets the main looper run what the tap posted. */
    static void click(View view) {
        // performClick returns true only when a click listener ran, so tapping a view without one
        // fails here. Idling the main looper then runs what the listener posted, such as toasts,
        // dialogs and fragment transactions, so the assertions that follow see its effect.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks that the activity asked for the given screen (without opening it). */
    static void assertStarted(Activity from, Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent from the activity's queue, unlike
        // peekNextStartedActivity. Only the component class is compared, not the extras, and a
        // missing intent fails with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    /**
     * setText fires the EditText's text watchers as typing would, but with no focus or key events.
     * Screens that enable buttons from their watchers react to it, as the submit button of the
     * publish form does. The cast fails if the id names another kind of view.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * This is the latest toast since the last ShadowToast.reset, or null if there is none. An
     * earlier toast with the same text would satisfy a wait at once, so tests that expect a
     * repeated message reset it first.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The head becomes visible only when the goods loaded as on sale; off-shelf goods keep it
     * GONE. That is why the off-shelf test opens its screen by hand instead of calling this
     * helper.
     */
    GoodsInfoActivity goods(int goodsId) {
        GoodsInfoActivity.show(caller, goodsId, false);
        GoodsInfoActivity info = opened(GoodsInfoActivity.class);
        until(() -> info.findViewById(R.id.goods_info_head).getVisibility() == View.VISIBLE);
        return info;
    }

    /**
     * Ready means the header count is filled and the pager has its adapter. The tab fragments may
     * still be loading their own lists, so tests wait again for the content they need.
     */
    StoreHomeActivity store(int storeId) {
        StoreHomeActivity.show(caller, storeId);
        StoreHomeActivity store = opened(StoreHomeActivity.class);
        until(() -> !((TextView) store.findViewById(R.id.tv_goods_num)).getText().toString().isEmpty()
                && ((ViewPager) store.findViewById(R.id.view_pager)).getAdapter() != null);
        return store;
    }

    // ---- D. stores ----

    @Test
    public void storesOfEachKindListNearestFirstWithTheirGoods() {
        // H_STORE lists only stores of its own kind. Nearest-first is checked by comparing where
        // the two store names fall in the collected texts, and the goods prices must appear with
        // them.
        BannerHomeActivity.show(caller, BannerHomeActivity.H_STORE);
        BannerHomeActivity stores = opened(BannerHomeActivity.class);
        until(() -> screen(stores).contains("好货小店"));
        List<String> texts = screen(stores);
        assertTrue(texts.contains("门店"));
        assertTrue(texts.indexOf("街角便利店") < texts.indexOf("好货小店"));
        assertTrue(texts.containsAll(List.of("15.0", "29.9", "49.9", "199.0")));
        // The online shop and its price must be missing, which shows that kinds are not mixed.
        assertFalse(texts.contains("鲜果网店"));
        assertFalse(texts.contains("88.0"));

        // Each show call on the same caller opens a new BannerHomeActivity, and the ones opened
        // before stay open.
        BannerHomeActivity.show(caller, BannerHomeActivity.H_OVI);
        BannerHomeActivity ovi = opened(BannerHomeActivity.class);
        until(() -> screen(ovi).contains("鲜果网店"));
        assertTrue(screen(ovi).containsAll(List.of("网店", "59.8", "79.0")));

        BannerHomeActivity.show(caller, BannerHomeActivity.H_FAMOUS_BRAND);
        BannerHomeActivity brand = opened(BannerHomeActivity.class);
        until(() -> screen(brand).contains("名品汇"));
        assertTrue(screen(brand).containsAll(List.of("名店", "35.0", "268.0")));
    }

    // a refresh that brings the shop back without a goods list hides the goods its row showed
    @Test
    public void refreshedShopWithoutGoodsShowsNoGoods() {
        // The first wait proves the shop's goods were shown before the refresh, so the later
        // absence of its prices is a change and not a page that never loaded.
        BannerHomeActivity.show(caller, BannerHomeActivity.H_OVI);
        BannerHomeActivity ovi = opened(BannerHomeActivity.class);
        until(() -> screen(ovi).contains("59.8"));
        // From here on, user/userType answers with shop 3 alone and no goods list. Only the
        // refresh sees this answer.
        server.route("user/userType", r -> ShopServer.ok(new Gson().fromJson(
                "{\"shopList\":[{\"userId\":3,\"enterpriseName\":\"鲜果网店\",\"lat\":39.9087,\"lng\":116.4603}]}", JsonObject.class)));
        // The drag on re_more starts the refresh that fetches this new answer.
        drag(ovi.findViewById(R.id.re_more), 200, 600);
        // Waiting for the shop name to vanish and then come back shows the list was rebuilt from
        // the new answer. Checking earlier could pass against the old rows.
        until(() -> !screen(ovi).contains("鲜果网店"));
        until(() -> screen(ovi).contains("鲜果网店"));
        assertFalse(screen(ovi).contains("59.8"));
        assertFalse(screen(ovi).contains("79.0"));
    }

    @Test
    public void storeHomeShowsHeaderActivityAndGoods() {
        // The activated follow star checked below depends on who is logged in, so the store opens
        // after user 1 logs in.
        loginAs(1);
        StoreHomeActivity store = store(2);
        until(() -> screen(store).contains("纯棉四件套"));
        List<String> texts = screen(store);
        assertTrue(texts.containsAll(List.of("好货小店", "北京市东城区王府井大街1号", "2.56 km")));
        // 商品 2（在售）、粉丝 2、关注 1
        assertEquals("2", ((TextView) store.findViewById(R.id.tv_goods_num)).getText().toString());
        assertEquals("2", ((TextView) store.findViewById(R.id.tv_fans_num)).getText().toString());
        assertEquals("1", ((TextView) store.findViewById(R.id.tv_fall_num)).getText().toString());
        assertTrue(store.findViewById(R.id.im_store_is_star).isActivated());
        // 全部商品：最新的在前
        View goodsTab = fragment(store.getSupportFragmentManager(), StoreGoodsFragment.class).getView();
        until(() -> texts(goodsTab).contains("东北大米 5kg"));
        List<String> all = texts(goodsTab);
        assertTrue(all.indexOf("纯棉四件套") < all.indexOf("东北大米 5kg"));
        // This goods item appears under the off-shelf tab of user 2's goods management. It must
        // not show anywhere on this store's screen.
        assertFalse(texts.contains("手工月饼礼盒"));

        // 店铺首页：进行中的活动，然后按销量的商品
        StoreHomeFragment home = fragment(store.getSupportFragmentManager(), StoreHomeFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.recycler_view);
        // Two rows mean the running activity has arrived alongside the goods. The existing comment
        // gives their order: activity first, then goods by sales.
        until(() -> list.getAdapter().getItemCount() == 2);
        List<String> homeRows = rows(list);
        assertTrue(homeRows.containsAll(List.of("最高送10.0", "已有5人参与", "最少送2.0")));
        assertTrue(homeRows.indexOf("东北大米 5kg") < homeRows.indexOf("纯棉四件套"));
    }

    @Test
    public void storeIntroductionShowsNameAddressAndBadges() {
        StoreHomeActivity store = store(3);
        ((ViewPager) store.findViewById(R.id.view_pager)).setCurrentItem(2);
        until(() -> fragment(store.getSupportFragmentManager(), StoreIntroductionFragment.class).getView() != null);
        View intro = fragment(store.getSupportFragmentManager(), StoreIntroductionFragment.class).getView();
        assertTrue(texts(intro).containsAll(List.of("鲜果网店", "北京市朝阳区建国路88号")));
        assertEquals(View.VISIBLE, intro.findViewById(R.id.layout_store_qy).getVisibility());
        // 网店：没有实体店徽章；不是金牌
        assertEquals(View.GONE, intro.findViewById(R.id.layout_store_st).getVisibility());
        assertEquals(View.GONE, intro.findViewById(R.id.layout_store_jp).getVisibility());
    }

    @Test
    public void followingAStoreTogglesAndCountsFans() {
        loginAs(1);
        StoreHomeActivity store = store(3);
        TextView fans = store.findViewById(R.id.tv_fans_num);
        assertEquals("0", fans.getText().toString());

        // The same view both follows and unfollows. Each tap updates the fan count on screen and
        // adds or removes the follows row for user 1 and store 3.
        click(store.findViewById(R.id.txt_store_view_gz));
        until(() -> "关注 成功".equals(toast()));
        assertEquals("1", fans.getText().toString());
        assertTrue(store.findViewById(R.id.im_store_is_star).isActivated());
        assertNotNull(server.state.row("follows", f -> f.get("userId").getAsInt() == 1 && f.get("friendId").getAsInt() == 3));

        click(store.findViewById(R.id.txt_store_view_gz));
        until(() -> "取消关注 成功".equals(toast()));
        assertEquals("0", fans.getText().toString());
        assertNull(server.state.row("follows", f -> f.get("userId").getAsInt() == 1 && f.get("friendId").getAsInt() == 3));
    }

    @Test
    public void followNeedsLoginAndAnExpiredSessionIsToldToLogIn() {
        // No one is logged in here. The tap is refused on the device with a toast and a start of
        // LoginActivity, checked right after the click with no wait.
        StoreHomeActivity store = store(3);
        click(store.findViewById(R.id.txt_store_view_gz));
        assertEquals("请登录后操作", toast());
        assertStarted(store, LoginActivity.class);

        loginAs(1);
        // Clearing the server's sessions leaves the app believing it is logged in while the server
        // no longer accepts the session. The refusal therefore comes back from the server, and the
        // test waits for it.
        server.state.sessions.clear();
        shadowOf(Looper.getMainLooper()).idle();
        click(store.findViewById(R.id.txt_store_view_gz));
        until(() -> "请登录".equals(toast()));
        assertTrue(server.state.rows("follows", f -> f.get("friendId").getAsInt() == 3).isEmpty());
    }

    @Test
    public void joiningTheStoreActivityOpensTheOrderWithTheChosenCount() {
        loginAs(1);
        StoreHomeActivity store = store(2);
        StoreHomeFragment home = fragment(store.getSupportFragmentManager(), StoreHomeFragment.class);
        RecyclerView list = home.getView().findViewById(R.id.recycler_view);
        until(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        // The first row is the store's activity, and its button opens a remind dialog in the
        // fragment's child manager. The confirm button of that dialog replaces it with the pay
        // dialog, which niceDialog finds because the closing one is skipped.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_active_cz));
        View remind = niceDialog(home.getChildFragmentManager());
        assertTrue(texts(remind).get(0).contains("每充100最高送10.0"));
        click(remind.findViewById(R.id.btn_qrcy));

        View pay = niceDialog(home.getChildFragmentManager());
        // A count of 0 is refused on the device with the toast. Then 3 is accepted and starts the
        // order screen.
        type(pay, R.id.et_goods_by, "0");
        click(pay.findViewById(R.id.btn_renew));
        assertEquals("数量请大于0", toast());
        type(pay, R.id.et_goods_by, "3");
        click(pay.findViewById(R.id.btn_renew));

        // peekNextStartedActivity leaves the intent queued, so next can still open it afterwards.
        // The extras carry the activity id 401 and store 2's userId.
        Intent order = shadowOf(store).peekNextStartedActivity();
        assertEquals(401, order.getIntExtra("ACTIVE_ID", 0));
        assertEquals(2, order.getIntExtra("userId", 0));
        ActiveCreateOrderActivity create = next(store, ActiveCreateOrderActivity.class);
        // 300 agrees with the chosen count of 3 times the 100 of the offer text.
        assertTrue(screen(create).contains("300"));
    }

    @Test
    public void navigatingToAStoreWithoutMapAppsOffersTheBrowserRoute() {
        StoreHomeActivity store = store(2);
        // Robolectric's package manager has no map apps installed, so the store reports that and
        // still opens the NavigationDialog under the tag "shoreHomeDh".
        click(store.findViewById(R.id.tv_store_dh));
        assertEquals("请安装地图导航APP", toast());
        NavigationDialog dialog =
                (NavigationDialog) store.getSupportFragmentManager().findFragmentByTag("shoreHomeDh");
        View view = dialog.getView();
        assertTrue(texts(view).containsAll(List.of("高德地图(未安装)", "腾讯地图(未安装)", "浏览器导航\n(power Baidu map)")));

        // The first map option only reports that its app is missing. The test then taps navigate
        // again and looks up a fresh dialog by the same tag before choosing the browser route.
        click(view.findViewById(R.id.dh_layout_gd));
        assertEquals("未发现高德地图 o(╯□╰)o", toast());

        click(store.findViewById(R.id.tv_store_dh));
        dialog = (NavigationDialog) store.getSupportFragmentManager().findFragmentByTag("shoreHomeDh");
        click(dialog.getView().findViewById(R.id.dh_layout_bd));
        // The route intent is read from the application's started-activity queue, not the store
        // activity's.
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String url = route.getData().toString();
        // The origin comes from the position set in startCaller and the destination from store 2's
        // coordinates, and driving mode is requested.
        assertTrue(url, url.startsWith("http://api.map.baidu.com/direction?origin=latlng:39.913,116.374"));
        assertTrue(url, url.contains("destination=latlng:39.9151,116.4039|name:"));
        assertTrue(url, url.contains("mode=driving"));
    }

    // ---- E. goods ----

    @Test
    public void goodsOfOneCategoryListNewestFirst() {
        // The category bean is built from the server's own goodsTypes row 1, the food type, so the
        // screen receives the same fields the server serves.
        GoodsType.TypeListBean food = new Gson().fromJson(server.state.byId("goodsTypes", 1), GoodsType.TypeListBean.class);
        ShopSubitemActivity.show(caller, food);
        ShopSubitemActivity category = opened(ShopSubitemActivity.class);
        RecyclerView list = category.findViewById(R.id.recycler_view);
        // More than one row means the goods have arrived, not just a header or placeholder row.
        until(() -> list.getAdapter().getItemCount() > 1);
        List<String> texts = rows(list);
        assertTrue(screen(category).contains("食品"));
        assertTrue(texts.toString(), texts.containsAll(List.of("现烤全麦面包", "云南蓝莓 4盒", "赣南脐橙 10斤", "东北大米 5kg")));
        assertTrue(texts.indexOf("现烤全麦面包") < texts.indexOf("东北大米 5kg"));
        // Off-shelf goods and goods of another type must both be left out.
        assertFalse(texts.contains("手工月饼礼盒"));
        assertFalse(texts.contains("纯棉四件套"));
    }

    @Test
    public void goodsDetailShowsImagesPriceStoreAndComments() {
        // Waiting for the last comment text makes sure the comment list, which arrives after the
        // head, is in place.
        GoodsInfoActivity info = goods(1);
        until(() -> screen(info).contains("谢谢支持"));
        List<String> texts = screen(info);
        assertTrue(texts.containsAll(List.of("东北大米 5kg", "49.9", "当季新米，颗粒饱满", "包邮", "好货小店",
                "评论（3）", "包装很结实", "米很香，回购了", "谢谢支持", "李娜", "立即购买")));
        // The two comments must appear in this order. The goods_banner container holds the image
        // ViewPager as its first child, with one page per image.
        assertTrue(texts.indexOf("包装很结实") < texts.indexOf("米很香，回购了"));
        ViewPager banner = (ViewPager) ((ViewGroup) info.findViewById(R.id.goods_banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
    }

    @Test
    public void goodsOffTheShelfAreNotShown() {
        // Goods 3 is off the shelf. The screen says so in a toast and leaves the head hidden,
        // which is why goods() cannot be used here.
        GoodsInfoActivity.show(caller, 3, false);
        GoodsInfoActivity info = opened(GoodsInfoActivity.class);
        until(() -> "商品已下架".equals(toast()));
        assertEquals(View.GONE, info.findViewById(R.id.goods_info_head).getVisibility());
    }

    @Test
    public void tappingTheBannerZoomsEveryImage() {
        GoodsInfoActivity info = goods(4);
        ViewPager banner = (ViewPager) ((ViewGroup) info.findViewById(R.id.goods_banner)).getChildAt(0);
        // Tapping the first page opens the zoom viewer with every image. Its counter is 1-based,
        // so the second page shows "2/2".
        click(banner.getChildAt(0));
        GoodsImageShowActivity zoom = next(info, GoodsImageShowActivity.class);
        assertTrue(screen(zoom).contains("1/2"));
        ViewPager pages = zoom.findViewById(R.id.vp_image_show);
        assertEquals(2, pages.getAdapter().getCount());
        pages.setCurrentItem(1);
        assertTrue(screen(zoom).contains("2/2"));
    }

    @Test
    public void collectingGoodsToggles() {
        // Like following, a single view toggles here. The collect icon's activated state and the
        // collections row for user 5 and goods 2 change together, each with its own toast.
        loginAs(5);
        GoodsInfoActivity info = goods(2);
        assertFalse(info.findViewById(R.id.im_goods_collect).isActivated());
        click(info.findViewById(R.id.layout_goods_follow));
        until(() -> "收藏成功".equals(toast()));
        assertTrue(info.findViewById(R.id.im_goods_collect).isActivated());
        assertNotNull(server.state.row("collections", c -> c.get("userId").getAsInt() == 5 && c.get("goodsId").getAsInt() == 2));

        click(info.findViewById(R.id.layout_goods_follow));
        until(() -> "取消收藏".equals(toast()));
        assertFalse(info.findViewById(R.id.im_goods_collect).isActivated());
        assertNull(server.state.row("collections", c -> c.get("userId").getAsInt() == 5 && c.get("goodsId").getAsInt() == 2));
    }

    @Test
    public void collectingNeedsLogin() {
        GoodsInfoActivity info = goods(2);
        // Without login, the tap is refused on the device and starts LoginActivity, so no wait is
        // needed.
        click(info.findViewById(R.id.layout_goods_follow));
        assertEquals("请登录后操作", toast());
        assertStarted(info, LoginActivity.class);
    }

    @Test
    public void commentingAndReplyingShowInTheThread() {
        loginAs(5);
        GoodsInfoActivity info = goods(4);
        // Each tap opens a comment NiceDialog in the activity's manager. Sending it adds the text
        // to the thread and raises the count in the heading.
        click(info.findViewById(R.id.layout_comment_goods));
        View dialog = niceDialog(info.getSupportFragmentManager());
        type(dialog, R.id.edit_comment, "橙子很甜");
        click(dialog.findViewById(R.id.btn_comment));
        until(() -> screen(info).contains("橙子很甜"));
        assertTrue(screen(info).contains("评论（1）"));

        // The account switches to user 3 while the same screen stays open. The reply is then
        // posted as user 3, the online shop whose name shows with the reply.
        loginAs(3);
        RecyclerView comments = info.findViewById(R.id.recycler_view);
        click(comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_hf_1));
        dialog = niceDialog(info.getSupportFragmentManager());
        type(dialog, R.id.edit_comment, "感谢惠顾");
        click(dialog.findViewById(R.id.btn_comment));
        until(() -> screen(info).contains("感谢惠顾"));
        assertTrue(screen(info).containsAll(List.of("评论（2）", "李娜", "鲜果网店")));
        JsonObject reply = server.state.row("goodsComments", c -> "感谢惠顾".equals(c.get("comment").getAsString()));
        JsonObject main = server.state.row("goodsComments", c -> "橙子很甜".equals(c.get("comment").getAsString()));
        // The reply is stored as its own goodsComments row whose cId holds the main comment's id.
        assertEquals(main.get("id"), reply.get("cId"));
        assertEquals(3, reply.get("userId").getAsInt());
    }

    @Test
    public void emptyCommentsAreRefusedByTheScreenAndBlankOnesByTheServer() {
        loginAs(5);
        GoodsInfoActivity info = goods(4);
        click(info.findViewById(R.id.layout_comment_goods));
        View dialog = niceDialog(info.getSupportFragmentManager());
        // Sending with the box empty is refused on the device, with no server call.
        click(dialog.findViewById(R.id.btn_comment));
        assertEquals("请输入内容", toast());

        // Whitespace gets past the screen's check, and the server refuses it with the same
        // message. The toast is reset first so the wait sees the new one rather than the old.
        ShadowToast.reset();
        type(dialog, R.id.edit_comment, "   ");
        click(dialog.findViewById(R.id.btn_comment));
        until(() -> "请输入内容".equals(toast()));
        assertTrue(server.state.rows("goodsComments", c -> c.get("goodsId").getAsInt() == 4).isEmpty());
    }

    @Test
    public void sharingGoodsCopiesItsLinkAndNeedsTheChatApp() {
        GoodsInfoActivity info = goods(1);
        click(info.findViewById(R.id.fenxiang));
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // The share board is a list AlertDialog with four entries.
        assertEquals(4, board.getListView().getAdapter().getCount());
        // Entry 3 copies the goods link to the clipboard. Entry 0 needs the chat app, which is not
        // installed here.
        shadowOf(board).clickOnItem(3);
        assertEquals("链接已复制", toast());
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://m.shop.example/goods?goodsId=1", clipboard.getText().toString());

        click(info.findViewById(R.id.fenxiang));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("请下载安装微信", toast());
    }

    /** Opens the buy dialog, steps the count to three and presses buy. */
    static void buyThree(GoodsInfoActivity info) {
        // Three taps on plus with a stock of 3 trace as 1 to 2, 2 to 3, then refused with the
        // stock toast. The count the activity shows stays at 3, which also shows the count starts
        // at 1.
        click(info.findViewById(R.id.tv_goods_buy));
        View dialog = niceDialog(info.getSupportFragmentManager());
        assertEquals("3", ((TextView) dialog.findViewById(R.id.tv_goods_buy_remain_amount)).getText().toString());
        click(dialog.findViewById(R.id.im_goods_jia));
        click(dialog.findViewById(R.id.im_goods_jia));
        click(dialog.findViewById(R.id.im_goods_jia));
        assertEquals("库存就这么多啦 :)", toast());
        assertEquals("3", ((TextView) info.findViewById(R.id.tv_goods_default_num)).getText().toString());
        click(dialog.findViewById(R.id.btn_order_buy));
    }

    @Test
    public void buyingAQuantityOpensTheOrderConfirmation() {
        loginAs(1);
        GoodsInfoActivity info = goods(402);
        buyThree(info);
        // The order screen starts only after an asynchronous step, so the test waits for the
        // queued intent before opening it with next.
        until(() -> shadowOf(info).peekNextStartedActivity() != null);
        CreateOrderActivity order = next(info, CreateOrderActivity.class);
        // The order screen receives the order as a JSON string extra, which carries the goods id
        // and the chosen count.
        JsonObject json = JsonParser.parseString(order.getIntent().getStringExtra("json")).getAsJsonObject();
        assertEquals(402, json.get("goodsId").getAsInt());
        assertEquals(3, json.get("orderCount").getAsInt());
        assertTrue(screen(order).containsAll(List.of("街角便利店", "纯棉袜子 5双")));
    }

    @Test
    public void buyingNeedsAPayPasswordAndIsNotForTheOwnStore() {
        loginAs(1);
        // Removing payPassword from user 1's server row makes the buy end in a toast and a start
        // of the settings list.
        server.state.byId("users", 1).remove("payPassword");
        GoodsInfoActivity info = goods(402);
        buyThree(info);
        until(() -> "请先设置支付密码".equals(toast()));
        assertStarted(info, SettingListActivity.class);

        // The account switches to user 401, the owner of goods 402. This buy is refused on the
        // device, checked right after the click with no wait, before any order is created.
        JsonObject owner = loginAs(401);
        Account.logUser(owner.toString(), owner.get("phone").getAsString(), 401, 2);
        click(info.findViewById(R.id.tv_goods_buy));
        click(niceDialog(info.getSupportFragmentManager()).findViewById(R.id.btn_order_buy));
        assertEquals("不能购买自己的商品", toast());
    }

    @Test
    public void likingGoodsTogglesItsLikes() {
        loginAs(5);
        GoodsType.TypeListBean food = new Gson().fromJson(server.state.byId("goodsTypes", 1), GoodsType.TypeListBean.class);
        ShopSubitemActivity.show(caller, food);
        ShopSubitemActivity category = opened(ShopSubitemActivity.class);
        // The presenter is built directly on the category screen as its view and asked twice for
        // the same goods. The first call raises likes from 9 to 10 and the second lowers it back
        // to 9, with no goodsLikes row left.
        ShopTypePresenter presenter = new ShopTypePresenter(category);
        presenter.setLike(4);
        until(() -> server.state.byId("goods", 4).get("likes").getAsInt() == 10);
        presenter.setLike(4);
        until(() -> server.state.byId("goods", 4).get("likes").getAsInt() == 9);
        assertTrue(server.state.rows("goodsLikes", l -> l.get("goodsId").getAsInt() == 4).isEmpty());
    }

    /** A noisy JPEG of the given size in the app's cache, as the system picker hands back. */
    static Uri photo(String name, int width, int height) throws IOException {
        // The file goes in the app's cache directory and comes back as a file: Uri, which is the
        // form a picker result carries here.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        int[] pixels = new int[width * height];
        // Seeding with the width makes the pixels repeatable for a given size.
        java.util.Random random = new java.util.Random(width);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Chooses the freight option and the goods type (from the type popup). */
    static void chooseFreightAndType(UploadGoodsActivity upload, int freightId, String typeName) {
        ((RadioButton) upload.findViewById(freightId)).setChecked(true);
        click(upload.findViewById(R.id.tv_goods_tp));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup list is never laid out by a window, so rowViews lays it out to bind its rows.
        // If no row has the name, nothing is clicked and the assertion below fails.
        for (View row : rowViews(popup.findViewById(R.id.recycler_view_goods_tp))) {
            if (texts(row).contains(typeName)) {
                click(row.findViewById(R.id.tv_goods_type_pop));
                break;
            }
        }
        assertEquals(typeName, ((TextView) upload.findViewById(R.id.tv_goods_tp)).getText().toString());
    }

    @Test
    public void publishingGoodsUploadsItsPhotosAndAwaitsReview() throws IOException {
        // User 3 is a merchant, and TP_FB with null JSON opens an empty publish form.
        loginAs(3);
        UploadGoodsActivity.show(caller, UploadGoodsActivity.TP_FB, null);
        UploadGoodsActivity upload = opened(UploadGoodsActivity.class);
        RecyclerView images = upload.findViewById(R.id.recycler_view);
        // The image list starts with the add slot alone. Two photos returned in ClipData make
        // three items: the add slot plus the two images.
        click(images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.im_show_add));
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri("photos", photo("pear1.jpg", 2400, 1800));
        clip.addItem(new ClipData.Item(photo("pear2.jpg", 800, 600)));
        picked.setClipData(clip);
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, picked);
        until(() -> images.getAdapter().getItemCount() == 3);

        type(upload.getWindow().getDecorView(), R.id.edit_goods_name, "库尔勒香梨 5斤");
        type(upload.getWindow().getDecorView(), R.id.edit_goods_price, "39");
        type(upload.getWindow().getDecorView(), R.id.edit_goods_count, "120");
        type(upload.getWindow().getDecorView(), R.id.edit_goods_content, "皮薄多汁");
        chooseFreightAndType(upload, R.id.rb_update_by, "食品");
        click(upload.findViewById(R.id.btn_submit));
        until(() -> "发布提交成功".equals(toast()));
        // A successful submit closes the form.
        assertTrue(upload.isFinishing());

        JsonObject published = server.state.row("goods", g -> "库尔勒香梨 5斤".equals(g.get("title").getAsString()));
        assertEquals(3, published.get("shopUserId").getAsInt());
        assertEquals(39.0, published.get("price").getAsDouble(), 0);
        assertEquals(120, published.get("remainAmount").getAsInt());
        // Type 1 is food, and the free-postage option stores freePostage 1. Status 2 marks goods
        // awaiting review, which is the state the goods management screen lists under its review
        // tab.
        assertEquals(1, published.get("typeId").getAsInt());
        assertEquals(1, published.get("freePostage").getAsInt());
        assertEquals(2, published.get("status").getAsInt());
        assertEquals(2, published.getAsJsonArray("imgList").size());
        // Luban leaves photos under 1 MB as they are and scales larger ones to a long side of at most 1280
        List<String> sides = new ArrayList<>();
        for (JsonElement key : published.getAsJsonArray("imgList")) {
            // Stored objects are keyed with a "fuhuobao/" prefix before the image key.
            // inJustDecodeBounds reads only the dimensions.
            byte[] stored = server.state.objects.get("fuhuobao/" + key.getAsString());
            assertNotNull(key.getAsString(), stored);
            assertTrue(key.getAsString().startsWith("image/goods/"));
            BitmapFactory.Options size = new BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(stored, 0, stored.length, size);
            sides.add(size.outWidth + "x" + size.outHeight);
        }
        // The 2400x1800 photo arrives halved to 1200x900, within the 1280 limit, while 800x600
        // keeps its size.
        assertTrue(sides.toString(), sides.containsAll(List.of("1200x900", "800x600")));

        GoodsManagementActivity.show(caller);
        GoodsManagementActivity manage = opened(GoodsManagementActivity.class);
        View inReview = fragment(manage.getSupportFragmentManager(), TobeAuditedFragment.class).getView();
        until(() -> texts(inReview).contains("库尔勒香梨 5斤"));
        assertTrue(texts(inReview).contains("120"));
    }

    @Test
    public void publishingChecksTypeAndFreightAndTheServerChecksTheMerchant() throws IOException {
        loginAs(1);
        UploadGoodsActivity.show(caller, UploadGoodsActivity.TP_FB, null);
        UploadGoodsActivity upload = opened(UploadGoodsActivity.class);
        Button submit = upload.findViewById(R.id.btn_submit);
        // Submit stays disabled until an image, name, price, count and content are all present.
        // The text watchers enable it once the last field is set.
        assertFalse(submit.isEnabled());
        RecyclerView images = upload.findViewById(R.id.recycler_view);
        click(images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.im_show_add));
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo("cup.jpg", 640, 480)));
        until(() -> images.getAdapter().getItemCount() == 2);
        type(upload.getWindow().getDecorView(), R.id.edit_goods_name, "马克杯");
        type(upload.getWindow().getDecorView(), R.id.edit_goods_price, "25");
        type(upload.getWindow().getDecorView(), R.id.edit_goods_count, "10");
        type(upload.getWindow().getDecorView(), R.id.edit_goods_content, "陶瓷");
        assertTrue(submit.isEnabled());

        click(submit);
        // The type is checked first on the device. Freight is checked next after clearCheck
        // empties the group, and both refusals come back at once with no wait.
        assertEquals("请选择商品类型", toast());
        chooseFreightAndType(upload, R.id.rb_update_b_by, "家居");
        ((android.widget.RadioGroup) upload.findViewById(R.id.rg_goods_up)).clearCheck();
        click(submit);
        assertEquals("请选择运费支付方式", toast());

        ((RadioButton) upload.findViewById(R.id.rb_update_b_by)).setChecked(true);
        click(submit);
        // User 1 is no merchant, so the server refuses the request. The form stays open with
        // submit enabled again, and no goods row is written.
        until(() -> "商家才能发布商品".equals(toast()));
        assertTrue(submit.isEnabled());
        assertFalse(upload.isFinishing());
        assertNull(server.state.row("goods", g -> "马克杯".equals(g.get("title").getAsString())));
    }

    @Test
    public void myGoodsListByStateAndEditingSendsOneBackToReview() {
        loginAs(2);
        GoodsManagementActivity.show(caller);
        GoodsManagementActivity manage = opened(GoodsManagementActivity.class);
        // The three tab titles are present. Each tab fragment loads its own state's goods for user
        // 2.
        assertTrue(screen(manage).containsAll(List.of("出售中", "已下架", "审核中")));
        InsaleFragment onSale = fragment(manage.getSupportFragmentManager(), InsaleFragment.class);
        until(() -> texts(onSale.getView()).contains("东北大米 5kg"));
        assertTrue(texts(onSale.getView()).containsAll(List.of("纯棉四件套", "100", "12")));
        assertFalse(texts(onSale.getView()).contains("手工月饼礼盒"));
        View offShelf = fragment(manage.getSupportFragmentManager(), OffshelfFragment.class).getView();
        until(() -> texts(offShelf).contains("手工月饼礼盒"));
        View inReview = fragment(manage.getSupportFragmentManager(), TobeAuditedFragment.class).getView();
        until(() -> texts(inReview).contains("农家土蜂蜜"));

        RecyclerView list = onSale.getView().findViewById(R.id.recycler_view);
        View rice = null;
        // Only laid-out children are searched, and the last match wins. If the rice row were off
        // screen, rice would stay null and the click would fail.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("东北大米 5kg")) {
                rice = list.getChildAt(i);
            }
        }
        // The row's button opens the edit form filled from that goods item, with the edit title
        // and the take-off action.
        click(rice.findViewById(R.id.btn_submit));
        UploadGoodsActivity edit = next(manage, UploadGoodsActivity.class);
        View form = edit.getWindow().getDecorView();
        assertEquals("东北大米 5kg", ((TextView) form.findViewById(R.id.edit_goods_name)).getText().toString());
        assertEquals("49.9", ((TextView) form.findViewById(R.id.edit_goods_price)).getText().toString());
        assertTrue(screen(edit).containsAll(List.of("修改发布", "下架商品")));
        type(form, R.id.edit_goods_name, "东北大米 10kg");
        type(form, R.id.edit_goods_count, "80");
        // Type and freight are chosen again before resubmitting.
        chooseFreightAndType(edit, R.id.rb_update_by, "食品");
        click(edit.findViewById(R.id.btn_submit));
        until(() -> "修改提交成功".equals(toast()));
        JsonObject rice1 = server.state.byId("goods", 1);
        assertEquals("东北大米 10kg", rice1.get("title").getAsString());
        assertEquals(80, rice1.get("remainAmount").getAsInt());
        assertEquals(49.9, rice1.get("price").getAsDouble(), 0);
        assertEquals(2, rice1.getAsJsonArray("imgList").size());
        // The edit changes the title and count but keeps the price and both images. It also
        // returns status to 2, so the goods go back to review.
        assertEquals(2, rice1.get("status").getAsInt());
    }

    /** Presses 下架商品 on the edit screen and confirms. */
    static void confirmTakingOff(UploadGoodsActivity edit) {
        // The top bar's right action opens the "delGoods" confirm dialog. Its first text is the
        // question, and its positive button confirms.
        click(edit.findViewById(R.id.txt_top_bar_right));
        androidx.fragment.app.DialogFragment confirm =
                (androidx.fragment.app.DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("delGoods");
        assertEquals("确定要下架该商品吗", texts(confirm.getDialog().getWindow().getDecorView()).get(0));
        click(((androidx.appcompat.app.AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void takingGoodsOffTheShelfTwiceDeletesThem() {
        loginAs(2);
        // The row fetched before the loop is read again after the first round to see its status.
        JsonObject sheets = server.state.byId("goods", 2);
        // Each round opens the edit form fresh from inline JSON and resets toasts, because both
        // rounds end with the same message. The first round takes the goods off the shelf (status
        // 0), and the second removes the row.
        for (int round = 0; round < 2; round++) {
            String json = "{\"goodsId\":2,\"title\":\"纯棉四件套\",\"price\":199.0,\"remainAmount\":20,\"imgs\":[{\"imgurl\":\"image/goods/2a.jpg\"}]}";
            UploadGoodsActivity.show(caller, UploadGoodsActivity.TP_XG, json);
            UploadGoodsActivity edit = opened(UploadGoodsActivity.class);
            ShadowToast.reset();
            confirmTakingOff(edit);
            until(() -> "商品删除成功".equals(toast()));
            assertTrue(edit.isFinishing());
            if (round == 0) {
                assertEquals(0, sheets.get("status").getAsInt());
            }
        }
        assertNull(server.state.byId("goods", 2));

        // User 3 does not own goods 1. The server refuses with its own toast, and the goods keep
        // status 1.
        loginAs(3);
        UploadGoodsActivity.show(caller, UploadGoodsActivity.TP_XG, "{\"goodsId\":1,\"title\":\"东北大米 5kg\",\"price\":49.9}");
        UploadGoodsActivity other = opened(UploadGoodsActivity.class);
        confirmTakingOff(other);
        until(() -> "无权操作该商品".equals(toast()));
        assertEquals(1, server.state.byId("goods", 1).get("status").getAsInt());
    }
}
