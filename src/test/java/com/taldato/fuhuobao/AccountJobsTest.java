/*
 * Robolectric tests that drive the account screens against a fake server, reached through the
 * inherited server field. They cover password, staff, SMS and third-party login, sign-up by SMS
 * and through RegisterPresenter, password reset and change, the pay password, bills and balances,
 * and merchant certification. Each test taps views, waits with until for background work, and then
 * checks both the UI (toasts, texts, finishing activities) and what the server recorded (sessions,
 * SMS codes, table rows). Shared helpers find nested fragments and showing dialogs, build intents
 * and photos, and walk from the Mine tab to the login screen.
 */
package com.taldato.fuhuobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calrino.common.utils.dialog.AppSelectDialog;
import com.calrino.common.utils.key.EncryptionHelper;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.account.AccountDataHelper;
import com.calrino.factory.presenter.account.register.RegisterContract;
import com.calrino.factory.presenter.account.register.RegisterPresenter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taldato.fuhuobao.activitys.MainActivity;
import com.taldato.fuhuobao.activitys.account.AllreadyActivity;
import com.taldato.fuhuobao.activitys.account.BillCheckActivity;
import com.taldato.fuhuobao.activitys.account.EnterpriseIdenActivity;
import com.taldato.fuhuobao.activitys.account.ForgetPasswordActivity;
import com.taldato.fuhuobao.activitys.account.LoginActivity;
import com.taldato.fuhuobao.activitys.account.LoginBySmsActivity;
import com.taldato.fuhuobao.activitys.account.LoginStaffActivity;
import com.taldato.fuhuobao.activitys.account.UserTypeActivity;
import com.taldato.fuhuobao.activitys.account.setting.SettingActivity;
import com.taldato.fuhuobao.activitys.account.setting.SettingListActivity;
import com.taldato.fuhuobao.activitys.address.ChoseAreaMapActivity;
import com.taldato.fuhuobao.activitys.fubvip.ToBeVipActivity;
import com.taldato.fuhuobao.activitys.store.UploadGoodsActivity;
import com.taldato.fuhuobao.fragment.account.identification.LegalpersonMsgFragment;
import com.taldato.fuhuobao.fragment.account.identification.ShopCertificationFragment;
import com.taldato.fuhuobao.fragment.account.identification.ShopmsgFragment;
import com.taldato.fuhuobao.fragment.account.login.LoginBysmsGetcodeFragment;
import com.taldato.fuhuobao.fragment.account.setting.PasswordUpdateFragment;
import com.taldato.fuhuobao.fragment.account.setting.PasswordUpdateNewFragment;
import com.taldato.fuhuobao.fragment.account.setting.PasswordUpdateVerificationFragment;
import com.taldato.fuhuobao.fragment.account.setting.PayPasswordFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Logging in, registering, passwords, merchant certification, bills and balances, and the login and pay password settings. */
public class AccountJobsTest extends AppTest {

    /**
     * Account.WeChatCode is static, so it is blanked before each test to keep a code set by one
     * test from reaching the login screens of another.
     */
    @Before
    public void freshAccount() {
        // 只在内存里，不随 Application 重建而清空
        Account.WeChatCode = "";
    }

    /**
     * certifyAsMerchant sets these location properties; clearing them after every test keeps later
     * tests from seeing that location.
     */
    @After
    public void noLocation() {
        System.clearProperty("fuhuobao.location.lat");
        System.clearProperty("fuhuobao.location.lon");
        System.clearProperty("fuhuobao.location.city");
    }

