/*
 * Robolectric tests of the merchant margin screens: they drive the real activities and check both
 * the texts on screen and the rows kept in server.state. Most tests log in as a seeded user, reach
 * a margin screen from the Mine tab or a Home shortcut, and confirm NiceDialog prompts. Then they
 * assert what the screen shows and what the tap changed in the deposits, users and depositOrders
 * tables. Taps go through click so that posted work runs before the next step, and results that
 * arrive later are awaited with until. Pay screens are built by hand and kept in payScreens, so
 * closePayScreens can destroy them and clear the Alipay test result after each test.
 */
package com.taldato.fuhuobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.calrino.common.weight.activitys.WebActivity;
import com.google.gson.JsonObject;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.taldato.fuhuobao.activitys.MainActivity;
import com.taldato.fuhuobao.activitys.margin.MarginApplyActivity;
import com.taldato.fuhuobao.activitys.margin.MarginGoodActivity;
import com.taldato.fuhuobao.activitys.margin.MarginInfoActivity;
import com.taldato.fuhuobao.activitys.margin.MarginPayActivity;
import com.taldato.fuhuobao.activitys.margin.MarginPaySuccessActivity;
import com.taldato.fuhuobao.activitys.margin.UnMarginGoodActivity;
import com.taldato.fuhuobao.fragment.HomeFragment;
import com.taldato.fuhuobao.fragment.MineFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Margin (保证金). */
public class MarginJobsTest extends AppTest {

    /** Taps the view and runs what the tap posted (ButterKnife re-enables clicks on the looper). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // id is missing from this tree.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        // Searches the whole window, so dialogs in their own windows are not reached this way;
        // dialog(...) is used for those.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static MainActivity main() {
        // A fresh MainActivity each call, so every caller starts from the default tab.
        return open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // Only added fragments count, so a removed tab fragment still held by the manager is
        // skipped; the first match wins.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        // Fails the test at once rather than returning null, so a missing tab is reported here and
        // not as a later NullPointerException.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The logged-in merchant taps 保证金管理 on the Mine tab once the profile has arrived; returns MainActivity. */
    private MainActivity marginFromMine(int userId) {
        JsonObject user = loginAs(userId);
        MainActivity main = main();
        // Child 4 of the bottom bar is the fifth tab, the one holding MineFragment.
        click(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(4));
        View mine = shown(main, MineFragment.class).getView();
        // Waiting for the user's name shows the profile request has finished; tapping the margin
        // entry earlier could act on a profile that has not loaded yet.
        until(() -> user.get("userName").getAsString().equals(text(mine, R.id.tv_mine_name_qy)));
        // What this tap opens depends on the user's deposit state: user 4 reaches
        // MarginInfoActivity, user 2 (refund applied) MarginApplyActivity, user 3 (no margin)
        // MarginPayActivity.
        click(mine.findViewById(R.id.layout_mine_margin));
        return main;
    }

    private static MarginInfoActivity loaded(MarginInfoActivity info) {
        // A non-empty price means the margin details have been bound; tests read the other fields
        // only after this.
        until(() -> text(info, R.id.tv_price).length() > 0);
        return info;
    }

