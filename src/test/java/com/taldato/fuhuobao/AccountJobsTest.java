package com.taldato.fuhuobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calrino.factory.model.Account;
import com.taldato.fuhuobao.activitys.MainActivity;
import com.taldato.fuhuobao.activitys.account.LoginActivity;
import com.taldato.fuhuobao.activitys.account.LoginBySmsActivity;
import com.taldato.fuhuobao.activitys.account.LoginStaffActivity;
import com.taldato.fuhuobao.activitys.account.ForgetPasswordActivity;
import com.taldato.fuhuobao.activitys.account.setting.SettingActivity;
import com.taldato.fuhuobao.activitys.account.setting.SettingListActivity;
import com.taldato.fuhuobao.fragment.account.login.LoginBysmsGetcodeFragment;
import com.taldato.fuhuobao.fragment.account.setting.PasswordUpdateFragment;
import com.taldato.fuhuobao.fragment.account.setting.PasswordUpdateNewFragment;
import com.taldato.fuhuobao.fragment.account.setting.PasswordUpdateVerificationFragment;
import com.taldato.fuhuobao.fragment.account.setting.PayPasswordFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Area B: logging in, registering, passwords, merchant certification, bills and balances (and C6, C7). */
public class AccountJobsTest extends AppTest {

    @Before
    public void freshAccount() {
        // 这两项只在内存里，不随 Application 重建而清空
        Account.WeChatCode = "";
        Account.setOsSparameter(null);
    }

