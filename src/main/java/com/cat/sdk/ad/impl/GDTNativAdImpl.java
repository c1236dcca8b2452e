/*
 * Loads one GDT NativeExpressAD2 express ad for a position, renders it, and reports the outcome to
 * an ADNativListener and an ADLoopListener. loadAd checks the position, sets up the channel app
 * key, records event 202 and an SARuler RULER_ASK, then creates the loader with a fixed 1280x720
 * size and requests a single ad. On a non-empty result, renderAd keeps the first item in adData,
 * attaches event and media listeners and calls render. The listener's onAdcomplete and the loop
 * success fire only from onRenderSuccess, so a load that fails to render is reported as a failure.
 * adData is shared by renderAd, releaseAdData, onAdClosed and destroy. onAdcomplete receives
 * whatever NativADInfo the adInfo field holds; it starts as an empty instance.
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

public class GDTNativAdImpl   {
    public NativeExpressAD2 nativeExpressAD;
    public NativeExpressADData2 adData;
    public Activity activity;
    public AQuery query;
    public NativADInfo adInfo = new NativADInfo();
    public String adPosition;
    public MediaView mediaView;
    public ADNativeAd.ADNativListener listener;
    public LinearLayout contentLayout;
    public LinearLayout container;
    public Button button;
    public ImageView imageView;
    public boolean videoFlag;
    public ADNativeVideolistener videoListener;
    public ADLoopListener loopListener;
    public XNativeView nativeView;

    public GDTNativAdImpl(Activity activity, String adPostionId, ADNativeAd.ADNativListener adNativListener, ADNativeVideolistener listener, boolean videoFlag) {
        this.activity = activity;
        this.adPosition = adPostionId;
        this.listener = adNativListener;
        this.videoFlag = videoFlag;
        this.videoListener = listener;
    }

    /**
     * Destroys the current ad data if there is one. The field is not cleared, so it still points
     * at the destroyed object.
     */
    private void releaseAdData() {
        if (adData != null) {
            adData.destroy();
        }
    }

/**
 * The loop listener is stored first so that the checks below and every later SDK callback report
 * to the caller of this load.
 */
