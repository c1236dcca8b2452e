/*
 * Stand-in for Tencent GDT (not served by any registry; an ad service is not rebuilt): a rewarded
 * "video" that is the placeholder "AD" view in a full-screen dialog. loadAD reports loaded and
 * cached (or an error without an app id or placement id); showAD opens the dialog once and reports
 * show and exposure, then after five seconds the reward and video complete. A tap is a click; the
 * "×" or back closes it and reports close. All callbacks come on the main thread.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.PlaceholderAdView;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RewardVideoAD {

    public static final long VIDEO_MILLIS = 5000;

    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AdError error = PlaceholderAdView.loadError(posId);
                if (error != null) {
                    listener.onError(error);
                    return;
                }
                loaded = true;
                shown = false;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public void showAD() {
        if (!loaded || shown || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            listener.onError(new AdError(AdError.NOT_SHOWABLE, "ad not loaded or shown already"));
            return;
        }
        shown = true;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(new PlaceholderAdView(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClick();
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
                    Map<String, Object> map = new HashMap<>();
                    map.put("transId", UUID.randomUUID().toString());
                    listener.onReward(map);
                    listener.onVideoComplete();
                }
            }
        };
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                handler.removeCallbacks(complete);
                listener.onADClose();
            }
        });
        dialog.show();
        listener.onADShow();
        listener.onADExpose();
        handler.postDelayed(complete, VIDEO_MILLIS);
    }
}
