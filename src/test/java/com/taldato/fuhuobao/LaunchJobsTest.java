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
}