public void loadAd(ADLoopListener adLoopListener) {
    this.loopListener = adLoopListener;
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
    try {
        SadManager.getInstance().initChannelAppKey(activity, "gdt");
        SReporter.getInstance().eventCollect(activity, adPosition, 202, adPosition);
        DeveloperLog.log("FX_L:   " ,"start load ad 202");
        SARuler.getInstance(activity).update(SARuler.RULER_TYPE_NATIVE,adPosition,SARuler.RULER_ASK);

        // The position id is both the GDT placement id and the id used in reports. A successful
        // callback still has to check for an empty list.
        nativeExpressAD = new NativeExpressAD2(activity, adPosition, new NativeExpressAD2.AdLoadListener() {
            @Override
            public void onLoadSuccess(List<NativeExpressADData2> list) {
                // An empty result is treated like onNoAD: event 400 and a NATIVE_LOAD_NOAD
                // failure, with nothing rendered.
                if (list.isEmpty()) {
                    SReporter.getInstance().eventCollect(activity, adPosition, 400, GDTNativAdImpl.this.adPosition);
                    if (loopListener != null) {
                        loopListener.onAdTurnsLoadFailed(ErrorMsg.NATIVE_LOAD_NOAD, ErrorMsg.LOAD_FAILE_NOAD);
                    }
                    return;
                }
                // onAdcomplete and the loop success are reported once the ad has rendered, in
                // onRenderSuccess, together with the exposure.
                renderAd(list, adPosition);
                // Success is recorded here once render has been requested, before the render
                // outcome is known.
                SARuler.getInstance(activity).update(SARuler.RULER_TYPE_NATIVE,GDTNativAdImpl.this.adPosition,SARuler.RULER_SUC);
                SReporter.getInstance().eventCollect(activity, adPosition, 203, GDTNativAdImpl.this.adPosition);
            }

            @Override
            public void onNoAD(AdError adError) {
                DeveloperLog.log("FX_L:   " ,"onAdLoadedFail");
                SReporter.getInstance().eventCollect(activity, adPosition, 400, GDTNativAdImpl.this.adPosition);
                if (loopListener != null) {
                    loopListener.onAdTurnsLoadFailed(ErrorMsg.NATIVE_LOAD_NOAD, ErrorMsg.LOAD_FAILE_NOAD + " sdkcode= " + adError.getErrorCode() + " sdkmsg= " + adError.getErrorMsg());
                }
            }
        });
        nativeExpressAD.setAdSize(1280, 720);
        // Requests exactly one ad. renderAd only looks at the first element anyway.
        nativeExpressAD.loadAd(1);
        // Runs after the request is issued, so it destroys any adData kept from an earlier load
        // rather than the ad this request returns.
        releaseAdData();
    } catch (Exception e) {
        DeveloperLog.log("FX_L:   " ,"exception occur");
        if (loopListener != null) {

            loopListener.onAdTurnsLoadFailed(ErrorMsg.SPLEASH_LOAD_FAILE, e.getMessage());
        }
        SReporter.getInstance().eventCollect(activity, adPosition, 402, adPosition);
    }
}


    /**
     * Keeps only the first ad. The list is non-empty when this is called from onLoadSuccess, so
     * the size check is a second guard.
     */
    private void renderAd(List<NativeExpressADData2> list, final String adPosition) {

        if (list.size() > 0) {

            adData = list.get(0);

            // The download confirmation listener is attached only while DownloadConfirmHelper has
            // it enabled.
            if (DownloadConfirmHelper.downloadConfirmEnabled)
                adData.setDownloadConfirmListener(DownloadConfirmHelper.downloadConfirmListener);

            adData.setAdEventListener(new AdEventListener() {
                @Override
                public void onRenderSuccess() {
                    DeveloperLog.log("FX_L:   " ,"onADShow");
                    if (listener != null) {
                        listener.onAdcomplete(adInfo);
                    }
                    if (loopListener != null) {
                        loopListener.onAdTurnsLoad(adPosition);
                    }
                    if (listener != null) {
                        listener.onADExposed();
                    }
                    SReporter.getInstance().eventCollect(activity, GDTNativAdImpl.this.adPosition, 204, GDTNativAdImpl.this.adPosition);
                 }

                @Override
                public void onRenderFail() {
                    DeveloperLog.log("GD_L   " ,"onError");

                    // A render failure is reported to the loop with the REWARDVIDEO_LOAD_NOAD code
                    // and recorded as event 402.
                    loopListener.onAdTurnsLoadFailed(ErrorMsg.REWARDVIDEO_LOAD_NOAD," sdkmsg=   onRenderFail" );
                    SReporter.getInstance().eventCollect(activity, adPosition, 402, GDTNativAdImpl.this.adPosition);
                }

                @Override
                public void onExposed() {}
                @Override
                public void onClick() {
                    DeveloperLog.log("FX_L:   " ,"onClick");
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                    SARuler.getInstance(activity).update(SARuler.RULER_TYPE_NATIVE,GDTNativAdImpl.this.adPosition,SARuler.RULER_CLK);
                    SReporter.getInstance().eventCollect(activity, GDTNativAdImpl.this.adPosition, 205, GDTNativAdImpl.this.adPosition);
                 }
                @Override
                public void onAdClosed() {
                    // Closing destroys the ad data, but the field keeps its reference, and destroy
                    // or a later releaseAdData will call destroy on it again.
                    adData.destroy();
                }
            });
             // Every media callback is empty, so video events are not forwarded to videoListener.
             adData.setMediaListener(new MediaEventListener() {
                 @Override
                 public void onVideoCache() {}
                 @Override
                 public void onVideoComplete() {}
                 @Override
                 public void onVideoError() {}
                 @Override
                 public void onVideoPause() {}
                 @Override
                 public void onVideoResume() {}
                 @Override
                 public void onVideoStart() {}
             });
            // Starts rendering. The outcome arrives only through onRenderSuccess or onRenderFail
            // above.
            adData.render();
         }
    }


    /**
     * Releases only the ad data. nativeExpressAD and the listeners stay referenced.
     */
    public void destroy() {
        releaseAdData();
    }

    public void onPause() {}

}
