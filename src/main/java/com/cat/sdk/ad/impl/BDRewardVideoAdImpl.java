/*
 * Requests a rewarded video from the ad SDK for one placement ID and plays it as soon as it has
 * loaded. loadAd checks the ID, initialises the channel key, sends event 202 and records an ask in
 * SARuler. It then creates a RewardVideoAd whose listener drives the rest. Load triggers show,
 * event 203 and the ADRewardVideoAd listener. Show, click and completion send events 204, 205 and
 * 206, and failure goes to the loop listener with event 400. A failed video download triggers one
 * more load, guarded by the retried flag.
 */
package com.cat.sdk.ad.impl;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.cat.sdk.ErrorMsg;
import com.cat.sdk.SARuler;
import com.cat.sdk.SLog;
import com.cat.sdk.SReporter;
import com.cat.sdk.SadManager;
import com.cat.sdk.ad.ADLoopListener;
import com.cat.sdk.ad.ADRewardVideoAd;
import com.cat.sdk.utils.DeveloperLog;

public class BDRewardVideoAdImpl {

    public ADRewardVideoAd adListener;
    public Activity activity;
    public String placeId;
    public ADLoopListener loopListener;

    // 视频下载失败时只重试一次
    public boolean retried = false;
    /**
     * Assigned before load() is called, so the callbacks can reach it through getRewardVideoAd.
     */
    public RewardVideoAd rewardVideoAd;

    public BDRewardVideoAdImpl(Activity activity, ADRewardVideoAd adListener, String placeId) {
        this.activity = activity;
        this.adListener = adListener;
        this.placeId = placeId;
    }

    public void loadAd(ADLoopListener loopListener) {
        this.loopListener = loopListener;
        // Null is checked apart from empty so that each case reports its own error code; the empty
        // branch also writes a debug log line.
        if (placeId == null) {
            if (adListener != null)
                this.loopListener.onAdTurnsLoadFailed(ErrorMsg.ADCONFIG_NULL, ErrorMsg.ADCONFIG_ERROR);
            return;
        }
        if (TextUtils.isEmpty(placeId)) {
            SLog.d("onError:placeId is null");
            this.loopListener.onAdTurnsLoadFailed(ErrorMsg.CHANNEL_POSITION_NULL, ErrorMsg.ADCONFIG_ERROR);
            return;
        }

        try {
            SadManager.getInstance().initChannelAppKey(activity, "bd");
            SReporter.getInstance().eventCollect(activity, placeId, 202, this.placeId);
            DeveloperLog.logChannel("BD_L   ", "start load ad 202");
            SARuler.getInstance(activity).update(SARuler.RULER_TYPE_REWARD_VIDEO, this.placeId, SARuler.RULER_ASK);

            rewardVideoAd = new RewardVideoAd(activity, placeId, new RewardVideoAd.RewardVideoAdListener() {
                @Override
                public void onAdLoaded() {
                    DeveloperLog.logChannel("BD_L   ", "onADLoad");
                    // show() runs straight from the load callback, so the caller never triggers
                    // display itself.
                    if (getRewardVideoAd() != null) {
                        getRewardVideoAd().show();
                    } else {
                        Toast.makeText(getActivity(), "请成功加载后在进行广告展示！", Toast.LENGTH_LONG).show();
                    }
                    if (getAdListener() != null) {
                        // Load success goes to the ad listener's onAdTurnsLoad, not to the loop
                        // listener saved in loadAd.
                        getAdListener().onAdTurnsLoad(placeId);
                    }
                    SReporter.getInstance().eventCollect(getActivity(), placeId, 203, getPlaceId());

                }

                @Override
                public void onVideoDownloadSuccess() {
                    DeveloperLog.logChannel("BD_L   ", "onVideoDownloadSuccess,isReady=" + getRewardVideoAd().isReady());
                }

                @Override
                public void onVideoDownloadFailed() {
                    DeveloperLog.logChannel("BD_L   ", "onVideoDownloadFailed");
                    // The flag is set only here and lives on this instance, so a second download
                    // failure on the same object does not reload again.
                    if (!isRetried()) {
                        setRetried(true);
                        getRewardVideoAd().load();
                    }
                }

                @Override
                public void playCompletion() {
                    DeveloperLog.logChannel("BD_L   ", "onVideoComplete");
                    getAdListener().onPlayCompleted();
                    SReporter.getInstance().eventCollect(getActivity(), placeId, 206, getPlaceId());
                }

                @Override
                public void onAdShow() {
                    DeveloperLog.logChannel("BD_L   ", "onADShow");
                    getAdListener().onAdShow();
                    // Here the SARuler success count is recorded when the ad is shown, not when it
                    // loads as on the banner and splash paths.
                    SARuler.getInstance(getActivity()).update(SARuler.RULER_TYPE_REWARD_VIDEO, getPlaceId(), SARuler.RULER_SUC);

                    SReporter.getInstance().eventCollect(getActivity(), placeId, 204, getPlaceId());
                }

                @Override
                public void onAdClick() {
                    DeveloperLog.logChannel("BD_L   ", "onADClick");
                    getAdListener().onAdClicked();
                    SARuler.getInstance(getActivity()).update(SARuler.RULER_TYPE_REWARD_VIDEO, getPlaceId(), SARuler.RULER_CLK);
                    SReporter.getInstance().eventCollect(getActivity(), placeId, 205, getPlaceId());
                }

                @Override
                public void onAdClose(float playScale) {
                    DeveloperLog.logChannel("BD_L   ", "onADClose");
                    getAdListener().onAdClose();
                }

                @Override
                public void onAdFailed(String reason) {
                    DeveloperLog.logChannel("BD_L   ", "onError");
                    // SDK load failures end here with the SDK's reason appended, and event 400
                    // follows the notification.
                    getLoopListener().onAdTurnsLoadFailed(ErrorMsg.REWARDVIDEO_LOAD_NOAD," sdkmsg= "+reason);

                    SReporter.getInstance().eventCollect(getActivity(), placeId, 400, getPlaceId());
                }

                @Override
                public void onAdSkip(float playScale) {
                }
            }, true);

            // Starts the request, and everything after it happens in the listener callbacks.
            rewardVideoAd.load();
        } catch (Exception e) {
            DeveloperLog.logChannel("BD_L   ", "exception occur");
            if (adListener != null)
                this.loopListener.onAdTurnsLoadFailed(ErrorMsg.SPLEASH_LOAD_FAILE, e.getMessage());
            SReporter.getInstance().eventCollect(activity, placeId, 402, this.placeId);
        }

    }


    private ADRewardVideoAd getAdListener() {
        return adListener;
    }

    private String getPlaceId() {
        return placeId;
    }

    private Activity getActivity() {
        return activity;
    }

    /**
     * Callbacks read the loop listener through this accessor, so they use whichever one the latest
     * loadAd stored.
     */
    private ADLoopListener getLoopListener() {
        return loopListener;
    }

    private boolean isRetried() {
        return retried;
    }

    /**
     * Read by the download callbacks to check readiness and to reload on a failed download.
     */
    private RewardVideoAd getRewardVideoAd() {
        return rewardVideoAd;

    }

    private void setRetried(boolean isRetried) {
        retried = isRetried;
    }
}