    /**
     * An explicit intent for an activity of this app, built on the Robolectric application
     * context.
     */
    static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * Throws ClassCastException if the id is not an EditText, and NullPointerException if it is
     * not in the tree.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Every click is followed by an until call whose condition already holds, so each tap passes
     * through the same waiting step as the other waits.
     */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        until(() -> true);
    }

    /**
     * Only the most recent toast is reported, so tests that need an earlier one use
     * ShadowToast.showedToast instead.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with the given text. */
    static void untilToast(String text) {
        // until signals a timeout with an AssertionError. It is replaced by one that names the
        // expected toast and the last toast shown, and the original error is dropped.
        try {
            until(() -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("waited for toast " + text + ", last toast: " + toast());
        }
    }

    /**
     * The decor view spans the whole window, so any id in the activity's layout can be found from
     * it.
     */
    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The Mine tab of MainActivity; logged out it opens the login screen. */
    static ActivityController<LoginActivity> loginScreenFromMineTab() {
        // A freshly opened MainActivity, with nobody logged in, yields the login screen.
        return loginScreenFromMineTab(open(MainActivity.class, intent(MainActivity.class)));
    }

    /**
     * The Mine tab is the fifth child, index 4, of bottom_bar. Robolectric only records started
     * activities, so the intent is checked and then built into a set-up LoginActivity by hand.
     */
    static ActivityController<LoginActivity> loginScreenFromMineTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(4).performClick();
        until(() -> true);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup();
    }

    static LoginActivity loginFromMineTab() {
        return loginScreenFromMineTab().get();
    }

    /** The window of the dialog now showing in the activity or in one of its fragments. */
    static View dialog(FragmentActivity activity) {
        return dialog(activity.getSupportFragmentManager());
    }

    /**
     * Depth-first over the manager's fragments in list order. A DialogFragment whose dialog is
     * showing is returned at once; otherwise the child manager of each added fragment is searched,
     * so a dialog opened by a nested fragment is also found. Returns null when no dialog is
     * showing.
     */
    static View dialog(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
            }
            if (fragment.isAdded()) {
                View inner = dialog(fragment.getChildFragmentManager());
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    @Test
    public void logInWithPhoneAndPassword() {
        LoginActivity login = loginFromMineTab();
        type(root(login), R.id.edit_input_phone, "13800000002");
        type(root(login), R.id.edit_input_password, "123456");
        click(root(login), R.id.btn_submit);
        untilToast("登录成功");
        assertTrue(login.isFinishing());
        // The token the app stored must map, in the fake server's sessions, to user 2, which
        // proves the app kept the token the server issued.
        assertEquals(Integer.valueOf(2), server.state.sessions.get(Account.getToken()));
        assertEquals(2, Account.getUserType());
    }

    @Test
    public void logInWhileMainIsCoveredThenMineShowsMeAndMyRedPacket() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        MainActivity main = controller.get();
        LoginActivity login = loginScreenFromMineTab(main).get();
        // the login screen covers MainActivity, which Android stops
        controller.pause().stop();
        type(root(login), R.id.edit_input_phone, "13800000001");
        type(root(login), R.id.edit_input_password, "123456");
        click(root(login), R.id.btn_submit);
        untilToast("登录成功");
        LaunchJobsTest.settle();
        // MainActivity comes back to the front only after the login has settled, and the red
        // packet dialog is expected on that return.
        controller.restart().start().resume();
        // user 1 has a personal red packet: it opens and the Mine tab reloads
        until(() -> LaunchJobsTest.dialog() != null && LaunchJobsTest.dialog().findViewById(R.id.chai_btn) != null);
        LaunchJobsTest.settle();
        View mine = LaunchJobsTest.shownTab(main).getView();
        assertEquals("张三", LaunchJobsTest.text(mine, R.id.tv_mine_name));
        // Tapping im_gr_mine_fhq should reveal the figure in tv_gr_fuq, expected to read 508 for
        // this user.
        click(mine, R.id.im_gr_mine_fhq);
        assertEquals("508", LaunchJobsTest.text(mine, R.id.tv_gr_fuq));
    }

    @Test
    public void logInAsStaffMember() {
        LoginActivity login = loginFromMineTab();
        click(root(login), R.id.tv_staff_login);
        LoginStaffActivity staff = next(login, LoginStaffActivity.class);
        type(root(staff), R.id.edit_input_phone, "13800000011");
        type(root(staff), R.id.edit_input_password, "123456");
        click(root(staff), R.id.btn_submit);
        // The test waits for the staff screen to finish rather than for a toast, then expects the
        // permission codes stored as one comma-separated string, the form that
        // Factory.checkAuthori matches against.
        until(staff::isFinishing);
        assertTrue(Account.isIsStaff());
        assertEquals("A001,B001", Account.getPermissionsStaff());
        assertEquals(Integer.valueOf(2), server.state.sessions.get(Account.getToken()));
    }

    @Test
    public void logInWithWechatChecksTheAccountOnResume() {
        ActivityController<LoginActivity> login = loginScreenFromMineTab();
        click(root(login.get()), R.id.im_weixin);
        // 去微信授权，回来时（WXEntryActivity）授权码已存进 Account
        login.pause().stop();
        // Setting the static code while the screen is stopped stands in for returning from
        // authorisation. The resume that follows makes LoginActivity check the code with the
        // server, which asks this unknown account to bind a phone.
        Account.WeChatCode = "wx-o-13900000999";
        login.restart().start().resume();
        untilToast("首次微信登录，请先绑定手机号");
    }

    /** The code the SMS dialog draws as an image: what the user reads off it. */
    static String imageCode(LoginBySmsActivity sms) throws ReflectiveOperationException {
        // The code is read by reflection from the private field of the dialog fragment, because
        // the drawn image cannot be read back. If the fragment is not found, get is called on null
        // and throws.
        Field code = LoginBysmsGetcodeFragment.class.getDeclaredField("code");
        code.setAccessible(true);
        return (String) code.get(fragment(sms.getSupportFragmentManager(), LoginBysmsGetcodeFragment.class));
    }

    /** From the login screen of the Mine tab to the SMS login, with the code the server sent to the phone. */
    LoginBySmsActivity logInBySms(LoginActivity login, String phone) throws ReflectiveOperationException {
        // Tapping the SMS icon is expected to finish the password login screen before the SMS
        // screen opens.
        click(root(login), R.id.im_obtain_verification);
        assertTrue(login.isFinishing());
        LoginBySmsActivity sms = next(login, LoginBySmsActivity.class);
        type(root(sms), R.id.edit_input_phone, phone);
        click(root(sms), R.id.btn_submit);
        View dialog = dialog(sms);
        // The code is typed in lowercase, so the test expects the image code check to ignore case.
        type(dialog, R.id.edit_input_im_code, imageCode(sms).toLowerCase());
        click(dialog, R.id.btn_submit);
        untilToast("请查收短信");
        TextView shownPhone = root(sms).findViewById(R.id.tv_phone);
        assertEquals(phone, shownPhone.getText().toString());
        // The SMS code comes from the fake server's record for this phone, not from any message on
        // the device.
        String code = server.state.smsCodes.get(phone);
        // The second child of lubin_box is the code field; filling it is enough to log in, with no
        // submit tap.
        EditText box = (EditText) ((ViewGroup) root(sms).findViewById(R.id.lubin_box)).getChildAt(1);
        box.setText(code);
        untilToast("登录成功");
        assertTrue(sms.isFinishing());
        return sms;
    }

    @Test
    public void logInBySmsCode() throws ReflectiveOperationException {
        logInBySms(loginFromMineTab(), "13800000005");
        assertEquals(Integer.valueOf(5), server.state.sessions.get(Account.getToken()));
        assertEquals(1, Account.getUserType());
    }

    // a phone the server does not know signs up as a buyer by its SMS code
    @Test
    public void newPhoneSignsUpBySmsCodeAndMineShowsIt() throws ReflectiveOperationException {
        logInBySms(loginFromMineTab(), "13700000301");
        JsonObject user = server.state.row("users", u -> u.get("phone").getAsString().equals("13700000301"));
        assertEquals(1, user.get("usertypeId").getAsInt());
        assertEquals(user.get("id").getAsInt(), (int) server.state.sessions.get(Account.getToken()));
        MainActivity main = mineTab();
        // The Mine tab masks a phone as its first three and last four digits around four
        // asterisks, so 13700000301 shows as 137****0301, while tv_mine_name holds the full
        // number.
        until(() -> texts(root(main)).contains("137****0301"));
        assertEquals("13700000301", LaunchJobsTest.text(LaunchJobsTest.shownTab(main).getView(), R.id.tv_mine_name));
    }

    /** The fragment of the given type shown in the activity, searched through child fragments too. */
    static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        // Returns the first fragment of the type in depth-first list order, searching the child
        // managers of added fragments, or null.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            if (fragment.isAdded()) {
                T inner = fragment(fragment.getChildFragmentManager(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    static <T extends Fragment> View page(FragmentActivity activity, Class<T> type) {
        // Throws NullPointerException when no such fragment exists, so a missing page fails the
        // test right here.
        return fragment(activity.getSupportFragmentManager(), type).getView();
    }

    @Test
    public void resetForgottenLoginPassword() {
        LoginActivity login = loginFromMineTab();
        click(root(login), R.id.tv_forget_pwd);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        type(root(forget), R.id.edit_input_phone, "13800000001");
        click(root(forget), R.id.tv_get_sms_code);
        untilToast("请查收短信");
        type(root(forget), R.id.edit_code, server.state.smsCodes.get("13800000001"));
        type(root(forget), R.id.edit_input_password, "newpass88");
        click(root(forget), R.id.btn_submit);
        untilToast("密码已重设，请登录");
        assertTrue(forget.isFinishing());
        // The new password is checked on user 1's server row, proving it reached the server and
        // did not just pass the form.
        assertEquals("newpass88", server.state.byId("users", 1).get("password").getAsString());
    }

    /** SettingListActivity (type 3 or 6) from the settings screen, at its SMS-code step: the code is sent and entered. */
    SettingListActivity passwordSettingWithCode(int settingRow, String phone) {
        return passwordSettingWithCode(settingRow, phone, false);
    }

    /**
     * Opens settings afresh, taps the given row and, on the verification page, requests a code and
     * types it. With mistyped set, the code is altered through wrong so the server should reject
     * it later. The phone only selects which sent code to read. The method stops after the submit
     * tap and leaves the next page to the caller.
     */
    SettingListActivity passwordSettingWithCode(int settingRow, String phone, boolean mistyped) {
        SettingActivity setting = open(SettingActivity.class, intent(SettingActivity.class));
        click(root(setting), settingRow);
        SettingListActivity list = next(setting, SettingListActivity.class);
        View step1 = page(list, PasswordUpdateVerificationFragment.class);
        click(step1, R.id.tv_get_sms_code);
        untilToast("请查收短信");
        type(step1, R.id.edit_code, mistyped ? wrong(server.state.smsCodes.get(phone)) : server.state.smsCodes.get(phone));
        click(step1, R.id.btn_submit);
        return list;
    }

    @Test
    public void changeLoginPasswordAfterSmsCheck() {
        loginAs(2);
        SettingListActivity list = passwordSettingWithCode(R.id.layout_setting_update_pwd, "13800000002");
        View step2 = page(list, PasswordUpdateNewFragment.class);
        // The password pager must now be on its second page, index 1, after the code step.
        assertEquals(1, ((ViewPager) page(list, PasswordUpdateFragment.class)
                .findViewById(R.id.no_scroll_vp)).getCurrentItem());
        // The new-password page shows the logged-in phone masked, with 13800000002 shown as
        // 138****0002.
        assertEquals("138****0002", ((TextView) step2.findViewById(R.id.edit_input_phone)).getText().toString());
        type(step2, R.id.edit_input_password, "shop2pass");
        // The same SMS code is entered again on the second page together with the new password.
        type(step2, R.id.edit_code, server.state.smsCodes.get("13800000002"));
        click(step2, R.id.btn_submit);
        untilToast("修改成功,请重新登录");
        assertTrue(list.isFinishing());
        // After a login password change the local account is logged out, so the user has to sign
        // in again.
        assertFalse(Account.isIsLogin());
        assertEquals("shop2pass", server.state.byId("users", 2).get("password").getAsString());
    }

    @Test
    public void setPayPassword() {
        loginAs(200);
        SettingListActivity list = passwordSettingWithCode(R.id.layout_setting_pay_pwd, "13900000200");
        View step2 = page(list, PayPasswordFragment.class);
        assertEquals(1, ((ViewPager) page(list, PasswordUpdateFragment.class)
                .findViewById(R.id.no_scroll_vp)).getCurrentItem());
        type(step2, R.id.edit_input_password, "246810");
        type(step2, R.id.edit_input_password_again, "246810");
        click(step2, R.id.btn_submit);
        untilToast("支付密码设置成功");
        assertTrue(list.isFinishing());
        // The server row of user 200 is expected to hold the pay password exactly as it was typed.
        assertEquals("246810", server.state.byId("users", 200).get("payPassword").getAsString());
    }

    /** MainActivity on its Mine tab, with the profile of the logged-in user loaded. */
    MainActivity mineTab() {
        // The method returns only once Account holds non-empty profile JSON, so callers can read
        // the profile views at once.
        MainActivity main = open(MainActivity.class, intent(MainActivity.class));
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(4).performClick();
        until(() -> Account.getUserJson() != null && !Account.getUserJson().isEmpty());
        return main;
    }

    /**
     * Builds a bill in one of two server shapes. Voucher bills use busDesc, payDate and payAmount;
     * money bills use payDesc, tradePayment and amount. For example, bill(2, "x", d, -300, false)
     * gives userId 2, payDesc "x", tradePayment d and amount -300.0.
     */
    static JsonObject bill(int userId, String desc, String date, double amount, boolean voucher) {
        JsonObject bill = new JsonObject();
        bill.addProperty("userId", userId);
        bill.addProperty(voucher ? "busDesc" : "payDesc", desc);
        bill.addProperty(voucher ? "payDate" : "tradePayment", date);
        bill.addProperty(voucher ? "payAmount" : "amount", amount);
        return bill;
    }

    static View monthPage(BillCheckActivity bills, int month, int list) {
        // Pager pages are found by the tag FragmentPagerAdapter gives them,
        // android:switcher:<pager id>:<position>. Here month picks the outer vp_billcheck page and
        // list picks the inner vp_billcheck_item page. Both pages must already exist, or this
        // throws NullPointerException.
        Fragment monthFragment = bills.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_billcheck + ":" + month);
        return monthFragment.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_billcheck_item + ":" + list)
                .getView().findViewById(R.id.recycler_view);
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void checkMyBills() {
        // Bills dated in the current month are expected on the first month page, index 0.
        String thisMonth = new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date());
        server.state.insert("voucherBills", bill(2, "售出 赣南脐橙 10斤", thisMonth + "-01 08:00:00", 59.8, true));
        server.state.insert("voucherBills", bill(2, "派发购物券", thisMonth + "-01 09:30:00", -120, true));
        // User 3's bill must not show up among user 2's rows.
        server.state.insert("voucherBills", bill(3, "售出 云南蓝莓 4盒", thisMonth + "-01 10:00:00", 79, true));
        server.state.insert("moneyBills", bill(2, "折现到支付宝", thisMonth + "-01 11:00:00", -300, false));
        loginAs(2);
        MainActivity main = mineTab();
        click(root(main), R.id.layout_gr_billcheck_sj);
        BillCheckActivity bills = next(main, BillCheckActivity.class);
        // The test waits for the account totals to load; the other three figures are read only
        // after the first one has arrived.
        until(() -> "8000".equals(((TextView) bills.findViewById(R.id.tv_total_num)).getText().toString()));
        assertEquals("0", ((TextView) bills.findViewById(R.id.tv_freeze_num)).getText().toString());
        assertEquals("3000", ((TextView) bills.findViewById(R.id.tv_give_num)).getText().toString());
        assertEquals("1200", ((TextView) bills.findViewById(R.id.tv_turn_num)).getText().toString());
        // Each row gives three texts, description, date and amount, so 6 texts mean two voucher
        // rows and 3 texts mean one money row.
        until(() -> texts(monthPage(bills, 0, 0)).size() == 6 && texts(monthPage(bills, 0, 1)).size() == 3);
        // Rows are expected newest first, so the 09:30 bill comes before the 08:00 one. Amounts
        // show as doubles, so -120 reads -120.0.
        assertEquals(Arrays.asList("派发购物券", thisMonth + "-01 09:30:00", "-120.0",
                "售出 赣南脐橙 10斤", thisMonth + "-01 08:00:00", "59.8"), texts(monthPage(bills, 0, 0)));
        assertEquals(Arrays.asList("折现到支付宝", thisMonth + "-01 11:00:00", "-300.0"), texts(monthPage(bills, 0, 1)));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showAndHideMyBalanceFigures() {
        loginAs(2);
        View mine = root(mineTab());
        // Figures start masked as ***, and each tap on im_gr_mine_fhq_sj switches between masked
        // and shown.
        assertEquals("***", text(mine, R.id.tv_gr_fuq_sj));
        assertEquals("***", text(mine, R.id.tv_num_goods_gyed));
        assertEquals("***", text(mine, R.id.tv_num_goods_zgfxq));
        click(mine, R.id.im_gr_mine_fhq_sj);
        assertEquals("8000", text(mine, R.id.tv_gr_fuq_sj));
        assertEquals("3000", text(mine, R.id.tv_num_goods_gyed));
        // Unlike the other two figures, this one keeps the decimal of a floating value, 5000.0.
        assertEquals("5000.0", text(mine, R.id.tv_num_goods_zgfxq));
        click(mine, R.id.im_gr_mine_fhq_sj);
        assertEquals("***", text(mine, R.id.tv_gr_fuq_sj));
        assertEquals("***", text(mine, R.id.tv_num_goods_zgfxq));
    }

    @Test
    public void learnHowToBecomeGoldMember() {
        loginAs(1);
        MainActivity main = mineTab();
        click(root(main), R.id.tv_mine_to_be_vip);
        ToBeVipActivity vip = next(main, ToBeVipActivity.class);
        assertEquals("金牌会员", text(root(vip), R.id.txt_top_bar_title));
        // The title and the im_kt view are expected on the member page even for an ordinary
        // logged-in user.
        assertTrue(vip.findViewById(R.id.im_kt).isShown());
    }

    /** The Home tab's "open a shop" (我要开店). */
    MainActivity openShopFromHome() {
        // The method waits until the home view can be found before tapping it, because tapping too
        // early would hit a null view.
        MainActivity main = open(MainActivity.class, intent(MainActivity.class));
        until(() -> main.findViewById(R.id.im_home_wykd) != null);
        click(root(main), R.id.im_home_wykd);
        return main;
    }

    @Test
    public void alreadyMerchantGoesToPublishGoods() {
        loginAs(3);
        MainActivity main = openShopFromHome();
        // A merchant gets a toast and AllreadyActivity. Its publish button must start
        // UploadGoodsActivity with FB_TP set to TP_FB, and the default of 0 would reveal a missing
        // extra.
        assertTrue(ShadowToast.showedToast("你已是商家"));
        AllreadyActivity already = next(main, AllreadyActivity.class);
        click(root(already), R.id.btn_fabu);
        Intent publish = shadowOf(already).getNextStartedActivity();
        assertEquals(UploadGoodsActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(UploadGoodsActivity.TP_FB, publish.getIntExtra("FB_TP", 0));
    }

    /** A photo as the system picker hands it back: a JPEG file of the given size. */
    static Uri photo(String name, int width, int height) throws IOException {
        // Every pixel comes from a Random seeded with the name's hash, so a given name always
        // yields the same image. The file is written as JPEG into the app cache and returned as a
        // file Uri.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(name.hashCode());
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, random.nextInt(0xffffff));
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "jpg", file);
        return Uri.fromFile(file);
    }

    /** Taps an ID photo slot, chooses the album and answers the system picker with the photo. */
    static void pickIdPhoto(FragmentActivity activity, View page, int slot, Uri photo) {
        // Item 1 of the AppSelectDialog list is the album choice. Robolectric runs no picker, so
        // the test answers the GET_CONTENT request itself with the photo's Uri. It then waits
        // until the slot's drawable differs from the one it had before.
        click(page, slot);
        AlertDialog choose = (AlertDialog)
                fragment(activity.getSupportFragmentManager(), AppSelectDialog.class).getDialog();
        choose.getListView().performItemClick(null, 1, 1);
        // The request may be started after the tap returns, so the test waits for it to appear.
        until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Drawable before = ((ImageView) page.findViewById(slot)).getDrawable();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        // 压缩后预览（带水印）换上
        until(() -> ((ImageView) page.findViewById(slot)).getDrawable() != before);
    }

    @Test
    public void certifyAsMerchant() throws IOException {
        // The coordinates and city set here are expected back in the chosen address and in the
        // approval row.
        System.setProperty("fuhuobao.location.lat", "39.9087");
        System.setProperty("fuhuobao.location.lon", "116.3975");
        System.setProperty("fuhuobao.location.city", "北京市");
        // The permissions are granted up front so that no permission request interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        loginAs(5);
        MainActivity main = openShopFromHome();
        assertTrue(ShadowToast.showedToast("请认证商家"));
        // btn_jx_cw_sj in the dialog that follows the toast leads to EnterpriseIdenActivity.
        click(dialog(main), R.id.btn_jx_cw_sj);
        EnterpriseIdenActivity iden = next(main, EnterpriseIdenActivity.class);
        ViewPager pager = iden.findViewById(R.id.view_pager);

        View enterprise = page(iden, ShopCertificationFragment.class);
        type(enterprise, R.id.edit_qiye_name, "李娜商贸有限公司");
        type(enterprise, R.id.edit_qiye_code, "91110105MA01ABCD2X");
        click(enterprise, R.id.btn_submit);
        // Submitting the enterprise page moves the pager to page 1 at once, while the legal-person
        // page is waited on.
        assertEquals(1, pager.getCurrentItem());

        View legal = page(iden, LegalpersonMsgFragment.class);
        type(legal, R.id.edit_frname, "李娜");
        type(legal, R.id.edit_idcart, "11010519491231002X");
        pickIdPhoto(iden, legal, R.id.im_idcard_1, photo("idcard_front.jpg", 640, 400));
        pickIdPhoto(iden, legal, R.id.im_idcard_2, photo("idcard_back.jpg", 640, 400));
        // The submit button is expected to be enabled once the name, the ID number and both photos
        // are in.
        assertTrue(legal.findViewById(R.id.btn_submit).isEnabled());
        click(legal, R.id.btn_submit);
        until(() -> pager.getCurrentItem() == 2);
        // Both ID photos must be stored under fuhuobao/image/idcard/ in the server's object store
        // before the pager reaches page 2.
        assertEquals(2, server.state.objects.keySet().stream().filter(k -> k.startsWith("fuhuobao/image/idcard/")).count());

        View shop = page(iden, ShopmsgFragment.class);
        type(shop, R.id.edit_shop_name, "李娜便利店");
        type(shop, R.id.edit_input_phone, "13800000005");
        click(shop, R.id.tv_shop_address);
        ChoseAreaMapActivity map = next(iden, ChoseAreaMapActivity.class);
        RecyclerView places = map.findViewById(R.id.recycler_view);
        until(() -> places.getChildCount() > 0);
        places.getChildAt(0).findViewById(R.id.layout_map_list).performClick();
        assertTrue(map.isFinishing());
        // Robolectric does not pass results between activities, so the map's result code and
        // intent are handed to the certification screen by hand.
        shadowOf(iden).receiveResult(shadowOf(iden).getNextStartedActivityForResult().intent,
                shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertTrue(text(shop, R.id.tv_shop_address).startsWith("北京市"));
        click(shop, R.id.btn_submit);
        untilToast("提交成功，请等待审核");
        assertTrue(iden.isFinishing());

        // The approval row gathers fields from all three pages, and its status is expected to be 0
        // right after submission.
        JsonObject approval = server.state.row("approvals", a -> a.get("userId").getAsInt() == 5);
        assertEquals("李娜商贸有限公司", approval.get("enterpriseName").getAsString());
        assertEquals("11010519491231002X", approval.get("legalPersonIdcard").getAsString());
        assertEquals("李娜便利店", approval.get("shopName").getAsString());
        assertEquals(39.9087, approval.get("lat").getAsDouble(), 1e-6);
        // idCardnegative holds a key relative to fuhuobao/, and an object must exist under that
        // key.
        assertTrue(server.state.objects.containsKey("fuhuobao/" + approval.get("idCardnegative").getAsString()));
        assertEquals(0, approval.get("status").getAsInt());
    }

    @Test
    public void chooseUserType() {
        UserTypeActivity userType = open(UserTypeActivity.class, intent(UserTypeActivity.class));
        // Searching from android.R.id.content limits the texts to the activity's own layout.
        assertEquals(Arrays.asList("请选择用户类型", "个人用户", "企业用户"), texts(root(userType).findViewById(android.R.id.content)));
    }

    /** A screen for RegisterPresenter, which no screen of the app hosts: keeps each answer. */
    static class RegisterAnswers implements RegisterContract.registerView {
        /**
         * Each field keeps the raw JSON string of one answer and stays null until that answer
         * arrives, which is what the test waits on. Errors and loading states are ignored, so a
         * failed call shows up as a wait that times out.
         */
        String code;
        String invite;
        String register;

        @Override
        public void onRegister(String register) {
            this.register = register;
        }

        @Override
        public void haveMsgCode(String msgCode) {
            code = msgCode;
        }

        @Override
        public void joinCode(String msgCode) {
            invite = msgCode;
        }

        @Override
        public void setPersenter(RegisterContract.Presenter persenter) {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void showError(int requestCode) {
        }
    }

    /** Another four-digit code than the one sent. */
    static String wrong(String code) {
        // Adds one and wraps at 10000, keeping four digits, so 0420 becomes 0421 and 9999 becomes
        // 0000.
        return String.format("%04d", (Integer.parseInt(code) + 1) % 10000);
    }

    static JsonObject json(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    @Test
    public void registerWithSmsCodeAndInviteCode() {
        RegisterAnswers answers = new RegisterAnswers();
        RegisterContract.Presenter presenter = new RegisterPresenter(answers);
        presenter.sendMsgCode(Collections.singletonMap("phone", "13700000201"));
        until(() -> answers.code != null);
        // The answer to the code request is expected to carry the same 000000 code that the
        // registration answer is checked for.
        assertEquals("000000", json(answers.code).get("code").getAsString());

        presenter.joinCodeYz(Collections.singletonMap("inviteCode", "ZX4K7Q"));
        until(() -> answers.invite != null);
        assertEquals("名品汇", json(answers.invite).getAsJsonObject("data").get("userName").getAsString());

        // The password is encrypted with AccountDataHelper.KEY, and the form carries CONTENT as
        // password and AES_KEY as key. The server row later holds the plain reg201pass, so the
        // server has to decrypt it.
        Map<String, String> cipher = EncryptionHelper.ciphertext(AccountDataHelper.KEY, "reg201pass");
        Map<String, Object> form = new HashMap<>();
        form.put("phone", "13700000201");
        form.put("code", server.state.smsCodes.get("13700000201"));
        form.put("password", cipher.get("CONTENT"));
        form.put("key", cipher.get("AES_KEY"));
        form.put("inviteCode", "ZX4K7Q");
        presenter.executeRegister(form);
        until(() -> answers.register != null);
        JsonObject registered = json(answers.register);
        assertEquals("000000", registered.get("code").getAsString());

        JsonObject user = server.state.row("users", u -> u.get("phone").getAsString().equals("13700000201"));
        assertEquals("reg201pass", user.get("password").getAsString());
        // The invite code should create a join request for group 1 with status 0 for the new user.
        JsonObject join = server.state.row("groupJoins", j -> j.get("userId").getAsInt() == user.get("id").getAsInt());
        assertEquals(1, join.get("flockId").getAsInt());
        assertEquals(0, join.get("status").getAsInt());
        assertEquals(1, user.get("usertypeId").getAsInt());
        // The sessionId inside data must map, on the server, to the new user's id.
        assertEquals(user.get("id").getAsInt(), (int) server.state.sessions.get(
                registered.getAsJsonObject("data").get("sessionId").getAsString()));
        // the group's owner is told in 消息
        assertEquals("13700000201申请加入您的增信群", server.state.row("interacts", n -> n.get("userId").getAsInt() == 4
                && n.get("type").getAsInt() == 30 && n.get("fromUserId").equals(user.get("id"))).get("content").getAsString());
    }

    // 填错的，界面上就拦下，不发请求
    @Test
    public void mistakesInLoginFormsAreCaughtBeforeAsking() {
        LoginActivity login = loginFromMineTab();
        // A 12-digit phone is rejected by a toast before any request is made.
        type(root(login), R.id.edit_input_phone, "138000000021");
        type(root(login), R.id.edit_input_password, "123456");
        click(root(login), R.id.btn_submit);
        assertTrue(ShadowToast.showedToast("手机号或密码输入有误！"));
        type(root(login), R.id.edit_input_phone, "13800000002");
        // With a five-character password the submit button stays disabled.
        type(root(login), R.id.edit_input_password, "12345");
        assertFalse(root(login).findViewById(R.id.btn_submit).isEnabled());

        click(root(login), R.id.im_obtain_verification);
        LoginBySmsActivity sms = next(login, LoginBySmsActivity.class);
        type(root(sms), R.id.edit_input_phone, "13800000005");
        click(root(sms), R.id.btn_submit);
        View imageCode = dialog(sms);
        type(imageCode, R.id.edit_input_im_code, "0000");
        click(imageCode, R.id.btn_submit);
        assertTrue(ShadowToast.showedToast("图形验证码错误"));

        // The server holds no SMS code and no session, so none of these mistakes reached it.
        assertTrue(server.state.smsCodes.isEmpty());
        assertTrue(server.state.sessions.isEmpty());
        assertFalse(Account.isIsLogin());
    }

    // 服务器拒绝的，把它的话告诉用户，账户不变
    @Test
    public void refusedLoginsShowTheServersReason() throws ReflectiveOperationException {
        LoginActivity login = loginFromMineTab();
        type(root(login), R.id.edit_input_phone, "13800000002");
        type(root(login), R.id.edit_input_password, "654321");
        click(root(login), R.id.btn_submit);
        // Refusals show the server's message: the phone login prefixes it with 信息：, and the staff
        // login shows it bare and stays open.
        untilToast("信息：账号或密码错误");

        click(root(login), R.id.tv_staff_login);
        LoginStaffActivity staff = next(login, LoginStaffActivity.class);
        type(root(staff), R.id.edit_input_phone, "13800000011");
        type(root(staff), R.id.edit_input_password, "1234567");
        click(root(staff), R.id.btn_submit);
        untilToast("账号或密码错误");
        assertFalse(staff.isFinishing());

        // The login screen is still present, so its SMS icon can be tapped after the staff
        // attempt.
        click(root(login), R.id.im_obtain_verification);
        LoginBySmsActivity sms = next(login, LoginBySmsActivity.class);
        type(root(sms), R.id.edit_input_phone, "13800000005");
        click(root(sms), R.id.btn_submit);
        View dialog = dialog(sms);
        // Here the image code is typed as drawn, without lowercasing.
        type(dialog, R.id.edit_input_im_code, imageCode(sms));
        click(dialog, R.id.btn_submit);
        untilToast("请查收短信");
        String wrong = wrong(server.state.smsCodes.get("13800000005"));
        ((EditText) ((ViewGroup) root(sms).findViewById(R.id.lubin_box)).getChildAt(1)).setText(wrong);
        // A wrong SMS code keeps the SMS screen open and creates no session.
        untilToast("验证码错误");
        assertFalse(sms.isFinishing());

        assertTrue(server.state.sessions.isEmpty());
        assertFalse(Account.isIsLogin());
    }

    @Test
    public void passwordResetWithWrongCodeChangesNothing() {
        LoginActivity login = loginFromMineTab();
        click(root(login), R.id.tv_forget_pwd);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        // Ten digits fail the phone check with a toast before any SMS is sent.
        type(root(forget), R.id.edit_input_phone, "1380000000");
        click(root(forget), R.id.tv_get_sms_code);
        assertTrue(ShadowToast.showedToast("请输入正确的手机号"));
        type(root(forget), R.id.edit_input_phone, "13800000001");
        click(root(forget), R.id.tv_get_sms_code);
        untilToast("请查收短信");
        String wrong = wrong(server.state.smsCodes.get("13800000001"));
        type(root(forget), R.id.edit_code, wrong);
        type(root(forget), R.id.edit_input_password, "newpass88");
        click(root(forget), R.id.btn_submit);
        untilToast("验证码错误");
        assertFalse(forget.isFinishing());
        // User 1's password must remain the original 123456.
        assertEquals("123456", server.state.byId("users", 1).get("password").getAsString());
    }

    @Test
    public void payPasswordMistakesAndWrongCodeChangeNothing() {
        loginAs(200);
        // The wrong code is expected to be reported only after the final submit, not on the
        // verification page.
        SettingListActivity list = passwordSettingWithCode(R.id.layout_setting_pay_pwd, "13900000200", true);
        View step2 = page(list, PayPasswordFragment.class);
        type(step2, R.id.edit_input_password, "246810");
        type(step2, R.id.edit_input_password_again, "246811");
        click(step2, R.id.btn_submit);
        // Mismatched entries are caught by a toast before any request, and the test then retypes
        // the second entry to reach the server.
        assertTrue(ShadowToast.showedToast("两次输入的密码不一致"));
        type(step2, R.id.edit_input_password_again, "246810");
        click(step2, R.id.btn_submit);
        untilToast("验证码错误");
        assertFalse(list.isFinishing());
        // An empty payPassword on the server shows that nothing was set.
        assertEquals("", server.state.byId("users", 200).get("payPassword").getAsString());
    }
}
