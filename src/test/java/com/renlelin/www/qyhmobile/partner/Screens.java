/*
 * Helpers that drive this area's screens under Robolectric the way a user would, and read back
 * what those screens show. main() logs a user in, seeds preferences and builds MainActivity.
 * homeIcon() and next() then follow each started intent into a freshly built activity. The dialog
 * and picker lookups scan Robolectric's shown-dialog list newest first, keeping only dialogs whose
 * context unwraps to the given activity. The recursive walkers find text views, collect texts, or
 * gather views by id. started() and click(View) come from the support superclass, so next() needs
 * the source activity to have started something first.
 */
package com.renlelin.www.qyhmobile.partner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The ways into this area's screens the way a user goes: the main screen of a logged-in user, its
 * home icons, the next screen an activity starts; and what a screen shows.
 */
final class Screens extends com.renlelin.www.qyhmobile.support.Screens {

    /**
     * Only static helpers live here, so the class is never instantiated.
     */
    private Screens() {
    }

    /**
     * A returning user (who accepted the privacy terms before) on the main screen, once the start
     * has stored the user's partner status.
     */
    static MainActivity main(int userId) throws Exception {
        LoggedIn.as(userId);
        // Stored before the activity is built so that its start reads the flag.
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "firstInstall", true);
        // Resets the status to the sentinel that the wait below checks for, so that a value left
        // from before cannot end that wait at once.
        SpUtils.putInt("partnerStatus", -1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> SpUtils.getInt("partnerStatus", -1) != -1);
        // the home tab's own requests come back before the user goes on
        long end = System.currentTimeMillis() + 800;
        // The deadline is fixed once, and the condition polls the clock until it passes, so this
        // always spends about 800 ms.
        Wait.until(() -> System.currentTimeMillis() > end);
        return main;
    }

    /** Taps the home icon with that name; answers the screen it starts. */
    static <T extends Activity> T homeIcon(MainActivity main, String name, Class<T> expected) throws Exception {
        RecyclerView icons = main.findViewById(R.id.rv_icon);
        // Polls until a laid-out row's R.id.tv label equals the name exactly. Only rows currently
        // attached as RecyclerView children are searched, and each of them must hold a TextView
        // with that id.
        View item = Wait.until(() -> {
            for (int i = 0; i < icons.getChildCount(); i++) {
                View child = icons.getChildAt(i);
                if (name.equals(((TextView) child.findViewById(R.id.tv)).getText().toString())) {
                    return child;
                }
            }
            return null;
        });
        // The click must come before next(), which reads the intent this click starts.
        item.performClick();
        return next(main, expected);
    }


    /** Clicks the view; answers the toast the click itself shows (before other replies come in). */
    static String toastOf(View view) throws Exception {
        int before = ShadowToast.shownToastCount();
        view.performClick();
        // The text is read straight after the click, before Wait.until runs. A toast shown later
        // by a server reply therefore cannot replace it. If no toast was ever shown, the result is
        // null.
        String text = ShadowToast.shownToastCount() > before || ShadowToast.getLatestToast() != null
                ? ShadowToast.getTextOfLatestToast() : null;
        // The condition is already true, so this passes through Wait.until once after the toast
        // text is taken.
        Wait.until(() -> true);
        return text;
    }

    public static void click(Activity activity, int id) throws Exception {
        // Looks the view up on the activity and hands it to the superclass's click(View).
        click(activity.findViewById(id));
    }


    /** Starts the screen the activity started last, with its intent, and checks its class. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        return open(started(from), expected);
    }

    /** Starts the screen a started intent names, and checks its class. */
    static <T extends Activity> T open(Intent intent, Class<T> expected) throws Exception {
        // Fails the test before anything is built when the intent names a different screen than
        // the caller expects.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Builds the activity with the very intent, so its extras reach the new screen; setup()
        // takes it through create, start and resume.
        T screen = Robolectric.buildActivity(expected, intent).setup().get();
        Wait.until(() -> true);
        return screen;
    }

    /** Opens a picker with the view and confirms its first choice (the picker's 确定). */
    static void confirmPicker(Activity screen, int opener) throws Exception {
        click(screen.findViewById(opener));
        TextView confirm = Wait.until(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Scans from the end of the shown-dialog list, so the newest matching dialog wins over
            // older ones still showing.
            for (int i = shown.size() - 1; i >= 0; i--) {
                Dialog d = shown.get(i);
                // Skips dialogs that are hidden or that belong to another activity, then searches
                // the dialog's whole decor view for a visible text view reading 确定.
                TextView t = d.isShowing() && owner(d.getContext()) == screen
                        ? textView(d.getWindow().getDecorView(), "确定") : null;
                if (t != null) {
                    return t;
                }
            }
            return null;
        });
        click(confirm);
    }

    /** The newest dialog with a confirm button (bt_confirm) the screen shows, once it shows. */
    static Dialog dialog(Activity screen) throws Exception {
        return dialog(screen, R.id.bt_confirm);
    }

    /** The newest dialog holding a view of that id the screen shows, once it shows. */
    static Dialog dialog(Activity screen, int id) throws Exception {
        // Polls with the same newest-first scan as the picker lookup, but matches on a view id
        // through findViewById instead of on a text.
        return Wait.until(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                Dialog d = shown.get(i);
                if (d.isShowing() && owner(d.getContext()) == screen && d.findViewById(id) != null) {
                    return d;
                }
            }
            return null;
        });
    }

    private static Context owner(Context c) {
        // A dialog's context can wrap its activity in one or more ContextWrappers, so this unwraps
        // until an Activity appears. If the chain ends in a non-wrapper first, that context is
        // returned and it will not equal any screen.
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c;
    }

    /** The number of items the list shows (not its load-more footer), once it shows some. */
    static int rows(RecyclerView list) throws Exception {
        return Wait.until(() -> {
            RecyclerView.Adapter<?> a = list.getAdapter();
            // For a BaseQuickAdapter, the data size counts only items, not header or load-more
            // rows. For other adapters the item count is used, and a missing adapter counts as 0.
            int n = a instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) a).getData().size()
                    : a == null ? 0 : a.getItemCount();
            // Returns null while the count is 0, so Wait.until keeps polling and this method never
            // returns 0.
            return n > 0 ? n : null;
        });
    }

    /** The views with that id under the root (the lists of every page of a pager, say). */
    @SuppressWarnings("unchecked")
    static <T extends View> List<T> all(View root, int id) {
        // Walks depth first and takes the root before its children, so the result lists matches in
        // layout order, root included. The unchecked cast trusts the caller's T.
        List<T> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add((T) root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(Screens.<T>all(g.getChildAt(i), id));
            }
        }
        return out;
    }

    /** Taps the tab with that title (the tab bars put a click listener on each tab's view). */
    static void tab(Activity screen, String title) throws Exception {
        TextView label = Wait.until(() -> textView(screen.getWindow().getDecorView(), title));
        // Clicks the label when it has its own listener. Otherwise it clicks the label's parent,
        // where the tab bars put the listener.
        click(label.hasOnClickListeners() ? label : (View) label.getParent());
    }

    /** The shown text view under the root with that text. */
    static TextView textView(View root, String text) {
        // An INVISIBLE or GONE view hides its whole subtree, so nothing under it can match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text exactly, and returns the first match found depth first.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = textView(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    public static void collect(View view, List<String> out) {
        // Like textView(), this skips every subtree that is not VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so blank labels add no entries to the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
