/*
 * Loads one native express ad for a configured position through the NativeExpressAD2 loader and
 * relays each stage to a loop listener, a native ad listener, SReporter events and SARuler
 * counters. loadAd checks the position, sets up the channel key, records the request and starts
 * the loader. Its success callback passes the returned list to renderAd, which keeps the first ad,
 * attaches event listeners and renders it. Listeners are stored in fields and read through getters
 * when callbacks fire, so callbacks see whatever loadAd last stored. destroy and loadAd both free
 * the stored ad through destroyAd.
 */
package com.cat.sdk.ad.impl;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.androidquery.AQuery;
import com.baidu.mobads.sdk.api.XNativeView;
import com.cat.sdk.ErrorMsg;
import com.cat.sdk.SARuler;
import com.cat.sdk.SReporter;
import com.cat.sdk.SadManager;
import com.cat.sdk.ad.ADLoopListener;
import com.cat.sdk.ad.ADNativeAd;
import com.cat.sdk.ad.ADNativeVideolistener;
import com.cat.sdk.ad.impl.tools.DownloadConfirmHelper;
import com.cat.sdk.model.NativADInfo;
import com.cat.sdk.utils.DeveloperLog;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.express2.AdEventListener;
import com.qq.e.ads.nativ.express2.MediaEventListener;
import com.qq.e.ads.nativ.express2.NativeExpressAD2;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class KSNativAdImpl {
    public String adPositionId;
    public Activity activity;
    public LinearLayout containerLayout;
    public LinearLayout contentLayout;
    public ImageView imageView;
    public MediaView mediaView;
    public AQuery aQuery;
    public Button actionButton;
    public XNativeView nativeView;
    /**
     * Holds the first ad of the latest non-empty load; renderAd sets it, and onAdClosed and
     * destroyAd read it.
     */
    public NativeExpressADData2 adData;
    public ADNativeAd.ADNativListener nativeListener;
    public ADNativeVideolistener videoListener;
    /**
     * A fresh NativADInfo that onRenderSuccess passes to onAdcomplete; nothing in this class fills
     * it.
     */
    public NativADInfo adInfo = new NativADInfo();
    /**
     * Replaced on every loadAd call, even when that call fails validation.
     */
    public ADLoopListener loopListener;
    public NativeExpressAD2 expressAd;
    public boolean videoEnabled = true;

    /**
     * Only stores its arguments; no request is made until loadAd is called.
     */
    public KSNativAdImpl(Activity activity, String adPositionId, ADNativeAd.ADNativListener nativeListener,ADNativeVideolistener videoListener, boolean video) {
        this.activity = activity;
        this.adPositionId = adPositionId;
        this.nativeListener = nativeListener;
        this.videoEnabled = video;
        this.videoListener = videoListener;
    }
    /**
     * Each failure path, whether validation, no ad, render failure or exception, goes to
     * onAdTurnsLoadFailed with an ErrorMsg code and a message, and only when a loop listener is
     * present.
     */
    public void loadAd(ADLoopListener loopListener) {
        this.loopListener = loopListener;
        final String adPosition = adPositionId;
        // A null position and an empty one are reported with different error codes.
        if (adPosition == null) {
            if (loopListener != null) {
                loopListener.onAdTurnsLoadFailed(ErrorMsg.ADCONFIG_NULL, ErrorMsg.ADCONFIG_ERROR);
            }
            return;
        }
        if (TextUtils.isEmpty(adPosition)) {
            if (loopListener != null) {
                loopListener.onAdTurnsLoadFailed(ErrorMsg.CHANNEL_POSITION_NULL, ErrorMsg.ADCONFIG_ERROR);
            }
            return;
        }
        // Any exception thrown while setting up or starting the request lands in the catch, which
        // reports SPLEASH_LOAD_FAILE with the exception message and event 402.
        try {
            SadManager.getInstance().initChannelAppKey(activity, "gdt");
            SReporter.getInstance().eventCollect(activity, adPosition, 202, adPositionId);
            DeveloperLog.logChannel("FX_L:   ", "start load ad 202");
            // Records a request for this position; the load callback later records RULER_SUC and a
            // click records RULER_CLK for the same position.
            SARuler.getInstance(activity).update(SARuler.RULER_TYPE_NATIVE, adPositionId, SARuler.RULER_ASK);
            expressAd = new NativeExpressAD2(activity, adPosition, new NativeExpressAD2.AdLoadListener() {
                @Override
                public void onLoadSuccess(List<NativeExpressADData2> nativeExpressADDataList) {
                    // An empty list is handled like onNoAD: event 400 and NATIVE_LOAD_NOAD are
                    // reported, and renderAd is not called.
                    if (nativeExpressADDataList.isEmpty()) {
                        SReporter.getInstance().eventCollect(activity, adPositionId, 400, adPositionId);
                        if (getLoopListener() != null)
                            getLoopListener().onAdTurnsLoadFailed(ErrorMsg.NATIVE_LOAD_NOAD, ErrorMsg.LOAD_FAILE_NOAD);
                        return;
                    }
                    // The caller and the loop listener are told the load completed only once the
                    // ad has rendered, in onRenderSuccess.
                    renderAd(nativeExpressADDataList, adPosition);
                    SARuler.getInstance(activity).update(SARuler.RULER_TYPE_NATIVE, adPositionId, SARuler.RULER_SUC);
                    SReporter.getInstance().eventCollect(activity, adPositionId, 203, adPositionId);
                }

                @Override
                public void onNoAD(AdError error) {
                    DeveloperLog.logChannel("FX_L:   ", "onAdLoadedFail");
                    SReporter.getInstance().eventCollect(activity, adPositionId, 400, adPositionId);
                    if (getLoopListener() != null)
                        getLoopListener().onAdTurnsLoadFailed(ErrorMsg.NATIVE_LOAD_NOAD, ErrorMsg.LOAD_FAILE_NOAD + " sdkcode= " + error.getErrorCode() + " sdkmsg= " + error.getErrorMsg());
                }
            });
            // Asks for a 1280 by 720 ad and a count of 1; renderAd uses only the first entry of
            // whatever list comes back.
            expressAd.setAdSize(1280,720);
            expressAd.loadAd(1);
            // Frees whatever ad adData references at this moment.
            destroyAd();
        } catch (Exception e) {
            DeveloperLog.logChannel("FX_L:   ", "exception occur");
            if (loopListener != null)
                loopListener.onAdTurnsLoadFailed(ErrorMsg.SPLEASH_LOAD_FAILE, e.getMessage());
            SReporter.getInstance().eventCollect(activity, adPosition, 402, adPositionId);
        }
    }

    /**
     * The size check means an empty list leaves adData and its listeners untouched.
     */
    private void renderAd(List<NativeExpressADData2> adList, final String adPosition) {
        if (adList.size() > 0) {
            adData = adList.get(0);
            // The download confirmation listener is attached only when the helper's flag is set;
            // otherwise the ad keeps its own default.
            if (DownloadConfirmHelper.downloadConfirmEnabled) {
                adData.setDownloadConfirmListener(DownloadConfirmHelper.downloadConfirmListener);
            }
            adData.setAdEventListener(new AdEventListener() {
                @Override
                public void onExposed() {

                }

                @Override
                public void onClick() {
                    DeveloperLog.logChannel("FX_L:   ", "onClick");
                    if (getNativeListener() != null) {
                        getNativeListener().onAdClicked();
                    }
                    SARuler.getInstance(activity).update(SARuler.RULER_TYPE_NATIVE, adPositionId, SARuler.RULER_CLK);
                    SReporter.getInstance().eventCollect(activity, adPositionId, 205, adPositionId);
                }

                @Override
                public void onAdClosed() {
                    // Reads adData through getAdData when the close happens, so it destroys the ad
                    // stored at that time.
                    getAdData().destroy();
                }

                @Override
                public void onRenderFail() {
                    DeveloperLog.logChannel("GD_L   ", "onError");
                    // Unlike the other callbacks, this one reads the loop listener without a null
                    // check. It reports REWARDVIDEO_LOAD_NOAD and event 402, the same event the
                    // exception path in loadAd uses.
                    getLoopListener().onAdTurnsLoadFailed(ErrorMsg.REWARDVIDEO_LOAD_NOAD, " sdkmsg=   onRenderFail");
                    SReporter.getInstance().eventCollect(activity, adPosition, 402, adPositionId);
                }

                @Override
                public void onRenderSuccess() {
                    DeveloperLog.logChannel("FX_L:   ", "onADShow");
                    if (getNativeListener() != null) {
                        getNativeListener().onAdcomplete(adInfo);
                    }
                    if (getLoopListener() != null)
                        getLoopListener().onAdTurnsLoad(adPosition);
                    if (getNativeListener() != null) {
                        getNativeListener().onADExposed();
                    }
                    SReporter.getInstance().eventCollect(activity, adPositionId, 204, adPositionId);
                }
            });

            // Every media callback is empty, so no video event reaches videoListener.
            adData.setMediaListener(new MediaEventListener() {
                @Override
                public void onVideoCache() {

                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onVideoError() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoResume() {

                }

                @Override
                public void onVideoStart() {

                }
            });
            // Starts rendering; the outcome arrives in onRenderSuccess or onRenderFail.
            adData.render();
        }
    }
    /**
     * The null check lets destroy and loadAd run before any ad has been stored.
     */
    private void destroyAd() {
        if (null != adData)
            adData.destroy();
    }

    private ADNativeAd.ADNativListener getNativeListener() {
        return this.nativeListener;
    }

    private ADLoopListener getLoopListener() {
        return this.loopListener;
    }

    private NativeExpressADData2 getAdData() {
        return this.adData;
    }

    /**
     * Does nothing; only destroy frees the stored ad.
     */
    public void release() {

    }

    public void destroy() {
        destroyAd();
    }
}
