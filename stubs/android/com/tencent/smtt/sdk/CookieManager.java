/*
 * Stand-in for Tencent X5 (tbssdk; the served jar reports to an outside host at every WebView
 * creation) over the platform WebView: the cookie store, which is the platform
 * android.webkit.CookieManager that every WebView of the app reads.
 */
package com.tencent.smtt.sdk;

public class CookieManager {

    private static CookieManager instance;

    private final android.webkit.CookieManager cookieManager;

    private CookieManager(android.webkit.CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }

    public static synchronized CookieManager getInstance() {
        if (instance == null) {
            instance = new CookieManager(android.webkit.CookieManager.getInstance());
        }
        return instance;
    }

    public void setAcceptCookie(boolean accept) {
        cookieManager.setAcceptCookie(accept);
    }

    /** value is a Set-Cookie header value ("name=value; ..."), stored for url. */
    public void setCookie(String url, String value) {
        cookieManager.setCookie(url, value);
    }

    public void removeAllCookie() {
        cookieManager.removeAllCookies(null);
    }
}
