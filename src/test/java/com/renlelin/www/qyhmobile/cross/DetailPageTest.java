/*
 * Robolectric tests of the project detail screen against a stub server seeded with user and
 * project JSON. Each test writes its collections, starts the server, sometimes logs in, opens
 * PROJECT through DetailPage and replays the load with finish. It then drives native buttons, link
 * taps or bridge calls and checks toasts, started intents, dialogs and the store's contents.
 * latest and assertStarted read Robolectric's record of the newest dialog and the next started
 * activity.
 */
package com.renlelin.www.qyhmobile.cross;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonArray;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.activity.ImageBrowseActivity;
import com.renlelin.www.qyhmobile.ui.activity.LandscapeWebViewActivity;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.PartnerAgencyDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.PosterDialogBuilder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 126 (a detail page and its native actions), 128 (agency transfer), 129 (poster with QR
 * code), 132 (landscape view) and 133 (image viewer), on WebViewChildActivity as the lists open it.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailPageTest {

    /**
     * User 1 is not a partner and user 2 is; tests choose between them with LoggedIn.as to reach
     * the agency branch they need.
     */
    static final String USERS = "[{\"id\":1,\"userName\":\"张明\",\"whetherIsPartner\":0},"
            + "{\"id\":2,\"userName\":\"李华\",\"whetherIsPartner\":1}]";
    /**
     * Project 3 supplies the poster's title and amount, a thumbnail path under the served files,
     * and the iframeSrc that the landscape view needs.
     */
    static final String PROJECTS = "[{\"id\":3,\"informationName\":\"甲公司30%股权转让\","
            + "\"secondaryTitle\":\"股权\",\"amount\":\"1200万元\",\"amountLabel\":\"挂牌价\",\"recommendReason\":\"优质资产\","
            + "\"thumbnailPath\":\"project/3.png\",\"shareDesc\":\"甲公司30%股权转让\",\"iframeSrc\":\"/app/project/chart.htm?id=3\"}]";
    /** What a project list item opens (StateOwnedPrefectureActivity, project library). */
    static final String PROJECT = "http://app.portal.example/app/project/project/findById.htm?id=3&facilityType=0&show=2";

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void projectDetailCollectsLikesAndPromotesForTheUser() throws Exception {
        // One existing like by user 2 makes the count start at 1 before user 1 acts.
        server.write("users.json", USERS).write("projects.json", PROJECTS)
                .write("favours.json", "[{\"userId\":2,\"informationId\":3,\"informationCategory\":1}]");
        server.start();
        LoggedIn.as(1);

        DetailPage page = DetailPage.open(PROJECT);
        // Only the collect flag and the like count are bridged, and the count label shows the
        // seeded like.
        page.finish("whetherCollect", "favourNumber");
        TextView likes = page.activity.findViewById(R.id.tv_favour_num);
        assertEquals("1", likes.getText().toString());

        // Collecting, then liking, raises the count to 2; each step waits for its visible result
        // before the next click.
        page.click(R.id.iv_collect);
        Wait.until(() -> "收藏成功.".equals(ShadowToast.getTextOfLatestToast()));
        page.click(R.id.iv_favour);
        Wait.until(() -> "2".equals(likes.getText().toString()));

        // A fresh fetch of the page shows that the server stored the user's collect, like and
        // count.
        Map<String, String> now = page.inputs();
        assertEquals("true", now.get("whetherCollect"));
        assertEquals("true", now.get("whetherFavour"));
        assertEquals("2", now.get("favourNumber"));

        // A second press undoes each action: the count drops back to 1 and the collects collection
        // is emptied.
        page.click(R.id.iv_favour);
        Wait.until(() -> "1".equals(likes.getText().toString()));
        page.click(R.id.iv_collect);
        Wait.until(() -> "取消成功.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, StubServer.current().store().dump("collects").size());

        // Promote also toggles; after two presses the promotes collection is empty again.
        page.click(R.id.iv_promote);
        Wait.until(() -> "推广成功".equals(ShadowToast.getTextOfLatestToast()));
        page.click(R.id.iv_promote);
        Wait.until(() -> "取消成功.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, StubServer.current().store().dump("promotes").size());
    }

    @Test
    public void actionsOfALoggedOutUserGoToTheLogIn() throws Exception {
        // No users and no login, so every action must send the user to log in.
        server.write("projects.json", PROJECTS);
        server.start();

        DetailPage page = DetailPage.open(PROJECT);
        page.finish();
        page.click(R.id.iv_collect);
        // getNextStartedActivity takes one intent off the queue, so each check sees only the
        // intent started by the action just before it.
        assertStarted(page, OneKeyLoginActivity.class);
        page.click(R.id.iv_favour);
        assertStarted(page, OneKeyLoginActivity.class);
        // The agency link and the login link are both consumed by the screen (true) and lead to
        // the login screen.
        assertTrue(page.tap("http://app.portal.example/app/userAgentProject/agent.htm?id=3"));
        assertStarted(page, OneKeyLoginActivity.class);
        assertTrue(page.tap("http://app.portal.example/app/login/goLoginPage.htm"));
        assertStarted(page, OneKeyLoginActivity.class);
        assertEquals(0, StubServer.current().store().dump("collects").size());
    }

    @Test
    public void agencyAsksANonPartnerToApplyThenShowsThePoster() throws Exception {
        server.write("users.json", USERS).write("projects.json", PROJECTS);
        server.start();
        LoggedIn.as(1);

        DetailPage page = DetailPage.open(PROJECT);
        page.finish();
        // User 1 is not a partner, so tapping the agency link first opens the partner application
        // dialog.
        page.tap("http://app.portal.example/app/userAgentProject/agent.htm?id=3");
        PartnerAgencyDialogBuilder agency = Wait.until(() -> latest(PartnerAgencyDialogBuilder.class));
        agency.getTvConfirm().performClick();
        PosterDialogBuilder poster = Wait.until(() -> latest(PosterDialogBuilder.class));

        // Confirming closes the agency dialog, files one partner application and still opens the
        // poster.
        assertFalse(agency.isShowing());
        assertEquals(1, StubServer.current().store().dump("partnerApplies").size());
        // applied, not yet a partner: no agency is recorded
        assertEquals(0, StubServer.current().store().dump("agentProjects").size());
        assertEquals("甲公司30%股权转让", ((TextView) poster.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void posterOfAPartnerCarriesTheProjectAndAQrCode() throws Exception {
        server.write("users.json", USERS).write("projects.json", PROJECTS);
        server.start();
        // User 2 is a partner, so the same tap goes straight to the poster and records an agency.
        LoggedIn.as(2);

        DetailPage page = DetailPage.open(PROJECT);
        page.finish();
        page.tap("http://app.portal.example/app/userAgentProject/agent.htm?id=3");
        PosterDialogBuilder poster = Wait.until(() -> latest(PosterDialogBuilder.class));

        assertEquals("甲公司30%股权转让", ((TextView) poster.findViewById(R.id.tv_title)).getText().toString());
        // The label shows the project's amountLabel followed by a full-width colon.
        assertEquals("挂牌价：", ((TextView) poster.findViewById(R.id.tv_amount_label)).getText().toString());
        assertEquals("1200万元", ((TextView) poster.findViewById(R.id.tv_amount)).getText().toString());
        // A drawable on iv_share_code means the QR code image was generated and set.
        assertNotNull(((android.widget.ImageView) poster.findViewById(R.id.iv_share_code)).getDrawable());
        JsonArray agencies = StubServer.current().store().dump("agentProjects");
        assertEquals(1, agencies.size());
        // The agency links the logged-in user 2 to project 3.
        assertEquals(2, agencies.get(0).getAsJsonObject().get("userId").getAsInt());
        assertEquals(3, agencies.get(0).getAsJsonObject().get("projectId").getAsInt());
    }

    @Test
    public void landscapeViewOpensThePageChartSideways() throws Exception {
        server.write("projects.json", PROJECTS);
        server.start();

        DetailPage page = DetailPage.open(PROJECT);
        // iframeSrc is bridged so that the landscape link has a chart to open.
        page.finish("iframeSrc");
        page.tap("http://app.portal.example/app/project/amplification.htm?id=3");
        Intent next = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(LandscapeWebViewActivity.class.getName(), next.getComponent().getClassName());

        LandscapeWebViewActivity landscape = Robolectric.buildActivity(LandscapeWebViewActivity.class, next).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, landscape.getRequestedOrientation());
        android.view.ViewGroup x5 = landscape.findViewById(R.id.ctss_wb);
        ShadowWebView web = shadowOf((android.webkit.WebView) x5.getChildAt(0));
        // The chart loads from the project's iframeSrc on the page's host, with onclik=1 added to
        // its query.
        assertEquals("http://app.portal.example/app/project/chart.htm?id=3&onclik=1", web.getLastLoadedUrl());
        landscape.findViewById(R.id.iv_close).performClick();
        Wait.until(() -> true);
        // The close button finishes the landscape screen.
        assertTrue(landscape.isFinishing());
    }

    @Test
    public void landscapeLinkOnAPageWithoutChartOnlyTellsSo() throws Exception {
        // This project has no iframeSrc, and finish bridges nothing, so the screen has no chart
        // address.
        server.write("projects.json", "[{\"id\":3,\"informationName\":\"乙项目\"}]");
        server.start();

        DetailPage page = DetailPage.open(PROJECT);
        page.finish();
        page.tap("http://app.portal.example/app/project/amplification.htm?id=3");
        // Only a toast appears and no activity is started.
        assertEquals("此页面不支持横屏观看.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page.activity).getNextStartedActivity());
    }

    @Test
    public void tappedPageImageOpensInTheImageViewer() throws Exception {
        server.write("projects.json", PROJECTS);
        // The file is written under files/project/3.png in the server directory, the same path as
        // the image URL opened below.
        writePng(new File(server.dir(), "files/project/3.png"));
        server.start();

        DetailPage page = DetailPage.open(PROJECT);
        page.finish();
        // the page's own icons are not opened
        page.bridge().openImage("http://app.portal.example/images/newImg/icon.png");
        Wait.until(() -> true);
        // An icon URL from the page's images path starts no activity.
        assertNull(shadowOf(page.activity).getNextStartedActivity());

        page.bridge().openImage("http://app.portal.example/files/project/3.png");
        // The start may come after the call returns, so the test waits for the intent instead of
        // reading it at once.
        Intent next = Wait.until(() -> shadowOf(page.activity).getNextStartedActivity());
        assertEquals(ImageBrowseActivity.class.getName(), next.getComponent().getClassName());
        ImageBrowseActivity viewer = Robolectric.buildActivity(ImageBrowseActivity.class, next).setup().get();
        // The save button becoming visible marks the end of the load; the image is then shown and
        // the progress bar is gone.
        Wait.until(() -> viewer.findViewById(R.id.fab_save_pic).getVisibility() == View.VISIBLE);
        assertEquals("查看图片", ((Toolbar) viewer.findViewById(R.id.toolbar)).getTitle().toString());
        assertNotNull(((ImageView) viewer.findViewById(R.id.pv_pic)).getDrawable());
        assertEquals(View.GONE, viewer.findViewById(R.id.pb_pic_browse).getVisibility());
    }

    /**
     * Writes an 8x8 solid red PNG and creates any missing parent directories first.
     */
    static void writePng(File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void assertStarted(DetailPage page, Class<?> screen) {
        Intent next = shadowOf(page.activity).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    /**
     * Returns the newest dialog only if it has the requested type and is showing, and null
     * otherwise, so it can serve as a Wait condition.
     */
    static <T extends Dialog> T latest(Class<T> type) {
        Dialog d = ShadowDialog.getLatestDialog();
        return type.isInstance(d) && d.isShowing() ? type.cast(d) : null;
    }
}
