/*
 * Stand-in for Tencent GDT (not served by any registry; an ad service is not rebuilt): a splash ad
 * that fills the container with the placeholder "AD" view for five seconds. On the main thread it
 * reports loaded, present and exposure, a tick each second, and dismissed at the end; a tap is a
 * click. Without an app id or placement id it reports no ad.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.PlaceholderAdView;

public class SplashAD {

    public static final long SHOW_MILLIS = 5000;
    private static final long TICK_MILLIS = 1000;

    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * fetchDelay is ignored in this stub, while GDT uses it as the longest time, in milliseconds,
     * to wait for the splash ad to be fetched.
     */
    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AdError error = PlaceholderAdView.loadError(posId);
                if (error == null && container == null) {
                    error = new AdError(AdError.NOT_SHOWABLE, "container is null");
                }
                if (error != null) {
                    listener.onNoAD(error);
                    return;
                }
                show(container);
            }
        });
    }

    private void show(ViewGroup container) {
        PlaceholderAdView adView = new PlaceholderAdView(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        }, null);
        container.removeAllViews();
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
        listener.onADPresent();
        listener.onADExposure();
        final long end = SystemClock.uptimeMillis() + SHOW_MILLIS;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                long left = end - SystemClock.uptimeMillis();
                if (left > 0) {
                    listener.onADTick(left);
                    handler.postDelayed(this, Math.min(TICK_MILLIS, left));
                } else {
                    listener.onADDismissed();
                }
            }
        }, TICK_MILLIS);
    }
}
