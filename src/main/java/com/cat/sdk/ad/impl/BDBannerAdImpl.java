/*
 * Loads a banner from the ad SDK for one placement ID and places it in a caller-supplied
 * RelativeLayout, passing SDK callbacks on to two listeners. loadAd checks the ID, initialises the
 * channel key, sends event 202, records an ask in SARuler and clears the container, then hands off
 * to showAdView. showAdView builds the AdView and attaches its listener. That listener later
 * reports load, show, click and failure through SReporter and SARuler, and notifies the
 * ADBannerAdListener and the ADLoopListener saved by the latest loadAd call.
 */
package com.cat.sdk.ad.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.AdView;
import com.baidu.mobads.sdk.api.AdViewListener;
import com.cat.sdk.ErrorMsg;
import com.cat.sdk.R;
import com.cat.sdk.SARuler;
import com.cat.sdk.SReporter;
import com.cat.sdk.SadManager;
import com.cat.sdk.ad.ADBannerAd;
import com.cat.sdk.ad.ADLoopListener;
import com.cat.sdk.utils.DeveloperLog;
import com.qq.e.ads.banner2.UnifiedBannerView;

import org.json.JSONObject;

public class BDBannerAdImpl {
    public Activity activity;
    /**
     * Declared as ViewGroup but set from a RelativeLayout, and the RelativeLayout.LayoutParams
     * rules used in showAdView take effect only because of that.
     */
    public ViewGroup container;
    public UnifiedBannerView bannerView;
    public ADBannerAd.ADBannerAdListener adListener;
    public String placeId;
    /**
     * Overwritten by each loadAd call and read by the SDK callbacks when they fire, so a later
     * loadAd redirects callbacks that are still pending.
     */
    public ADLoopListener loopListener;

    /**
     * The duration argument is not kept. placeId is used for both the request and the reports.
     */
    public BDBannerAdImpl(Activity activity, String placeId, RelativeLayout container, ADBannerAd.ADBannerAdListener adListener, long duration) {
        this.activity = activity;
        this.adListener = adListener;
        this.placeId = placeId;
        this.container = container;
    }

    public void loadAd(ADLoopListener loopListener) {
        this.loopListener = loopListener;
        // Null is tested before TextUtils.isEmpty, which is true for both null and "", so that
        // null and empty IDs report different error codes.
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


        // Channel init and the ask report run inside the try, so if they throw, no AdView is
        // created and the catch reports event 402 instead.
        try {
            SadManager.getInstance().initChannelAppKey(activity, "bd");
            SReporter.getInstance().eventCollect(activity, placeId, 202, this.placeId);
            DeveloperLog.logChannel("BD_L:   ", "start load ad 202");
            SARuler.getInstance(activity).update(SARuler.RULER_TYPE_BANNER,this.placeId,SARuler.RULER_ASK);

            // Clearing first drops the previous banner and any no-ad placeholder, so repeated
            // loadAd calls do not stack views in the container.
            container.removeAllViews();
            showAdView(placeId,placeId);
        } catch (Throwable t) {
            if (loopListener != null)
                loopListener.onAdTurnsLoadFailed(ErrorMsg.SPLEASH_LOAD_FAILE, t.getMessage());
            SReporter.getInstance().eventCollect(activity, placeId, 402, this.placeId);
        }
    }
    /**
     * 展示广告
     *
     * @param posId 广告位id
     * @param ext   上报事件使用的id
     */
    private void showAdView(String posId, String ext) {
        // Inflated before the listener exists so the failure callback can add it. With a null
        // parent the layout's root params are not applied, and the explicit params set in
        // onAdFailed are used instead.
        View noAdView = activity.getLayoutInflater().inflate(R.layout.no_ad_view, null);
        AdView adView = new AdView(activity, posId);

        AdViewListener adViewListener = new AdViewListener() {
            @Override
            public void onAdReady(AdView adView) {
                DeveloperLog.logChannel("BD_L:   ", "onLoadSuccess");
                // Event 203 and the SARuler success count are recorded before either listener is
                // told of success.
                SReporter.getInstance().eventCollect(activity, ext, 203, placeId);
                SARuler.getInstance(activity).update(SARuler.RULER_TYPE_BANNER,placeId,SARuler.RULER_SUC);
                if (getAdListener() != null) {
                    getAdListener().onAdSuccess();
                }
                if (getLoopListener() != null) {
                    // The loop listener receives ext, which loadAd sets to the placement ID
                    // itself.
                    getLoopListener().onAdTurnsLoad(ext);
                }
            }

            @Override
            public void onAdShow(JSONObject info) {
                DeveloperLog.logChannel("BD_L:   ", "onLoadStart");
                if (getAdListener() != null) {
                    getAdListener().onAdShow();
                }
                SReporter.getInstance().eventCollect(activity, ext, 204, placeId);
            }

            @Override
            public void onAdClick(JSONObject info) {
                DeveloperLog.logChannel("BD_L:   ", "onADClicked     ");
                if (getAdListener() != null) {
                    getAdListener().onAdClicked();
                }
                SARuler.getInstance(activity).update(SARuler.RULER_TYPE_BANNER,placeId,SARuler.RULER_CLK);
                SReporter.getInstance().eventCollect(activity, ext, 205, placeId);
            }

            @Override
            public void onAdClose(JSONObject info) {

            }

            //广告请求加载失败时回调
            @Override
            public void onAdFailed(String reason) {
                DeveloperLog.logChannel("BD_L:   ", "onAdLoadedFail");
                if (getLoopListener() != null) {
                    getLoopListener().onAdTurnsLoadFailed(ErrorMsg.SPLEASH_LOAD_NOAD," sdkmsg= "+reason);

                }
                SReporter.getInstance().eventCollect(activity, ext, 400, placeId);

                // The placeholder is centred in the container, and the AdView added earlier stays
                // aligned to the top.
                RelativeLayout.LayoutParams noAdLayoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                noAdLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                container.addView(noAdView,noAdLayoutParams);
            }

            @Override
            public void onAdSwitch() {

            }
        };
        adView.setListener(adViewListener);

        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        // The shorter screen side is used, so the width is the same in portrait and landscape; a
        // 1080x2340 display gives 1080.
        int screenWidth = Math.min(dm.widthPixels, dm.heightPixels);
        // The multiplication comes before the integer division to limit truncation: 1080 * 3 =
        // 3240, and 3240 / 20 = 162 pixels.
        int bannelHeight = screenWidth * 3 / 20;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, bannelHeight);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // The view is attached and the container made visible at once, before any callback says
        // whether an ad arrived.
        container.addView(adView, layoutParams);
        container.setVisibility(View.VISIBLE);
    }

    /**
     * The anonymous listener reads fields through these accessors, so it sees the values current
     * when each callback runs.
     */
    private ADBannerAd.ADBannerAdListener getAdListener() {
        return adListener;

    }
    private ADLoopListener getLoopListener() {
        return loopListener;

    }

    public void release() {
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    public void destroy() {
    }
}
