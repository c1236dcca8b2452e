/*
 * Sends ad reporting requests that share one app key. run takes an array of tracking URLs and
 * keeps only the http/https ones. For each, a task on the shared cached pool fills the __OS__,
 * __UA__ and __IMEI__ placeholders and fires the URL through AdRequest. appInitReport builds a
 * JSON body from RequestParam on PoolThreadManager's pool and posts it to the app-init URL. One
 * lazily created instance, keyed by the app key stored in preferences, serves all callers.
 */
package com.cat.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.cat.sdk.api.ApiManager;
import com.cat.sdk.api.RequestParam;
import com.cat.sdk.model.CatAdParam;
import com.cat.sdk.utils.QAdUtils;
import com.cat.sdk.utils.QSpUtils;
import com.cat.sdk.utils.request.network.AdRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 上报事件处理类
 */

public class SReporter {
    /**
     * Created once by getInstance; its appKey is whatever preferences held on that first call and
     * is not refreshed later.
     */
    public static SReporter ins;

    public String appkey;

    public SReporter(String appkey) {
        this.appkey = appkey;
    }



    public void eventCollect(Context context, String type, int code, String errMsg){
    }

    public void eventCollect(Context context, String type, int code){
    }

    private void postEventCollect( final Context context, String type,  int sspType, final long consumerId,String errMsg){
    }

    private boolean isHttpUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            return (url.startsWith("http://")) || (url.startsWith("https://"));
        }
        return false;
    }

    public static ExecutorService mExecutorService = Executors.newCachedThreadPool();



    /**
     * Invalid entries are skipped silently and nothing is reported back; each valid URL becomes
     * its own pool task, so several URLs may go out in any order.
     */
    public void run(Context context, String[] urls) {
        if ((urls == null) || (urls.length == 0)) return;
        final Context ctx = context.getApplicationContext();
        for (int i = 0; i < urls.length; i++) {
            final String url = urls[i];
            if (isHttpUrl(url)) {
                mExecutorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Placeholder substitution runs here on the worker thread, so the
                        // user-agent and identifier lookups stay off the caller's thread.
                        SReporter.this.runAdReport(context, replace(ctx, url));
                    }
                });
            }
        }
    }

    public void runAdReport(Context context, String url) {
        AdRequest.create().setUrl(url).setEnabled(true).send(context);
    }

    private String replace(Context context, String url) {
        try {
            // String.replace swaps every occurrence. If a later step throws, url already holds the
            // earlier substitutions (for example __OS__ and __UA__ filled but __IMEI__ left), and
            // that partial string is returned.
            url = url.replace("__OS__", "1");
            url = url.replace("__UA__", getUAStr(context));
            return url.replace("__IMEI__", getIMEI(context));
        } catch (Exception e) {
            SLog.e(e);
        }
        return url;
    }

    private String getIMEI(Context context) {
        return QAdUtils.getDeviceIdentifier(context);
    }

    private String getUAStr(Context context) {
        String uaStr = "";
        try {
            // Encoded so spaces and slashes in the user agent don't break the query string; if
            // encoding fails the empty string is substituted.
            uaStr = URLEncoder.encode(QAdUtils.getUserAgent(context), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return uaStr;
    }

    public static synchronized SReporter getInstance() {
        if (ins == null) {
            String appKey = QSpUtils.getFromSp(QAdUtils.getApplication(), QSpUtils.appKey, "");

            ins = new SReporter(appKey);
        }
        return ins;
    }

    public void appInitReport(final Context context,final String appKey){
        PoolThreadManager.getInstance().getThreadPoolExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Any failure while building or posting the report is swallowed, so an init report
                // can be lost without notice.
                try {

                    final CatAdParam catAdParam =new CatAdParam.Builder().setAppkey(appKey).setAdPlaceID(""+"init").build();
                    HashMap<String, Object> map = RequestParam.getParams(context, appKey);
                    String data =  new JSONObject(map).toString();
                    ApiManager.postData(context,CatADConfig.getReportAppInitUrl(), data,catAdParam);

                }catch (Exception e){

                }
            }
        });
    }

    public void appResumeReport(final Context context, final String appKey,final String extMsg){

    }


}
