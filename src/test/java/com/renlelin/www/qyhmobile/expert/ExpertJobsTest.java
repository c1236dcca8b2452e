/*
 * Drives the expert and research screens end to end under Robolectric against a stub server. Each
 * test writes JSON collections into the ServerRule and starts it. It logs a user in if needed,
 * then opens a screen through the intent its home icon fires. It clicks through Screens and
 * asserts on visible texts, started intents, dialogs, toasts and the records the stub store kept.
 * Files must be written before start and the login done before a gated screen opens. The fixtures
 * and the dialogShows, type and records helpers are also used by ExpertRulesTest.
 */
package com.renlelin.www.qyhmobile.expert;

import android.content.Intent;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ConferenceActActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ConferenceActDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.CorporationZoneActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.CorporationZoneDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ExpertDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ExpertLibraryActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ExpertVideoPlayerActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.GoverningResearchActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.GoverningResearchReportDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.GoverningResearchReportListActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.NonPerformingActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ProjectRoadshowActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ProjectRoadshowPlayerActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.QYExpressActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.TankMembersApplyActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.TankMembersSplashActivity;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.ActSitePhotoDialogBuilder;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.JsonObject;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.server.StubServer;

import static com.renlelin.www.qyhmobile.expert.Screens.click;
import static com.renlelin.www.qyhmobile.expert.Screens.clickText;
import static com.renlelin.www.qyhmobile.expert.Screens.homeIcon;
import static com.renlelin.www.qyhmobile.expert.Screens.next;
import static com.renlelin.www.qyhmobile.expert.Screens.open;
import static com.renlelin.www.qyhmobile.expert.Screens.shows;
import static com.renlelin.www.qyhmobile.expert.Screens.started;
import static com.renlelin.www.qyhmobile.expert.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 43-53, each from where the app reaches it: conferences, experts, governing research,
 * reports, think-tank membership, news, roadshow videos, non-performing assets, corporation zone.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpertJobsTest {

    /**
     * One user, id 1, whose account, phone and userName are the same number. The tests treat
     * tankMembers 1 as a non-member. Tests that need a member swap in 2 by string replace, so the
     * exact text "tankMembers":1 must stay in this literal.
     */
    static final String USERS = "[{\"id\":1,\"account\":\"13800000001\",\"mobilePhone\":\"13800000001\","
            + "\"userName\":\"13800000001\",\"tankMembers\":1}]";

    /**
     * Gives each test its own stub server; JSON files written through it only take effect once
     * start is called.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void noShareClients() {
        // Runs before every test, so each test sets up its own share platform, its valid client
        // and its last share params, before asserting on them.
        ShareSDK.reset();
    }

    @After
    public void close() {
        // Closes every screen the test opened through Screens, so no activity or pending work
        // reaches the next test.
        Screens.closeAll();
    }

    /** Job 43: 国资培训 lists the conferences; a conference shows its details, experts and media reports. */
    @Test
    public void conferenceFromHomeIconShowsDetailsExpertsAndReports() throws Exception {
        // Two meetings: only meeting 7 is opened. Meeting 8 and its reports and experts exist only
        // so the details screen can be shown to keep data whose meetingId is 7.
        server.write("meetings.json", "[{\"id\":7,\"meetingMappingId\":7,\"meetingName\":\"国企改革论坛\","
                + "\"meetingSite\":\"北京会议中心\",\"meetingTime\":{\"time\":1589000000000},"
                + "\"meetingEndTime\":{\"time\":1589007200000},\"meetingMappingContent\":\"论坛介绍\",\"clues\":\"请提前入场\"},"
                + "{\"id\":8,\"meetingMappingId\":8,\"meetingName\":\"旧论坛\",\"meetingTime\":{\"time\":1500000000000}}]");
        // Report 3 belongs to meeting 7 and report 4 to meeting 8, so "别的报道" must not appear on
        // meeting 7's screen.
        server.write("meetingReports.json", "[{\"id\":3,\"meetingId\":7,\"headline\":\"论坛召开\",\"source\":\"新华社\"},"
                + "{\"id\":4,\"meetingId\":8,\"headline\":\"别的报道\",\"source\":\"人民网\"}]");
        // Exactly one site photo for meeting 7, which is why the photo list is waited on to hold
        // one child.
        server.write("meetingFiles.json", "[{\"id\":1,\"meetingId\":7,\"filePath\":\"photos/p1.jpg\"}]");
        server.write("meetingExperts.json", "[{\"id\":11,\"meetingId\":7,\"expertsName\":\"李教授\",\"speechTopic\":\"混改\"},"
                + "{\"id\":12,\"meetingId\":8,\"expertsName\":\"王教授\",\"speechTopic\":\"旧题\"}]");
        server.start();

        // homeIcon returns the intent the home icon would start, and open launches that activity
        // with it.
        ConferenceActActivity list = open(ConferenceActActivity.class, homeIcon("国资培训"));
        clickText(list, "国企改革论坛");
        ConferenceActDetailsActivity details = next(list, ConferenceActDetailsActivity.class);
        // The talk row shows speechTopic behind the "主题：" prefix, here "混改" from expert 11.
        shows(details, "主题：混改");
        assertEquals("北京会议中心", Screens.text(details, R.id.tv_address));
        assertEquals("请提前入场", Screens.text(details, R.id.tv_note));
        assertTrue(texts(details).contains("李教授"));
        // Negative check: the expert and the report of meeting 8 must be filtered out.
        assertTrue(!texts(details).contains("王教授") && !texts(details).contains("别的报道"));

        android.view.ViewGroup photos = details.findViewById(R.id.rv_site_photos);
        // The photo list fills asynchronously, so the test waits for its single row before
        // clicking it.
        Wait.until(() -> photos.getChildCount() == 1);
        click(photos.getChildAt(0));
        // Clicking a site photo shows an ActSitePhotoDialogBuilder dialog. It is dismissed next so
        // the later getLatestDialog lookup finds the share dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ActSitePhotoDialogBuilder);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        clickText(details, "论坛召开");
        Intent report = started(details);
        assertEquals(WebViewChildActivity.class.getName(), report.getComponent().getClassName());
        // Only the path and id are checked, so the host the app prefixes may vary; id=3 is the
        // headline's report.
        assertTrue(report.getStringExtra("url").endsWith("/app/meetingExperts/reportsDetails.htm?id=3"));

        Platform moments = ShareSDK.getPlatform(WechatMoments.NAME);
        // The client is marked valid so the share goes through to the platform rather than
        // stopping short.
        moments.setClientValid(true);
        click(details, R.id.iv_share);
        // The wechar_friend item of the share dialog sends to WechatMoments, as the assertions on
        // moments show.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wechar_friend));
        assertTrue(moments.getLastShareParams().getTitle().endsWith("-会议分享】国企改革论坛"));
        // The share link carries the meeting's meetingMappingId, 7, under the meetingMappiingId
        // parameter.
        assertTrue(moments.getLastShareParams().getUrl().endsWith("/jsp/weChat/meetingDetails_oauth.jsp?meetingMappiingId=7"));
        // Completes the pending share with no result, which makes the screen show its success
        // toast.
        moments.completePending(null);
        Wait.until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Expert 5 is a star and stateOwned expert with label 1 and an HTML description. It shows as
     * "国企改革 专家", so tags are stripped and &nbsp; becomes a space. Expert 6 has label 2 and a plain
     * description, and is neither star nor stateOwned.
     */
    static final String EXPERTS = "[{\"id\":5,\"expertsName\":\"王强\",\"appellation\":\"教授\",\"headPortrait\":\"h5.png\","
            + "\"depict\":\"experts/5.html\",\"appointmentPhone\":\"01088886666\",\"description\":\"<p>国企改革&nbsp;专家</p>\","
            + "\"labelId\":[1],\"star\":1,\"stateOwned\":1},"
            + "{\"id\":6,\"expertsName\":\"赵敏\",\"appellation\":\"会计师\",\"description\":\"财务专家\",\"labelId\":[2]}]";
    /**
     * Video 9 is splendid, names only expert 5, and has an absolute videoAddress that the player
     * uses unchanged.
     */
    static final String VIDEOS = "[{\"id\":9,\"videoName\":\"混改之路\",\"thumbnail\":\"t9.png\","
            + "\"videoAddress\":\"http://app.example/files/v9.mp4\",\"videoDescribe\":\"讲混改\",\"expertsId\":[5],"
            + "\"splendid\":1,\"createTime\":{\"time\":1589000000000}}]";
    /**
     * Report 31 has type 1 and visitNumber 12, shown as "12人浏览". Report 32 has type 2. The
     * memberReportAddress paths are relative and get loaded under the host's files/ path.
     */
    static final String REPORTS = "[{\"id\":31,\"reportName\":\"2020国企改革报告\",\"reportIntroduction\":\"年度报告\","
            + "\"reportType\":1,\"visitNumber\":12,\"memberReportAddress\":\"reports/31.html\"},"
            + "{\"id\":32,\"reportName\":\"行业投资展望\",\"reportIntroduction\":\"行业\",\"reportType\":2,\"visitNumber\":3,"
            + "\"memberReportAddress\":\"reports/32.html\"}]";

    /** Job 44: 找专家 shows the star experts, labels and all experts; a label filters; an expert's profile dials. */
    @Test
    public void expertLibraryFiltersByLabelAndTheProfileDials() throws Exception {
        // write returns the rule, so several collections can be chained before start.
        server.write("users.json", USERS).write("experts.json", EXPERTS).write("videos.json", VIDEOS);
        // Label ids 1 and 2 match the experts' labelId arrays, which is what the label filter
        // compares.
        server.write("expertLabels.json", "[{\"id\":1,\"labelName\":\"国企改革\"},{\"id\":2,\"labelName\":\"财务\"}]");
        server.write("expertDuties.json", "[{\"id\":1,\"expertsId\":5,\"dutyName\":\"国资委顾问\"}]");
        server.write("expertCases.json", "[{\"id\":2,\"expertsId\":5,\"caseName\":\"某集团混改\"}]");
        server.start();
        // Logged in after start and before opening, because 找专家 sends guests to log in.
        LoggedIn.as(1);

        ExpertLibraryActivity library = open(ExpertLibraryActivity.class, homeIcon("找专家"));
        shows(library, "国企改革 专家");
        shows(library, "财务专家");
        // Selecting the 财务 label (id 2) keeps only expert 6. The wait ends when expert 5's
        // description is gone, and expert 6 must still show.
        clickText(library, "财务");
        Wait.until(() -> !texts(library).contains("国企改革 专家"));
        shows(library, "财务专家");

        clickText(library, "王强");
        ExpertDetailsActivity details = next(library, ExpertDetailsActivity.class);
        // Name and appellation are joined with no separator: "王强" + "教授".
        shows(details, "王强教授");
        shows(details, "国资委顾问");
        shows(details, "某集团混改");
        // webview_desc is a container; the WebView is added as its first child at runtime.
        android.webkit.WebView desc = (android.webkit.WebView) ((android.view.ViewGroup) details.findViewById(R.id.webview_desc)).getChildAt(0);
        // The relative depict path "experts/5.html" is loaded under the host's files/ path.
        assertEquals("http://mobile.portal.example/files/experts/5.html", shadowOf(desc).getLastLoadedUrl());
        ((ExpertDetailsActivity.SupportJavascriptInterface) shadowOf(desc).getJavascriptInterface("App")).resize(300f);
        // resize is called through the JavaScript interface registered as "App", as the page would
        // call it. Only then is the loading view hidden.
        Wait.until(() -> details.findViewById(R.id.v_loading).getVisibility() == android.view.View.GONE);
        click(details, R.id.bt_call_telephone);
        // The call button first asks for confirmation, quoting appointmentPhone.
        Wait.until(() -> dialogShows("您确定要打给01088886666吗?"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        Intent dial = started(details);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Confirming starts ACTION_DIAL, not a direct call, with a tel: URI built from
        // appointmentPhone.
        assertEquals("tel:01088886666", dial.getData().toString());
    }

    /** Job 45: a splendid video plays with its experts and can be collected. */
    @Test
    public void expertVideoShowsItsExpertsAndIsCollected() throws Exception {
        server.write("users.json", USERS).write("experts.json", EXPERTS).write("videos.json", VIDEOS);
        server.start();
        LoggedIn.as(1);

        ExpertLibraryActivity library = open(ExpertLibraryActivity.class, homeIcon("找专家"));
        // The splendid video is listed on the library screen, so its title is the entry point.
        clickText(library, "混改之路");
        ExpertVideoPlayerActivity player = next(library, ExpertVideoPlayerActivity.class);
        // createTime is shown as a day behind the "发布时间：" prefix.
        shows(player, "发布时间：2020-05-09");
        shows(player, "国企改革 专家");
        // Only experts named in expertsId are shown, so expert 6 is absent.
        assertFalse(texts(player).contains("赵敏"));
        assertEquals("http://app.example/files/v9.mp4", ((VideoView) player.findViewById(R.id.vv_video_player)).getUrl());

        click(player, R.id.ll_collect);
        Wait.until(() -> "收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已收藏", Screens.text(player, R.id.tv_collect));
        // The collect is stored as a record with kind "video" and the video's id as informationId.
        JsonObject edge = records("collects").get(0);
        assertEquals("video", edge.get("kind").getAsString());
        assertEquals(9, edge.get("informationId").getAsInt());

        // Reopening by id alone shows "已收藏", so the collected state is read back from the server,
        // not kept in the old screen.
        Intent again = new Intent(RuntimeEnvironment.getApplication(), ExpertVideoPlayerActivity.class).putExtra("id", 9);
        ExpertVideoPlayerActivity reopened = open(ExpertVideoPlayerActivity.class, again);
        Wait.until(() -> "已收藏".equals(Screens.text(reopened, R.id.tv_collect)));
    }

    /** Job 46: 国资研究 shows its experts and newest reports; a think-tank member opens a report. */
    @Test
    public void governingResearchShowsExpertsAndReportsAndAMemberOpensOne() throws Exception {
        // Turns user 1 into a member (tankMembers 2), so the report opens without the bean gate
        // tested in ExpertRulesTest.
        server.write("users.json", USERS.replace("\"tankMembers\":1", "\"tankMembers\":2"));
        server.write("experts.json", EXPERTS).write("reports.json", REPORTS);
        // A carousel entry pointing at report 31 so the research screen has banner data.
        server.write("researchCarousels.json", "[{\"id\":1,\"carouselImg\":\"c1.png\",\"informationType\":1,\"informationId\":31}]");
        server.start();
        LoggedIn.as(1);

        GoverningResearchActivity research = open(GoverningResearchActivity.class, homeIcon("国资研究"));
        shows(research, "王强");
        // The research screen lists only stateOwned experts, so expert 6 must be missing.
        assertFalse(texts(research).contains("赵敏"));
        shows(research, "12人浏览");
        clickText(research, "2020国企改革报告");
        Intent report = started(research);
        assertEquals(GoverningResearchReportDetailsActivity.class.getName(), report.getComponent().getClassName());
        // The report is opened with its id as an int extra, 31.
        assertEquals(31, report.getIntExtra("id", 0));
    }

    /** Job 47: the report list counts the reports, filters them by type and by keyword. */
    @Test
    public void reportListFiltersByTypeAndKeyword() throws Exception {
        server.write("users.json", USERS).write("reports.json", REPORTS);
        // The report type tabs come from this parameter list; index matches the reports'
        // reportType.
        server.write("reportParameters.json", "{\"reportType\":[{\"index\":1,\"desc\":\"改革研究\"},{\"index\":2,\"desc\":\"行业研究\"}]}");
        server.start();
        LoggedIn.as(1);

        GoverningResearchActivity research = open(GoverningResearchActivity.class, homeIcon("国资研究"));
        // icon_2 on the research screen leads to the report list.
        click(research, R.id.icon_2);
        GoverningResearchReportListActivity list = next(research, GoverningResearchReportListActivity.class);
        shows(list, "行业投资展望");
        // The count view shows how many reports the current filter matched: 2 unfiltered, then 1
        // for type 2.
        assertEquals("2", Screens.text(list, R.id.tv_count_report));
        clickText(list, "行业研究");
        Wait.until(() -> !texts(list).contains("2020国企改革报告"));
        assertEquals("1", Screens.text(list, R.id.tv_count_report));

        // "全部" drops the type filter, so report 31 comes back.
        clickText(list, "全部");
        shows(list, "2020国企改革报告");
        android.widget.EditText search = list.findViewById(R.id.et_search);
        search.setText("改革");
        // The search runs on the IME search action, not on each keystroke. "改革" matches only
        // report 31's name.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Wait.until(() -> !texts(list).contains("行业投资展望"));
        shows(list, "2020国企改革报告");
    }

    /** Job 48: a member reads a report from the list, collects it and takes the collection back. */
    @Test
    public void memberReadsAReportAndCollectsIt() throws Exception {
        server.write("users.json", USERS.replace("\"tankMembers\":1", "\"tankMembers\":2"));
        server.write("reports.json", REPORTS);
        server.write("reportParameters.json", "{\"reportType\":[{\"index\":1,\"desc\":\"改革研究\"}]}");
        server.start();
        LoggedIn.as(1);

        GoverningResearchActivity research = open(GoverningResearchActivity.class, homeIcon("国资研究"));
        click(research, R.id.icon_2);
        GoverningResearchReportListActivity list = next(research, GoverningResearchReportListActivity.class);
        // A member taps report 32 in the list and goes straight to its details, with no gate
        // dialog.
        clickText(list, "行业投资展望");
        GoverningResearchReportDetailsActivity details = next(list, GoverningResearchReportDetailsActivity.class);
        shows(details, "行业投资展望");
        android.webkit.WebView page = (android.webkit.WebView) ((android.view.ViewGroup) details.findViewById(R.id.ctss_wb)).getChildAt(0);
        // The details page loads memberReportAddress under the host's files/ path.
        assertEquals("http://app.reports.example/files/reports/32.html", shadowOf(page).getLastLoadedUrl());

        // The collect icon toggles: the first tap stores a record with kind "report" and
        // informationId 32, the second removes it.
        click(details, R.id.iv_collect);
        Wait.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject edge = records("collects").get(0);
        assertEquals("report", edge.get("kind").getAsString());
        assertEquals(32, edge.get("informationId").getAsInt());
        click(details, R.id.iv_collect);
        Wait.until(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(records("collects").isEmpty());

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setClientValid(true);
        click(details, R.id.iv_share);
        // The weixin item shares to the Wechat platform; the text is the report name.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.weixin));
        assertEquals("行业投资展望", wechat.getLastShareParams().getText());
        // The share link carries the logged-in user's id (1) as shareUserId and the report id.
        assertTrue(wechat.getLastShareParams().getUrl().endsWith("/jsp/weChat/boutiqueRrport_oauth.jsp?shareUserId=1&reportId=32"));
        // Cancelling the pending share produces the "取消分享" toast.
        wechat.cancelPending();
        Wait.until(() -> "取消分享".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Job 49: the think-tank application is sent and kept for review; the server grants nothing. */
    @Test
    public void thinkTankApplicationIsKeptPendingOnTheServer() throws Exception {
        server.write("users.json", USERS);
        server.start();
        LoggedIn.as(1);
        // The form has no phone field, yet the record's contactNumber is expected to be
        // 13800000001, the value stored here.
        SpUtils.putString("userName", "13800000001");

        GoverningResearchActivity research = open(GoverningResearchActivity.class, homeIcon("国资研究"));
        // icon_3 on the research screen leads to the think-tank splash.
        click(research, R.id.icon_3);
        TankMembersSplashActivity splash = next(research, TankMembersSplashActivity.class);
        // The agreement box must be ticked before "立即申请" moves on; ExpertRulesTest shows the toast
        // otherwise.
        click(splash, R.id.cb_agreement);
        clickText(splash, "立即申请");
        TankMembersApplyActivity form = next(splash, TankMembersApplyActivity.class);
        // All eight fields are filled with a valid email, so the form's checks all pass.
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_education, "硕士");
        type(form, R.id.et_major, "经济学");
        type(form, R.id.et_school_name, "人民大学");
        type(form, R.id.et_work_nnit, "某集团");
        type(form, R.id.et_duties, "总经理");
        type(form, R.id.et_postal_address, "北京");
        type(form, R.id.et_email, "zs@example.com");
        click(form, R.id.bt_apply_tank_members);
        Wait.until(() -> dialogShows("恭喜您成为示例公司智库会员,您可以在国资研究-精品报告中,阅览完整精品报告.示例公司将推出更多优质内容,为您提供更好的服务."));
        // After the dialog, the splash's button reads as a member.
        assertEquals("您已是智库会员", Screens.text(splash, R.id.tv_apply_tank_members));

        JsonObject application = records("researchMembers").get(0);
        assertEquals("张三", application.get("userName").getAsString());
        assertEquals("13800000001", application.get("contactNumber").getAsString());
        // The application is stored with status 0, and the user's tankMembers stays 1 on the
        // server.
        assertEquals(0, application.get("status").getAsInt());
        assertEquals(1, records("users").get(0).get("tankMembers").getAsInt());
    }

    /** Job 51: 路演专区 lists the roadshows; a roadshow plays, suggests others and is collected. */
    @Test
    public void roadshowPlaysSuggestsOthersAndIsCollected() throws Exception {
        server.write("users.json", USERS);
        // Only roadshow 2 has whetherShuffling 1, which puts it in the banner. Its relative
        // videoPath is played under the host's files/ path.
        server.write("roadshowVideos.json", "[{\"id\":1,\"roadshowName\":\"路演一\",\"roadshowDate\":1589000000000,"
                + "\"thumbnail\":\"a.png\",\"videoPath\":\"roadshow/v1.mp4\"},"
                + "{\"id\":2,\"roadshowName\":\"路演二\",\"roadshowDate\":1589000000000,\"thumbnail\":\"b.png\","
                + "\"videoPath\":\"roadshow/v2.mp4\",\"videoDescribe\":\"新能源项目路演\",\"whetherShuffling\":1}]");
        server.start();
        LoggedIn.as(1);

        ProjectRoadshowActivity list = open(ProjectRoadshowActivity.class, homeIcon("路演专区"));
        shows(list, "路演一");
        assertEquals(android.view.View.VISIBLE, list.findViewById(R.id.banner).getVisibility());
        clickText(list, "路演二");
        ProjectRoadshowPlayerActivity player = next(list, ProjectRoadshowPlayerActivity.class);
        shows(player, "新能源项目路演");
        assertEquals("http://app.media-host.example/files/roadshow/v2.mp4",
                ((VideoView) player.findViewById(R.id.vv_video_player)).getUrl());
        // The "like" list fills later and suggests other roadshows, never the one playing, so 路演二
        // must be absent.
        Wait.until(() -> texts(player.findViewById(R.id.rv_like)).contains("路演一"));
        assertFalse(texts(player.findViewById(R.id.rv_like)).contains("路演二"));

        click(player, R.id.ll_collect);
        Wait.until(() -> "收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("roadshow", records("collects").get(0).get("kind").getAsString());
        // A second tap removes the collect, shows "已取消收藏" and resets the label to "收藏".
        click(player, R.id.ll_collect);
        Wait.until(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏", Screens.text(player, R.id.tv_collect));
    }

    /** Job 50: 国资资讯 shows the news tab and the announcement tab; an article opens its page. */
    @Test
    public void newsFromHomeIconListsEachTabsArticles() throws Exception {
        // One article per type. The news tab must show only newsInformation items and the
        // announcement tab only announcement items.
        server.write("articles.json", "[{\"id\":1,\"type\":\"newsInformation\",\"title\":\"国资委发布新规\",\"contentDesc\":\"新规要点\"},"
                + "{\"id\":2,\"type\":\"announcement\",\"title\":\"平台公告\",\"contentDesc\":\"公告内容\"}]");
        server.start();

        QYExpressActivity news = open(QYExpressActivity.class, homeIcon("国资资讯"));
        shows(news, "新闻资讯");
        shows(news, "摘要：新规要点");
        // The first page of the tab pager holds the news tab, and it must not contain the
        // announcement.
        List<String> firstTab = texts(((android.view.ViewGroup) news.findViewById(R.id.vp_fragment)).getChildAt(0));
        assertTrue(firstTab.contains("国资委发布新规") && !firstTab.contains("平台公告"));
        clickText(news, "国资委发布新规");
        Intent article = started(news);
        assertEquals(WebViewChildActivity.class.getName(), article.getComponent().getClassName());
        // A news article opens WebViewChildActivity with type=projectColumn in its URL.
        assertTrue(article.getStringExtra("url").endsWith("/app/articlelook.htm?id=1&type=projectColumn"));

        // The "远航公告" tab is opened first, then the announcement in it.
        clickText(news, "远航公告");
        clickText(news, "平台公告");
        Intent notice = started(news);
        assertTrue(notice.getStringExtra("url").endsWith("/app/articlelook.htm?id=2&type=newsInformation"));
        // An announcement opens with type=newsInformation in its URL and fromSource
        // "announcement".
        assertEquals("announcement", notice.getStringExtra("fromSource"));
    }

    /** Job 52 (no caller in the app): the non-performing asset list opens an asset's page. */
    @Test
    public void nonPerformingAssetsListOpensTheAssetPage() throws Exception {
        server.write("nonPerformingProjects.json", "[{\"id\":21,\"informationName\":\"某厂不良债权\",\"provinceName\":\"河北\","
                + "\"capitalDown\":300.0,\"projectLabelNames\":\"债权,抵押\",\"releaseTime\":{\"time\":1589000000000}}]");
        server.start();

        // Opened with a plain intent because no home icon leads to this screen.
        NonPerformingActivity list = open(NonPerformingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NonPerformingActivity.class));
        shows(list, "河北");
        // capitalDown is shown as its double text with the "万元起" suffix: 300.0 becomes "300.0万元起".
        assertTrue(texts(list).contains("300.0万元起"));
        // projectLabelNames is split on the comma, so "抵押" shows as a text of its own.
        assertTrue(texts(list).contains("抵押"));
        clickText(list, "某厂不良债权");
        Intent page = started(list);
        assertEquals(WebViewChildActivity.class.getName(), page.getComponent().getClassName());
        // The asset page URL carries id=21 followed by further parameters, hence contains rather
        // than endsWith.
        assertTrue(page.getStringExtra("url").contains("/app/project/project/findById.htm?id=21&"));
    }

    /** Job 53 (no caller in the app): a cooperation offer takes the user's need and phone. */
    @Test
    public void corporationZoneApplicationIsRecordedForFollowUp() throws Exception {
        server.write("users.json", USERS);
        server.write("corporations.json", "[{\"id\":5,\"corporationName\":\"新能源合作\",\"buttonName\":\"我要合作\","
                + "\"corporationDescribe\":\"寻找合作伙伴\",\"demandHint\":\"请描述您的需求\"}]");
        server.start();
        LoggedIn.as(1);

        // Opened directly; the list of offers is the entry point here.
        CorporationZoneActivity zone = open(CorporationZoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CorporationZoneActivity.class));
        clickText(zone, "新能源合作");
        CorporationZoneDetailsActivity details = next(zone, CorporationZoneDetailsActivity.class);
        shows(details, "寻找合作伙伴");
        ((android.widget.EditText) details.findViewById(R.id.et_local)).setText("光伏项目合作");
        ((android.widget.EditText) details.findViewById(R.id.et_phone)).setText("13900000000");
        click(details, R.id.bt_commit);
        Wait.until(() -> dialogShows("稍后会有客服和您对接，请耐心等待。"));
        JsonObject apply = records("corporationApplies").get(0);
        // The record's companyName holds what was typed into et_local, the need, and status 0
        // marks it as not yet handled.
        assertEquals("光伏项目合作", apply.get("companyName").getAsString());
        assertEquals(0, apply.get("status").getAsInt());
    }

    /** Whether the dialog on top shows this text. */
    static boolean dialogShows(String text) {
        // Returns false when no dialog was ever shown or the latest one is closed. Otherwise it
        // searches every text in the dialog's window, so title and body both match.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
    }

    /**
     * Sets the text directly, with no key events, which is enough for the forms' checks.
     */
    static void type(android.app.Activity screen, int id, String text) {
        ((android.widget.EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Returns the stub store's list for a collection. ExpertRulesTest clears the list this returns
     * to empty the collection.
     */
    static List<JsonObject> records(String collection) {
        return StubServer.current().store().list(collection);
    }
}
