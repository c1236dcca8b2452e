/*
 * Checks the rules the expert-area screens rest on, under Robolectric against the same stub
 * server. It covers the bean charge on reports for non-members and the login redirects for guests.
 * It also covers the think-tank form's checks and the report download link, the courseware
 * download with its storage permission, conference list paging with its empty and error views, and
 * the cooperation form's checks. Fixtures, helpers and Screens navigation come from
 * ExpertJobsTest. Some tests shut the stub server down on purpose to reach the error paths.
 */
package com.renlelin.www.qyhmobile.expert;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.PDFViewActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ConferenceActActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ConferenceActDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ExpertVideoPlayerActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.GoverningResearchActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.GoverningResearchReportDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.GoverningResearchReportListActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ProjectRoadshowPlayerActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.TankMembersApplyActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.TankMembersSplashActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYGoldMissionActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import stub.server.StubServer;

import static com.renlelin.www.qyhmobile.expert.ExpertJobsTest.REPORTS;
import static com.renlelin.www.qyhmobile.expert.ExpertJobsTest.USERS;
import static com.renlelin.www.qyhmobile.expert.ExpertJobsTest.dialogShows;
import static com.renlelin.www.qyhmobile.expert.ExpertJobsTest.records;
import static com.renlelin.www.qyhmobile.expert.ExpertJobsTest.type;
import static com.renlelin.www.qyhmobile.expert.Screens.click;
import static com.renlelin.www.qyhmobile.expert.Screens.clickText;
import static com.renlelin.www.qyhmobile.expert.Screens.homeIcon;
import static com.renlelin.www.qyhmobile.expert.Screens.next;
import static com.renlelin.www.qyhmobile.expert.Screens.open;
import static com.renlelin.www.qyhmobile.expert.Screens.shows;
import static com.renlelin.www.qyhmobile.expert.Screens.started;
import static com.renlelin.www.qyhmobile.expert.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the jobs of this area rest on: the QY-bean gate of the reports, the log-in gates, the
 * think-tank application's checks, the courseware download and its permission, list pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertRulesTest {

    /** 20 beans earned by user 1 (the ledger the balance is worked out from). */
    static final String LEDGER = "[{\"id\":1,\"userId\":1,\"changeType\":1,\"businessType\":5,\"changeNumber\":20,"
            + "\"changeTime\":{\"time\":1589000000000}}]";

    /**
     * A fresh stub server per test, filled by write and then started.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void close() {
        // Closes the screens opened through Screens, so none of them reaches the next test.
        Screens.closeAll();
    }

    /** A non-member pays 10 beans for a report once; the next time it opens without paying. */
    @Test
    public void reportCostsANonMemberTenBeansOnce() throws Exception {
        // The ledger gives user 1 exactly 20 beans. The app-side balance in SpUtils is set to the
        // same 20, so app and server agree.
        server.write("users.json", USERS).write("reports.json", REPORTS).write("beanRecords.json", LEDGER);
        server.write("experts.json", "[{\"id\":5,\"expertsName\":\"王强\",\"description\":\"专家\",\"stateOwned\":1}]");
        server.start();
        LoggedIn.as(1);
        // QYGoldNumber is the balance the app shows in the gate dialog and decrements after
        // paying.
        SpUtils.putString("QYGoldNumber", "20");

        GoverningResearchActivity research = open(GoverningResearchActivity.class, homeIcon("国资研究"));
        clickText(research, "2020国企改革报告");
        // Report 31 costs a non-member beans, so tapping it opens the gate dialog quoting the
        // cached balance.
        Wait.until(() -> dialogShows("当前权易豆余额：20"));
        assertEquals("查看", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm)).getText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Intent report = started(research);
        assertEquals(GoverningResearchReportDetailsActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(31, report.getIntExtra("id", 0));
        // After paying, the cached balance drops by the cost: 20 - 10 = 10.
        assertEquals("10", SpUtils.getString("QYGoldNumber", ""));
        // The server appends a second ledger record with changeType 2, against the earning
        // record's 1, for 10 beans.
        JsonObject spent = records("beanRecords").get(1);
        assertEquals(2, spent.get("changeType").getAsInt());
        assertEquals(10, spent.get("changeNumber").getAsInt());

        // Reopening the same report starts it straight away, and the ledger still has two records,
        // so it is charged once.
        clickText(research, "2020国企改革报告");
        assertEquals(31, started(research).getIntExtra("id", 0));
        assertEquals(2, records("beanRecords").size());
    }

    /**
     * With too few beans the gate offers the bean missions or the membership; a balance the app
     * believes in but the ledger does not cover is refused by the server and opens nothing.
     */
    @Test
    public void reportGateWithTooFewBeansOffersMissionsAndTheServerChecksTheBalance() throws Exception {
        server.write("users.json", USERS).write("reports.json", REPORTS);
        // Only 5 beans on the ledger and in the cache, below the cost of 10, so the gate offers
        // other ways in.
        server.write("beanRecords.json", LEDGER.replace("\"changeNumber\":20", "\"changeNumber\":5"));
        server.write("reportParameters.json", "{\"reportType\":[{\"index\":2,\"desc\":\"行业研究\"}]}");
        server.write("experts.json", "[{\"id\":5,\"expertsName\":\"王强\",\"description\":\"专家\",\"stateOwned\":1}]");
        server.start();
        LoggedIn.as(1);
        SpUtils.putString("QYGoldNumber", "5");

        GoverningResearchActivity research = open(GoverningResearchActivity.class, homeIcon("国资研究"));
        click(research, R.id.icon_2);
        GoverningResearchReportListActivity list = next(research, GoverningResearchReportListActivity.class);
        clickText(list, "行业投资展望");
        // With too few beans the dialog's confirm button leads to QYGoldMissionActivity.
        Wait.until(() -> dialogShows("免费获得权易豆"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals(QYGoldMissionActivity.class.getName(), started(list).getComponent().getClassName());

        clickText(list, "行业投资展望");
        Wait.until(() -> dialogShows("申请智库会员"));
        // The same dialog's cancel button leads to the think-tank splash.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertEquals(TankMembersSplashActivity.class.getName(), started(list).getComponent().getClassName());

        // Raises only the cached balance to 20; the ledger still says 5.
        SpUtils.putString("QYGoldNumber", "20");
        clickText(list, "行业投资展望");
        Wait.until(() -> dialogShows("查看"));
        // The dialog now offers "查看", but the server refuses the charge, so nothing starts. The
        // cached 20 stays and no ledger record is added.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Wait.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals("20", SpUtils.getString("QYGoldNumber", ""));
        assertEquals(1, records("beanRecords").size());
    }

    /** Guests are sent to log in by the login-gated entries of this area. */
    @Test
    public void guestsAreSentToLogIn() throws Exception {
        server.write("roadshowVideos.json", "[{\"id\":2,\"roadshowName\":\"路演二\",\"roadshowDate\":1589000000000}]");
        server.start();

        // With no login, homeIcon already resolves these two entries to OneKeyLoginActivity.
        assertEquals(OneKeyLoginActivity.class.getName(), homeIcon("找专家").getComponent().getClassName());
        assertEquals(OneKeyLoginActivity.class.getName(), homeIcon("路演专区").getComponent().getClassName());

        // The research screen itself opens for guests; only its icon_2 and icon_3 send them to log
        // in.
        GoverningResearchActivity research = open(GoverningResearchActivity.class, homeIcon("国资研究"));
        for (int icon : new int[]{R.id.icon_2, R.id.icon_3}) {
            click(research, icon);
            assertEquals(OneKeyLoginActivity.class.getName(), started(research).getComponent().getClassName());
        }

        // The roadshow player takes its id as a String extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectRoadshowPlayerActivity.class).putExtra("id", "2");
        ProjectRoadshowPlayerActivity player = open(ProjectRoadshowPlayerActivity.class, intent);
        shows(player, "路演二");
        click(player, R.id.ll_collect);
        assertEquals(OneKeyLoginActivity.class.getName(), started(player).getComponent().getClassName());
        // A guest's collect tap opens the login and stores no record.
        assertTrue(records("collects").isEmpty());
    }

    /** A guest sent to log in from the roadshow player collects it as the user who logged in. */
    @Test
    public void aGuestWhoLogsInCollectsTheRoadshowAsThatUser() throws Exception {
        server.write("users.json", USERS);
        server.write("roadshowVideos.json", "[{\"id\":2,\"roadshowName\":\"路演二\",\"roadshowDate\":1589000000000}]");
        server.start();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectRoadshowPlayerActivity.class).putExtra("id", "2");
        ProjectRoadshowPlayerActivity player = open(ProjectRoadshowPlayerActivity.class, intent);
        shows(player, "路演二");
        click(player, R.id.ll_collect);
        assertEquals(OneKeyLoginActivity.class.getName(), started(player).getComponent().getClassName());

        // The user logs in without the player being reopened, and the next collect is stored under
        // userId 1.
        LoggedIn.as(1);
        click(player, R.id.ll_collect);
        Wait.until(() -> "收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, records("collects").get(0).get("userId").getAsInt());
    }

    /**
     * The application checks its form; a member is told so by the server; the report's download
     * link leads to the application, and an application sent reloads the report page.
     */
    @Test
    public void thinkTankApplicationChecksAndTheReportDownloadLink() throws Exception {
        // Appends user 2, a member (tankMembers 2), by replacing the array's closing "}]".
        server.write("users.json", USERS.replace("}]", "},{\"id\":2,\"account\":\"13800000002\",\"tankMembers\":2}]"));
        server.write("reports.json", REPORTS);
        server.start();
        LoggedIn.as(1);

        Intent read = new Intent(RuntimeEnvironment.getApplication(), GoverningResearchReportDetailsActivity.class).putExtra("id", 31);
        GoverningResearchReportDetailsActivity details = open(GoverningResearchReportDetailsActivity.class, read);
        shows(details, "2020国企改革报告");
        android.webkit.WebView page = (android.webkit.WebView) ((android.view.ViewGroup) details.findViewById(R.id.ctss_wb)).getChildAt(0);
        // The WebViewClient claims the report's download link, returning true, and starts the
        // think-tank splash instead.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://app.reports.example/stateOwned/report/download.htm?id=31"));
        TankMembersSplashActivity splash = next(details, TankMembersSplashActivity.class);
        clickText(splash, "立即申请");
        // Without the agreement box ticked, "立即申请" only shows this toast.
        assertEquals("请勾选\"同时申请中国企业改革与发展研究会会员\"", ShadowToast.getTextOfLatestToast());
        click(splash, R.id.cb_agreement);
        clickText(splash, "立即申请");
        TankMembersApplyActivity form = next(splash, TankMembersApplyActivity.class);

        click(form, R.id.bt_apply_tank_members);
        // An empty form stops at the name check first.
        assertEquals("请输入您的姓名.", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.et_name, R.id.et_education, R.id.et_major, R.id.et_school_name,
                R.id.et_work_nnit, R.id.et_duties, R.id.et_postal_address}) {
            type(form, id, "填写");
        }
        // The seven text fields are filled; only the email is malformed, so the email check is
        // what fails.
        type(form, R.id.et_email, "not-an-email");
        click(form, R.id.bt_apply_tank_members);
        assertEquals("邮箱格式错误.", ShadowToast.getTextOfLatestToast());
        assertTrue(records("researchMembers").isEmpty());

        // Resets the page so the later wait can only pass on a fresh load of the report.
        page.loadUrl("about:blank");
        type(form, R.id.et_email, "a@example.com");
        click(form, R.id.bt_apply_tank_members);
        // The button is pressed twice, yet exactly one application is stored.
        click(form, R.id.bt_apply_tank_members);
        // A sent application reloads the report page from its memberReportAddress.
        Wait.until(() -> "http://app.reports.example/files/reports/31.html".equals(shadowOf(page).getLastLoadedUrl()));
        assertEquals(1, records("researchMembers").size());

        // Switches the app's user to 2, a member, by writing userId straight into SpUtils.
        SpUtils.putInt("userId", 2);
        TankMembersApplyActivity member = open(TankMembersApplyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TankMembersApplyActivity.class));
        for (int id : new int[]{R.id.et_name, R.id.et_education, R.id.et_major, R.id.et_school_name,
                R.id.et_work_nnit, R.id.et_duties, R.id.et_postal_address}) {
            type(member, id, "填写");
        }
        type(member, R.id.et_email, "b@example.com");
        click(member, R.id.bt_apply_tank_members);
        // The server answers a member's application with "您已是智库会员." and stores nothing new.
        Wait.until(() -> "您已是智库会员.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, records("researchMembers").size());
    }

    /** Leaving a report just after its page has loaded, before the reading guide shows, is safe. */
    @Test
    public void leavingAReportJustAfterItsPageLoadedIsSafe() throws Exception {
        server.write("users.json", USERS).write("reports.json", REPORTS);
        server.start();
        LoggedIn.as(1);

        Intent read = new Intent(RuntimeEnvironment.getApplication(), GoverningResearchReportDetailsActivity.class).putExtra("id", 31);
        // Built through an ActivityController so the test can drive pause, stop and destroy
        // itself.
        org.robolectric.android.controller.ActivityController<GoverningResearchReportDetailsActivity> screen =
                org.robolectric.Robolectric.buildActivity(GoverningResearchReportDetailsActivity.class, read).setup();
        GoverningResearchReportDetailsActivity details = screen.get();
        shows(details, "2020国企改革报告");
        android.webkit.WebView page = (android.webkit.WebView) ((android.view.ViewGroup) details.findViewById(R.id.ctss_wb)).getChildAt(0);
        // Fires onPageFinished by hand, as a loaded page would, and then leaves the screen at
        // once.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        screen.pause().stop().destroy();
        // Runs the main looper for a second, so work the screen posted after the load runs after
        // destroy. The test passes if nothing throws.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(details.isDestroyed());
    }

    /** Courseware needs the storage permission (a refusal is told), then downloads and opens. */
    @Test
    public void coursewareDownloadAsksForStorageThenDownloadsAndOpens() throws Exception {
        server.write("users.json", USERS);
        server.write("meetings.json", "[{\"id\":7,\"meetingMappingId\":7,\"meetingName\":\"国企改革论坛\","
                + "\"meetingTime\":{\"time\":1589000000000},\"meetingEndTime\":{\"time\":1589007200000}}]");
        server.write("meetingExperts.json", "[{\"id\":11,\"meetingId\":7,\"expertsName\":\"李教授\",\"speechTopic\":\"混改\","
                + "\"fileName\":\"改革讲义.pdf\",\"filePath\":\"courseware/k11.pdf\"}]");
        // The courseware bytes are served from files/ under the expert's filePath.
        server.write("files/courseware/k11.pdf", "%PDF-1.4 讲义");
        server.start();
        LoggedIn.as(1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConferenceActDetailsActivity.class).putExtra("actId", 7);
        ConferenceActDetailsActivity details = open(ConferenceActDetailsActivity.class, intent);
        clickText(details, "课件下载");
        // The first tap on "课件下载" only asks for permissions, including READ_EXTERNAL_STORAGE.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(details).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        // Two denials, one per result slot, give the refusal toast and no download.
        details.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("没有获得相应权限，无法进行下载。"));

        // Granting both permissions up front lets the next tap go straight to the confirm dialog
        // quoting fileName.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clickText(details, "课件下载");
        Wait.until(() -> dialogShows("您确定下载课件：《改革讲义.pdf》吗?"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        Intent opened = started(details);
        assertEquals(PDFViewActivity.class.getName(), opened.getComponent().getClassName());
        File file = new File(opened.getStringExtra("filePath"));
        // The saved name joins fileName without its extension and the last segment of filePath:
        // "改革讲义.pdf" and "k11.pdf" give "改革讲义k11.pdf".
        assertEquals("改革讲义k11.pdf", file.getName());
        assertEquals("%PDF-1.4 讲义", new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8"));
        // Once the file is downloaded, the row's button reads "打开课件".
        shows(details, "打开课件");
        // Removes the file so the next test downloads to the same name afresh.
        file.delete();
    }

    /** Courseware whose name has no extension is offered, and downloads under that name. */
    @Test
    public void coursewareNamedWithoutAnExtensionDownloads() throws Exception {
        server.write("users.json", USERS);
        server.write("meetings.json", "[{\"id\":7,\"meetingMappingId\":7,\"meetingName\":\"国企改革论坛\","
                + "\"meetingTime\":{\"time\":1589000000000},\"meetingEndTime\":{\"time\":1589007200000}}]");
        server.write("meetingExperts.json", "[{\"id\":11,\"meetingId\":7,\"expertsName\":\"李教授\",\"speechTopic\":\"混改\","
                + "\"fileName\":\"改革讲义\",\"filePath\":\"courseware/k11.pdf\"}]");
        server.write("files/courseware/k11.pdf", "%PDF-1.4 讲义");
        server.start();
        LoggedIn.as(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConferenceActDetailsActivity.class).putExtra("actId", 7);
        ConferenceActDetailsActivity details = open(ConferenceActDetailsActivity.class, intent);
        clickText(details, "课件下载");
        Wait.until(() -> dialogShows("您确定下载课件：《改革讲义》吗?"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        File file = new File(started(details).getStringExtra("filePath"));
        // A fileName with no extension is used whole, so "改革讲义" and "k11.pdf" give the same
        // "改革讲义k11.pdf".
        assertEquals("改革讲义k11.pdf", file.getName());
        file.delete();
    }

    /** A conference whose details did not load shows the error and shares nothing. */
    @Test
    public void aConferenceThatDidNotLoadSharesNothing() throws Exception {
        server.start();
        // Started and then shut down, so every request of the screen fails.
        StubServer.shutdown();
        // This class has no reset before each test, so the share platform is reset here before
        // use.
        cn.sharesdk.framework.ShareSDK.reset();
        cn.sharesdk.framework.Platform wechat = cn.sharesdk.framework.ShareSDK.getPlatform(cn.sharesdk.wechat.friends.Wechat.NAME);
        wechat.setClientValid(true);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConferenceActDetailsActivity.class).putExtra("actId", 7);
        ConferenceActDetailsActivity details = open(ConferenceActDetailsActivity.class, intent);
        Wait.until(() -> details.findViewById(R.id.v_network_error).getVisibility() == View.VISIBLE);
        click(details, R.id.iv_share);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.weixin));
        // With no details loaded, the share does not reach the platform, and no share params are
        // recorded.
        assertNull(wechat.getLastShareParams());
    }

    /** A conference talk's video plays in the player's conference mode; a talk without one says so. */
    @Test
    public void conferenceTalkVideoPlaysAndATalkWithoutOneSaysSo() throws Exception {
        // Expert 11 has a talk video and expert 12 has none.
        server.write("users.json", USERS);
        server.write("meetings.json", "[{\"id\":7,\"meetingMappingId\":7,\"meetingName\":\"国企改革论坛\","
                + "\"meetingTime\":{\"time\":1589000000000},\"meetingEndTime\":{\"time\":1589007200000}}]");
        server.write("meetingExperts.json", "[{\"id\":11,\"meetingId\":7,\"expertsName\":\"李教授\",\"speechTopic\":\"混改\","
                + "\"videoName\":\"李教授谈混改\",\"videoAddress\":\"http://app.example/files/talk11.mp4\",\"videoDescribe\":\"现场实录\","
                + "\"createTime\":{\"time\":1589000000000}},"
                + "{\"id\":12,\"meetingId\":7,\"expertsName\":\"王教授\",\"speechTopic\":\"财务\"}]");
        server.start();
        LoggedIn.as(1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConferenceActDetailsActivity.class).putExtra("actId", 7);
        ConferenceActDetailsActivity details = open(ConferenceActDetailsActivity.class, intent);
        // Waiting for expert 12's topic makes sure both rows exist before they are clicked.
        shows(details, "主题：财务");
        android.view.ViewGroup rows = details.findViewById(R.id.rv_expert_info);
        click(rows.getChildAt(1).findViewById(R.id.tv_video));
        // The second row's video button, for expert 12 with no videoAddress, only shows a toast.
        assertEquals("此专家,暂无现场视频!", ShadowToast.getTextOfLatestToast());
        click(rows.getChildAt(0).findViewById(R.id.tv_video));
        ExpertVideoPlayerActivity player = next(details, ExpertVideoPlayerActivity.class);
        shows(player, "李教授谈混改");
        // Opened from a talk, the player titles itself "现场视频" and shows videoDescribe in its
        // conference description view.
        assertEquals("现场视频", Screens.text(player, R.id.tv_title));
        assertEquals("现场实录", Screens.text(player, R.id.tv_conference_video_desc));
        assertEquals("http://app.example/files/talk11.mp4",
                ((com.dueeeke.videoplayer.player.VideoView) player.findViewById(R.id.vv_video_player)).getUrl());
    }

    /** The conference list pages 10 at a time and tells the last page; an empty list and a failure show their views. */
    @Test
    public void conferenceListPagesAndShowsEmptyAndErrorStates() throws Exception {
        // Builds 12 meetings, ids 1 to 12, named "会议1" to "会议12", which is more than one page of
        // 10.
        StringBuilder meetings = new StringBuilder("[");
        for (int i = 1; i <= 12; i++) {
            meetings.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"meetingMappingId\":").append(i)
                    .append(",\"meetingName\":\"会议").append(i).append("\",\"meetingTime\":{\"time\":1589000000000}}");
        }
        server.write("meetings.json", meetings.append("]").toString());
        server.start();

        ConferenceActActivity list = open(ConferenceActActivity.class, homeIcon("国资培训"));
        // All 12 meetings appear along with the end-of-data footer, so both pages were loaded.
        shows(list, "会议12");
        shows(list, "没有更多数据了");
        List<String> shown = texts(list);
        assertTrue(shown.contains("会议3") && shown.contains("会议1"));

        // Empties the meetings collection in the running store, so the next screen gets an empty
        // list.
        StubServer.current().store().list("meetings").clear();
        ConferenceActActivity empty = open(ConferenceActActivity.class, new Intent(RuntimeEnvironment.getApplication(), ConferenceActActivity.class));
        Wait.until(() -> empty.findViewById(R.id.v_empty).getVisibility() == View.VISIBLE);

        // With the server shut down, a third screen shows the network error view and its toast.
        StubServer.shutdown();
        ConferenceActActivity failed = open(ConferenceActActivity.class, new Intent(RuntimeEnvironment.getApplication(), ConferenceActActivity.class));
        Wait.until(() -> failed.findViewById(R.id.v_network_error).getVisibility() == View.VISIBLE);
        assertEquals("网络异常.请稍后重试...", ShadowToast.getTextOfLatestToast());
    }

    /** The cooperation form needs the need and a phone before it is sent. */
    @Test
    public void corporationApplicationNeedsTheNeedAndAPhone() throws Exception {
        server.write("users.json", USERS);
        server.write("corporations.json", "[{\"id\":5,\"corporationName\":\"新能源合作\",\"corporationDescribe\":\"寻找合作伙伴\"}]");
        server.start();
        LoggedIn.as(1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                com.renlelin.www.qyhmobile.ui.activity.home.tabs.CorporationZoneDetailsActivity.class).putExtra("id", 5);
        Activity details = open(com.renlelin.www.qyhmobile.ui.activity.home.tabs.CorporationZoneDetailsActivity.class, intent);
        shows(details, "寻找合作伙伴");
        click(details, R.id.bt_commit);
        // An empty need is rejected first, with no request.
        assertEquals("请输入您的需求", ShadowToast.getTextOfLatestToast());
        type(details, R.id.et_local, "光伏");
        // A phone of one space counts as missing, so blanks are not accepted as a phone.
        type(details, R.id.et_phone, " ");
        click(details, R.id.bt_commit);
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        assertTrue(records("corporationApplies").isEmpty());
    }
}
