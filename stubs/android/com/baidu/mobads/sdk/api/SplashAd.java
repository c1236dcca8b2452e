/*
 * Stand-in for Baidu Mobads (not served by any registry; an ad service is not rebuilt): a splash
 * ad that fills the container with the placeholder "AD" view for five seconds. On the main thread
 * it reports loaded and present, then dismissed at the end; a tap is a click. Without an appsid
 * or ad place id it reports a failure. destroy stops it and takes the view away.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {

    public static final long SHOW_MILLIS = 5000;

    private final Context context;
    private final String adPlaceId;
    private final SplashInteractionListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View adView;
    private boolean destroyed;

    /**
     * The parameters are ignored in this stub; Baidu Mobads sends them with the splash ad request.
     */
    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void loadAndShow(final ViewGroup container) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                String error = PlaceholderAdView.loadError(adPlaceId);
                if (error == null && container == null) {
                    error = "container is null";
                }
                if (error != null) {
                    listener.onAdFailed(error);
                    return;
                }
                adView = new PlaceholderAdView(context, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClick();
                    }
                }, null);
                container.removeAllViews();
                container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onADLoaded();
                listener.onAdPresent();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdDismissed();
                    }
                }, SHOW_MILLIS);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
