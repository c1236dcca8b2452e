/*
 * Loads a splash ad for the placement keyed "screenid" into a caller-given FrameLayout and reports
 * failures to an ADSplashAdListener. After AdvanceBase.loadAD fetches the placement config,
 * onLoadADSuccess checks the platform level and splashadId. loadAd then builds the network
 * implementation named by superChannel, passing it the container, the listener, fetchDelay and
 * this object. onAdTurnsLoadFailed retries loadAd while loopNumer allows, and destory releases the
 * kept bd and ks implementations.
 */
package com.cat.sdk.ad;

import android.app.Activity;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cat.sdk.ErrorMsg;
import com.cat.sdk.SReporter;
import com.cat.sdk.ad.impl.BDSplashAdImpl;
import com.cat.sdk.ad.impl.GDTSplashAdImpl;
import com.cat.sdk.ad.impl.KSTSplashAdImpl;
import com.cat.sdk.utils.DeveloperLog;
import com.cat.sdk.utils.json.QJSON;

/**
 * ADSplashAd
 *
 *
 * 开屏广告
 */
public class ADSplashAd extends AdvanceBase implements ADLoopListener {
    /**
     * Shadows AdvanceBase.mActivity. Both are set to the same activity, and the load methods here
     * read this one.
     */
    public Activity mActivity;
    public FrameLayout mViewGroup;
    public ADSplashAdListener listener;
    /**
     * Passed unchanged to each network implementation.
     */
    public long fetchDelay;

    public boolean polling = false;
    /**
     * Only the ks and bd implementations are kept in fields so destory can reach them; the gdt one
     * stays a local.
     */
    public KSTSplashAdImpl ksSplashAd;
    public BDSplashAdImpl bdSplashAd;

    /**
     * Same attempt budget as the reward ad: 2 means one initial load and one retry after a failed
     * turn.
     */
    public int loopNumer = 2;

    public ADSplashAd(Activity activity, FrameLayout viewGroup, ADSplashAdListener listener, long fetchDelay) {
        super(activity, "screenid", 0);
        mActivity = activity;
        this.mViewGroup = viewGroup;
        this.listener = listener;
        this.fetchDelay = fetchDelay;

    }

    @Override
    public void destory() {
        // Each kept implementation is null-checked, so destory does nothing before any load.
        if(bdSplashAd!=null)
        bdSplashAd.destroy();
        if(ksSplashAd!=null)
        ksSplashAd = null;

    }

    private void loadBDSplashAd() {
        bdSplashAd = new BDSplashAdImpl(mActivity, splashadId, mViewGroup, listener, fetchDelay);
        bdSplashAd.loadAd(this);
    }

    private void loadGdtSplashAd() {
        GDTSplashAdImpl gdtSplashAdImpl = new GDTSplashAdImpl(mActivity, splashadId, mViewGroup, listener, fetchDelay);
        gdtSplashAdImpl.loadAd(this);
    }

    private void loadKSSplashAd() {
        ksSplashAd = new KSTSplashAdImpl(mActivity, splashadId, mViewGroup, listener, fetchDelay);
        ksSplashAd.loadAd(this);
    }

    @Override
    public void resume() {

    }

    private void loadAd() {
        try {
            // Counted before the channel switch, so unknown channels and exceptions also spend an
            // attempt.
            loopNumer--;
            if ("gdt".equals(superChannel)) {
                loadGdtSplashAd();
            } else if ("bd".equals(superChannel)) {
                loadBDSplashAd();
            } else if ("ks".equals(superChannel)) {
                loadKSSplashAd();
            } else {
                onLoadADFails(ErrorMsg.ADCONFIG_NULL,
                        ErrorMsg.ADCONFIG_ERROR);
            }
        } catch (Exception e) {
            if (listener != null)
                listener.onAdFailed(ErrorMsg.CHANNEL_MATCh_EXCEPTION, e.getMessage());
        }
    }

    public ViewGroup getmViewGroup() {
        return mViewGroup;
    }

    @Override
    public void onLoadADSuccess() {
        // Below API 21 the load fails immediately, before any id or channel is examined.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            onLoadADFails(ErrorMsg.ADCONFIG_NULL,
                    ErrorMsg.LOAD_FAILE_NOAD);
            return;
        }
        DeveloperLog.log("ADSplashAd    onLoadADSuccess=:   ", QJSON.toJsonString((Object) splashadId));
        // A null splash id ends the load with a config error, so loadAd only runs with an id
        // present.
        if (splashadId == null) {
            if (listener != null)
                listener.onAdFailed(ErrorMsg.ADCONFIG_NULL
                        , ErrorMsg.ADCONFIG_ERROR);
            return;
        }

        if (splashadId != null) {
            loadAd();
        } else {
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
        // With the starting value 2, the first failure still finds 1 and retries. The second finds
        // 0 and stops here.
        if (loopNumer == 0) {
            onLoadADFails(ErrorMsg.LOAD_LOOP0_CONGIF, ErrorMsg.AD_LOOPNUM_ZONE + " sdk/   code=" + code + "   msg=" + msg);
            return;
        }

        if (splashadId != null) { //轮询失败后还可以进行继续轮询才调
            DeveloperLog.log("ApiManager", " turn failed  reload ");
            loadAd();
        } else { // 轮询失败后  没有渠道可轮询，补拉
            DeveloperLog.log("ApiManager", " turn failed  over ");
            onLoadADFails(ErrorMsg.LOAD_RETURN_LOOP, ErrorMsg.AD_RULER_ERROR + " sdk/   code=" + code + "   msg=" + msg);
            // The failure is reported before the placement list is re-requested. reloadPlaceAdList
            // throws when the SDK is not initialised.
            reloadPlaceAdList();
        }

    }


    @Override
    public void onLoadADFails(int code, String message) {
        // Logs the code and message, then relays them if a listener was given.
        DeveloperLog.log("ADSplashAd    onLoadADFails  ", code + "  " + message);
        if (listener != null) {
            listener.onAdFailed(code, message);
        }
    }


    /**
     * Callbacks the app implements; the same listener object is also handed to each network
     * implementation.
     */
    public interface ADSplashAdListener extends BaseAdListener {
        void onAdSuccess();

        void onAdFailed(int code, String message);

        void onAdClicked();

        void onAdShow();

        void onClose();
    }
}
