/*
 * Exercises the home tab against a stub server. feed() writes a standard set of JSON fixtures
 * (articles, projects, roadshow videos, companies) that the other tests in this package reuse;
 * each test adds or overrides files, starts the server and opens the main screen with
 * Screens.main(). Tests then wait for text to show, click items and check the intent the screen
 * starts: url() unwraps web view intents and visits() counts visit logs in the server's store. The
 * @Before step marks the user as returning, so no privacy dialog covers the feed.
 */
package com.renlelin.www.qyhmobile.home;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.projectlib.ProjectLibActivity;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.HomeRecommendFragment;
import com.renlelin.www.qyhmobile.ui.fragment.projectlib.childs.tabs.NewProjectLibAllFragment;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 8 (the home feed), 9 (the questionnaire card), 10 (class shortcuts into the project
 * library) and 11 (the reading-club mini program).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * Taken once when the class loads; every release time in the fixtures uses this instant, so
     * all fixtures in one run share the same value.
     */
    static final long NOW = System.currentTimeMillis();

    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** A home page with one of each: banner, news line, newest project, roadshow, recommend item. */
    static ServerRule feed(ServerRule server) {
        // Returns the rule with its files written but not started, so callers can still add files
        // and must call start() themselves. Tests rely on a later write of the same name replacing
        // the earlier one, as with roadshowVideos.json and projects.json. Article 1 carries
        // carousel 1 for the banner, article 2 is typed newsInformation for the news line, and
        // project 5 has capitalDown 500.
        return server
                .write("articles.json", "[{\"id\":1,\"title\":\"横幅文章\",\"titleImg\":\"a.png\",\"carousel\":1},"
                        + "{\"id\":2,\"title\":\"国资委发布新规\",\"type\":\"newsInformation\"}]")
                .write("projects.json", "[{\"id\":5,\"informationName\":\"某厂股权转让\",\"projectNature\":1,\"projectKind\":1,"
                        + "\"capitalDown\":500,\"provinceName\":\"北京\",\"projectLabelNames\":\"股权,制造\",\"projectLabel\":\"1\","
                        + "\"releaseTime\":{\"time\":" + NOW + "}}]")
                .write("roadshowVideos.json", "[{\"id\":3,\"thumbnail\":\"v.png\",\"videoDescribe\":\"路演：新能源项目\"}]")
                .write("companies.json", "[{\"id\":9,\"companyName\":\"某央企集团\",\"hot\":1,\"hotCompanyImg\":\"c.png\"}]");
    }

    @Before
    public void returningUser() {
        EventBus.getDefault().removeAllStickyEvents();
        // Marks the privacy agreement as accepted, so the first-install dialog does not open over
        // the feed.
        SpUtils.putBoolean(app, "firstInstall", true);
    }

    @Test
    public void homeTabShowsTheFeedAndOpensItsItems() throws Exception {
        feed(server).write("homeItems.json", "[{\"id\":1,\"itemType\":2,\"itemId\":2,\"itemName\":\"推荐资讯：混改进展\","
                + "\"itemDescribe\":\"摘要\",\"itemReleaseTime\":{\"time\":" + NOW + "}}]").start();
        MainActivity main = Screens.main();

        Screens.shows(main, "国资委发布新规");
        Screens.shows(main, "路演：新能源项目");
        Screens.shows(main, "某厂股权转让");
        // The capitalDown of 500 for project 5 in feed() is expected to render as "500万元起".
        Screens.shows(main, "500万元起");

        ViewGroup banner = main.findViewById(R.id.banner);
        // The click goes to the first view inside the banner's first child, the page for carousel
        // article 1, and is expected to open articlelook with id=1.
        Screens.click(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
        assertTrue(url(Screens.started(main)).endsWith("/app/articlelook.htm?id=1"));

        Screens.clickText(main, "推荐资讯：混改进展");
        // The recommend item of itemType 2 with itemId 2 opens the same article page, with
        // type=projectColumn added to its query.
        assertTrue(url(Screens.started(main)).endsWith("/app/articlelook.htm?id=2&type=projectColumn"));
    }

    @Test
    public void homeWithoutRoadshowVideosStillShowsTheFeed() throws Exception {
        feed(server).write("roadshowVideos.json", "[]").start();
        MainActivity main = Screens.main();

        Screens.shows(main, "国资委发布新规");
        Screens.shows(main, "某厂股权转让");
        // An empty video list must not count as a failed load: the network-error retry text has to
        // be absent while the rest of the feed shows.
        assertNull(Screens.find(main.getWindow().getDecorView(), "网络异常，点击重新加载"));
    }

    @Test
    public void loggedInUserAnswersTheQuestionnaireCard() throws Exception {
        // User 8 has already answered question 4 in the fixture, so "1人参与" counts that answer
        // before user 7 adds one.
        feed(server).write("users.json", "[{\"id\":7,\"userName\":\"王力\"}]")
                .write("homeItems.json", "[{\"id\":1,\"itemType\":6,\"itemId\":4,\"itemName\":\"您最关注哪类项目？\","
                        + "\"itemQuestionType\":1,\"optionVO\":[{\"optionId\":1,\"optionContent\":\"产权转让\"},"
                        + "{\"optionId\":2,\"optionContent\":\"国企混改\"}]}]")
                .write("questionAnswers.json", "[{\"userId\":8,\"questionId\":4,\"optionIds\":\"2\"}]")
                .start();
        LoggedIn.as(7);
        MainActivity main = Screens.main();

        Screens.shows(main, "1人参与");
        // On a single-choice card (itemQuestionType 1), tapping an option submits it straight
        // away: the count goes from 1 to 2 and a success toast shows.
        Screens.clickText(main, "产权转让");

        Screens.shows(main, "2人参与");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The new answer is read at index 1, after the fixture's answer at index 0; it must carry
        // optionIds "1" and userId 7.
        JsonArray answers = StubServer.current().store().dump("questionAnswers");
        assertEquals("1", answers.get(1).getAsJsonObject().get("optionIds").getAsString());
        assertEquals(7, answers.get(1).getAsJsonObject().get("userId").getAsInt());
    }

    @Test
    public void questionnaireAsksALoggedOutUserToLogInAndMultiChoiceNeedsAChoice() throws Exception {
        feed(server).write("homeItems.json", "[{\"id\":1,\"itemType\":6,\"itemId\":4,\"itemName\":\"单选题\","
                + "\"itemQuestionType\":1,\"optionVO\":[{\"optionId\":1,\"optionContent\":\"产权转让\"}]},"
                + "{\"id\":2,\"itemType\":6,\"itemId\":5,\"itemName\":\"多选题\",\"itemQuestionType\":2,"
                + "\"optionVO\":[{\"optionId\":3,\"optionContent\":\"土地\"}]}]").start();
        MainActivity main = Screens.main();

        // While logged out, tapping an option of the single-choice card starts one-key login
        // instead of submitting.
        Screens.clickText(main, "产权转让");
        assertEquals(OneKeyLoginActivity.class.getName(), Screens.started(main).getComponent().getClassName());

        // Logs in by writing the login preferences directly, then scrolls to the second card, the
        // multi-choice one (itemQuestionType 2).
        SpUtils.putBoolean(app, "isLogin", true);
        SpUtils.putInt("userId", 7);
        RecyclerView list = Screens.fragment(main, HomeRecommendFragment.class).getView().findViewById(R.id.rv_product_list);
        list.scrollToPosition(1);
        // Submitting the multi-choice card with nothing picked only shows a toast, and the
        // server's answer table stays empty.
        Screens.clickText(main, "提交");
        assertEquals("请选择后提交.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StubServer.current().store().dump("questionAnswers").size());
    }

    @Test
    public void classShortcutOpensTheProjectLibraryOnThatClass() throws Exception {
        feed(server).start();
        MainActivity main = Screens.main();
        Screens.shows(main, "某厂股权转让");

        // The class shortcut opens the project library for that class; Wait.until polls until its
        // search field reads "股权".
        Screens.click(main, R.id.tv_hot_stock_equity);
        ProjectLibActivity lib = Screens.next(main, ProjectLibActivity.class);

        TextView search = lib.findViewById(R.id.tv_search);
        Wait.until(() -> "股权".equals(search.getText().toString()));
    }

    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    public void projectLibraryAllTabListsProjectsOfEachOrderSource() throws Exception {
        // Both projects share projectKind 1 but differ in orderSource (1 and 5); the All tab must
        // list each of them.
        feed(server).write("projects.json", "[{\"id\":5,\"informationName\":\"某厂股权转让\",\"projectKind\":1,\"orderSource\":1},"
                + "{\"id\":6,\"informationName\":\"某矿股权招商\",\"projectKind\":1,\"orderSource\":5}]").start();
        MainActivity main = Screens.main();
        Screens.click(main, R.id.tv_hot_stock_equity);
        ProjectLibActivity lib = Screens.next(main, ProjectLibActivity.class);

        Screens.clickText(lib, "全部");
        View all = Screens.fragment(lib, NewProjectLibAllFragment.class).getView();
        Screens.shows(all, "某厂股权转让");
        Screens.shows(all, "某矿股权招商");
        Screens.shows(all, "项目库");
    }

    @Test
    public void readingClubIconLaunchesTheMiniProgramOnlyWithWeChat() throws Exception {
        feed(server).start();
        MainActivity main = Screens.main();

        // At first no package named com.tencent.mm is installed, so the tap only shows a toast and
        // logs no visit for menu 14.
        Screens.clickText(main, "总裁读书会");
        assertEquals("系统检测到您尚未安装微信.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, visits(14));

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("0102")};
        // Registers the package through the shadow package manager, so the app now finds it
        // installed.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        // Clears the earlier toast, so the null check below shows that the second tap raised no
        // toast at all.
        ShadowToast.reset();
        Screens.clickText(main, "总裁读书会");
        // The visit reaches the store through the server, so the count is polled until it becomes
        // 1.
        Wait.until(() -> visits(14) == 1);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Counts the stored request logs whose path is the menu visit endpoint and whose informationId
     * equals the given menu number; each matching row is one recorded visit, and none gives 0.
     */
    private static int visits(int menu) {
        int n = 0;
        for (JsonElement e : StubServer.current().store().dump("logs")) {
            JsonObject log = e.getAsJsonObject();
            if ("/app/visit/VisitMenu.htm".equals(log.get("path").getAsString())
                    && log.get("informationId").getAsInt() == menu) {
                n++;
            }
        }
        return n;
    }

    /**
     * Fails the test unless the intent targets WebViewChildActivity, then returns its "url" extra.
     */
    static String url(Intent intent) {
        assertEquals(WebViewChildActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }
}
