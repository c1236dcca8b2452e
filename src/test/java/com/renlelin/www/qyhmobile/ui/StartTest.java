/*
 * Launches the app through SplashActivity against the local server and checks where it goes: the
 * three outcomes of the update check, a failed check, and a logged-in start that syncs the
 * session. Each test writes the update info and collections before start() and launches a splash
 * with phone-state permission granted. Where there is a started intent, the test follows it into
 * MainActivity and checks the tabs or the stored preferences.
 */
package com.renlelin.www.qyhmobile.ui;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.Screens;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.fragment.central.CentralRootFragment;
import com.renlelin.www.qyhmobile.ui.fragment.customservice.CustomerServiceRootFragment;
import com.renlelin.www.qyhmobile.ui.fragment.home.HomeRootFragment;
import com.renlelin.www.qyhmobile.ui.fragment.person.PersonRootFragment;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1 (launch, session sync, update check, main screen) and job 7 (the bottom tabs, unread
 * badge, cached user info).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public ServerRule server = new ServerRule();

    private SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before building, so the splash sees the permission when it is created.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private Intent nextStarted(SplashActivity splash) throws Exception {
        // Same polling as Screens.started: waits up to 10 s for the next started intent.
        return Wait.until(() -> shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void launchReachesMainActivityAndEachTabShowsItsRoot() throws Exception {
        // This update info leads straight to MainActivity without a dialog; the later tests use
        // 9.0.0, which shows the update dialog.
        server.write("files/app/updateInfo.txt", "{\"versionName\":\"3.5.3\",\"showAd\":false,\"showCoopen\":false}");
        server.start();

        SplashActivity splash = launch();
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Wait.until(() -> true);
        // After idling, the splash must not have started a second activity.
        assertNull(shadowOf(splash).getNextStartedActivity());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Each tab click must leave exactly its root fragment visible and every other fragment
        // hidden.
        assertShown(main, HomeRootFragment.class);

        click(main, R.id.ll_central);
        assertShown(main, CentralRootFragment.class);
        click(main, R.id.ll_thermodynamic_img);
        assertShown(main, CustomerServiceRootFragment.class);
        click(main, R.id.ll_person_center);
        assertShown(main, PersonRootFragment.class);
        click(main, R.id.rl_home);
        assertShown(main, HomeRootFragment.class);
    }

    @Test
    public void forcedUpdateShowsADialogThatCannotBeLeft() throws Exception {
        server.write("files/app/updateInfo.txt",
                "{\"versionName\":\"9.0.0\",\"updateInfo\":\"修复问题\",\"mustUpdate\":\"mustUpdate\"}");
        server.start();

        SplashActivity splash = launch();
        // With mustUpdate set to mustUpdate, the dialog appears, the back key leaves it showing,
        // and the splash never moves on.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void optionalUpdatePutOffGoesOnToMainActivity() throws Exception {
        // An empty mustUpdate makes the update optional: putting it off shows a toast, starts
        // MainActivity and finishes the splash.
        server.write("files/app/updateInfo.txt", "{\"versionName\":\"9.0.0\",\"updateInfo\":\"修复问题\",\"mustUpdate\":\"\"}");
        server.start();

        SplashActivity splash = launch();
        Screens.click(Screens.dialogShows("修复问题").findViewById(R.id.tv_cancel_update));
        assertEquals("稍后可前往 设置页面 进行版本更新", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theUpdateDownloadFailsWithoutTheApkAndFinishesWithIt() throws Exception {
        server.write("files/app/updateInfo.txt", "{\"versionName\":\"9.0.0\",\"updateInfo\":\"修复问题\"}");
        server.start();
        // Write storage permission is granted up front for the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // First launch: there is no mobile.apk on the server, so the download ends in the failure
        // toast.
        launch();
        Screens.click(Screens.dialogShows("升级到新版本9.0.0").findViewById(R.id.tv_update));
        Wait.until(() -> "更新失败.".equals(ShadowToast.getTextOfLatestToast()));

        // The apk is written into the running server's folder. A second splash then repeats the
        // tap, and the file must arrive in the app's external Downloads folder with the same
        // bytes.
        server.write("files/mobile.apk", "APK 9.0.0");
        launch();
        Screens.click(Screens.dialogShows("升级到新版本9.0.0").findViewById(R.id.tv_update));
        Wait.until(() -> "最新版apk下载完成".equals(ShadowToast.getTextOfLatestToast()));
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "mobile.apk");
        assertEquals("APK 9.0.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void failedUpdateCheckStillOpensMainActivity() throws Exception {
        // No updateInfo.txt is written, so the check fails; MainActivity still opens and a network
        // toast is shown.
        server.start();

        Intent next = nextStarted(launch());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("请检查您的网络.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedInStartSyncsTheSessionAndShowsUnreadNotices() throws Exception {
        // In notices.json, user 7 has two records with status 1 and one with status 0, and one
        // status-1 record belongs to user 8, so the badge expected below is 2.
        server.write("files/app/updateInfo.txt", "{\"versionName\":\"3.5.3\"}")
                .write("users.json", "[{\"id\":7,\"userName\":\"王力\",\"whetherMembers\":2,\"tankMembers\":2}]")
                .write("notices.json", "[{\"id\":1,\"userId\":7,\"status\":1},{\"id\":2,\"userId\":7,\"status\":1},"
                        + "{\"id\":3,\"userId\":7,\"status\":0},{\"id\":4,\"userId\":8,\"status\":1}]");
        server.start();
        // Saved as a returning user before launch, so the splash does the session sync itself.
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        SpUtils.putInt("userId", 7);

        Intent next = nextStarted(launch());
        assertTrue(SpUtils.getString("JSESSIONID", "").startsWith("JSESSIONID="));
        // The cookie value is stored with its name; substring(11) drops the 11 characters of
        // JSESSIONID= to get the id the server maps back to user 7.
        assertEquals(7L, StubServer.current().sessionUser(SpUtils.getString("JSESSIONID", "").substring(11)));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView count = main.findViewById(R.id.count);
        Wait.until(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("2", count.getText().toString());
        // whetherMembers and tankMembers from the user record are cached into preferences once the
        // user info loads.
        Wait.until(() -> SpUtils.getInt("whetherMembers", 0) == 2);
        assertEquals(2, SpUtils.getInt("tankMembers", 0));
    }

    private static void click(MainActivity main, int id) throws Exception {
        main.findViewById(id).performClick();
        Wait.until(() -> true);
    }

    /**
     * Every fragment in the manager is checked: instances of the expected root must be shown with
     * a VISIBLE view, every other fragment hidden, and the activity still running.
     */
    private static void assertShown(MainActivity main, Class<? extends Fragment> root) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            boolean shown = root.isInstance(fragment);
            assertEquals(fragment.getClass().getSimpleName(), shown, !fragment.isHidden());
            if (shown) {
                assertTrue(fragment.getView().getVisibility() == View.VISIBLE);
            }
        }
        assertFalse(main.isFinishing());
    }
}
