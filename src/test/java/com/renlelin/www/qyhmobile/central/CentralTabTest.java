/*
 * Tests the 央企 tab of MainActivity and the enterprise search that starts from it, under
 * Robolectric, with CentralData written into the server first. openCentralTab builds the main
 * screen, taps the tab and returns CentralRootFragment once its view exists. The tests then check
 * the company list, the category counts, the top-three ranking and two line charts, as well as
 * category switches and retrying after a failed load. The search tests go from the tab's search
 * box to SearchActivity and on to CentralSearchResultActivity, building each next activity by hand
 * from the intent the previous one started. Two tests shut the server down to force a failure, and
 * one sends a second keyword before the first results arrive.
 */
package com.renlelin.www.qyhmobile.central;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.activity.central.CentralEnterpriseActivity;
import com.renlelin.www.qyhmobile.ui.activity.central.CentralSearchResultActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.MyEnterpriseActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.SearchActivity;
import com.renlelin.www.qyhmobile.ui.fragment.central.CentralRootFragment;
import com.renlelin.www.qyhmobile.ui.fragment.central.childs.tabs.CentralTradeStatisticsFragment;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import org.junit.Rule;
import stub.server.StubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.renlelin.www.qyhmobile.central.CentralData.row;
import static com.renlelin.www.qyhmobile.central.CentralData.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 78 (the 央企 tab: categories, trade statistics, the company list) and 79 (enterprise search).
 */
@RunWith(RobolectricTestRunner.class)
public class CentralTabTest {

    /**
     * Each test writes CentralData into this server and starts it before opening any screen.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Kept as a field so tests can read the intents the main screen starts through shadowOf(main).
     */
    private MainActivity main;

