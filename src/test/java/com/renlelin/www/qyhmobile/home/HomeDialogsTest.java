/*
 * Drives the main screen through Robolectric against a stub server and checks the dialogs the home
 * screen raises on start: the privacy agreement while "firstInstall" is unset, the what's-new note
 * once the stored server version equals the app's own, and the notification hint when
 * notifications are off. Each test seeds the server with the shared home feed and writes its
 * preferences before Screens.main() builds the activity. It then reads the latest dialog through
 * ShadowDialog, clicks one of its views and checks the preference or started intent that follows.
 */
package com.renlelin.www.qyhmobile.home;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.NewHomeFragment;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.HomePrivacyDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.HomeUpdateNoteDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NotificationNoteDialogBuilder;
import com.renlelin.www.qyhmobile.utils.AppUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 5 (the privacy agreement on the first home load) and job 6 (the what's-new pop-up and the
 * notification hint).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest {

    /**
     * Every test writes its fixture files into this rule first and calls start() only after the
     * last write.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clean() {
        // EventBus.getDefault() is one bus for the whole process, so sticky events posted during
        // an earlier test stay until they are removed here.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void firstHomeLoadAsksForThePrivacyAgreementUntilAccepted() throws Exception {
        // Nothing writes "firstInstall" in this test, so it reads as unset and the privacy dialog
        // is expected first.
        HomeFeedTest.feed(server).start();
        MainActivity main = Screens.main();

        Dialog privacy = Screens.dialog();
        assertTrue(privacy instanceof HomePrivacyDialogBuilder);
        // tv_yes accepts the agreement; the checks below expect the dialog closed and
        // "firstInstall" stored as true.
        Screens.click(privacy.findViewById(R.id.tv_yes));

        assertFalse(privacy.isShowing());
        assertTrue(SpUtils.getBoolean(app, "firstInstall", false));
        // Refreshing after acceptance must not raise a second dialog: once the feed shows again,
        // the latest dialog is still the same privacy instance.
        Screens.fragment(main, NewHomeFragment.class).onRefresh();
        Screens.shows(main, "国资委发布新规");
        assertEquals(privacy, ShadowDialog.getLatestDialog());
        assertFalse(main.isFinishing());
    }

    @Test
    public void closingThePrivacyDialogAsksAgainAndDisagreeingLeaves() throws Exception {
        HomeFeedTest.feed(server).start();
        MainActivity main = Screens.main();

        Dialog first = Screens.dialog();
        // iv_close dismisses without agreeing, so "firstInstall" stays false and the next refresh
        // asks again.
        Screens.click(first.findViewById(R.id.iv_close));
        assertFalse(first.isShowing());
        assertFalse(SpUtils.getBoolean(app, "firstInstall", false));

        Screens.fragment(main, NewHomeFragment.class).onRefresh();
        // The first dialog is excluded by identity because it stays the latest one until a new
        // dialog is created; only a different dialog that is showing ends the wait.
        Dialog again = Wait.until(() -> ShadowDialog.getLatestDialog() != first
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertTrue(again instanceof HomePrivacyDialogBuilder);

        // tv_no refuses the agreement: the activity finishes and the preference is still unset.
        Screens.click(again.findViewById(R.id.tv_no));
        assertTrue(main.isFinishing());
        assertFalse(SpUtils.getBoolean(app, "firstInstall", false));
    }

    @Test
    public void whatsNewPopsUpOnceAndItsImageOpensThePage() throws Exception {
        // Two prompts are served, ids 2 and 3; the check below expects 3 as the stored
        // updateNoteId, so the note is expected for id 3 and not for id 2.
        HomeFeedTest.feed(server).write("functionUpdatePrompts.json", "[{\"id\":2,\"imageUpPath\":\"old.png\"},"
                + "{\"id\":3,\"imageUpPath\":\"up.png\",\"imageBelowPath\":\"\",\"jumpPath\":\"http://app.example/app/news.htm\"}]")
                .start();
        // The privacy agreement is already accepted, so the privacy dialog does not take the place
        // of the latest dialog.
        SpUtils.putBoolean(app, "firstInstall", true);
        // serverNewVersion equal to the app's own version lets the note show;
        // whatsNewWaitsWhileANewerVersionIsOut stores another value and expects no note.
        SpUtils.putString("serverNewVersion", AppUtils.getAppVersionName());
        MainActivity main = Screens.main();

        Dialog note = Screens.dialog();
        assertTrue(note instanceof HomeUpdateNoteDialogBuilder);
        // updateNoteId is already written while the note is showing, before any click;
        // whatsNewStaysAwayOnceSeen relies on that stored id.
        assertEquals(3, SpUtils.getInt("updateNoteId", 0));
        // Tapping the image closes the note and opens the prompt's jumpPath in the web view screen
        // that url() checks.
        Screens.click(note.findViewById(R.id.iv_conference_img));

        assertFalse(note.isShowing());
        assertEquals("http://app.example/app/news.htm", HomeFeedTest.url(Screens.started(main)));
    }

    @Test
    public void whatsNewStaysAwayOnceSeen() throws Exception {
        HomeFeedTest.feed(server).write("functionUpdatePrompts.json", "[{\"id\":3,\"imageUpPath\":\"up.png\"}]").start();
        SpUtils.putBoolean(app, "firstInstall", true);
        SpUtils.putString("serverNewVersion", AppUtils.getAppVersionName());
        // An updateNoteId equal to the served prompt's id 3 marks that prompt as seen.
        SpUtils.putInt("updateNoteId", 3);
        MainActivity main = Screens.main();

        Screens.shows(main, "国资委发布新规");
        // An always-true Wait.until is used as a settle step before checking that no dialog
        // appeared.
        Wait.until(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void whatsNewWaitsWhileANewerVersionIsOut() throws Exception {
        HomeFeedTest.feed(server).write("functionUpdatePrompts.json", "[{\"id\":3,\"imageUpPath\":\"up.png\"}]").start();
        SpUtils.putBoolean(app, "firstInstall", true);
        // A server version that differs from the app's own holds the note back: it neither shows
        // nor records its id, so updateNoteId stays 0.
        SpUtils.putString("serverNewVersion", "9.9.9");
        MainActivity main = Screens.main();

        Screens.shows(main, "国资委发布新规");
        Wait.until(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, SpUtils.getInt("updateNoteId", 0));
    }

    @Test
    public void disabledNotificationsShowAHintThatOpensTheSettings() throws Exception {
        HomeFeedTest.feed(server).start();
        SpUtils.putBoolean(app, "firstInstall", true);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Robolectric's shadow NotificationManager now reports notifications as disabled, which is
        // expected to bring up NotificationNoteDialogBuilder.
        shadowOf(notifications).setNotificationsEnabled(false);
        MainActivity main = Screens.main();

        Dialog hint = Screens.dialog();
        assertTrue(hint instanceof NotificationNoteDialogBuilder);
        // The open button must close the hint and start the system's app notification settings,
        // with this package as EXTRA_APP_PACKAGE.
        Screens.click(hint.findViewById(R.id.tv_open_notification));

        assertFalse(hint.isShowing());
        Intent settings = Screens.started(main);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}
