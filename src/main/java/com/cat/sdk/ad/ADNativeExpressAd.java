/*
 * Loads a template-rendered native ad into native_ad_container through the gdt or ks
 * implementation chosen by the inherited superChannel. onLoadADSuccess checks the API level and
 * the feed id. loadAd then spends one of two attempts and creates the implementation with this
 * object as ADLoopListener. onAdTurnsLoadFailed retries or reports the final error to
 * NativeExpressAdListener.
 */
package com.cat.sdk.ad;

import android.app.Activity;
import android.os.Build;
import android.view.ViewGroup;

import com.cat.sdk.ErrorMsg;
import com.cat.sdk.SReporter;
import com.cat.sdk.ad.impl.GDTNativExpressAdImpl;
import com.cat.sdk.ad.impl.KSNativExpressAdImpl;
import com.cat.sdk.utils.DeveloperLog;

/**
 * 原生模板渲染
 */

public class ADNativeExpressAd extends AdvanceBase implements ADLoopListener{

    public GDTNativExpressAdImpl gdtNativExpressAd;
    public KSNativExpressAdImpl ksNativExpressAd;
    public Activity activty;
    public NativeExpressAdListener listener;
    public ViewGroup native_ad_container;

    /**
     * Keeps the eventCollect report in onAdTurnsLoad to once per instance.
     */
    public  boolean polling = false;
    /**
     * Attempt budget, decremented at the start of each loadAd; 2 allows two loads.
     */
    public int loopNumer = 2;

    public ADNativeVideolistener adVideolistener;

    public boolean videoSoundEnable = false;

    /**
     * Takes effect only for implementations created after this call, since the listener is passed
     * at construction.
     */
    public void setADMediaListener(ADNativeVideolistener adVideolistener){
        this.adVideolistener = adVideolistener;
    }

    public interface NativeExpressAdListener extends BaseAdListener{
        public void onAdFailed(int errorCode,String errMsg);
        public void onAdClicked();
        public void onAdcomplete();
        public void onADExposed();
        public void onAdShow();
    }



    /**
     * The container is handed to each implementation that loadAd creates.
     */
    public ADNativeExpressAd(Activity activty, ViewGroup native_ad_container, NativeExpressAdListener listener){
        super(activty,"nativeid",3);
        this.activty = activty;
        this.listener = listener;
        this.native_ad_container = native_ad_container;
    }

    @Override
    public void onLoadADSuccess(){
        // On API levels below 21 the load is refused before any channel is tried.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            onLoadADFails(ErrorMsg.ADCONFIG_NULL,ErrorMsg.LOAD_FAILE_NOAD);
            return;
        }
        if (this.feedadId == null){
            if (this.listener != null){
                listener.onAdFailed(ErrorMsg.ADCONFIG_NULL,ErrorMsg.ADCONFIG_ERROR);
            }
            return;
        }
        if (this.feedadId != null){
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
            DeveloperLog.log("ApiManager","load lp= "+loopNumer+" "+feedadId);
            // Decremented before dispatch, so even an unsupported channel or a thrown exception
            // uses an attempt.
            loopNumer--;
            if ("gdt".equals(this.superChannel)){
                loadGdtNativAd();
            }else if("ks".equals(this.superChannel)) {
                loadKsNativAd();
            }else {
                onLoadADFails(ErrorMsg.ADCONFIG_NULL,ErrorMsg.ADCONFIG_ERROR);
            }
        }catch (Exception e){
            // Exceptions while building or starting the implementation are reported as
            // CHANNEL_MATCh_EXCEPTION.
            if (this.listener != null){
                listener.onAdFailed(ErrorMsg.CHANNEL_MATCh_EXCEPTION,e.getMessage());
            }
        }
    }

    private void loadGdtNativAd(){
        this.gdtNativExpressAd = new GDTNativExpressAdImpl(mActivity,feedadId,native_ad_container,listener,adVideolistener);
        this.gdtNativExpressAd.loadAd(this);

    }

    private void loadKsNativAd(){
        this.ksNativExpressAd = new KSNativExpressAdImpl(mActivity,feedadId,native_ad_container,listener,adVideolistener);
        this.ksNativExpressAd.loadAd(this);
    }

    @Override
    public void onAdTurnsLoadFailed(int code, String msg) {
        DeveloperLog.log("ApiManager", " turn failed " + msg +"  lp="+loopNumer);
        // Trace: the first load goes 2→1, and its failure reloads and goes 1→0. The next failure
        // reports LOAD_LOOP0_CONGIF with the SDK code and message. If the feed id has gone in
        // between, the cycle ends with LOAD_NO_DATA_CONGIF and a placement list reload.
        if (loopNumer == 0){
            onLoadADFails(ErrorMsg.LOAD_LOOP0_CONGIF,ErrorMsg.AD_LOOPNUM_ZONE+ " sdk"+"/"+"   code="+code+ "   msg="+msg);
        }else {
            if (this.feedadId != null) {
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
        DeveloperLog.log("ApiManager"," 203  polling=  "+polling);
        if(!polling){
            polling = true;
            SReporter.getInstance().eventCollect(mActivity.getApplicationContext(),type,207,"default");
        }
    }

    @Override
    public void destory(){
        // The gdt implementation is destroyed, while the ks one is released through its own
        // release method.
        if(gdtNativExpressAd != null){
            gdtNativExpressAd.destroy();
        }
        if(ksNativExpressAd != null){
            ksNativExpressAd.release();
        }
    }


    @Override
    public void resume() {
        if(gdtNativExpressAd != null){
            gdtNativExpressAd.release();
        }
    }
}
