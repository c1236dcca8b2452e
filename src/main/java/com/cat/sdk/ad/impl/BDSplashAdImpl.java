/*
 * Loads and shows a splash ad from the ad SDK in a given container for one placement ID. loadAd
 * checks the ID, initialises the channel key, sends event 202, records an ask in SARuler, then
 * builds request extras and calls loadAndShow, which fetches and displays in one step. The
 * SplashInteractionListener reports load (event 203 and a success count), presentation (204),
 * click (205 and a click count), dismissal and failure (400) to the ADSplashAdListener or the loop
 * listener. destroy releases the SplashAd and clears the reference.
 */
package com.cat.sdk.ad.impl;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.cat.sdk.ErrorMsg;
import com.cat.sdk.SARuler;
import com.cat.sdk.SReporter;
import com.cat.sdk.SadManager;
import com.cat.sdk.ad.ADLoopListener;
import com.cat.sdk.ad.ADSplashAd;
import com.cat.sdk.utils.DeveloperLog;

public class BDSplashAdImpl {
    public Activity activity;
    public ViewGroup container;

    public ADSplashAd.ADSplashAdListener adListener;

    /**
     * Set in loadAd and cleared by destroy; null before the first load and after destroy.
     */
    public SplashAd splashAd;
    public int timeout;

    public String placeId;
    public ADLoopListener loopListener;

    public BDSplashAdImpl(Activity activity, String placeId, ViewGroup container, ADSplashAd.ADSplashAdListener adListener, long duration) {
        this.activity = activity;
        this.placeId = placeId;
        this.container = container;
        this.adListener = adListener;
        // The long duration is narrowed to int, so values outside the int range wrap.
        this.timeout = (int) duration;

    }


    public void loadAd(ADLoopListener loopListener) {
        this.loopListener = loopListener;

        // Null and empty IDs are told apart because TextUtils.isEmpty treats both as empty; each
        // reports its own error code.
        if (placeId == null) {
            if (loopListener != null)
                loopListener.onAdTurnsLoadFailed(ErrorMsg.ADCONFIG_NULL, ErrorMsg.ADCONFIG_ERROR);
            return;
        }
        if (TextUtils.isEmpty(placeId)) {
            if (loopListener != null)
                loopListener.onAdTurnsLoadFailed(ErrorMsg.CHANNEL_POSITION_NULL, ErrorMsg.ADCONFIG_ERROR);
            return;
        }

        if (TextUtils.isEmpty(placeId)) {
            loopListener.onAdTurnsLoadFailed(ErrorMsg.CHANNEL_POSITION_NULL, ErrorMsg.ADCONFIG_ERROR);
            return;
        }

        // Setup steps inside the try mean an exception during channel init, reporting or SDK
        // construction becomes error SPLEASH_LOAD_FAILE and event 402.
        try {
            SadManager.getInstance().initChannelAppKey(activity, "bd");
            SReporter.getInstance().eventCollect(activity, placeId, 202, this.placeId);
            DeveloperLog.logChannel("BD_L   ", "start load ad 202");
            SARuler.getInstance(activity).update(SARuler.RULER_TYPE_SPLASH,this.placeId,SARuler.RULER_ASK);

            SplashInteractionListener interactionListener = new SplashInteractionListener() {
                @Override
                public void onAdDismissed() {
                    DeveloperLog.logChannel("BD_L   ", "onADDismissed");
                    // Dismissal only forwards onClose; no event is reported and SARuler is not
                    // updated.
                    if (getAdListener() != null) {
                        getAdListener().onClose();
                    }
                }

                @Override
                public void onLpClosed() {

                }

                @Override
                public void onAdPresent() {
                    DeveloperLog.logChannel("BD_L   ", "onAdPresent");
                    if (getAdListener() != null) {
                        getAdListener().onAdShow();
                    }
                    SReporter.getInstance().eventCollect(getActivity(), placeId, 204, getPlaceId());

                }

                @Override
                public void onAdFailed(String reason) {

                    DeveloperLog.logChannel("BD_L   ", "onNoAD");
                    // The outer field is named explicitly because the code runs inside the
                    // anonymous listener.
                    if (BDSplashAdImpl.this.loopListener != null) {
                        // Failure is reported only to the loop listener, not to the ad listener.
                        BDSplashAdImpl.this.loopListener.onAdTurnsLoadFailed(ErrorMsg.SPLEASH_LOAD_NOAD," sdkmsg= "+reason);
                    }
                    SReporter.getInstance().eventCollect(getActivity(), placeId, 400, getPlaceId());
                }

                @Override
                public void onAdClick() {
                    DeveloperLog.logChannel("BD_L   ", "onADClicked");
                    if (getAdListener() != null) {
                        getAdListener().onAdClicked();
                    }
                    SARuler.getInstance(getActivity()).update(SARuler.RULER_TYPE_SPLASH,getPlaceId(),SARuler.RULER_CLK);
                    SReporter.getInstance().eventCollect(getActivity(), placeId, 205, getPlaceId());
                }

                @Override
                public void onADLoaded() {
                    DeveloperLog.logChannel("BD_L   ", "onADLoaded");

                    // The event and the success count are recorded before either listener is
                    // notified, so they are logged even if a listener throws.
                    SReporter.getInstance().eventCollect(getActivity(), placeId, 203, getPlaceId());
                    SARuler.getInstance(getActivity()).update(SARuler.RULER_TYPE_SPLASH,getPlaceId(),SARuler.RULER_SUC);

                    if (getAdListener() != null) {
                        getAdListener().onAdSuccess();
                    }
                    // Copied to a local so the null check and the call use the same reference even
                    // if loadAd replaces the field in between.
                    ADLoopListener currentLoopListener = BDSplashAdImpl.this.loopListener;
                    if (currentLoopListener != null) {
                        currentLoopListener.onAdTurnsLoad(placeId);
                    }
                }
            };


            RequestParameters.Builder builder = new RequestParameters.Builder();
            // Extras are string pairs, so the timeout and the boolean flags are all passed as
            // text.
            builder.addExtra("timeout", "4200");
            /**
             * 展示下载信息
             */
            builder.addExtra("displayDownloadInfo", "true");
            builder.addExtra("region_click", "false");
            builder.addExtra("display_region", "true");
            builder.addExtra("use_dialog_frame", "true");
            // The listener is given at construction, so it is in place before loadAndShow starts
            // the request.
            splashAd = new SplashAd(activity, placeId, builder.build(), interactionListener);
            // This fetches and renders into the container in one call; no separate show step
            // follows.
            splashAd.loadAndShow(container);
        } catch (Exception e) {
            DeveloperLog.logChannel("BD_L   ", "exception occur");
            if (loopListener != null)
                loopListener.onAdTurnsLoadFailed(ErrorMsg.SPLEASH_LOAD_FAILE, e.getMessage());
            SReporter.getInstance().eventCollect(activity, placeId, 402, this.placeId);
        }
    }

    private Activity getActivity() {
        return activity;
    }

    private ADSplashAd.ADSplashAdListener getAdListener() {

        return adListener;
    }

    private String getPlaceId() {

        return placeId;
    }


    /**
     * Nulling the reference after destroy makes a second destroy call a no-op.
     */
    public void destroy() {
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
    }


}
