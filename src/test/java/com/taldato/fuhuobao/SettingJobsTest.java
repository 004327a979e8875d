/*
 * Robolectric tests that drive the settings, address, comment, feedback, collection, Alipay and
 * store-info screens through real activities backed by the in-process server in `server.state`
 * inherited from `AppTest`. Each test logs in a seeded user (1 acts as a buyer, 2 as a merchant, 5
 * has no address or collected goods), taps views by id, runs the main looper and waits with
 * `until` for asynchronous replies. It then checks the visible texts, the latest toast, the
 * started intents and the rows the server stored. Taps always go through `click`, so posted UI
 * work has run before the next step.
 */
package com.taldato.fuhuobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.calrino.factory.model.Account;
import com.google.gson.JsonObject;
import com.taldato.fuhuobao.activitys.MainActivity;
import com.taldato.fuhuobao.activitys.account.setting.AddressActivity;
import com.taldato.fuhuobao.activitys.account.setting.SettingActivity;
import com.taldato.fuhuobao.activitys.account.setting.SettingListActivity;
import com.taldato.fuhuobao.activitys.account.setting.StoreInfoUpdateActivity;
import com.taldato.fuhuobao.activitys.address.ChoseAreaMapActivity;
import com.taldato.fuhuobao.activitys.discountfhq.StoreDiscountListActivity;
import com.taldato.fuhuobao.activitys.store.GoodsInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/** Settings, shipping address, comments, feedback, collections, Alipay, about, store info. */
public class SettingJobsTest extends AppTest {

    /**
     * Runs every task queued on the paused main looper, so posted UI updates and click-enabling
     * callbacks happen before the test looks at the screen.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap; ButterKnife's listeners take the next tap only after the looper ran. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Sets text without idling; `TextWatcher` callbacks run synchronously inside `setText`, so a
     * button enabled or disabled by the input can be checked right after.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Collects the texts under the whole decor view, so one `containsAll` can check titles, rows
     * and list items together.
     */
    private static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Reads the latest toast only; an older toast with the same text would satisfy a check, which
     * is why tests reset toasts between identical expected messages.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Opens the Mine tab for the user, taps the given entry and takes the `SettingListActivity`
     * that tap started; one activity class serves several entries (address, comments, feedback,
     * collection).
     */
    private SettingListActivity fromMine(int userId, int entry) {
        MainActivity main = mine(userId);
        click(main, entry);
        return next(main, SettingListActivity.class);
    }

    private SettingActivity settings(int userId) {
        MainActivity main = mine(userId);
        click(main, R.id.im_mine_setting);
        return next(main, SettingActivity.class);
    }

    /**
     * Drops every session on the server while the app still holds its login, so the next request
     * is refused as expired.
     */
    private void expireSession() {
        server.state.sessions.clear();
    }

    // the settings screen from Mine; a merchant gets the store rows
    @Test
    public void settingsOpenFromMineWithStoreRowsForMerchant() {
        // User 2 is the merchant, so the settings list also includes the store name and store
        // address rows.
        SettingActivity settings = settings(2);
        assertTrue(screen(settings).containsAll(Arrays.asList("设置", "修改登录密码", "支付密码", "折现账户",
                "店铺名称", "店铺地址", "关于我们", "退出登录")));
    }

