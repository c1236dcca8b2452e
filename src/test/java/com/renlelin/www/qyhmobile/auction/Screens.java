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
final class Screens {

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
            if (findFragment(AuctionRootFragment.class) == null) {
                loadRootFragment(R.id.fl_container, AuctionRootFragment.newInstance());
            }
        }
    }

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private Screens() {
    }

    static final long NOW = System.currentTimeMillis();
    static final long HOUR = 3_600_000L;
    static final long DAY = 24 * HOUR;

    /** What the home tab, shown first on the main screen, needs to show itself. */
    static final String ROADSHOW_VIDEOS = json(
            "{\"id\":9,\"roadshowName\":\"路演：新能源项目\",\"videoDescribe\":\"项目路演\",\"thumbnail\":\"v/9.png\",\"createTime\":1700000000000}");

    static final String USERS = json(
            "{\"id\":1,\"account\":\"13800000001\",\"mobilePhone\":\"13800000001\",\"userName\":\"张三\",\"password\":\"123456\",\"gender\":1}",
            "{\"id\":2,\"account\":\"13800000002\",\"mobilePhone\":\"13800000002\",\"userName\":\"李四\",\"password\":\"123456\",\"gender\":1}");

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
        return "{\"id\":" + id + ",\"informationName\":\"" + name + "\",\"projectKind\":" + kind
                + ",\"projectNature\":" + nature + ",\"capitalDown\":100,\"capitalUp\":500,\"locaName\":\"" + place
                + "\",\"recommendReason\":\"手续齐全\",\"qualifications\":\"依法设立的企业法人\",\"digest\":\"\","
                + "\"thumbnailPath\":\"p/" + id + ".png\",\"userName\":\"产权交易中心\",\"releaseTime\":{\"time\":"
                + (NOW - 10 * DAY) + "}}";
    }

    /** A lot starting at 1000 yuan, steps of 100, margin 5000. */
    static String lot(int id, int projectId, long quotationStart, long qualifiedStart, long end) {
        return "{\"id\":" + id + ",\"projectId\":" + projectId + ",\"tartingPrice\":1000,\"markUp\":100,\"margin\":5000,"
                + "\"premiumRate\":\"1.5\",\"serviceFee\":200,\"cycle\":300,\"previewStartTime\":" + (quotationStart - DAY)
                + ",\"quotationStartTime\":" + quotationStart + ",\"qualifiedStartTime\":" + qualifiedStart
                + ",\"endTime\":" + end + ",\"grandsons\":[{\"typeName\":\"看样时间\",\"typeValue\":\"工作日9:00-17:00\"}]}";
    }

    /** A record of the wallet: payType 0 in, 2 locked. */
    static String account(int userId, int payType, int amount) {
        return "{\"userId\":" + userId + ",\"payType\":" + payType + ",\"payAmount\":\"" + amount + "\",\"paymentTime\":"
                + (NOW - DAY) + ",\"changeInformationType\":2}";
    }

    static String json(String... records) {
        return "[" + String.join(",", records) + "]";
    }

    // ---- opening and closing screens

    static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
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

    static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = started(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(expected, intent);
    }

    static Intent started(Activity from) throws Exception {
        return Wait.until(() -> shadowOf(from).getNextStartedActivity());
    }

    /** Destroys every screen opened here, newest first. */
    static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            ActivityController<?> c = OPENED.get(i);
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        OPENED.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a socket's reading thread or a socket manager's retry timer still runs. */
    static boolean socketThreadsAlive() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.isAlive() && (t.getName().equals("ReadingThread") || t.getName().startsWith("Timer-"))) {
                return true;
            }
        }
        return false;
    }

    /** Lets the clock run, for the screens that ask again every 2 s. */
    static void pass(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // ---- acting and reading

    static void click(View view) throws Exception {
        view.performClick();
        Wait.until(() -> true);
    }

    static void click(Activity screen, int id) throws Exception {
        click(screen.findViewById(id));
    }

    /** Clicks the shown text, or the nearest view around it that takes clicks. */
    static void clickText(View root, String text) throws Exception {
        View target = shows(root, text);
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        click(target);
    }

    static void clickText(Activity screen, String text) throws Exception {
        clickText(screen.getWindow().getDecorView(), text);
    }

    /** Waits until the latest dialog shows this text, and gives its window's view. */
    static View dialogShows(String text) throws Exception {
        return Wait.until(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null
                    ? dialog.getWindow().getDecorView() : null;
        });
    }

    static TextView shows(View root, String text) throws Exception {
        return Wait.until(() -> find(root, text));
    }

    static TextView shows(Activity screen, String text) throws Exception {
        return shows(screen.getWindow().getDecorView(), text);
    }

    static TextView find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text the view shows, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static boolean visible(Activity screen, int id) {
        return screen.findViewById(id).isShown();
    }

    /** The first fragment of that class, looking through the child fragments too (null if none). */
    static <F extends Fragment> F fragment(FragmentActivity screen, Class<F> cls) {
        return fragment(screen.getSupportFragmentManager(), cls);
    }

    private static <F extends Fragment> F fragment(FragmentManager manager, Class<F> cls) {
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            if (f.isAdded()) {
                F inner = fragment(f.getChildFragmentManager(), cls);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
