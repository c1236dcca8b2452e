/*
 * Loads a native ad through the gdt or ks implementation picked by the inherited superChannel; on
 * completion ADNativListener receives a NativADInfo. AdvanceBase calls onLoadADSuccess when its
 * config is ready. loadAd then creates the implementation with this object as ADLoopListener, and
 * failed loads come back to onAdTurnsLoadFailed. There they are retried until loopNumer reaches 0,
 * and final errors go out through onLoadADFails.
 */
package com.cat.sdk.ad;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import com.cat.sdk.ErrorMsg;
import com.cat.sdk.SReporter;
import com.cat.sdk.ad.impl.GDTNativAdImpl;
import com.cat.sdk.ad.impl.KSNativAdImpl;
import com.cat.sdk.model.NativADInfo;
import com.cat.sdk.utils.DeveloperLog;

import java.util.List;

/**
 * 原生广告类
 */

public class ADNativeAd  extends AdvanceBase implements ADLoopListener{

    public GDTNativAdImpl fxNativAd;
    public KSNativAdImpl ksNativAd;
    public Activity activty;
    public ADNativListener listener;

    public boolean polling = false;
    /**
     * Two attempts: each loadAd decrements the count before dispatch (2→1→0).
     */
    public int loopNumer = 2;

    public FrameLayout mMediaFrameLayout;
    public List<View> mClickableViews;
    public List<View> mCustomClickableViews;
    public ADNativeVideolistener adVideolistener;
    public boolean videoSoundEnable = false;

    /**
     * Must be set before loading, since the media listener and the sound flag are handed to the
     * implementation when it is created.
     */
    public void setADMediaListener(ADNativeVideolistener adVideolistener){
        this.adVideolistener = adVideolistener;
    }

    public void setVideoSoundEnable(boolean videoSoundEnable) {
        this.videoSoundEnable = videoSoundEnable;
    }

    public interface ADNativListener extends BaseAdListener{
        public void onAdFailed(int errorCode,String errMsg);
        public void onAdClicked();
        public void onAdcomplete(NativADInfo info);
        public void onADExposed();
        public void onADStatusChanged(boolean playState, int curTimeSec, int totalSec);


    }



    public ADNativeAd(Activity activty, ADNativListener listener){
        super(activty,"nativeid",2);
        this.activty = activty;
        this.listener = listener;
    }

    @Override
    public void onLoadADSuccess(){
        // Below API 21 no channel is tried and the listener gets LOAD_FAILE_NOAD.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            onLoadADFails(ErrorMsg.ADCONFIG_NULL,ErrorMsg.LOAD_FAILE_NOAD);
            return;
        }
        // A missing feed id ends the load with ADCONFIG_ERROR.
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
            loopNumer--;
            // Only gdt and ks are handled; any other channel fails with ADCONFIG_ERROR after an
            // attempt has already been spent.
            if ("gdt".equals(this.superChannel)){
                loadgdtNativAd();
            }else if("ks".equals(this.superChannel)) {
                loadksNativAd();
            }else {
                onLoadADFails(ErrorMsg.ADCONFIG_NULL,ErrorMsg.ADCONFIG_ERROR);
            }
        }catch (Exception e){
            // Exceptions during construction or load reach the listener as
            // CHANNEL_MATCh_EXCEPTION.
            if (this.listener != null){
                listener.onAdFailed(ErrorMsg.CHANNEL_MATCh_EXCEPTION,e.getMessage());
            }
        }
    }

    private void loadgdtNativAd(){
        // Each attempt stores a new implementation in this field in place of any earlier one.
        this.fxNativAd = new GDTNativAdImpl(mActivity,feedadId,listener,adVideolistener,videoSoundEnable);
        this.fxNativAd.loadAd(this);
    }

    private void loadksNativAd(){
        this.ksNativAd = new KSNativAdImpl(mActivity,feedadId,listener,adVideolistener,videoSoundEnable);
        this.ksNativAd.loadAd(this);
    }

    @Override
    public void onAdTurnsLoadFailed(int code, String msg) {
        DeveloperLog.log("ApiManager", " turn failed " + msg +"  lp="+loopNumer);
        // After two failed loads this reports LOAD_LOOP0_CONGIF with the SDK's code and message.
        // With one attempt left it reloads if the feed id is still present; otherwise it ends with
        // LOAD_RETURN_LOOP and refetches the placement list.
        if (loopNumer == 0){
            onLoadADFails(ErrorMsg.LOAD_LOOP0_CONGIF,ErrorMsg.AD_LOOPNUM_ZONE+ " sdk"+"/"+"   code="+code+ "   msg="+msg);
        }else {
            if (this.feedadId != null) {
                DeveloperLog.log("ApiManager", " turn failed  reload ");
                loadAd();
            } else {
                DeveloperLog.log("ApiManager", " turn failed  over ");
                onLoadADFails(ErrorMsg.LOAD_RETURN_LOOP, ErrorMsg.AD_RULER_ERROR + " sdk" + "/" + "   code=" + code + "   msg=" + msg);
                reloadPlaceAdList();
            }
        }
    }

    @Override
    public void onAdTurnsLoad(String type){
        DeveloperLog.log("ApiManager"," 203  polling=  "+polling);
        // Only the first turn event of this instance goes to eventCollect; later ones are just
        // logged.
        if(!polling){
            polling = true;
            SReporter.getInstance().eventCollect(mActivity.getApplicationContext(),type,207,"default");
        }
    }

    @Override
    public void destory(){
        // Whichever implementations were created are destroyed.
        if(fxNativAd != null){
            fxNativAd.destroy();
        }

        if(ksNativAd!=null){
            ksNativAd.destroy();
        }
    }


    @Override
    public void resume() {
        if(fxNativAd != null){
            fxNativAd.onPause();
        }
    }


}
