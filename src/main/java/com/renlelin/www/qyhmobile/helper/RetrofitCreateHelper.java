/*
 * Builds Retrofit service proxies that share one lazily created OkHttpClient whose cookie jar
 * handles only the session cookie. createApi rewrites the base address through serverUrl and
 * records its host before building, and the jar saves and sends the session only for recorded
 * hosts. The session lives in SpUtils as one name=value String shared by all recorded hosts.
 */
package com.renlelin.www.qyhmobile.helper;

import com.renlelin.www.qyhmobile.utils.SpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建Retrofit接口实例. 所有请求共用一个OkHttpClient, 其会话Cookie("JSESSIONID=...")保存在SpUtils中,
 * 供网页同步登录状态.
 */
public class RetrofitCreateHelper {

    /**
     * 服务器设置: 设置后, 应用自己服务器的所有地址(接口、websocket、更新与下载)的协议、主机与端口都换成它,
     * 例如 -Dqyhmobile.server=http://127.0.0.1:8080. 未设置时使用代码中的地址.
     */
    public static final String SERVER_PROPERTY = "qyhmobile.server";

    private static final String SESSION_COOKIE = "JSESSIONID";

    private static OkHttpClient client;

    /**
     * Grows by one host for each new createApi address and is never pruned.
     */
    private static final Set<String> serverHosts = Collections.synchronizedSet(new HashSet<String>());

    public static <T> T createApi(Class<T> clazz, String url) {
        HttpUrl base = HttpUrl.parse(serverUrl(url));
        if (base != null) {
            serverHosts.add(base.host());
        }
        // Retrofit rejects a base URL whose path lacks a trailing slash; serverUrl keeps the
        // original path, so that slash survives the rewrite.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl(url))
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

    /**
     * 按服务器设置改写地址, ws/wss 地址保持websocket协议.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        int hostStart = url.indexOf("://");
        if (hostStart < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', hostStart + 3);
        String path = pathStart < 0 ? "" : url.substring(pathStart);
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        // Matches both ws and wss; replaceFirst turns http into ws and https into wss.
        if (url.startsWith("ws")) {
            server = server.replaceFirst("^http", "ws");
        }
        return server + path;
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .cookieJar(new SessionCookieJar())
                    .build();
        }
        return client;
    }

    /**
     * 保存应用服务器下发的JSESSIONID, 之后发往应用服务器的请求都带上它.
     */
    private static class SessionCookieJar implements CookieJar {

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            for (Cookie cookie : cookies) {
                // Only the name=value text is stored, dropping path and expiry, and each new value
                // overwrites the old one.
                if (SESSION_COOKIE.equals(cookie.name()) && serverHosts.contains(url.host())) {
                    SpUtils.putString(SESSION_COOKIE, SESSION_COOKIE + "=" + cookie.value());
                }
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookies = new ArrayList<>();
            if (!serverHosts.contains(url.host())) {
                return cookies;
            }
            // Re-parsed against each request URL, so one stored session goes to every recorded
            // host; a null parse sends no cookie.
            Cookie session = Cookie.parse(url, SpUtils.getString(SESSION_COOKIE, ""));
            if (session != null) {
                cookies.add(session);
            }
            return cookies;
        }
    }
}
