/*
 * Drives the discount-activity, voucher, cash-out and transfer screens through real taps under
 * Robolectric, against the ShopServer that AppTest starts per test, and checks both the texts
 * shown and the rows left in server.state. Screens opened through start or started are kept in
 * opened so closeScreens can tear them down. Helpers such as discounts, join, joined, cashOuts,
 * cashOutForm, coupons and transfer repeat a user's taps in order and wait with until or settle,
 * because answers arrive on OkHttp threads. Some tests change seeded rows mid-test so the server,
 * not the app, refuses.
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
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.calrino.factory.net.NetWork;
import com.google.gson.JsonObject;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.taldato.fuhuobao.activitys.BannerHomeActivity;
import com.taldato.fuhuobao.activitys.MainActivity;
import com.taldato.fuhuobao.activitys.account.LoginActivity;
import com.taldato.fuhuobao.activitys.account.setting.SettingListActivity;
import com.taldato.fuhuobao.activitys.discountfhq.EntryDiscountActivity;
import com.taldato.fuhuobao.activitys.discountfhq.StoreDiscountActivity;
import com.taldato.fuhuobao.activitys.discountfhq.StoreDiscountListActivity;
import com.taldato.fuhuobao.activitys.discountfhq.StoreDiscountstatusActivity;
import com.taldato.fuhuobao.activitys.discountfhq.active.ActiveDetailsActivity;
import com.taldato.fuhuobao.activitys.order.active.ActiveCreateFinishActivity;
import com.taldato.fuhuobao.activitys.order.active.ActiveCreateOrderActivity;
import com.taldato.fuhuobao.activitys.order.active.JoinActiveActivity;
import com.taldato.fuhuobao.activitys.pay.PayActivity;
import com.taldato.fuhuobao.activitys.shoppingcart.CouponPayActivity;
import com.taldato.fuhuobao.activitys.shoppingcart.CouponPayMsgActivity;
import com.taldato.fuhuobao.activitys.store.StoreHomeActivity;
import com.taldato.fuhuobao.fragment.dicount.DicountListFragment;
import com.taldato.fuhuobao.fragment.homeitem.HomeDiscountFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Areas N and O: discount activities, vouchers, cash-out and pay. */
public class DiscountJobsTest extends AppTest {

