/*
 * Loads a KsAdSDK splash ad for a numeric placement ID and renders its view into the given
 * container. loadAd checks the ID, sets up the channel app key, records the request with SReporter
 * and SARuler, then starts the SDK load. When the ad loads, success is recorded, splashListener
 * and loopListener are notified, the container is made visible, and renderAd attaches the view
 * from the SDK. The interaction listener in renderAd sends click, show and close events to
 * splashListener and show errors to loopListener. Both listeners are null-checked before each
 * call, but container is used unchecked.
 */
package com.cat.sdk.ad.impl;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.cat.sdk.ErrorMsg;
import com.cat.sdk.SARuler;
import com.cat.sdk.SReporter;
import com.cat.sdk.SadManager;
import com.cat.sdk.ad.ADLoopListener;
import com.cat.sdk.ad.ADSplashAd;
import com.cat.sdk.utils.DeveloperLog;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

public class KSTSplashAdImpl {
    public ViewGroup container;
    public ADSplashAd.ADSplashAdListener splashListener;
    public Activity activity;
    public String placeId;
    /**
     * Narrowed from the long constructor argument; loadAd and renderAd never read it.
     */
    public int timeout;
    public ADLoopListener loopListener;

    public KSTSplashAdImpl(Activity activity, String placeId, ViewGroup container, ADSplashAd.ADSplashAdListener splashListener, long timeout) {

        this.activity = activity;
        this.placeId = placeId;
        this.container = container;
        this.splashListener = splashListener;
        this.timeout = (int) timeout;
    }

    /**
     * Load failures and success reach loopListener whenever it is set.
     */
    public void loadAd(final ADLoopListener loopListener) {
        // Stored because the SDK callbacks read the field, so they report to the listener from the
        // latest call.
        this.loopListener = loopListener;
        String mposid = placeId;
        if (mposid == null) {
            if (this.loopListener != null) {
                this.loopListener.onAdTurnsLoadFailed(ErrorMsg.ADCONFIG_NULL, ErrorMsg.ADCONFIG_ERROR);
            }
            return;
        }
        // Reached only for a non-null ID, so this catches "" and reports CHANNEL_POSITION_NULL.
        if (TextUtils.isEmpty(mposid)) {
            if (this.loopListener != null) {
                this.loopListener.onAdTurnsLoadFailed(ErrorMsg.CHANNEL_POSITION_NULL, ErrorMsg.ADCONFIG_ERROR);
            }
            return;
        }
        // 没有设置广告ID  不加载
        if (TextUtils.isEmpty(mposid)) {
            this.loopListener.onAdTurnsLoadFailed(ErrorMsg.CHANNEL_POSITION_NULL, ErrorMsg.ADCONFIG_ERROR);
            return;
        }
        try {
            // Channel setup has to run before the load request is issued.
            SadManager.getInstance().initChannelAppKey(activity, "ks");
            SReporter.getInstance().eventCollect(activity, mposid, 202, placeId);
            DeveloperLog.logChannel("KS_L   ", "start load ad 202");
            SARuler.getInstance(activity).update(SARuler.RULER_TYPE_SPLASH, placeId, SARuler.RULER_ASK);

            // Long.parseLong throws for a non-numeric ID, which sends control to the catch block
            // and event 402.
            KsScene scene = new KsScene.Builder(Long.parseLong(mposid))
                    .needShowMiniWindow(false)
                    .build();
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onError(int code, String msg) {
                    DeveloperLog.logChannel("KS_L   ", "onNoAD");

                    if (KSTSplashAdImpl.this.loopListener != null) {
                        // The SDK message is appended after a space, e.g. " sdkmsg= no fill".
                        KSTSplashAdImpl.this.loopListener.onAdTurnsLoadFailed(ErrorMsg.SPLEASH_LOAD_NOAD, " sdkmsg=" + " " + msg);
                    }
                    // 错误上报
                    SReporter.getInstance().eventCollect(activity, mposid, 400, placeId);
                }

                @Override
                public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                    DeveloperLog.logChannel("KS_L   ", "onADLoaded");
                    SReporter.getInstance().eventCollect(activity, mposid, 203, placeId);
                    // Here success is recorded on load, while the reward video class records it at
                    // play start.
                    SARuler.getInstance(activity).update(SARuler.RULER_TYPE_SPLASH, placeId, SARuler.RULER_SUC);
                    // loopListener gets onAdTurnsLoad on both branches, and when splashListener is
                    // set, onAdSuccess reaches it first.
                    if (splashListener != null) {
                        splashListener.onAdSuccess();
                        if (KSTSplashAdImpl.this.loopListener != null) {
                            KSTSplashAdImpl.this.loopListener.onAdTurnsLoad(mposid);
                        }
                    } else if (KSTSplashAdImpl.this.loopListener != null) {
                        KSTSplashAdImpl.this.loopListener.onAdTurnsLoad(mposid);
                    }
                    // Needs a non-null container; it is made visible before the ad view is added.
                    container.setVisibility(View.VISIBLE);
                    renderAd(ksSplashScreenAd, mposid);
                }

                @Override
                public void onRequestResult(int adNumber) {
                    DeveloperLog.logChannel("KS_L   ", "onNoAD");
                }

            });


        } catch (Exception ex) {
            DeveloperLog.logChannel("KS_L   ", "exception occur");

            if (loopListener != null) {
                loopListener.onAdTurnsLoadFailed(ErrorMsg.SPLEASH_LOAD_FAILE, ex.getMessage());
            }
            SReporter.getInstance().eventCollect(activity, mposid, 402, placeId);
        }

    }


    /**
     * The placeId parameter hides the field, so inside the listener placeId means the passed ID
     * and KSTSplashAdImpl.this.placeId means the field.
     */
    private void renderAd(KsSplashScreenAd ksSplashScreenAd, String placeId) {

        View splashView = ksSplashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                DeveloperLog.logChannel("KS_L   ", "onADClicked");
                if (splashListener != null) {
                    splashListener.onAdClicked();
                }
                SARuler.getInstance(activity).update(SARuler.RULER_TYPE_SPLASH, KSTSplashAdImpl.this.placeId, SARuler.RULER_CLK);
                SReporter.getInstance().eventCollect(activity, placeId, 205, KSTSplashAdImpl.this.placeId);
            }

            // This can follow an earlier onAdTurnsLoad for the same ad, so loopListener may see a
            // success and then a failure.
            @Override
            public void onAdShowError(int code, String message) {
                DeveloperLog.logChannel("KS_L   ", "onNoAD");
                if (loopListener != null) {
                    loopListener.onAdTurnsLoadFailed(ErrorMsg.SPLEASH_LOAD_NOAD, " sdkmsg=" + " " + message);
                }
                // 错误上报
                SReporter.getInstance().eventCollect(activity, placeId, 400, KSTSplashAdImpl.this.placeId);
            }

            @Override
            public void onAdShowStart() {
                DeveloperLog.logChannel("KS_L   ", "onADExposure");
                if (splashListener != null) {
                    splashListener.onAdShow();
                }
                SReporter.getInstance().eventCollect(activity, placeId, 204, KSTSplashAdImpl.this.placeId);
            }

            // Ending the display only notifies splashListener; no event is reported.
            @Override
            public void onAdShowEnd() {
                DeveloperLog.logChannel("KS_L   ", "onADDismissed");
                if (splashListener != null) {
                    splashListener.onClose();
                }
            }

            // Skipping is ignored here; splashListener is not told.
            @Override
            public void onSkippedAd() {
            }
        });
        // Clears the container so the splash view is its only child.
        container.removeAllViews();
        container.addView(splashView);
    }

}
