package com.renlelin.www.qyhmobile.person;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of this area do as a user: open the 我的 tab of the main screen, follow the
 * screens that are started, click views, and read what a screen shows.
 */
final class Screens {

    private Screens() {
    }

    /** What the home tab, shown first, needs to show itself: its roadshow video. */
    static final String ROADSHOW_VIDEOS = json(
            "{\"id\":9,\"roadshowName\":\"路演：新能源项目\",\"videoDescribe\":\"项目路演\",\"thumbnail\":\"v/9.png\",\"createTime\":1700000000000}");

    /** The main screen with the 我的 tab picked. */
    static MainActivity meTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> true);
        click(main, R.id.ll_person_center);
        return main;
    }

    /** Clicks a view of the screen and builds the screen it starts, from the very intent. */
    static <T extends Activity> T open(Activity main, int id, Class<T> expected) throws Exception {
        click(main, id);
        return next(main, expected);
    }

    /** The screen the activity started next, built from the very intent it started. */
    static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = started(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(expected, intent).setup().get();
        Wait.until(() -> true);
        return screen;
    }

    static Intent started(Activity from) throws Exception {
        return Wait.until(() -> shadowOf(from).getNextStartedActivity());
    }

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

    /** Waits until the view shows this text somewhere. */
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

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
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

    /** A records file: the records given as JSON object texts. */
    static String json(String... records) {
        return "[" + String.join(",", records) + "]";
    }
}