    /** Activities opened here, destroyed after the test (ActiveCreateOrderActivity stays on the EventBus until then). */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Matches the server's startTime and endTime strings so a published activity's times can be
     * parsed and compared.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /**
     * JUnit runs this before AppTest's stopServer, so screens are torn down while the server still
     * answers.
     */
    @After
    public void closeScreens() {
        // Clears the Alipay answer that aPaidJoinOpensTheActivityDetails forces, so it cannot
        // carry into later tests.
        PayTask.setResultForTest(null);
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Unlike AppTest.open, keeps the controller so closeScreens can destroy the screen after the
     * test.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** Starts the screen that the given one asked for last. */
    private <T extends Activity> T started(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each intent is used
        // once; checking its class first makes a wrong destination fail here, not later.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** The voucher application screen, opened from the Mine tab, once its goods have loaded. */
    private CouponPayActivity coupons(MainActivity main) {
        click(main.findViewById(R.id.layout_mine_qffhq));
        CouponPayActivity coupons = started(main, CouponPayActivity.class);
        RecyclerView list = coupons.findViewById(R.id.recycler_view);
        // Goods load asynchronously; an empty answer would leave this waiting until AppTest's 15
        // second timeout.
        until(() -> list.getAdapter().getItemCount() > 0);
        return coupons;
    }

    static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Text of the latest toast, or null when none has been shown yet.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void click(View view) {
        // performClick returns false when no click listener is set, so tapping a dead view fails
        // the test; idling the looper then runs what the click posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the NiceDialog shown last by the manager, or null. */
    static View niceDialog(FragmentManager manager) {
        // Keeps the last visible NiceDialog found, so when a second dialog follows the first, the
        // newer one is returned; dismissed ones are skipped through isAdded and isRemoving.
        View view = null;
        for (Fragment f : manager.getFragments()) {
            if (f instanceof BaseNiceDialog && f.isAdded() && !f.isRemoving()) {
                view = f.getView();
            }
        }
        return view;
    }

    /**
     * The first fragment of that type; the test fails if there is none.
     */
    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Each row of the list, scrolled into view and laid out. */
    static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        // RecyclerView binds only the rows it lays out, so each position is scrolled to and the
        // list measured and laid out at 1080 by 1920 before asking for its holder; otherwise
        // findViewHolderForAdapterPosition could return null.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    private MainActivity main() {
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** 折扣专区 from the home tab: the activity list once it has loaded. */
    private BannerHomeActivity discounts() {
        MainActivity main = main();
        // The home tab's guide entry opens the discount zone as BannerHomeActivity.
        click(main.findViewById(R.id.linear_guide));
        BannerHomeActivity banner = started(main, BannerHomeActivity.class);
        RecyclerView list = banner.findViewById(R.id.recycler_view);
        until(() -> list.getAdapter().getItemCount() > 0);
        return banner;
    }

    /** Where the activity list shows its join dialogs. */
    private static FragmentManager dialogs(BannerHomeActivity banner) {
        // Join dialogs belong to HomeDiscountFragment's child fragment manager, not the
        // activity's, so niceDialog must search there.
        return fragment(banner.getSupportFragmentManager(), HomeDiscountFragment.class).getChildFragmentManager();
    }

    private List<JsonObject> joins(int userId) {
        // Rows come back in table order; callers treat the last one as the newest join.
        return server.state.rows("discountJoins", j -> j.get("userId").getAsInt() == userId);
    }

    @Test
    public void browsingListsRunningActivitiesFirstAndOpensTheStore() {
        BannerHomeActivity banner = discounts();
        RecyclerView list = banner.findViewById(R.id.recycler_view);
        List<View> rows = rows(list);
        // 进行中的按结束时间在前，已结束的在最后
        assertEquals(5, rows.size());
        // The first row's 10 and 3 reappear on the details screen as 3/10 participants in
        // anActivityShowsItsDetails.
        List<String> first = texts(rows.get(0));
        assertTrue(first.toString(), first.containsAll(List.of("名品汇", "5.0券", "20.0券", "10", "3")));
        assertTrue(texts(rows.get(1)).containsAll(List.of("福满楼超市", "2.0券", "8.0券", "30", "12")));
        assertTrue(texts(rows.get(2)).containsAll(List.of("福满楼超市", "1.0券", "6.0券", "50")));
        assertTrue(texts(rows.get(3)).contains("好货小店"));
        List<String> last = texts(rows.get(4));
        assertTrue(last.toString(), last.containsAll(List.of("福满楼超市", "已结束")));
        // An ended activity keeps its row, but its join button is disabled.
        assertFalse(rows.get(4).findViewById(R.id.btn_active_list_cz).isEnabled());

        click(rows.get(0).findViewById(R.id.layout_root));
        Intent store = shadowOf(banner).getNextStartedActivity();
        assertEquals(StoreHomeActivity.class.getName(), store.getComponent().getClassName());
        // Tapping the row opens the activity's store, here store 4, passed as
        // StoreHomeActivity.StoreId.
        assertEquals(4, store.getIntExtra(StoreHomeActivity.StoreId, 0));
    }

    /** Joins the first listed activity (名品汇, 1202) with the given number of shares: the order screen. */
    private ActiveCreateOrderActivity join(String shares) {
        BannerHomeActivity banner = discounts();
        RecyclerView list = banner.findViewById(R.id.recycler_view);
        // The first row is 名品汇 only because of the ordering that
        // browsingListsRunningActivitiesFirstAndOpensTheStore checks.
        click(rows(list).get(0).findViewById(R.id.btn_active_list_cz));
        FragmentManager dialogs = dialogs(banner);
        View remind = niceDialog(dialogs);
        // Two dialogs in turn: a reminder of the reward rule, confirmed with btn_qrcy, then the
        // share-count dialog, which niceDialog returns as the newer one.
        assertTrue(texts(remind).toString(), texts(remind).toString().contains("每充100最高送20.0"));
        click(remind.findViewById(R.id.btn_qrcy));
        View pay = niceDialog(dialogs);
        assertTrue(texts(pay).containsAll(List.of("名品汇", "7")));
        ((EditText) pay.findViewById(R.id.et_goods_by)).setText(shares);
        click(pay.findViewById(R.id.btn_renew));
        return started(banner, ActiveCreateOrderActivity.class);
    }

    @Test
    public void joiningPaysThroughAlipayAndAnUnpaidOrderStaysUnpaid() {
        loginAs(5);
        ActiveCreateOrderActivity order = join("3");
        // Three shares come to 300, so one share costs 100 here.
        assertTrue(screen(order).containsAll(List.of("13800000005", "300", "请选择支付方式")));
        order.findViewById(R.id.check_alipay).performClick();
        assertTrue(screen(order).contains("支付宝支付￥300"));

        click(order.findViewById(R.id.btn_renew));
        // With no forced Alipay answer the payment fails and the order screen stays open.
        until(() -> "订单支付失败".equals(toast()));
        assertFalse(order.isFinishing());
        // The join row is written before payment and stays at status 0 after the failure: activity
        // 1202, money 300.
        List<JsonObject> joins = joins(5);
        JsonObject join = joins.get(joins.size() - 1);
        assertEquals(1202, join.get("discountId").getAsInt());
        assertEquals(300, join.get("money").getAsInt());
        assertEquals(0, join.get("status").getAsInt());
    }

    /** Alipay answers paid. */
    @Test
    public void aPaidJoinOpensTheActivityDetails() {
        loginAs(1);
        // resultStatus 9000 makes PayTask report success to the app.
        PayTask.setResultForTest(Map.of("resultStatus", "9000"));
        ActiveCreateOrderActivity order = join("2");
        order.findViewById(R.id.check_alipay).performClick();
        click(order.findViewById(R.id.btn_renew));
        until(order::isFinishing);
        assertEquals("订单支付成功", toast());
        // On success the order screen finishes and opens ActiveDetailsActivity with ACTIVE_ID
        // 1202.
        Intent details = shadowOf(order).getNextStartedActivity();
        assertEquals(ActiveDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1202, details.getIntExtra("ACTIVE_ID", 0));
    }

    private static String copied() {
        // Reads the app's clipboard, where the share board's copy entry puts the link.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getText().toString();
    }

    /** Picks the entry of the share board shown last. */
    private static void share(String entry) {
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // Taps the item whose label equals the entry; a missing label gives index -1.
        shadowOf(board).clickOnItem(Arrays.asList(shadowOf(board).getItems()).indexOf(entry));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 商家报名参与 from the Mine tab: the list of activities I joined. */
    private List<View> joined(int userId) {
        MainActivity main = mine(userId);
        click(main.findViewById(R.id.layout_mine_active));
        JoinActiveActivity joined = started(main, JoinActiveActivity.class);
        RecyclerView list = joined.findViewById(R.id.recycler_view);
        until(() -> list.getAdapter().getItemCount() > 0);
        return rows(list);
    }

    @Test
    public void myJoinedActivitiesListNewestFirstAndShareTheInvitation() {
        List<View> rows = joined(2);
        // User 2 has two joins: the running 名品汇 one first, the ended one second with its button
        // disabled.
        assertEquals(2, rows.size());
        assertTrue(texts(rows.get(0)).containsAll(List.of("名品汇", "5.0券", "20.0券", "邀请好友")));
        assertTrue(texts(rows.get(1)).containsAll(List.of("福满楼超市", "已结束")));
        assertFalse(rows.get(1).findViewById(R.id.btn_active_list_cz).isEnabled());

        click(rows.get(0).findViewById(R.id.btn_active_list_cz));
        share("复制链接");
        assertEquals("链接已复制", toast());
        // The copied invitation carries id=2, the user's id, not the activity's.
        assertEquals("https://app.example/web/login.html?id=2", copied());
    }

    @Test
    public void anActivityShowsItsDetails() {
        View row = joined(2).get(0);
        click(row.findViewById(R.id.layout_root));
        ActiveDetailsActivity details = started((Activity) row.getContext(), ActiveDetailsActivity.class);
        until(() -> screen(details).contains("名品汇"));
        // Details load after the screen opens, so the test waits for the store name before
        // checking status, participants and end time.
        assertTrue(screen(details).containsAll(List.of("活动详情", "多人活动--最高送20.0", "已成功参与：3/10人", "进行中", "2036-03-31 20:00:00")));
    }

    @Test
    public void aJustCreatedActivityIsShared() {
        ActiveCreateFinishActivity finish = start(ActiveCreateFinishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActiveCreateFinishActivity.class).putExtra("id", 1204).putExtra("userId", 1201));
        click(finish.findViewById(R.id.btn_share_join));
        share("复制链接");
        assertEquals("https://api.shop.example/FuHuoBao/fuhuobaoweb/login.html?id=1201", copied());
        // 微信不在本机：分享不出去
        click(finish.findViewById(R.id.btn_share_join));
        share("微信");
        assertTrue(toast(), toast().startsWith("请下载安装"));
        // The top bar's right button closes the screen.
        click(finish.findViewById(R.id.txt_top_bar_right));
        assertTrue(finish.isFinishing());
    }

    /** 折现 from the Mine tab: Alipay checked, then my cash-out activities. */
    private StoreDiscountListActivity cashOuts(int userId) {
        MainActivity main = mine(userId);
        click(main.findViewById(R.id.layout_mine_zx));
        // The Alipay check is a server round trip, so the test waits until some screen has been
        // started before requiring the list.
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        return started(main, StoreDiscountListActivity.class);
    }

    /** The list of the tab showing activities of that status (1 running, 2 ended), once loaded. */
    private static RecyclerView tab(StoreDiscountListActivity activity, int status) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Each tab is a DicountListFragment whose DIS_STATE argument holds the status it
            // shows.
            if (f instanceof DicountListFragment && f.getArguments().getInt(StoreDiscountListActivity.DIS_STATE) == status) {
                RecyclerView list = f.getView().findViewById(R.id.recycler_view);
                until(() -> list.getAdapter().getItemCount() > 0);
                return list;
            }
        }
        throw new AssertionError("no tab " + status);
    }

    @Test
    public void cashOutChecksAlipayThenListsMyActivitiesByStatus() {
        StoreDiscountListActivity list = cashOuts(1201);
        // User 1201's balance of 30000 arrives as the FHQ_COUNT extra, the figure the failing
        // cash-out test later finds unchanged on the server.
        assertEquals(30000, list.getIntent().getIntExtra(EntryDiscountActivity.FHQ_COUNT, 0));
        assertTrue(screen(list).containsAll(List.of("折现", "发起折现", "进行中", "已结束")));
        List<View> running = rows(tab(list, 1));
        assertEquals(2, running.size());
        assertTrue(texts(running.get(0)).toString(), texts(running.get(0)).containsAll(List.of("多人活动--最高送6.0", "已成功参与：0人", "进行中", "2026-12-10 10:00:00", "邀请好友")));
        assertTrue(texts(running.get(1)).containsAll(List.of("多人活动--最高送8.0", "已成功参与：12人")));
        List<View> ended = rows(tab(list, 2));
        assertEquals(1, ended.size());
        assertTrue(texts(ended.get(0)).containsAll(List.of("多人活动--最高送5.0", "已成功参与：20人", "活动结束", "2020-05-02 08:00:00")));

        click(running.get(1).findViewById(R.id.layout_root));
        // The second running row is activity 1201, whose id is passed on as ACTIVE_ID.
        assertEquals(1201, shadowOf(list).getNextStartedActivity().getIntExtra("ACTIVE_ID", 0));
    }

    /** 发起折现 → 折现发行: the form, with the balance passed along. */
    private StoreDiscountActivity cashOutForm(int userId) {
        StoreDiscountListActivity list = cashOuts(userId);
        click(list.findViewById(R.id.txt_top_bar_right));
        EntryDiscountActivity entry = started(list, EntryDiscountActivity.class);
        click(entry.findViewById(R.id.layout_zxfx));
        return started(entry, StoreDiscountActivity.class);
    }

    /** Types the form; leaving "at most" asks the server for the limits. */
    private void fill(StoreDiscountActivity form, String amount, String least, String most, String people) {
        ((EditText) form.findViewById(R.id.edit_zx_count)).setText(amount);
        ((EditText) form.findViewById(R.id.edit_zx_at_least)).setText(least);
        EditText atMost = form.findViewById(R.id.edit_zx_at_most);
        // Focusing at-most and then the people field makes at-most lose focus, which sends the
        // limits request; settle then waits for its answer.
        atMost.requestFocus();
        atMost.setText(most);
        EditText persons = form.findViewById(R.id.edit_zx_man_count);
        persons.requestFocus();
        persons.setText(people);
        settle();
    }

    /** Waits until no request is on its way and the answers have run on the main thread. */
    private static void settle() {
        // Both Retrofit clients must have no running calls; until then idles the main looper once
        // more so queued callbacks run.
        until(() -> idle(NetWork.getRetrofit()) && idle(NetWork.getRetrofitStringFhb()));
    }

    private static boolean idle(Retrofit retrofit) {
        // Reads the OkHttp dispatcher behind the Retrofit call factory; runningCallsCount counts
        // calls still in flight.
        return ((OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount() == 0;
    }

    @Test
    public void publishingACashOutTakesItFromTheBalance() {
        StoreDiscountActivity form = cashOutForm(1201);
        assertTrue(screen(form).contains("30000"));
        // Worked figures: 20000 of the 30000 balance is published, leaving 10000; at-most 10
        // becomes maxReturn and 100 people becomes count.
        fill(form, "20000", "2", "10", "100");
        // rb_12 picks a 12-hour run, checked below as endTime equal to startTime plus 12 hours.
        form.findViewById(R.id.rb_12).performClick();
        click(form.findViewById(R.id.btn_submit));
        until(form::isFinishing);
        assertEquals("发布成功", toast());
        StoreDiscountstatusActivity done = started(form, StoreDiscountstatusActivity.class);
        assertTrue(screen(done).containsAll(List.of("发布成功", "10000")));

        assertEquals(10000, server.state.byId("users", 1201).get("goldbean").getAsInt());
        List<JsonObject> mine = server.state.rows("discounts", d -> d.get("userId").getAsInt() == 1201);
        // The newest of user 1201's discount rows is taken as the one just published.
        JsonObject published = mine.get(mine.size() - 1);
        assertEquals(20000, published.get("amount").getAsInt());
        assertEquals(100, published.get("count").getAsInt());
        assertEquals(10.0, published.get("maxReturn").getAsDouble(), 0);
        LocalDateTime start = LocalDateTime.parse(published.get("startTime").getAsString(), TIME);
        assertEquals(start.plusHours(12), LocalDateTime.parse(published.get("endTime").getAsString(), TIME));
    }

    @Test
    public void handingOutVouchersAppliesAgainstChosenGoods() {
        MainActivity main = mine(2);
        CouponPayActivity coupons = coupons(main);
        RecyclerView list = coupons.findViewById(R.id.recycler_view);
        assertTrue(screen(coupons).toString(), screen(coupons).contains("5000.0"));
        List<View> rows = rows(list);
        assertEquals(2, rows.size());
        assertTrue(texts(rows.get(0)).containsAll(List.of("纯棉四件套", "199.0")));
        assertTrue(texts(rows.get(1)).containsAll(List.of("东北大米 5kg", "49.9")));

        // Selecting the first item and tapping plus on the second gives two goods and 298, which
        // matches 199.0 + 2 × 49.9 = 298.8 with the fraction dropped.
        click(rows.get(0).findViewById(R.id.cb_goods_q));
        click(rows.get(1).findViewById(R.id.im_goods_jia));
        assertEquals("298", ((TextView) coupons.findViewById(R.id.tv_hj_fhq_count)).getText().toString());
        assertEquals("(2)", ((TextView) coupons.findViewById(R.id.tv_select_goods_count)).getText().toString());
        EditText amount = coupons.findViewById(R.id.edit_fhq_sl);
        // 300 exceeds the goods' value, so the app toasts and resets the field to the 298 cap.
        amount.setText("300");
        assertEquals("申请付货券额度不大于商品价值", toast());
        assertEquals("298", amount.getText().toString());

        // Both pledge boxes must be ticked before the app sends the application.
        amount.setText("250");
        ((CheckBox) coupons.findViewById(R.id.cb_goods_q_ck)).setChecked(true);
        ((CheckBox) coupons.findViewById(R.id.cb_goods_q_read)).setChecked(true);
        click(coupons.findViewById(R.id.btn_submit));
        until(coupons::isFinishing);
        assertEquals("申请成功，耐心等待审核", toast());
        // The server keeps the requested 250 and both goods.
        JsonObject applied = server.state.row("rollApplications", a -> a.get("userId").getAsInt() == 2);
        assertEquals(250, applied.get("allApplyRoll").getAsInt());
        assertEquals(2, applied.getAsJsonArray("goods").size());
    }

    // select-all fills and empties this screen's cart and leaves a closed screen's cart alone
    @Test
    public void selectAllFillsAndEmptiesTheCart() {
        MainActivity main = mine(2);
        CouponPayActivity closed = coupons(main);
        RecyclerView closedList = closed.findViewById(R.id.recycler_view);
        assertEquals(2, rows(closedList).size());
        String closedCount = ((TextView) closed.findViewById(R.id.tv_select_goods_count)).getText().toString();
        // Destroys the first screen and drops it from opened so closeScreens does not destroy it
        // twice.
        opened.remove(opened.size() - 1).pause().stop().destroy();

        CouponPayActivity coupons = coupons(main);
        RecyclerView list = coupons.findViewById(R.id.recycler_view);
        assertEquals(2, rows(list).size());
        click(coupons.findViewById(R.id.cb_goods_q_all));
        assertEquals("(2)", ((TextView) coupons.findViewById(R.id.tv_select_goods_count)).getText().toString());
        // 248 matches 199.0 + 49.9 = 248.9 with the fraction dropped.
        assertEquals("248", ((TextView) coupons.findViewById(R.id.tv_hj_fhq_count)).getText().toString());
        // The destroyed screen's count label is unchanged, so selection is not shared between
        // screens.
        assertEquals(closedCount, ((TextView) closed.findViewById(R.id.tv_select_goods_count)).getText().toString());

        click(coupons.findViewById(R.id.cb_goods_q_all));
        assertEquals("(0)", ((TextView) coupons.findViewById(R.id.tv_select_goods_count)).getText().toString());
        // Deselecting everything empties the cart and disables submit.
        assertFalse(coupons.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void couponConfirmationScreenShowsItsForm() {
        // Opened with no extras; only the static explanation text is checked.
        CouponPayMsgActivity msg = start(CouponPayMsgActivity.class, new Intent(RuntimeEnvironment.getApplication(), CouponPayMsgActivity.class));
        assertTrue(screen(msg).contains("付货券申请说明"));
    }

    /** 转账 on the store's page: the transfer screen. */
    private PayActivity transfer(int storeId) {
        StoreHomeActivity store = start(StoreHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreHomeActivity.class).putExtra(StoreHomeActivity.StoreId, storeId));
        // The goods count filling in shows the store page has loaded before the transfer entry is
        // tapped.
        until(() -> !((TextView) store.findViewById(R.id.tv_goods_num)).getText().toString().isEmpty());
        click(store.findViewById(R.id.layout_store_zz));
        return started(store, PayActivity.class);
    }

    /** Types the amount, confirms, and taps the pay password on the keypad. */
    private static void pay(PayActivity pay, String amount, String password) {
        ((EditText) pay.findViewById(R.id.edit_pay)).setText(amount);
        click(pay.findViewById(R.id.btn_sure));
        // The pay-password keypad is a NiceDialog shown after the amount is confirmed.
        until(() -> niceDialog(pay.getSupportFragmentManager()) != null);
        View keypad = niceDialog(pay.getSupportFragmentManager());
        for (char digit : password.toCharArray()) {
            // Each digit's key is found by resource name, txt_input_key_ followed by the digit.
            int id = pay.getResources().getIdentifier("txt_input_key_" + digit, "id", pay.getPackageName());
            click(keypad.findViewById(id));
        }
    }

    @Test
    public void transferringToAStoreMovesTheVouchers() {
        loginAs(1);
        PayActivity pay = transfer(2);
        assertTrue(screen(pay).contains("好货小店"));
        // a seventh tap while the password is checked sends no second transfer
        pay(pay, "120", "1234567");
        until(pay::isFinishing);
        assertEquals("转账成功", toast());
        // User 1 goes from 500 to 380 after sending 120, and user 2 gains the same 120, ending at
        // 8120.
        assertEquals(380, server.state.byId("users", 1).get("goldbean").getAsInt());
        assertEquals(8120, server.state.byId("users", 2).get("goldbean").getAsInt());
    }

    // ---- rules and error paths ----

    @Test
    public void joiningNeedsLoginAQuantityAndARunningActivity() {
        // 未登录：去登录，不弹框
        BannerHomeActivity banner = discounts();
        RecyclerView list = banner.findViewById(R.id.recycler_view);
        click(rows(list).get(0).findViewById(R.id.btn_active_list_cz));
        assertEquals(LoginActivity.class.getName(), shadowOf(banner).getNextStartedActivity().getComponent().getClassName());

        // 数量 0：不下单
        loginAs(5);
        // Logging in after the list is shown is enough; the next tap opens the dialogs from the
        // same fragment.
        FragmentManager dialogs = dialogs(banner);
        click(rows(list).get(0).findViewById(R.id.btn_active_list_cz));
        click(niceDialog(dialogs).findViewById(R.id.btn_qrcy));
        View pay = niceDialog(dialogs);
        ((EditText) pay.findViewById(R.id.et_goods_by)).setText("0");
        click(pay.findViewById(R.id.btn_renew));
        assertEquals("数量请大于0", toast());
        // A zero quantity started no order screen.
        assertNull(shadowOf(banner).getNextStartedActivity());

        // 名额在列表之后满了：服务器回活动已结束，不记待支付
        ((EditText) pay.findViewById(R.id.et_goods_by)).setText("1");
        click(pay.findViewById(R.id.btn_renew));
        ActiveCreateOrderActivity order = started(banner, ActiveCreateOrderActivity.class);
        // The places are filled on the server after the order screen opened: the app still sends
        // payment and the server refuses it.
        server.state.byId("discounts", 1202).addProperty("successCount", 10);
        order.findViewById(R.id.check_alipay).performClick();
        click(order.findViewById(R.id.btn_renew));
        until(() -> "活动已结束".equals(toast()));
        // User 5 still has exactly one join row after the refusal.
        assertEquals(1, joins(5).size());
    }

    @Test
    public void cashOutNeedsAlipayGoldAndAFormThatAddsUp() {
        // 没绑支付宝：去绑定
        MainActivity main = mine(2);
        click(main.findViewById(R.id.layout_mine_zx));
        // User 2 has no Alipay account, so the check toasts and sends the user to settings.
        until(() -> "请先绑定支付宝账号".equals(toast()));
        assertEquals(SettingListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // 不是金牌商家：检查不给权限，不能提交
        server.state.byId("users", 3).addProperty("alipayNum", "13800000003");
        StoreDiscountActivity notGold = cashOutForm(3);
        fill(notGold, "20000", "2", "10", "10");
        assertEquals("您不是金牌会员、或无权限折现", toast());
        assertFalse(notGold.findViewById(R.id.btn_submit).isEnabled());

        StoreDiscountActivity form = cashOutForm(1201);
        // An empty at-most field is caught in the app before any request.
        fill(form, "20000", "2", "", "100");
        click(form.findViewById(R.id.btn_submit));
        assertEquals("信息填写不完整", toast());
        fill(form, "15000", "2", "10", "100");
        click(form.findViewById(R.id.btn_submit));
        // 15000 is under the 20000 minimum for publishing.
        assertEquals("发布数量最低20000", toast());
        // 最少比最多还多：App 不查，服务器不收
        fill(form, "20000", "12", "10", "100");
        form.findViewById(R.id.rb_6).performClick();
        click(form.findViewById(R.id.btn_submit));
        until(() -> "每人最少送的不能大于最多送的".equals(toast()));
        assertFalse(form.isFinishing());
        // Nothing moved: the balance stays 30000 and user 1201 keeps three discount rows, the two
        // running and one ended that the cash-out tabs list.
        assertEquals(30000, server.state.byId("users", 1201).get("goldbean").getAsInt());
        assertEquals(3, server.state.rows("discounts", d -> d.get("userId").getAsInt() == 1201).size());
    }

    @Test
    public void voucherApplicationNeedsThePledgesAndStaysWithinTheIssuingLimit() {
        MainActivity main = mine(2);
        CouponPayActivity coupons = coupons(main);
        RecyclerView list = coupons.findViewById(R.id.recycler_view);
        click(rows(list).get(0).findViewById(R.id.cb_goods_q));
        ((EditText) coupons.findViewById(R.id.edit_fhq_sl)).setText("150");
        click(coupons.findViewById(R.id.btn_submit));
        // An item and an amount without the pledges are refused in the app.
        assertEquals("请阅读并勾选承诺书", toast());

        // Lowering user 2's userPublish to 100 makes the 150 request too large, a refusal only the
        // server gives.
        server.state.byId("users", 2).addProperty("userPublish", 100);
        ((CheckBox) coupons.findViewById(R.id.cb_goods_q_ck)).setChecked(true);
        ((CheckBox) coupons.findViewById(R.id.cb_goods_q_read)).setChecked(true);
        click(coupons.findViewById(R.id.btn_submit));
        until(() -> "超过最高可发券额度".equals(toast()));
        assertFalse(coupons.isFinishing());
        assertTrue(server.state.table("rollApplications").isEmpty());
    }

    @Test
    public void transferNeedsTheRightPayPasswordAndEnoughBalance() {
        loginAs(1);
        PayActivity pay = transfer(2);
        // 654321 is not user 1's pay password; 123456, used next, is accepted.
        pay(pay, "120", "654321");
        until(() -> toast() != null);
        assertEquals("支付密码校验失败：支付密码错误", toast());

        // 501 is one more than user 1's balance of 500, so the server refuses and records no
        // transfer.
        pay(pay, "501", "123456");
        until(() -> "转账失败：余额不足".equals(toast()));
        assertFalse(pay.isFinishing());
        assertEquals(500, server.state.byId("users", 1).get("goldbean").getAsInt());
        assertTrue(server.state.table("transfers").isEmpty());
    }
}
