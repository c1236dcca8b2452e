/*
 * Test helpers that restart the ad library as if the process were new, build the ad service's
 * config JSON, and find and inspect the ad views the channel SDKs place on screen. A test writes a
 * config with app() into the stub server, starts the server, then calls startApp(). startApp()
 * clears the library's static state and runs initAd, then blocks in awaitRequests() until the
 * config fetch on the library's pool is done. The other helpers read what the library left behind:
 * the saved config, the per-position ask counters, and the placeholder ad views.
 */
package com.renlelin.www.qyhmobile.ads;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cat.sdk.ForegroundCallbacks;
import com.cat.sdk.PoolThreadManager;
import com.cat.sdk.SARuler;
import com.cat.sdk.SReporter;
import com.cat.sdk.SadManager;
import com.cat.sdk.utils.QAdUtils;
import com.cat.sdk.utils.QJsonParser;
import com.cat.sdk.utils.QSpUtils;
import com.renlelin.www.qyhmobile.support.Wait;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The ad library as a start of the app leaves it. Its state lives for the whole process
 * (singletons, static callbacks) while Robolectric runs every test in one process, so a test
 * starts it the way GlobalApplication does, at the point the test's server setting stands for.
 */
final class AdSdk {

    /** The app key GlobalApplication starts the library with. */
    static final String APP_KEY = "xiniu";

    private AdSdk() {
    }

    /**
     * A new process: the requests of the previous start end, the library's process state goes,
     * and GlobalApplication's SadManager.getInstance().initAd(app) runs, whose config fetch is
     * awaited.
     */
    static void startApp() throws Exception {
        // The earlier start's pool is shut down and drained, for up to 20 seconds, before any
        // singleton is cleared. That lets its requests end first, before the fresh state exists.
        PoolThreadManager old = PoolThreadManager.instance;
        if (old != null && old.threadPoolExecutor != null) {
            old.threadPoolExecutor.shutdown();
            old.threadPoolExecutor.awaitTermination(20, TimeUnit.SECONDS);
        }
        // Every static the library keeps is reset, so getInstance() below builds new objects
        // instead of reusing the previous test's.
        SadManager.instance = null;
        PoolThreadManager.instance = null;
        SReporter.ins = null;
        SARuler.instance = null;
        ForegroundCallbacks.instance = null;
        QAdUtils.application = null;
        QJsonParser.setGdtCallBack(null);
        QJsonParser.setTtCallBack(null);
        QJsonParser.setKsCallBack(null);
        QJsonParser.setPositionCallBack(null);

        // initAd is called on the Robolectric application, just as the app's own start calls it.
        SadManager.getInstance().initAd(RuntimeEnvironment.getApplication());
        awaitRequests();
    }

    /** Waits until the library has no request left on its pool (config fetches). */
    static void awaitRequests() throws Exception {
        ThreadPoolExecutor pool = PoolThreadManager.getInstance().getThreadPoolExecutor();
        // The wait ends once every task submitted to the pool has completed. Work queued later,
        // such as a refetch during an ad load, has to be awaited by calling this again.
        Wait.until(() -> pool.getCompletedTaskCount() == pool.getTaskCount());
    }

    /** The ad config the library keeps (the ad service's last answer), or null. */
    static String config() {
        // The value is read from the library's shared preferences under initReportKey and defaults
        // to null. A start whose config fetch failed therefore returns null here.
        return QSpUtils.getFromSp(RuntimeEnvironment.getApplication(), QSpUtils.initReportKey, null);
    }

    /** The ad service's record for the app key: one platform and its position ids. */
    static String app(String platform, String appId, String splash, String feed, String media, String banner) {
        // The record is built as a one-element array keyed by APP_KEY with code 0. The strings are
        // concatenated with no escaping, so no argument may contain a quote or backslash.
        return "[{\"appkey\":\"" + APP_KEY + "\",\"code\":0,\"result\":" + result(platform, appId, splash, feed, media, banner) + "}]";
    }

    /**
     * The chosen platform name appears twice: once as platform_ad, and once as the key of the
     * object holding its ids. For example, result("ks", "1", "", "2", "", "") gives
     * {"platform_ad":"ks","ks":{"platform_appid":"1","splashad_id":"","feedad_id":"2","mediaad_id":"","bannerad_id":""}}.
     * An empty id means the platform has no position of that kind.
     */
    static String result(String platform, String appId, String splash, String feed, String media, String banner) {
        return "{\"platform_ad\":\"" + platform + "\",\"" + platform + "\":{\"platform_appid\":\"" + appId
                + "\",\"splashad_id\":\"" + splash + "\",\"feedad_id\":\"" + feed
                + "\",\"mediaad_id\":\"" + media + "\",\"bannerad_id\":\"" + banner + "\"}}";
    }

    /** Lets the ad SDKs' timers run (their ads show for a while). */
    static void elapse(long millis) {
        // Advances the main looper's clock by millis and runs every delayed task due in that
        // window, so ad timers fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The shown ad view inside root (a channel's placeholder with the text "AD"), or null. */
    static View adIn(View root) {
        // A view that is not shown, whether null, hidden itself or under a hidden parent, ends the
        // search down that branch. An ad that was closed or hidden is therefore reported as
        // absent.
        if (root == null || !root.isShown()) {
            return null;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // The match is made on the simple class name, and only for ViewGroups. The search is
            // depth-first and returns the first placeholder found in child order.
            if (root.getClass().getSimpleName().equals("PlaceholderAdView")) {
                return root;
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = adIn(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The channel whose SDK shows the ad: gdt, ks or bd. */
    static String channel(View ad) {
        String pkg = ad.getClass().getPackage().getName();
        // The channel is mapped from the ad view's package prefix: com.qq.e gives gdt, com.kwad
        // gives ks and com.baidu gives bd. Any other package is returned whole, so a failed
        // assertion shows which class was found.
        return pkg.startsWith("com.qq.e") ? "gdt" : pkg.startsWith("com.kwad") ? "ks" : pkg.startsWith("com.baidu") ? "bd" : pkg;
    }

    /** The text the ad view shows. */
    static String text(View ad) {
        // Assumes the placeholder's first child is a TextView; any other layout throws
        // ClassCastException.
        return ((TextView) ((ViewGroup) ad).getChildAt(0)).getText().toString();
    }

    /** How many times the library asked a channel for an ad of the type and position today. */
    static int asks(String type, String position) {
        // The counter key is type, position and RULER_ASK joined with underscores, read from the
        // library's preference file. A position that was never asked reads 0.
        return RuntimeEnvironment.getApplication().getSharedPreferences(SARuler.SP_NAME, 0)
                .getInt(type + "_" + position + "_" + SARuler.RULER_ASK, 0);
    }
}