    private CentralRootFragment openCentralTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_central).performClick();
        // The lambda yields null until a CentralRootFragment is attached and has a view, since a
        // fragment can be attached before its view exists. Wait.until hands back the value it
        // finally yields.
        return Wait.until(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof CentralRootFragment && f.getView() != null) {
                    return (CentralRootFragment) f;
                }
            }
            return null;
        });
    }

    @Test
    public void centralTabShowsCategoriesStatisticsAndCompanies() throws Exception {
        CentralData.write(server);
        server.start();

        CentralRootFragment root = openCentralTab();
        View tab = root.getView();
        RecyclerView list = tab.findViewById(R.id.rv_central);
        // The default category lists a single company.
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("示例电网集团", text(row(list, 0), R.id.tv_central_title));
        // The category labels carry their counts on a second line: one company directly under 国资委
        // and two city-owned ones.
        assertEquals("国资委直管\n（1家）", text(tab, R.id.tv_central_company));
        assertEquals("市属国企\n（2家）", text(tab, R.id.tv_city_company));

        RecyclerView top = tab.findViewById(R.id.rv_top_three);
        Wait.until(() -> top.getAdapter() != null && top.getAdapter().getItemCount() == 1);
        // The ranking holds one row, NO.1, with a count of 2.
        assertEquals("NO.1", text(row(top, 0), R.id.tv_ranking));
        assertEquals("2", text(row(top, 0), R.id.tv_number));
        LineChart trends = tab.findViewById(R.id.chart_trading_trends);
        LineChart amount = tab.findViewById(R.id.chart_transaction_amount);
        // The charts fill in later than the list, so both must have data before their entries are
        // read.
        Wait.until(() -> trends.getData() != null && amount.getData() != null);
        // The third entry, at index 2, of each chart's first data set is 2 for the trading trend
        // and 5 for the amount.
        assertEquals(2f, trends.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0);
        assertEquals(5f, amount.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0);

        // 金融类: the bank's list and its one deal in June
        tab.findViewById(R.id.tv_state_owned_company).performClick();
        // The financial category changes the list, the ranking and its count (now 1) separately,
        // so the wait requires all three before going on.
        Wait.until(() -> "示例银行".equals(text(row(list, 0), R.id.tv_central_title))
                && top.getAdapter().getItemCount() == 1 && "1".equals(text(row(top, 0), R.id.tv_number)));

        row(list, 0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CentralEnterpriseActivity.class.getName(), next.getComponent().getClassName());
        // The bank's row opens CentralEnterpriseActivity with companyId 2 in its extras.
        assertEquals(2, next.getExtras().getInt("companyId"));
    }

    @Test
    public void cityCategoryCoversBothCitiesAndAMemberOpensMyEnterprise() throws Exception {
        CentralData.write(server);
        server.start();
        // User 3 is recorded as a member of company 1 through companyId 1 and whetherApply 3 in
        // preferences. With that, tapping the group's own row starts MyEnterpriseActivity instead
        // of the public profile.
        LoggedIn.as(3);
        SpUtils.putInt("companyId", 1);
        SpUtils.putInt("whetherApply", 3);

        CentralRootFragment root = openCentralTab();
        View tab = root.getView();
        RecyclerView list = tab.findViewById(R.id.rv_central);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        assertEquals(MyEnterpriseActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tab.findViewById(R.id.rl_city_company).performClick();
        // Robolectric's shadow application keeps the latest PopupWindow, which lets the test reach
        // the type list that rl_city_company opens.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.rv_type);
        row(types, 0).performClick();
        // Picking the first type lists both cities' companies, in the order asserted below.
        Wait.until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("北京示例城投", text(row(list, 0), R.id.tv_central_title));
        assertEquals("上海示例城投", text(row(list, 1), R.id.tv_central_title));
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndRetrying() throws Exception {
        CentralData.write(server);
        server.start();
        // Shutting the server down after starting it makes the tab's first load fail, so the error
        // view must become visible.
        StubServer.shutdown();

        CentralRootFragment root = openCentralTab();
        View error = root.getView().findViewById(R.id.v_network_error);
        Wait.until(() -> error.getVisibility() == View.VISIBLE);
        server.start();
        // After restarting, a tap on the error view retries. The wait needs both the row to be
        // back and the error view to be gone.
        error.performClick();
        RecyclerView list = root.getView().findViewById(R.id.rv_central);
        Wait.until(() -> list.getAdapter().getItemCount() == 1 && error.getVisibility() == View.GONE);
        assertEquals("示例电网集团", text(row(list, 0), R.id.tv_central_title));
    }

    @Test
    public void searchFromTheTabListsMatchingEnterprises() throws Exception {
        CentralData.write(server);
        server.start();

        CentralRootFragment root = openCentralTab();
        root.getView().findViewById(R.id.tv_search).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        // The search box starts SearchActivity tagged with fromPage central, which sends the
        // keyword to the central result screen asserted next.
        assertEquals("central", search.getStringExtra("fromPage"));

        SearchActivity searchScreen = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        EditText box = searchScreen.findViewById(R.id.et_search);
        box.setText("电网");
        // IME_ACTION_SEARCH stands for the keyboard's search key and is what submits the keyword.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent result = shadowOf(searchScreen).getNextStartedActivity();
        assertEquals(CentralSearchResultActivity.class.getName(), result.getComponent().getClassName());

        CentralSearchResultActivity results = Robolectric.buildActivity(CentralSearchResultActivity.class, result)
                .setup().get();
        RecyclerView list = results.findViewById(R.id.rv_central);
        // Three enterprises match 电网, and the keyword is echoed in tv_search.
        Wait.until(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 3);
        assertEquals("电网", ((TextView) results.findViewById(R.id.tv_search)).getText().toString());
        assertEquals("示例电网集团", text(row(list, 0), R.id.tv_central_title));
        row(list, 0).performClick();
        // The first result is company 1, passed on as companyId.
        assertEquals(1, shadowOf(results).getNextStartedActivity().getExtras().getInt("companyId"));
    }

    @Test
    public void aKeywordAfterAFailedSearchIsSearchedToo() throws Exception {
        CentralData.write(server);
        server.start();
        // The result screen is started directly with searchInfo, without going through the tab.
        Intent result = new Intent(RuntimeEnvironment.getApplication(), CentralSearchResultActivity.class)
                .putExtra("searchInfo", "电网");
        CentralSearchResultActivity results = Robolectric.buildActivity(CentralSearchResultActivity.class, result)
                .setup().get();
        RecyclerView list = results.findViewById(R.id.rv_central);
        Wait.until(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 3);

        // With the server down, the second keyword's search fails and the error view shows.
        StubServer.shutdown();
        searchFromResults(results, "物资");
        Wait.until(() -> results.findViewById(R.id.v_network_error).getVisibility() == View.VISIBLE);
        server.start();
        // The same keyword, searched again after the restart, must list its one company, so a
        // failed search does not stop the next one.
        searchFromResults(results, "物资");
        Wait.until(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        assertEquals("示例电网物资公司", text(row(list, 0), R.id.tv_central_title));
    }

    @Test
    public void aKeywordSearchedWhileTheFirstResultsAreOnTheirWayShowsOnlyItsEnterprises() throws Exception {
        CentralData.write(server);
        server.start();
        Intent result = new Intent(RuntimeEnvironment.getApplication(), CentralSearchResultActivity.class)
                .putExtra("searchInfo", "电网");
        // Before the server answers 电网, the user searches 物资.
        CentralSearchResultActivity[] results = new CentralSearchResultActivity[1];
        // The 物资 search is sent before the 电网 results arrive, and the list must end with only 物资's
        // single company.
        Wait.bothAnswered(() -> results[0] = Robolectric.buildActivity(CentralSearchResultActivity.class, result)
                .setup().get(), () -> searchFromResults(results[0], "物资"));
        RecyclerView list = results[0].findViewById(R.id.rv_central);
        assertEquals(1, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        assertEquals("示例电网物资公司", text(row(list, 0), R.id.tv_central_title));
    }

    /** A new keyword, from the search screen the result's box opens. */
    private static void searchFromResults(CentralSearchResultActivity results, String keyword) {
        // tv_search on the results only records an intent to SearchActivity. The helper builds
        // that screen from the intent and submits the keyword, which the results screen is
        // expected to take up.
        results.findViewById(R.id.tv_search).performClick();
        SearchActivity searchScreen = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(results).getNextStartedActivity()).setup().get();
        EditText box = searchScreen.findViewById(R.id.et_search);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
