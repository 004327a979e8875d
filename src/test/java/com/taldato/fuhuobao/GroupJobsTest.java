/*
 * Robolectric tests that drive the credit-group screens through their real activities and check
 * both the UI and the test server's state (tables groups, groupMembers, inviteCodes, groupJoins,
 * plus its sessions). Private helpers reach each screen the way a user does: me stores a logged-in
 * profile, groupManager taps the Mine entry, members goes on to the member screen, shareSet opens
 * the invite screen past its first dialog, and review opens the request review from a type-30
 * notice. Tests then tap views through click and compare toasts, visible texts and server rows.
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
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calrino.factory.data.bean.news.AppNews;
import com.calrino.factory.model.Account;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.taldato.fuhuobao.activitys.MainActivity;
import com.taldato.fuhuobao.activitys.behaviors.NewsActivity;
import com.taldato.fuhuobao.activitys.behaviors.ReadConfirmActivity;
import com.taldato.fuhuobao.activitys.shopgroup.GroupInfoMemberActivity;
import com.taldato.fuhuobao.activitys.shopgroup.GroupManagerActivity;
import com.taldato.fuhuobao.activitys.shopgroup.MyShopGroupActivity;
import com.taldato.fuhuobao.activitys.shopgroup.ShareSetActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Credit groups (增信群). */
public class GroupJobsTest extends AppTest {

    private static void click(View view) {
        // performClick alone leaves anything the click posted to the main looper unrun; idling
        // here lets dialogs, activity starts and callbacks happen before the next assertion.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> screen(Activity activity) {
        // Reads only the activity window's decor view, so text inside a NiceDialog, which has its
        // own window, is not included; tests use texts(dialog(...)) for that.
        return texts(activity.getWindow().getDecorView());
    }

    private static String toast() {
        // Robolectric returns null when no toast has been shown since the last ShadowToast.reset.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The NiceDialog the activity shows last, or null. */
    private static View dialog(FragmentActivity activity) {
        View view = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Later matches overwrite earlier ones, so the last qualifying fragment in the
            // manager's list wins; unlike the MarketingJobsTest helper, this one does not require
            // isShowing.
            if (fragment instanceof BaseNiceDialog && ((BaseNiceDialog) fragment).getDialog() != null) {
                view = ((BaseNiceDialog) fragment).getDialog().getWindow().getDecorView();
            }
        }
        return view;
    }

    /** Logged in with the profile loaded, as MineFragment leaves it after user/myInfo. */
    private void me(int userId) {
        // deepCopy keeps the rename below from changing the object loginAs returned.
        JsonObject user = loginAs(userId).deepCopy();
        // The login row keys the user by id, while the stored profile is keyed by userId.
        user.add("userId", user.remove("id"));
        // Phone and usertypeId are read from the same row, so the row must carry both or get
        // fails.
        Account.logUser(user.toString(), user.get("phone").getAsString(), userId, user.get("usertypeId").getAsInt());
    }

    /** "我的增信群" from the Mine tab, as a merchant opens it. */
    private GroupManagerActivity groupManager(int userId) {
        MainActivity main = mine(userId);
        // Needs a user whose Mine tab shows layout_mine_zxq; next then picks up the
        // GroupManagerActivity that the tap started.
        click(main.findViewById(R.id.layout_mine_zxq));
        return next(main, GroupManagerActivity.class);
    }

    /** The member screen, from the group shown on "我的增信群". */
    private GroupInfoMemberActivity members(int userId) {
        GroupManagerActivity manager = groupManager(userId);
        // The header's member count of 3 shows the group has loaded before its row is tapped; user
        // 3 and user 4 both see this group.
        until(() -> screen(manager).contains("3人"));
        click(manager.findViewById(R.id.layout_group_info));
        return next(manager, GroupInfoMemberActivity.class);
    }

