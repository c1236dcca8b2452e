/*
 * Fetches a splash ad from the com.qq.e SDK and displays it directly in the caller's container.
 * loadAd checks placeId, initialises the channel app key and records the request. It then builds a
 * SplashAD with a listener and the fetch timeout, and fetchAndShowIn hands the container to the
 * SDK, which both loads and shows the ad. onADLoaded reports success to adListener and
 * loopListener, and onNoAD reports failure to loopListener. Exposure, clicks and dismissal go to
 * adListener and the event trackers.
 */
package com.cat.sdk.ad.impl;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.cat.sdk.ErrorMsg;
import com.cat.sdk.SARuler;
import com.cat.sdk.SReporter;
import com.cat.sdk.SadManager;
import com.cat.sdk.ad.ADLoopListener;
import com.cat.sdk.ad.ADSplashAd;
import com.cat.sdk.utils.DeveloperLog;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GDTSplashAdImpl {
    public Activity activity;
    public String placeId;
    /**
     * Narrowed from the constructor's long with a plain cast, so values stay exact up to
     * Integer.MAX_VALUE; for example 3000 stays 3000, but 2147483648L becomes -2147483648.
     */
    public int fetchTimeout;
    public ViewGroup container;
    public ADSplashAd.ADSplashAdListener adListener;
    public ADLoopListener loopListener;

    public GDTSplashAdImpl(Activity activity, String placeId, ViewGroup container,
                           ADSplashAd.ADSplashAdListener adListener, long fetchTimeout) {
        this.activity = activity;
        this.placeId = placeId;
        this.container = container;
        this.adListener = adListener;
        this.fetchTimeout = (int) fetchTimeout;
    }

    /**
     * listener must be non-null for failure reporting.
     */
    public void loadAd(ADLoopListener listener) {
        // Stored before validation so the early exits can report failures through it.
        loopListener = listener;
        // A null placeId reports ADCONFIG_NULL; an empty one reports CHANNEL_POSITION_NULL in the
        // next check.
        if (placeId == null) {
            if (loopListener != null) {
                loopListener.onAdTurnsLoadFailed(ErrorMsg.ADCONFIG_NULL, ErrorMsg.ADCONFIG_ERROR);
            }
            return;
        }
        if (TextUtils.isEmpty(placeId)) {
            if (loopListener != null) {
                loopListener.onAdTurnsLoadFailed(ErrorMsg.CHANNEL_POSITION_NULL, ErrorMsg.ADCONFIG_ERROR);
            }
            return;
        }
        // 点位为空
        if (TextUtils.isEmpty(placeId)) {
            loopListener.onAdTurnsLoadFailed(ErrorMsg.CHANNEL_POSITION_NULL, ErrorMsg.ADCONFIG_ERROR);
            return;
        }

        try {
            SadManager.getInstance().initChannelAppKey(activity, "gdt");
            SReporter.getInstance().eventCollect(activity, placeId, 202, placeId);
            DeveloperLog.logChannel("GD_L   ", "start load ad 202");
            // Records the request; for splash, success is recorded in onADLoaded.
            SARuler.getInstance(activity).update(SARuler.RULER_TYPE_SPLASH, placeId, SARuler.RULER_ASK);

            // The SplashAD is kept only in this local variable, so nothing on this object refers
            // to it after loadAd returns.
            SplashAD splashAD = new SplashAD(activity, placeId, new SplashADListener() {
                @Override
                public void onADClicked() {
                    DeveloperLog.logChannel("GD_L   ", "onADClicked");
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                    SARuler.getInstance(activity).update(SARuler.RULER_TYPE_SPLASH, placeId, SARuler.RULER_CLK);
                    SReporter.getInstance().eventCollect(activity, placeId, 205, placeId);
                }

                @Override
                public void onADDismissed() {
                    DeveloperLog.logChannel("GD_L   ", "onADDismissed");
                    if (adListener != null) {
                        // Dismissal is forwarded to the caller as onClose.
                        adListener.onClose();
                    }
                }

                @Override
                public void onADExposure() {
                    DeveloperLog.logChannel("GD_L   ", "onADExposure");
                    if (adListener != null) {
                        // Exposure, not onADPresent, is what the caller sees as the ad being
                        // shown, and it is tracked as event 204.
                        adListener.onAdShow();
                    }
                    SReporter.getInstance().eventCollect(activity, placeId, 204, placeId);
                }

                @Override
                public void onNoAD(AdError adError) {
                    DeveloperLog.logChannel("GD_L   ", "onNoAD");
                    if (loopListener != null) {
                        // The SDK message is appended after " sdkmsg= " so the loop can log why no
                        // ad was filled.
                        loopListener.onAdTurnsLoadFailed(ErrorMsg.SPLEASH_LOAD_NOAD, " sdkmsg= " + adError.getErrorMsg());
                    }
                    SReporter.getInstance().eventCollect(activity, placeId, 400, placeId);
                }

                @Override
                public void onADPresent() {
                    DeveloperLog.logChannel("GD_L   ", "onADPresent");

                }

                @Override
                public void onADTick(long millisUntilFinished) {

                }

                @Override
                public void onADLoaded(long expireTimestamp) {
                    DeveloperLog.logChannel("GD_L   ", "onADLoaded");
                    //get and success ad
                    SReporter.getInstance().eventCollect(activity, placeId, 203, placeId);
                    // Load success is written to SARuler here, unlike the reward video path, which
                    // records it when the ad is shown.
                    SARuler.getInstance(activity).update(SARuler.RULER_TYPE_SPLASH, placeId, SARuler.RULER_SUC);
                    if (adListener != null) {
                        // adListener hears of success before loopListener does.
                        adListener.onAdSuccess();
                    }
                    if (null != loopListener) {
                        loopListener.onAdTurnsLoad(placeId);
                    }
                }
            }, fetchTimeout);
            // Starts fetching; the SDK shows the ad in the container itself, and results arrive on
            // the listener above.
            splashAD.fetchAndShowIn(container);

        } catch (Exception e) {
            // Setup exceptions send SPLEASH_LOAD_FAILE with the exception message, then event 402.
            DeveloperLog.logChannel("GD_L   ", "exception occur");
            if (loopListener != null) {
                loopListener.onAdTurnsLoadFailed(ErrorMsg.SPLEASH_LOAD_FAILE, e.getMessage());
            }
            SReporter.getInstance().eventCollect(activity, placeId, 402, placeId);
        }

    }

}
