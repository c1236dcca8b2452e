/*
 * Starts the app from outside, the way the system would. For shortcuts, SplashActivity is built
 * once so it registers its dynamic launcher shortcuts, then a second SplashActivity is built from
 * one shortcut's intent and followed into MainActivity. Push tests build the receiver activities
 * with a notification body or with auction extras and follow them into MainActivity. Each test
 * then reads the activity MainActivity starts or waits until a root fragment is visible; the
 * @Before step seeds and starts the server and marks the privacy agreement accepted.
 */
package com.renlelin.www.qyhmobile.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import androidx.fragment.app.Fragment;

import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.AuctionBroadcastReceiveActivity;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.PartnerBroadcastReceiveActivity;
import com.renlelin.www.qyhmobile.ui.PublicBroadcastReceiveActivity;
import com.renlelin.www.qyhmobile.ui.SplashActivity;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.auction.AuctionDetailActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.QYExpressActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.SearchActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedPrefectureActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.TenderingListActivity;
import com.renlelin.www.qyhmobile.ui.fragment.customservice.CustomerServiceRootFragment;
import com.renlelin.www.qyhmobile.ui.fragment.person.PersonRootFragment;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3 (the launcher shortcuts) and job 4 (opening a push notification): the screen that starts
 * MainActivity, then what MainActivity opens for the extras it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        EventBus.getDefault().removeAllStickyEvents();
        SpUtils.putBoolean(app, "firstInstall", true);
        // The update-info file is served along with the feed; the server is started here, so the
        // tests only build activities.
        HomeFeedTest.feed(server).write("files/app/updateInfo.txt", "{\"versionName\":\"3.5.3\"}").start();
    }

    /** The launcher's shortcut of that id, opened as the launcher opens it. */
    private MainActivity shortcut(String id) throws Exception {
        // Builds a first splash screen, with READ_PHONE_STATE already granted, only to get the
        // dynamic shortcuts registered and read them by id; a second splash is then built from the
        // chosen shortcut's intent, and the MainActivity it starts is returned.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity launcher = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.started(launcher);
        Map<String, Intent> shortcuts = new HashMap<>();
        for (ShortcutInfo info : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            shortcuts.put(info.getId(), info.getIntent());
        }
        // Exactly four shortcuts must be registered; the ids used below are cutService,
        // cutQYExpress, cutSearch and cutStateOwned.
        assertEquals(4, shortcuts.size());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shortcuts.get(id)).setup().get();
        return Screens.next(splash, MainActivity.class);
    }

    @Test
    public void launcherShortcutsOpenTheirScreens() throws Exception {
        // The service shortcut switches MainActivity to the customer service root fragment instead
        // of starting another screen.
        shown(shortcut("cutService"), CustomerServiceRootFragment.class);
        assertEquals(QYExpressActivity.class.getName(), Screens.started(shortcut("cutQYExpress")).getComponent().getClassName());
        Intent search = Screens.started(shortcut("cutSearch"));
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The search shortcut tells SearchActivity it came from the home page through the fromPage
        // extra.
        assertEquals("home", search.getStringExtra("fromPage"));
    }

    @Test
    public void stateOwnedShortcutAsksALoggedOutUserToLogIn() throws Exception {
        // cutStateOwned depends on login: while logged out it starts one-key login, and once
        // isLogin is set a fresh shortcut() call starts the state-owned prefecture screen.
        assertEquals(OneKeyLoginActivity.class.getName(), Screens.started(shortcut("cutStateOwned")).getComponent().getClassName());
        SpUtils.putBoolean(app, "isLogin", true);
        assertEquals(StateOwnedPrefectureActivity.class.getName(),
                Screens.started(shortcut("cutStateOwned")).getComponent().getClassName());
    }

    /** A push whose body the push service hands over (the message form). */
    private static Intent push(Class<? extends Activity> receiver, String extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), receiver);
        // The payload sits as JSON text in the "body" extra, with display_type notification and
        // the given extra embedded without escaping, so the extra must itself be valid JSON.
        intent.putExtra("body", "{\"display_type\":\"notification\",\"extra\":" + extra + "}");
        return intent;
    }

    @Test
    public void pushClicksOpenTheScreensTheyName() throws Exception {
        // A known pushType makes the receiver finish and start MainActivity, which passes the push
        // fields on: tenderingPush opens the tender list and keeps clikSource "2".
        PublicBroadcastReceiveActivity tender = Robolectric.buildActivity(PublicBroadcastReceiveActivity.class,
                push(PublicBroadcastReceiveActivity.class, "{\"pushType\":\"tenderingPush\",\"clikSource\":\"2\"}")).create().get();
        assertTrue(tender.isFinishing());
        Intent list = Screens.started(Screens.next(tender, MainActivity.class));
        assertEquals(TenderingListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("clikSource"));

        // A "look" push carries its numbers as strings; the details intent must hold them as ints
        // (type 2, id 15) while code and release name stay strings.
        PublicBroadcastReceiveActivity look = Robolectric.buildActivity(PublicBroadcastReceiveActivity.class,
                push(PublicBroadcastReceiveActivity.class, "{\"pushType\":\"look\",\"stateOwnedType\":\"2\",\"stateOwnedId\":\"15\","
                        + "\"stateOwnedName\":\"某需求\",\"stateOwnedCode\":\"XQ-15\",\"createDate\":\"2024-05-01\","
                        + "\"createUserName\":\"王力\"}")).create().get();
        Intent details = Screens.started(Screens.next(look, MainActivity.class));
        assertEquals(StateOwnedDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(2, details.getIntExtra("type", 0));
        assertEquals(15, details.getIntExtra("id", 0));
        assertEquals("XQ-15", details.getStringExtra("code"));
        assertEquals("王力", details.getStringExtra("releaseName"));

        // The auction receiver takes plain extras rather than a body: action "1" with biddingId
        // "12" opens the auction details with projectId 12 as an int.
        Intent auctionPush = new Intent(app, AuctionBroadcastReceiveActivity.class);
        auctionPush.putExtra("action", "1");
        auctionPush.putExtra("biddingId", "12");
        AuctionBroadcastReceiveActivity auction = Robolectric.buildActivity(AuctionBroadcastReceiveActivity.class,
                auctionPush).setup().get();
        Intent bidding = Screens.started(Screens.next(auction, MainActivity.class));
        assertEquals(AuctionDetailActivity.class.getName(), bidding.getComponent().getClassName());
        assertEquals(12, bidding.getIntExtra("projectId", 0));

        // The partner receiver is built without extras and ends on the person root fragment.
        PartnerBroadcastReceiveActivity partner = Robolectric.buildActivity(PartnerBroadcastReceiveActivity.class).setup().get();
        shown(Screens.next(partner, MainActivity.class), PersonRootFragment.class);
    }

    @Test
    public void pushWithAnUnknownTypeOrAMissingFieldOpensNothing() throws Exception {
        // An unknown pushType, and a look push carrying only its type, are both ignored: neither
        // receiver starts anything or finishes.
        PublicBroadcastReceiveActivity unknown = Robolectric.buildActivity(PublicBroadcastReceiveActivity.class,
                push(PublicBroadcastReceiveActivity.class, "{\"pushType\":\"somethingNew\"}")).setup().get();
        PublicBroadcastReceiveActivity incomplete = Robolectric.buildActivity(PublicBroadcastReceiveActivity.class,
                push(PublicBroadcastReceiveActivity.class, "{\"pushType\":\"look\",\"stateOwnedType\":\"2\"}")).setup().get();
        Wait.until(() -> true);
        for (Activity receiver : new Activity[]{unknown, incomplete}) {
            assertNull(shadowOf(receiver).getNextStartedActivity());
            assertFalse(receiver.isFinishing());
        }
    }

    @Test
    public void auctionPushWithoutAnActionOpensNothing() throws Exception {
        // Here biddingId is only inside a body, not among the plain extras used above, and there
        // is no action extra; the receiver starts nothing and stays open.
        AuctionBroadcastReceiveActivity auction = Robolectric.buildActivity(AuctionBroadcastReceiveActivity.class,
                push(AuctionBroadcastReceiveActivity.class, "{\"biddingId\":12}")).setup().get();
        Wait.until(() -> true);
        assertNull(shadowOf(auction).getNextStartedActivity());
        assertFalse(auction.isFinishing());
    }

    /**
     * Polls until the first top-level fragment of the given class is not hidden; a hidden match
     * returns false and keeps the poll going instead of checking later fragments, and child
     * fragments are never searched.
     */
    private static void shown(MainActivity main, Class<? extends Fragment> root) throws Exception {
        Wait.until(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (root.isInstance(f)) {
                    return !f.isHidden();
                }
            }
            return false;
        });
    }
}
