/*
 * Robolectric tests for the tender section: the first-use guide, the tender home, the notice list
 * with its industry filter and saving a filter as a subscription group, the search screen, and the
 * group manager with its bean charge for extra groups. The static helpers tenders(), tenderHome(),
 * records() and type() are shared with SupplierTest. Several tests fire a page request together
 * with a filter or search change and check that the late reply is not merged into the new list.
 * Before each test, sticky EventBus events are cleared and the firstInstall preference is set.
 */
package com.renlelin.www.qyhmobile.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.TenderNoticeFlashEB;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.TenderNoticeListActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.TenderNoticeSearchActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.TenderNoticeSubscriptionListActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.TenderingGuideActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.TenderingListActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.TenderingSubscriptionAddActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.TenderingSubscriptionManagerActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYGoldMissionActivity;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.NewHomeFragment;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.AddSubscriptionGroupDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.QYGoldConsumeDialogBuilder;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 34-38: the first-use guide, the tender home, filters and subscription groups from the
 * notice list, the search, and the subscription groups with their bean gate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class TenderingTest {

    /**
     * NOW is read once when the class loads, so every release time seeded in a run is based on the
     * same instant. DAY is one day in milliseconds.
     */
    static final long NOW = System.currentTimeMillis();
    static final long DAY = 24L * 3600 * 1000;

    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /** Two notices (category 3 today, category 4 yesterday), a bid result, two enterprises. */
    static ServerRule tenders(ServerRule server) {
        // Builds on HomeFeedTest.feed so that the main home screen has its data. User 7 starts
        // with suppliersStatue and whetherSuppliers at 0. The screening data gives companies 9 and
        // 10 and industries 3 (工程) and 4 (货物), which match the notices' companyId and
        // businessType. Tenders 31 and 33 are released at NOW and tender 32 two days earlier. The
        // rule comes back unstarted.
        return HomeFeedTest.feed(server)
                .write("users.json", "[{\"id\":7,\"userName\":\"王力\",\"mobilePhone\":\"13800000007\",\"avatarPath\":\"\","
                        + "\"suppliersStatue\":0,\"whetherSuppliers\":0},{\"id\":8,\"userName\":\"李工\",\"avatarPath\":\"\"}]")
                .write("tenderingScreenings.json", "{\"configMainPOs\":[{\"id\":9,\"exchangeName\":\"某央企集团\"},"
                        + "{\"id\":10,\"exchangeName\":\"另一集团\"}],\"tenderingBusinessTypeVOs\":[{\"index\":3,\"desc\":\"工程\","
                        + "\"iconAddress\":\"i3.png\"},{\"index\":4,\"desc\":\"货物\",\"iconAddress\":\"i4.png\"}]}")
                .write("tenders.json", "[{\"id\":31,\"noticeName\":\"光伏组件采购招标\",\"noticeType\":1,\"businessType\":3,"
                        + "\"categoryName\":\"工程\",\"companyId\":9,\"groupName\":\"某央企集团\",\"releaseTime\":{\"time\":" + NOW + "}},"
                        + "{\"id\":32,\"noticeName\":\"办公用品采购\",\"noticeType\":1,\"businessType\":4,\"categoryName\":\"货物\","
                        + "\"companyId\":10,\"groupName\":\"另一集团\",\"releaseTime\":{\"time\":" + (NOW - 2 * DAY) + "}},"
                        + "{\"id\":33,\"noticeName\":\"风电项目中标结果\",\"noticeType\":2,\"businessType\":3,\"categoryName\":\"工程\","
                        + "\"companyId\":9,\"groupName\":\"某央企集团\",\"releaseTime\":{\"time\":" + NOW + "}}]");
    }

    @Before
    public void returningUser() {
        // The default EventBus outlives each test, so sticky events left by an earlier test are
        // removed before any screen subscribes.
        EventBus.getDefault().removeAllStickyEvents();
        SpUtils.putBoolean(app, "firstInstall", true);
    }

    /** The home icon 招标公告. */
    static void tenderIcon(MainActivity main) throws Exception {
        // Finds the icon by its text inside the NewHomeFragment view and clicks it.
        Screens.clickText(Screens.fragment(main, NewHomeFragment.class).getView(), "招标公告");
    }

    /** The tender home of a returning user who has seen the guide and its subscription help. */
    static TenderingListActivity tenderHome() throws Exception {
        // Both flags are set before MainActivity starts. The logged-out test instead sets
        // isShowTenderSubscription to false and sees the subscription help panel.
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "showTenderingGuide", true);
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "isShowTenderSubscription", true);
        MainActivity main = Screens.main();
        tenderIcon(main);
        TenderingListActivity home = Screens.next(main, TenderingListActivity.class);
        // Polls until the notice tab view can be found on the tender home.
        Wait.until(() -> home.findViewById(R.id.tv_tender_notice));
        return home;
    }

    static JsonArray records(String collection) {
        // Dumps one collection of the running stub server. Tests index it in insertion order, for
        // example get(1) for the record added after one seeded record.
        return StubServer.current().store().dump(collection);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void firstUseGuideSavesTheUsersPreferencesAsAGroup() throws Exception {
        tenders(server).start();
        LoggedIn.as(7);
        MainActivity main = Screens.main();
        tenderIcon(main);
        TenderingGuideActivity guide = Screens.next(main, TenderingGuideActivity.class);

        // Picking 工程 (category 3), the enterprise 某央企集团 (id 9) and the word 光伏 is saved as one
        // record. Its parts are joined by #$, giving search:光伏#$category:3#$groupId:9.
        Screens.clickText(guide, "工程");
        Screens.click(guide, R.id.tv_add_enterprise);
        Screens.clickText(Screens.dialog().getWindow().getDecorView(), "某央企集团");
        type(guide, R.id.et_notice_name, "光伏");
        Screens.click(guide, R.id.bt_next);

        Screens.next(guide, TenderingListActivity.class);
        assertEquals("保存成功.", ShadowToast.getTextOfLatestToast());
        assertEquals("search:光伏#$category:3#$groupId:9",
                records("tenderingPushes").get(0).getAsJsonObject().get("screeningRecorde").getAsString());
        // Saving also marks the guide as shown.
        assertTrue(SpUtils.getBoolean(app, "showTenderingGuide", false));
    }

    @Test
    public void guideRefusesWithoutLogInTooManyWordsOrNothingAndCanBeSkipped() throws Exception {
        tenders(server).start();
        MainActivity main = Screens.main();
        tenderIcon(main);
        TenderingGuideActivity guide = Screens.next(main, TenderingGuideActivity.class);
        Screens.shows(guide, "工程");

        Screens.click(guide, R.id.bt_next);
        // Logged out, the next button opens the login screen instead of saving.
        assertEquals(OneKeyLoginActivity.class.getName(), Screens.started(guide).getComponent().getClassName());

        LoggedIn.as(7);
        Screens.click(guide, R.id.bt_next);
        // Logged in with nothing picked, saving is refused.
        assertEquals("请选择筛选条件后保存.", ShadowToast.getTextOfLatestToast());
        type(guide, R.id.et_notice_name, "一 二 三 四 五 六");
        Screens.click(guide, R.id.bt_next);
        // Six space-separated words exceed the limit of five, and nothing is written to
        // tenderingPushes.
        assertEquals("最多输入5个关键词，用空格分隔", ShadowToast.getTextOfLatestToast());
        assertEquals(0, records("tenderingPushes").size());

        // Skipping finishes the guide and opens the tender home. The next tap on the icon goes
        // straight to the tender home instead of the guide.
        Screens.click(guide, R.id.tv_next);
        assertTrue(guide.isFinishing());
        Screens.next(guide, TenderingListActivity.class);
        tenderIcon(main);
        assertEquals(TenderingListActivity.class.getName(), Screens.started(main).getComponent().getClassName());
    }

    @Test
    public void tenderHomeShowsTodaysCountAndTheNotices() throws Exception {
        tenders(server).start();
        LoggedIn.as(7);
        TenderingListActivity home = tenderHome();

        // Trace of the count: tender 31 is a notice released at NOW, tender 33 is a result
        // (noticeType 2) and tender 32 is two days old, so today's count is 1.
        Screens.shows(home, "今日新增：1条招标公告");
        Screens.shows(home, "办公用品采购");
        // The home list shows notices only, so result 33 is absent.
        assertNull(Screens.find(home.getWindow().getDecorView(), "风电项目中标结果"));
        Screens.clickText(home, "光伏组件采购招标");
        assertTrue(HomeFeedTest.url(Screens.started(home)).endsWith("/app/tendering/tenderingLook.htm?id=31&visitSoucre=android"));
    }

    @Test
    public void tenderHomeShowsNoNoticesAndAsksForLogInWhenLoggedOut() throws Exception {
        tenders(server).start();
        SpUtils.putBoolean(app, "isShowTenderSubscription", false);
        SpUtils.putBoolean(app, "showTenderingGuide", true);
        MainActivity main = Screens.main();
        tenderIcon(main);
        TenderingListActivity home = Screens.next(main, TenderingListActivity.class);

        Screens.shows(home, "今日新增：1条招标公告");
        assertTrue(home.findViewById(R.id.rl_subscription_help).isShown());
        assertNull(Screens.find(home.getWindow().getDecorView(), "光伏组件采购招标"));
        Screens.clickText(home, "工程");
        assertEquals(OneKeyLoginActivity.class.getName(), Screens.started(home).getComponent().getClassName());
    }

    @Test
    public void aPullAfterAFailedPullReloadsTheNotices() throws Exception {
        tenders(server).start();
        LoggedIn.as(7);
        TenderingListActivity home = tenderHome();
        Screens.shows(home, "办公用品采购");

        // With the server stopped, the refresh must end on the network error view.
        StubServer.shutdown();
        home.onRefresh();
        Wait.until(() -> home.findViewById(R.id.v_network_error).getVisibility() == View.VISIBLE);

        server.start();
        LoggedIn.as(7);
        // After the restart and a fresh login, notice 32 is renamed in the store. The second
        // refresh showing the new name proves the list was loaded again.
        StubServer.current().store().byId("tenders", 32).addProperty("noticeName", "办公家具采购");
        home.onRefresh();
        Screens.shows(home, "办公家具采购");
    }

    @Test
    public void noticeListFiltersByIndustryAndSavesTheFilterAsAGroupOnce() throws Exception {
        tenders(server).start();
        LoggedIn.as(7);
        TenderingListActivity home = tenderHome();
        Screens.click(home.findViewById(R.id.tv_tender_notice));
        TenderNoticeListActivity notices = Screens.next(home, TenderNoticeListActivity.class);
        Screens.shows(notices, "光伏组件采购招标");

        Screens.click(notices, R.id.ll_select_industry);
        // The industry choices open in a popup window, which is read back through Robolectric's
        // latest popup.
        PopupWindow industries = shadowOf(app).getLatestPopupWindow();
        Screens.clickText(industries.getContentView(), "货物");
        Screens.shows(notices, "办公用品采购");
        // Filtering on 货物 shows tender 32, and tender 31 of category 3 disappears once the new
        // list is in.
        Wait.until(() -> Screens.find(notices.getWindow().getDecorView(), "光伏组件采购招标") == null);

        Screens.click(notices, R.id.iv_add_subscription);
        Screens.click(Screens.dialog(AddSubscriptionGroupDialogBuilder.class).getBtConfirm());
        Wait.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saving the filter writes a group holding only category:4.
        assertEquals("category:4", records("tenderingPushes").get(0).getAsJsonObject().get("screeningRecorde").getAsString());

        Screens.click(notices, R.id.iv_add_subscription);
        Screens.click(Screens.dialog(AddSubscriptionGroupDialogBuilder.class).getBtConfirm());
        // Saving the same filter again is refused as a duplicate, and the collection keeps one
        // record.
        Wait.until(() -> "请勿重复订阅.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, records("tenderingPushes").size());
    }

    @Test
    @Config(qualifiers = "h600dp")
    public void aNextPageStillOnItsWayIsNotAddedToTheListOfANewFilter() throws Exception {
        // Notice 32 plus twelve 工程 notices with ids 41 to 52, released 1 to 12 hours before NOW,
        // make 13 notices. The first page takes 10 of them, and only notice 32 matches 货物.
        StringBuilder notices = new StringBuilder("[{\"id\":32,\"noticeName\":\"办公用品采购\",\"noticeType\":1,\"businessType\":4,"
                + "\"categoryName\":\"货物\",\"companyId\":10,\"groupName\":\"另一集团\",\"releaseTime\":{\"time\":" + (NOW - 2 * DAY) + "}}");
        for (int i = 1; i <= 12; i++) {
            notices.append(",{\"id\":").append(40 + i).append(",\"noticeName\":\"工程招标").append(String.format("%02d", i))
                    .append("\",\"noticeType\":1,\"businessType\":3,\"categoryName\":\"工程\",\"companyId\":9,"
                            + "\"groupName\":\"某央企集团\",\"releaseTime\":{\"time\":").append(NOW - i * 3600_000L).append("}}");
        }
        tenders(server).write("tenders.json", notices + "]").start();
        LoggedIn.as(7);
        TenderingListActivity home = tenderHome();
        Screens.click(home.findViewById(R.id.tv_tender_notice));
        TenderNoticeListActivity list = Screens.next(home, TenderNoticeListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_tendering_list);
        Wait.until(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 10
                && RetrofitCreateHelper.getClient().dispatcher().runningCallsCount() == 0);

        // The list asks for its next page; before the server answers, the user picks 货物.
        Screens.click(list, R.id.ll_select_industry);
        // The 货物 text view has no click listener of its own, so the loop climbs to the nearest
        // ancestor that has one.
        View goods = Screens.shows(shadowOf(app).getLatestPopupWindow().getContentView(), "货物");
        while (!goods.hasOnClickListeners()) {
            goods = (View) goods.getParent();
        }
        // The next-page request and the 货物 pick are fired before either answer is handled.
        Wait.bothAnswered(list::onLoadMoreRequested, goods::performClick);
        // Once both answers are in, the late second page of the whole list has not joined the 货物 list.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        Screens.shows(list, "办公用品采购");
    }

    @Test
    public void aFirstPageStillOnItsWayIsNotMixedIntoTheListOfAFilterPickedMeanwhile() throws Exception {
        tenders(server).start();
        LoggedIn.as(7);
        TenderingListActivity home = tenderHome();
        Screens.click(home.findViewById(R.id.tv_tender_notice));
        Intent open = Screens.started(home);
        TenderNoticeListActivity list;
        // The industries are answered once the screen is up; handling them starts the first page.
        synchronized (StubServer.current().store()) {
            // The activity is built while this thread holds the store object's monitor, so any
            // server code that locks the same object waits until setup returns.
            list = Robolectric.buildActivity(TenderNoticeListActivity.class, open).setup().get();
        }
        // Polls OkHttp until no call is running, then pauses a further fixed 100 ms.
        while (RetrofitCreateHelper.getClient().dispatcher().runningCallsCount() > 0) {
            Thread.sleep(20);
        }
        Thread.sleep(100);
        // Before the server answers the whole first page, the user picks 货物.
        Wait.bothAnswered(() -> shadowOf(Looper.getMainLooper()).idle(), () -> {
            list.findViewById(R.id.ll_select_industry).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View goods = Screens.find(shadowOf(app).getLatestPopupWindow().getContentView(), "货物");
            while (!goods.hasOnClickListeners()) {
                goods = (View) goods.getParent();
            }
            goods.performClick();
        });
        // The screen shows notice 32 and not tender 31, so the late first page of the unfiltered
        // list was not mixed in.
        Screens.shows(list, "办公用品采购");
        assertNull(Screens.find(list.getWindow().getDecorView(), "光伏组件采购招标"));
    }

    @Test
    public void searchFindsNoticesByWordsAndRemembersThem() throws Exception {
        // Seeds one remembered search, 光伏, and one group of category 3, which the search screen
        // shows as 已选行业：工程.
        tenders(server).write("tenderSearches.json", "[{\"userId\":7,\"text\":\"光伏\"}]")
                .write("tenderingPushes.json", "[{\"id\":1,\"userId\":7,\"screeningRecorde\":\"category:3\"}]").start();
        LoggedIn.as(7);
        TenderingListActivity home = tenderHome();
        Screens.click(home, R.id.tv_search);
        TenderNoticeSearchActivity search = Screens.next(home, TenderNoticeSearchActivity.class);
        Screens.shows(search, "光伏");
        Screens.shows(search, "已选行业：工程");

        EditText box = search.findViewById(R.id.et_search);
        // Six words are refused with the same five-word limit that the guide uses.
        box.setText("一 二 三 四 五 六");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("最多输入5个关键词，用空格分隔", ShadowToast.getTextOfLatestToast());
        box.setText("办公 文具");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Wait.until(() -> true);

        // The search opens a notice list that shows notice 32 and drops tender 31.
        TenderNoticeListActivity found = Screens.next(search, TenderNoticeListActivity.class);
        Screens.shows(found, "办公用品采购");
        Wait.until(() -> Screens.find(found.getWindow().getDecorView(), "光伏组件采购招标") == null);
        // The new search is stored after the seeded one, at index 1.
        assertEquals("办公 文具", records("tenderSearches").get(1).getAsJsonObject().get("text").getAsString());
    }

    /** User 7 with the given groups (category 3 and the word 光伏 each, another word each) and beans. */
    private ServerRule groups(int count, int beans) {
        // Builds count groups with ids 1 to count. Group i holds the words 光伏 and 词i plus category
        // 3; for example, count 2 gives 词1 and 词2.
        StringBuilder pushes = new StringBuilder("[");
        for (int i = 1; i <= count; i++) {
            pushes.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"userId\":7,\"screeningRecorde\":\"search:光伏 词")
                    .append(i).append("#$category:3\"}");
        }
        // The local bean balance is written as a string; the charge test later reads 50 from it
        // after starting at 150.
        SpUtils.putString("QYGoldNumber", "" + beans);
        // The ledger gets one record crediting the same number of beans at NOW.
        return tenders(server).write("tenderingPushes.json", pushes + "]")
                .write("beanRecords.json", "[{\"userId\":7,\"changeType\":1,\"businessType\":1,\"changeNumber\":" + beans
                        + ",\"changeTime\":{\"time\":" + NOW + "}}]");
    }

    /**
     * Set by manager(), so that a test can return to the tender home behind the manager.
     */
    private TenderingListActivity home;

    private TenderingSubscriptionManagerActivity manager() throws Exception {
        LoggedIn.as(7);
        home = tenderHome();
        // The subscribe button on the tender home opens the group manager.
        Screens.click(home, R.id.bt_subscript);
        return Screens.next(home, TenderingSubscriptionManagerActivity.class);
    }

    @Test
    public void userAddsAFreeGroupAndOpensAGroupsNotices() throws Exception {
        groups(1, 0).start();
        TenderingSubscriptionManagerActivity manager = manager();
        // A group's words are shown joined by /.
        Screens.shows(manager, "已选关键词：光伏/词1");

        Screens.click(manager, R.id.bt_add_subscription);
        TenderingSubscriptionAddActivity add = Screens.next(manager, TenderingSubscriptionAddActivity.class);
        Screens.clickText(add, "货物");
        Screens.click(add, R.id.bt_next);
        Wait.until(add::isFinishing);
        // The added group is stored after the seeded one, at index 1, with only category:4.
        assertEquals("category:4", records("tenderingPushes").get(1).getAsJsonObject().get("screeningRecorde").getAsString());
        Screens.shows(manager, "已选行业：货物");

        Screens.click(manager.findViewById(R.id.tv_select_list));
        TenderNoticeSubscriptionListActivity list = Screens.next(manager, TenderNoticeSubscriptionListActivity.class);
        // Group 1 (光伏 with category 3) lists tender 31, and tender 32 of category 4 is absent.
        Screens.shows(list, "光伏组件采购招标");
        assertNull(Screens.find(list.getWindow().getDecorView(), "办公用品采购"));
    }

    @Test
    public void aSearchStillOnItsWayIsNotAddedToTheGroupsNoticesAfterTheSearchIsCleared() throws Exception {
        groups(1, 0).start();
        TenderingSubscriptionManagerActivity manager = manager();
        Screens.shows(manager, "已选关键词：光伏/词1");
        Screens.click(manager.findViewById(R.id.tv_select_list));
        TenderNoticeSubscriptionListActivity list = Screens.next(manager, TenderNoticeSubscriptionListActivity.class);
        Screens.shows(list, "光伏组件采购招标");
        // Waits until no OkHttp call is running, so that only the search and the clear below are
        // outstanding.
        Wait.until(() -> RetrofitCreateHelper.getClient().dispatcher().runningCallsCount() == 0);

        // The search screen sends back 光伏; before the server answers, the user clears the search.
        Wait.bothAnswered(() -> EventBus.getDefault().post(new TenderNoticeFlashEB("光伏")),
                () -> list.findViewById(R.id.iv_clear_search).performClick());
        RecyclerView rows = list.findViewById(R.id.rv_tendering_list);
        // The list holds one row after both replies are handled.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }

    @Test
    public void aFourthGroupCostsAHundredBeansFromTheLedger() throws Exception {
        // Three groups and 150 beans; a fourth group has to be paid for.
        groups(3, 150).start();
        TenderingSubscriptionManagerActivity manager = manager();
        Screens.shows(manager, "已选关键词：光伏/词3");

        Screens.click(manager, R.id.bt_add_subscription);
        QYGoldConsumeDialogBuilder gate = Screens.dialog(QYGoldConsumeDialogBuilder.class);
        // With enough beans, the gate's button reads 创建.
        assertEquals("创建", gate.getTvConfirm().getText().toString());
        Screens.click(gate.getTvConfirm());

        Screens.next(manager, TenderingSubscriptionAddActivity.class);
        // Trace: a balance of 150 minus a charge of 100 leaves 50 in the local preference.
        assertEquals("50", SpUtils.getString("QYGoldNumber", ""));
        JsonArray ledger = records("beanRecords");
        assertEquals(2, ledger.size());
        // The charge is added to the ledger as a second record of 100 with businessType 9.
        assertEquals(100, ledger.get(1).getAsJsonObject().get("changeNumber").getAsInt());
        assertEquals(9, ledger.get(1).getAsJsonObject().get("businessType").getAsInt());
    }

    @Test
    public void aFourthGroupWithTooFewBeansSendsTheUserToEarnThemAndTheServerRefusesIt() throws Exception {
        // With 80 beans, which is less than the 100 needed, the gate offers to earn beans instead.
        groups(3, 80).start();
        TenderingSubscriptionManagerActivity manager = manager();
        Screens.shows(manager, "已选关键词：光伏/词3");

        Screens.click(manager, R.id.bt_add_subscription);
        QYGoldConsumeDialogBuilder gate = Screens.dialog(QYGoldConsumeDialogBuilder.class);
        assertEquals("免费获得权易豆", gate.getTvConfirm().getText().toString());
        Screens.click(gate.getTvConfirm());
        // Confirming opens the bean mission screen and adds nothing to the ledger.
        assertEquals(QYGoldMissionActivity.class.getName(), Screens.started(manager).getComponent().getClassName());
        assertEquals(1, records("beanRecords").size());

        // Saving a fourth group from the notice list is also refused by the server: the network
        // error toast appears and the collection keeps three groups.
        Screens.click(home.findViewById(R.id.tv_tender_notice));
        TenderNoticeListActivity notices = Screens.next(home, TenderNoticeListActivity.class);
        Screens.shows(notices, "光伏组件采购招标");
        Screens.click(notices, R.id.ll_select_industry);
        Screens.clickText(shadowOf(app).getLatestPopupWindow().getContentView(), "货物");
        Screens.shows(notices, "办公用品采购");
        Screens.click(notices, R.id.iv_add_subscription);
        Screens.click(Screens.dialog(AddSubscriptionGroupDialogBuilder.class).getBtConfirm());
        Wait.until(() -> "网络异常.请稍后重试...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, records("tenderingPushes").size());
        assertFalse(manager.isFinishing());
    }

    @Test
    public void deletingAGroupRemovesItsRow() throws Exception {
        groups(2, 0).start();
        TenderingSubscriptionManagerActivity manager = manager();
        Screens.shows(manager, "已选关键词：光伏/词2");

        // findViewById returns the first matching view in the hierarchy. The asserts show that
        // this is the row of 词1, whose removal leaves only 词2.
        View delete = manager.findViewById(R.id.iv_delete_subscription);
        Screens.click(delete);
        Wait.until(() -> records("tenderingPushes").size() == 1);
        Wait.until(() -> Screens.find(manager.getWindow().getDecorView(), "已选关键词：光伏/词1") == null);
        Screens.shows(manager, "已选关键词：光伏/词2");
    }
}
