/*
 * Describes a tracking GET built by chained setters: a new request starts disabled and goes out
 * only once enabled and given a url. send blocks until the status line arrives or a 10-second
 * connect or read timeout passes, and reports only the status.
 */
package com.cat.sdk.utils.request.network;

import android.content.Context;
import android.text.TextUtils;

import com.cat.sdk.SLog;
import com.cat.sdk.utils.DeveloperLog;
import com.cat.sdk.utils.QAdUtils;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One GET to a tracking url, sent on the calling thread. The answer is not read; a disabled request
 * sends nothing.
 */
public class AdRequest {

    public String url;
    public boolean enabled = false;

    public static AdRequest create() {
        return new AdRequest();
    }

    public AdRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public AdRequest setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Returns the HTTP status, or -1 when nothing was sent or the request failed.
     */
    public int send(Context context) {
        if (!enabled || TextUtils.isEmpty(url)) {
            return -1;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // HttpURLConnection follows redirects only within the same protocol, so an
            // http-to-https hop returns its 3xx code instead.
            connection.setInstanceFollowRedirects(true);
            if (context != null) {
                connection.setRequestProperty("User-Agent", QAdUtils.getUserAgent(context));
            }
            // getResponseCode is what sends the request, a GET by default; no body is read.
            int code = connection.getResponseCode();
            DeveloperLog.log("AdRequest", code + " " + url);
            return code;
        } catch (Exception e) {
            SLog.e(e);
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
