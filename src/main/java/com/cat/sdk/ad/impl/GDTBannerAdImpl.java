/*
 * Shows a GDT UnifiedBannerView inside a caller's ViewGroup for one position id and reports its
 * progress to two listeners. loadAd checks the position, sets up the channel app key, records
 * event 202 and an SARuler RULER_ASK, then hands off to loadBanner. loadBanner builds the view
 * once, adds it to the container at full screen width and starts the load. The SDK callbacks
 * forward results to the ADBannerAdListener and ADLoopListener and record reporter and SARuler
 * events. The bannerView field is shared by loadBanner, the overlay-close callback and destroy, so
 * a view built here is reused by later loads until one of those clears it.
 */
package com.cat.sdk.ad.impl;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cat.sdk.ErrorMsg;
import com.cat.sdk.SARuler;
import com.cat.sdk.SReporter;
import com.cat.sdk.SadManager;
import com.cat.sdk.ad.ADBannerAd;
import com.cat.sdk.ad.ADLoopListener;
import com.cat.sdk.utils.DeveloperLog;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class GDTBannerAdImpl {
    public Activity activity;
    public ViewGroup container;
    public UnifiedBannerView bannerView;
    public ADBannerAd.ADBannerAdListener listener;
    public ADLoopListener loopListener;
    // 当前Banner广告的请求位置id
    public String adPosition;
    /**
     * Only stores references; no SDK object exists until loadAd runs.
     */
    @SuppressWarnings("unused")
    public GDTBannerAdImpl(Activity activity, String apPositionId, ViewGroup container, ADBannerAd.ADBannerAdListener adListener, long interval) {
        this.activity = activity;
        this.listener = adListener;
        this.adPosition = apPositionId;
        this.container = container;
    }

    /**
     * The loop listener is saved before any check so that both the early failures below and the
     * later SDK callbacks reach the caller of this load.
     */
    public void loadAd(ADLoopListener adLoopListener) {
        this.loopListener = adLoopListener;
        // A null position and an empty position fail with different codes (ADCONFIG_NULL and
        // CHANNEL_POSITION_NULL), and no event is reported in either case.
        if (adPosition == null) {
            if (this.loopListener != null) {

                this.loopListener.onAdTurnsLoadFailed(ErrorMsg.ADCONFIG_NULL, ErrorMsg.ADCONFIG_ERROR);
            }
            return;
        }
        if (TextUtils.isEmpty(adPosition)) {
            if (this.loopListener != null) {

                this.loopListener.onAdTurnsLoadFailed(ErrorMsg.CHANNEL_POSITION_NULL, ErrorMsg.ADCONFIG_ERROR);
            }
            return;
        }
        if (TextUtils.isEmpty(adPosition)) {

            this.loopListener.onAdTurnsLoadFailed(ErrorMsg.CHANNEL_POSITION_NULL, ErrorMsg.ADCONFIG_ERROR);
            return;
        }
        // Any Throwable from key setup, reporting or view creation becomes a loop failure plus
        // event 402, so the caller hears back instead of the error escaping.
        try {
            SadManager.getInstance().initChannelAppKey(activity, "gdt");
            SReporter.getInstance().eventCollect(activity, adPosition, 202, adPosition);
            DeveloperLog.log("GDT_L:   " ,"start load ad 202");
            SARuler.getInstance(activity).update(SARuler.RULER_TYPE_BANNER,adPosition,SARuler.RULER_ASK);
            // The same position id serves as both the GDT placement id and the id used in reports.
            loadBanner(adPosition, adPosition);
        } catch (Throwable e) {
            if (this.loopListener != null) {
                this.loopListener.onAdTurnsLoadFailed(ErrorMsg.SPLEASH_LOAD_FAILE, e.getMessage());
            }
            SReporter.getInstance().eventCollect(activity, adPosition, 402, adPosition);
        }
    }


    /**
     * Height is the display width divided by 6.4 and rounded. For example, a 1080 px wide display
     * gives 1080 / 6.4 = 168.75, so the banner is 1080 × 169.
     */
    private FrameLayout.LayoutParams createLayoutParams() {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return new FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4f));
    }

    /**
     * The view and its listener are built only when bannerView is null. Later calls reuse them and
     * only reload.
     */
    private void loadBanner(String placementId, final String adPosition) {
        if (bannerView == null) {
            if (this.bannerView != null) {
                this.bannerView.destroy();

            }
            // The callbacks below close over the adPosition parameter and also read the field of
            // the same name. loadAd passes one value for both, so reports carry it twice.
            bannerView = new UnifiedBannerView(activity, placementId, new UnifiedBannerADListener() {
                @Override
                public void onNoAD(AdError adError) {
                    DeveloperLog.log("GDT_L:   " ,"onAdLoadedFail");
                    if (loopListener != null) {
                        loopListener.onAdTurnsLoadFailed(ErrorMsg.SPLEASH_LOAD_NOAD, " sdkcode= " + adError.getErrorCode() + " sdkmsg= " + adError.getErrorMsg());
                    }
                    SReporter.getInstance().eventCollect(activity, adPosition, 400, GDTBannerAdImpl.this.adPosition);
                }

                @Override
                public void onADReceive() {
                    DeveloperLog.log("GDT_L:   " ,"onLoadSuccess");
                    SReporter.getInstance().eventCollect(activity, adPosition, 203, GDTBannerAdImpl.this.adPosition);
                    SARuler.getInstance(activity).update(SARuler.RULER_TYPE_BANNER,GDTBannerAdImpl.this.adPosition,SARuler.RULER_SUC);

                    if (listener != null) {
                        listener.onAdSuccess();
                    }
                    if (loopListener != null) {
                        loopListener.onAdTurnsLoad(adPosition);
                    }
                    // The container is made visible only once an ad has been received.
                    container.setVisibility(View.VISIBLE);
                }

                @Override
                public void onADExposure() {
                    DeveloperLog.log("GDT_L:   " ,"onLoadStart");
                    if (listener != null) {
                        listener.onAdShow();
                    }
                    SReporter.getInstance().eventCollect(activity, adPosition, 204, GDTBannerAdImpl.this.adPosition);
                    // Exposure can arrive while the container is hidden, so it is shown again here
                    // as well.
                    if (container.getVisibility() != View.VISIBLE) {
                        container.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onADClosed() {
                }

                @Override
                public void onADClicked() {
                    DeveloperLog.log("GDT_L:   " ,"onADClicked     ");
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                    SARuler.getInstance(activity).update(SARuler.RULER_TYPE_BANNER,GDTBannerAdImpl.this.adPosition,SARuler.RULER_CLK);
                    SReporter.getInstance().eventCollect(activity, adPosition, 205, GDTBannerAdImpl.this.adPosition);
                }

                @Override
                public void onADLeftApplication() {
                }

                // Clearing the container and nulling bannerView makes the next loadBanner build a
                // fresh view instead of reloading the destroyed one.
                @Override
                public void onADCloseOverlay() {
                    container.removeAllViews();
                    if (bannerView != null) {
                        bannerView.destroy();
                        bannerView = null;
                    }
                }

                @Override
                public void onADOpenOverlay() {
                }
            });

            // The container is emptied first so that it holds only this banner.
            container.removeAllViews();
            container.addView(bannerView, createLayoutParams());

        }
        // Auto refresh is set to 30 seconds on every load, whether the view is new or reused.
        bannerView.setRefresh(30);

        bannerView.loadAD();
    }


    public void onPause() {
        //Banner页面逻辑无暂停功能
    }



    /**
     * Releases the SDK view if one exists. The container keeps its children, and the field keeps
     * its reference.
     */
    public void destroy() {
        if (this.bannerView != null) {
            this.bannerView.destroy();
        }
    }
}