    private ShareSetActivity shareSet(int userId) {
        me(userId);
        ShareSetActivity share = open(ShareSetActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShareSetActivity.class));
        // The screen opens with a NiceDialog over it; its submit button is tapped first so later
        // taps reach the form.
        click(dialog(share).findViewById(R.id.btn_submit));
        return share;
    }

    /** The review screen, from a group notice (type 30) as the news list opens it. */
    private static ReadConfirmActivity review() {
        // Type 30 is the group-notice type the review screen is opened for; the bean is serialized
        // again and passed under the extra "json", the way the news list hands it over.
        AppNews.ListBean notice = new Gson().fromJson("{\"id\":7,\"type\":30,\"content\":\"有新成员申请加入增信群\"}", AppNews.ListBean.class);
        return open(ReadConfirmActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReadConfirmActivity.class)
                .putExtra("json", new Gson().toJson(notice)));
    }

    private List<JsonObject> membersOf(int flockId) {
        // Rows are matched by flockId, so the result is the current member list of one group,
        // including rows added by approvals.
        return server.state.rows("groupMembers", m -> m.get("flockId").getAsInt() == flockId);
    }

    // a merchant without a group is prompted, creates one, and the invite screen opens
    @Test
    public void merchantCreatesCreditGroupFromMine() {
        GroupManagerActivity manager = groupManager(2);
        // User 2 has no group, so the manager prompts with a dialog instead of showing one.
        until(() -> dialog(manager) != null);
        assertTrue(texts(dialog(manager)).contains("您还没有增信群，快去创建吧"));
        click(dialog(manager).findViewById(R.id.btn_create_go));
        // Going through the prompt does not create a group by itself: the empty-state text is
        // still shown.
        assertTrue(screen(manager).contains("还没有增信群"));

        click(manager.findViewById(R.id.btn_mygroup_add));
        assertTrue(texts(dialog(manager)).contains("确认创建群？"));
        click(dialog(manager).findViewById(R.id.btn_dialog_determine));
        // A successful create starts the invite screen, and the toast is checked only once that
        // start has happened.
        until(() -> shadowOf(manager).peekNextStartedActivity() != null);
        assertEquals("新建增信群成功", toast());
        next(manager, ShareSetActivity.class);

        // The new group takes the owner's shop name as its flockName.
        JsonObject group = server.state.row("groups", g -> g.get("ownerId").getAsInt() == 2);
        assertEquals("好货小店", group.get("flockName").getAsString());
        // Back on the manager the list refreshes with the owner as the only member.
        until(() -> screen(manager).contains("1人"));
        assertFalse(screen(manager).contains("还没有增信群"));
    }

    // logged out: confirming sends nothing and leaves no loading dialog over the screen
    @Test
    public void creatingAGroupLoggedOutSendsNothing() {
        GroupManagerActivity manager = open(GroupManagerActivity.class, new Intent(RuntimeEnvironment.getApplication(), GroupManagerActivity.class));
        // With no login the screen reports it at once on open.
        assertEquals("请先登录", toast());
        click(manager.findViewById(R.id.btn_mygroup_add));
        click(dialog(manager).findViewById(R.id.btn_dialog_determine));
        // The loading dialog would be added under the tag MyShopGroupActivity's simple name;
        // finding neither it nor a dialog shows no request was started.
        assertNull(manager.getSupportFragmentManager().findFragmentByTag(MyShopGroupActivity.class.getSimpleName()));
        assertNull(dialog(manager));
    }

    // the owner sees the members, the guarantee switch and the "+" cell that invites
    @Test
    public void ownerSeesMembersAndGuaranteeSwitch() {
        GroupInfoMemberActivity info = members(4);
        List<String> screen = screen(info);
        assertTrue(screen.containsAll(Arrays.asList("（3人）", "名品汇", "鲜果网店", "张三", "担保设置")));
        assertTrue(info.findViewById(R.id.switch_danbao).isShown());
        // The owner card is for members looking at someone else's group, so it stays hidden for
        // the owner.
        assertFalse(info.findViewById(R.id.card_owner).isShown());

        RecyclerView grid = info.findViewById(R.id.rlv_group_member);
        // Four cells are the three members plus the trailing "+" cell, which is the one at index 3
        // tapped next.
        assertEquals(4, grid.getChildCount());
        click(grid.getChildAt(3));
        next(info, ShareSetActivity.class);
    }

    // rule: a member who is not the owner sees the owner card, no switch and no "+" cell
    @Test
    public void memberSeesOwnerCardWithoutSwitch() {
        GroupInfoMemberActivity info = members(3);
        assertTrue(info.findViewById(R.id.card_owner).isShown());
        assertFalse(info.findViewById(R.id.switch_danbao).isShown());
        assertEquals("名品汇", ((TextView) info.findViewById(R.id.tv_name_owner)).getText().toString());
        // Three cells with no "+" cell, because only the owner can invite.
        assertEquals(3, ((RecyclerView) info.findViewById(R.id.rlv_group_member)).getChildCount());
    }

    // an invite code with its image, put on the clipboard, saved from the share board, copied again
    @Test
    public void ownerGeneratesInviteCodeAndSavesImage() {
        ShareSetActivity share = shareSet(4);
        ((EditText) share.findViewById(R.id.edit_sendnum)).setText("80");
        click(share.findViewById(R.id.btn_share));
        TextView code = share.findViewById(R.id.tv_invitecode);
        // The code arrives from the server asynchronously; an empty TextView means no reply yet.
        until(() -> code.getText().length() > 0);

        // The shown code must match a stored row that records the owner and the amount typed, 80.
        JsonObject invite = server.state.row("inviteCodes", i -> i.get("inviteCode").getAsString().equals(code.getText().toString()));
        assertEquals(4, invite.get("userId").getAsInt());
        assertEquals(80, invite.get("giveAmount").getAsInt());
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNotNull(((ImageView) share.findViewById(R.id.im_view)).getDrawable());
        // The temporary layout holding the invite image stays visible until the image is saved.
        assertTrue(share.findViewById(R.id.temp_view_layout).isShown());

        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        // The share board is a plain AlertDialog; its item is found by label, so the test does not
        // depend on the order of the items.
        shadowOf(board).clickOnItem(Arrays.asList(shadowOf(board).getItems()).indexOf("保存图片"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toast().startsWith("图片已保存"));
        assertFalse(share.findViewById(R.id.temp_view_layout).isShown());
        // Exactly one file in DCIM/FHBImage shows the save wrote a single image.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "DCIM/FHBImage").list().length);

        // Clearing the clipboard first proves that the next copy, and not the earlier share, put
        // the code there.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, ""));
        click(share.findViewById(R.id.tv_copycode));
        assertEquals("复制成功", toast());
        assertEquals(code.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // rules: no copy before a code exists, no code without an amount; the server gives none without a group
    @Test
    public void inviteCodeNeedsAmountAndGroup() {
        ShareSetActivity share = shareSet(2);
        // Copying is refused while tv_invitecode is still empty.
        click(share.findViewById(R.id.tv_copycode));
        assertEquals("请先分享生成邀请码", toast());
        click(share.findViewById(R.id.btn_share));
        // An empty amount is rejected on the device before any request.
        assertEquals("请输入赠送发行权额度", toast());

        ((EditText) share.findViewById(R.id.edit_sendnum)).setText("10");
        click(share.findViewById(R.id.btn_share));
        // With an amount the request goes out, and the server's reason is appended to the failure
        // toast.
        until(() -> toast().startsWith("生成邀请码失败"));
        assertEquals("生成邀请码失败：请先创建增信群", toast());
        // No invite row for user 2 means the server stored nothing on the refusal.
        assertNull(server.state.row("inviteCodes", i -> i.get("userId").getAsInt() == 2));
    }

    // from 消息: the owner's group notice opens the review of the group's pending requests
    @Test
    public void ownerOpensTheReviewFromTheGroupNotice() {
        MainActivity main = mine(4);
        click(main.findViewById(R.id.layout_mine_news));
        NewsActivity news = next(main, NewsActivity.class);
        RecyclerView notices = news.findViewById(R.id.recycler_view);
        // The owner's news list holds one group notice; tapping its root opens the review.
        until(() -> notices.getChildCount() == 1);
        assertTrue(texts(notices).contains("王芳申请加入您的增信群"));
        click(notices.getChildAt(0).findViewById(R.id.layout_news_root));
        ReadConfirmActivity review = next(news, ReadConfirmActivity.class);
        RecyclerView list = review.findViewById(R.id.recycler_view);
        // The review lists the group's two pending join requests, one row each.
        until(() -> list.getChildCount() == 2);
        assertTrue(screen(review).containsAll(Arrays.asList(
                "您邀请的用户李娜: 13800000005\n已确认加入，是否同意通过验证？",
                "您邀请的用户王芳: 13900001000\n已确认加入，是否同意通过验证？")));
    }

    // the owner approves one request and rejects the other
    @Test
    public void ownerApprovesAndRejectsJoinRequests() {
        me(4);
        ReadConfirmActivity review = review();
        RecyclerView list = review.findViewById(R.id.recycler_view);
        until(() -> list.getChildCount() == 2);
        assertTrue(screen(review).containsAll(Arrays.asList(
                "您邀请的用户李娜: 13800000005\n已确认加入，是否同意通过验证？",
                "您邀请的用户王芳: 13900001000\n已确认加入，是否同意通过验证？")));

        click(list.getChildAt(0).findViewById(R.id.tv_tongyi));
        until(() -> "操作成功".equals(toast()));
        // After approving, the row's reject button turns INVISIBLE, not GONE, so the row keeps its
        // layout.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.tv_jujue).getVisibility());
        // Without the reset, the wait below would already be satisfied by the first "操作成功" toast.
        ShadowToast.reset();
        click(list.getChildAt(1).findViewById(R.id.tv_jujue));
        until(() -> "操作成功".equals(toast()));

        // In groupJoins, status 1 is recorded for an approval and 2 for a rejection.
        assertEquals(1, server.state.byId("groupJoins", 1).get("status").getAsInt());
        assertEquals(2, server.state.byId("groupJoins", 2).get("status").getAsInt());
        List<JsonObject> members = membersOf(1);
        // Three existing members plus the approved user 5 make four; the rejected user 1000 is not
        // added.
        assertEquals(4, members.size());
        assertTrue(members.stream().anyMatch(m -> m.get("userId").getAsInt() == 5));
        assertTrue(members.stream().noneMatch(m -> m.get("userId").getAsInt() == 1000));
    }

    // failure answers: a request handled meanwhile, and an expired session, show the server's message
    @Test
    public void reviewShowsServerRefusals() {
        me(4);
        ReadConfirmActivity review = review();
        RecyclerView list = review.findViewById(R.id.recycler_view);
        until(() -> list.getChildCount() == 2);
        // Marking request 1 as handled on the server, behind the screen's back, makes the approve
        // tap fail.
        server.state.byId("groupJoins", 1).addProperty("status", 2);
        click(list.getChildAt(0).findViewById(R.id.tv_tongyi));
        until(() -> "该申请不存在或已处理".equals(toast()));
        // The refused approval adds no member, so the count stays at three.
        assertEquals(3, membersOf(1).size());

        // Dropping every server session makes the next request fail as logged out.
        server.state.sessions.clear();
        ReadConfirmActivity again = review();
        until(() -> "请重新登录".equals(toast()));
        // With the session gone the review loads no rows.
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.recycler_view)).getChildCount());
    }

    // "my shop group" lists my group, and its row opens the members
    @Test
    public void myShopGroupListsMyGroup() {
        me(4);
        MyShopGroupActivity mine = open(MyShopGroupActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyShopGroupActivity.class));
        RecyclerView list = mine.findViewById(R.id.rlv_mygroup);
        // User 4 owns one group, so the list shows a single row with its name, member count and
        // founding date.
        until(() -> list.getChildCount() == 1);
        assertTrue(screen(mine).containsAll(Arrays.asList("名品汇", "成员：3人", "成立时间：2026-11-18")));

        click(list.getChildAt(0));
        GroupInfoMemberActivity info = next(mine, GroupInfoMemberActivity.class);
        assertTrue(screen(info).containsAll(Arrays.asList("（3人）", "鲜果网店", "张三")));
    }

    // rule: with a group, "新建" is refused: one group per user
    @Test
    public void secondGroupIsRefused() {
        // User 3 is already in the group owned by user 4.
        me(3);
        MyShopGroupActivity mine = open(MyShopGroupActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyShopGroupActivity.class));
        RecyclerView list = mine.findViewById(R.id.rlv_mygroup);
        until(() -> list.getChildCount() == 1);
        // The add button is still shown; the one-group limit is enforced when it is tapped.
        assertTrue(mine.findViewById(R.id.btn_mygroup_add).isShown());
        click(mine.findViewById(R.id.btn_mygroup_add));
        assertEquals("当前最高可新建一个群组", toast());
        // The refusal comes only as a toast, with no confirm dialog and no new row in groups.
        assertNull(dialog(mine));
        assertEquals(1, server.state.table("groups").size());
    }
}
