/*
 * Tests the enterprise profile opened from the central list and the screens it leads to, under
 * Robolectric, with CentralData written into the server. start adds one bean ledger record and a
 * displayed balance, so tests can buy deal prices, historical investors and the report with beans.
 * records then reads the server's beanPurchases and beanRecords collections to see what was
 * charged. open and myEnterprise wait until the public profile or the member's own enterprise has
 * finished loading; click taps a view and returns the intent the activity started, and each test
 * builds the started activity by hand from it. Several tests send a search or a next-page request
 * while an earlier reply is pending and expect only the newer rows to remain.
 */
package com.renlelin.www.qyhmobile.central;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.highlight.Highlight;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.Screens;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.activity.ImageBrowseActivity;
import com.renlelin.www.qyhmobile.ui.activity.LandscapeWebViewActivity;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.ResultsSecondActivity;
import com.renlelin.www.qyhmobile.ui.activity.central.CentralEnterpriseActivity;
import com.renlelin.www.qyhmobile.ui.activity.central.EnterpriseDescriptionActivity;
import com.renlelin.www.qyhmobile.ui.activity.central.InvestmentNexusListActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.CentralOrganizationActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.MyEnterpriseActivity;
import com.renlelin.www.qyhmobile.ui.activity.central.SelectHistoryInvestmentProductActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYGoldMissionActivity;
import com.renlelin.www.qyhmobile.ui.fragment.need.childs.CentralReportActivity;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.ManagerSubscriptionDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.QYGoldConsumeDialogBuilder;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import stub.server.StubServer;

