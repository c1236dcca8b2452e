/*
 * Sends the SDK's two server requests as blocking HTTP POSTs with a UTF-8 JSON body: the init
 * request, whose answer also becomes the stored and active ad config, and the crash report. Both
 * add appkey and place_id to the url, use the same timeouts and treat only HTTP 200 as an answer.
 * Errors are logged and turn into null or false instead of being thrown.
 */
package com.cat.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import com.cat.sdk.SLog;
import com.cat.sdk.SadManager;
import com.cat.sdk.model.CatAdParam;
import com.cat.sdk.utils.DeveloperLog;
import com.cat.sdk.utils.QSpUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Requests to the ad server. Both post a body on the calling thread (callers use the SDK pool) with
 * the app key and place id as query parameters.
 */
public class ApiManager {

    /**
     * Milliseconds, applied separately to connecting and to each read.
     */
    public static final int TIMEOUT = 10000;

    /**
     * Posts the init data (JSON) and keeps the answer as the ad config: an answer that is a JSON
     * object with a "code" is stored under QSpUtils.initReportKey and becomes the SDK's channel
     * config. Anything else leaves the stored config as it was. Returns the answer, or null.
     */
    public static String postData(Context context, String url, String data, CatAdParam param) {
        String response = post(withParams(url, param), data, "application/json; charset=utf-8");
        // A failed request, a non-200 status and an empty 200 body all end here with null and
        // leave the stored config untouched.
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(response);
            // Only an object with a code counts as config; valid JSON without one is returned but
            // not stored.
            if (json.has("code")) {
                QSpUtils.putToSp(context, QSpUtils.initReportKey, response);
                SadManager.getInstance().localChannel = response;
            }
        } catch (Exception e) {
            DeveloperLog.log("ApiManager", "config not JSON: " + response);
        }
        return response;
    }

    /**
     * Posts a saved crash report. Returns true when the server took it (HTTP 200).
     */
    public static boolean reportError(Context context, String url, String content, CatAdParam param) {
        // Any 200 counts as taken, even with an empty body, because post returns "" rather than
        // null for it.
        return post(withParams(url, param), content, "application/json; charset=utf-8") != null;
    }

    private static String withParams(String url, CatAdParam param) {
        if (param == null) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        builder.append(url.contains("?") ? "&" : "?");
        builder.append("appkey=").append(encode(param.getAppkey()));
        builder.append("&place_id=").append(encode(param.getAdPlaceID()));
        return builder.toString();
    }

    private static String encode(String value) {
        try {
            // Null encodes to "", giving an empty parameter rather than the text null.
            return URLEncoder.encode(value == null ? "" : value, "utf-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the body of a 200 answer, or null for any other status or a failed request.
     */
    private static String post(String url, String body, String contentType) {
        HttpURLConnection connection = null;
        try {
            DeveloperLog.log("ApiManager", "post " + url);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            byte[] bytes = (body == null ? "" : body).getBytes("UTF-8");
            // A fixed length sends a Content-Length header and streams the body without buffering
            // it a second time.
            connection.setFixedLengthStreamingMode(bytes.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                DeveloperLog.log("ApiManager", "http " + code + " " + url);
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                int len;
                while ((len = in.read(chunk)) != -1) {
                    buffer.write(chunk, 0, len);
                }
                return buffer.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (Exception e) {
            SLog.e(e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
