/*
 * Tests calls of the ad library that the app itself never makes: a native ad and a rewarded video,
 * each loaded on a bare Activity. Each listener callback appends a short word to events, so the
 * order of callbacks is checked by comparing the list's string form. The rewarded video appears as
 * a Dialog. It is found through ShadowDialog, driven through time with AdSdk.elapse, and closed
 * through its placeholder's close control.
 */
package com.renlelin.www.qyhmobile.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.cat.sdk.ad.ADNativeAd;
import com.cat.sdk.ad.ADRewardVideoAd;
import com.cat.sdk.model.NativADInfo;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The library's public calls the app does not make yet: the native ad (ADNativeAd) and the
 * rewarded video (ADRewardVideoAd), loaded on a screen of the app's own.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryApiTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * JUnit makes a new instance for each test, so the list starts empty each time; the
     * two-channel test clears it between its rounds.
     */
    private final List<String> events = new ArrayList<>();

    private Activity screen() {
        // A plain Activity hosts the ads, so no app screen or layout takes part.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void nativeAdLoadsShowsAndIsReleased() throws Exception {
        server.write("adApps.json", AdSdk.app("gdt", "1101152570", "", "7030020348049331", "", "")).start();
        AdSdk.startApp();

        ADNativeAd ad = new ADNativeAd(screen(), new ADNativeAd.ADNativListener() {
            @Override
            public void onAdFailed(int errorCode, String errMsg) {
                events.add("failed " + errorCode);
            }

            @Override
            public void onAdClicked() {
                events.add("clicked");
            }

            @Override
            public void onAdcomplete(NativADInfo info) {
                events.add("complete");
            }

            @Override
            public void onADExposed() {
                events.add("exposed");
            }

            @Override
            public void onADStatusChanged(boolean playState, int curTimeSec, int totalSec) {
            }
        });
        ad.loadAD();
        Wait.until(() -> events.contains("exposed"));
        // Complete must arrive before exposed, and no failure may appear. A failure would show up
        // here as "failed" followed by its code.
        assertEquals("[complete, exposed]", events.toString());
        // fxNativAd.adData.getAdView() is the view the library rendered. Clicking it must add
        // "clicked" as the third event.
        View view = ad.fxNativAd.adData.getAdView();
        view.performClick();
        assertEquals("clicked", events.get(2));

        ad.destory();
        // After destory, the data holds no view any more.
        assertNull(ad.fxNativAd.adData.getAdView());
    }

    @Test
    public void rewardedVideoPlaysRewardsAndCloses() throws Exception {
        // Only the media position, the fifth argument, is set; the rewarded video is loaded from
        // it.
        server.write("adApps.json", AdSdk.app("gdt", "1101152570", "", "", "5040942242835423", "")).start();
        AdSdk.startApp();

        new ADRewardVideoAd(screen(), listener()).loadAD();
        // The wait polls shown() until it returns a dialog that is actually showing.
        Dialog video = Wait.until(() -> shown());
        assertEquals("[show]", events.toString());
        // Five seconds of main looper time must bring reward and then completed, with nothing else
        // in between.
        AdSdk.elapse(5000);
        assertEquals("[show, reward, completed]", events.toString());

        // Closing goes through the placeholder's close control and must end the dialog and add
        // "close" last.
        closeMark(video).performClick();
        Wait.until(() -> true);
        assertFalse(video.isShowing());
        assertEquals("[show, reward, completed, close]", events.toString());
    }

    @Test
    public void rewardedVideoPlaysOnBaiduAndKuaishou() throws Exception {
        server.write("adApps.json", AdSdk.app("bd", "e866cfb0", "", "", "5925490", "")).start();
        AdSdk.startApp();
        new ADRewardVideoAd(screen(), listener()).loadAD();
        Dialog video = Wait.until(() -> shown());
        AdSdk.elapse(5000);
        closeMark(video).performClick();
        Wait.until(() -> true);
        // On these channels only the presence of the events is checked, not their order or whether
        // a reward came.
        assertTrue(events.containsAll(Arrays.asList("show", "completed", "close")));

        events.clear();
        // The bd round's dialog is cleared from ShadowDialog, so shown() can only return the
        // dialog of the ks load.
        ShadowDialog.reset();
        server.write("adApps.json", AdSdk.app("ks", "90010", "", "", "4000000045", "")).start();
        AdSdk.startApp();
        new ADRewardVideoAd(screen(), listener()).loadAD();
        video = Wait.until(() -> shown());
        AdSdk.elapse(5000);
        closeMark(video).performClick();
        Wait.until(() -> true);
        assertTrue(events.containsAll(Arrays.asList("show", "completed", "close")));
    }

    private Dialog shown() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null both when no dialog exists and when the latest one is not showing, such as
        // one already closed.
        return d != null && d.isShowing() ? d : null;
    }

    private static View closeMark(Dialog video) {
        // Searches the dialog's whole decor view, so the placeholder is found wherever the channel
        // put it in the window.
        View ad = AdSdk.adIn(video.getWindow().getDecorView());
        assertNotNull(ad);
        assertEquals("AD", AdSdk.text(ad));
        // Returns child 1 of the placeholder after checking that it really is the AD placeholder.
        return ((ViewGroup) ad).getChildAt(1);
    }

    private ADRewardVideoAd.ADRewardListener listener() {
        return new ADRewardVideoAd.ADRewardListener() {
            @Override
            public void onVideoPlayError(String msg) {
                events.add("play error " + msg);
            }

            @Override
            public void onAdFailed(int code, String msg) {
                events.add("failed " + code);
            }

            @Override
            public void onReward() {
                events.add("reward");
            }

            @Override
            public void onPlayCompleted() {
                events.add("completed");
            }

            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onAdClicked() {
                events.add("clicked");
            }

            @Override
            public void onAdClose() {
                events.add("close");
            }
        };
    }
}
