package com.taldato.fuhuobao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.taldato.fuhuobao.activitys.LaunchActivity;
import com.taldato.fuhuobao.activitys.MainActivity;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.taldato.fuhuobao.activitys.account.LoginActivity;
import com.taldato.fuhuobao.fragment.HomeFragment;
import com.taldato.fuhuobao.fragment.MineFragment;
import com.taldato.fuhuobao.fragment.NearbyFragment;
import com.taldato.fuhuobao.fragment.ShoppingFragment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Area A: the first start and the main tabs. */
public class LaunchJobsTest extends AppTest {

    static View privacyDialog(FragmentActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_new_install");
        return dialog == null || dialog.getDialog() == null ? null : dialog.getDialog().getWindow().getDecorView();
    }

    /** Agrees to the privacy notice and grants the permissions the launcher asks for; returns MainActivity. */
    static MainActivity firstStart() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        until(() -> privacyDialog(launch) != null);
        privacyDialog(launch).findViewById(R.id.tv_agree).performClick();
        until(() -> shadowOf(launch).getLastRequestedPermission() != null);
        String[] perms = shadowOf(launch).getLastRequestedPermission().requestedPermissions;
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(perms);
        int[] granted = new int[perms.length];
        launch.onRequestPermissionsResult(shadowOf(launch).getLastRequestedPermission().requestCode, perms, granted);
        assertTrue(launch.isFinishing());
        return next(launch, MainActivity.class);
    }

    @Test
    public void firstStartAsksPrivacyThenPermissionsThenOpensMain() {
        MainActivity main = firstStart();
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("首页", "购物", "附近", "我的")));
    }

    @Test
    public void decliningPrivacyClosesAndAsksAgainNextStart() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        until(() -> privacyDialog(launch) != null);
        privacyDialog(launch).findViewById(R.id.tv_no_agree).performClick();
        assertTrue(launch.isFinishing());

        LaunchActivity again = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        until(() -> privacyDialog(again) != null);
        assertNotNull(privacyDialog(again).findViewById(R.id.tv_agree));
    }

    /** MainActivity as the launcher opens it. */
    static MainActivity main() {
        return open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Taps the tab at the position of the bottom bar (0 home, 1 shopping, 2 publish, 3 nearby, 4 mine). */
    static void tab(MainActivity main, int position) {
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tab fragment the user sees. */
    static Fragment shownTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.layout_conter && f.isAdded() && !f.isDetached()) {
                return f;
            }
        }
        return null;
    }

    static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void tabsSwitchAndMineAsksToLogInWhenLoggedOut() {
        MainActivity main = main();
        assertTrue(shownTab(main) instanceof HomeFragment);
        tab(main, 1);
        assertTrue(shownTab(main) instanceof ShoppingFragment);
        tab(main, 3);
        assertTrue(shownTab(main) instanceof NearbyFragment);
        tab(main, 4);
        assertTrue(shownTab(main) instanceof MineFragment);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tab(main, 0);
        assertTrue(shownTab(main) instanceof HomeFragment);
    }

    @Test
    public void homeShowsBannerNewestAndDepositGoods() {
        MainActivity main = main();
        HomeFragment home = (HomeFragment) shownTab(main);
        ViewPager banner = (ViewPager) ((ViewGroup) home.getView().findViewById(R.id.home_banner)).getChildAt(0);
        until(() -> banner.getAdapter() != null);
        // 下架商品的轮播不显示：店铺、商品、外链
        assertEquals(3, banner.getAdapter().getCount());
        banner.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        banner.getChildAt(1).performClick();
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(4, goods.getIntExtra("GOODS_ID", 0));

        ViewPager pages = home.getView().findViewById(R.id.view_pager);
        RecyclerView newest = (RecyclerView) list(pages.getChildAt(0), R.id.recycle);
        until(() -> newest.getAdapter().getItemCount() > 0);
        assertEquals(6, newest.getAdapter().getItemCount());
        assertEquals(Arrays.asList("丝绸围巾礼盒", "268.0"), texts(list(pages.getChildAt(0), R.id.recycle).getChildAt(0)));
    }
}