import static com.renlelin.www.qyhmobile.central.CentralData.json;
import static com.renlelin.www.qyhmobile.central.CentralData.row;
import static com.renlelin.www.qyhmobile.central.CentralData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 80-88 and 90: an enterprise's profile, following it, its project lists (deal prices cost
 * beans), organizations, equity chart, description, historical investors, report, sharing, and
 * the member's own enterprise and its invitation.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseTest {

    /**
     * Tests write collections before start and may insert more rows afterwards into the running
     * store through StubServer.current().
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** A user with beans: the ledger holds what they earned, the preferences the balance shown. */
    private void start(int earned, String shown) throws Exception {
        CentralData.write(server);
        // The ledger holds one earning of earned beans, while QYGoldNumber holds the balance the
        // screens display, so the two can differ. For example, a test can start with 10 earned but
        // 30 shown.
        server.write("beanRecords.json", json("[{'userId':1,'changeType':1,'businessType':1,'changeNumber':"
                + earned + ",'changeTime':{'time':1600000000000}}]"));
        server.start();
        // User 1 is the owner of the ledger record written above.
        LoggedIn.as(1);
        SpUtils.putString("QYGoldNumber", shown);
    }

    /** The profile as the central list opens it, once every part has loaded. */
    private static CentralEnterpriseActivity open(int companyId) throws Exception {
        Bundle bundle = new Bundle();
        // The id goes in a Bundle attached with putExtras, and the started intents checked
        // elsewhere are read back the same way, through getExtras().getInt("companyId").
        bundle.putInt("companyId", companyId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CentralEnterpriseActivity.class)
                .putExtras(bundle);
        CentralEnterpriseActivity a = Robolectric.buildActivity(CentralEnterpriseActivity.class, intent).setup().get();
        // The profile counts as loaded only when the loading view is gone and the bottom buttons
        // show; fields read earlier could still be empty.
        Wait.until(() -> a.findViewById(R.id.v_loading).getVisibility() == View.GONE
                && a.findViewById(R.id.ll_bottom_but).getVisibility() == View.VISIBLE);
        return a;
    }

    private static Intent click(android.app.Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        // A wait on a condition that is already true still goes through Wait once before the
        // started intent is read. Robolectric returns null when the tap started nothing, for
        // example when it only opened a dialog.
        Wait.until(() -> true);
        return shadowOf(a).getNextStartedActivity();
    }

    /** The section tab 成交项目 folds the app bar away, then scrolls sv_domain to the deals section. */
    private static void dealsTabScrollsToTheDeals(android.app.Activity a) throws Exception {
        Screens.clickText(a.findViewById(R.id.tl_tabs), "成交项目");
        // One second of main-looper time lets the app bar fold and the scroll settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int deals = a.findViewById(R.id.ll_level_3).getTop();
        // The section's top must be above 0 so that the equality below cannot pass just because
        // both values are 0.
        assertTrue(deals > 0);
        assertEquals(deals, a.findViewById(R.id.sv_domain).getScrollY());
    }

    private static QYGoldConsumeDialogBuilder goldDialog() throws Exception {
        // Yields the latest dialog only if it is a QYGoldConsumeDialogBuilder that is still
        // showing; otherwise it yields null and the wait goes on polling.
        return Wait.until(() -> ShadowDialog.getLatestDialog() instanceof QYGoldConsumeDialogBuilder
                && ShadowDialog.getLatestDialog().isShowing() ? (QYGoldConsumeDialogBuilder) ShadowDialog.getLatestDialog() : null);
    }

    private static JsonArray records(String collection) {
        // Reads what the server stored rather than what the screen shows.
        return StubServer.current().store().dump(collection);
    }

    @Test
    public void profileShowsTheEnterpriseItsListsAndCharts() throws Exception {
        start(0, "0");
        CentralEnterpriseActivity a = open(1);

        assertEquals("示例电网集团", text(a, R.id.tv_name));
        // Header, status, staff size and section counts all come from company 1 in CentralData.
        assertEquals("浏览：11", text(a, R.id.tv_show_num));
        assertEquals("王刚", text(a, R.id.tv_central_name));
        assertEquals("在业", text(a, R.id.tv_status));
        assertEquals("900人以上", text(a, R.id.tv_person_num));
        assertEquals("当前项目（1个）", text(a, R.id.tv_curr_num));
        assertEquals("历史项目（1个）", text(a, R.id.tv_history_num));
        assertEquals("成交动态（2个）", text(a, R.id.tv_history_make_num));
        assertEquals("示例变电站资产转让", text(row((ListView) a.findViewById(R.id.salv_curr_project), 0), R.id.tv_title));
        View org = row((ListView) a.findViewById(R.id.salv_institutional_framework), 0);
        assertEquals("示例电网华北分公司", text(org, R.id.tv_title));
        assertEquals("（4个）", text(org, R.id.tv_num));
        assertEquals("刘强", text(row((ListView) a.findViewById(R.id.salv_in_personnel), 0), R.id.tv_name));
        assertEquals("示例能源投资基金",
                text(row((ListView) a.findViewById(R.id.salv_history_investment), 0), R.id.tv_company_name));
        // For user 1, who has no membership in preferences, the join button reads 我要加入.
        assertEquals("我要加入", text(a, R.id.tv_apply_in));

        dealsTabScrollsToTheDeals(a);

        // a bar of the listing chart opens that month's listings
        BarChart bars = a.findViewById(R.id.bc_hang_out);
        // Highlight(1, 1, 0) picks x = 1 in data set 0. Passing true runs the chart's selection
        // listener as a tap would, starting that month's listings with type 2 and this year.
        bars.highlightValue(new Highlight(1, 1, 0), true);
        Intent month = shadowOf(a).getNextStartedActivity();
        assertEquals(2, month.getExtras().getInt("type"));
        assertEquals(CentralData.THIS_YEAR, month.getExtras().getInt("year"));
        ResultsSecondActivity list = Robolectric.buildActivity(ResultsSecondActivity.class, month).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_projectlib_list);
        // The adapter count and the data size are both checked, because a BaseQuickAdapter's item
        // count can also include header, footer or empty views.
        Wait.until(() -> rv.getAdapter().getItemCount() > 0 && ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 1);
        assertEquals("示例变电站资产转让", text(row(rv, 0), R.id.tv_title));

        Intent current = click(a, R.id.tv_curr_more);
        assertEquals(ResultsSecondActivity.class.getName(), current.getComponent().getClassName());
        // tv_curr_more opens the same ResultsSecondActivity, but with type 0.
        assertEquals(0, current.getExtras().getInt("type"));
    }

    @Test
    public void anIndustryChartWithMoreIndustriesThanColorsShowsEveryTag() throws Exception {
        start(0, "0");
        // Twenty-one children of company 1 are inserted into the running store, each with its own
        // industry.
        for (int i = 1; i <= 21; i++) {
            StubServer.current().store().insert("companies", JsonParser.parseString(
                    json("{'companyName':'示例子公司" + i + "','parentId':1,'industryName':'行业" + i + "'}")).getAsJsonObject());
        }
        CentralEnterpriseActivity a = open(1);
        ViewGroup tags = a.findViewById(R.id.tfl_watchful_sp);
        // 22 tags are expected: the 21 new industries plus one from the data already written.
        Wait.until(() -> tags.getChildCount() == 22);
    }

    @Test
    public void aGuestIsSentToLogIn() throws Exception {
        // LoggedIn is never called, so the profile is used as a guest.
        CentralData.write(server);
        server.start();
        CentralEnterpriseActivity a = open(1);
        for (int id : new int[]{R.id.tv_desc, R.id.ll_report, R.id.ll_subscription, R.id.iv_share, R.id.tv_apply_in}) {
            // Each of the five guarded actions must start OneKeyLoginActivity.
            assertEquals(OneKeyLoginActivity.class.getName(), click(a, id).getComponent().getClassName());
        }
        // None of those taps may record a bean purchase.
        assertEquals(0, records("beanPurchases").size());
    }

    @Test
    public void followingAnEnterpriseIsKeptAndShownAgain() throws Exception {
        start(0, "0");
        CentralEnterpriseActivity a = open(1);
        click(a, R.id.ll_subscription);
        ManagerSubscriptionDialogBuilder dialog = (ManagerSubscriptionDialogBuilder) ShadowDialog.getLatestDialog();
        // A fresh user's subscription dialog opens with projects unticked.
        assertFalse(dialog.getCb_project().isChecked());
        dialog.getCb_project().setChecked(true);
        dialog.getBtConfirm().performClick();
        Wait.until(() -> "订阅成功.".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming with projects ticked stores subscribe "1" in companySubscriptions.
        assertEquals("1", records("companySubscriptions").get(0).getAsJsonObject().get("subscribe").getAsString());

        CentralEnterpriseActivity again = open(1);
        click(again, R.id.ll_subscription);
        ManagerSubscriptionDialogBuilder shown = (ManagerSubscriptionDialogBuilder) ShadowDialog.getLatestDialog();
        // A fresh profile reads the stored subscription back: projects ticked, tendering not.
        assertTrue(shown.getCb_project().isChecked());
        assertFalse(shown.getCb_tendering().isChecked());
        // Unticking the only ticked box and confirming cancels the subscription, which the toast
        // reports.
        shown.getCb_project().setChecked(false);
        shown.getBtConfirm().performClick();
        Wait.until(() -> "已取消订阅.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aDealPriceIsBoughtWithBeansOnce() throws Exception {
        // Thirty beans, both earned and shown, pay for one 20-bean price with 10 left over.
        start(30, "30");
        CentralEnterpriseActivity a = open(1);
        Intent deals = click(a, R.id.tv_history_make_more);
        // The deals list opens as ResultsSecondActivity with type -1.
        assertEquals(-1, deals.getExtras().getInt("type"));
        ResultsSecondActivity list = Robolectric.buildActivity(ResultsSecondActivity.class, deals).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_projectlib_list);
        Wait.until(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2);
        View first = row(rv, 0);
        // A deal price stays behind tv_addprice_hide until it is bought.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_addprice_hide).getVisibility());

        first.findViewById(R.id.tv_addprice_hide).performClick();
        QYGoldConsumeDialogBuilder dialog = goldDialog();
        assertEquals("查看", dialog.getTvConfirm().getText().toString());
        dialog.getTvConfirm().performClick();
        // The shown balance drops from 30 to 10, so the price cost 20. The wait ends once the new
        // balance has been saved.
        Wait.until(() -> "10".equals(SpUtils.getString("QYGoldNumber", "")));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.tv_addprice).getVisibility());
        assertEquals("5000万元起", text(row(rv, 0), R.id.tv_addprice));
        // One purchase is recorded, and the row now shows the price, 5000万元起.
        assertEquals(1, records("beanPurchases").size());

        // the second price costs more than is left: the dialog offers the bean missions instead
        row(rv, 1).findViewById(R.id.tv_addprice_hide).performClick();
        // The second price costs more than the 10 left, so the dialog must switch its button to
        // 免费获得权易豆. The outer wait skips past the first dialog while it is still the latest one.
        QYGoldConsumeDialogBuilder second = Wait.until(() -> {
            QYGoldConsumeDialogBuilder d = goldDialog();
            return "免费获得权易豆".equals(d.getTvConfirm().getText().toString()) ? d : null;
        });
        second.getTvConfirm().performClick();
        // That button starts the bean missions screen and buys nothing, so the purchase count
        // stays 1.
        assertEquals(QYGoldMissionActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, records("beanPurchases").size());

        // a bought price shows at once the next time
        ResultsSecondActivity again = Robolectric.buildActivity(ResultsSecondActivity.class, deals).setup().get();
        // A list built again from the same intent shows the bought first price without a dialog
        // and keeps the second price hidden.
        RecyclerView rvAgain = again.findViewById(R.id.rv_projectlib_list);
        Wait.until(() -> ((BaseQuickAdapter) rvAgain.getAdapter()).getData().size() == 2);
        assertEquals(View.GONE, row(rvAgain, 0).findViewById(R.id.tv_addprice_hide).getVisibility());
        assertEquals(View.VISIBLE, row(rvAgain, 1).findViewById(R.id.tv_addprice_hide).getVisibility());
    }

    @Test
    public void aSearchWhileTheFirstDealsAreOnTheirWayShowsOnlyItsDeals() throws Exception {
        start(0, "0");
        Intent deals = click(open(1), R.id.tv_history_make_more);
        // Before the server answers the first page, the user searches 配电.
        ResultsSecondActivity[] list = new ResultsSecondActivity[1];
        // The list is built and searched for 配电 before its first page is answered. It must end
        // with the one matching deal only.
        Wait.bothAnswered(() -> list[0] = Robolectric.buildActivity(ResultsSecondActivity.class, deals).setup().get(), () -> {
            EditText search = list[0].findViewById(R.id.et_search);
            search.setText("配电");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        });
        RecyclerView rv = list[0].findViewById(R.id.rv_projectlib_list);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        assertEquals("示例配电资产转让", text(row(rv, 0), R.id.tv_title));
    }

    @Test
    public void theServerRefusesASpendItsLedgerDoesNotCover() throws Exception {
        // 10 earned against 30 shown: the app believes a 20-bean spend fits, but the ledger cannot
        // cover it.
        start(10, "30");
        CentralEnterpriseActivity a = open(1);
        ListView deals = a.findViewById(R.id.salv_history_make_num);
        View first = row(deals, 0);
        first.findViewById(R.id.tv_addprice_hide).performClick();
        goldDialog().getTvConfirm().performClick();
        // The ledger still holding its single record means no spend was written, and the wait also
        // needs the dialog to have closed.
        Wait.until(() -> records("beanRecords").size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        // One more pass through Wait before the balance is read.
        Wait.until(() -> true);
        // The refusal leaves the shown balance at 30, keeps the price hidden and records no
        // purchase.
        assertEquals("30", SpUtils.getString("QYGoldNumber", ""));
        assertEquals(View.VISIBLE, row(deals, 0).findViewById(R.id.tv_addprice_hide).getVisibility());
        assertEquals(0, records("beanPurchases").size());
    }

    @Test
    public void organizationsAndTheirInvestmentPath() throws Exception {
        start(0, "0");
        CentralEnterpriseActivity a = open(1);
        // tv_organization_more opens CentralOrganizationActivity, whose single row is company 1's
        // branch.
        Intent orgs = click(a, R.id.tv_organization_more);
        assertEquals(CentralOrganizationActivity.class.getName(), orgs.getComponent().getClassName());
        CentralOrganizationActivity list = Robolectric.buildActivity(CentralOrganizationActivity.class, orgs).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_organization);
        Wait.until(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 1);
        View org = row(rv, 0);
        assertEquals("示例电网华北分公司", text(org, R.id.tv_title));

        org.performClick();
        Intent projects = shadowOf(list).getNextStartedActivity();
        // The branch's projects open with type 4 and the branch name. Four come back, matching the
        // （4个） count on the profile.
        assertEquals(4, projects.getExtras().getInt("type"));
        ResultsSecondActivity orgProjects = Robolectric.buildActivity(ResultsSecondActivity.class, projects).setup().get();
        RecyclerView prv = orgProjects.findViewById(R.id.rv_projectlib_list);
        Wait.until(() -> ((BaseQuickAdapter) prv.getAdapter()).getData().size() == 4);
        assertEquals("示例电网华北分公司", projects.getExtras().getString("companyName"));

        // tv_select_investment_nexus on the row opens the investment path: one chain, headed by
        // the group, with one step.
        org.findViewById(R.id.tv_select_investment_nexus).performClick();
        Intent path = shadowOf(list).getNextStartedActivity();
        assertEquals(InvestmentNexusListActivity.class.getName(), path.getComponent().getClassName());
        InvestmentNexusListActivity nexus = Robolectric.buildActivity(InvestmentNexusListActivity.class, path).setup().get();
        RecyclerView chains = nexus.findViewById(R.id.rv_investment_nexus_list);
        Wait.until(() -> chains.getAdapter() != null && chains.getAdapter().getItemCount() == 1);
        View chain = row(chains, 0);
        assertEquals("示例电网集团", text(chain, R.id.title));
        RecyclerView steps = chain.findViewById(R.id.rv_investment_nexus_item);
        assertEquals(1, steps.getAdapter().getItemCount());
    }

    /** Organizations a refresh brings to an empty list open like any others. */
    @Test
    public void organizationsARefreshBringsOpenTheirProjects() throws Exception {
        start(0, "0");
        // Company 2 has no organizations yet, so the screen shows its empty view first.
        Intent orgs = new Intent(RuntimeEnvironment.getApplication(), CentralOrganizationActivity.class)
                .putExtra("companyId", 2).putExtra("oneCompanyId", 2);
        CentralOrganizationActivity list = Robolectric.buildActivity(CentralOrganizationActivity.class, orgs).setup().get();
        Wait.until(() -> list.findViewById(R.id.v_empty).getVisibility() == View.VISIBLE);

        // A branch of company 2 is inserted while the screen is open, and onRefresh is called by
        // hand to load it.
        StubServer.current().store().insert("companies",
                com.google.gson.JsonParser.parseString(json("{'id':31,'companyName':'示例银行北京分行','parentId':2}")).getAsJsonObject());
        list.onRefresh();
        RecyclerView rv = list.findViewById(R.id.rv_organization);
        Wait.until(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 1);
        View org = row(rv, 0);
        assertEquals("示例银行北京分行", text(org, R.id.tv_title));
        // The refreshed row must open ResultsSecondActivity with the branch name, like rows loaded
        // at start.
        org.performClick();
        Intent projects = shadowOf(list).getNextStartedActivity();
        assertEquals(ResultsSecondActivity.class.getName(), projects.getComponent().getClassName());
        assertEquals("示例银行北京分行", projects.getExtras().getString("companyName"));
    }

    @Test
    public void equityChartOpensTheCompaniesItLinks() throws Exception {
        start(0, "0");
        CentralEnterpriseActivity a = open(1);
        Intent chart = click(a, R.id.iv_central_enterprise_d3);
        assertEquals(LandscapeWebViewActivity.class.getName(), chart.getComponent().getClassName());
        // The chart button opens the landscape web page for the equity structure of companyId 1.
        assertTrue(chart.getExtras().getString("landscapeUrl").endsWith("/app/company/equityStructurePage.htm?companyId=1"));

        LandscapeWebViewActivity page = Robolectric.buildActivity(LandscapeWebViewActivity.class, chart).setup().get();
        android.webkit.WebView web = (android.webkit.WebView)
                ((android.view.ViewGroup) page.findViewById(R.id.ctss_wb)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/app/company/equityStructurePage.htm?companyId=1"));
        // Handing the page's client a jumpCompanyDetails address with companyId 11 must start the
        // profile for company 11 and finish the chart page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "http://app.company.example/app/company/jumpCompanyDetails.htm?companyId=11");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(CentralEnterpriseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getExtras().getInt("companyId"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void descriptionShowsTheProfileAndItsChart() throws Exception {
        start(0, "0");
        CentralEnterpriseActivity a = open(1);
        // The description screen shows the group's name and text, and its chart opens
        // ImageBrowseActivity with the chart file's address.
        Intent desc = click(a, R.id.tv_desc);
        EnterpriseDescriptionActivity d = Robolectric.buildActivity(EnterpriseDescriptionActivity.class, desc).setup().get();
        assertEquals("示例电网集团", text(d, R.id.tv_title));
        assertEquals("示例电网集团经营电网。", text(d, R.id.tv_information));
        Intent image = click(d, R.id.iv_organization_chart);
        assertEquals(ImageBrowseActivity.class.getName(), image.getComponent().getClassName());
        assertTrue(image.getExtras().getString("arg_key_image_browse_url").endsWith("/files/chart1.png"));
    }

    @Test
    public void historicalInvestorsCostBeansThenShowTheirDeals() throws Exception {
        start(30, "30");
        CentralEnterpriseActivity a = open(1);
        // tv_history_investment_more opens HistoryInvestmentListActivity with the two investors in
        // CentralData.
        Intent more = click(a, R.id.tv_history_investment_more);
        com.renlelin.www.qyhmobile.ui.activity.central.HistoryInvestmentListActivity investors =
                Robolectric.buildActivity(com.renlelin.www.qyhmobile.ui.activity.central.HistoryInvestmentListActivity.class,
                        more).setup().get();
        RecyclerView rv = investors.findViewById(R.id.rv_history_investment_list);
        Wait.until(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2);
        assertEquals("示例能源投资基金", text(row(rv, 0), R.id.tv_company_name));

        row(rv, 0).performClick();
        QYGoldConsumeDialogBuilder dialog = goldDialog();
        assertEquals("查看历史投资人投资项目", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // Confirming the dialog titled 查看历史投资人投资项目 costs 20 beans (30 to 10) and opens that
        // investor's deals.
        dialog.getTvConfirm().performClick();
        Intent deals = Wait.until(() -> shadowOf(investors).getNextStartedActivity());
        assertEquals(SelectHistoryInvestmentProductActivity.class.getName(), deals.getComponent().getClassName());
        assertEquals("示例能源投资基金", deals.getExtras().getString("companyName"));
        assertEquals("10", SpUtils.getString("QYGoldNumber", ""));

        SelectHistoryInvestmentProductActivity bought =
                Robolectric.buildActivity(SelectHistoryInvestmentProductActivity.class, deals).setup().get();
        RecyclerView projects = bought.findViewById(R.id.rv_projectlib_list);
        // The bought investor's deals list one project.
        Wait.until(() -> ((BaseQuickAdapter) projects.getAdapter()).getData().size() == 1);
        assertEquals("示例电力公司股权转让", text(row(projects, 0), R.id.tv_title));

        // the profile now opens the bought investor without asking again
        CentralEnterpriseActivity again = open(1);
        ListView list = again.findViewById(R.id.salv_history_investment);
        // ListView rows take clicks through the list's item listener, hence performItemClick. On a
        // new profile the bought investor opens at once, without a dialog.
        list.performItemClick(row(list, 0), 0, 0);
        assertEquals(SelectHistoryInvestmentProductActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSearchedInvestorRowOpensThatInvestor() throws Exception {
        start(30, "30");
        CentralEnterpriseActivity a = open(1);
        com.renlelin.www.qyhmobile.ui.activity.central.HistoryInvestmentListActivity investors =
                Robolectric.buildActivity(com.renlelin.www.qyhmobile.ui.activity.central.HistoryInvestmentListActivity.class,
                        click(a, R.id.tv_history_investment_more)).setup().get();
        RecyclerView rv = investors.findViewById(R.id.rv_history_investment_list);
        Wait.until(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2);
        row(rv, 0).performClick();
        goldDialog().getTvConfirm().performClick();
        // The first investor is bought exactly as in the previous test.
        Wait.until(() -> shadowOf(investors).getNextStartedActivity());

        // after a search the first row is the other investor, which is not bought yet
        EditText search = investors.findViewById(R.id.et_search);
        search.setText("民营");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Wait.until(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 1);
        // After the 民营 search the only row is the other investor, which has not been bought.
        assertEquals("某民营资本", text(row(rv, 0), R.id.tv_company_name));
        row(rv, 0).performClick();
        assertEquals("免费获得权易豆", goldDialog().getTvConfirm().getText().toString());
        // With 10 beans left, its tap offers 免费获得权易豆 and starts nothing.
        assertNull(shadowOf(investors).getNextStartedActivity());
    }

    @Test
    public void aSearchWhileTheFirstInvestorsAreOnTheirWayShowsOnlyItsInvestors() throws Exception {
        start(30, "30");
        Intent more = click(open(1), R.id.tv_history_investment_more);
        // Before the server answers the first page, the user searches 民营.
        com.renlelin.www.qyhmobile.ui.activity.central.HistoryInvestmentListActivity[] investors =
                new com.renlelin.www.qyhmobile.ui.activity.central.HistoryInvestmentListActivity[1];
        // The 民营 search is sent before the first page is answered, and one investor must remain.
        Wait.bothAnswered(() -> investors[0] = Robolectric.buildActivity(
                com.renlelin.www.qyhmobile.ui.activity.central.HistoryInvestmentListActivity.class, more).setup().get(), () -> {
            EditText search = investors[0].findViewById(R.id.et_search);
            search.setText("民营");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        });
        RecyclerView rv = investors[0].findViewById(R.id.rv_history_investment_list);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        assertEquals("某民营资本", text(row(rv, 0), R.id.tv_company_name));
    }

    @Test
    public void aNextPageStillOnItsWayIsNotAddedToTheInvestorsOfANewSearch() throws Exception {
        start(30, "30");
        // Five more dealt projects of company 1, each with its own investor, bring the total to
        // seven with the two already written. The first page shows five, so a second page is still
        // to come.
        for (int i = 1; i <= 5; i++) {
            StubServer.current().store().insert("projects", JsonParser.parseString(json("{'id':" + (200 + i)
                    + ",'companyId':1,'dealt':1,'investmentCompanyId':0,'investmentCompanyName':'示例投资人" + i + "'}"))
                    .getAsJsonObject());
        }
        CentralEnterpriseActivity a = open(1);
        com.renlelin.www.qyhmobile.ui.activity.central.HistoryInvestmentListActivity investors =
                Robolectric.buildActivity(com.renlelin.www.qyhmobile.ui.activity.central.HistoryInvestmentListActivity.class,
                        click(a, R.id.tv_history_investment_more)).setup().get();
        RecyclerView rv = investors.findViewById(R.id.rv_history_investment_list);
        // The wait also requires OkHttp's dispatcher to have no running calls, so no first-page
        // request is still in flight when the race starts.
        Wait.until(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 5
                && RetrofitCreateHelper.getClient().dispatcher().runningCallsCount() == 0);

        // The list asks for its second page; before the server answers, the user searches 民营.
        EditText search = investors.findViewById(R.id.et_search);
        search.setText("民营");
        // The next-page request goes out first, then the search. The late second page of all
        // investors must not be added to the search's one row.
        Wait.bothAnswered(() -> investors.onLoadMoreRequested(), () -> search.onEditorAction(EditorInfo.IME_ACTION_SEARCH));
        // Once both answers are in, the late second page of all investors has not joined the search's.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        assertEquals("某民营资本", text(row(rv, 0), R.id.tv_company_name));
    }

    @Test
    public void theReportIsBoughtOnceAndShared() throws Exception {
        start(30, "30");
        // Resets the share platforms so that the share params read below come from this test.
        ShareSDK.reset();
        CentralEnterpriseActivity a = open(1);
        click(a, R.id.ll_report);
        QYGoldConsumeDialogBuilder dialog = goldDialog();
        // The report is paid for through the bean dialog titled 查看企业报告. Confirming it starts
        // CentralReportActivity once the server has answered.
        assertEquals("查看企业报告", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.getTvConfirm().performClick();
        Intent report = Wait.until(() -> shadowOf(a).getNextStartedActivity());
        assertEquals(CentralReportActivity.class.getName(), report.getComponent().getClassName());

        CentralReportActivity page = Robolectric.buildActivity(CentralReportActivity.class, report).setup().get();
        android.webkit.WebView web = (android.webkit.WebView)
                ((android.view.ViewGroup) page.findViewById(R.id.ctss_wb)).getChildAt(0);
        // The report page loads for company 1 and user 1.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/app/company/companyReport.htm?companyId=1&userId=1"));
        Object bridge = shadowOf(web).getJavascriptInterface("imagelistner");
        // The test calls getShareDescToTitle on the page's imagelistner bridge by reflection, as
        // the page's script would. That call supplies the title the share carries.
        bridge.getClass().getMethod("getShareDescToTitle", String.class).invoke(bridge, "示例电网集团");
        click(page, R.id.iv_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.wechar_friend).performClick();
        Platform.ShareParams sp = ShareSDK.getPlatform(WechatMoments.NAME).getLastShareParams();
        // Sharing to moments uses the report prefix plus that title, and a report link for user 1
        // and company 1.
        assertEquals("【示例平台-企业报告分享】示例电网集团", sp.getTitle());
        assertTrue(sp.getUrl().contains("companyReport_oauth.jsp?userId=1&oneCompanyId=1"));

        // bought: the next tap opens the report at once, once the server has answered (not through
        // click, which would take an early answer's intent)
        a.findViewById(R.id.ll_report).performClick();
        Intent opened = Wait.until(() -> shadowOf(a).getNextStartedActivity());
        assertEquals(CentralReportActivity.class.getName(), opened.getComponent().getClassName());
        // The second tap opens the report without charging again, so the purchase count stays 1.
        assertEquals(1, records("beanPurchases").size());
    }

    @Test
    public void sharingAnEnterpriseGoesToWeChat() throws Exception {
        start(0, "0");
        ShareSDK.reset();
        CentralEnterpriseActivity a = open(1);
        click(a, R.id.iv_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.wechar_friend).performClick();
        Platform moments = ShareSDK.getPlatform(WechatMoments.NAME);
        assertEquals("示例平台分享-示例电网集团", moments.getLastShareParams().getTitle());
        // The wechar_friend entry shares to WechatMoments with the enterprise title and a
        // company-details link for user 1 and company 1.
        assertTrue(moments.getLastShareParams().getUrl().endsWith("companyDetails_oauth.jsp?userId=1&companyId=1"));
        // Without a valid client the share fails, and the toast names the missing client.
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("WeChat client is not installed"));

        moments.setClientValid(true);
        sheet.findViewById(R.id.wechar_friend).performClick();
        // Once the client is valid and the pending share is completed, the app toasts 分享成功.
        moments.completePending(null);
        Wait.until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The member (3) of the group (1) on My Enterprise, once it has loaded. */
    private MyEnterpriseActivity myEnterprise() throws Exception {
        // Writes and starts the server, then records user 3 as a member of company 1 with
        // whetherApply 3. MyEnterpriseActivity is built without any intent.
        CentralData.write(server);
        server.start();
        LoggedIn.as(3);
        SpUtils.putInt("companyId", 1);
        SpUtils.putInt("whetherApply", 3);

        MyEnterpriseActivity a = Robolectric.buildActivity(MyEnterpriseActivity.class).setup().get();
        // The screen counts as loaded when the loading view is gone and the group name shows.
        Wait.until(() -> a.findViewById(R.id.v_loading).getVisibility() == View.GONE
                && "示例电网集团".equals(text(a, R.id.tv_name)));
        return a;
    }

    @Test
    public void aMemberSeesMyEnterpriseWithItsInvestorsFree() throws Exception {
        MyEnterpriseActivity a = myEnterprise();
        // The member's screen has the same deals tab behaviour as the public profile.
        dealsTabScrollsToTheDeals(a);

        ListView investors = a.findViewById(R.id.salv_history_investment);
        Wait.until(() -> investors.getAdapter() != null);
        // A member opens an investor's deals directly, with no bean dialog.
        investors.performItemClick(row(investors, 0), 0, 0);
        Intent deals = shadowOf(a).getNextStartedActivity();
        SelectHistoryInvestmentProductActivity bought =
                Robolectric.buildActivity(SelectHistoryInvestmentProductActivity.class, deals).setup().get();
        RecyclerView projects = bought.findViewById(R.id.rv_projectlib_list);
        Wait.until(() -> ((BaseQuickAdapter) projects.getAdapter()).getData().size() == 1);

        Intent report = click(a, R.id.ll_report);
        assertEquals(CentralReportActivity.class.getName(), report.getComponent().getClassName());
        // The report also opens directly: no purchase is recorded, and no second activity was
        // started.
        assertEquals(0, records("beanPurchases").size());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** A group whose branches span more industries than there are colours shows them all. */
    @Test
    public void myEnterpriseShowsMoreIndustriesThanItHasColours() throws Exception {
        // Builds 21 branches of company 1, ids 101 to 121, one industry each. substring(1) drops
        // the leading comma before the list is wrapped in brackets.
        StringBuilder branches = new StringBuilder();
        for (int i = 1; i <= 21; i++) {
            branches.append(",{'id':").append(100 + i).append(",'companyName':'示例分公司").append(i)
                    .append("','parentId':1,'industryName':'行业").append(i).append("'}");
        }
        CentralData.write(server);
        server.start();
        // The branches are inserted into the running store after the server has started.
        for (com.google.gson.JsonElement branch : com.google.gson.JsonParser.parseString(json("[" + branches.substring(1) + "]")).getAsJsonArray()) {
            StubServer.current().store().insert("companies", branch.getAsJsonObject());
        }
        LoggedIn.as(3);
        SpUtils.putInt("companyId", 1);
        SpUtils.putInt("whetherApply", 3);

        MyEnterpriseActivity a = Robolectric.buildActivity(MyEnterpriseActivity.class).setup().get();
        Wait.until(() -> a.findViewById(R.id.v_loading).getVisibility() == View.GONE);
        // The tag for the 21st industry must read 行业21 企业个数（1）, counting its one branch.
        assertTrue(Screens.texts(a.findViewById(R.id.tfl_watchful_sp)).contains("行业21 企业个数（1）"));
    }

    @Test
    public void theInvitationCarriesTheBranchTheMemberJoinedThrough() throws Exception {
        // User 3's approved application to join group 1 through branch 11.
        server.write("companyJoinApplies.json", json("[{'id':1,'askUserId':3,'applyOneCompanyId':1,'applyCompanyId':11,"
                + "'companyAuditWay':2,'email':'lq@grid.example','status':1}]"));
        ShareSDK.reset();
        MyEnterpriseActivity a = myEnterprise();
        click(a, R.id.tv_invite_register);
        ShadowDialog.getLatestDialog().findViewById(R.id.weixin).performClick();
        // The invite shared to Wechat must carry twoCompanyId 11, the branch the member applied
        // through, together with group 1 and user 3.
        assertTrue(ShareSDK.getPlatform(Wechat.NAME).getLastShareParams().getUrl()
                .endsWith("company_oauth.jsp?twoCompanyId=11&oneCompanyId=1&userId=3"));
    }
}
