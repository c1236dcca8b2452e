/*
 * Loads one reward video ad through KsAdSDK for a numeric placement ID and shows it on the
 * activity as soon as it arrives. loadAd checks the ID, sets up the channel app key, records the
 * request with SReporter and SARuler, then starts an SDK load. On a successful load, the first ad
 * gets an interaction listener that sends play, click, close and error events to adCallback, with
 * SReporter and SARuler recording them. Load failures go to loopListener, and each loadAd call
 * overwrites the shared fields.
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
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;

import java.util.List;

public class KSRewardVideoAdImpl {
    /**
     * Cleared at the start of each load, then set to the first ad in the loaded list.
     */
    public KsRewardVideoAd rewardVideoAd;
    /**
     * Set on a video play error and not reset anywhere in this class.
     */
    public boolean playErrorHandled = false;
    public Activity activity;
    public ADRewardVideoAd adCallback;
    /**
     * Assigned by loadAd; the SDK callbacks read it through the outer instance, so they report to
     * the listener from the latest call.
     */
    public ADLoopListener loopListener;
    public String placeId;

    public KSRewardVideoAdImpl(Activity activity, ADRewardVideoAd adCallback, String rewardVideoId) {
        this.activity = activity;
        this.adCallback = adCallback;
        this.placeId = rewardVideoId;
    }

    public void loadAd(ADLoopListener loopListener) {
        this.loopListener = loopListener;
        String mposid = placeId;
        if (mposid == null) {
            if (adCallback != null) {
                this.loopListener.onAdTurnsLoadFailed(ErrorMsg.ADCONFIG_NULL, ErrorMsg.ADCONFIG_ERROR);
            }
            return;
        }
        // Reached only for a non-null ID, so this catches "" and reports CHANNEL_POSITION_NULL
        // rather than ADCONFIG_NULL.
        if (TextUtils.isEmpty(mposid)) {
            SLog.d("onError:placeId is null");
            this.loopListener.onAdTurnsLoadFailed(ErrorMsg.CHANNEL_POSITION_NULL, ErrorMsg.ADCONFIG_ERROR);
            return;
        }
        try {
            SadManager.getInstance().initChannelAppKey(activity, "ks");

            // Event 202 and the SARuler ask are recorded before the SDK call, so a request counts
            // even if it later fails.
            SReporter.getInstance().eventCollect(activity, mposid, 202, placeId);
            DeveloperLog.logChannel("KS_L   ", "start load ad 202");
            SARuler.getInstance(activity).update(SARuler.RULER_TYPE_REWARD_VIDEO, placeId, SARuler.RULER_ASK);
            // Drops any ad from an earlier call before the new request.
            rewardVideoAd = null;
            // Long.parseLong throws for a non-numeric ID such as "abc"; the catch block below
            // handles that and records event 402.
            KsScene hotSpotScene = new KsScene.Builder(Long.parseLong(mposid)).build();
            KsAdSDK.getLoadManager().loadRewardVideoAd(hotSpotScene, new KsLoadManager.RewardVideoAdListener() {
                @Override
                public void onRequestResult(int adNumber) {
                }

                // The SDK message is appended after a space, e.g. msg "no fill" yields " sdkmsg=
                // no fill".
                @Override
                public void onError(int code, String msg) {
                    DeveloperLog.logChannel("KS_L   ", "onError");
                    KSRewardVideoAdImpl.this.loopListener.onAdTurnsLoadFailed(ErrorMsg.REWARDVIDEO_LOAD_NOAD, " sdkmsg=" + " " + msg);
                    // 错误上报
                    SReporter.getInstance().eventCollect(activity, mposid, 400, placeId);
                }

                @Override
                public void onRewardVideoAdLoad(List<KsRewardVideoAd> rewardVideoAdList) {
                    // Only the first ad is used; any further entries are ignored.
                    if (rewardVideoAdList != null && rewardVideoAdList.size() > 0) {
                        rewardVideoAd = rewardVideoAdList.get(0);

                        // The load notification and event 203 come before the enable check, so a
                        // disabled ad triggers both a load and a failure notification.
                        if (adCallback != null) {
                            adCallback.onAdTurnsLoad(mposid);
                        }
                        SReporter.getInstance().eventCollect(activity, mposid, 203, placeId);
                        DeveloperLog.logChannel("KS_L   ", "onADLoad");
                        // A disabled ad is reported as a failure and is never shown.
                        if (rewardVideoAd == null || !rewardVideoAd.isAdEnable()) {
                            DeveloperLog.logChannel("KS_L   ", "onError");
                            KSRewardVideoAdImpl.this.loopListener.onAdTurnsLoadFailed(ErrorMsg.REWARDVIDEO_LOAD_NOAD, " sdkmsg=" + " " + "adenable false");
                            // 错误上报
                            SReporter.getInstance().eventCollect(activity, mposid, 400, placeId);
                            return;
                        }
                        // The listener is attached before showRewardVideoAd so the start event is
                        // not missed; these callbacks call adCallback without a null check, so it
                        // must be set.
                        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onRewardVerify() {
                            }

                            @Override
                            public void onPageDismiss() {
                                DeveloperLog.logChannel("KS_L   ", "onADClose");
                                adCallback.onAdClose();
                            }

                            @Override
                            public void onVideoPlayError(int code, int extra) {
                                DeveloperLog.logChannel("KS_L   ", "onVideoDownloadFailed");
                                if (!playErrorHandled) {
                                    playErrorHandled = true;
                                }
                                // code and extra are added as integers before conversion, e.g.
                                // code 3 and extra 2 give "5", not "32".
                                adCallback.onVideoPlayError("" + (code + extra));//视频缓冲失败
                            }

                            @Override
                            public void onVideoPlayEnd() {
                                DeveloperLog.logChannel("KS_L   ", "onVideoComplete");
                                adCallback.onPlayCompleted();//视频播放完成
                                SReporter.getInstance().eventCollect(activity, mposid, 206, placeId);
                            }

                            // SARuler records success here, at play start, not when the ad loads.
                            @Override
                            public void onVideoPlayStart() {
                                DeveloperLog.logChannel("KS_L   ", "onADShow");
                                adCallback.onAdShow();
                                SARuler.getInstance(activity).update(SARuler.RULER_TYPE_REWARD_VIDEO, placeId, SARuler.RULER_SUC);
                                SReporter.getInstance().eventCollect(activity, mposid, 204, placeId);
                            }

                            @Override
                            public void onAdClicked() {
                                DeveloperLog.logChannel("KS_L   ", "onADClick");
                                adCallback.onAdClicked();
                                SARuler.getInstance(activity).update(SARuler.RULER_TYPE_REWARD_VIDEO, placeId, SARuler.RULER_CLK);
                                SReporter.getInstance().eventCollect(activity, mposid, 205, placeId);
                            }
                        });
                        // Showing follows the load directly, so callers have no separate show
                        // step.
                        rewardVideoAd.showRewardVideoAd(activity, null);

                    } else {
                        // Covers both a null and an empty ad list.
                        DeveloperLog.logChannel("KS_L   ", "onError");
                        KSRewardVideoAdImpl.this.loopListener.onAdTurnsLoadFailed(ErrorMsg.REWARDVIDEO_LOAD_NOAD, " sdkmsg=" + " " + "adlist empty");
                        // 错误上报
                        SReporter.getInstance().eventCollect(activity, mposid, 400, placeId);
                    }
                }
            });
        } catch (Exception ex) {
            // Entered when setup or parsing throws; the message of the exception becomes the
            // failure text.
            DeveloperLog.logChannel("KS_L   ", "exception occur");
            if (adCallback != null) {
                loopListener.onAdTurnsLoadFailed(ErrorMsg.SPLEASH_LOAD_FAILE, ex.getMessage());
            }
            SReporter.getInstance().eventCollect(activity, mposid, 402, placeId);
        }
    }
}
