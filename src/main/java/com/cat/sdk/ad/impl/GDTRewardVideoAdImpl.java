/*
 * Loads a rewarded video for a placement from the com.qq.e SDK and shows it as soon as it has
 * loaded. loadAd checks placeId and records the request, then creates a RewardVideoAD whose
 * listener drives everything after that. onADLoad calls showAD straight away and reports the load
 * to rewardAd. Show, reward, click, completion and close are forwarded to rewardAd and to
 * SReporter and SARuler. Load errors and setup exceptions go to loopListener, which must therefore
 * be non-null.
 */
package com.cat.sdk.ad.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.cat.sdk.ErrorMsg;
import com.cat.sdk.SARuler;
import com.cat.sdk.SLog;
import com.cat.sdk.SReporter;
import com.cat.sdk.SadManager;
import com.cat.sdk.ad.ADLoopListener;
import com.cat.sdk.ad.ADRewardVideoAd;
import com.cat.sdk.utils.DeveloperLog;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class GDTRewardVideoAdImpl {
    public Activity activity;
    /**
     * Receives the playback callbacks; the show, click, completion and close callbacks call it
     * without a null check, so it must be non-null once loading starts.
     */
    public ADRewardVideoAd rewardAd;
    /**
     * Read inside onADLoad to call showAD, so it must be assigned before the load callback fires;
     * it is assigned from the constructor's result before loadAD is called.
     */
    public RewardVideoAD rewardVideoAd;
    public String placeId;
    public ADLoopListener loopListener;

    public GDTRewardVideoAdImpl(Activity activity, ADRewardVideoAd rewardVideoAdListener, String placeId) {
        this.activity = activity;
        rewardAd = rewardVideoAdListener;
        this.placeId = placeId;
    }

    /**
     * Replaced on every call; the error callback reads the field when it fires.
     */
    public void loadAd(ADLoopListener listener) {
        loopListener = listener;
        // A null placeId is reported as ADCONFIG_NULL, kept apart from the empty-string case
        // below.
        if (placeId == null) {
            if (rewardAd != null) {
                loopListener.onAdTurnsLoadFailed(ErrorMsg.ADCONFIG_NULL, ErrorMsg.ADCONFIG_ERROR);
            }
            return;
        }
        if (TextUtils.isEmpty(placeId)) {
            SLog.d("onError:placeId is null");
            loopListener.onAdTurnsLoadFailed(ErrorMsg.CHANNEL_POSITION_NULL, ErrorMsg.ADCONFIG_ERROR);
            return;
        }
        try {
            SadManager.getInstance().initChannelAppKey(activity, "gdt");
            SReporter.getInstance().eventCollect(activity, placeId, 202, this.placeId);
            DeveloperLog.logChannel("GD_L   ", "start load ad 202");
            // Records the request; success is recorded in onADShow, not on load.
            SARuler.getInstance(activity).update(SARuler.RULER_TYPE_REWARD_VIDEO, this.placeId, SARuler.RULER_ASK);
            rewardVideoAd = new RewardVideoAD(activity, placeId, new RewardVideoADListener() {

                @Override
                public void onADLoad() {
                    DeveloperLog.logChannel("GD_L   ", "onADLoad");
                    // No separate show step exists, because loading leads straight to showing.
                    rewardVideoAd.showAD();
                    if (null != rewardAd) {
                        // The successful load is reported through rewardAd, while failures go
                        // through loopListener.
                        rewardAd.onAdTurnsLoad(placeId);
                    }
                    // get ad
                    SReporter.getInstance().eventCollect(activity, placeId, 203, placeId);
                }

                @Override
                public void onVideoCached() {
                    DeveloperLog.logChannel("GD_L   ", "onVideoCached");
                }

                @Override
                public void onADShow() {
                    DeveloperLog.logChannel("GD_L   ", "onADShow");
                    rewardAd.onAdShow();
                    // For reward video, SARuler success is tied to the ad being shown.
                    SARuler.getInstance(activity).update(SARuler.RULER_TYPE_REWARD_VIDEO, placeId, SARuler.RULER_SUC);
                    // ad show
                    SReporter.getInstance().eventCollect(activity, placeId, 204, placeId);
                }

                @Override
                public void onADExpose() {
                    DeveloperLog.logChannel("GD_L   ", "onADExpose");

                }

                @Override
                public void onReward(Map<String, Object> map) {
                    //中途奖励
                    DeveloperLog.logChannel("GD_L   ", "onReward");
                    if (null != rewardAd) {
                        // Forwarded each time the SDK grants a reward.
                        rewardAd.onAdReward();
                    }
                }

                @Override
                public  void onADClick() {
                    DeveloperLog.logChannel("GD_L   ", "onADClick");
                    rewardAd.onAdClicked();
                    SARuler.getInstance(activity).update(SARuler.RULER_TYPE_REWARD_VIDEO, placeId, SARuler.RULER_CLK);
                    SReporter.getInstance().eventCollect(activity, placeId, 205, placeId);
                }

                @Override
                public void onVideoComplete() {
                    DeveloperLog.logChannel("GD_L   ", "onVideoComplete");
                    rewardAd.onPlayCompleted();
                    // Completion is tracked as event 206 in addition to notifying rewardAd.
                    SReporter.getInstance().eventCollect(activity, placeId, 206, placeId);
                }

                @Override
                public void onADClose() {
                    DeveloperLog.logChannel("GD_L   ", "onADClose");
                    rewardAd.onAdClose();
                }

                @Override
                public void onError(AdError adError) {
                    DeveloperLog.logChannel("GD_L   ", "onError");
                    // SDK errors, whether during loading or playback, are reported through
                    // loopListener as REWARDVIDEO_LOAD_NOAD with the SDK message, then event 400.
                    loopListener.onAdTurnsLoadFailed(ErrorMsg.REWARDVIDEO_LOAD_NOAD, " sdkmsg= " + adError.getErrorMsg());
                    SReporter.getInstance().eventCollect(activity, placeId, 400, placeId);
                }
            });
            // Starts the asynchronous load; every later step happens in the listener above.
            rewardVideoAd.loadAD();
        } catch (Exception e) {
            // Setup exceptions send SPLEASH_LOAD_FAILE with the exception message, then event 402.
            DeveloperLog.logChannel("GD_L   ", "exception occur");
            if (rewardAd != null) {
                loopListener.onAdTurnsLoadFailed(ErrorMsg.SPLEASH_LOAD_FAILE, e.getMessage());
            }
            SReporter.getInstance().eventCollect(activity, placeId, 402, placeId);
        }
    }
}
