/*
 * Test helper wrapping a WebViewChildActivity that tests call in a fixed order. open builds the
 * screen and waits for its load; finish replays the page callbacks and then feeds chosen hidden
 * inputs to the JavaScript interface registered as "imagelistner". After that, tap, click and
 * bridge drive links, native buttons and script calls, each followed by a settle wait. inputs
 * fetches the page again each time, so it reports the server's current state rather than what was
 * loaded.
 */
package com.renlelin.www.qyhmobile.cross;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * The detail screen as its callers open it (a Bundle with "url"), and the page side of it that
 * does not run under Robolectric: the page's hidden inputs, fetched from the server in the app's
 * session, handed to the page bridge the way the injected scripts hand them; the links the user
 * taps, passed to the screen's WebViewClient.
 */
final class DetailPage {

    /**
     * Matches only hidden inputs written exactly as type, id, value in that order, in double
     * quotes and without a self-closing slash; for example <input type="hidden" id="favourNumber"
     * value="1"> yields favourNumber mapped to 1.
     */
    private static final Pattern INPUT = Pattern.compile("<input type=\"hidden\" id=\"([^\"]*)\" value=\"([^\"]*)\">");

    /**
     * The address the screen was opened with; finish and inputs reuse it, so the callbacks and the
     * fetch refer to the same page.
     */
    final WebViewChildActivity activity;
    final String url;

    private DetailPage(WebViewChildActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    /** Opens the screen with the Bundle its callers build and waits until the page is requested. */
    static DetailPage open(String url) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewChildActivity.class).putExtras(bundle);
        WebViewChildActivity activity = Robolectric.buildActivity(WebViewChildActivity.class, intent).setup().get();
        DetailPage page = new DetailPage(activity, url);
        // Reads the same login preference the screen uses, so the extra wait applies only to a
        // logged-in user.
        if (SpUtils.getBoolean(activity, "isLogin", false)) {
            // after sessionSync the session cookie goes to the web view and the page loads again;
            // each load adds the app's mark to the user agent once more
            android.webkit.WebSettings settings = page.platform().getSettings();
            // Two marks mean the reload after the cookie sync has started, so the URL check below
            // cannot be satisfied by the first load alone.
            Wait.until(() -> settings.getUserAgentString().endsWith(" - appWebView - appWebView"));
        }
        // For a logged-out user the first load is the only one, and this wait alone decides when
        // the page is open.
        Wait.until(() -> url.equals(page.web().getLastLoadedUrl()));
        return page;
    }

    /** The platform WebView inside the X5 stand-in. */
    android.webkit.WebView platform() {
        ViewGroup x5 = activity.findViewById(R.id.ctss_wb);
        // The platform WebView must be the first child of the ctss_wb container; any other layout
        // makes this cast fail.
        return (android.webkit.WebView) x5.getChildAt(0);
    }

    ShadowWebView web() {
        return shadowOf(platform());
    }

    /** The page finished loading; the bridge receives the named hidden inputs of the served page. */
    Map<String, String> finish(String... bridged) throws Exception {
        // Robolectric never loads pages or calls the client, so the test calls it itself in
        // browser order: start, then finish.
        web().getWebViewClient().onPageStarted(platform(), url, null);
        web().getWebViewClient().onPageFinished(platform(), url);
        // The inputs are fetched after the callbacks in a new request, so they reflect the
        // server's state at this moment.
        Map<String, String> inputs = inputs();
        WebViewChildActivity.SupportJavascriptInterface bridge = bridge();
        // Only the named ids are bridged, in the order given; an id missing from the page passes
        // null, and an id without a case throws, so typos fail the test.
        for (String id : bridged) {
            String v = inputs.get(id);
            switch (id) {
                case "whetherCollect":
                    bridge.getCollectStatus(v);
                    break;
                case "whetherPromote":
                    bridge.getPromoteStatus(v);
                    break;
                case "favourNumber":
                    bridge.getFavourNumber(v);
                    break;
                case "shareDesc":
                    bridge.getShareDescToTitle(v);
                    break;
                case "thumbnailPath":
                    bridge.getThumbnailPath(v);
                    break;
                case "iframeSrc":
                    bridge.getIframeSrc(v);
                    break;
                case "xmfx":
                    bridge.getInvestmentReport(v);
                    break;
                default:
                    throw new IllegalArgumentException(id);
            }
        }
        Wait.until(() -> true);
        return inputs;
    }

    WebViewChildActivity.SupportJavascriptInterface bridge() {
        // The interface registered under "imagelistner"; the cast fails if the screen registered
        // something else under that name.
        return (WebViewChildActivity.SupportJavascriptInterface) web().getJavascriptInterface("imagelistner");
    }

    /** The user taps a link of the page. */
    boolean tap(String link) throws Exception {
        // True means the screen handled the link itself instead of letting the WebView load it,
        // which is the WebViewClient contract.
        boolean handled = web().getWebViewClient().shouldOverrideUrlLoading(platform(), link);
        Wait.until(() -> true);
        return handled;
    }

    void click(int id) throws Exception {
        activity.findViewById(id).performClick();
        Wait.until(() -> true);
    }

    /** The hidden inputs of the page as the server serves it now, in the app's session. */
    Map<String, String> inputs() throws Exception {
        Request request = new Request.Builder().url(RetrofitCreateHelper.serverUrl(url)).build();
        Map<String, String> out = new LinkedHashMap<>();
        try (Response response = RetrofitCreateHelper.getClient().newCall(request).execute()) {
            Matcher m = INPUT.matcher(response.body().string());
            while (m.find()) {
                // &amp; is replaced last so that an escaped entity stays literal: &amp;lt; becomes
                // &lt;, not <.
                out.put(m.group(1), m.group(2).replace("&quot;", "\"").replace("&lt;", "<")
                        .replace("&gt;", ">").replace("&amp;", "&"));
            }
        }
        return out;
    }
}
