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
final class Screens extends com.renlelin.www.qyhmobile.support.Screens {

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




    /** Clicks the shown view whose text is exactly this (or the row that holds it). */
    public static void clickText(View root, String text) throws Exception {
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

    public static void clickText(Activity screen, String text) throws Exception {
        clickText(screen.getWindow().getDecorView(), text);
    }

    /** Waits until the screen shows this text. */
    public static TextView shows(Activity screen, String text) throws Exception {
        return Wait.until(() -> find(screen.getWindow().getDecorView(), text));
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
    public static <F extends Fragment> F fragment(FragmentActivity screen, Class<F> cls) {
        F found = fragment(screen.getSupportFragmentManager(), cls);
        assertNotNull(cls.getSimpleName(), found);
        return found;
    }

    public static <F extends Fragment> F fragment(FragmentManager manager, Class<F> cls) {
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
