/*
 * Robolectric tests that drive the employee screens through their real activities, from the
 * employee list to the add, permission, rename, revoke and password-reset screens. Afterwards they
 * check both the views and the employee rows in the server's state. Each test logs in first, then
 * chains screens with next and reads the result through employee, which looks a row up by phone.
 * Taps go through click so that posted work on the main looper has run before the next step, and
 * waits go through until because lists and toasts appear only after the server answers.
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
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;


import com.calrino.factory.model.Account;
import com.google.gson.JsonObject;
import com.lubin.widget.inputbox.InputBoxLayout;
import com.taldato.fuhuobao.activitys.MainActivity;
import com.taldato.fuhuobao.activitys.employee.EmpAddActivity;
import com.taldato.fuhuobao.activitys.employee.EmpGrantActivitiy;
import com.taldato.fuhuobao.activitys.employee.EmpPermissonActivity;
import com.taldato.fuhuobao.activitys.employee.EmpSetNameActivity;
import com.taldato.fuhuobao.activitys.employee.EmpSetNewActivity;
import com.taldato.fuhuobao.activitys.employee.EmpnoActivity;
import com.taldato.fuhuobao.activitys.employee.InputMsgCodeActivity;
import com.taldato.fuhuobao.activitys.employee.SetPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/** A merchant's employees (sub-accounts). Owner 2 has 王五 (id 1, A001,B001) and 赵六 (id 900, B001,C001,D001). */
public class EmployeeJobsTest extends AppTest {

    /** Logs in as the merchant and stores the profile the Mine tab would have loaded. */
    private void owner(int userId) throws Exception {
        // The JSON from loginAs supplies the phone and user type, and the raw body of the
        // user/myInfo request becomes the stored profile, so Account holds what the app itself
        // would have loaded. The body is read in full as UTF-8, and the try block closes the
        // stream.
        JsonObject user = loginAs(userId);
        try (InputStream in = new URL(server.url() + "user/myInfo?sessionId=" + Account.getToken()).openStream()) {
            Account.logUser(new String(in.readAllBytes(), StandardCharsets.UTF_8), user.get("phone").getAsString(),
                    userId, user.get("usertypeId").getAsInt());
        }
    }

    /**
     * Looks the row up by exact phone match; tests assert null here to show that an employee was
     * never added or has been removed.
     */
    private JsonObject employee(String phone) {
        return server.state.row("employees", e -> e.get("phone").getAsString().equals(phone));
    }

    /**
     * setup() takes the activity through create, start and resume, but the rows arrive later, so
     * this waits for at least one laid-out row; tests that need an exact count wait again
     * themselves.
     */
    private static EmpnoActivity employeeList() {
        EmpnoActivity list = Robolectric.buildActivity(EmpnoActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rlv_empno);
        until(() -> rows.getChildCount() > 0);
        return list;
    }

