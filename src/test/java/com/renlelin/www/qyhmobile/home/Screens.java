package com.renlelin.www.qyhmobile.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of the home area do as a user: open the main screen as the start does, follow the
 * screen an activity starts, click views and rows, and read what a screen shows.
 */
final class Screens {

    private Screens() {
    }

    /** The main screen, started the way the splash screen starts it. */
    static MainActivity main() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        Wait.until(() -> true);
        return main;
    }

    /** The screen the activity started next, built from the very intent it started. */
    static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = started(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(expected, intent).setup().get();
        Wait.until(() -> true);
        return screen;
    }

    /** The intent of the screen the activity started next. */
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

    /** Clicks the shown view whose text is exactly this (or the row or tag that holds it). */
    static void clickText(View root, String text) throws Exception {
        TextView view = Wait.until(() -> find(root, text));
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            View parent = (View) target.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                Wait.until(() -> true);
                return;
            }
            if (parent instanceof RecyclerView) {
                break;
            }
            target = parent;
        }
        click(target);
    }

    static void clickText(Activity screen, String text) throws Exception {
        clickText(screen.getWindow().getDecorView(), text);
    }

    /** Waits until the screen shows this text. */
    static TextView shows(Activity screen, String text) throws Exception {
        return shows(screen.getWindow().getDecorView(), text);
    }

    static TextView shows(View root, String text) throws Exception {
        return Wait.until(() -> find(root, text));
    }

    /** The dialog shown last, once it shows. */
    static Dialog dialog() throws Exception {
        return Wait.until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() ? d : null;
        });
    }

    /** The dialog of that class shown last, once it shows. */
    static <D extends Dialog> D dialog(Class<D> cls) throws Exception {
        return Wait.until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return cls.isInstance(d) && d.isShowing() ? cls.cast(d) : null;
        });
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

    static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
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

    /** The first fragment of that class, looking through the child fragments too. */
    static <F extends Fragment> F fragment(FragmentActivity screen, Class<F> cls) {
        F found = fragment(screen.getSupportFragmentManager(), cls);
        assertNotNull(cls.getSimpleName(), found);
        return found;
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
