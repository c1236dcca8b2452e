/*
 * Loads a banner ad into the given RelativeLayout through the gdt or bd implementation chosen by
 * the inherited superChannel. After AdvanceBase reports its config ready via onLoadADSuccess,
 * loadAd builds the implementation and passes it this object as ADLoopListener. A failed load
 * therefore comes back to onAdTurnsLoadFailed for a retry. loopNumer caps the attempts, and every
 * failure reaches the caller's ADBannerAdListener through onLoadADFails.
 */
package com.cat.sdk.ad;

import android.app.Activity;
import android.os.Build;
import android.widget.RelativeLayout;

import com.cat.sdk.ErrorMsg;
import com.cat.sdk.SReporter;
import com.cat.sdk.ad.impl.BDBannerAdImpl;
import com.cat.sdk.ad.impl.GDTBannerAdImpl;
import com.cat.sdk.utils.DeveloperLog;

/**
 * banner 广告类
 */

public class ADBannerAd extends AdvanceBase implements ADLoopListener {

    public ADBannerAdListener listener;
    public Activity mActivity;

    public GDTBannerAdImpl gdtBannerAd;
    public BDBannerAdImpl bdBannerAd;
    public RelativeLayout mViewGroup;
    public long fetchDelay;

    /**
     * Default requested size is 640x100; setAcceptedSize overrides it and the getters expose it.
     */
    public int bannerWidth = 640;
    public int bannerHeight = 100;

    /**
     * Attempt budget: loadAd decrements it first, so starting from 2 there are at most two loads
     * (2→1→0) before a failure ends the cycle.
     */
    public int loopNumer = 2;
    /**
     * Limits the eventCollect report in onAdTurnsLoad to once per instance.
     */
    public boolean polling = false;

    public interface  ADBannerAdListener extends BaseAdListener{
        public void onAdShow();
        public void onAdClicked();
        public void onAdFailed(int code, String errMsg);
        public void onADClosed();
        public void onAdSuccess();
    }


    @Override
    public void onLoadADSuccess(){
        // Below API 21 the load fails at once without trying any channel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            onLoadADFails(ErrorMsg.ADCONFIG_NULL,ErrorMsg.LOAD_FAILE_NOAD);
            return;
        }

        // With no banner id from config nothing is loaded, and the listener gets ADCONFIG_ERROR.
        if (this.banneradId == null){
            if (this.listener != null){
                listener.onAdFailed(ErrorMsg.ADCONFIG_NULL,ErrorMsg.ADCONFIG_ERROR);
            }
            return;
        }
        if (this.banneradId != null){
            loadAd();
        }else{
            DeveloperLog.log("ApiManager"," 200  limit  overflow");
            onLoadADFails(ErrorMsg.LOAD_NO_DATA_CONGIF,ErrorMsg.AD_RULER_ERROR);
            reloadPlaceAdList();
        }
    }

    @Override
    public void onLoadADFails(int errcode,String extMsg){
        if (this.listener != null){
            listener.onAdFailed(errcode,extMsg);
        }
    }





    private void loadAd(){
        try {
            DeveloperLog.log("ApiManager","loopNum="+loopNumer+" "+banneradId);
            // Counted before dispatch, so an unknown channel or a thrown exception still uses up
            // an attempt.
            loopNumer--;
            if ("gdt".equals(this.superChannel)){
                loadGdtBannerAd();
            }else if("bd".equals(this.superChannel)) {
                loadBdBannerAd();
            }else {
                onLoadADFails(ErrorMsg.ADCONFIG_NULL,ErrorMsg.ADCONFIG_ERROR);
            }
        }catch (Exception e){
            // Exceptions from building or starting the implementation go to the listener as
            // CHANNEL_MATCh_EXCEPTION with the exception message.
            if (this.listener != null){
                listener.onAdFailed(ErrorMsg.CHANNEL_MATCh_EXCEPTION,e.getMessage());
            }
        }
    }

    private void loadGdtBannerAd(){
        // Each attempt creates a fresh implementation and overwrites the field, so destory only
        // reaches the latest gdt one.
        this.gdtBannerAd = new GDTBannerAdImpl(mActivity, banneradId, mViewGroup, listener, fetchDelay);
        this.gdtBannerAd.loadAd(this);
    }

    private void loadBdBannerAd(){
        this.bdBannerAd = new BDBannerAdImpl(mActivity, banneradId, mViewGroup, listener, fetchDelay);
        this.bdBannerAd.loadAd(this);
    }


    public ADBannerAd(Activity activity, RelativeLayout vg, ADBannerAdListener listener,long fetchDelay) {
        super(activity,"bannerid",4);
        this.mActivity = activity;
        this.mViewGroup = vg;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public ADBannerAd setAcceptedSize(int width, int height) {
        bannerWidth = width;
        bannerHeight = height;
        return this;
    }

    @Override
    public void onAdTurnsLoadFailed(int code, String msg) {
        DeveloperLog.log("ApiManager", " turn failed " + msg +"  lp="+loopNumer);
        // Trace: the first load sets loopNumer to 1, and its failure reloads and sets it to 0. The
        // second failure lands here and reports AD_LOOPNUM_ZONE with the SDK code and message.
        if (loopNumer == 0){
            onLoadADFails(ErrorMsg.LOAD_NO_DATA_CONGIF,ErrorMsg.AD_LOOPNUM_ZONE+ " sdk"+"/"+"   code="+code+ "   msg="+msg);
        }else {
            if (this.banneradId != null) {
                DeveloperLog.log("ApiManager", " turn failed  reload ");
                loadAd();
            } else {
                DeveloperLog.log("ApiManager", " turn failed  over ");
                onLoadADFails(ErrorMsg.LOAD_NO_DATA_CONGIF, ErrorMsg.AD_RULER_ERROR + " sdk" + "/" + "   code=" + code + "   msg=" + msg);
                reloadPlaceAdList();
            }
        }
    }


    @Override
    public void onAdTurnsLoad(String type){
        DeveloperLog.log("ApiManager"," 203  polling=  "+ polling);
        if(!polling){
            polling = true;
            SReporter.getInstance().eventCollect(mActivity.getApplicationContext(),type,207,"default");
        }
    }

    public int getBannerWidth() {
        return bannerWidth;
    }

    public int getBannerHeight() {
        return bannerHeight;
    }

    /**
     * Fixed at 150, independent of setAcceptedSize.
     */
    public int getDefaultHeight() {
        return 150;
    }

    @Override
    public void destory(){
        if(gdtBannerAd != null){
           gdtBannerAd.destroy();
        }
    }

    @Override
    public void resume(){
        if(gdtBannerAd != null){
            gdtBannerAd.onPause();
        }
    }
}