    /**
     * Searches only the children the RecyclerView has laid out, not every adapter item, so a row
     * scrolled off screen is not found. The error lists the visible texts to show what was there
     * instead.
     */
    private static View row(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** The permission screen of an employee, opened from the list: its edit icon (editable) or the row (read-only). */
    private static EmpPermissonActivity permissions(String name, boolean editable) {
        EmpnoActivity list = employeeList();
        View row = row(list, R.id.rlv_empno, name);
        // The grant icon opens the screen in its editable form, and a tap on the row itself opens
        // it read-only.
        click(editable ? row.findViewById(R.id.im_btn_grant) : row);
        EmpPermissonActivity screen = next(list, EmpPermissonActivity.class);
        // The screen fills in the employee's details after it opens, so the name is awaited before
        // the caller reads any field.
        until(() -> texts(screen.findViewById(R.id.tv_yg_name)).contains(name));
        return screen;
    }

    /** A tap, then the main looper runs what it posted (ButterKnife's click debounce re-arms there). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Only an exact match with the latest toast ends the wait, so an earlier toast with other text
     * does not count.
     */
    private static void waitToast(String text) {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void mineOpensTheListAndTheCardCopiesTheLoginText() {
        // Logging in alone is enough here, because the Mine tab loads the user profile itself,
        // which the wait below checks for.
        loginAs(2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.bottom_bar);
        // The Mine tab is the child at index 4 of the bottom bar.
        click(tabs.getChildAt(4));
        // The entry to the employee list exists only once Mine has loaded the user JSON and
        // inflated its layout, so both are awaited.
        until(() -> !TextUtils.isEmpty(Account.getUserJson()) && main.findViewById(R.id.layout_mine_zzh) != null);
        click(main.findViewById(R.id.layout_mine_zzh));
        EmpnoActivity list = next(main, EmpnoActivity.class);
        RecyclerView rows = list.findViewById(R.id.rlv_empno);
        until(() -> rows.getChildCount() == 2);

        List<String> seen = texts(rows);
        assertTrue(seen.containsAll(Arrays.asList("王五", "13800000011", "商品管理", "订单管理",
                "赵六", "13800000012", "购买商品", "折现权限")));
        // A seeded employee of a different owner must not appear in this owner's list.
        assertFalse(seen.contains("孙七"));

        // The share icon on a row opens a DialogFragment, and its text option copies the company
        // and login account to the clipboard, then confirms with a toast.
        click(row(list, R.id.rlv_empno, "赵六").findViewById(R.id.im_share_yg));
        View dialog = shareDialog(list);
        assertTrue(texts(dialog).contains("赵六"));
        click(dialog.findViewById(R.id.layout_yg_share_yg_dx));
        String copied = ((ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("企业：好货小店") && copied.contains("登录账号：13800000012"));
        assertEquals("信息已复制剪切板，请粘贴发送^_^", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the decor view of the first DialogFragment whose dialog exists; fragments without a
     * created dialog are skipped.
     */
    private static View shareDialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        throw new AssertionError("no dialog");
    }

    @Test
    public void addsAnEmployeeWithNamePasswordAndPermissions() throws Exception {
        // Here owner is needed, not just a login, because the add form is opened directly and
        // never passes through Mine's profile load.
        owner(2);
        EmpnoActivity list = employeeList();
        click(list.findViewById(R.id.btn_empno_add));
        EmpAddActivity add = next(list, EmpAddActivity.class);
        type(add, R.id.edit_empadd, "13800000014");
        click(add.findViewById(R.id.btn_next));
        EmpSetNewActivity form = next(add, EmpSetNewActivity.class);
        assertTrue(texts(form.findViewById(R.id.tv_yg_phone)).contains("13800000014"));
        type(form, R.id.et_yg_name, "钱八");
        type(form, R.id.et_yg_pwd, "abc12345");
        ((CheckBox) form.findViewById(R.id.cb_dd_gl)).setChecked(true);
        ((CheckBox) form.findViewById(R.id.cb_sp_gl)).setChecked(true);
        // The checked boxes go to the server as a comma-joined permission string, which is
        // compared below exactly, order included.
        click(form.findViewById(R.id.btn_submit));
        waitToast("添加成功");
        // The form finishes itself only after the success toast.
        assertTrue(form.isFinishing());

        JsonObject added = employee("13800000014");
        assertEquals("钱八", added.get("name").getAsString());
        assertEquals("abc12345", added.get("password").getAsString());
        assertEquals("B001,A001", added.get("permissions").getAsString());
        // A fresh list reloads from the server. The adapter reports three items, but the third may
        // not be laid out yet, so the list is scrolled to position 2 before its text is awaited.
        RecyclerView rows = employeeList().findViewById(R.id.rlv_empno);
        assertEquals(3, rows.getAdapter().getItemCount());
        rows.scrollToPosition(2);
        until(() -> texts(rows).contains("钱八"));
    }

    @Test
    public void rowShowsGrantedAndMissingPermissions() throws Exception {
        owner(2);
        // Opened by the row rather than the icon, so the screen is read-only and its change button
        // stays gone.
        EmpPermissonActivity screen = permissions("赵六", false);
        // The four permission menus are split into those the employee has and those it lacks, each
        // list in menu order.
        assertEquals(Arrays.asList("订单管理", "购买商品", "折现权限"), texts(screen.findViewById(R.id.rlv_permission_have)));
        assertEquals(Arrays.asList("商品管理"), texts(screen.findViewById(R.id.rlv_permission_no)));
        assertTrue(texts(screen.findViewById(R.id.tv_phone)).contains("13800000012"));
        assertEquals(View.GONE, screen.findViewById(R.id.btn_change).getVisibility());
    }

    @Test
    public void changesPermissionsAndShowsThem() throws Exception {
        owner(2);
        EmpPermissonActivity screen = permissions("王五", true);
        click(screen.findViewById(R.id.btn_change));
        EmpGrantActivitiy grant = next(screen, EmpGrantActivitiy.class);
        RecyclerView menus = grant.findViewById(R.id.rlv_empgrant);
        // The grant screen lists all four menus; the wait makes sure every row can be tapped.
        until(() -> menus.getChildCount() == 4);
        click(row(grant, R.id.rlv_empgrant, "购买商品"));
        click(row(grant, R.id.rlv_empgrant, "折现权限"));
        click(grant.findViewById(R.id.btn_sure));
        waitToast("授权成功");
        // After the two taps and confirming, the stored string holds only the codes of the two
        // tapped menus.
        assertEquals("C001,D001", employee("13800000011").get("permissions").getAsString());

        // singleTask: the open permission screen takes the new intent (read-only now) and resumes
        Intent back = shadowOf(grant).getNextStartedActivity();
        assertEquals(EmpPermissonActivity.class.getName(), back.getComponent().getClassName());
        // Robolectric records the started intent but does not hand it to the open activity, so the
        // test delivers onNewIntent and onResume itself, as the system would for a singleTask
        // screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(screen, back);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        until(() -> texts(screen.findViewById(R.id.rlv_permission_have)).contains("购买商品"));
        assertEquals(Arrays.asList("购买商品", "折现权限"), texts(screen.findViewById(R.id.rlv_permission_have)));
        assertEquals(Arrays.asList("商品管理", "订单管理"), texts(screen.findViewById(R.id.rlv_permission_no)));
        assertEquals(View.GONE, screen.findViewById(R.id.btn_change).getVisibility());
    }

    @Test
    public void renamesAnEmployee() throws Exception {
        owner(2);
        EmpPermissonActivity screen = permissions("王五", true);
        click(screen.findViewById(R.id.btn_change_name));
        EmpSetNameActivity rename = next(screen, EmpSetNameActivity.class);
        type(rename, R.id.et_yg_name, "王小五");
        click(rename.findViewById(R.id.btn_submit));
        // The rename is confirmed by the toast, after which the screen has finished and the stored
        // name has changed.
        waitToast("成功");
        assertTrue(rename.isFinishing());
        assertEquals("王小五", employee("13800000011").get("name").getAsString());
    }

    @Test
    public void revokesAnEmployee() throws Exception {
        owner(2);
        EmpPermissonActivity screen = permissions("王五", true);
        click(screen.findViewById(R.id.btn_cancel));
        // The confirmation is a plain AlertDialog that shows the employee's phone. Its confirm
        // button shares the id btn_cancel with the screen's own button, so it is looked up on the
        // dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("13800000011"));
        click(dialog.findViewById(R.id.btn_cancel));
        waitToast("取消授权成功");
        assertTrue(screen.isFinishing());
        assertNull(employee("13800000011"));
        EmpnoActivity list = employeeList();
        // Only one employee row remains after the removed one is gone from the server.
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.rlv_empno)).getChildCount());
    }

    @Test
    public void resetsThePasswordWithTheOwnersSmsCode() throws Exception {
        owner(2);
        EmpPermissonActivity screen = permissions("王五", true);
        // The reset first asks for an SMS code sent to the owner's phone, not the employee's; the
        // permission screen finishes as the code screen opens.
        click(screen.findViewById(R.id.tv_pwdchange));
        until(() -> screen.isFinishing());
        InputMsgCodeActivity input = next(screen, InputMsgCodeActivity.class);
        assertTrue(texts(input.getWindow().getDecorView()).contains("13800000002"));
        // The expected code is read from the server's state, where it was stored for the owner's
        // phone.
        enterCode(input, server.state.smsCodes.get("13800000002"));
        until(() -> input.isFinishing());
        SetPwdActivity setPwd = next(input, SetPwdActivity.class);
        // Both password fields get the same value before submitting.
        type(setPwd, R.id.edit_setpwd_one, "newpass8");
        type(setPwd, R.id.edit_setpwd_two, "newpass8");
        click(setPwd.findViewById(R.id.btn_sure));
        waitToast("修改成功");
        assertEquals("newpass8", employee("13800000011").get("password").getAsString());
    }

    /**
     * InputBoxLayout holds its input as EditText children, and the whole code is written into each
     * one so the box takes the code however it splits it.
     */
    private static void enterCode(InputMsgCodeActivity input, String code) {
        InputBoxLayout box = input.findViewById(R.id.et_code);
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof EditText) {
                ((EditText) box.getChildAt(i)).setText(code);
            }
        }
    }

    /**
     * Checks run in a fixed order, one toast per failed rule: a full phone number, then a name,
     * then a password of 6 to 18 characters ("12345" fails and "123456" passes), then at least one
     * permission. Nothing reaches the server until all of them pass.
     */
    @Test
    public void addChecksEachFieldBeforeSending() throws Exception {
        owner(2);
        EmpAddActivity add = Robolectric.buildActivity(EmpAddActivity.class).setup().get();
        type(add, R.id.edit_empadd, "1380000");
        click(add.findViewById(R.id.btn_next));
        assertEquals("手机号不完整", ShadowToast.getTextOfLatestToast());
        // No next screen is started while the phone number is too short.
        assertNull(shadowOf(add).getNextStartedActivity());

        EmpSetNewActivity form = Robolectric.buildActivity(EmpSetNewActivity.class,
                new Intent().putExtra(EmpSetNewActivity.PHONE_INT, "13800000014")).setup().get();
        click(form.findViewById(R.id.btn_submit));
        assertEquals("员工姓名不能为空，不要超过12位", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_yg_name, "钱八");
        type(form, R.id.et_yg_pwd, "12345");
        click(form.findViewById(R.id.btn_submit));
        assertEquals("密码应在6——18之间", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_yg_pwd, "123456");
        click(form.findViewById(R.id.btn_submit));
        assertEquals("至少选择一个权限", ShadowToast.getTextOfLatestToast());
        assertNull(employee("13800000014"));
    }

    /**
     * The phone already belongs to an employee of owner 3, so the server refuses the add. The form
     * stays open, and the stored row keeps its old owner.
     */
    @Test
    public void addShowsTheServersRefusalOfAnExistingEmployee() throws Exception {
        owner(2);
        EmpSetNewActivity form = Robolectric.buildActivity(EmpSetNewActivity.class,
                new Intent().putExtra(EmpSetNewActivity.PHONE_INT, "13800000013")).setup().get();
        type(form, R.id.et_yg_name, "孙七");
        type(form, R.id.et_yg_pwd, "123456");
        ((CheckBox) form.findViewById(R.id.cb_gm_sp)).setChecked(true);
        click(form.findViewById(R.id.btn_submit));
        waitToast("该手机号已是员工号");
        assertFalse(form.isFinishing());
        assertEquals(3, employee("13800000013").get("ownerId").getAsInt());
    }

    @Test
    public void aWrongSmsCodeKeepsTheCodeScreen() throws Exception {
        owner(2);
        EmpPermissonActivity screen = permissions("王五", true);
        click(screen.findViewById(R.id.tv_pwdchange));
        until(() -> screen.isFinishing());
        InputMsgCodeActivity input = next(screen, InputMsgCodeActivity.class);
        String right = server.state.smsCodes.get("13800000002");
        // Chooses a code sure to differ from the real one: "1111" if the real one is "0000",
        // otherwise "0000".
        enterCode(input, right.equals("0000") ? "1111" : "0000");
        waitToast("验证码校验失败：验证码错误");
        assertFalse(input.isFinishing());
        // A failed check leaves the code screen open and starts no password screen.
        assertNull(shadowOf(input).getNextStartedActivity());
    }
}
