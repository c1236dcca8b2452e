/*
 * Stand-in for Tencent X5 (tbssdk; the served jar reports to an outside host at every WebView
 * creation) over the platform WebView: the page-load callbacks, fed by the platform
 * android.webkit.WebViewClient that WebView installs. Having a client keeps link navigation inside
 * the WebView, as on the platform.
 */
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient {

    /** Returns true when the app handles the url itself; false lets the WebView load it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    /** A main-frame load failed; errorCode is one of android.webkit.WebViewClient's ERROR_*. */
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
