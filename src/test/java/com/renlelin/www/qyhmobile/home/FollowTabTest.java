/*
 * Robolectric tests drive the follow tab of MainActivity and the screens it opens against a stub
 * server that is seeded with JSON files for each test. Each test builds the seed through
 * follows(), may overwrite one file, and calls start(). Files must be written before start(),
 * because follows() hands back the rule unstarted. Most tests then log in as user 7, open the tab
 * and check the shown text, the started intents and the rows the server store ends up holding. The
 * @Before method clears EventBus sticky events and a preference, because both outlive a single
 * test.
 */
package com.renlelin.www.qyhmobile.home;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.BidsSubscriptionClassActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.CompanyTenderingListActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.SearchActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.SurveyTableClassActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.WatchfulSelectActivity;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.HomeWatchfulFragment;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 12 (the follow tab), 13 (interest surveys), 14 (tender-category subscriptions) and 15 (a
 * followed company's tenders).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class FollowTabTest {

    /**
     * Read once when the class loads, so every release time in the seed is the same instant.
     * Tender 32 is set one second later so that it is the newer notice.
     */
    static final long NOW = System.currentTimeMillis();

    /**
     * A fresh rule for each test; the seed written through it only takes effect once start() is
     * called.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The Robolectric application, used as the context for the SpUtils preference write.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** User 7 follows a survey (new energy), enterprise 9 for tenders and tender category 3. */
    private ServerRule follows() {
        // Builds on the home feed seed and overwrites its files. User 7 answered option 101
        // (keyword 新能源) of survey 1, which matches project 5 but not project 6 (写字楼, 北京). He
        // subscribes to company 9 and to category "3" (工程). That selects tender 31 (company 9,
        // business type 3) and leaves out tender 32 (company 10, type 4). answerIds and subscribe
        // are comma strings, not arrays.
        return HomeFeedTest.feed(server)
                .write("users.json", "[{\"id\":7,\"userName\":\"王力\",\"avatarPath\":\"\"}]")
                .write("demands.json", "[{\"id\":1,\"demandName\":\"投资偏好\",\"demandDescribe\":\"您关注的行业\"},"
                        + "{\"id\":2,\"demandName\":\"区域偏好\",\"demandDescribe\":\"您关注的地区\"}]")
                .write("demandQuestions.json", "[{\"id\":11,\"demandId\":1,\"questionContent\":\"关注行业\",\"questionType\":1,"
                        + "\"optionVOs\":[{\"id\":101,\"optionContent\":\"新能源\",\"keyword\":\"新能源\"},"
                        + "{\"id\":102,\"optionContent\":\"地产\",\"keyword\":\"写字楼\"}]},"
                        + "{\"id\":21,\"demandId\":2,\"questionContent\":\"关注地区\",\"questionType\":1,"
                        + "\"optionVOs\":[{\"id\":201,\"optionContent\":\"华北\",\"keyword\":\"北京\"},"
                        + "{\"id\":202,\"optionContent\":\"华南\",\"keyword\":\"广州\"}]}]")
                .write("demandFollows.json", "[{\"userId\":7,\"demandMainId\":1}]")
                .write("demandAnswers.json", "[{\"userId\":7,\"demandId\":1,\"questionId\":11,\"answerIds\":\"101\"}]")
                .write("projects.json", "[{\"id\":5,\"informationName\":\"新能源电站股权转让\",\"projectNature\":1,\"projectKind\":1,\"projectSource\":1,"
                        + "\"releaseTime\":{\"time\":" + NOW + "}},{\"id\":6,\"informationName\":\"写字楼整层出售\",\"projectKind\":2,\"provinceName\":\"北京\","
                        + "\"projectSource\":1,\"releaseTime\":{\"time\":" + NOW + "}}]")
                .write("capitals.json", "[{\"id\":8,\"informationName\":\"寻找新能源项目投资\",\"releaseTime\":{\"time\":" + NOW + "}}]")
                .write("tenders.json", "[{\"id\":31,\"noticeName\":\"光伏组件采购招标\",\"noticeType\":1,\"businessType\":3,"
                        + "\"categoryName\":\"工程\",\"companyId\":9,\"groupName\":\"某央企集团\",\"releaseTime\":{\"time\":" + NOW + "}},"
                        + "{\"id\":32,\"noticeName\":\"办公用品采购\",\"noticeType\":1,\"businessType\":4,\"categoryName\":\"货物\","
                        + "\"companyId\":10,\"groupName\":\"另一集团\",\"releaseTime\":{\"time\":" + (NOW + 1000) + "}}]")
                .write("companySubscriptions.json", "[{\"userId\":7,\"companyId\":9,\"subscribe\":\"2\"}]")
                .write("tenderingClassSubscriptions.json", "[{\"userId\":7,\"subscribe\":\"3\"}]")
                .write("tenderingScreenings.json", "{\"configMainPOs\":[{\"id\":9,\"exchangeName\":\"某央企集团\"},"
                        + "{\"id\":10,\"exchangeName\":\"另一集团\"}],\"tenderingBusinessTypeVOs\":[{\"index\":3,\"desc\":\"工程\","
                        + "\"iconAddress\":\"i3.png\"},{\"index\":4,\"desc\":\"货物\",\"iconAddress\":\"i4.png\"}]}");
    }

    @Before
    public void returningUser() {
        // Sticky events stay in the default bus across tests in the same JVM, so without this a
        // screen could receive an event posted by an earlier test.
        EventBus.getDefault().removeAllStickyEvents();
        // Written before any activity is launched, so the activities built afterwards read this
        // value.
        SpUtils.putBoolean(app, "firstInstall", true);
    }

    private MainActivity followTab() throws Exception {
        // Screens.main() creates the activity, and the tab is then picked by its visible label
        // rather than by a view id.
        MainActivity main = Screens.main();
        Screens.clickText(main, "关注");
        return main;
    }

    /** What the follow tab shows (the home tab beside it shows projects and tenders too). */
    private static View tab(MainActivity main) {
        // Searches are limited to the fragment's view, because the home tab beside it can show the
        // same project and tender titles.
        return Screens.fragment(main, HomeWatchfulFragment.class).getView();
    }

    @Test
    public void followTabListsWhatTheUserFollows() throws Exception {
        follows().start();
        LoggedIn.as(7);
        MainActivity main = followTab();

        View tab = tab(main);
        Screens.shows(tab, "投资偏好");
        Screens.shows(tab, "工程");
        Screens.shows(tab, "某央企集团");
        // The count is 1 because only tender 31 belongs to the followed company 9.
        Screens.shows(tab, "本周内更新招标公告（1个）");
        Screens.shows(tab, "新能源电站股权转让");
        // Project 6 is hidden because none of user 7's answer keywords (only 新能源) matches it.
        assertNull(Screens.find(tab, "写字楼整层出售"));

        Screens.clickText(tab, "需求");
        Screens.shows(tab, "寻找新能源项目投资");
        Screens.clickText(tab, "招标公告");
        Screens.shows(tab, "光伏组件采购招标");
        // Tender 32 has business type 4, which is outside the subscribed category "3", so it must
        // not be listed.
        assertNull(Screens.find(tab, "办公用品采购"));

        Screens.clickText(tab, "光伏组件采购招标");
        // The started intent carries the tender page address, which ends in id 31 and the android
        // source parameter.
        assertTrue(HomeFeedTest.url(Screens.started(main)).endsWith("/app/tendering/tenderingLook.htm?id=31&visitSoucre=android"));
    }

    @Test
    public void surveyManagementRequiresLogIn() throws Exception {
        follows().start();
        // No LoggedIn.as call here, so the user stays logged out and the management link has to
        // lead to the login screen.
        MainActivity main = followTab();

        Screens.clickText(main, "＋管理");
        assertEquals(OneKeyLoginActivity.class.getName(), Screens.started(main).getComponent().getClassName());
    }

    @Test
    public void userFillsInASurveyAndItsAnswersSelectHisProjects() throws Exception {
        follows().start();
        LoggedIn.as(7);
        MainActivity main = followTab();
        Screens.shows(tab(main), "投资偏好");

        Screens.clickText(main, "＋管理");
        SurveyTableClassActivity surveys = Screens.next(main, SurveyTableClassActivity.class);
        Screens.shows(surveys, "您关注的地区");
        Screens.clickText(surveys, "区域偏好");
        WatchfulSelectActivity select = Screens.next(surveys, WatchfulSelectActivity.class);

        Screens.shows(select, "关注地区");
        // A commit with nothing selected must only show the toast and leave the screen open.
        Screens.click(select, R.id.bt_commit);
        assertEquals("请您选择后提交...", ShadowToast.getTextOfLatestToast());
        // 华北 is option 201 of question 21, and its keyword is 北京.
        Screens.clickText(select, "华北");
        Screens.click(select, R.id.bt_commit);

        Wait.until(select::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonArray answers = StubServer.current().store().dump("demandAnswers");
        // The last row is read because the seed already holds user 7's answer to question 11.
        JsonObject answer = answers.get(answers.size() - 1).getAsJsonObject();
        assertEquals(21, answer.get("questionId").getAsInt());
        assertEquals("201", answer.get("answerIds").getAsString());
        Screens.shows(tab(main), "区域偏好");
        // Project 6 now appears because its provinceName 北京 matches the keyword of the new answer.
        Screens.shows(tab(main), "写字楼整层出售");
    }

    @Test
    public void deletingASurveyAsksFirstAndStopsFollowingIt() throws Exception {
        // Two users follow survey 1, so the check can show that the delete removes only user 7's
        // row.
        follows().write("demandFollows.json", "[{\"userId\":7,\"demandMainId\":1},{\"userId\":8,\"demandMainId\":1}]").start();
        LoggedIn.as(7);
        MainActivity main = followTab();
        Screens.clickText(main, "＋管理");
        SurveyTableClassActivity surveys = Screens.next(main, SurveyTableClassActivity.class);
        Screens.shows(surveys, "投资偏好");

        Screens.click(surveys, R.id.fl_delete);
        // Deleting must first show a confirmation dialog; the row is removed only after its
        // confirm button is clicked.
        Dialog confirm = Screens.dialog();
        Screens.click(confirm.findViewById(R.id.bt_confirm));

        Wait.until(() -> StubServer.current().store().dump("demandFollows").size() == 1);
        // The one remaining row belongs to user 8.
        assertEquals(8, StubServer.current().store().dump("demandFollows").get(0).getAsJsonObject().get("userId").getAsInt());
        // The delete button either leaves the layout or is hidden; both cases count as done.
        Wait.until(() -> surveys.findViewById(R.id.fl_delete) == null || !surveys.findViewById(R.id.fl_delete).isShown());
    }

    @Test
    public void userSubscribesToAnotherTenderCategory() throws Exception {
        follows().start();
        LoggedIn.as(7);
        MainActivity main = followTab();

        // The search is limited to tfl_bids_notice so that 工程 is clicked in the category strip,
        // not in a tender row.
        Screens.clickText(main.findViewById(R.id.tfl_bids_notice), "工程");
        BidsSubscriptionClassActivity classes = Screens.next(main, BidsSubscriptionClassActivity.class);
        Screens.clickText(classes, "货物");
        Screens.click(classes, R.id.bt_confirm);
        Dialog tip = Screens.dialog();
        Screens.click(tip.findViewById(R.id.bt_confirm));

        Wait.until(classes::isFinishing);
        JsonObject subscription = StubServer.current().store().dump("tenderingClassSubscriptions").get(0).getAsJsonObject();
        // Adding 货物 (index 4) to the existing "3" is stored as the comma list "3,4".
        assertEquals("3,4", subscription.get("subscribe").getAsString());
        Screens.clickText(tab(main), "招标公告");
        // With category 4 now subscribed, tender 32 shows up in the tender list.
        Screens.shows(tab(main), "办公用品采购");
    }

    @Test
    public void unchangedCategoriesCloseWithoutAskingAndDroppingAllAsksFirst() throws Exception {
        follows().start();
        LoggedIn.as(7);
        MainActivity main = followTab();
        Screens.clickText(main.findViewById(R.id.tfl_bids_notice), "工程");
        BidsSubscriptionClassActivity unchanged = Screens.next(main, BidsSubscriptionClassActivity.class);
        Screens.click(unchanged, R.id.bt_confirm);
        // No wait is used: confirming an unchanged selection finishes the screen at once, with no
        // dialog.
        assertTrue(unchanged.isFinishing());

        Screens.clickText(main.findViewById(R.id.tfl_bids_notice), "工程");
        BidsSubscriptionClassActivity dropped = Screens.next(main, BidsSubscriptionClassActivity.class);
        // Clicking 工程 again clears the only selected category, so the selection becomes empty.
        Screens.clickText(dropped, "工程");
        Screens.click(dropped, R.id.bt_confirm);
        Dialog tip = Screens.dialog();
        Screens.shows(tip.getWindow().getDecorView(), "您确定要删除所有关注的招标公告分类吗?");
        Screens.click(tip.findViewById(R.id.bt_confirm));
        Wait.until(dropped::isFinishing);
        // Dropping every category is stored as an empty subscribe string, not as a removed row.
        assertEquals("", StubServer.current().store().dump("tenderingClassSubscriptions").get(0)
                .getAsJsonObject().get("subscribe").getAsString());
        // Only the category screen closes; the main screen stays open.
        assertFalse(main.isFinishing());
    }

    @Test
    public void followedCompanyOpensItsTenders() throws Exception {
        follows().start();
        LoggedIn.as(7);
        MainActivity main = followTab();

        Screens.clickText(tab(main), "本周内更新招标公告（1个）");
        CompanyTenderingListActivity tenders = Screens.next(main, CompanyTenderingListActivity.class);
        Screens.shows(tenders, "光伏组件采购招标");
        // The company list holds only tenders of company 9, so tender 32 (company 10) is absent.
        assertNull(Screens.find(tenders.getWindow().getDecorView(), "办公用品采购"));

        Screens.clickText(tenders, "光伏组件采购招标");
        // Matched with contains here, unlike the follow tab check, which matches the ending.
        assertTrue(HomeFeedTest.url(Screens.started(tenders)).contains("/app/tendering/tenderingLook.htm?id=31"));
    }

    @Test
    public void aSearchMadeWhileTheCompanysFirstPageIsOnItsWayShowsOnlyItsOwnTenders() throws Exception {
        // Both tenders belong to company 9, so the label count becomes 2, and only the search word
        // 风电 tells them apart.
        follows().write("tenders.json", "[{\"id\":31,\"noticeName\":\"光伏组件采购招标\",\"noticeType\":1,\"companyId\":9,"
                + "\"releaseTime\":{\"time\":" + NOW + "}},{\"id\":33,\"noticeName\":\"风电设备采购\",\"noticeType\":1,"
                + "\"companyId\":9,\"releaseTime\":{\"time\":" + (NOW + 1000) + "}}]").start();
        LoggedIn.as(7);
        MainActivity main = followTab();
        Screens.clickText(tab(main), "本周内更新招标公告（2个）");
        Intent open = Screens.started(main);
        // A one-slot array lets the first lambda store the activity where the second lambda can
        // reach it, since lambdas can only capture effectively final locals.
        CompanyTenderingListActivity[] tenders = new CompanyTenderingListActivity[1];

        // The user searches before the server answers the unfiltered first page.
        Wait.bothAnswered(() -> tenders[0] = Robolectric.buildActivity(CompanyTenderingListActivity.class, open).setup().get(), () -> {
            EditText search = tenders[0].findViewById(R.id.et_search);
            search.setText("风电");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        });
        Screens.shows(tenders[0], "风电设备采购");
        // The unfiltered first page must not overwrite the search result when it comes back later.
        assertNull(Screens.find(tenders[0].getWindow().getDecorView(), "光伏组件采购招标"));
    }

    @Test
    public void aSearchMadeWhileTheFollowedProjectsAreOnTheirWayShowsOnlyItsOwnProjects() throws Exception {
        // 汽车 matches only project 7 and need 9; the other items contain 新能源 but not 汽车.
        View tab = searchedBeforeTheFirstPagesArrive("汽车");

        Screens.shows(tab, "新能源汽车零部件转让");
        assertNull(Screens.find(tab, "新能源电站股权转让"));
    }

    @Test
    public void aSearchMadeWhileTheFollowedNeedsAreOnTheirWayShowsOnlyItsOwnNeeds() throws Exception {
        View tab = searchedBeforeTheFirstPagesArrive("汽车");

        Screens.clickText(tab, "需求");
        Screens.shows(tab, "新能源汽车产业投资需求");
        assertNull(Screens.find(tab, "寻找新能源项目投资"));
    }

    /** The follow tab, searched for the word before the server answers its first pages. */
    private View searchedBeforeTheFirstPagesArrive(String word) throws Exception {
        // Both projects and both needs contain 新能源, so all of them match the followed survey, and
        // only the search word tells them apart.
        follows().write("projects.json", "[{\"id\":5,\"informationName\":\"新能源电站股权转让\",\"projectNature\":1,\"projectKind\":1,\"projectSource\":1,\"releaseTime\":{\"time\":" + NOW + "}},"
                        + "{\"id\":7,\"informationName\":\"新能源汽车零部件转让\",\"projectNature\":1,\"projectKind\":1,\"projectSource\":1,\"releaseTime\":{\"time\":" + NOW + "}}]")
                .write("capitals.json", "[{\"id\":8,\"informationName\":\"寻找新能源项目投资\",\"releaseTime\":{\"time\":" + NOW + "}},"
                        + "{\"id\":9,\"informationName\":\"新能源汽车产业投资需求\",\"releaseTime\":{\"time\":" + NOW + "}}]").start();
        LoggedIn.as(7);
        MainActivity main;
        // The store's monitor is held while the tab opens and the search is submitted. Any server
        // code that synchronizes on the same store object has to wait until this block ends.
        synchronized (StubServer.current().store()) {
            main = followTab();
            Screens.click(tab(main).findViewById(R.id.tv_search));
            // The search screen is built from the intent that the tab's search button started.
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class, Screens.started(main)).setup().get();
            EditText box = search.findViewById(R.id.et_search);
            box.setText(word);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        // Runs after the block has released the store, so the delayed first pages and the search
        // results are all answered before the tab is checked.
        Wait.allAnswered();
        return tab(main);
    }
}
