/*
 * Stand-in for Kuaishou ad SDK (not served by any registry; an ad service is not rebuilt): a
 * rewarded "video" that is the placeholder "AD" view in a full-screen dialog, shown once. Showing
 * reports play start, and five seconds later reward verified and play end; a tap is a click; the
 * "×" or back closes it and reports page dismissed. A second show, or one on a finishing
 * activity, reports a play error. Callbacks come on the main thread.
 */
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class KsRewardVideoAd {

    public static final long VIDEO_MILLIS = 5000;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onRewardVerify();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardAdInteractionListener listener;
    private boolean shown;

    KsRewardVideoAd() {
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (shown || activity == null || activity.isFinishing()) {
            if (listener != null) {
                listener.onVideoPlayError(PlaceholderAdView.ERROR_NOT_SHOWABLE, 0);
            }
            return;
        }
        shown = true;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(new PlaceholderAdView(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        final Runnable end = new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing() && listener != null) {
                    listener.onRewardVerify();
                    listener.onVideoPlayEnd();
                }
            }
        };
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                handler.removeCallbacks(end);
                if (listener != null) {
                    listener.onPageDismiss();
                }
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onVideoPlayStart();
        }
        handler.postDelayed(end, VIDEO_MILLIS);
    }
}
