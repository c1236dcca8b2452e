/*
 * Counts activities between start and stop to decide when the whole app leaves and re-enters the
 * foreground, then notifies every registered listener. The count, the background flag and the time
 * of going to the background are shared by the two lifecycle callbacks. init must run once, or the
 * callbacks are never registered and no listener is called.
 */
package com.cat.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells when the app as a whole goes to the background (no activity started) and comes back.
 * onBecameForeground gets the time spent in the background in milliseconds, 0 on the first start.
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBecameForeground(long duration);

        void onBecameBackground();
    }

    public static ForegroundCallbacks instance;

    /**
     * Copy-on-write, so a listener may be added while a callback is iterating the list.
     */
    public List<Listener> listeners = new CopyOnWriteArrayList<>();
    public int startedCount = 0;
    public boolean wasInBackground = false;
    public long backgroundSince;

    /**
     * Registers once per process; later calls return the same instance.
     */
    public static synchronized ForegroundCallbacks init(Application application) {
        if (instance == null) {
            instance = new ForegroundCallbacks();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public ForegroundCallbacks addListener(Listener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only the step from 0 to 1 is a return to the foreground. Moving from activity A to B
        // starts B before A stops, so the count goes 1, 2, 1 and no event fires.
        startedCount++;
        if (startedCount == 1) {
            // Time since the last stop to zero, from the monotonic clock: stopped at 10000 ms and
            // started at 15000 ms gives 5000; the very first start gives 0.
            long duration = !wasInBackground ? 0 : SystemClock.elapsedRealtime() - backgroundSince;
            for (Listener listener : listeners) {
                listener.onBecameForeground(duration);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Keeps the count from going negative when an activity that was started before
        // registration stops.
        if (startedCount > 0) {
            startedCount--;
        }
        if (startedCount == 0) {
            wasInBackground = true;
            backgroundSince = SystemClock.elapsedRealtime();
            for (Listener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
