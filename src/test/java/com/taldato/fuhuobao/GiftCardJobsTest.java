/*
 * Robolectric tests of the gift card flows. They browse categories and the sale list and sort it,
 * buy a card with the pay password, make a card from the balance, then give, shelve or delete a
 * card and see cards in tabs by status. Each test logs in with me, opens a screen through an
 * intent or a tap, and checks the server's giftCards and users rows. The asserts show status 1 for
 * a usable card, 2 for given, 4 for on sale and 5 for deleted, and a goldbean balance that moves
 * with each purchase, make and delete. Cards are found by the sell price their row shows, and
 * NiceDialog popups through the fragment manager.
 */
package com.taldato.fuhuobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calrino.factory.data.bean.giftcard.GiftCardBean;
import com.calrino.factory.model.Account;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.taldato.fuhuobao.activitys.MainActivity;
import com.taldato.fuhuobao.activitys.giftcard.GiftCardInfoActivity;
import com.taldato.fuhuobao.activitys.giftcard.GiftCardListActivity;
import com.taldato.fuhuobao.activitys.giftcard.GiftCardMakeActivity;
import com.taldato.fuhuobao.activitys.giftcard.GiftCardMineMerchantsActivity;
import com.taldato.fuhuobao.activitys.giftcard.GiftCardPaySuccesActivity;
import com.taldato.fuhuobao.activitys.giftcard.GiftCardQrCodeActivity;
import com.taldato.fuhuobao.activitys.giftcard.GiftCardResultActivity;
import com.taldato.fuhuobao.activitys.giftcard.GiftCardTypeActivity;
import com.taldato.fuhuobao.activitys.giftcard.GiftCardUseActivity;
import com.taldato.fuhuobao.activitys.giftcard.fragment.GiftCardListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Gift cards. */
public class GiftCardJobsTest extends AppTest {

    /** Logged in, with the profile loaded (user id known), as after MineFragment's user info. */
    private void me(int userId) {
        // The login JSON itself is stored as the profile, with no profile request, so Account
        // knows the user id before any screen opens.
        JsonObject user = loginAs(userId);
        Account.logUser(user.toString(), user.get("phone").getAsString(), userId, user.get("usertypeId").getAsInt());
    }

    /**
     * Taps the view and lets the main looper run: ButterKnife's click listeners ignore taps until
     * a runnable they post has run.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth first and returns the first TextView whose whole text equals the given text,
     * or null. The loop condition re-checks for a ViewGroup, so a plain view just ends the search.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private JsonObject card(int id) {
        return server.state.byId("giftCards", id);
    }

    /**
     * The user's goldbean balance, which purchases, makes and deletes move.
     */
    private int goldbean(int userId) {
        return server.state.byId("users", userId).get("goldbean").getAsInt();
    }

