/*
 * Loads a reward video ad for the placement keyed "videoid" and relays its lifecycle events to an
 * ADRewardListener. After AdvanceBase.loadAD fetches the placement config, onLoadADSuccess checks
 * the platform level and mediaadId. loadAd then builds the network implementation named by
 * superChannel and hands it this object. onAdTurnsLoadFailed retries loadAd until loopNumer
 * reaches zero. Each event method forwards to the listener only when one was given.
 */
package com.cat.sdk.ad;

import android.app.Activity;
import android.os.Build;

import com.cat.sdk.ErrorMsg;
import com.cat.sdk.SReporter;
import com.cat.sdk.ad.impl.BDRewardVideoAdImpl;
import com.cat.sdk.ad.impl.GDTRewardVideoAdImpl;
import com.cat.sdk.ad.impl.KSRewardVideoAdImpl;
import com.cat.sdk.utils.DeveloperLog;

/**
 * ADRewardVideoAd
 *
 * 激励视频广告
 */
public class ADRewardVideoAd extends AdvanceBase implements ADLoopListener {
    public ADRewardListener listener;
    public Activity activity;
    /**
     * Set on the first onAdTurnsLoad call, so the 207 event is reported at most once per instance;
     * nothing in this class resets it.
     */
    public boolean polling = false;
    /**
     * Load attempts left. loadAd decrements it before choosing a network, so starting at 2 allows
     * the first load plus one retry from onAdTurnsLoadFailed.
     */
    public int loopNumer = 2;


    public ADRewardVideoAd(Activity activity, ADRewardListener adRewardListener) {
        super(activity, "videoid", 1);
        this.activity = activity;
        this.listener = adRewardListener;
    }

    private void loadBDRewardVideoAd() {
        // This object is given to the implementation both at construction and in loadAd, together
        // with mediaadId from the placement config.
        BDRewardVideoAdImpl rewardVideoAd = new BDRewardVideoAdImpl(mActivity, this,mediaadId);
        rewardVideoAd.loadAd(this);
    }

    private void loadGDTRewardVideoAd() {
        GDTRewardVideoAdImpl rewardVideoAd = new GDTRewardVideoAdImpl(mActivity, this,mediaadId);
        rewardVideoAd.loadAd(this);
    }

    private void loadKsRewardVideoAd() {
        KSRewardVideoAdImpl rewardVideoAd = new KSRewardVideoAdImpl(mActivity,this,mediaadId);
        rewardVideoAd.loadAd(this);
    }

    @Override
    public void resume() {

    }

    @Override
    public void destory() {

    }

    private void loadAd() {
        try {
            DeveloperLog.log("ApiManager", "load lp= " + (loopNumer) + " " + mediaadId);
            // The decrement comes before dispatch, so an unknown channel or a thrown exception
            // also uses up an attempt.
            loopNumer--;
            if ("gdt".equals(superChannel)) {
                loadGDTRewardVideoAd();
            } else if ("bd".equals(superChannel)) {
                loadBDRewardVideoAd();
            } else if ("ks".equals(superChannel)) {
                loadKsRewardVideoAd();
            } else {
                // A superChannel other than gdt, bd or ks, including null, is reported as a config
                // error without trying any network.
                onLoadADFails(ErrorMsg.ADCONFIG_NULL,
                        ErrorMsg.ADCONFIG_ERROR);
            }
        } catch (Exception e) {
            // Exceptions from building or starting an implementation end the attempt with
            // CHANNEL_MATCh_EXCEPTION instead of propagating.
            if (listener != null)
                listener.onAdFailed(ErrorMsg.CHANNEL_MATCh_EXCEPTION, e.getMessage());
        }
    }

    @Override
    public void onLoadADSuccess() {
        // Platforms below Android 5.0 (API 21) fail at once with a no-ad message, before the media
        // id is looked at.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            onLoadADFails(ErrorMsg.ADCONFIG_NULL,
                    ErrorMsg.LOAD_FAILE_NOAD);
            return;
        }
        // A missing media id is reported straight to the listener and stops the load, so loadAd
        // below only runs with a non-null id.
        if (mediaadId == null) {
            if (listener != null)
                listener.onAdFailed(ErrorMsg.ADCONFIG_NULL, ErrorMsg.ADCONFIG_ERROR);
            return;
        }

        if (mediaadId != null) {
            loadAd();
        } else { //下发渠道为空，产生加载失败回调，并重新拉取上报
            DeveloperLog.log("ApiManager", " 200  limit  overflow");
            onLoadADFails(ErrorMsg.LOAD_NO_DATA_CONGIF, ErrorMsg.AD_RULER_ERROR);
            reloadPlaceAdList();
        }
    }

    @Override
    public void onAdTurnsLoad(String poolid) {
        // polling  是否轮询中   true  是
        DeveloperLog.log("ApiManager", " 203  polling=  " + polling);
        if (!polling) {
            polling = true;
            SReporter.getInstance().eventCollect(mActivity.getApplicationContext(), poolid, 207, "default");//  触发轮询
        }

    }

    @Override
    public void onAdTurnsLoadFailed(int code, String msg) {
        // 出现 轮询失败，轮询完所有的渠道配置，加载没有成功
        DeveloperLog.log("ApiManager", " turn failed " + msg + "  lp=" + loopNumer);
        // Trace with the starting value 2: the first loadAd leaves 1, and the first failure
        // retries and leaves 0. The second failure lands here and ends with LOAD_LOOP0_CONGIF.
        if (loopNumer == 0) {
            onLoadADFails(ErrorMsg.LOAD_LOOP0_CONGIF, ErrorMsg.AD_LOOPNUM_ZONE + " sdk/   code=" + code + "   msg=" + msg);
            return;
        }

        if (mediaadId != null) { //轮询失败后还可以进行继续轮询才调
            DeveloperLog.log("ApiManager", " turn failed  reload ");
            loadAd();
        } else { // 轮询失败后  没有渠道可轮询，补拉
            DeveloperLog.log("ApiManager", " turn failed  over ");
            onLoadADFails(ErrorMsg.LOAD_RETURN_LOOP, ErrorMsg.AD_RULER_ERROR + " sdk/   code=" + code + "   msg=" + msg);
            // The failure is reported first. reloadPlaceAdList then throws if the SDK is not
            // initialised.
            reloadPlaceAdList();
        }
    }


    @Override
    public void onLoadADFails(int code, String msg) {
        if (listener != null) {
            listener.onAdFailed(code, msg);
        }
    }

    public void onAdShow() {
        if (listener != null) {
            listener.onAdShow();
        }
    }



    public void onVideoPlayError(String msg) {
        if (listener != null) {
            listener.onVideoPlayError(msg);
        }
    }

    public void onAdFailed(int code, String msg) {
        if (listener != null) {
            listener.onAdFailed(code, msg);
        }
    }


    public void onAdReward() {
        if (listener != null) {
            listener.onReward();
        }
    }

    public void onPlayCompleted() {
        if (listener != null) {
            listener.onPlayCompleted();
        }
    }

    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public void onAdClose() {
        if (listener != null) {
            listener.onAdClose();
        }
    }

    /**
     * Callbacks the app implements. onAdFailed receives config failures from this class as well as
     * exceptions caught in loadAd.
     */
    public interface ADRewardListener extends BaseAdListener {

        void onVideoPlayError(String msg);

        void onAdFailed(int code, String msg);

        void onReward();

        void onPlayCompleted();

        void onAdShow();

        void onAdClicked();

        void onAdClose();
    }
}
