/*
 * Drives app screens under Robolectric the way a user would. open builds and resumes an activity
 * and records its controller so closeAll can later destroy every screen; started and next read the
 * intent a screen launched and build the target screen from that same intent. Text lookups go
 * through find, which first lays every shown RecyclerView out at a large size so rows beyond the
 * visible area are bound, then searches depth-first for a shown TextView whose whole text matches.
 * OPEN is only emptied by closeAll, so controllers pile up until it runs.
 */
package com.renlelin.www.qyhmobile.expert;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of this area do as a user: open the main screen and tap a home icon, follow the
 * screen an activity starts, click views and list rows, and read the texts a screen shows.
 */
final class Screens extends com.renlelin.www.qyhmobile.support.Screens {

    /**
     * Every controller built by open, in build order; static, so it is shared across tests until
     * closeAll clears it.
     */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private Screens() {
    }

    /** The main screen (home tab) and, after tapping the home icon of that name, what it started. */
    static Intent homeIcon(String name) throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        RecyclerView icons = main.findViewById(R.id.rv_icon);
        // A click on an empty icon list would find no text, so this waits until the adapter is set
        // and has at least one row.
        Wait.until(() -> icons.getAdapter() != null && icons.getAdapter().getItemCount() > 0);
        clickText(icons, name);
        // Returns the intent the tap launched, not a built activity; callers use open or next to
        // build it.
        return started(main);
    }

    /** Builds the screen from the intent its caller started, as the system would. */
    static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist when
        // this returns.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        // Recorded so closeAll can pause, stop and destroy it later.
        OPEN.add(c);
        Wait.until(() -> true);
        return c.get();
    }

    /** The screen the activity started next, built from the very intent it started. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = started(from);
        // The test fails here if the launched intent names another class; an intent without a
        // component throws instead of failing the assertion.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(expected, intent);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a skipped permission request is
     * gone and the next poll sees the intent after it.
     */
    public static Intent started(Activity from) throws Exception {
        return Wait.until(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            // A permission request is recorded as a started intent too; it is answered elsewhere.
            return next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()) ? null : next;
        });
    }

    /** Destroys the screens opened so far (players and web views release what they hold). */
    static void closeAll() {
        for (ActivityController<?> c : OPEN) {
            try {
                // Lifecycle order: pause, stop, then destroy. A controller whose activity is
                // already past one of these steps may throw, and the rest are still closed.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        OPEN.clear();
    }

    /** Lays a list out on a screen big enough to hold all its rows. */
    static void layout(View view, int width, int height) {
        // EXACTLY on both axes makes the view take this size whatever its layout params ask for;
        // it is then placed at the origin.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }



    /** Clicks the shown view whose text is exactly this (or the row that holds it). */
    public static void clickText(View root, String text) throws Exception {
        // find returns null until the text is on screen, so the wait keeps trying. The matching
        // TextView goes to clickNearest, which may click a row holding it.
        clickNearest(Wait.until(() -> find(root, text)));
    }

    public static void clickText(Activity screen, String text) throws Exception {
        clickText(screen.getWindow().getDecorView(), text);
    }

    /** Waits until the screen shows this text. */
    public static TextView shows(Activity screen, String text) throws Exception {
        return Wait.until(() -> find(screen.getWindow().getDecorView(), text));
    }


    public static TextView find(View root, String text) {
        // Lists are enlarged first, so rows that would sit below the fold exist as children before
        // the search.
        layoutLists(root);
        return search(root, text);
    }

    /** Lays every shown list out big enough to hold all its rows (as if the user scrolled). */
    private static void layoutLists(View view) {
        // Hidden subtrees are skipped, both here and in search, so text on a tab that is not shown
        // never matches.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager() != null) {
            if (((RecyclerView) view).getLayoutManager().canScrollHorizontally()) {
                // A horizontal list gets 4000 px of width and at least 1200 px of height (a 300 px
                // list becomes 1200); a vertical one keeps at least 1080 px of width and gets 6000
                // px of height.
                layout(view, 4000, Math.max(view.getHeight(), 1200));
            } else {
                layout(view, Math.max(view.getWidth(), 1080), 6000);
            }
        }
        // The walk continues into the list's own rows, so a list nested inside a row is enlarged
        // too.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                layoutLists(group.getChildAt(i));
            }
        }
    }

    private static TextView search(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        // Whole-text match with no trimming: searching "关注" does not match "关注地区".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Depth-first in child order; the first match wins, so with duplicate texts the one
            // earlier in the tree is returned.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = search(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text the view shows, in layout order. */
    public static List<String> texts(View root) {
        // Lists are laid out as in find, so texts from rows off screen are included.
        layoutLists(root);
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

}
