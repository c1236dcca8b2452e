/*
 * Robolectric tests of the banner row in the home recommend list and the native ad on the project
 * library screen. Before each test the showAd flag is saved and the server gets one recommend item
 * and one roadshow video. Each test then writes its own adApps.json, starts the server, restarts
 * the ad library and builds MainActivity, always in that order so the library's config fetch
 * reaches the running server. Ads are located with AdSdk.adIn. Ask counters and view state show
 * whether the library requested an ad at all.
 */
package com.renlelin.www.qyhmobile.ads;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cat.sdk.SARuler;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.HomeRecommendAdapter;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.activity.projectlib.ProjectLibActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.server.Json;
import stub.server.Store;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The banner ad in the home recommend list and the native ad of the project library, both shown
 * while the start's update check saved showAd = true.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedAdsTest {

    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void returningUserOfAnAdShowingStart() {
        // The default EventBus is shared by every test in the process, so sticky events posted by
        // an earlier test are cleared before any activity subscribes.
        EventBus.getDefault().removeAllStickyEvents();
        SpUtils.putBoolean(app, "firstInstall", true);
        // What the splash screen's update check saves from updateInfo.txt.
        SpUtils.putBoolean(app, "showAd", true);
        // Exactly one recommend item is served. The adapter's data therefore has size 1, and any
        // ad is an extra row after it.
        server.write("homeItems.json", "[{\"id\":1,\"itemType\":2,\"itemId\":2,\"itemName\":\"推荐资讯：混改进展\",\"itemReleaseTime\":{\"time\":1700000000000}}]")
                .write("roadshowVideos.json", "[{\"id\":3,\"videoDescribe\":\"路演：新能源项目\"}]");
    }

    private MainActivity main() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // Waits on a condition that is already true, used as a settle step after setup and after
        // each action, before anything is asserted.
        Wait.until(() -> true);
        return main;
    }

    /** The recommend list, scrolled down past its one item to the row after it. */
    private static RecyclerView scrolledList(MainActivity main) throws Exception {
        RecyclerView list = main.findViewById(R.id.rv_product_list);
        Wait.until(() -> list.getAdapter() != null);
        // Position 1 is the row just past the single data item, so scrolling there brings the ad
        // row into view for adIn's isShown check.
        list.scrollToPosition(1);
        Wait.until(() -> true);
        return list;
    }

    private ActivityController<ProjectLibActivity> projectLibrary(MainActivity main) throws Exception {
        main.findViewById(R.id.tv_more_class).performClick();
        // Robolectric records the started intent instead of launching it. The test builds
        // ProjectLibActivity from that recorded intent, so the extras are the ones the click set.
        Intent intent = Wait.until(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(ProjectLibActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ProjectLibActivity> lib = Robolectric.buildActivity(ProjectLibActivity.class, intent).setup();
        Wait.until(() -> true);
        return lib;
    }

    @Test
    public void recommendListCarriesABannerAdThatCanBeClosed() throws Exception {
        // The gdt config here has only a banner position, the last argument.
        server.write("adApps.json", AdSdk.app("gdt", "1101152570", "", "", "", "4080052898050840")).start();
        AdSdk.startApp();
        MainActivity main = main();

        RecyclerView list = scrolledList(main);
        View ad = Wait.until(() -> AdSdk.adIn(list));
        assertEquals("gdt", AdSdk.channel(ad));
        ViewGroup banner = (ViewGroup) ad.getParent();
        // The ad's grandparent is banner_container, which confirms the ad sits in the banner slot
        // and not elsewhere in the list.
        assertEquals(R.id.banner_container, ((View) banner.getParent()).getId());

        ((ViewGroup) ad).getChildAt(1).performClick();
        Wait.until(() -> true);
        // After the close, adIn finds nothing because the ad is removed or no longer shown.
        assertNull(AdSdk.adIn(list));
    }

    @Test
    public void projectLibraryShowsANativeAdUntilItIsLeft() throws Exception {
        // Only the feed position is set; the project library's native ad is loaded from it.
        server.write("adApps.json", AdSdk.app("gdt", "1101152570", "", "7030020348049331", "", "")).start();
        AdSdk.startApp();
        ActivityController<ProjectLibActivity> controller = projectLibrary(main());
        ProjectLibActivity lib = controller.get();

        ViewGroup group = lib.findViewById(R.id.flGroup);
        View ad = Wait.until(() -> AdSdk.adIn(group));
        assertEquals("gdt", AdSdk.channel(ad));
        View domain = lib.findViewById(R.id.rl_ad_domain);
        assertEquals(View.VISIBLE, domain.getVisibility());
        lib.findViewById(R.id.tv_ad_close).performClick();
        Wait.until(() -> true);
        assertEquals(View.GONE, domain.getVisibility());

        // Taking the activity through pause, stop and destroy must leave flGroup empty, which
        // shows the native ad is taken down when the screen is left.
        controller.pause().stop().destroy();
        assertEquals(0, group.getChildCount());
    }

    @Test
    public void withoutTheAdFlagNeitherListNorLibraryAsksForAnAd() throws Exception {
        // This overrides the true written in setup before the app starts, so the whole test runs
        // with ads off.
        SpUtils.putBoolean(app, "showAd", false);
        server.write("adApps.json", AdSdk.app("gdt", "1101152570", "", "7030020348049331", "", "4080052898050840")).start();
        AdSdk.startApp();
        MainActivity main = main();
        RecyclerView list = scrolledList(main);
        ProjectLibActivity lib = projectLibrary(main).get();

        // The list still holds only the one recommend item, with no row added for an ad.
        assertEquals(1, ((HomeRecommendAdapter) list.getAdapter()).getData().size());
        assertNull(AdSdk.adIn(list));
        assertEquals(0, ((ViewGroup) lib.findViewById(R.id.flGroup)).getChildCount());
        // Zero asks on both positions means the library was never asked for an ad, not just that
        // an ad failed to show.
        assertEquals(0, AdSdk.asks(SARuler.RULER_TYPE_BANNER, "4080052898050840"));
        assertEquals(0, AdSdk.asks(SARuler.RULER_TYPE_NATIVE, "7030020348049331"));
    }

    @Test
    public void bannerShowsOnBaiduNotKuaishouAndTheNativeAdOnKuaishou() throws Exception {
        // First start: the bd channel with a banner position.
        server.write("adApps.json", AdSdk.app("bd", "e866cfb0", "", "", "", "2015351")).start();
        AdSdk.startApp();
        RecyclerView list = scrolledList(main());
        View ad = Wait.until(() -> AdSdk.adIn(list));
        assertEquals("bd", AdSdk.channel(ad));

        // Second start in the same test: ks with both feed and banner ids. The library is
        // restarted and a new MainActivity is built, so nothing from the bd round remains.
        server.write("adApps.json", AdSdk.app("ks", "90010", "", "4000000043", "", "4000000044")).start();
        AdSdk.startApp();
        MainActivity main = main();
        ProjectLibActivity lib = projectLibrary(main).get();
        ad = Wait.until(() -> AdSdk.adIn(lib.findViewById(R.id.flGroup)));
        assertEquals("ks", AdSdk.channel(ad));
        assertNull(AdSdk.adIn(scrolledList(main)));
        // No ask is counted for the ks banner id, so the banner was not even requested on this
        // channel, while the native ad was.
        assertEquals(0, AdSdk.asks(SARuler.RULER_TYPE_BANNER, "4000000044"));
    }

    @Test
    public void eachChannelLoadFetchesTheConfigAgainSoTheServiceSwitchReachesTheNextAd() throws Exception {
        server.write("adApps.json", AdSdk.app("gdt", "1101152570", "", "7030020348049331", "", "")).start();
        AdSdk.startApp();
        MainActivity main = main();
        // The stub server's store is edited in place; the next config fetch serves the changed
        // record without a restart.
        Store store = StubServer.current().store();
        synchronized (store) { // the service's new answer can't come back before the first ad shows
            JsonObject app = store.first("adApps", "appkey", AdSdk.APP_KEY);
            // The record's result is swapped to ks before the project library opens, yet the first
            // ad must still come from gdt, the config fetched at start.
            app.add("result", Json.parse(AdSdk.result("ks", "90010", "", "4000000043", "", "")));
            ProjectLibActivity lib = projectLibrary(main).get();
            View ad = Wait.until(() -> AdSdk.adIn(lib.findViewById(R.id.flGroup)));
            assertEquals("gdt", AdSdk.channel(ad));
        }
        // Opening the library started a new config fetch, which the synchronized block held back.
        // Waiting here lets that fetch finish and save its answer.
        AdSdk.awaitRequests();
        // The saved config now carries the ks platform, so the next load uses it.
        assertTrue(AdSdk.config().contains("\"platform_ad\":\"ks\""));

        ProjectLibActivity next = projectLibrary(main).get();
        View ad = Wait.until(() -> AdSdk.adIn(next.findViewById(R.id.flGroup)));
        assertEquals("ks", AdSdk.channel(ad));
    }
}