    static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        until(() -> true);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with the given text. */
    static void untilToast(String text) {
        try {
            until(() -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("waited for toast " + text + ", last toast: " + toast());
        }
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The Mine tab of MainActivity; logged out it opens the login screen. */
    static LoginActivity loginFromMineTab() {
        MainActivity main = open(MainActivity.class, intent(MainActivity.class));
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(4).performClick();
        until(() -> true);
        return next(main, LoginActivity.class);
    }

    /** The window of the dialog now showing in the activity or in one of its fragments. */
    static View dialog(FragmentActivity activity) {
        return dialog(activity.getSupportFragmentManager());
    }

    static View dialog(androidx.fragment.app.FragmentManager manager) {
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

    // B1
    @Test
    public void logInWithPhoneAndPassword() {
        LoginActivity login = loginFromMineTab();
        type(root(login), R.id.edit_input_phone, "13800000002");
        type(root(login), R.id.edit_input_password, "123456");
        click(root(login), R.id.btn_submit);
        untilToast("登录成功");
        assertTrue(login.isFinishing());
        assertEquals(Integer.valueOf(2), server.state.sessions.get(Account.getToken()));
        assertEquals(2, Account.getUserType());
    }

    // B3
    @Test
    public void logInAsStaffMember() {
        LoginActivity login = loginFromMineTab();
        click(root(login), R.id.tv_staff_login);
        LoginStaffActivity staff = next(login, LoginStaffActivity.class);
        type(root(staff), R.id.edit_input_phone, "13800000011");
        type(root(staff), R.id.edit_input_password, "123456");
        click(root(staff), R.id.btn_submit);
        until(staff::isFinishing);
        assertTrue(Account.isIsStaff());
        assertEquals("A001,B001", Account.getPermissionsStaff());
        assertEquals(Integer.valueOf(2), server.state.sessions.get(Account.getToken()));
    }

    // B2
    @Test
    public void logInWithWechatChecksTheAccountOnResume() {
        MainActivity main = open(MainActivity.class, intent(MainActivity.class));
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(4).performClick();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        click(root(login.get()), R.id.im_weixin);
        // 去微信授权，回来时（WXEntryActivity）授权码已存进 Account
        login.pause().stop();
        Account.WeChatCode = "wx-o-13900000999";
        login.restart().start().resume();
        untilToast("首次微信登录，请先绑定手机号");
    }

    /** The code the SMS dialog draws as an image: what the user reads off it. */
    static String imageCode(LoginBySmsActivity sms) throws ReflectiveOperationException {
        Fragment getcode = sms.getSupportFragmentManager().findFragmentById(R.id.layout_frame_content);
        for (Fragment fragment : sms.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginBysmsGetcodeFragment) {
                getcode = fragment;
            }
        }
        java.lang.reflect.Field code = LoginBysmsGetcodeFragment.class.getDeclaredField("code");
        code.setAccessible(true);
        return (String) code.get(getcode);
    }

    // B4
    @Test
    public void logInBySmsCode() throws ReflectiveOperationException {
        LoginActivity login = loginFromMineTab();
        click(root(login), R.id.im_obtain_verification);
        assertTrue(login.isFinishing());
        LoginBySmsActivity sms = next(login, LoginBySmsActivity.class);
        type(root(sms), R.id.edit_input_phone, "13800000005");
        click(root(sms), R.id.btn_submit);
        View dialog = dialog(sms);
        type(dialog, R.id.edit_input_im_code, imageCode(sms).toLowerCase());
        click(dialog, R.id.btn_submit);
        untilToast("请查收短信");
        TextView shownPhone = root(sms).findViewById(R.id.tv_phone);
        assertEquals("13800000005", shownPhone.getText().toString());
        String code = server.state.smsCodes.get("13800000005");
        EditText box = (EditText) ((ViewGroup) root(sms).findViewById(R.id.lubin_box)).getChildAt(1);
        box.setText(code);
        untilToast("登录成功");
        assertTrue(sms.isFinishing());
        assertEquals(Integer.valueOf(5), server.state.sessions.get(Account.getToken()));
        assertEquals(1, Account.getUserType());
    }

    /** The fragment of the given type shown in the activity, searched through child fragments too. */
    static <T extends Fragment> T fragment(androidx.fragment.app.FragmentManager manager, Class<T> type) {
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
        return fragment(activity.getSupportFragmentManager(), type).getView();
    }

    // B6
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
        assertEquals("newpass88", server.state.byId("users", 1).get("password").getAsString());
    }

    /** SettingListActivity (type 3 or 6) from the settings screen, at its SMS-code step: the code is sent and entered. */
    SettingListActivity passwordSettingWithCode(int settingRow, String phone) {
        SettingActivity setting = open(SettingActivity.class, intent(SettingActivity.class));
        click(root(setting), settingRow);
        SettingListActivity list = next(setting, SettingListActivity.class);
        View step1 = page(list, PasswordUpdateVerificationFragment.class);
        click(step1, R.id.tv_get_sms_code);
        untilToast("请查收短信");
        type(step1, R.id.edit_code, server.state.smsCodes.get(phone));
        click(step1, R.id.btn_submit);
        return list;
    }

    // C6
    @Test
    public void changeLoginPasswordAfterSmsCheck() {
        loginAs(2);
        SettingListActivity list = passwordSettingWithCode(R.id.layout_setting_update_pwd, "13800000002");
        View step2 = page(list, PasswordUpdateNewFragment.class);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) page(list, PasswordUpdateFragment.class)
                .findViewById(R.id.no_scroll_vp)).getCurrentItem());
        assertEquals("138****0002", ((TextView) step2.findViewById(R.id.edit_input_phone)).getText().toString());
        type(step2, R.id.edit_input_password, "shop2pass");
        type(step2, R.id.edit_code, server.state.smsCodes.get("13800000002"));
        click(step2, R.id.btn_submit);
        untilToast("修改成功,请重新登录");
        assertTrue(list.isFinishing());
        assertFalse(Account.isIsLogin());
        assertEquals("shop2pass", server.state.byId("users", 2).get("password").getAsString());
    }

    // C7
    @Test
    public void setPayPassword() {
        loginAs(200);
        SettingListActivity list = passwordSettingWithCode(R.id.layout_setting_pay_pwd, "13900000200");
        View step2 = page(list, PayPasswordFragment.class);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) page(list, PasswordUpdateFragment.class)
                .findViewById(R.id.no_scroll_vp)).getCurrentItem());
        type(step2, R.id.edit_input_password, "246810");
        type(step2, R.id.edit_input_password_again, "246810");
        click(step2, R.id.btn_submit);
        untilToast("支付密码设置成功");
        assertTrue(list.isFinishing());
        assertEquals("246810", server.state.byId("users", 200).get("payPassword").getAsString());
    }
}
