/*
 * Tests the policy library under Robolectric with a stub server: listing and filtering laws, the
 * bean gate that charges to open one, the catalog tree, the clause reader, clause search and the
 * hot-class screen. Each test calls library() to write the law files, may add more, and then calls
 * loggedInWith(), which writes the bean ledger, starts the server and logs in user 1, so every
 * file is written before start(). Outcomes are read from the screens, from the balance cached in
 * SpUtils and from the stub's store, where balance() totals the ledger. Some tests use
 * Wait.bothAnswered to let two actions overlap before the server answers.
 */
package com.renlelin.www.qyhmobile.stateowned;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.StateOwnedBrowserHotClassItemBean;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.BrowserSearchActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedBrowserActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedBrowserCatalogActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedBrowserDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedBrowserSearchActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedHotClassActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYGoldMissionActivity;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.QYGoldConsumeDialogBuilder;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 29-33: the policy library (找政策) and its bean gate.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class PolicyTest {

    /**
     * Release times in the fixtures' {"time": ...} shape. Law 5 gets DAY_2008 with lawsYears 2008;
     * law 6 and its case get DAY_2016 with lawsYears 2016.
     */
    private static final String DAY_2008 = "{\"time\":1230768000000}";
    private static final String DAY_2016 = "{\"time\":1467331200000}";

    /**
     * Files are written into this rule before loggedInWith starts it.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** Two laws, law 6 with three directories (one nested) and a clause in each. */
    private ServerRule library() {
        // Returns the rule unstarted, so callers can chain further writes. Law 5 has class 1 and
        // no directories or clauses; law 6 has class 2 and owns every directory, clause, case and
        // expert. Directory 63 comes before its parent 62 in the file, so the order the catalog
        // shows cannot simply follow file order.
        return server.write("users.json", ZoneTest.USER)
                .write("laws.json", "[{\"id\":5,\"lawName\":\"企业国有资产法\",\"postShopName\":\"主席令第5号\","
                        + "\"dispatchagency\":\"全国人大常委会\",\"releaseTime\":" + DAY_2008 + ",\"lawsYears\":\"2008\","
                        + "\"postDictionaryId\":1,\"classifyLabel\":[1]},"
                        + "{\"id\":6,\"lawName\":\"企业国有资产交易监督管理办法\",\"postShopName\":\"国资委令第32号\","
                        + "\"dispatchagency\":\"国务院国资委\",\"releaseTime\":" + DAY_2016 + ",\"lawsYears\":\"2016\","
                        + "\"postDictionaryId\":2,\"classifyLabel\":[2]}]")
                .write("lawClasses.json", "[{\"id\":1,\"labelName\":\"国资监管\"},{\"id\":2,\"labelName\":\"产权交易\"}]")
                .write("lawHotWords.json", "[{\"labelName\":\"进场交易\"}]")
                .write("lawDictionaries.json", "[{\"id\":1,\"dictionaryName\":\"全国人大常委会\"},{\"id\":2,\"dictionaryName\":\"国务院国资委\"}]")
                .write("classicCases.json", "[{\"id\":3,\"caseName\":\"某央企子公司增资\",\"caseFigurePath\":\"c.png\","
                        + "\"caseTime\":" + DAY_2016 + ",\"lawsIds\":[6]}]")
                .write("experts.json", "[{\"id\":9,\"expertsName\":\"王专家\",\"description\":\"产权交易\",\"lawsIds\":[6]}]")
                .write("lawDirectories.json", "[{\"id\":61,\"lawsId\":6,\"directoryName\":\"总则\",\"directoryMark\":\"第一章\","
                        + "\"directoryOrder\":1,\"directoryParentNodeId\":0},"
                        + "{\"id\":63,\"lawsId\":6,\"directoryName\":\"转让方式\",\"directoryMark\":\"第一节\",\"directoryOrder\":3,"
                        + "\"directoryParentNodeId\":62},"
                        + "{\"id\":62,\"lawsId\":6,\"directoryName\":\"企业产权转让\",\"directoryMark\":\"第二章\",\"directoryOrder\":2,"
                        + "\"directoryParentNodeId\":0}]")
                .write("lawClauses.json", "[{\"id\":601,\"lawsId\":6,\"directoryId\":61,\"clauseContent\":\"第一条 为规范企业国有资产交易行为\"},"
                        + "{\"id\":602,\"lawsId\":6,\"directoryId\":62,\"clauseContent\":\"第十三条 产权转让原则上通过产权市场公开进行\"},"
                        + "{\"id\":603,\"lawsId\":6,\"directoryId\":63,\"clauseContent\":\"第十四条 产权转让原则上不得针对受让方设置资格条件\"}]");
    }

    /** A user who earned the beans (the ledger holds them) and whose app shows that balance. */
    private void loggedInWith(int beans) throws Exception {
        // The ledger gets one credit (changeType 1) of the given size for user 1, which balance()
        // sums back. start() runs here, after library() and any extra writes by the caller.
        server.write("beanRecords.json", "[{\"userId\":1,\"changeType\":1,\"businessType\":1,\"changeNumber\":" + beans
                + ",\"changeTime\":{\"time\":1700000000000}}]").start();
        // User 1, matching the userId in the ledger, purchases and search history.
        LoggedIn.as(1);
        // The gate's balance line reads this cached value, as the first test checks, so it is set
        // to match the ledger unless a test overrides it.
        SpUtils.putString("QYGoldNumber", String.valueOf(beans));
    }

    /** The home tab's icon grid, 找政策. */
    private static StateOwnedBrowserActivity openPolicies() throws Exception {
        // The main screen is built with no intent; its home tab holds the 找政策 icon.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> true);
        Screens.clickText(main, "找政策");
        return Screens.next(main, StateOwnedBrowserActivity.class);
    }

    @Test
    public void policiesAreFilteredByClassAndOpeningOneCostsTenBeans() throws Exception {
        library();
        loggedInWith(25);
        StateOwnedBrowserActivity policies = openPolicies();

        // Both laws are listed before any filter, with a count of 2.
        Screens.shows(policies, "《企业国有资产法》");
        Screens.shows(policies, "某央企子公司增资");
        assertEquals("2", ((TextView) policies.findViewById(R.id.tv_count_policy)).getText().toString());
        // Class 产权交易 has id 2, so only law 6, with classifyLabel [2], should remain.
        Screens.clickText(policies, "产权交易");
        Wait.until(() -> Screens.find(policies.getWindow().getDecorView(), "《企业国有资产法》") == null);
        Screens.clickText(policies, "《企业国有资产交易监督管理办法》");

        // Law 6 is not bought yet, so opening it shows the gate with the cost of 10 and the cached
        // balance of 25.
        Dialog gate = gate();
        assertEquals("查看政策法规,需要消耗10个权易豆", text(gate, R.id.tv_desc));
        assertEquals("当前权易豆余额：25", text(gate, R.id.tv_current));
        Screens.click(gate.findViewById(R.id.tv_confirm));

        // Confirming pays and opens law 6's catalog.
        Intent catalog = Screens.started(policies);
        assertEquals(StateOwnedBrowserCatalogActivity.class.getName(), catalog.getComponent().getClassName());
        assertEquals(6, catalog.getIntExtra("id", 0));
        // The cache and the ledger both go from 25 to 15, with balance() summing the 25 credit and
        // the 10-bean spend.
        assertEquals("15", SpUtils.getString("QYGoldNumber", ""));
        assertEquals(15, balance());
        // The purchase is stored with the law's id as a string.
        JsonObject bought = StubServer.current().store().dump("beanPurchases").get(0).getAsJsonObject();
        assertEquals("6", bought.get("informationId").getAsString());
    }

    @Test
    public void beanGateOpensWhatWasBoughtAndRefusesAShortBalance() throws Exception {
        // Law 6 is already bought by user 1, and the ledger holds only 5 beans.
        library().write("beanPurchases.json", "[{\"userId\":1,\"businessType\":10,\"informationId\":6}]");
        loggedInWith(5);
        StateOwnedBrowserActivity policies = openPolicies();
        // The balance the app shows is out of date: it still believes in 25 beans.
        SpUtils.putString("QYGoldNumber", "25");

        // A bought law opens straight away with id 6, and no gate is shown.
        Screens.clickText(policies, "《企业国有资产交易监督管理办法》");
        assertEquals(6, Screens.started(policies).getIntExtra("id", 0));
        assertNull(shownGate());

        // Law 5 is not bought, so the gate shows. Its button reads 查看 because the cached 25 covers
        // the cost of 10.
        Screens.clickText(policies, "《企业国有资产法》");
        Dialog gate = gate();
        assertEquals("查看", text(gate, R.id.tv_confirm));
        // The ledger holds only 5, so the purchase fails: no screen starts, the ledger stays at 5
        // and the stale cache of 25 is left as it was.
        Screens.click(gate.findViewById(R.id.tv_confirm));
        Wait.until(() -> !gate.isShowing());
        assertNull(shadowOf(policies).getNextStartedActivity());
        assertEquals(5, balance());
        assertEquals("25", SpUtils.getString("QYGoldNumber", ""));

        // With the cache at 5, below the cost of 10, the same gate offers free beans instead, and
        // its button opens the mission screen.
        SpUtils.putString("QYGoldNumber", "5");
        Screens.clickText(policies, "《企业国有资产法》");
        Wait.until(() -> gate.isShowing());
        assertEquals("免费获得权易豆", text(gate, R.id.tv_confirm));
        assertEquals("当前权易豆余额：5", text(gate, R.id.tv_current));
        Screens.click(gate.findViewById(R.id.tv_confirm));
        assertEquals(QYGoldMissionActivity.class.getName(), Screens.started(policies).getComponent().getClassName());
        assertEquals(5, balance());
        // Only the seeded purchase is stored; neither attempt on law 5 added one.
        assertEquals(1, StubServer.current().store().dump("beanPurchases").size());
    }

    @Test
    public void catalogShowsItsTreeExpertsAndCasesAndOpensAChapter() throws Exception {
        library().write("beanPurchases.json", "[{\"userId\":1,\"businessType\":10,\"informationId\":6}]");
        loggedInWith(25);
        StateOwnedBrowserActivity policies = openPolicies();
        Screens.clickText(policies, "《企业国有资产交易监督管理办法》");
        StateOwnedBrowserCatalogActivity catalog = Screens.next(policies, StateOwnedBrowserCatalogActivity.class);

        // The header comes from law 6's own fields and its issuing body.
        Screens.shows(catalog, "企业国有资产交易监督管理办法");
        Screens.shows(catalog, "发文机构：国务院国资委");
        Screens.shows(catalog, "国资委令第32号");
        Screens.shows(catalog, "发布日期：2016-07-01");
        Screens.shows(catalog, "王专家");
        // Texts come back in screen order. After 总则 (order 1) come 企业产权转让 (id 62, order 2) and
        // then its child 63, shown with mark and name joined as 第一节转让方式, even though 63 comes
        // before 62 in the file.
        java.util.List<String> shown = Screens.texts(catalog);
        int first = shown.indexOf("总则");
        assertTrue(shown.toString(), first >= 0 && shown.get(first + 1).equals("企业产权转让")
                && shown.get(first + 2).equals("第一节转让方式"));

        // A chapter click passes the chapter's id and every directory id in catalog order, which
        // the reader uses to page.
        Screens.clickText(catalog, "企业产权转让");
        Intent chapter = Screens.started(catalog);
        assertEquals(StateOwnedBrowserDetailsActivity.class.getName(), chapter.getComponent().getClassName());
        assertEquals(62, chapter.getIntExtra("directoryId", 0));
        assertEquals(Arrays.asList(61, 62, 63), chapter.getIntegerArrayListExtra("catalogIdList"));
        // The visit is recorded without blocking the click, so the test polls until the store
        // holds one; the supplier returns null until then.
        JsonObject visit = Wait.until(() -> {
            JsonArray visits = StubServer.current().store().dump("visits");
            return visits.size() > 0 ? visits.get(0).getAsJsonObject() : null;
        });
        assertEquals("6", visit.get("lawsId").getAsString());
        assertEquals("1", visit.get("userId").getAsString());
    }

    @Test
    public void clauseReaderPagesThroughTheChapters() throws Exception {
        library();
        loggedInWith(25);
        // Builds the reader directly with the extras a chapter click passes, starting on chapter
        // 62.
        Intent chapter = new Intent(RuntimeEnvironment.getApplication(), StateOwnedBrowserDetailsActivity.class)
                .putExtra("directoryId", 62).putExtra("title", "企业国有资产交易监督管理办法")
                .putExtra("number", "国资委令第32号").putExtra("dispatchagency", "国务院国资委").putExtra("time", "2016-07-01")
                .putExtra("id", 6).putIntegerArrayListExtra("catalogIdList", new ArrayList<>(Arrays.asList(61, 62, 63)));
        StateOwnedBrowserDetailsActivity reader = Robolectric.buildActivity(StateOwnedBrowserDetailsActivity.class, chapter)
                .setup().get();

        Screens.shows(reader, "发文机构：国务院国资委");
        // The page label is the position of 62 in [61, 62, 63] plus one, over the list size: 2/3.
        Screens.shows(reader, "2/3");
        Screens.shows(reader, "第十三条 产权转让原则上通过产权市场公开进行");
        Screens.click(reader, R.id.tv_down);
        // Down moves to 63, giving 3/3, and on the last page the down button is no longer visible.
        Screens.shows(reader, "3/3");
        Screens.shows(reader, "第十四条 产权转让原则上不得针对受让方设置资格条件");
        assertTrue(reader.findViewById(R.id.tv_down).getVisibility() != android.view.View.VISIBLE);
        // Two steps up from 3/3 reach 61, giving 1/3.
        Screens.click(reader, R.id.tv_up);
        Screens.click(reader, R.id.tv_up);
        Screens.shows(reader, "1/3");
        Screens.shows(reader, "第一条 为规范企业国有资产交易行为");
    }

    @Test
    public void clauseSearchFindsClausesAndOpensOneAfterPaying() throws Exception {
        // One saved laws search for user 1, expected beside the hot word 进场交易.
        library().write("searchHistory.json", "[{\"userId\":1,\"searchContent\":\"国资监管\",\"searchType\":\"laws\"}]");
        loggedInWith(25);
        StateOwnedBrowserActivity policies = openPolicies();
        Screens.click(policies, R.id.tv_search);
        BrowserSearchActivity search = Screens.next(policies, BrowserSearchActivity.class);
        Screens.shows(search, "国资监管");
        Screens.shows(search, "进场交易");

        EditText words = search.findViewById(R.id.et_search);
        words.setText("产权转让");
        // Sends the keyboard's search action, which submits the words.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StateOwnedBrowserSearchActivity hits = Screens.next(search, StateOwnedBrowserSearchActivity.class);
        Screens.shows(hits, "企业国有资产交易监督管理办法");
        // Clauses 602 and 603 contain 产权转让; 601 does not, so it must be absent.
        Screens.shows(hits, "第十四条 产权转让原则上不得针对受让方设置资格条件");
        assertNull(Screens.find(hits.getWindow().getDecorView(), "第一条 为规范企业国有资产交易行为"));
        // The new search is appended to the stored history, so it is the last entry.
        JsonArray history = StubServer.current().store().dump("searchHistory");
        assertEquals("产权转让", history.get(history.size() - 1).getAsJsonObject().get("searchContent").getAsString());

        Screens.clickText(hits, "第十三条 产权转让原则上通过产权市场公开进行");
        // A clause hit in an unbought law goes through the same gate.
        Dialog gate = gate();
        Screens.click(gate.findViewById(R.id.tv_confirm));
        Intent chapter = Screens.started(hits);
        assertEquals(StateOwnedBrowserDetailsActivity.class.getName(), chapter.getComponent().getClassName());
        assertEquals(62, chapter.getIntExtra("directoryId", 0));
        // The clicked clause's id is passed as lightId along with its directory 62, and the ledger
        // goes from 25 to 15.
        assertEquals(602, chapter.getIntExtra("lightId", 0));
        assertEquals(15, balance());
    }

    @Test
    public void aClauseFilterStillOnItsWayIsNotAddedToTheHitsOfTheNextFilter() throws Exception {
        library();
        loggedInWith(25);
        StateOwnedBrowserActivity policies = openPolicies();
        Screens.click(policies, R.id.tv_search);
        BrowserSearchActivity search = Screens.next(policies, BrowserSearchActivity.class);
        EditText words = search.findViewById(R.id.et_search);
        words.setText("产权转让");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StateOwnedBrowserSearchActivity hits = Screens.next(search, StateOwnedBrowserSearchActivity.class);
        Screens.shows(hits, "企业国有资产交易监督管理办法");
        Screens.click(hits, R.id.tv_send_date);
        // Picks 2016年 in the year dialog, which stays open until its confirm below.
        Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2016年");

        // The user confirms 2016 and, before the server answers, confirms the issuing body too.
        Dialog years = ShadowDialog.getLatestDialog();
        // The year confirm and the issuing-body confirm overlap, and both answers arrive only
        // after both actions ran.
        Wait.bothAnswered(() -> years.findViewById(R.id.tv_confirm).performClick(), () -> {
            hits.findViewById(R.id.tv_send_business).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        });
        RecyclerView rows = hits.findViewById(R.id.rv_state_owned_browser_clause_list);
        // Exactly one row means the year filter's late answer was not appended to the issuing-body
        // filter's hits.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }

    @Test
    public void hotClassOpensOnItsTabAndSearchesAllPolicies() throws Exception {
        library();
        loggedInWith(25);
        // Opens on class 2, so law 6 shows first.
        StateOwnedHotClassActivity hot = Robolectric.buildActivity(StateOwnedHotClassActivity.class, hotClass()).setup().get();

        Screens.shows(hot, "《企业国有资产交易监督管理办法》");
        EditText search = hot.findViewById(R.id.et_search);
        search.setText("资产法");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        androidx.viewpager.widget.ViewPager pages = hot.findViewById(R.id.vp_fragment);
        // After a search the pager is on page 0, whose fragment lists all policies.
        assertEquals(0, pages.getCurrentItem());
        android.view.View all = ((androidx.fragment.app.FragmentStatePagerAdapter) pages.getAdapter()).getItem(0).getView();
        // Only law 5's name contains 资产法, so law 6 drops out and clicking law 5 opens id 5.
        Wait.until(() -> Screens.find(all, "《企业国有资产交易监督管理办法》") == null);
        Screens.clickText(all, "《企业国有资产法》");
        assertEquals(5, Screens.started(hot).getIntExtra("id", 0));
    }

    @Test
    public void aHotClassSearchStillOnItsWayIsNotMixedIntoAllPoliciesAfterClearingIt() throws Exception {
        library();
        loggedInWith(25);
        StateOwnedHotClassActivity hot = Robolectric.buildActivity(StateOwnedHotClassActivity.class, hotClass()).setup().get();
        Screens.shows(hot, "《企业国有资产交易监督管理办法》");

        // The user searches 资产法 and, before the server answers, clears the search.
        EditText search = hot.findViewById(R.id.et_search);
        search.setText("资产法");
        // The search is sent and cleared before the server answers it.
        Wait.bothAnswered(() -> search.onEditorAction(EditorInfo.IME_ACTION_SEARCH),
                () -> hot.findViewById(R.id.iv_clear_search).performClick());
        androidx.viewpager.widget.ViewPager pages = hot.findViewById(R.id.vp_fragment);
        android.view.View all = ((androidx.fragment.app.FragmentStatePagerAdapter) pages.getAdapter()).getItem(0).getView();
        RecyclerView rows = all.findViewById(R.id.rv_state_owned_browser_list);
        // Both laws, the unfiltered list after clearing. If a late search hit were added on top,
        // the count would be 3.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }

    @Test
    public void hotClassListsStillLoadAfterTheScreenIsRecreated() throws Exception {
        library();
        loggedInWith(25);
        // The controller is kept so the same screen can be recreated below.
        ActivityController<StateOwnedHotClassActivity> screen =
                Robolectric.buildActivity(StateOwnedHotClassActivity.class, hotClass()).setup();
        Screens.shows(screen.get(), "《企业国有资产交易监督管理办法》");

        screen.recreate(); // a rotation, or the system restoring the process
        Wait.until(() -> true);
        // The recreated activity must load its list again from its intent.
        Screens.shows(screen.get(), "《企业国有资产交易监督管理办法》");
    }

    /** Opens the hot classes on 产权交易 (id 2), the second of 国资监管 and 产权交易. */
    private static Intent hotClass() {
        // Each label goes in as a parcelable bean with its id and name. The label list and the
        // chosen id 2 are passed as separate extras.
        StateOwnedBrowserHotClassItemBean trade = new StateOwnedBrowserHotClassItemBean();
        trade.setId(2);
        trade.setLabelName("产权交易");
        StateOwnedBrowserHotClassItemBean supervision = new StateOwnedBrowserHotClassItemBean();
        supervision.setId(1);
        supervision.setLabelName("国资监管");
        Bundle extras = new Bundle();
        extras.putInt("classifyLabel", 2);
        extras.putParcelableArrayList("classifyLableList", new ArrayList<>(Arrays.asList(supervision, trade)));
        return new Intent(RuntimeEnvironment.getApplication(), StateOwnedHotClassActivity.class).putExtras(extras);
    }

    @Test
    public void releaseYearFiltersPoliciesAndSearchHistoryCanBeDeleted() throws Exception {
        // One saved search, which the delete button must remove.
        library().write("searchHistory.json", "[{\"userId\":1,\"searchContent\":\"国资监管\",\"searchType\":\"laws\"}]");
        loggedInWith(25);
        StateOwnedBrowserActivity policies = openPolicies();
        Screens.shows(policies, "《企业国有资产交易监督管理办法》");

        Screens.click(policies, R.id.tv_send_date);
        Dialog years = ShadowDialog.getLatestDialog();
        // Picking 2008年 leaves only law 5, with lawsYears 2008, and the count drops to 1.
        Screens.clickText(years.getWindow().getDecorView(), "2008年");
        Screens.click(years.findViewById(R.id.tv_confirm));
        Wait.until(() -> Screens.find(policies.getWindow().getDecorView(), "《企业国有资产交易监督管理办法》") == null);
        Screens.shows(policies, "《企业国有资产法》");
        assertEquals("1", ((TextView) policies.findViewById(R.id.tv_count_policy)).getText().toString());

        Screens.click(policies, R.id.iv_search);
        BrowserSearchActivity search = Screens.next(policies, BrowserSearchActivity.class);
        Screens.shows(search, "国资监管");
        // Deleting clears the history both on screen and in the store.
        Screens.click(search.findViewById(R.id.iv_delete));
        Wait.until(() -> Screens.find(search.getWindow().getDecorView(), "国资监管") == null);
        assertEquals(0, StubServer.current().store().dump("searchHistory").size());
    }

    @Test
    public void lawWithoutChaptersShowsAnEmptyCatalog() throws Exception {
        library();
        loggedInWith(25);
        Bundle law = new Bundle();
        law.putInt("id", 5);
        // Law 5 has no directories, so its catalog shows a header built from the law's fields and
        // then the empty view.
        StateOwnedBrowserCatalogActivity catalog = Robolectric.buildActivity(StateOwnedBrowserCatalogActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StateOwnedBrowserCatalogActivity.class).putExtras(law)).setup().get();
        Screens.shows(catalog, "发文机构：全国人大常委会");
        Wait.until(() -> catalog.findViewById(R.id.v_empty).getVisibility() == android.view.View.VISIBLE);
    }

    /** The bean gate's dialog, once it shows. */
    private static Dialog gate() throws Exception {
        // Polls shownGate until it returns a dialog.
        return Wait.until(PolicyTest::shownGate);
    }

    /**
     * Returns the first shown dialog that is a QYGoldConsumeDialogBuilder and is still showing, or
     * null. Tests assert null to prove that no gate appeared.
     */
    private static Dialog shownGate() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof QYGoldConsumeDialogBuilder && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /**
     * Reads the text of one view in a dialog, such as the gate's description, balance or button.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The user's balance as the bean ledger holds it. */
    private static long balance() {
        // Counts only user 1's records: changeType 2 subtracts and any other type adds. For
        // example, a 25 credit plus a 10 spend of changeType 2 gives 25 − 10 = 15.
        long sum = 0;
        for (com.google.gson.JsonElement e : StubServer.current().store().dump("beanRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("userId").getAsInt() == 1) {
                sum += (r.get("changeType").getAsInt() == 2 ? -1 : 1) * r.get("changeNumber").getAsLong();
            }
        }
        return sum;
    }
}