    // rules: a buyer has no store rows; logging out clears the account and goes back to the home page
    @Test
    public void buyerSettingsHideStoreRowsAndLogoutEndsSession() {
        SettingActivity settings = settings(1);
        assertFalse(screen(settings).contains("店铺名称"));
        assertFalse(screen(settings).contains("店铺地址"));

        // Logout must both clear the account and finish settings, then start `MainActivity` as the
        // next activity.
        click(settings, R.id.btn_logout);
        assertFalse(Account.isIsLogin());
        assertTrue(settings.isFinishing());
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void aboutUsShowsAppVersion() {
        SettingActivity settings = settings(1);
        click(settings, R.id.layout_setting_about);
        SettingListActivity about = next(settings, SettingListActivity.class);
        assertTrue(screen(about).containsAll(Arrays.asList("关于我们", "版本号：1.0")));
    }

    // the stored address, phone masked; with an address there is no "新增"
    @Test
    public void shippingAddressShowsFromMine() {
        SettingListActivity list = fromMine(1, R.id.layout_mine_address);
        // The address arrives asynchronously; waiting for the name avoids asserting on the list
        // before the reply is shown.
        until(() -> screen(list).contains("张三"));
        // The stored phone 13800000001 (see the edit form) appears masked as 138****0001: the
        // middle four digits become asterisks.
        assertTrue(screen(list).containsAll(Arrays.asList("收货地址", "138****0001", "浙江省 杭州市 西湖区文三路100号")));
        assertFalse(screen(list).contains("新增"));
    }

    // rule: no address yet shows the empty state and the "新增" button
    @Test
    public void noShippingAddressOffersAdding() {
        // User 5 has no stored address, so the list shows the empty text and the top bar offers
        // "新增", which opens the blank form.
        SettingListActivity list = fromMine(5, R.id.layout_mine_address);
        until(() -> screen(list).contains("暂无数据"));
        assertTrue(screen(list).contains("新增"));
        click(list, R.id.txt_top_bar_right);
        next(list, AddressActivity.class);
    }

    /**
     * Finds the region picker dialog by its tag and takes its third child as the list; returns
     * null while the dialog is absent or its view not yet built, which `indexOf` treats as "not
     * found".
     */
    private static ListView regionList(FragmentActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AddressActivity");
        return dialog == null || dialog.getView() == null ? null : (ListView) ((ViewGroup) dialog.getView()).getChildAt(2);
    }

    /**
     * Linear scan of the adapter items; returns -1 for a null list or a missing name, so callers
     * can poll with it.
     */
    private static int indexOf(ListView list, String name) {
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Picks a region in the open picker once the server's list for that level arrived. */
    private static void pickRegion(FragmentActivity activity, String name) {
        // Waits for the name at the current level, then looks the list up again instead of reusing
        // the one from the wait, because the picker may have replaced it.
        until(() -> indexOf(regionList(activity), name) >= 0);
        ListView list = regionList(activity);
        int position = indexOf(list, name);
        // Builds the row view from the adapter and passes the position as both position and id, as
        // a real tap on that row would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    // edit from the list, region picked level by level from the server's regions
    @Test
    public void editShippingAddressWithRegionPicker() {
        SettingListActivity list = fromMine(1, R.id.layout_mine_address);
        until(() -> screen(list).contains("张三"));
        list.findViewById(R.id.im_address_set).performClick();
        AddressActivity edit = next(list, AddressActivity.class);
        assertEquals("张三", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        assertEquals("13800000001", ((EditText) edit.findViewById(R.id.et_phone)).getText().toString());

        click(edit, R.id.layout_address);
        pickRegion(edit, "浙江省");
        pickRegion(edit, "宁波市");
        pickRegion(edit, "鄞州区");
        // The three picked levels are shown joined by single spaces.
        until(() -> "浙江省 宁波市 鄞州区".equals(((TextView) edit.findViewById(R.id.txt_address_region)).getText().toString()));
        type(edit, R.id.et_name, "张三丰");
        type(edit, R.id.at_address_more, "天童南路8号");
        click(edit, R.id.btn_submit);

        until(edit::isFinishing);
        assertEquals("地址添加成功", toast());
        JsonObject saved = server.state.row("addresses", a -> a.get("userId").getAsInt() == 1);
        assertEquals("张三丰", saved.get("name").getAsString());
        // The stored address is the region text followed directly by the detail: "浙江省 宁波市 鄞州区" +
        // "天童南路8号".
        assertEquals("浙江省 宁波市 鄞州区天童南路8号", saved.get("address").getAsString());
        // Still one row for user 1, so editing replaced the existing address instead of adding a
        // second.
        assertEquals(1, server.state.rows("addresses", a -> a.get("userId").getAsInt() == 1).size());
    }

    // rules: the form checks the detail, then the phone, before anything is sent
    @Test
    public void addressFormChecksDetailAndPhone() {
        loginAs(5);
        AddressActivity add = open(AddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class));
        type(add, R.id.et_name, "李娜");
        // A seven-digit phone is invalid, but the detail field is still empty and is checked
        // first, so the first toast is about the detail.
        type(add, R.id.et_phone, "1380000");
        click(add, R.id.btn_submit);
        assertEquals("地址不完整", toast());

        type(add, R.id.at_address_more, "人民路1号");
        click(add, R.id.btn_submit);
        assertEquals("手机号验证失败", toast());
        // Failed local checks leave the button enabled and send nothing, so no address row exists
        // for user 5.
        assertTrue(add.findViewById(R.id.btn_submit).isEnabled());
        assertNull(server.state.row("addresses", a -> a.get("userId").getAsInt() == 5));
    }

    // both comment tabs, each with its empty list
    @Test
    public void myCommentsShowGoodsAndMerchantTabs() {
        SettingListActivity comments = fromMine(1, R.id.layout_mine_comment);
        assertTrue(screen(comments).containsAll(Arrays.asList("我的评论", "商品评价", "商家评价", "暂无数据")));
        ViewGroup tabs = comments.findViewById(R.id.lubin_bar);
        // Tapping the second tab (child index 1) must switch the pager to page 1.
        tabs.getChildAt(1).performClick();
        idle();
        assertEquals(1, ((ViewPager) comments.findViewById(R.id.view_pager)).getCurrentItem());
    }

    // a complaint with a picture from the gallery, uploaded to OSS, then sent
    @Test
    public void feedbackWithPictureIsUploadedAndSent() throws Exception {
        SettingListActivity feedback = fromMine(1, R.id.layout_mine_feedback);
        type(feedback, R.id.edit_content, "快递太慢了");
        // Storage permissions are granted up front so the tap on the preview goes straight to the
        // gallery picker.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ImageView preview = feedback.findViewById(R.id.im_face_back);
        // Keeps the placeholder drawable so its later replacement can be detected by identity.
        Drawable plus = preview.getDrawable();
        click(feedback, R.id.im_face_back);

        ShadowActivity.IntentForResult picker = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        File picture = new File(feedback.getCacheDir(), "complaint.jpg");
        // Writes a real 16×16 JPEG into the cache dir and hands its file URI back as the picker's
        // result.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The server's object store maps upload keys to bytes; the upload is found by its key
        // prefix and compared byte for byte with the file.
        until(() -> server.state.objects.keySet().stream().anyMatch(k -> k.startsWith("fuhuobao/image/feedback/")));
        String key = server.state.objects.keySet().stream().filter(k -> k.startsWith("fuhuobao/image/feedback/")).findFirst().get();
        assertTrue(Arrays.equals(Files.readAllBytes(picture.toPath()), server.state.objects.get(key)));
        // 上传完成后预览换成这张图
        until(() -> preview.getDrawable() != plus);

        click(feedback, R.id.txt_top_bar_right);
        until(feedback::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject sent = server.state.table("feedbacks").get(0);
        assertEquals("快递太慢了", sent.get("content").getAsString());
        // The feedback is stored with type 0 and an image path that is the object key without the
        // bucket folder, e.g. "fuhuobao/image/feedback/a.jpg" gives "image/feedback/a.jpg".
        assertEquals(0, sent.get("type").getAsInt());
        assertEquals(key.substring("fuhuobao/".length()), sent.get("imgUrl").getAsString());
    }

    // the collected goods of three stores; a picture opens the goods page
    @Test
    public void collectedGoodsListAndOpenGoods() {
        SettingListActivity collection = fromMine(1, R.id.layout_mine_sc);
        until(() -> screen(collection).contains("丝绸围巾礼盒"));
        assertTrue(screen(collection).containsAll(Arrays.asList("我的收藏", "东北大米 5kg", "49.9", "赣南脐橙 10斤", "59.8",
                "丝绸围巾礼盒", "268.0")));
        // Goods the user did not collect must not appear among the three stores' goods.
        assertFalse(screen(collection).contains("纯棉四件套"));

        // `findViewById` returns the first row's picture, whose goods id is 1.
        collection.findViewById(R.id.im_goods).performClick();
        Intent goods = shadowOf(collection).getNextStartedActivity();
        assertEquals(GoodsInfoActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(1, goods.getIntExtra("GOODS_ID", 0));
    }

    // rule: nothing collected shows the empty state
    @Test
    public void noCollectedGoodsShowsEmpty() {
        SettingListActivity collection = fromMine(5, R.id.layout_mine_sc);
        until(() -> screen(collection).contains("暂无商品"));
    }

    // cash-out without Alipay asks to bind one; after binding, cash-out opens
    @Test
    public void cashOutAsksToBindAlipayThenOpens() {
        MainActivity main = mine(2);
        click(main, R.id.layout_mine_zx);
        // Peeks rather than takes the started intent, so `next` can still consume it after the
        // toast check.
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("请先绑定支付宝账号", toast());
        SettingListActivity bind = next(main, SettingListActivity.class);
        assertTrue(screen(bind).contains("绑定支付宝"));
        // With the account field empty the submit button starts disabled.
        assertFalse(bind.findViewById(R.id.btn_submit).isEnabled());
        // Leading and trailing spaces are trimmed before storing, as the stored `alipayNum` shows.
        type(bind, R.id.edit_input_password, " shop2@example.com ");
        click(bind, R.id.btn_submit);

        until(bind::isFinishing);
        assertEquals("绑定成功", toast());
        assertEquals("shop2@example.com", server.state.byId("users", 2).get("alipayNum").getAsString());

        click(main, R.id.layout_mine_zx);
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        // Once an Alipay account is stored, the same entry opens the discount list instead of the
        // binding screen.
        assertEquals(StoreDiscountListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // the merchant renames the store and moves it to a place picked on the map
    @Test
    public void storeNameAndAddressAreUpdated() {
        SettingActivity settings = settings(2);
        click(settings, R.id.layout_setting_store_name);
        StoreInfoUpdateActivity name = next(settings, StoreInfoUpdateActivity.class);
        assertTrue(screen(name).contains("修改店铺名称"));
        type(name, R.id.edit_shop_name, "好货优选");
        click(name, R.id.btn_submit);
        until(name::isFinishing);
        assertEquals("修改成功", toast());

        click(settings, R.id.layout_setting_store_address);
        StoreInfoUpdateActivity address = next(settings, StoreInfoUpdateActivity.class);
        click(address, R.id.tv_shop_address);
        ShadowActivity.IntentForResult map = shadowOf(address).getNextStartedActivityForResult();
        assertEquals(ChoseAreaMapActivity.class.getName(), map.intent.getComponent().getClassName());
        // The map answers with result code 1 and `lat`, `lon` and `address` extras; the server
        // keeps the longitude under `lng`.
        shadowOf(address).receiveResult(map.intent, 1, new Intent()
                .putExtra("lat", 39.9288).putExtra("lon", 116.4164).putExtra("address", "北京市东城区东四北大街5号"));
        click(address, R.id.btn_submit);
        until(address::isFinishing);

        JsonObject shop = server.state.byId("users", 2);
        assertEquals("好货优选", shop.get("shopName").getAsString());
        assertEquals("北京市东城区东四北大街5号", shop.get("shopAddress").getAsString());
        assertEquals(39.9288, shop.get("lat").getAsDouble(), 1e-6);
        assertEquals(116.4164, shop.get("lng").getAsDouble(), 1e-6);
    }

    // Empty fields are caught on the screen: feedback text, Alipay account, store name
    @Test
    public void emptyFieldsAreNotSent() {
        SettingListActivity feedback = fromMine(2, R.id.layout_mine_feedback);
        click(feedback, R.id.txt_top_bar_right);
        assertEquals("请填写内容", toast());

        SettingListActivity bind = open(SettingListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingListActivity.class).putExtra(SettingListActivity.TYPE, 9));
        // Whitespace-only input counts as empty, so the button stays disabled.
        type(bind, R.id.edit_input_password, "   ");
        assertFalse(bind.findViewById(R.id.btn_submit).isEnabled());

        StoreInfoUpdateActivity name = open(StoreInfoUpdateActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                StoreInfoUpdateActivity.class).putExtra(StoreInfoUpdateActivity.VIEW_STORE, StoreInfoUpdateActivity.STORE_NAME));
        click(name, R.id.btn_submit);
        assertEquals("请输入店铺名称", toast());

        assertTrue(server.state.table("feedbacks").isEmpty());
        assertFalse(server.state.byId("users", 2).has("alipayNum"));
        // The seeded store name stays unchanged, proving the empty name never reached the server.
        assertEquals("好货小店", server.state.byId("users", 2).get("shopName").getAsString());
    }

    // The server's refusal (session expired) reaches the user as its message, and nothing is stored
    @Test
    public void expiredSessionIsRefusedWithServerMessage() {
        SettingListActivity feedback = fromMine(2, R.id.layout_mine_feedback);
        SettingListActivity bind = open(SettingListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingListActivity.class).putExtra(SettingListActivity.TYPE, 9));
        AddressActivity address = open(AddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class));
        // Sessions expire only after all three screens have opened, so their initial loads succeed
        // and only the submits are refused.
        expireSession();

        type(feedback, R.id.edit_content, "投诉内容");
        click(feedback, R.id.txt_top_bar_right);
        // The refusal comes back asynchronously; its server message is shown as a toast and the
        // screen stays open.
        until(() -> "请重新登录".equals(toast()));
        assertFalse(feedback.isFinishing());

        // Each refusal produces the same text, so without a reset the next `until` would pass on
        // the previous toast.
        ShadowToast.reset();
        type(bind, R.id.edit_input_password, "shop2@example.com");
        click(bind, R.id.btn_submit);
        until(() -> "请重新登录".equals(toast()));
        assertFalse(bind.isFinishing());

        ShadowToast.reset();
        type(address, R.id.et_name, "王五");
        type(address, R.id.et_phone, "13900000009");
        type(address, R.id.at_address_more, "人民路1号");
        click(address, R.id.btn_submit);
        until(() -> "请重新登录".equals(toast()));
        assertFalse(address.isFinishing());

        assertTrue(server.state.table("feedbacks").isEmpty());
        assertFalse(server.state.byId("users", 2).has("alipayNum"));
        assertNull(server.state.row("addresses", a -> a.get("userId").getAsInt() == 2));
    }
}
