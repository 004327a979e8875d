/*
 * Robolectric tests of buying and selling orders, run on a 2000dp high screen so every row of a
 * list is laid out and can be read. Tests log in as seeded buyers and sellers, open the order
 * screens as the app's own shortcuts do, act through rows, NiceDialogs and the pay keypad, and
 * then check both the screen and the orders, users, goods, interacts and goodsEvaluates rows in
 * server.state. Several helpers walk the fragment tree depth first to find the order list of one
 * side and status, or the dialog that is showing. Waits go through until, because list and server
 * results arrive after the tap that asks for them.
 */
package com.taldato.fuhuobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrino.common.weight.activitys.WebActivity;
import com.google.gson.JsonObject;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.taldato.fuhuobao.activitys.MainActivity;
import com.taldato.fuhuobao.activitys.account.BillCheckActivity;
import com.taldato.fuhuobao.activitys.account.setting.CommentActivity;
import com.taldato.fuhuobao.activitys.order.CreateOrderActivity;
import com.taldato.fuhuobao.activitys.order.OrderActivity;
import com.taldato.fuhuobao.activitys.order.OrderInfoActivity;
import com.taldato.fuhuobao.activitys.order.OrderSingleActivity;
import com.taldato.fuhuobao.activitys.order.active.ActiveCreateOrderActivity;
import com.taldato.fuhuobao.activitys.store.GoodsInfoActivity;
import com.taldato.fuhuobao.fragment.order.subitem.OrderItemAllFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Orders. A tall screen, so that every row of a list is laid out. */
@Config(qualifiers = "h2000dp")
public class OrderJobsTest extends AppTest {

    private static void idle() {
        // Runs all work posted to the main looper, including delayed ButterKnife re-enables and
        // callbacks of finished requests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap; ButterKnife's listeners take the next tap only after the looper ran. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static String toast() {
        // Only the latest toast is returned, so an earlier message is lost once another appears.
        return ShadowToast.getTextOfLatestToast();
    }

    private JsonObject order(int id) {
        return server.state.byId("orders", id);
    }

    private int goldbean(int userId) {
        // The user's goldbean balance, which order payments take from and refunds return to.
        return server.state.byId("users", userId).get("goldbean").getAsInt();
    }

