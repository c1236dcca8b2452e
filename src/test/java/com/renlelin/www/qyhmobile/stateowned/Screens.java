package com.renlelin.www.qyhmobile.stateowned;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.renlelin.www.qyhmobile.support.Wait;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of this area do as a user: follow the screen an activity starts, click views and
 * list rows, and read the texts a screen shows.
 */
final class Screens {

    private Screens() {
    }

    /** The screen the activity started next, built from the very intent it started. */
    static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = Wait.until(() -> shadowOf(from).getNextStartedActivity());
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

    /** Clicks the shown view whose text is exactly this (or the row that holds it). */
    static void clickText(View root, String text) throws Exception {
        TextView view = Wait.until(() -> find(root, text));
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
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

    static void clickText(Activity screen, String text) throws Exception {
        clickText(screen.getWindow().getDecorView(), text);
    }

    /** Waits until the screen shows this text. */
    static TextView shows(Activity screen, String text) throws Exception {
        return Wait.until(() -> find(screen.getWindow().getDecorView(), text));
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

    /** Every text the screen shows, in layout order. */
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

    /** The phone has a notification sound (the chat rooms ring when a message comes in). */
    static void notificationSound() {
        Context context = RuntimeEnvironment.getApplication();
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Settings.System.putString(context.getContentResolver(), Settings.System.NOTIFICATION_SOUND,
                "file:///system/media/audio/notifications/ding.ogg");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, sound), new ShadowMediaPlayer.MediaInfo(100, 0));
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
