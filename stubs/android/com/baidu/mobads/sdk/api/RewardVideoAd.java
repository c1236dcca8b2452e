/*
 * Stand-in for Baidu Mobads (not served by any registry; an ad service is not rebuilt): a
 * rewarded "video" that is the placeholder "AD" view in a full-screen dialog. load reports loaded
 * and video downloaded (a failure without an appsid or ad place id); show opens the dialog once
 * and reports the show, and five seconds later play completion; a tap is a click; the "×" or back
 * closes it and reports close with the share played. Callbacks come on the main thread.
 */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

public class RewardVideoAd {

    public static final long VIDEO_MILLIS = 5000;

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdSkip(float playScale);

        void playCompletion();
    }

    private final Context context;
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    /**
     * useSurfaceView is ignored in this stub, because no video is played; in Baidu Mobads it
     * chooses whether playback uses a SurfaceView.
     */
    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String error = PlaceholderAdView.loadError(adPlaceId);
                if (error != null) {
                    listener.onAdFailed(error);
                    return;
                }
                ready = true;
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            listener.onAdFailed("ad not ready");
            return;
        }
        ready = false;
        final long start = SystemClock.uptimeMillis();
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(new PlaceholderAdView(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        final Runnable complete = new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    listener.playCompletion();
                }
            }
        };
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                handler.removeCallbacks(complete);
                float played = (SystemClock.uptimeMillis() - start) / (float) VIDEO_MILLIS;
                listener.onAdClose(Math.min(1f, played));
            }
        });
        dialog.show();
        listener.onAdShow();
        handler.postDelayed(complete, VIDEO_MILLIS);
    }
}
