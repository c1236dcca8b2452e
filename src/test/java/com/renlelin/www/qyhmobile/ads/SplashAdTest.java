/*
 * Robolectric tests of what the splash screen does after the update check reads updateInfo.txt
 * from the stub server. With showAd set, the splash ad shows in logo_ad_view, and MainActivity
 * starts only after the ad's timer has run. With showAd false, the downloaded coopen image shows
 * for three seconds instead. Time is driven through AdSdk.elapse, and each navigation is read from
 * the activity's recorded next intent.
 */
package com.renlelin.www.qyhmobile.ads;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cat.sdk.SARuler;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.SplashActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 2: after the update check the splash screen shows the splash ad (showAd) or the server's
 * 'coopen' image (showCoopen), then opens MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    /**
     * An update answer with both showAd and showCoopen true.
     */
    private static final String SHOW_AD = "{\"versionName\":\"3.5.3\",\"showAd\":true,\"showCoopen\":true}";

    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    private SplashActivity launch() {
        // The permission is granted before the activity is built, because checks made during setup
        // see only the permissions granted by then.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void splashAdShowsUntilItEndsThenMainActivityOpens() throws Exception {
        server.write("files/app/updateInfo.txt", SHOW_AD)
                .write("adApps.json", AdSdk.app("gdt", "1101152570", "8863364436303842593", "", "", ""))
                .start();
        AdSdk.startApp();

        SplashActivity splash = launch();
        FrameLayout adView = splash.findViewById(R.id.logo_ad_view);
        View ad = Wait.until(() -> AdSdk.adIn(adView));
        assertEquals("AD", AdSdk.text(ad));
        assertEquals("gdt", AdSdk.channel(ad));
        // While the ad shows, both the holder and the background image are gone.
        assertEquals(View.GONE, splash.findViewById(R.id.s_holder).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.iv_bg).getVisibility());
        // The update check has saved the flag, which FeedAdsTest then relies on for later screens.
        assertTrue(SpUtils.getBoolean(app, "showAd", false));

        // The click must not cut the ad short. Three seconds later nothing has started, and only
        // when two more seconds pass, five in all, does MainActivity open and the splash finish.
        ad.performClick();
        AdSdk.elapse(3000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        AdSdk.elapse(2000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutTheAdFlagTheCoopenImageShowsThreeSeconds() throws Exception {
        server.write("files/app/updateInfo.txt", "{\"versionName\":\"3.5.3\",\"showAd\":false,\"showCoopen\":true}");
        // A 4x4 red PNG is written where the server serves the coopen image, before the server
        // starts, so the splash can download a real picture.
        Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        File coopen = new File(server.dir(), "files/coopen/coopen/coopen.png");
        coopen.getParentFile().mkdirs();
        Files.write(coopen.toPath(), png.toByteArray());
        server.start();

        SplashActivity splash = launch();
        // The holder is hidden once the coopen image is up.
        Wait.until(() -> splash.findViewById(R.id.s_holder).getVisibility() == View.GONE);
        assertNull(AdSdk.adIn(splash.findViewById(R.id.logo_ad_view)));
        assertTrue(((ImageView) splash.findViewById(R.id.iv_bg)).getDrawable() != null);
        // Nothing starts before the three seconds are up, and MainActivity starts as soon as they
        // pass.
        assertNull(shadowOf(splash).getNextStartedActivity());
        AdSdk.elapse(3000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAdThatCannotBeHadStillOpensMainActivity() throws Exception {
        // The config fetch of the start fails (no server yet): the ad is a config error.
        server.write("files/app/updateInfo.txt", SHOW_AD)
                .write("adApps.json", AdSdk.app("ks", "90010", "0", "", "", ""));
        // The library starts while the server is down, so the fetch fails and no config is saved,
        // which the next line checks.
        AdSdk.startApp();
        assertNull(AdSdk.config());
        server.start();

        SplashActivity splash = launch();
        Intent next = Wait.until(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // With no config, no channel is asked for the splash position, yet MainActivity still
        // opens.
        assertEquals(0, AdSdk.asks(SARuler.RULER_TYPE_SPLASH, "0"));

        // With the config, the channel has no ad for the position: asked twice, then MainActivity.
        AdSdk.startApp();
        SplashActivity again = launch();
        next = Wait.until(() -> shadowOf(again).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Two asks are counted for position "0" before the splash gives up and moves on.
        assertEquals(2, AdSdk.asks(SARuler.RULER_TYPE_SPLASH, "0"));
        assertNull(AdSdk.adIn(again.findViewById(R.id.logo_ad_view)));
    }

    @Test
    public void splashAdShowsOnTheBaiduAndKuaishouChannels() throws Exception {
        server.write("files/app/updateInfo.txt", SHOW_AD)
                .write("adApps.json", AdSdk.app("bd", "e866cfb0", "2058622", "", "", ""))
                .start();
        AdSdk.startApp();
        SplashActivity splash = launch();
        View ad = Wait.until(() -> AdSdk.adIn(splash.findViewById(R.id.logo_ad_view)));
        assertEquals("bd", AdSdk.channel(ad));
        AdSdk.elapse(5000);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // The second round changes the config to ks with a new splash id and restarts both the
        // server and the library.
        server.write("adApps.json", AdSdk.app("ks", "90010", "4000000042", "", "", "")).start();
        AdSdk.startApp();
        SplashActivity again = launch();
        ad = Wait.until(() -> AdSdk.adIn(again.findViewById(R.id.logo_ad_view)));
        assertEquals("ks", AdSdk.channel(ad));
        AdSdk.elapse(5000);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