    /** The activity's fragments and their children, depth first. */
    private static List<Fragment> fragments(FragmentManager manager) {
        // Depth first: a fragment comes right before its own children.
        List<Fragment> all = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            all.add(fragment);
            // Children are read only from added fragments, so a fragment that has been removed or
            // is not yet attached contributes nothing below it.
            if (fragment.isAdded()) {
                all.addAll(fragments(fragment.getChildFragmentManager()));
            }
        }
        return all;
    }

    /** The NiceDialog showing last, in the activity or one of its fragments. */
    private static View dialog(FragmentActivity activity) {
        View view = null;
        for (Fragment fragment : fragments(activity.getSupportFragmentManager())) {
            // Unlike the margin tests, a dialog must also be showing; dismissed ones still in the
            // manager are skipped, and the last one in depth-first order wins.
            if (fragment instanceof BaseNiceDialog && ((BaseNiceDialog) fragment).getDialog() != null
                    && ((BaseNiceDialog) fragment).getDialog().isShowing()) {
                view = ((BaseNiceDialog) fragment).getDialog().getWindow().getDecorView();
            }
        }
        return view;
    }

    private static View openDialog(FragmentActivity activity) {
        // The dialog is shown by a transaction or a request callback, so it is awaited rather than
        // read at once.
        until(() -> dialog(activity) != null);
        return dialog(activity);
    }

    /** The list of orders of that side (0 buyer, 1 seller) and status (-1 all) on the screen. */
    private static RecyclerView list(FragmentActivity activity, int type, int status) {
        for (Fragment fragment : fragments(activity.getSupportFragmentManager())) {
            if (fragment instanceof OrderItemAllFragment && fragment.getView() != null
                    && fragment.getArguments().getInt("ORDER_TYPE") == type && fragment.getArguments().getInt("ORDER_STATUS") == status) {
                return fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    /** The goods titles of the rows, top down (none while the empty view hides the list). */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // A null or hidden list gives an empty result, so waiting for zero rows also covers the
        // empty view replacing the list.
        for (int i = 0; list != null && list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_order_goods_name)).getText().toString());
        }
        return titles;
    }

    /** Waits until the list on the screen shows these rows, in order. */
    private static RecyclerView rows(FragmentActivity activity, int type, int status, String... titles) {
        // The match is exact and ordered: extra, missing or reordered rows keep it waiting, and
        // passing no titles waits for an empty list.
        until(() -> titles(list(activity, type, status)).equals(Arrays.asList(titles)));
        return list(activity, type, status);
    }

    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (((TextView) item.findViewById(R.id.txt_order_goods_name)).getText().toString().equals(title)) {
                return item;
            }
        }
        // Only attached rows are searched, so a row laid out off screen fails here; the tall
        // screen keeps all rows attached.
        throw new AssertionError("no order row " + title);
    }

    /** The buyer's list of one status, as MineFragment's order shortcuts open it. */
    private OrderSingleActivity single(int userId, String title, int status) {
        loginAs(userId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSingleActivity.class)
                .putExtra("title", title).putExtra("status", status).putExtra("type", 0);
        return open(OrderSingleActivity.class, intent);
    }

    /** The order management screen, as MineFragment opens it (1 buyer tabs, 2 seller + buyer). */
    private OrderActivity orders(int userId, int type) {
        loginAs(userId);
        // TYPE_VIEW 1 shows only the buyer tabs, 2 shows the seller's tabs as well.
        return open(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra(OrderActivity.TYPE_VIEW, type));
    }

    /** The confirm screen, as the goods page's buy dialog opens it for that count. */
    private CreateOrderActivity confirm(int buyerId, int goodsId, int count) {
        loginAs(buyerId);
        GoodsInfoActivity info = open(GoodsInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class)
                .putExtra("GOODS_ID", goodsId));
        // The goods header becomes visible once the goods details have loaded; the buy button is
        // tapped only after that.
        until(() -> info.findViewById(R.id.goods_info_head).getVisibility() == View.VISIBLE);
        click(info.findViewById(R.id.tv_goods_buy));
        View buy = openDialog(info);
        // The count starts at 1, so count 2 needs one tap on the plus button and count 1 needs
        // none.
        for (int i = 1; i < count; i++) {
            click(buy.findViewById(R.id.im_goods_jia));
        }
        click(buy.findViewById(R.id.btn_order_buy));
        // Placing the order starts the confirm screen after the dialog closes, so its intent is
        // awaited before next(...) takes it.
        until(() -> shadowOf(info).peekNextStartedActivity() != null);
        return next(info, CreateOrderActivity.class);
    }

    /**
     * Indexed by the digit, so KEYS[3] is the key for "3".
     */
    private static final int[] KEYS = {R.id.txt_input_key_0, R.id.txt_input_key_1, R.id.txt_input_key_2, R.id.txt_input_key_3,
            R.id.txt_input_key_4, R.id.txt_input_key_5, R.id.txt_input_key_6, R.id.txt_input_key_7, R.id.txt_input_key_8, R.id.txt_input_key_9};

    private static void payPassword(FragmentActivity activity, String digits) {
        View keypad = openDialog(activity);
        for (char digit : digits.toCharArray()) {
            // digit - '0' turns the char into its index, e.g. '7' gives 7; any char other than 0
            // to 9 falls outside the array.
            click(keypad.findViewById(KEYS[digit - '0']));
        }
    }

    // the address loads, the pay password is checked, the order is placed from the balance and
    // shows in the buyer's and the seller's lists
    @Test
    public void placeOrderPaysFromBalanceAndShowsToBothSides() {
        // Buyer 1 buys two of goods 6 at 35.0, so the total shown and taken is 2 × 35.0 = 70.0.
        CreateOrderActivity create = confirm(1, 6, 2);
        until(() -> screen(create).contains("浙江省 杭州市 西湖区文三路100号"));
        assertTrue(screen(create).containsAll(Arrays.asList("名品汇", "老字号雪花膏", "35.0", "x2", "70.0", "商家包邮", "张三 138****0001")));
        ((EditText) create.findViewById(R.id.et_order_remark)).setText("工作日送货");
        click(create.findViewById(R.id.txt_order_buy));
        // a seventh tap while the password is checked places no second order
        payPassword(create, "1234567");

        until(create::isFinishing);
        assertEquals("下单成功", toast());
        JsonObject placed = server.state.row("orders", o -> o.get("buyerId").getAsInt() == 1 && o.get("goodsId").getAsInt() == 6 && o.get("status").getAsInt() == 0);
        assertEquals(4, placed.get("shopId").getAsInt());
        assertEquals(70.0, placed.get("totalPay").getAsDouble(), 0);
        assertEquals("工作日送货", placed.get("buyerRemark").getAsString());
        // Buyer 1 starts with 500 goldbeans, as the wrong-password test shows, so paying 70 leaves
        // 500 - 70 = 430.
        assertEquals(430, goldbean(1));
        // The two bought items come off the goods' stock.
        assertEquals(498, server.state.byId("goods", 6).get("remainAmount").getAsInt());
        // Exactly one interact of type 22 goes to seller user 4, so the order was placed only once
        // despite the extra keypad tap.
        assertEquals(1, server.state.rows("interacts", n -> n.get("userId").getAsInt() == 4 && n.get("type").getAsInt() == 22).size());

        OrderSingleActivity buyer = single(1, "待发货", 0);
        // The buyer's to-ship list shows the new order above the order already seeded.
        rows(buyer, 0, 0, "老字号雪花膏", "东北大米 5kg");
        OrderActivity seller = orders(4, 2);
        RecyclerView sold = rows(seller, 1, -1, "老字号雪花膏", "丝绸围巾礼盒", "老字号雪花膏");
        // The first seller row is the new order: count 2, total 70.0, with a ship button.
        assertTrue(texts(sold.getChildAt(0)).containsAll(Arrays.asList("名品汇", "70.0", "2", "待发货", "立即发货")));
    }

    // what the order took and what the buyer's red packet gave are this month's bills
    @Test
    public void orderAndRedPacketShowInThisMonthsBills() {
        CreateOrderActivity create = confirm(1, 6, 2);
        until(() -> screen(create).contains("浙江省 杭州市 西湖区文三路100号"));
        click(create.findViewById(R.id.txt_order_buy));
        payPassword(create, "123456");
        until(create::isFinishing);
        // the main screen opens the buyer's own red packet
        MainActivity main = mine(1);
        click(main.findViewById(R.id.layout_gr_billcheck));
        BillCheckActivity bills = next(main, BillCheckActivity.class);
        // 438 is the balance after the order (430) plus the red packet of 8 opened on the main
        // screen.
        until(() -> "438".equals(((TextView) bills.findViewById(R.id.tv_total_num)).getText().toString()));
        // The month page is read once it holds six texts, i.e. both bill rows have been bound.
        until(() -> texts(AccountJobsTest.monthPage(bills, 0, 0)).size() == 6);
        List<String> shown = texts(AccountJobsTest.monthPage(bills, 0, 0));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("购买 老字号雪花膏", "-70.0", "领取红包", "8.0")));
        // The second text is the first bill's time, which must begin with today's date.
        assertTrue(shown.get(1).startsWith(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())));
    }

    // rules: no address is refused before the keypad; a wrong pay password is refused by the
    // server and clears the keypad, and nothing is bought
    @Test
    public void placeOrderRefusedWithoutAddressOrWithWrongPayPassword() {
        // Buyer 5 has no address, so the order is refused before any keypad opens.
        CreateOrderActivity noAddress = confirm(5, 6, 1);
        // Tapping buy is held off until the fragment tagged "CreateOrderActivity" has gone from
        // the screen.
        until(() -> noAddress.getSupportFragmentManager().findFragmentByTag("CreateOrderActivity") == null);
        click(noAddress.findViewById(R.id.txt_order_buy));
        assertEquals("地址未填写", toast());
        assertNull(dialog(noAddress));

        CreateOrderActivity create = confirm(1, 6, 1);
        until(() -> screen(create).contains("浙江省 杭州市 西湖区文三路100号"));
        click(create.findViewById(R.id.txt_order_buy));
        payPassword(create, "654321");
        until(() -> "支付密码错误".equals(toast()));
        // A refused password empties the keypad's input boxes, so the first is blank.
        assertEquals("", ((TextView) dialog(create).findViewById(R.id.txt_input_pwd_1)).getText().toString());
        assertFalse(create.isFinishing());
        assertEquals(500, goldbean(1));
        // The orders table keeps its 8 seeded rows: nothing was placed.
        assertEquals(8, server.state.table("orders").size());
    }

    // a merchant's order management: what was sold, newest first, and what the merchant bought
    @Test
    public void merchantBrowsesSoldAndBoughtOrders() {
        MainActivity main = mine(2);
        // Seller user 2 opens order management from the Mine tab.
        click(main.findViewById(R.id.layout_mine_ddgl));
        OrderActivity orders = next(main, OrderActivity.class);
        // Sold orders are newest first; the activity order waiting for payment comes first.
        RecyclerView sold = rows(orders, 1, -1, "好货小店 满减活动", "纯棉四件套", "东北大米 5kg");
        assertTrue(texts(row(sold, "纯棉四件套")).containsAll(Arrays.asList("199.0", "待发货", "立即发货")));
        assertTrue(texts(row(sold, "好货小店 满减活动")).contains("待支付"));

        // The same screen lists what the merchant bought under type 0.
        RecyclerView bought = rows(orders, 0, -1, "云南蓝莓 4盒");
        assertTrue(texts(bought).containsAll(Arrays.asList("鲜果网店", "158.0", "已发货", "确认收货")));
    }

    // the buyer's shortcuts list the orders of one status only
    @Test
    public void buyerSeesOrdersOfOneStatus() {
        MainActivity main = mine(1);
        // The shortcut opens the buyer's list of status 1, the shipped orders awaiting receipt.
        click(main.findViewById(R.id.mine_order_need_confirm));
        OrderSingleActivity shipped = next(main, OrderSingleActivity.class);
        RecyclerView list = rows(shipped, 0, 1, "赣南脐橙 10斤");
        assertTrue(screen(shipped).contains("已发货"));
        assertTrue(texts(list).containsAll(Arrays.asList("鲜果网店", "59.8", "已发货", "确认收货")));

        // The main screen is still the one started from, so its next shortcut opens a second
        // single-status list.
        click(main.findViewById(R.id.mine_order_done));
        OrderSingleActivity done = next(main, OrderSingleActivity.class);
        assertTrue(texts(rows(done, 0, 2, "老字号雪花膏")).containsAll(Arrays.asList("105.0", "已完成")));
    }

    // the seller ships from the to-ship tab; the order leaves the tab and carries its logistics
    @Test
    public void sellerShipsFromOrderList() {
        OrderActivity orders = orders(2, 2);
        // Child 1 of the tab bar is the seller's to-ship tab, which shows the list of type 1 and
        // status 0.
        click(((ViewGroup) orders.findViewById(R.id.lubin_bar)).getChildAt(1));
        RecyclerView toShip = rows(orders, 1, 0, "纯棉四件套", "东北大米 5kg");
        // On a to-ship row the left button opens the ship dialog.
        click(row(toShip, "东北大米 5kg").findViewById(R.id.btn_order_left));
        View ship = openDialog(orders);
        ((EditText) ship.findViewById(R.id.edit_wl_name)).setText("韵达快递");
        ((EditText) ship.findViewById(R.id.edit_wl_code)).setText("YD3344556677");
        click(ship.findViewById(R.id.btn_send_goods));

        // The shipped order leaves the to-ship tab, and only one row remains.
        rows(orders, 1, 0, "纯棉四件套");
        assertEquals("发货成功", toast());
        assertEquals(1, order(501).get("status").getAsInt());
        assertEquals("韵达快递", order(501).get("expressCompany").getAsString());
        assertEquals("YD3344556677", order(501).get("expressNumber").getAsString());
        // Buyer user 1 gets one interact of type 23 for the shipment.
        assertEquals(1, server.state.rows("interacts", n -> n.get("userId").getAsInt() == 1 && n.get("type").getAsInt() == 23).size());
    }

    // rules: a too short tracking number is refused in the dialog; an order the buyer cancelled
    // meanwhile is refused by the server
    @Test
    public void shippingRefusedForShortNumberOrCancelledOrder() {
        OrderActivity orders = orders(2, 2);
        RecyclerView sold = rows(orders, 1, -1, "好货小店 满减活动", "纯棉四件套", "东北大米 5kg");
        click(row(sold, "东北大米 5kg").findViewById(R.id.btn_order_left));
        View ship = openDialog(orders);
        ((EditText) ship.findViewById(R.id.edit_wl_name)).setText("韵达快递");
        ((EditText) ship.findViewById(R.id.edit_wl_code)).setText("1234");
        click(ship.findViewById(R.id.btn_send_goods));
        assertEquals("信息校验不通过", toast());
        assertEquals(0, order(501).get("status").getAsInt());

        // The buyer's cancel is simulated by setting status 3 on the server row while the dialog
        // stays open.
        order(501).addProperty("status", 3);
        ((EditText) ship.findViewById(R.id.edit_wl_code)).setText("YD3344556677");
        click(ship.findViewById(R.id.btn_send_goods));
        until(() -> "该订单不能发货".equals(toast()));
        assertEquals(3, order(501).get("status").getAsInt());
        // The refused shipment stores no tracking number.
        assertFalse(order(501).has("expressNumber"));
    }

    // the buyer cancels an order waiting for shipment; the vouchers and the stock come back
    @Test
    public void buyerCancelsOrderAndGetsRefund() {
        OrderSingleActivity toShip = single(1, "待发货", 0);
        // On the buyer's to-ship row the left button asks to cancel.
        click(row(rows(toShip, 0, 0, "东北大米 5kg"), "东北大米 5kg").findViewById(R.id.btn_order_left));
        View confirm = openDialog(toShip);
        assertTrue(texts(confirm).contains("确认要取消订单吗？"));
        click(confirm.findViewById(R.id.btn_dialog_determine));

        // Waits for the list to be empty once the cancelled order has left it.
        rows(toShip, 0, 0);
        assertEquals("取消成功", toast());
        assertTrue(screen(toShip).contains("暂无数据"));
        assertEquals(3, order(501).get("status").getAsInt());
        // 600 is the 500 starting balance plus the order's payment coming back.
        assertEquals(600, goldbean(1));
        // The cancelled order's count returns to the stock of goods 1.
        assertEquals(102, server.state.byId("goods", 1).get("remainAmount").getAsInt());
    }

    // the buyer reminds the seller of an order placed more than a day ago
    @Test
    public void buyerRemindsSellerToShip() {
        OrderSingleActivity toShip = single(1, "待发货", 0);
        // The right button on a to-ship row asks to remind the seller.
        click(row(rows(toShip, 0, 0, "东北大米 5kg"), "东北大米 5kg").findViewById(R.id.btn_order_right));
        View confirm = openDialog(toShip);
        assertTrue(texts(confirm).contains("确认提醒卖家发货？"));
        click(confirm.findViewById(R.id.btn_dialog_determine));

        until(() -> "已提醒发货".equals(toast()));
        // Each confirmed reminder raises the order's reminders count by one.
        assertEquals(1, order(501).get("reminders").getAsInt());
    }

    // confirming receipt on the details pays the seller and opens the rating of that item
    @Test
    public void buyerConfirmsReceiptOnDetailsAndIsAskedToRate() {
        OrderSingleActivity shipped = single(1, "已发货", 1);
        // Tapping the card itself, not a button, opens the details.
        click(row(rows(shipped, 0, 1, "赣南脐橙 10斤"), "赣南脐橙 10斤").findViewById(R.id.card_view_root));
        OrderInfoActivity info = next(shipped, OrderInfoActivity.class);
        until(() -> screen(info).contains("商家已发货"));
        click(info.findViewById(R.id.btn_order_detail_left));
        click(openDialog(info).findViewById(R.id.btn_dialog_determine));

        until(() -> "收货成功".equals(toast()));
        // Confirming receipt moves the order to status 8, the state in which the rating tests find
        // order 507 waiting for a rating.
        assertEquals(8, order(502).get("status").getAsInt());
        // Seller user 3's goldbean reaches 3060 once the order's payment is released on receipt.
        assertEquals(3060, goldbean(3));
        CommentActivity rate = next(info, CommentActivity.class);
        assertTrue(screen(rate).containsAll(Arrays.asList("商品评论", "赣南脐橙 10斤", "59.8")));
    }

    // an unpaid activity order gets its pay string and goes to Alipay, which answers unpaid here
    @Test
    public void buyerPaysUnpaidActivityOrder() {
        OrderSingleActivity toPay = single(1, "待付款", 5);
        RecyclerView list = rows(toPay, 0, 5, "好货小店 满减活动");
        click(row(list, "好货小店 满减活动").findViewById(R.id.btn_order_left));
        // The pay screen starts only after the pay string request returns, so its intent is
        // awaited.
        until(() -> shadowOf(toPay).peekNextStartedActivity() != null);
        ActiveCreateOrderActivity pay = next(toPay, ActiveCreateOrderActivity.class);
        assertTrue(screen(pay).containsAll(Arrays.asList("200", "13800000001", "请选择支付方式")));
        // Picking Alipay is needed before the pay button acts.
        click(pay.findViewById(R.id.check_alipay));
        click(pay.findViewById(R.id.btn_renew));

        until(() -> "订单支付失败".equals(toast()));
        assertFalse(pay.isFinishing());
        // With Alipay unpaid, the order stays at status 5, waiting for payment.
        assertEquals(5, order(504).get("status").getAsInt());
    }

    // the details of a shipped order; copy its number, open its logistics tracking
    @Test
    public void orderDetailsCopyNumberAndTrackLogistics() {
        OrderSingleActivity shipped = single(1, "已发货", 1);
        click(row(rows(shipped, 0, 1, "赣南脐橙 10斤"), "赣南脐橙 10斤").findViewById(R.id.card_view_root));
        OrderInfoActivity info = next(shipped, OrderInfoActivity.class);
        // The order number is part of the details text, so its appearing means the details have
        // loaded.
        until(() -> screen(info).contains("订单号：502"));
        assertTrue(screen(info).containsAll(Arrays.asList("商家已发货", "赣南脐橙 10斤", "x1", "59.8", "付货券", "商家包邮",
                "顺丰速运", "SF1234567890", "张三", "13800000001", "浙江省 杭州市 西湖区文三路100号", "2026-12-08 15:30:00", "确认收货")));

        click(info.findViewById(R.id.txt_order_copy));
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts just the order number on the clipboard.
        assertEquals("502", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", toast());

        click(info.findViewById(R.id.layout_wl));
        Intent tracking = shadowOf(info).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), tracking.getComponent().getClassName());
        // The tracking page URL ends with the express company and number as query parameters.
        assertTrue(tracking.getStringExtra("url").endsWith("?type=顺丰速运&postid=SF1234567890"));
    }

    // the item waiting for a rating; stars, price comparison and text are stored and the order is done
    @Test
    public void buyerRatesReceivedItem() {
        // Buyer user 5 with buyer tabs only (type 1).
        OrderActivity orders = orders(5, 1);
        RecyclerView all = rows(orders, 0, -1, "纯棉四件套", "云南蓝莓 4盒", "丝绸围巾礼盒");
        assertTrue(texts(row(all, "丝绸围巾礼盒")).containsAll(Arrays.asList("待评价", "立即评价")));
        // On a row awaiting a rating the left button opens the rating screen.
        click(row(all, "丝绸围巾礼盒").findViewById(R.id.btn_order_left));
        CommentActivity rate = next(orders, CommentActivity.class);
        assertTrue(screen(rate).containsAll(Arrays.asList("丝绸围巾礼盒", "268.0", "2026-12-03 14:00:00")));

        ((RatingBar) rate.findViewById(R.id.rating_bar_spmspj)).setRating(5);
        ((RatingBar) rate.findViewById(R.id.rating_bar_zlmydpj)).setRating(4);
        ((RatingBar) rate.findViewById(R.id.rating_bar_fwmydpj)).setRating(2);
        RadioGroup price = rate.findViewById(R.id.radio_group_priceCompare);
        // Radio child 2 is the third choice and is stored as priceCompare 2.
        click(price.getChildAt(2));
        ((EditText) rate.findViewById(R.id.et_gwtypl)).setText("包装精美");
        // The star labels on screen follow the ratings set.
        assertTrue(screen(rate).containsAll(Arrays.asList("非常满意", "满意", "差")));
        click(rate.findViewById(R.id.btn_submit));

        until(rate::isFinishing);
        assertEquals("评价成功", toast());
        JsonObject stored = server.state.row("goodsEvaluates", e -> e.get("orderId").getAsInt() == 507);
        assertEquals(5, stored.get("describeCompare").getAsInt());
        assertEquals(4, stored.get("qualityCompare").getAsInt());
        assertEquals(2, stored.get("serveCompare").getAsInt());
        assertEquals(2, stored.get("priceCompare").getAsInt());
        assertEquals("包装精美", stored.get("evaluateText").getAsString());
        // A stored rating moves the order from 8 to 2, the status the done list shows.
        assertEquals(2, order(507).get("status").getAsInt());
    }

    // rule: a rating without stars is refused by the server and the page stays
    @Test
    public void ratingWithoutStarsRefused() {
        OrderActivity orders = orders(5, 1);
        RecyclerView all = rows(orders, 0, -1, "纯棉四件套", "云南蓝莓 4盒", "丝绸围巾礼盒");
        click(row(all, "丝绸围巾礼盒").findViewById(R.id.btn_order_left));
        CommentActivity rate = next(orders, CommentActivity.class);
        // Submitting with no stars set leaves the request to be refused by the server.
        click(rate.findViewById(R.id.btn_submit));

        until(() -> "评价失败：请为商品评分".equals(toast()));
        assertFalse(rate.isFinishing());
        // The order keeps status 8 and no evaluation row is stored.
        assertEquals(8, order(507).get("status").getAsInt());
        assertTrue(server.state.table("goodsEvaluates").isEmpty());
    }

    // the seller types the logistics into the ship dialog on the order's details, which then
    // show them
    @Test
    public void sellerInputsLogisticsOnOrderDetails() {
        OrderActivity orders = orders(2, 2);
        RecyclerView sold = rows(orders, 1, -1, "好货小店 满减活动", "纯棉四件套", "东北大米 5kg");
        // Order 505 is still to ship, so its details offer the ship button and hide the logistics
        // section.
        click(row(sold, "纯棉四件套").findViewById(R.id.card_view_root));
        OrderInfoActivity info = next(orders, OrderInfoActivity.class);
        until(() -> screen(info).contains("请尽快发货"));
        assertEquals(View.GONE, info.findViewById(R.id.layout_wl).getVisibility());
        click(info.findViewById(R.id.btn_order_detail_left));
        View ship = openDialog(info);
        ((EditText) ship.findViewById(R.id.edit_wl_name)).setText("京东物流");
        ((EditText) ship.findViewById(R.id.edit_wl_code)).setText("JD0001112223");
        click(ship.findViewById(R.id.btn_send_goods));

        // The details reload after shipping and show the toast and tracking number without being
        // reopened.
        until(() -> screen(info).contains("发货成功") && screen(info).contains("JD0001112223"));
        assertTrue(screen(info).contains("京东物流"));
        assertEquals(1, order(505).get("status").getAsInt());
    }
}
