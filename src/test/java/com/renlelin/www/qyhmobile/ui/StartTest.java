package com.renlelin.www.qyhmobile.ui;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.fragment.central.CentralRootFragment;
import com.renlelin.www.qyhmobile.ui.fragment.customservice.CustomerServiceRootFragment;
import com.renlelin.www.qyhmobile.ui.fragment.home.HomeRootFragment;
import com.renlelin.www.qyhmobile.ui.fragment.person.PersonRootFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 1 (launch, update check, main screen) and job 7 (the bottom tabs).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public ServerRule server = new ServerRule();

    private SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private Intent nextStarted(SplashActivity splash) throws Exception {
        return Wait.until(() -> shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void launchReachesMainActivityAndEachTabShowsItsRoot() throws Exception {
        server.write("files/app/updateInfo.txt", "{\"versionName\":\"3.5.3\",\"showAd\":false,\"showCoopen\":false}");
        server.start();

        Intent next = nextStarted(launch());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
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
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void failedUpdateCheckStillOpensMainActivity() throws Exception {
        server.start();

        Intent next = nextStarted(launch());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("请检查您的网络.", ShadowToast.getTextOfLatestToast());
    }

    private static void click(MainActivity main, int id) throws Exception {
        main.findViewById(id).performClick();
        Wait.until(() -> true);
    }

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
