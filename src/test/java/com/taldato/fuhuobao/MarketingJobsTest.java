/*
 * Robolectric tests for the marketing hub and red packets, checked against the test server's
 * users, redPackets and redPacketGets tables. They cover opening the hub from the Mine tab,
 * creating a packet paid from the goldbean balance behind a pay password, claiming a packet, and
 * paging through packet records and their claims. Helpers build each screen the way the app
 * reaches it: main and mineTab give the Mine tab, market and setting the hub and its form, claim
 * the claim screen with MainActivity's extras, and packageList the record list. send fills the
 * form and types the password on the keypad dialog.
 */
package com.taldato.fuhuobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.taldato.fuhuobao.activitys.MainActivity;
import com.taldato.fuhuobao.activitys.marketing.MarketActivity;
import com.taldato.fuhuobao.activitys.marketing.OpenRedPackageActivity;
import com.taldato.fuhuobao.activitys.marketing.PackageDetailsActivity;
import com.taldato.fuhuobao.activitys.marketing.PackageListActivity;
import com.taldato.fuhuobao.activitys.marketing.RedPackageSettingActivity;
import com.taldato.fuhuobao.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Marketing and red packets. */
public class MarketingJobsTest extends AppTest {

    /**
     * Indexed by digit, so KEYS[d] is the key labelled d; send maps the char '6' to KEYS['6' -
     * '0'], which is KEYS[6].
     */
    private static final int[] KEYS = {R.id.txt_input_key_0, R.id.txt_input_key_1, R.id.txt_input_key_2, R.id.txt_input_key_3,
            R.id.txt_input_key_4, R.id.txt_input_key_5, R.id.txt_input_key_6, R.id.txt_input_key_7, R.id.txt_input_key_8, R.id.txt_input_key_9};

    /** Taps and lets the main looper run: ButterKnife ignores taps until a runnable it posts has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View dialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Returns the first dialog that is still showing. Unlike the GroupJobsTest helper, a
            // dialog that has been created but is no longer showing is skipped.
            if (fragment instanceof BaseNiceDialog && ((BaseNiceDialog) fragment).getDialog() != null
                    && ((BaseNiceDialog) fragment).getDialog().isShowing()) {
                return ((BaseNiceDialog) fragment).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of each row the list shows. */
    private static List<List<String>> rows(RecyclerView list) {
        // Without a measure and layout pass the RecyclerView has no child views; the fixed 1080 by
        // 20000 px size gives every row a test expects room to be laid out and bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    private int goldbean(int userId) {
        // Reads the current goldbean balance straight from the users row, so it reflects any
        // server-side debit or credit made so far.
        return server.state.byId("users", userId).get("goldbean").getAsInt();
    }

    private List<JsonObject> packetsOf(int userId) {
        return server.state.rows("redPackets", p -> p.get("userId").getAsInt() == userId);
    }

    /** A 普通 red packet of the owner, as redPacket/add stores it. */
    private int packet(int ownerId, int amount, int count) {
        // Writes the row directly to the server state, the way redPacket/add would store it,
        // without going through the app.
        JsonObject packet = new JsonObject();
        packet.addProperty("userId", ownerId);
        packet.addProperty("amount", amount);
        packet.addProperty("count", count);
        packet.addProperty("type", 1);
        // Integer division gives the per-packet share: amount 25 with count 2 stores money 12, and
        // the remaining 13 is what the last claim gets.
        packet.addProperty("money", amount / count);
        // The day of month is the count as one digit, so counts 1 to 9 give timestamps that rise
        // with the count; this is what orders the extra packets in the list test.
        packet.addProperty("createdAt", "2024-06-0" + count + " 12:00:00");
        return server.state.insert("redPackets", packet).get("id").getAsInt();
    }

