/*
 * Robolectric tests that drive the app's search, notice, leave-message and contacts screens by
 * clicking views and firing editor actions, then read the texts on screen, the intents started and
 * the rows in the test server's state tables. Each test either opens a screen directly with an
 * explicit intent or reaches it from the home page or the Mine tab, and waits with until for the
 * asynchronous server replies before it asserts. Tests that replace a server route or change
 * server state do so before the step whose request they mean to affect. The helpers locate rows by
 * their text, so they only see rows that are laid out.
 */
package com.taldato.fuhuobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrino.factory.model.Account;
import com.google.gson.JsonObject;
import com.taldato.fuhuobao.activitys.MainActivity;
import com.taldato.fuhuobao.activitys.behaviors.ContactsListActivity;
import com.taldato.fuhuobao.activitys.behaviors.NewsActivity;
import com.taldato.fuhuobao.activitys.order.OrderActivity;
import com.taldato.fuhuobao.activitys.search.SearchActivity;
import com.taldato.fuhuobao.activitys.store.GoodsInfoActivity;
import com.taldato.fuhuobao.activitys.store.StoreHomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Areas L and M: search, interaction notices, leave messages, fans, friends and follows. Store
 * 山货铺 (1100) has fans 周七 (1101), 吴八 (1102) and 茶叶坊 (1103) and follows 周七 and 茶叶坊 back;
 * 周七 follows 山货铺 and 茶叶坊. A tall screen, so that every row of a list is laid out.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class NewsJobsTest extends AppTest {

    /**
     * performClick runs the listener at once, but work the listener posts to the main looper, such
     * as starting an activity or updating an adapter, runs only when the looper idles. Idling here
     * makes a click's effects visible to the next assertion.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the texts of the whole decor view, so top bar titles and empty-view labels are
     * included, not just list rows.
     */
    private static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Searches only the children the RecyclerView has laid out. It fails with the list's texts, so
     * a miss shows what was there instead.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /**
     * Each call consumes the next intent the shadow recorded, so two calls in a row check two
     * separate launches.
     */
    private static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A contacts list (fans, friends, follows) opened from the Mine tab; waits for its rows. */
    private ContactsListActivity contacts(int userId, int entry, int rows) {
        MainActivity main = mine(userId);
        click(main.findViewById(entry));
        ContactsListActivity contacts = next(main, ContactsListActivity.class);
        RecyclerView list = contacts.findViewById(R.id.recycler_view);
        // Waits for exactly this many rows, so callers pass the count their seeded data gives.
        until(() -> list.getChildCount() == rows);
        return contacts;
    }

    /** The search screen as the home page's search bar opens it, showing the results for the keyword. */
    private SearchActivity search(String keyword) {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main.findViewById(R.id.layout_search_submit));
        SearchActivity search = next(main, SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        // The keyword is set before submit, so the first request already carries it.
        click(search.findViewById(R.id.txt_submit));
        return search;
    }

    /** What each notice row says, top to bottom. */
    private static List<String> notices(RecyclerView list) {
        List<String> says = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // This view holds the notice's sentence, not a number, as the expected lists in the
            // tests show.
            says.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_new_count)).getText().toString());
        }
        return says;
    }

    private JsonObject notice(int id) {
        return server.state.byId("interacts", id);
    }

    @Test
    public void searchFromHomeListsGoodsOnSaleMatchingTheKeywordAndOpensOne() {
        // 丝绸围巾礼盒 is waited for first because the results arrive from the server after submit.
        SearchActivity search = search("盒");
        RecyclerView list = search.findViewById(R.id.recycler_view);
        until(() -> texts(list).contains("丝绸围巾礼盒"));
        List<String> seen = texts(list);
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("云南蓝莓 4盒", "79.0", "丝绸围巾礼盒", "268.0", "没有更多了")));
        // 手工月饼礼盒 contains the keyword yet must be absent, so the results are filtered by more than
        // the name; 东北大米 5kg does not match at all.
        assertFalse(seen.contains("手工月饼礼盒"));
        assertFalse(seen.contains("东北大米 5kg"));
        assertTrue(screen(search).contains("盒"));

        click(row(list, "丝绸围巾礼盒").findViewById(R.id.cardview));
        // GOODS_ID is read with default 0, so a missing extra fails the check against 7.
        assertEquals(7, started(search, GoodsInfoActivity.class).getIntExtra("GOODS_ID", 0));
    }

    // rules: a blank keyword is refused; the result page goes back to the input with the keyword; nothing found
    @Test
    public void blankKeywordIsRefusedAndAMissShowsNothingFound() {
        SearchActivity search = search("盒");
        RecyclerView list = search.findViewById(R.id.recycler_view);
        until(() -> texts(list).contains("丝绸围巾礼盒"));

        // Tapping the result page's input area brings the input back with the previous keyword
        // still in it.
        click(search.findViewById(R.id.et_layout));
        EditText input = search.findViewById(R.id.et_search);
        assertEquals("盒", input.getText().toString());
        // Two spaces count as blank: the toast appears and the input stays shown, with no search
        // made.
        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入数据", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShown());

        input.setText("火箭");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits on the toast because the miss is known only after the server replies.
        until(() -> "没有找到(⊙o⊙)…".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen(search).contains("暂无商品"));
        assertFalse(list.isShown());
    }

    @Test
    public void noticesFromMineNewestFirstAndATapMarksReadAndOpensItsPage() {
        MainActivity main = mine(1100);
        // Seeds the unread counter so that reading one notice can be checked as 4 going to 3.
        Account.setNewsCount(4);
        click(main.findViewById(R.id.layout_mine_news));
        NewsActivity news = next(main, NewsActivity.class);
        RecyclerView list = news.findViewById(R.id.recycler_view);
        until(() -> list.getChildCount() == 4);
        // Rows run newest first.
        assertEquals(Arrays.asList("吴八关注了您", "来自周七点赞", "有新订单啦，请尽快处理", "茶叶坊回复评论了"),
                notices(list));
        // news_read is the unread mark; the order notice is already read in the seed data, and the
        // follow notice is not.
        assertEquals(View.INVISIBLE, row(list, "有新订单啦，请尽快处理").findViewById(R.id.news_read).getVisibility());
        assertEquals(View.VISIBLE, row(list, "吴八关注了您").findViewById(R.id.news_read).getVisibility());

        click(row(list, "吴八关注了您").findViewById(R.id.layout_news_root));
        // A follow notice opens the contacts list with TYPE 1.
        assertEquals(1, started(news, ContactsListActivity.class).getIntExtra(ContactsListActivity.TYPE, 0));
        // The mark clears only after the read request returns, and then the server row has isRead
        // 1 and the counter drops by one.
        until(() -> row(list, "吴八关注了您").findViewById(R.id.news_read).getVisibility() == View.INVISIBLE);
        assertEquals(1, notice(1101).get("isRead").getAsInt());
        assertEquals(3, Account.getNewsCount());

        click(row(list, "有新订单啦，请尽快处理").findViewById(R.id.layout_news_root));
        // An order notice opens the order page with TYPE_VIEW 2.
        assertEquals(2, started(news, OrderActivity.class).getIntExtra(OrderActivity.TYPE_VIEW, 0));
    }

    // from a push notification (no type): read all
    @Test
    public void readAllClearsTheCountAndEveryMarkOfMyNotices() {
        loginAs(1100);
        Account.setNewsCount(3);
        // Opened without a type extra, the screen gets the 消息 title and the read-all button on the
        // top bar's right.
        NewsActivity news = open(NewsActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class));
        RecyclerView list = news.findViewById(R.id.recycler_view);
        until(() -> list.getChildCount() == 4);
        assertEquals("消息", ((TextView) news.findViewById(R.id.txt_top_bar_title)).getText().toString());

        click(news.findViewById(R.id.txt_top_bar_right));
        until(() -> Account.getNewsCount() == 0);
        until(() -> row(list, "吴八关注了您").findViewById(R.id.news_read).getVisibility() == View.INVISIBLE);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.INVISIBLE, list.getChildAt(i).findViewById(R.id.news_read).getVisibility());
        }
        // Notice 1106 is still unread on the server after read all, so read all does not touch
        // every notice in the table.
        assertEquals(0, notice(1106).get("isRead").getAsInt());
    }

    // failure: a notice the server no longer has
    @Test
    public void readingAGoneNoticeShowsTheServerMessage() {
        loginAs(1100);
        NewsActivity news = open(NewsActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class));
        RecyclerView list = news.findViewById(R.id.recycler_view);
        until(() -> list.getChildCount() == 4);
        // The row is removed after the list has loaded, so it is still on screen while the server
        // can no longer find it.
        server.state.table("interacts").remove(notice(1102));
        click(row(list, "来自周七点赞").findViewById(R.id.layout_news_root));
        until(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    // failure: a load-more that fails asks for the same page on the next pull
    @Test
    public void aFailedLoadMoreOfNoticesAsksForTheSamePageAgain() {
        loginAs(1100);
        // a full first page of 20, so that there is a next page to load
        for (int i = 0; i < 16; i++) {
            server.state.insert("interacts", notice(1101).deepCopy());
        }
        NewsActivity news = open(NewsActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class));
        RecyclerView list = news.findViewById(R.id.recycler_view);
        until(() -> list.getAdapter().getItemCount() == 20);
        List<String> pages = new CopyOnWriteArrayList<>();
        // Replaced only after the first page has loaded. It records the page asked for and throws,
        // so every later request fails.
        server.route("user/interactList", r -> {
            pages.add(r.param("page"));
            throw new IllegalStateException("server down");
        });
        // Scrolls to the last of the 20 rows so that the drag on re_more counts as a pull at the
        // bottom.
        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        drag(news.findViewById(R.id.re_more), 600, 200);
        until(() -> news.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        drag(news.findViewById(R.id.re_more), 600, 200);
        until(() -> pages.size() == 2);
        // Both pulls ask for page 2, so a failed load does not advance the page counter.
        assertEquals(Arrays.asList("2", "2"), pages);
    }

    @Test
    public void leaveMessagesFromMineShowsNoMessages() {
        // The same NewsActivity serves leave messages, with the 留言 title and no read-all button.
        MainActivity main = mine(1101);
        click(main.findViewById(R.id.layout_mine_ly));
        NewsActivity messages = next(main, NewsActivity.class);
        List<String> seen = screen(messages);
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("留言", "暂无数据")));
        assertFalse(messages.findViewById(R.id.txt_top_bar_right).isShown());
    }

    @Test
    public void myFansWithTheirCountsAndARowOpensTheStore() {
        ContactsListActivity fans = contacts(1100, R.id.layout_mine_fans_sj, 3);
        RecyclerView list = fans.findViewById(R.id.recycler_view);
        assertTrue(screen(fans).contains("我的粉丝"));
        // 粉丝数、商品数、关注数
        assertEquals(Arrays.asList("周七", "1", "0", "2"), texts(row(list, "周七")));
        assertEquals(Arrays.asList("吴八", "0", "0", "1"), texts(row(list, "吴八")));
        assertEquals(Arrays.asList("茶叶坊", "2", "0", "1"), texts(row(list, "茶叶坊")));

        click(row(list, "茶叶坊"));
        // A tap anywhere on the row opens that store's home page with StoreId set to its user id.
        assertEquals(1103, started(fans, StoreHomeActivity.class).getIntExtra(StoreHomeActivity.StoreId, 0));
    }

    @Test
    public void myFriendsAreTheFansIFollowBack() {
        // 周七 and 茶叶坊 follow 山货铺 and are followed back, so they count as friends. 吴八 is a fan only.
        ContactsListActivity friends = contacts(1100, R.id.layout_mine_friend_sj, 2);
        RecyclerView list = friends.findViewById(R.id.recycler_view);
        assertTrue(screen(friends).contains("我的好友"));
        assertTrue(texts(list).containsAll(Arrays.asList("周七", "茶叶坊")));
        assertFalse(texts(list).contains("吴八"));
    }

    @Test
    public void theStoresIFollowAndUnfollowingOne() {
        ContactsListActivity follows = contacts(1101, R.id.layout_mine_focus, 2);
        RecyclerView list = follows.findViewById(R.id.recycler_view);
        assertTrue(screen(follows).contains("我的关注"));
        // 粉丝数、商品数、好友数
        assertEquals(Arrays.asList("山货铺", "3", "0", "2"), texts(row(list, "山货铺")));
        assertEquals(Arrays.asList("茶叶坊", "2", "0", "1"), texts(row(list, "茶叶坊")));

        // The unfollow button drops the row from the list (2 to 1) and deletes the follows row on
        // the server.
        click(row(list, "茶叶坊").findViewById(R.id.tv_fans_ygz));
        until(() -> list.getChildCount() == 1);
        assertEquals("取消关注 成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(list).contains("山货铺"));
        assertTrue(server.state.rows("follows", f -> f.get("userId").getAsInt() == 1101 && f.get("friendId").getAsInt() == 1103).isEmpty());
    }

    // failure: a reply without a result code shows no rows
    @Test
    public void friendsReplyWithoutACodeShowsNoRows() {
        // The reply has a msg but no code field, which the screen treats as no data: it hides the
        // empty view and shows no rows.
        server.route("user/v2/myFan", r -> Map.of("msg", "系统繁忙"));
        MainActivity main = mine(1100);
        click(main.findViewById(R.id.layout_mine_friend_sj));
        ContactsListActivity friends = next(main, ContactsListActivity.class);
        until(() -> friends.findViewById(R.id.empty_view).getVisibility() == View.GONE);
        assertEquals(0, ((RecyclerView) friends.findViewById(R.id.recycler_view)).getChildCount());
    }

    // failure: the server has ended the session
    @Test
    public void unfollowAfterTheSessionEndedAsksToLogIn() {
        ContactsListActivity follows = contacts(1101, R.id.layout_mine_focus, 2);
        RecyclerView list = follows.findViewById(R.id.recycler_view);
        // With the sessions cleared, the server rejects the next request. The list keeps both
        // rows, and both follows rows stay in the table.
        server.state.sessions.clear();
        click(row(list, "茶叶坊").findViewById(R.id.tv_fans_ygz));
        until(() -> "请登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.getChildCount());
        assertEquals(2, server.state.rows("follows", f -> f.get("userId").getAsInt() == 1101).size());
    }
}
