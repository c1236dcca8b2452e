/*
 * Stand-in for Kuaishou ad SDK (not served by any registry; an ad service is not rebuilt): a
 * splash ad whose view is the placeholder "AD" box. Once the view is attached it reports show
 * start, and five seconds later show end; a tap is a click. Callbacks come on the main thread.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class KsSplashScreenAd {

    public static final long SHOW_MILLIS = 5000;

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    KsSplashScreenAd() {
    }

    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        // The close argument is null, so this splash has no skip mark and onSkippedAd is never
        // called, unlike the Kuaishou splash, which offers a skip button that reports it.
        final PlaceholderAdView view = new PlaceholderAdView(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        }, null);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private boolean started;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (started) {
                    return;
                }
                started = true;
                listener.onAdShowStart();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdShowEnd();
                    }
                }, SHOW_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }
}