    /** The Mine tab of MainActivity once the merchant's profile has arrived. */
    private View mineTab(MainActivity main, String name) {
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(4).performClick();
        // Idling lets the tab switch attach MineFragment before the fragment list is searched.
        shadowOf(Looper.getMainLooper()).idle();
        View mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = f.getView();
            }
        }
        // Copied into a local that is not reassigned so the lambda below can capture it.
        View shown = mine;
        // The shop name appears only once the profile request has answered, so the tab is returned
        // only after its data has loaded.
        until(() -> name.equals(text(shown, R.id.tv_mine_name_qy)));
        return shown;
    }

    private static MainActivity main() {
        // setup drives the activity through create, start and resume and makes it visible, so its
        // bottom bar can be clicked.
        return Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    private MarketActivity market() {
        return open(MarketActivity.class, new Intent(RuntimeEnvironment.getApplication(), MarketActivity.class));
    }

    @Test
    public void goldMerchantOpensMarketingFromMine() {
        loginAs(2);
        MainActivity main = main();
        View mine = mineTab(main, "好货小店");
        click(mine.findViewById(R.id.layout_mine_yingxiao));
        // User 2 qualifies as a gold merchant, so the tap starts the hub.
        MarketActivity market = next(main, MarketActivity.class);
        assertTrue(texts(market.getWindow().getDecorView()).containsAll(Arrays.asList("营销", "红包记录", "发红包")));
    }

    @Test
    public void merchantWithoutMarginGetsNoMarketing() {
        loginAs(3);
        MainActivity main = main();
        View mine = mineTab(main, "鲜果网店");
        click(mine.findViewById(R.id.layout_mine_yingxiao));
        // User 3 gets a toast instead of the hub.
        assertEquals("暂未成为金诚商家", ShadowToast.getTextOfLatestToast());
        // Drains every intent the activity started and asserts that none targets MarketActivity.
        for (Intent started = shadowOf(main).getNextStartedActivity(); started != null; started = shadowOf(main).getNextStartedActivity()) {
            assertNotEquals(MarketActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    /** The setting screen from the hub, once the balance has arrived. */
    private RedPackageSettingActivity setting(String balance) {
        MarketActivity market = market();
        click(market.findViewById(R.id.redpackage));
        RedPackageSettingActivity setting = next(market, RedPackageSettingActivity.class);
        // The balance arrives asynchronously; waiting for the expected value also proves which
        // user's balance was loaded.
        until(() -> balance.equals(text(setting, R.id.currticket_tv)));
        return setting;
    }

    /**
     * Overload for an Activity root, beside the View one above.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the amount and count, picks 普通, submits and enters the pay password on the keypad. */
    private static void send(RedPackageSettingActivity setting, String amount, String count, String payPassword) {
        ((EditText) setting.findViewById(R.id.money_tv)).setText(amount);
        ((EditText) setting.findViewById(R.id.count_tv)).setText(count);
        // The 普通 radio button is the type stored as 1 in redPackets.
        click(setting.findViewById(R.id.normal_rb));
        click(setting.findViewById(R.id.sub_btn));
        // Submitting opens the keypad dialog, and the digits can only be typed once it is showing.
        until(() -> dialog(setting) != null);
        View keypad = dialog(setting);
        for (char digit : payPassword.toCharArray()) {
            // Each digit is its own click, so the looper runs after every key, as it would between
            // real taps.
            click(keypad.findViewById(KEYS[digit - '0']));
        }
    }

    @Test
    public void createRedPacketTakesBalanceAndSharesItsQrCode() {
        loginAs(2);
        RedPackageSettingActivity setting = setting("8000");
        assertEquals("好货小店", text(setting, R.id.shop_name));
        send(setting, "30", "4", "654321");
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // The newest row is the last one of user 2's packets, after the two seeded ones.
        JsonObject packet = packetsOf(2).get(packetsOf(2).size() - 1);
        assertEquals(30, packet.get("amount").getAsInt());
        assertEquals(4, packet.get("count").getAsInt());
        assertEquals(1, packet.get("type").getAsInt());
        // The amount is taken from the balance: 8000 - 30 = 7970, which the screen then shows.
        assertEquals(8000 - 30, goldbean(2));
        until(() -> "7970".equals(text(setting, R.id.currticket_tv)));
        // After a successful send the form resets: the amount field is empty and the total reads
        // 0.00.
        assertEquals("", text(setting, R.id.money_tv));
        assertEquals("付货券0.00", text(setting, R.id.sum_tv));
        ImageView qr = setting.findViewById(R.id.im_erweima);
        // The QR code is rendered as an 800 px wide bitmap.
        assertEquals(800, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());

        // 分享面板：复制链接得到红包页地址（微信等分享由替身回报取消）
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // Items are found by label, as in the group tests.
        shadowOf(board).clickOnItem(Arrays.asList(shadowOf(board).getItems()).indexOf("复制链接"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the red packet page with the new row's id as its redPacketId query
        // value.
        assertEquals("http://m.redpacket.example/rpacket?redPacketId=" + packet.get("id").getAsInt(), clipboard.getText().toString());
    }

    @Test
    public void redPacketNeedsBothFieldsAndTheRightPayPassword() {
        loginAs(2);
        RedPackageSettingActivity setting = setting("8000");
        ((EditText) setting.findViewById(R.id.money_tv)).setText("30");
        // With only the amount filled the submit button stays disabled; the total already echoes
        // the amount.
        assertFalse(setting.findViewById(R.id.sub_btn).isEnabled());
        assertEquals("付货券:30", text(setting, R.id.sum_tv));

        send(setting, "30", "3", "123456");
        // The server rejects the password, and the refusal is shown as a toast.
        until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        View keypad = dialog(setting);
        // After the refusal the keypad's first digit cell is cleared for a new attempt.
        assertEquals("", text(keypad, R.id.txt_input_pwd_1));
        // User 2 still has only the two seeded packets, and the balance is unchanged.
        assertEquals(2, packetsOf(2).size());
        assertEquals(8000, goldbean(2));
    }

    @Test
    public void redPacketOverTheBalanceIsRefused() {
        loginAs(3);
        RedPackageSettingActivity setting = setting("3000");
        // 3001 is one more than the balance of 3000, so the server refuses it and nothing is
        // stored or debited.
        send(setting, "3001", "2", "111111");
        until(() -> "付货券余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(packetsOf(3).isEmpty());
        assertEquals(3000, goldbean(3));
    }

    /** The claim screen as MainActivity's floating red packet opens it. */
    private static OpenRedPackageActivity claim(int packetId, int gotCount, int money) {
        // gotCount and money mirror what the floating packet in MainActivity passes: how many this
        // user has taken so far and the share to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenRedPackageActivity.class);
        intent.putExtra("redPackageId", packetId);
        intent.putExtra("gotCount", gotCount);
        intent.putExtra("money", money);
        return open(OpenRedPackageActivity.class, intent);
    }

    private List<JsonObject> gets(int packetId, int userId) {
        return server.state.rows("redPacketGets", g -> g.get("redPacketId").getAsInt() == packetId && g.get("userId").getAsInt() == userId);
    }

    @Test
    public void claimRedPacketThenShareItForAnother() {
        // A packet of 25 split in 2 stores money 12, so the first claim yields 12 and the last
        // yields the 13 left over.
        int id = packet(4, 25, 2);
        loginAs(1);
        OpenRedPackageActivity claim = claim(id, 0, 12);
        TextView money = claim.findViewById(R.id.money_tv);
        until(() -> "12.0元".equals(money.getText().toString()));
        // Advances the looper clock by one second so work posted with a delay runs; only after
        // that is text_ll visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, claim.findViewById(R.id.text_ll).getVisibility());
        assertTrue(texts(claim.getWindow().getDecorView()).contains("恭喜您领到一个红包"));
        // The claim credits the balance at once: 500 + 12 = 512.
        assertEquals(512, goldbean(1));
        click(claim.findViewById(R.id.money_btn));
        assertTrue(claim.isFinishing());
        // Tapping the money button finishes with page 4 as the result, which sends MainActivity
        // back to Mine.
        assertEquals(4, shadowOf(claim).getResultIntent().getIntExtra("page", 0));

        // 再进来：已领过，分享后再得一个（最后一个拿余下的 13）
        OpenRedPackageActivity again = claim(id, 1, 12);
        assertTrue(texts(again.getWindow().getDecorView()).contains("您已经获取了一个12元红包，去分享可以再获得一个哦！"));
        click(again.findViewById(R.id.share));
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(2, gets(id, 1).size());
        // Sharing triggers the second claim, which takes the remaining 13: 512 + 13 = 525.
        assertEquals(525, goldbean(1));
        assertTrue(Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()).contains("复制链接"));
    }

    @Test
    public void claimShowsWhyNothingWasLeftAndLoggedOutOpensThePage() {
        loginAs(1);
        // 701 已被领完
        OpenRedPackageActivity claim = claim(701, 0, 15);
        TextView money = claim.findViewById(R.id.money_tv);
        until(() -> "红包已领完".equals(money.getText().toString()));
        // Nothing left means no credit and no redPacketGets row.
        assertEquals(500, goldbean(1));
        assertTrue(gets(701, 1).isEmpty());

        com.calrino.factory.model.Account.logout(RuntimeEnvironment.getApplication());
        // Logged out, the claim screen hides its native view and loads the web page instead.
        OpenRedPackageActivity web = claim(701, 0, 15);
        assertEquals(View.GONE, web.findViewById(R.id.open_bg).getVisibility());
        android.webkit.WebView page = web.findViewById(R.id.web_view);
        // The page URL carries the packet id and from=android.
        assertEquals("http://m.redpacket.example/rpacket?redPacketId=701&from=android", shadowOf(page).getLastLoadedUrl());
        // 页面里“去使用”经 JS 桥回到“我的”
        ((OpenRedPackageActivity.WebAppInterface) shadowOf(page).getJavascriptInterface("android")).gopage(4);
        // Calling gopage(4) through the bridge finishes the activity with page 4, just as the
        // native money button does.
        assertTrue(web.isFinishing());
        assertEquals(4, shadowOf(web).getResultIntent().getIntExtra("page", 0));
    }

    private PackageListActivity packageList() {
        MarketActivity market = market();
        // The top bar's right action on the hub opens the record list.
        click(market.findViewById(R.id.txt_top_bar_right));
        return next(market, PackageListActivity.class);
    }

    @Test
    public void listMyRedPacketsNewestFirstPageByPage() {
        loginAs(2);
        PackageListActivity list = packageList();
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        until(() -> recycler.getAdapter().getItemCount() > 0);
        // The two seeded packets are listed newest first, each row holding amount, count, the
        // details label and the creation time.
        assertEquals(Arrays.asList(
                Arrays.asList("赠送红包：50", "红包个数：2", "详情", "2024-05-03 18:30:00"),
                Arrays.asList("赠送红包：30", "红包个数：2", "详情", "2024-05-01 10:00:00")), rows(recycler));

        // 多于一页：上拉加载下一页，下拉回到第一页
        for (int i = 1; i <= 9; i++) {
            // Adds nine packets worth 10 to 90 with counts 1 to 9, making 11 in all, more than one
            // page.
            packet(2, 10 * i, i);
        }
        View refresh = list.findViewById(R.id.re_more);
        // Pulling down reloads the first page, which holds ten rows with the newest packet (90) on
        // top.
        drag(refresh, 200, 600);
        until(() -> recycler.getAdapter().getItemCount() == 10);
        assertEquals("赠送红包：90", rows(recycler).get(0).get(0));
        // Scrolling to the last row, followed by a layout pass through rows, puts the list at its
        // end so the upward drag counts as a load-more.
        recycler.scrollToPosition(9);
        rows(recycler);
        drag(refresh, 600, 200);
        // The second page adds the one remaining packet, the older seeded one of 30, for 11 rows.
        until(() -> recycler.getAdapter().getItemCount() == 11);
        assertEquals(Arrays.asList("赠送红包：30", "红包个数：2", "详情", "2024-05-01 10:00:00"), rows(recycler).get(rows(recycler).size() - 1));
    }

    @Test
    public void seeWhoClaimedOneRedPacket() {
        loginAs(2);
        PackageListActivity list = packageList();
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        until(() -> recycler.getAdapter().getItemCount() == 2);
        // A layout pass is needed before getChildAt can return the row views.
        rows(recycler);
        // Row 1 is the seeded packet of 30 split in 2.
        click(recycler.getChildAt(1).findViewById(R.id.details));
        PackageDetailsActivity details = next(list, PackageDetailsActivity.class);
        RecyclerView claims = details.findViewById(R.id.recycler_view);
        until(() -> claims.getAdapter().getItemCount() == 2);
        // Both shares were claimed, 15 each (30 / 2), and claimants are shown by masked phone
        // number with their claim times.
        assertEquals("领取2/2个", ((TextView) details.findViewById(R.id.count_tv)).getText().toString());
        assertEquals(Arrays.asList(
                Arrays.asList("138****0003", "15", "2024-05-01 10:05:00"),
                Arrays.asList("138****0004", "15", "2024-05-01 11:20:00")), rows(claims));
    }
}
