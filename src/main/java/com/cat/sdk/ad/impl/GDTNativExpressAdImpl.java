/*
 * Loads one native express ad from the com.qq.e SDK for a placement and shows it inside the
 * caller's container. loadAd checks placeId, initialises the channel app key and records the
 * request with SReporter and SARuler. It then builds a NativeExpressAD2 whose load callback hands
 * the returned items to renderAd. renderAd keeps the first item in adData, attaches event and
 * media listeners and starts rendering. Render success or failure, clicks and closing then arrive
 * on those listeners, which report to adListener, loopListener and the event trackers; destroy
 * releases whatever adData holds.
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
import com.cat.sdk.ad.ADNativeExpressAd;
import com.cat.sdk.ad.ADNativeVideolistener;
import com.cat.sdk.ad.impl.tools.DownloadConfirmHelper;
import com.cat.sdk.model.NativADInfo;
import com.cat.sdk.utils.DeveloperLog;
import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.MediaEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class GDTNativExpressAdImpl {
    public Activity activity;
    public String placeId;
    public ViewGroup container;
    public boolean enabled;

    public NativeExpressAD2 nativeExpressAd;


    /**
     * Set by renderAd to the first loaded item, then read by the render and close callbacks and
     * released by destroyAd.
     */
    public NativeExpressADData2 adData;
    public ADNativeExpressAd.NativeExpressAdListener adListener;
    public ADNativeVideolistener videoListener;
    public NativADInfo adInfo = new NativADInfo();
    /**
     * Replaced on every loadAd call, and the callbacks read the field when they fire, so they
     * report to whichever listener was passed most recently.
     */
    public ADLoopListener loopListener;

    public GDTNativExpressAdImpl(Activity activity, String placeId, ViewGroup container, ADNativeExpressAd.NativeExpressAdListener adListener, ADNativeVideolistener videoListener) {
        this.activity = activity;
        this.placeId = placeId;
        this.container = container;
        this.adListener = adListener;
        this.videoListener = videoListener;
    }

    /**
     * Does nothing until renderAd has stored an item.
     */
    private void destroyAd() {
        if (null != adData) {
            adData.destroy();
        }
    }

    /**
     * listener must be non-null, since a render failure calls it without a null check.
     */
    public void loadAd(ADLoopListener listener) {
        // Stored before validation so the early-exit failures below can report through it.
        loopListener = listener;
        // A null placeId is reported as ADCONFIG_NULL, kept apart from the empty-string case
        // below, which reports CHANNEL_POSITION_NULL.
        if (this.placeId == null) {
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
        try {
            // The channel app key is initialised before the SDK ad object is created.
            SadManager.getInstance().initChannelAppKey(activity, "gdt");
            SReporter.getInstance().eventCollect(activity, placeId, 202, this.placeId);
            DeveloperLog.logChannel("GDT_L:   ", "start load ad 202");
            // Records the request for this placement; success is recorded once items arrive and a
            // click is recorded in onClick.
            SARuler.getInstance(activity).update(SARuler.RULER_TYPE_NATIVE, this.placeId, SARuler.RULER_ASK);
            nativeExpressAd = new NativeExpressAD2(activity, placeId, new NativeExpressAD2.AdLoadListener() {
                @Override
                public void onLoadSuccess(List<NativeExpressADData2> list) {
                    // An empty result is handled like a no-fill: event 400 is sent and
                    // NATIVE_LOAD_NOAD goes to loopListener, and nothing is rendered.
                    if (list.isEmpty()) {
                        SReporter.getInstance().eventCollect(activity, placeId, 400, placeId);
                        if (loopListener != null) {
                            loopListener.onAdTurnsLoadFailed(ErrorMsg.NATIVE_LOAD_NOAD, ErrorMsg.LOAD_FAILE_NOAD);
                        }
                        return;
                    }
                    // onAdcomplete and the loop success are reported once the ad has rendered, in
                    // onRenderSuccess, where the ad view is added to container.
                    renderAd(list,placeId);
                    // Success is recorded as soon as items arrive, before rendering has finished
                    // or failed.
                    SARuler.getInstance(activity).update(SARuler.RULER_TYPE_NATIVE,placeId,SARuler.RULER_SUC);
                    //get ad
                    SReporter.getInstance().eventCollect(activity, placeId, 203, placeId);
                }

                @Override
                public void onNoAD(AdError adError) {
                    DeveloperLog.logChannel("GDT_L:   ", "onAdLoadedFail");
                    SReporter.getInstance().eventCollect(activity, placeId, 400, placeId);
                    if (loopListener != null) {
                        // The failure text carries the SDK's own error code and message after
                        // LOAD_FAILE_NOAD.
                        loopListener.onAdTurnsLoadFailed(ErrorMsg.NATIVE_LOAD_NOAD, ErrorMsg.LOAD_FAILE_NOAD + " sdkcode= " + adError.getErrorCode() + " sdkmsg= " + adError.getErrorMsg());
                    }
                }
            });
            nativeExpressAd.setAdSize(400,120);
            // Asks for one ad; renderAd uses only the first item even if more come back.
            nativeExpressAd.loadAd(1);
            // Releases whatever item adData holds at this point, such as one rendered by an
            // earlier loadAd call; it is null if nothing has rendered yet.
            destroyAd();
        } catch (Exception e) {
            DeveloperLog.logChannel("GDT_L:   ", "exception occur");
            if (loopListener != null) {
                loopListener.onAdTurnsLoadFailed(ErrorMsg.SPLEASH_LOAD_FAILE, e.getMessage());
            }
            SReporter.getInstance().eventCollect(activity, placeId, 402, this.placeId);
        }
    }

    /**
     * Does nothing on an empty list; otherwise clears the container, wires listeners onto the
     * first item and calls render, whose outcome comes back through onRenderSuccess or
     * onRenderFail.
     */
    private void renderAd(List<NativeExpressADData2> list,String placeId) {
        if (list.size() > 0) {
            container.removeAllViews();
            adData = list.get(0);
            //设置二次确认下载
            if (DownloadConfirmHelper.downloadConfirmEnabled) {
                adData.setDownloadConfirmListener(DownloadConfirmHelper.downloadConfirmListener);
            }
            adData.setAdEventListener(new AdEventListener() {
                @Override
                public void onClick() {
                    DeveloperLog.logChannel("GDT_L:   ", "onClick");
                    if (null != adListener) {
                        adListener.onAdClicked();
                    }
                    // Uses the outer placeId field rather than the method parameter, so clicks are
                    // counted against the placement the object was built with.
                    SARuler.getInstance(activity).update(SARuler.RULER_TYPE_NATIVE,GDTNativExpressAdImpl.this.placeId,SARuler.RULER_CLK);
                    SReporter.getInstance().eventCollect(activity, GDTNativExpressAdImpl.this.placeId, 205, GDTNativExpressAdImpl.this.placeId);
                }

                @Override
                public void onExposed() {
                }

                @Override
                public void onRenderSuccess() {
                    // Order matters to callers: onAdcomplete, then the loop success, then
                    // onADExposed and event 204, and only then is the rendered view placed in the
                    // container.
                    DeveloperLog.logChannel("GDT_L:   ", "onADShow");
                    if (null != adListener) {
                        adListener.onAdcomplete();
                    }
                    if (null != loopListener) {
                        loopListener.onAdTurnsLoad(GDTNativExpressAdImpl.this.placeId);
                    }
                    if (null != adListener) {
                        adListener.onADExposed();
                    }
                    //ad show
                    SReporter.getInstance().eventCollect(activity, GDTNativExpressAdImpl.this.placeId, 204, GDTNativExpressAdImpl.this.placeId);
                    // Clears the container again before adding the view, so only this ad's view
                    // ends up inside it.
                    container.removeAllViews();
                    // If the SDK returns no view, the container is left empty even though success
                    // was already reported.
                    if (null !=adData.getAdView() ){
                        container.addView(adData.getAdView());
                    }
                }

                @Override
                public void onRenderFail() {
                    DeveloperLog.logChannel("GD_L   ", "onError");
                    loopListener.onAdTurnsLoadFailed(ErrorMsg.REWARDVIDEO_LOAD_NOAD, " sdkmsg= onRenderFail");
                    SReporter.getInstance().eventCollect(activity, placeId, 402, GDTNativExpressAdImpl.this.placeId);
                }

                @Override
                public void onAdClosed() {
                    // Closing empties the container and destroys the item, while adData still
                    // refers to it.
                    container.removeAllViews();
                    adData.destroy();
                }
            });
            // Every media callback is empty, so video events are not forwarded to videoListener.
            adData.setMediaListener(new MediaEventListener() {
                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onVideoError() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoCache() {

                }
            });

            adData.render();
        }
    }


    public void destroy() {
        destroyAd();
    }

    /**
     * Intentionally empty; teardown happens in destroy.
     */
    public void release() {
    }
}
