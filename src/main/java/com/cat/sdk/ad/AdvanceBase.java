/*
 * Base for the ad types: it reads the placement config, stores the per-format ids and network
 * channel it yields, and dispatches the outcome to the subclass. loadAD must run after SDK
 * initialisation. It registers a position callback on QJsonParser, which fills the id fields and
 * posts message 0 or 1 to the handler. The handler's callback then calls onLoadADSuccess or
 * onLoadADFails. reloadPlaceAdList re-triggers the init report when a subclass has no channel
 * left.
 */
package com.cat.sdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cat.sdk.ErrorMsg;
import com.cat.sdk.InitCallBack;
import com.cat.sdk.PoolThreadManager;
import com.cat.sdk.SReporter;
import com.cat.sdk.api.AdHandler;
import com.cat.sdk.utils.QJsonParser;
import com.cat.sdk.utils.QSpUtils;

public abstract class AdvanceBase {
    public Activity mActivity;
    public String placeId;
    /**
     * These ids and superChannel are written by the position callback in loadAD. Each subclass
     * reads the one for its format, e.g. mediaadId for reward video and splashadId for splash.
     */
    public String mediaadId;
    public String splashadId;
    public String feedadId;
    public String banneradId;
    public String superChannel;
    /**
     * Replaced by the constructor argument: 1 for reward video, 0 for splash.
     */
    public int adtype = -1;
    public Handler handler;
    public String appkey;


    /**
     * 加载广告
     */
    public abstract void onLoadADSuccess();

    public abstract void onLoadADFails(int code, String message);

    public abstract void resume();

    public abstract void destory();



    /**
     * callback is an instance-field initializer, so it is already set when passed to AdHandler
     * here. The app key defaults to an empty string.
     */
    public AdvanceBase(Activity activity, String placeId, int adType) {
        adtype = adType;
        mActivity = activity;
        this.placeId = placeId;
        handler = new AdHandler(callback);
        appkey = QSpUtils.getFromSp(activity,QSpUtils.appKey,"");
    }

    public void loadAD(){
        // Before initialisation the subclass failure callback runs and then an exception is
        // thrown, so callers see both.
        if (!PoolThreadManager.getInstance().isInit()) {
            onLoadADFails(ErrorMsg.INIT_ERROR,
                    ErrorMsg.SDKINIT_ERROR);
            throw new RuntimeException("catSdk is not init");
        } else {
            if (TextUtils.isEmpty(placeId)) {
                onLoadADFails(ErrorMsg.PLACEID_NULL,
                        ErrorMsg.PLACE_EMPTY);
                return;
            }
            // May be null when no report key is stored; it is passed as is to parsePositions.
            String reportkey = QSpUtils.getFromSp(mActivity,
                    QSpUtils.initReportKey, null);

            QJsonParser.setPositionCallBack(new InitCallBack.PositionCallBack() {
                @Override
                public void initPosiyion(String result, String splashId, String feedId, String mediaId, String bannerId, String superChannel) {
                    try {
                        splashadId = splashId;
                        feedadId = feedId;
                        mediaadId = mediaId;
                        banneradId = bannerId;
                        AdvanceBase.this.superChannel = superChannel;
                        // The ids are stored first in either case. A non-empty result leads to
                        // onLoadADSuccess and an empty or null one to a config failure, both
                        // through the handler.
                        if (!TextUtils.isEmpty(result)) {
                            Message message = new Message();
                            message.what = 0;
                            handler.sendMessage(message);
                        } else {
                            Message message = new Message();
                            message.what = 1;
                            message.obj = "advance sdk request error";
                            handler.sendMessage(message);
                        }
                    } catch (Exception e) {
                    }
                }
            }).parsePositions(reportkey);
        }

    }

    public Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            try {
                // Any other what value is ignored. True is returned on every path, marking the
                // message handled.
                switch (message.what) {
                    case 0:
                        onLoadADSuccess();
                        break;
                    case 1:
                        onLoadADFails(ErrorMsg.ADCONFIG_NULL, ErrorMsg.ADCONFIG_ERROR);
                        break;
                }
                return true;
            } catch (Exception e) {
                // Exceptions thrown by the subclass while handling are turned into a config
                // failure instead of escaping the handler.
                onLoadADFails(ErrorMsg.ADCONFIG_NULL, ErrorMsg.ADCONFIG_ERROR);
            }
            return true;
        }
    };

    public void reloadPlaceAdList() {
        // Same init guard as loadAD: the failure callback runs first, then an exception is thrown.
        if (!PoolThreadManager.getInstance().isInit()) {
            onLoadADFails(ErrorMsg.INIT_ERROR,
                    ErrorMsg.SDKINIT_ERROR);
            throw new RuntimeException("Sdk is not init, please check.");
        }
        SReporter.getInstance().appInitReport(mActivity, null);
    }
}
