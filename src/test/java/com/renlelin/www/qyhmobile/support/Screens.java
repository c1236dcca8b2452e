/*
 * Gives the screen tests user-level steps on top of Robolectric: following the activity a screen
 * started, clicking views or visible text, and searching the view tree for shown texts, rows and
 * fragments. Nearly every step ends in Wait.until, which runs the main looper until a value
 * appears. Server replies posted back to the main thread are therefore handled before the next
 * step looks at the screen.
 */
package com.renlelin.www.qyhmobile.support;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.MediaStoreActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: opening screens, clicking as a user does, and finding what a
 * screen shows. Each area's Screens adds its own.
 */
public class Screens {

    protected Screens() {
    }

    /**
     * Joins JSON object literals into an array: two records give [a,b], and none gives [].
     */
    public static String json(String... records) {
        return "[" + String.join(",", records) + "]";
    }

    public static Intent started(Activity from) throws Exception {
        // Polls Robolectric's queue of started activities; each intent is taken only once, so a
        // second call waits for the next start.
        return Wait.until(() -> shadowOf(from).getNextStartedActivity());
    }

    /** The screen the activity started next, built from the very intent it started. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = started(from);
        // Fails when the screen started something other than the expected class, before building
        // it.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building from the started intent keeps its extras; setup() takes the activity through
        // create, start and resume.
        T screen = Robolectric.buildActivity(expected, intent).setup().get();
        Wait.until(() -> true);
        return screen;
    }

    public static void click(View view) throws Exception {
        view.performClick();
        // The idle afterwards runs what the click posted to the main looper.
        Wait.until(() -> true);
    }

    public static void click(Activity screen, int id) throws Exception {
        click(screen.findViewById(id));
    }

    /** Clicks the shown text, or the nearest view around it that takes clicks. */
    public static void clickText(View root, String text) throws Exception {
        clickNearest(shows(root, text));
    }

    /** Clicks the view, or the nearest view around it that takes clicks (a list row by its item click). */
    public static void clickNearest(View view) throws Exception {
        View target = view;
        // Climbs until a view with a click listener is reached or the parent is no longer a View;
        // in the second case the topmost view is clicked anyway.
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            // A view whose parent is an AdapterView is a row, and rows take item clicks rather
            // than click listeners: a text inside a ListView row climbs to the row layout, whose
            // position is then item-clicked.
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                Wait.until(() -> true);
                return;
            }
            target = (View) target.getParent();
        }
        click(target);
    }

    public static void clickText(Activity screen, String text) throws Exception {
        clickText(screen.getWindow().getDecorView(), text);
    }

    /** The user allows the app to read and write files (asked before a file is picked). */
    public static void allowFiles() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The file picker the screen opened (MediaStoreActivity): the user picks the file in the
     * folder browser and taps its upload button. Answers the picker.
     */
    public static MediaStoreActivity upload(Activity from, File file) throws Exception {
        Intent intent = started(from);
        assertEquals(MediaStoreActivity.class.getName(), intent.getComponent().getClassName());
        MediaStoreActivity picker = Robolectric.buildActivity(MediaStoreActivity.class, intent).setup().get();
        Toolbar toolbar = picker.findViewById(R.id.toolbar);
        // Triggers the toolbar's first menu item, which starts the folder browser for result.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        Intent folder = shadowOf(picker).getNextStartedActivityForResult().intent;
        // Discards the next plain start, if any, so a later started() on the picker does not
        // return it.
        shadowOf(picker).getNextStartedActivity();
        // Answers the folder browser with the file path as the filePath extra.
        shadowOf(picker).receiveResult(folder, Activity.RESULT_OK, new Intent().putExtra("filePath", file.getAbsolutePath()));
        Wait.until(() -> true);
        RecyclerView files = Wait.until(() -> picker.findViewById(R.id.rv_doc));
        // Clicks the upload icon of row 0 once the list view exists.
        click(row(files, 0).findViewById(R.id.iv_upload));
        return picker;
    }

    /** The row at the adapter position, laid out (a list off screen is laid out on its own). */
    public static View row(RecyclerView list, int position) throws Exception {
        return Wait.until(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            // A holder is null while the row is not laid out. The list is then measured and laid
            // out at 1080 by 30000 pixels so rows far down get bound too, and Wait retries until a
            // holder exists.
            if (holder == null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 30000);
                holder = list.findViewHolderForAdapterPosition(position);
            }
            return holder == null ? null : holder.itemView;
        });
    }

    /** Waits until the latest dialog shows this text, and gives its window's view. */
    public static View dialogShows(String text) throws Exception {
        return Wait.until(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a showing dialog counts, and only the latest one; an older dialog with the text
            // is not found.
            return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null
                    ? dialog.getWindow().getDecorView() : null;
        });
    }

    public static TextView shows(View root, String text) throws Exception {
        return Wait.until(() -> find(root, text));
    }

    public static TextView shows(Activity screen, String text) throws Exception {
        return shows(screen.getWindow().getDecorView(), text);
    }

    public static TextView find(View root, String text) {
        // isShown checks the view and all its parents, so text in a hidden or gone branch is never
        // matched.
        if (!root.isShown()) {
            return null;
        }
        // The whole text must be equal, so a label is not found by a part of it.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Searches depth first in child order; the first match wins.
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
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, so blank labels don't shift positions in the list.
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

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The first fragment of that class, looking through the child fragments too (null if none). */
    public static <F extends Fragment> F fragment(FragmentActivity screen, Class<F> cls) {
        return fragment(screen.getSupportFragmentManager(), cls);
    }

    public static <F extends Fragment> F fragment(FragmentManager manager, Class<F> cls) {
        // Searches the manager's own fragments first, then descends into the child managers of
        // fragments that are added; returns null when none matches.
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

    public static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }
}
