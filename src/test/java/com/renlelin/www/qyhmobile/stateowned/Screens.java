/*
 * Extends the shared screen helpers with two steps for the state-owned zone tests: registering a
 * playable notification sound with Robolectric's media shadow, and a fragment lookup that fails
 * the test instead of returning null. Calls through this class reach every inherited helper too.
 */
package com.renlelin.www.qyhmobile.stateowned;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertNotNull;

/**
 * What the tests of this area do as a user: follow the screen an activity starts, click views and
 * list rows, and read the texts a screen shows.
 */
final class Screens extends com.renlelin.www.qyhmobile.support.Screens {

    private Screens() {
    }

    /** The phone has a notification sound (the chat rooms ring when a message comes in). */
    static void notificationSound() {
        Context context = RuntimeEnvironment.getApplication();
        // The default notification URI is registered below, so a MediaPlayer given it can prepare:
        // 100 ms long, with no preparation delay.
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Settings.System.putString(context.getContentResolver(), Settings.System.NOTIFICATION_SOUND,
                "file:///system/media/audio/notifications/ding.ogg");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, sound), new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** The first fragment of that class, looking through the child fragments too. */
    public static <F extends Fragment> F fragment(FragmentActivity screen, Class<F> cls) {
        // Hides the inherited null-returning lookup of the same signature; the FragmentManager
        // overload called here still comes from the base class.
        F found = fragment(screen.getSupportFragmentManager(), cls);
        assertNotNull(cls.getSimpleName(), found);
        return found;
    }
}
