/*
 * Gives the area's tests their fixtures and user actions: seed JSON for users, projects, lots and
 * wallet records, all timed against NOW, which is taken once when the class loads, plus helpers
 * that open screens, click through them, read them and move the clock. Every activity is opened
 * through open(), which records its Robolectric controller in the static OPENED list, and
 * closeAll() destroys those activities and empties the list. Each test class must call closeAll()
 * after every test, or screens and their sockets carry over into the next test. pass() advances
 * the main looper so that screens asking every two seconds run their asks.
 */
package com.renlelin.www.qyhmobile.auction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.fragment.auction.AuctionRootFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of this area do as a user: open screens the way the app starts them, click views,
 * read what a screen shows, and let time pass for the screens that ask the server every 2 s. The
 * screens opened here are closed by closeAll(), so that their sockets end with the test.
 */
final class Screens extends com.renlelin.www.qyhmobile.support.Screens {

    /**
     * A plain activity holding the auction root: nothing in the app attaches AuctionRootFragment
     * (MainActivity's third tab is the customer service root), so its tests host it here.
     */
    public static class Host extends BaseCompatActivity {
        @Override
        protected int getLayoutId() {
            // a plain fl_container layout
            return R.layout.fragment_auction_;
        }

        @Override
        protected void initView(Bundle savedInstanceState) {
            // The root is loaded only when none is attached yet, so a second run of initView does
            // not add a second copy.
            if (findFragment(AuctionRootFragment.class) == null) {
                loadRootFragment(R.id.fl_container, AuctionRootFragment.newInstance());
            }
        }
    }

    /**
     * Controllers in the order their screens opened; the list is static, so it lives across tests
     * until closeAll() empties it.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private Screens() {
    }

    /**
     * Taken once when the class loads, so every fixture and every test measures time from the same
     * instant.
     */
    static final long NOW = System.currentTimeMillis();
    static final long HOUR = 3_600_000L;
    /**
     * 24 × 3,600,000 = 86,400,000 ms.
     */
    static final long DAY = 24 * HOUR;

    /** What the home tab, shown first on the main screen, needs to show itself. */
    static final String ROADSHOW_VIDEOS = json(
            "{\"id\":9,\"roadshowName\":\"路演：新能源项目\",\"videoDescribe\":\"项目路演\",\"thumbnail\":\"v/9.png\",\"createTime\":1700000000000}");

    static final String USERS = json(
            "{\"id\":1,\"account\":\"13800000001\",\"mobilePhone\":\"13800000001\",\"userName\":\"张三\",\"password\":\"123456\",\"gender\":1}",
            "{\"id\":2,\"account\":\"13800000002\",\"mobilePhone\":\"13800000002\",\"userName\":\"李四\",\"password\":\"123456\",\"gender\":1}");

    /**
     * Kind codes 12, 10 and 19 and nature codes 1, 3 and 2 are the ones the screens show as names.
     */
    static final String PROJECTS = json(
            project(21, "城东仓储用房转让", 12, 1, "北京市"),
            project(22, "某科技公司30%股权", 10, 3, "上海市"),
            project(23, "旧机器设备一批", 19, 2, "天津市"));

    /** Lot 5 (project 21) in free quotation, 6 (22) in preview, 7 (23) ended. */
    static final String LOTS = json(
            lot(5, 21, NOW - HOUR, NOW + HOUR, NOW + 2 * HOUR),
            lot(6, 22, NOW + DAY, NOW + 2 * DAY, NOW + 3 * DAY),
            lot(7, 23, NOW - 3 * DAY, NOW - 2 * DAY, NOW - HOUR));

