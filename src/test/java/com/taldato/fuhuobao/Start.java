package com.taldato.fuhuobao;

import androidx.fragment.app.FragmentActivity;

import com.taldato.fuhuobao.activitys.LaunchActivity;
import com.taldato.fuhuobao.activitys.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.robolectric.Robolectric;

/**
 * The start command (README): boots the app under Robolectric from its Application and its launcher
 * against the stand-in server, agrees to the privacy notice, grants the permissions and prints what
 * each screen shows.
 */
public class Start {

    public static class Boot extends AppTest {
        @Test
        public void boot() {
            System.out.println("stand-in server: " + server.url());
            FragmentActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
            // The dialog appears only some time after setup returns, so the boot waits for it
            // before reading its texts.
            until(() -> LaunchJobsTest.privacyDialog(launch) != null);
            System.out.println("LaunchActivity, privacy dialog: " + texts(LaunchJobsTest.privacyDialog(launch)));
            MainActivity main = LaunchJobsTest.firstStart();
            System.out.println("MainActivity: " + texts(main.getWindow().getDecorView()));
        }
    }

    public static void main(String[] args) {
        // Runs only the boot method through JUnit, so AppTest prepares it as it would any test.
        Result result = new JUnitCore().run(Request.method(Boot.class, "boot"));
        result.getFailures().forEach(f -> System.out.println("start failed: " + f.getTrace()));
        // Exit status is 0 only when boot passed, otherwise 1, so a script can tell.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