    /** The sell prices the cards of a list show, in order. */
    private static List<String> prices(RecyclerView list) {
        List<String> prices = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Reads tv_price only from rows that are laid out, so it lists what is visible, in
            // screen order.
            prices.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_price)).getText().toString());
        }
        return prices;
    }

    /**
     * The tap goes to linear_gift inside the first row with that exact price text; if no visible
     * row matches, the test fails.
     */
    private static void clickCard(RecyclerView list, String price) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (((TextView) item.findViewById(R.id.tv_price)).getText().toString().equals(price)) {
                click(item.findViewById(R.id.linear_gift));
                return;
            }
        }
        throw new AssertionError("no card at " + price);
    }

    /** The NiceDialog the activity shows last. */
    private static View dialog(FragmentActivity activity) {
        // Every dialog fragment that has a live dialog overwrites view, so the last one in the
        // fragment list wins. If there is none the result is null, which makeCardNeedsSellPrice
        // asserts.
        View view = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseNiceDialog && ((BaseNiceDialog) fragment).getDialog() != null) {
                view = ((BaseNiceDialog) fragment).getDialog().getWindow().getDecorView();
            }
        }
        return view;
    }

    /**
     * Indexed by digit value, so KEYS[3] is the id of the key marked 3.
     */
    private static final int[] KEYS = {R.id.txt_input_key_0, R.id.txt_input_key_1, R.id.txt_input_key_2, R.id.txt_input_key_3,
            R.id.txt_input_key_4, R.id.txt_input_key_5, R.id.txt_input_key_6, R.id.txt_input_key_7, R.id.txt_input_key_8, R.id.txt_input_key_9};

    /** Taps the pay password on the keypad dialog. */
    private static void payPassword(FragmentActivity activity, String digits) {
        until(() -> dialog(activity) != null);
        for (char digit : digits.toCharArray()) {
            // Each character picks its key as digit minus '0', so '5' taps KEYS[5]; a character
            // outside 0 to 9 would fall outside the array. The dialog is looked up again before
            // each tap.
            click(dialog(activity).findViewById(KEYS[digit - '0']));
        }
    }

    private static RecyclerView marketList(int uiTypeId, String title) {
        // The list screen takes the category id and its title as extras; the test waits for the
        // first cards because they arrive from the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftCardListActivity.class)
                .putExtra("id", uiTypeId).putExtra("title", title);
        RecyclerView list = open(GiftCardListActivity.class, intent).findViewById(R.id.recy_gift_card);
        until(() -> list.getChildCount() > 0);
        return list;
    }

    /** My cards, as MineFragment opens them; the list of each tab. */
    private static RecyclerView[] myCards(GiftCardMineMerchantsActivity mine) {
        RecyclerView[] lists = new RecyclerView[2];
        for (Fragment fragment : mine.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GiftCardListFragment) {
                // tab 可用 holds status 1, tab 已赠送 status 2
                int status = Integer.parseInt(fragment.getArguments().getString(GiftCardListFragment.PARAM_STATUS));
                // The status argument is a string: status 1 goes to index 0 and status 2 to index
                // 1, so only these two fit the array.
                lists[status - 1] = fragment.getView().findViewById(R.id.recy);
            }
        }
        return lists;
    }

    private static GiftCardMineMerchantsActivity openMyCards() {
        // The screen is opened with an empty json extra.
        return open(GiftCardMineMerchantsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GiftCardMineMerchantsActivity.class).putExtra("json", ""));
    }

    @Test
    public void browseCategoriesAndOpenOne() {
        me(1);
        GiftCardTypeActivity types = open(GiftCardTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GiftCardTypeActivity.class).putExtra("json", ""));
        RecyclerView grid = types.findViewById(R.id.recy_gift_card);
        // All three categories are awaited before the second tile (index 1) is tapped, and it
        // opens that category's list with its title in the top bar.
        until(() -> grid.getChildCount() == 3);
        assertTrue(texts(grid).containsAll(Arrays.asList("生日礼品卡", "节日礼品卡", "感谢礼品卡")));

        click(grid.getChildAt(1).findViewById(R.id.img_card));
        GiftCardListActivity list = next(types, GiftCardListActivity.class);
        assertEquals("节日礼品卡", ((TextView) list.findViewById(R.id.txt_top_bar_title)).getText().toString());
        RecyclerView cards = list.findViewById(R.id.recy_gift_card);
        until(() -> cards.getChildCount() > 0);
        assertEquals(Arrays.asList("90.0"), prices(cards));
    }

    @Test
    public void browseCardsOnSaleSortedByDateOrPrice() {
        me(1);
        RecyclerView list = marketList(1, "生日礼品卡");
        // newest first: cards made on 12-03, 12-02, 12-01
        assertEquals(Arrays.asList("280.0", "480.0", "95.0"), prices(list));
        GiftCardListActivity activity = (GiftCardListActivity) list.getContext();

        // The first tap on price sorts the list by price from high to low, and a second tap
        // reverses it.
        click(activity.findViewById(R.id.tv_price));
        until(() -> prices(list).equals(Arrays.asList("480.0", "280.0", "95.0")));
        click(activity.findViewById(R.id.tv_price));
        until(() -> prices(list).equals(Arrays.asList("95.0", "280.0", "480.0")));
        // Date then sorts oldest first: 12-01 at 95, 12-02 at 480, 12-03 at 280.
        click(activity.findViewById(R.id.tv_date));
        until(() -> prices(list).equals(Arrays.asList("95.0", "480.0", "280.0")));
    }

    @Test
    public void buyCardWithPayPasswordThenSeeItInMyCards() {
        me(1);
        RecyclerView list = marketList(1, "生日礼品卡");
        GiftCardListActivity market = (GiftCardListActivity) list.getContext();
        clickCard(list, "280.0");
        GiftCardInfoActivity info = next(market, GiftCardInfoActivity.class);
        assertTrue(texts(info.getWindow().getDecorView()).containsAll(Arrays.asList("生日礼品卡", "300.0", "280.0")));

        click(info.findViewById(R.id.tv_gift_card_buy));
        payPassword(info, "123456");
        // A correct password finishes the info screen.
        until(info::isFinishing);
        assertEquals(1, card(2).get("userId").getAsInt());
        assertEquals(1, card(2).get("status").getAsInt());
        // The price moves from buyer to seller: 500 - 280 = 220 for user 1, and 3000 + 280 = 3280
        // for user 3.
        assertEquals(500 - 280, goldbean(1));
        assertEquals(3000 + 280, goldbean(3));

        GiftCardPaySuccesActivity done = next(info, GiftCardPaySuccesActivity.class);
        assertEquals("购买成功", ((TextView) done.findViewById(R.id.tv_result)).getText().toString());
        click(done.findViewById(R.id.tv_make));
        RecyclerView[] tabs = myCards(next(done, GiftCardMineMerchantsActivity.class));
        until(() -> tabs[0].getChildCount() == 2);
        // the bought card (made 12-03) before the older one
        assertEquals(Arrays.asList("280.0", "470.0"), prices(tabs[0]));
        assertEquals(Arrays.asList("鲜果网店", "名品汇"), Arrays.asList(
                ((TextView) tabs[0].getChildAt(0).findViewById(R.id.tv_from_company)).getText().toString(),
                ((TextView) tabs[0].getChildAt(1).findViewById(R.id.tv_from_company)).getText().toString()));
    }

    // a staff member holding A001 opens the gift cards, not marketing, from Mine
    @Test
    public void staffWithGoodsRightOpensGiftCardsFromMine() {
        MainActivity main = mine(2);
        // Before the tap, Account is switched to a staff login that holds A001,B001.
        Account.login(Account.getToken(), 2, "13800000011", true, "A001,B001");
        click(main.findViewById(R.id.layout_mine_lpk));
        next(main, GiftCardMineMerchantsActivity.class);
    }

    @Test
    public void makeCardFromBalance() {
        me(2);
        GiftCardMineMerchantsActivity mine = openMyCards();
        click(mine.findViewById(R.id.txt_top_bar_right));
        GiftCardMakeActivity make = next(mine, GiftCardMakeActivity.class);
        TextView balance = make.findViewById(R.id.tv_use_price);
        // The balance of 8000 is shown once loaded, and the faces come later, so both are awaited.
        until(() -> balance.getText().toString().equals("8000"));
        ViewPager faces = make.findViewById(R.id.vp_gift_card);
        until(() -> faces.getChildCount() > 0);

        click(make.findViewById(R.id.rb_price_500));
        // The 500 face value is chosen, then the first card design and a sell price of 480.
        click(faces.getChildAt(0).findViewById(R.id.linear2));
        ((TextView) make.findViewById(R.id.et_price)).setText("480");
        click(make.findViewById(R.id.tv_make_card));
        // a seventh tap makes no second card
        payPassword(make, "6543210");
        until(make::isFinishing);

        JsonObject made = server.state.row("giftCards", c -> c.get("id").getAsInt() == 10);
        assertEquals(2, made.get("userId").getAsInt());
        assertEquals(2, made.get("uiTypeId").getAsInt());
        assertEquals(500, made.get("faceValue").getAsInt());
        assertEquals(480, made.get("sellPrice").getAsInt());
        // Making a card takes its face value, not its sell price, from the balance: 8000 - 500 =
        // 7500.
        assertEquals(8000 - 500, goldbean(2));
        GiftCardUseActivity use = next(make, GiftCardUseActivity.class);
        assertTrue(texts(use.getWindow().getDecorView()).containsAll(Arrays.asList("500.0", "480.0", "好货小店")));
    }

    /** Opens my card at that price from the 可用 tab, as the list does. */
    private GiftCardUseActivity myCard(String price) {
        GiftCardMineMerchantsActivity mine = openMyCards();
        RecyclerView[] tabs = myCards(mine);
        // Only the 可用 tab is searched, so the price must belong to a usable card.
        until(() -> tabs[0].getChildCount() > 0);
        clickCard(tabs[0], price);
        return next(mine, GiftCardUseActivity.class);
    }

    @Test
    public void giveCardSharesItsLink() {
        me(2);
        GiftCardUseActivity use = myCard("290.0");
        click(use.findViewById(R.id.tv_gc_give));
        // Giving shows a toast and a share board as an AlertDialog, and the card's status is
        // already 2 once the board is up.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("开始分享", ShadowToast.getTextOfLatestToast());
        assertEquals(2, card(6).get("status").getAsInt());

        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // The share item is found by its label, not a fixed index, and choosing it puts the card's
        // receive link, ending in its id 6, on the clipboard.
        shadowOf(board).clickOnItem(Arrays.asList(shadowOf(board).getItems()).indexOf("复制链接"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://m.goods.example/app/giftCard/receive?id=6", clipboard.getText().toString());
    }

    @Test
    public void putCardOnShelfThenItIsOnSale() {
        me(2);
        GiftCardUseActivity use = myCard("950.0");
        click(use.findViewById(R.id.tv_gc_up));
        until(() -> dialog(use) != null);
        // Confirming with tv_think puts the card on sale as status 4, closes the card screen and
        // opens a result screen.
        click(dialog(use).findViewById(R.id.tv_think));
        until(use::isFinishing);
        assertEquals(4, card(5).get("status").getAsInt());
        GiftCardResultActivity result = next(use, GiftCardResultActivity.class);
        assertEquals("上架成功", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());

        // A different buyer now sees the card at 950.0 in the sale list of the same category.
        me(1);
        assertTrue(prices(marketList(1, "生日礼品卡")).contains("950.0"));
    }

    private void deleteMyCard(String price) {
        GiftCardUseActivity use = myCard(price);
        click(use.findViewById(R.id.linear_gc_delete));
        until(() -> dialog(use) != null);
        // Confirming with tv_continue deletes the card; the card screen finishes and a result
        // screen confirms.
        click(dialog(use).findViewById(R.id.tv_continue));
        until(use::isFinishing);
        GiftCardResultActivity result = next(use, GiftCardResultActivity.class);
        assertEquals("删除成功", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void deleteCardReturnsFaceValueToBalance() {
        // a buyer's card and a merchant's card go by different requests
        me(1);
        deleteMyCard("470.0");
        // A delete sets status 5 and returns the face value, not the price: the card bought for
        // 470 gives 500 + 500 = 1000.
        assertEquals(5, card(8).get("status").getAsInt());
        assertEquals(500 + 500, goldbean(1));

        me(2);
        deleteMyCard("290.0");
        assertEquals(5, card(6).get("status").getAsInt());
        // The merchant's card shown at 290.0 returns its face value too: 8000 + 300 = 8300.
        assertEquals(8000 + 300, goldbean(2));
    }

    @Test
    public void myCardsInTabsByStatus() {
        me(2);
        GiftCardMineMerchantsActivity mine = openMyCards();
        RecyclerView[] tabs = myCards(mine);
        // Both tabs load separately, so both counts are awaited together.
        until(() -> tabs[0].getChildCount() == 2 && tabs[1].getChildCount() == 1);
        // 可用 newest first; the deleted and on-sale cards show in neither tab
        assertEquals(Arrays.asList("290.0", "950.0"), prices(tabs[0]));
        assertEquals(Arrays.asList("490.0"), prices(tabs[1]));

        ViewPager pager = mine.findViewById(R.id.vp_gift_card);
        View tabBar = mine.findViewById(R.id.scroll_indicator_view);
        assertEquals(Arrays.asList("可用", "已赠送"), texts(tabBar));
        // Tapping the tab label moves the pager to page 1.
        click(withText(tabBar, "已赠送"));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void showCardQrCode() {
        // a card as the lists deliver it
        GiftCardBean.DataBean.ListBean bean = new Gson().fromJson("{\"id\":5,\"name\":\"生日礼品卡\",\"url\":\"image/giftcard/1.png\","
                + "\"sellPrice\":950,\"faceValue\":1000,\"userId\":\"2\",\"userName\":\"好货小店\"}", GiftCardBean.DataBean.ListBean.class);
        // The card bean is passed whole as the data extra, and the integer face value shows as
        // 1000.0.
        GiftCardQrCodeActivity qr = open(GiftCardQrCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GiftCardQrCodeActivity.class).putExtra("data", bean));
        assertTrue(texts(qr.getWindow().getDecorView()).containsAll(Arrays.asList("生日礼品卡", "面值：1000.0")));
    }

    @Test
    public void cardInfoOpensFromTheCardAsJson() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // show takes the card as a JSON string and starts the info screen from the caller, so a
        // bare Activity is enough.
        GiftCardInfoActivity.show(caller, "{\"id\":5,\"name\":\"生日礼品卡\",\"url\":\"image/giftcard/1.png\",\"sellPrice\":950,\"faceValue\":1000}");
        GiftCardInfoActivity info = next(caller, GiftCardInfoActivity.class);
        assertTrue(texts(info.getWindow().getDecorView()).containsAll(Arrays.asList("生日礼品卡", "1000.0", "950.0")));
    }

    @Test
    public void makeCardNeedsSellPrice() {
        me(2);
        GiftCardMakeActivity make = open(GiftCardMakeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GiftCardMakeActivity.class).putExtra("json", ""));
        until(() -> ((TextView) make.findViewById(R.id.tv_use_price)).getText().toString().equals("8000"));
        // With no sell price entered, the make request stops at a toast: no pay dialog opens and
        // the balance stays 8000.
        click(make.findViewById(R.id.tv_make_card));
        assertEquals("请输入售价", ShadowToast.getTextOfLatestToast());
        assertNull(dialog(make));
        assertEquals(8000, goldbean(2));
    }

    @Test
    public void buyFailsOnWrongPayPasswordOrShortBalance() {
        me(1);
        RecyclerView list = marketList(1, "生日礼品卡");
        clickCard(list, "280.0");
        GiftCardInfoActivity info = next((GiftCardListActivity) list.getContext(), GiftCardInfoActivity.class);
        click(info.findViewById(R.id.tv_gift_card_buy));
        // A wrong pay password keeps the info screen open and leaves the card on sale (status 4)
        // and the buyer's 500 untouched.
        payPassword(info, "111111");
        until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(info.isFinishing());
        assertEquals(4, card(2).get("status").getAsInt());
        assertEquals(500, goldbean(1));

        me(5);
        list = marketList(1, "生日礼品卡");
        clickCard(list, "480.0");
        info = next((GiftCardListActivity) list.getContext(), GiftCardInfoActivity.class);
        click(info.findViewById(R.id.tv_gift_card_buy));
        // User 5 has 200, less than the 480 price, so the server refuses. The card keeps its owner
        // 4, and the balance is unchanged.
        payPassword(info, "333333");
        until(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, card(3).get("userId").getAsInt());
        assertEquals(200, goldbean(5));
    }

    @Test
    public void cardOnShelfCannotBeGiven() {
        me(2);
        RecyclerView list = marketList(1, "生日礼品卡");
        // Here the merchant opens its own card from the sale list and gets the card screen instead
        // of the buy screen, but a card on sale (status 4) cannot be given and keeps its status.
        clickCard(list, "95.0");
        GiftCardUseActivity use = next((GiftCardListActivity) list.getContext(), GiftCardUseActivity.class);
        click(use.findViewById(R.id.tv_gc_give));
        until(() -> "该礼品卡不能赠送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, card(1).get("status").getAsInt());
    }
}