    static String project(int id, String name, int kind, int nature, String place) {
        // The price range is always 100 to 500 and the publisher name is always the same.
        // releaseTime is nested as {"time": ...}, unlike the lot times, which are plain numbers.
        return "{\"id\":" + id + ",\"informationName\":\"" + name + "\",\"projectKind\":" + kind
                + ",\"projectNature\":" + nature + ",\"capitalDown\":100,\"capitalUp\":500,\"locaName\":\"" + place
                + "\",\"recommendReason\":\"手续齐全\",\"qualifications\":\"依法设立的企业法人\",\"digest\":\"\","
                + "\"thumbnailPath\":\"p/" + id + ".png\",\"userName\":\"产权交易中心\",\"releaseTime\":{\"time\":"
                + (NOW - 10 * DAY) + "}}";
    }

    /** A lot starting at 1000 yuan, steps of 100, margin 5000. */
    static String lot(int id, int projectId, long quotationStart, long qualifiedStart, long end) {
        // Keys stand as the server store reads them; previewStartTime is always one day before
        // quotationStart.
        return "{\"id\":" + id + ",\"projectId\":" + projectId + ",\"tartingPrice\":1000,\"markUp\":100,\"margin\":5000,"
                + "\"premiumRate\":\"1.5\",\"serviceFee\":200,\"cycle\":300,\"previewStartTime\":" + (quotationStart - DAY)
                + ",\"quotationStartTime\":" + quotationStart + ",\"qualifiedStartTime\":" + qualifiedStart
                + ",\"endTime\":" + end + ",\"grandsons\":[{\"typeName\":\"看样时间\",\"typeValue\":\"工作日9:00-17:00\"}]}";
    }

    /** A record of the wallet: payType 0 in, 2 locked. */
    static String account(int userId, int payType, int amount) {
        // payAmount is written as the plain integer in a string, such as "8000", while the records
        // the server adds read like "5000.00"; paymentTime is a day before NOW.
        return "{\"userId\":" + userId + ",\"payType\":" + payType + ",\"payAmount\":\"" + amount + "\",\"paymentTime\":"
                + (NOW - DAY) + ",\"changeInformationType\":2}";
    }


    // ---- opening and closing screens

    static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume. The controller is recorded
        // before the method returns, so closeAll() can still destroy the screen if the test fails
        // later.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        OPENED.add(controller);
        Wait.until(() -> true);
        return controller.get();
    }

    static Host auctionRoot() throws Exception {
        return open(Host.class, null);
    }

    /** The main screen, as the start opens it. */
    static MainActivity main() throws Exception {
        return open(MainActivity.class, null);
    }

    /** Clicks a view and opens the screen it starts, from the very intent it started. */
    static <T extends Activity> T openFrom(Activity from, View view, Class<T> expected) throws Exception {
        click(view);
        return next(from, expected);
    }

    public static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = started(from);
        // Fails fast when the click started some other screen.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Opens the screen with the started intent, so its extras, such as projectId, reach the
        // new screen.
        return open(expected, intent);
    }


    /** Destroys every screen opened here, newest first. */
    static void closeAll() {
        // Goes from newest to oldest, so a screen is destroyed before the one that opened it.
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            ActivityController<?> c = OPENED.get(i);
            // Activities already destroyed are skipped, so none is taken through destroy twice.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        OPENED.clear();
        // Runs whatever the destroyed screens left on the main looper before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a socket's reading thread or a socket manager's retry timer still runs. */
    static boolean socketThreadsAlive() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Checks the names of live threads only; java.util.Timer names its threads "Timer-N",
            // so any live timer counts, not only a socket manager's.
            if (t.isAlive() && (t.getName().equals("ReadingThread") || t.getName().startsWith("Timer-"))) {
                return true;
            }
        }
        return false;
    }

    /** Lets the clock run, for the screens that ask again every 2 s. */
    static void pass(long seconds) {
        // Advances the paused main looper's clock and runs every task due by then; pass(2) lets
        // one two-second ask fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // ---- acting and reading












    static boolean visible(Activity screen, int id) {
        // isShown() is true only when the view and all its ancestors are visible; an id missing
        // from the screen gives a NullPointerException.
        return screen.findViewById(id).isShown();
    }


}
