/*
 * Sets up this SDK and the third-party ad SDKs it wraps. initAd records the app key and, on API
 * 28+, gives non-main processes their own WebView data directory. In the main process only, it
 * also saves the key to preferences, starts the thread pool and image loader, and registers a
 * foreground listener that reports resume time. initChannelAppKey later initializes the gdt, bd or
 * ks SDK with a key that QJsonParser extracts from the cached channel config string. The
 * singleton's appKey and localChannel carry state between these calls.
 */
package com.cat.sdk;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.cat.sdk.utils.DeveloperLog;
import com.cat.sdk.utils.QJsonParser;
import com.cat.sdk.utils.QSpUtils;
import com.cat.sdk.utils.imageloader.QImageLoad;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTADManager;

import org.json.JSONObject;

/**
 * 统一管理类
 */

public class SadManager {
     public static SadManager instance;

     /**
      * Channel config string; it is loaded from preferences under initReportKey on the first call
      * of initChannelAppKey and reused afterwards.
      */
     public String localChannel;
     public String appKey;

     public static synchronized SadManager getInstance(){
          if(instance == null){
               instance = new SadManager();
          }
          return instance;
     }

     /**
      * Matches this process's pid against the running processes; a null context or no match gives
      * null.
      */
     private String getProcessName(Context context) {
          if (context == null) {
               return null;
          }
          ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
          for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
               if (processInfo.pid == android.os.Process.myPid()) {
                    return processInfo.processName;
               }
          }
          return null;
     }

     private void initAppStatusListener(final Application application,final String appKey){
          ForegroundCallbacks.init(application).addListener(new ForegroundCallbacks.Listener() {
               @Override
               public void onBecameForeground(long duration) {
                    try {
                         // Zero durations are skipped; others are integer-divided by 1000, so
                         // 90500 becomes 90 and is sent as {"time":90} through appResumeReport.
                         if (duration != 0) {
                              JSONObject obj = new JSONObject();
                              obj.put("time", duration / 1000);
                              SReporter.getInstance().appResumeReport(application, appKey,obj.toString());
                         }
                    }catch (Exception e){

                    }
               }

               @Override
               public void onBecameBackground() {

               }
          });
     }
     /**
      * 使用默认 AppKey 初始化
      * @param application  应用上下文
      */
     public void initAd(Application application){
          // Delegates to the private overload with a built-in default key.
          initAd(application,"xiniu");
     }

     public void initChannelAppKey(final Context mActivity, String channel){
          // While localChannel is empty, the cached config is read from preferences and no init
          // report is sent. Once it is set, each later call sends appInitReport with the current
          // appKey instead of re-reading.
          if(TextUtils.isEmpty(localChannel)){
               localChannel = QSpUtils.getFromSp(mActivity,QSpUtils.initReportKey,null);
          }else{
               SReporter.getInstance().appInitReport(mActivity,appKey);
          }
          // If no config was cached, no ad SDK is initialized. channel must be non-null because
          // channel.equals is called on it, and any value other than gdt, bd or ks is ignored.
          if(!TextUtils.isEmpty(localChannel)){
               if(channel.equals("gdt")){
                    QJsonParser.setGdtCallBack(new InitCallBack.Gdt() {
                         @Override
                         public void initGdt(boolean success, String channelKey) {
                              // The parser passes a success flag and the extracted key; on
                              // failure, or on an exception during init, the SDK stays
                              // uninitialized and nothing is reported.
                              if (success) {
                                   try {
                                        DeveloperLog.log("ApiManager", " start init gdt");
                                        GDTADManager.getInstance().initWith(mActivity,channelKey);
                                   } catch (Exception e) {

                                   }
                              }
                         }
                    }).parseAndInit(localChannel, channel);
               }else if(channel.equals("bd")){
                    QJsonParser.setTtCallBack(new InitCallBack.TT() {
                         @Override
                         public void initTT(boolean success, String channelKey) {
                              if (success) {
                                   try {
                                        DeveloperLog.log("ApiManager", " start init bd");
                                        BDAdConfig bdAdConfig = new BDAdConfig.Builder().setAppsid(channelKey).build(mActivity);
                                        bdAdConfig.init();
                                        // These four permission flags are set right after init()
                                        // and are all turned on.
                                        MobadsPermissionSettings.setPermissionReadDeviceID(true);
                                        MobadsPermissionSettings.setPermissionLocation(true);
                                        MobadsPermissionSettings.setPermissionStorage(true);
                                        MobadsPermissionSettings.setPermissionAppList(true);
                                   } catch (Exception e) {

                                   }
                              }
                         }
                    }).parseAndInit(localChannel,channel);

               }else if(channel.equals("ks")){
                    QJsonParser.setKsCallBack(new InitCallBack.Ks() {
                         @Override
                         public void initKs(boolean success, String channelKey) {
                              if (success) {
                                   try {
                                        DeveloperLog.log("ApiManager", " start init ks");

                                        // Built with the parsed key as app id and with
                                        // notifications turned off.
                                        KsAdSDK.init(mActivity, new SdkConfig.Builder()
                                                .appId(channelKey)
                                                .showNotification(false)
                                                .build());
                                   } catch (Exception e) {

                                   }
                              }
                         }
                    }).parseAndInit(localChannel,channel);

               }
          }
     }

     /**
      * 设置调试日志开关
      */
     public void setLog(Application application,boolean isDebug){
          // Updates both the developer log and the CatADConfig debug flag, so both follow the same
          // switch.
          DeveloperLog.init(application,isDebug);
          CatADConfig.getInstance().setDebug(isDebug);
     }

     /**
      * 仅在主进程中保存 AppKey 并初始化线程池、图片加载和前后台监听
      */

     private void initAd(Application application, String appKey) {
          // Set in every process, while the preferences write and the other setup below happen
          // only in the main process.
          this.appKey = appKey;
          // From API 28 a WebView data directory can't be shared by several processes, so each
          // secondary process gets a suffix named after itself; this has to run before that
          // process uses a WebView.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
               String processName = getProcessName(application);
               if (!application.getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
               }
          }
          // Only the main process, whose name equals the package name, persists the key and starts
          // the pools, image loader and foreground listener, so these run once per app.
          if (application.getPackageName().equals(getProcessName(application))) {
               QSpUtils.putToSp(application,QSpUtils.appKey,appKey);
               PoolThreadManager.getInstance().init(application,appKey);
               QImageLoad.getInstance().init();
               initAppStatusListener(application,appKey);
          }
     }

}