    /** The NiceDialog the activity shows last. */
    private static View dialog(FragmentActivity activity) {
        View view = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Dialogs whose getDialog() is null are skipped; the last one left in manager order
            // wins, and none gives null, which payNeedsAgreementAndRenewNeedsUnderAMonthLeft
            // asserts.
            if (fragment instanceof BaseNiceDialog && ((BaseNiceDialog) fragment).getDialog() != null) {
                view = ((BaseNiceDialog) fragment).getDialog().getWindow().getDecorView();
            }
        }
        return view;
    }

    private JsonObject deposit(int id) {
        return server.state.byId("deposits", id);
    }

    private JsonObject user(int id) {
        return server.state.byId("users", id);
    }

    /** The goods titles a list shows, in order. */
    private static List<String> titles(RecyclerView list) {
        // Measures and lays out at 1080 by 6000 px so the RecyclerView creates child views for the
        // visible rows; rows past 6000 px would not be counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached children are read, so the result is empty until the adapter has data.
            titles.add(text(list.getChildAt(i), R.id.txt_goods_title));
        }
        return titles;
    }

    /** The page whose fragment holds this argument. */
    private static View page(FragmentActivity activity, String key, Object value) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // value.equals compares types too, so an Integer -1 never matches a String "-1"; the
            // two goods screens store the type in different forms and callers pass the matching
            // one.
            if (f.getArguments() != null && value.equals(f.getArguments().get(key)) && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + value);
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.recycler_view);
    }

    private static Intent homeShortcut(int id) {
        MainActivity main = main();
        click(shown(main, HomeFragment.class).getView().findViewById(id));
        // Null if the shortcut started no activity; open(...) then gets that null intent.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void viewMarginRenewReadAgreementCallHotline() {
        // User 4 already holds an active margin (deposit 601), so the info screen opens.
        MainActivity main = marginFromMine(4);
        MarginInfoActivity info = loaded(next(main, MarginInfoActivity.class));
        assertTrue(texts(info.getWindow().getDecorView()).containsAll(Arrays.asList(
                "￥5000.0", "2025-11-28 14:00:00", "有效期 :0个月", "2026-11-28")));

        click(info.findViewById(R.id.tv_look_agreement));
        Intent web = shadowOf(info).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://agreement.example/MarginProtocol.html", web.getStringExtra("url"));

        // 到期不足一个月：续缴延长一期
        click(info.findViewById(R.id.btn_renew));
        assertEquals("确定要续缴保证金吗？", text(dialog(info), R.id.tv_content));
        click(dialog(info).findViewById(R.id.tv_continue));
        // Renewal sets the end to today plus 12 months, so the expected date is built from the
        // clock, e.g. a run on 2026-03-05 expects 2026-03-05 plus 12 months, which is 2027-03-05.
        String end = LocalDate.now().plusMonths(12).toString();
        until(() -> "有效期 :12个月".equals(text(info, R.id.tv_end_date)));
        assertEquals(end, text(info, R.id.tv_effective_date));
        assertEquals(end, deposit(601).get("invalidateEndTime").getAsString());

        // 客服热线：从退保对话框进入拨号
        click(info.findViewById(R.id.tv_refund_margin));
        // The cancel button of the refund dialog does not just close it; it leads to the hotline
        // dialog, which is why the refund is never applied and status stays 0.
        click(dialog(info).findViewById(R.id.tv_cannel_apply));
        assertEquals("是否现在拨打：400-0000-000?", text(dialog(info), R.id.tv_content));
        click(dialog(info).findViewById(R.id.tv_continue));
        Intent dial = shadowOf(info).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number; no call is placed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-0000-000", dial.getDataString());
        assertEquals(0, deposit(601).get("status").getAsInt());
    }

    @Test
    public void applyForRefundThenSeeTheApplication() {
        MarginInfoActivity info = loaded(next(marginFromMine(4), MarginInfoActivity.class));
        click(info.findViewById(R.id.tv_refund_margin));
        assertEquals("确定要申请退还保证金吗？退还后将失去保证金商家权益。", text(dialog(info), R.id.tv_content));
        click(dialog(info).findViewById(R.id.tv_continue));
        // Applying finishes the info screen; the server moves both the deposit and the user's
        // depositStatus from 0 to 1.
        until(info::isFinishing);
        assertEquals(1, deposit(601).get("status").getAsInt());
        assertEquals(1, user(4).get("depositStatus").getAsInt());

        // The activity started after finishing is the apply screen, and it shows the deposit's
        // applyTime as the pay date.
        MarginApplyActivity apply = next(info, MarginApplyActivity.class);
        until(() -> text(apply, R.id.tv_price).length() > 0);
        assertEquals("￥5000", text(apply, R.id.tv_price));
        assertEquals(deposit(601).get("applyTime").getAsString(), text(apply, R.id.tv_pay_date));
    }

    @Test
    public void followThenCancelRefundApplication() {
        // User 2 has a pending refund (deposit 600), so the Mine entry opens the apply screen
        // directly.
        MarginApplyActivity apply = next(marginFromMine(2), MarginApplyActivity.class);
        until(() -> text(apply, R.id.tv_price).length() > 0);
        assertEquals("￥2000", text(apply, R.id.tv_price));
        assertEquals("2026-12-10 09:30:00", text(apply, R.id.tv_pay_date));

        click(apply.findViewById(R.id.tv_cannel_apply));
        until(apply::isFinishing);
        assertEquals("已取消退款申请", ShadowToast.getTextOfLatestToast());
        // Cancelling sets both the deposit status and the user's depositStatus back to 0.
        assertEquals(0, deposit(600).get("status").getAsInt());
        assertEquals(0, user(2).get("depositStatus").getAsInt());
    }

    /** Pay screens of this test: EventBus is the process's, so each is closed after the test. */
    private final List<ActivityController<MarginPayActivity>> payScreens = new ArrayList<>();

    private MarginPayActivity payScreen(int userId) {
        // The Mine entry for user 3 starts the pay screen; the intent is taken rather than run so
        // the test builds the activity through a controller it can destroy.
        Intent intent = shadowOf(marginFromMine(userId)).getNextStartedActivity();
        assertEquals(MarginPayActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume.
        payScreens.add(Robolectric.buildActivity(MarginPayActivity.class, intent).setup());
        MarginPayActivity pay = payScreens.get(payScreens.size() - 1).get();
        // The pay button's label carries the amount once the margin price has loaded, here
        // ￥2000.0.
        until(() -> text(pay, R.id.btn_renew).equals("支付宝支付￥2000.0"));
        assertEquals("￥2000.0", text(pay, R.id.tv_price));
        return pay;
    }

    @Test
    public void payMarginWithAlipayShowsUnpaid() {
        // No PayTask result is set, so Alipay answers as unpaid.
        MarginPayActivity pay = payScreen(3);
        click(pay.findViewById(R.id.check_agreed_pay));
        click(pay.findViewById(R.id.btn_renew));
        until(() -> "订单支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertFalse(user(3).get("depositFlag").getAsBoolean());
        // A depositOrders row is still created for the attempt, but it gets no payTime when
        // payment fails.
        assertFalse(server.state.table("depositOrders").get(0).has("payTime"));
    }

    @Test
    public void payMarginWithAlipayPaidMakesGoldMerchant() {
        // The stubbed Alipay answer applies to the next PayTask call in this test; closePayScreens
        // clears it.
        PayTask.setResultForTest(Map.of("resultStatus", "9000", "result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}"));
        MarginPayActivity pay = payScreen(3);
        click(pay.findViewById(R.id.check_agreed_pay));
        click(pay.findViewById(R.id.btn_renew));
        until(pay::isFinishing);
        JsonObject order = server.state.table("depositOrders").get(0);
        assertEquals("支付宝", order.get("payType").getAsString());
        assertTrue(user(3).get("depositFlag").getAsBoolean());
        // A paid margin sets depositFlag and raises isgold to 1 on the user.
        assertEquals(1, user(3).get("isgold").getAsInt());

        MarginPaySuccessActivity done = next(pay, MarginPaySuccessActivity.class);
        // The success screen shows the stored order's number, type and pay time rather than values
        // of its own.
        assertEquals(order.get("orderNo").getAsString(), text(done, R.id.tv_pay_order));
        assertEquals("支付宝", text(done, R.id.tv_pay_type));
        assertEquals(order.get("payTime").getAsString(), text(done, R.id.tv_pay_date));
        click(done.findViewById(R.id.tv_margin_info));
        MarginInfoActivity info = loaded(next(done, MarginInfoActivity.class));
        assertEquals("￥2000.0", text(info, R.id.tv_price));
        assertEquals("有效期 :12个月", text(info, R.id.tv_end_date));
    }

    @After
    public void closePayScreens() {
        // Clears the stubbed Alipay result so it cannot leak into the next test.
        PayTask.setResultForTest(null);
        for (ActivityController<MarginPayActivity> pay : payScreens) {
            // Destroying runs the pay screens' teardown, so they do not stay behind on the
            // process-wide EventBus for later tests.
            pay.pause().stop().destroy();
        }
    }

    @Test
    public void goldMerchantsGoodsByType() {
        MarginGoodActivity gold = open(MarginGoodActivity.class, homeShortcut(R.id.im_home_jincheng));
        ViewPager pager = gold.findViewById(R.id.vp_good);
        // The adapter is set only after the goods type list has arrived, so reading pages before
        // that would find none.
        until(() -> pager.getAdapter() != null);
        assertEquals(Arrays.asList("全部", "零食饮料", "男装女装", "手机电脑", "家具家纺", "护肤彩妆", "节日礼盒"),
                texts(gold.findViewById(R.id.scroll_indicator_view)));
        // The "all" page is the fragment whose GOODS_TYPE argument is the Integer -1.
        RecyclerView all = list(page(gold, MarginGoodActivity.GOODS_TYPE, -1));
        until(() -> titles(all).size() > 0);
        assertEquals(Arrays.asList("丝绸围巾礼盒", "纯棉四件套", "东北大米 5kg", "老字号雪花膏"), titles(all));

        pager.setCurrentItem(1);
        // Idling lets the pager create and attach the fragment for the new page before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView food = list(page(gold, MarginGoodActivity.GOODS_TYPE, 1));
        until(() -> titles(food).size() > 0);
        // Type 1 keeps only one of the four goods shown under "all".
        assertEquals(Arrays.asList("东北大米 5kg"), titles(food));
    }

    @Test
    public void otherMerchantsGoodsByType() {
        UnMarginGoodActivity other = open(UnMarginGoodActivity.class, homeShortcut(R.id.im_no_goods));
        ViewPager pager = other.findViewById(R.id.vp_good);
        until(() -> pager.getAdapter() != null);
        assertEquals("全部", texts(other.findViewById(R.id.scroll_indicator_view)).get(0));
        // This screen keeps its type as a String under "tp", so "-1" is passed as text.
        RecyclerView all = list(page(other, "tp", "-1"));
        until(() -> titles(all).size() > 0);
        // the goods on sale of the merchants without margin: store 3 and store 401 (goods.json)
        assertEquals(4, titles(all).size());
        assertTrue(titles(all).containsAll(Arrays.asList("云南蓝莓 4盒", "赣南脐橙 10斤", "现烤全麦面包", "纯棉袜子 5双")));

        // Item 3 is selected so that the pages of types 1 and 3 are both created before they are
        // looked up.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView food = list(page(other, "tp", "1"));
        View digital = page(other, "tp", "3");
        // Both pages load on their own, so the wait covers both the filled food list and the empty
        // text of type 3.
        until(() -> titles(food).size() > 0 && texts(digital).contains("暂无商品"));
        assertEquals(3, titles(food).size());
        assertFalse(titles(food).contains("东北大米 5kg"));
        // An empty result leaves the adapter with zero items and shows the empty text.
        assertEquals(0, list(digital).getAdapter().getItemCount());
    }

    @Test
    public void payNeedsAgreementAndRenewNeedsUnderAMonthLeft() {
        MarginPayActivity pay = payScreen(3);
        // Tapping without ticking the agreement box is refused on the client, and the screen stays
        // open.
        click(pay.findViewById(R.id.btn_renew));
        assertEquals("请先阅读并同意保证金缴纳相关协议", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());

        // 好货小店's margin runs to 2099; its info opens as the pay success screen opens it
        loginAs(2);
        // An empty "json" extra is the form the pay success screen uses; the details are then
        // fetched for the logged-in user 2.
        MarginInfoActivity info = loaded(open(MarginInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MarginInfoActivity.class).putExtra("json", "")));
        click(info.findViewById(R.id.btn_renew));
        // Renewal is allowed only with less than a month left; with an end in 2099 the
        // confirmation dialog is never shown, and the end date stays unchanged.
        assertEquals("保证金有效期小于一个月的时候，才能进行续缴哦！", ShadowToast.getTextOfLatestToast());
        assertNull(dialog(info));
        assertEquals("2099-12-20", deposit(600).get("invalidateEndTime").getAsString());
    }

    @Test
    public void approvedRefundCannotBeCancelled() {
        // the back office approves 好货小店's application
        deposit(600).addProperty("status", 2);
        // Status 2 is set on both rows directly in server state, before the apply screen loads, so
        // the screen reads the approved state.
        user(2).addProperty("depositStatus", 2);
        MarginApplyActivity apply = next(marginFromMine(2), MarginApplyActivity.class);
        until(() -> text(apply, R.id.tv_price).length() > 0);
        click(apply.findViewById(R.id.tv_cannel_apply));
        // The server refuses the cancel; the screen stays open and both statuses remain 2.
        until(() -> "退款审核已通过，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(apply.isFinishing());
        assertEquals(2, deposit(600).get("status").getAsInt());
        assertEquals(2, user(2).get("depositStatus").getAsInt());
    }
}
