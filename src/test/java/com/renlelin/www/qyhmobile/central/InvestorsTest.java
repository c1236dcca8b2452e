/*
 * Robolectric tests that drive the investor-facing screens against a stub server: finding
 * investors, the list and details of investing companies, the need library, the project library
 * with its class and screening filters, similar and preferred projects, and the investment-intent
 * form. Each test writes its JSON fixtures (from needs(), projects(), CentralData or inline)
 * before calling server.start(), then builds an activity and polls with Wait.until until the list
 * or view under test reaches the expected state. Fragments are found by walking nested fragment
 * managers. Several tests use Wait.bothAnswered to overlap two requests and check that only the
 * later one's results are shown.
 */
package com.renlelin.www.qyhmobile.central;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.ProductAllItemBean;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewSecondActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.SearchActivity;
import com.renlelin.www.qyhmobile.ui.activity.need.LookingForInvestmentActivity;
import com.renlelin.www.qyhmobile.ui.activity.need.NeedActivity;
import com.renlelin.www.qyhmobile.ui.activity.need.tabs.InvestmentEnterpriseDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.need.tabs.InvestmentEnterpriseListActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.InvestmentThoughtActivity;
import com.renlelin.www.qyhmobile.ui.activity.projectlib.PreferredProjectActivity;
import com.renlelin.www.qyhmobile.ui.activity.projectlib.ProjectLibActivity;
import com.renlelin.www.qyhmobile.ui.activity.projectlib.SimilarProjectActivity;
import com.renlelin.www.qyhmobile.ui.fragment.need.childs.NewNeedFragment;
import com.renlelin.www.qyhmobile.ui.fragment.need.childs.tabs.LookingForInvestmentChildsFragment;
import com.renlelin.www.qyhmobile.ui.fragment.need.childs.tabs.NewNeedListFragment;
import com.renlelin.www.qyhmobile.ui.fragment.projectlib.childs.NewProjectLibFragment;
import com.renlelin.www.qyhmobile.ui.fragment.projectlib.childs.tabs.NewProjectLibAllFragment;
import com.renlelin.www.qyhmobile.ui.fragment.projectlib.childs.tabs.NewProjectLibRecommendFragment;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs.PersonSuccessFragment;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.QYGoldConsumeDialogBuilder;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.server.StubServer;

import static com.renlelin.www.qyhmobile.central.CentralData.json;
import static com.renlelin.www.qyhmobile.central.CentralData.row;
import static com.renlelin.www.qyhmobile.central.CentralData.text;
import static com.renlelin.www.qyhmobile.central.CentralData.time;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 72-77: find investors, investing companies, the need library, the project library,
 * similar and preferred projects, investment intent.
 */
@RunWith(RobolectricTestRunner.class)
public class InvestorsTest {

    /**
     * JUnit 4 makes a new test instance per method, so each test gets its own ServerRule and
     * starts from only the fixtures it writes.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private void needs() {
        // Two needs whose values the assertions depend on: 201 is kind 10 with invest kind 2 and
        // is the only carousel entry; 202 is kind 13 with invest kind 3 and a lower limit of 0.
        // 201's release time is built with 2 and 202's with 1, and the sort-by-release-time test
        // expects 201 first.
        server.write("capitals.json", json("["
                + "{'id':201,'informationName':'寻求电力股权投资','informationKind':10,'financeLimitDown':1000,"
                + "'investKind':2,'releaseTime':" + time(CentralData.THIS_YEAR, 2) + ",'carousel':1,"
                + "'fundRotationChart':'c1.png','companyId':21},"
                + "{'id':202,'informationName':'收购物业资产','informationKind':13,'financeLimitDown':0,"
                + "'investKind':3,'releaseTime':" + time(CentralData.THIS_YEAR, 1) + "}]"));
        // The investing-company test expects these two words as the two keyword tags, and taps the
        // second one.
        server.write("investmentHotKeywords.json", json("{'hotKeywords':['能源','产业']}"));
        // Maps kind ids to the labels of the kind popup (10 股权, 13 物业租赁) and gives one extra
        // filter group, investKind, whose value 3 (投资机构) matches only need 202.
        server.write("capitalConditions.json", json("{'typeList':[{'typeID':'10','typeName':'股权'},"
                + "{'typeID':'13','typeName':'物业租赁'}],'provinceConditionVO':[{'fieldName':'investKind',"
                + "'lableName':'资金类型','greatGrandsons':[{'typeName':'企业资金','value':'2'},"
                + "{'typeName':'投资机构','value':'3'}]}]}"));
    }

    private void projects() {
        // Three projects: 301 and 302 share kind 12 but carry labels 3 and 4, and 303 is kind 10
        // with label 5. Picking the class 写字楼 (label id 3) is expected to leave only 301, and
        // picking 股权项目 (label id 5) only 303. 301 and 303 are marked preferred.
        server.write("projects.json", json("["
                + library(301, "北京写字楼转让", "12", 3, "北京", 2, 1) + ","
                + library(302, "上海工业厂房出租", "12", 4, "上海", 1, 0) + ","
                + library(303, "示例能源公司股权", "10", 5, "北京", 0, 1) + "]"));
        // Class rows follow this order after a 全部 row at position 0, so position 1 is 写字楼 and
        // position 2 is 股权项目. The region group offers 北京 first.
        server.write("projectConditions.json", json("{'projectLabelPOs':[{'id':3,'labelName':'写字楼','labelProperty':'12'},"
                + "{'id':5,'labelName':'股权项目','labelProperty':'10'}],'provinceConditionVO':[{'fieldName':'provinceName',"
                + "'lableName':'地区','greatGrandsons':[{'typeName':'北京','value':'北京'},{'typeName':'上海','value':'上海'}]}]}"));
        // Kind 12 has its own 装修 screening, with 毛坯 as value 1 first. 301 has fitment 2, so
        // picking 毛坯 after 写字楼 empties the list. Kind 10 has no screenings.
        server.write("screenings.json", json("[{'projectKind':'12','conditionVOs':[{'fieldName':'fitment','lableName':'装修',"
                + "'greatGrandsons':[{'typeName':'毛坯','value':'1'},{'typeName':'简装','value':'2'}]}]},"
                + "{'projectKind':'10','conditionVOs':[]}]"));
    }

    /**
     * Builds one project object in the same single-quoted style passed to json(). The label
     * becomes a one-element array and the label name "标签" plus its id; capital and release time
     * are the same for every project.
     */
    private static String library(int id, String name, String kind, int label, String province, int fitment, int preferred) {
        return "{'id':" + id + ",'informationName':'" + name + "','projectKind':'" + kind + "','projectLabel':[" + label
                + "],'projectLabelNames':'标签" + label + "','capitalDown':500,'provinceName':'" + province
                + "','releaseTime':" + time(CentralData.THIS_YEAR, 1) + ",'thumbnailPath':'p.png','projectNature':1,"
                + "'fitment':" + fitment + ",'preferred':" + preferred + "}";
    }

    /**
     * Depth-first walk that adds a fragment only once it has a view, so fragments that are
     * attached but not yet created are skipped. It descends into every fragment's child manager,
     * matching or not, because the list fragments sit inside tab containers. Parents come before
     * their children in the result.
     */
    private static <T extends Fragment> List<T> fragments(androidx.fragment.app.FragmentManager fm, Class<T> type,
                                                          List<T> out) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                out.add(type.cast(f));
            }
            fragments(f.getChildFragmentManager(), type, out);
        }
        return out;
    }

    private static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity a, Class<T> type) throws Exception {
        // Polls until at least one matching fragment with a view exists and returns the first in
        // walk order, which is the outermost or earliest added.
        return Wait.until(() -> {
            List<T> found = fragments(a.getSupportFragmentManager(), type, new java.util.ArrayList<>());
            return found.isEmpty() ? null : found.get(0);
        });
    }

    private static int size(RecyclerView rv) {
        // Counts the adapter's data rather than its item count, so header or footer items are left
        // out. The -1 keeps count waits false while no quick adapter is set.
        return rv.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter) rv.getAdapter()).getData().size() : -1;
    }

    private static void click(View v) throws Exception {
        // The always-true wait after the click lets the posted work and server answers the click
        // starts be handled before the caller checks the result.
        v.performClick();
        Wait.until(() -> true);
    }

    private static View popup() {
        // Reads the popup shown most recently in the application. Callers fetch it again after
        // each tap that opens a new one.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p.getContentView();
    }

    /**
     * Guest view of the find-investors screen: one hot company from CentralData, one banner dot,
     * the need tabs, the detail link of a need, and where the 更多 links and a tap on a hot company
     * lead.
     */
    @Test
    public void findInvestorsShowsBannerHotCompaniesAndNeedsByKind() throws Exception {
        needs();
        CentralData.write(server);
        server.start();

        LookingForInvestmentActivity a = Robolectric.buildActivity(LookingForInvestmentActivity.class).setup().get();
        // The grid counts as ready only once it has an adapter and the loading view is gone, so
        // the assertions below do not read a half-built screen.
        GridView hot = Wait.until(() -> {
            GridView g = a.findViewById(R.id.gv_hot_central);
            return g.getAdapter() != null && a.findViewById(R.id.v_loading).getVisibility() == View.GONE ? g : null;
        });
        assertEquals(1, hot.getAdapter().getCount());
        assertEquals("示例能源投资基金", text(hot.getAdapter().getView(0, null, hot), R.id.tv));
        ViewGroup dots = a.findViewById(R.id.ll_investment);
        // One child, which matches the single need marked carousel in needs().
        assertEquals(1, dots.getChildCount());

        // The first tab lists every need (2) and the second only kind 10 (1). The wait needs both
        // counts at once, because the tabs load independently.
        List<LookingForInvestmentChildsFragment> tabs = Wait.until(() -> {
            List<LookingForInvestmentChildsFragment> l = fragments(a.getSupportFragmentManager(),
                    LookingForInvestmentChildsFragment.class, new java.util.ArrayList<>());
            return l.size() >= 2 && size(l.get(0).getView().findViewById(R.id.rv_need_list)) == 2
                    && size(l.get(1).getView().findViewById(R.id.rv_need_list)) == 1 ? l : null;
        });
        RecyclerView all = tabs.get(0).getView().findViewById(R.id.rv_need_list);
        // Row 0 of the all tab is need 202. Its lower limit of 0 shows as 见详情, and its invest kind
        // 3 shows the label 投资机构 from capitalConditions.
        View need = row(all, 0);
        assertEquals("收购物业资产", text(need, R.id.tv_title));
        assertEquals("见详情", text(need, R.id.tv_money));
        assertEquals("投资机构", text(need, R.id.tv_nee_money_type));
        assertEquals("寻求电力股权投资", text(row((RecyclerView) tabs.get(1).getView().findViewById(R.id.rv_need_list), 0),
                R.id.tv_title));
        need.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewChildActivity.class.getName(), detail.getComponent().getClassName());
        // The detail URL carries the need id, here 202, and facilityType=0.
        assertTrue(detail.getStringExtra("url").endsWith("/app/capital/capitalDetails.htm?id=202&facilityType=0"));

        // a guest who taps a hot company is sent to log in; 更多 opens the investing companies
        hot.performItemClick(hot.getAdapter().getView(0, null, hot), 0, 0);
        assertEquals(OneKeyLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a.findViewById(R.id.tv_company_hot_more));
        assertEquals(InvestmentEnterpriseListActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a.findViewById(R.id.tv_more_class));
        assertEquals(NeedActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Twelve needs are served. The first wait expects 10, one page, and binding row 0 again loads
     * the remaining 2. A further load adds nothing: the data stays at 12, and the adapter reports
     * 13 items, one more than its data.
     */
    @Test
    public void needsArePagedUntilThePageThatHasNone() throws Exception {
        StringBuilder many = new StringBuilder("[");
        for (int i = 1; i <= 12; i++) {
            many.append(i > 1 ? "," : "").append("{'id':").append(i).append(",'informationName':'需求").append(i)
                    .append("','informationKind':10,'investKind':1}");
        }
        // Only capitals.json is written here. Neither needs() nor CentralData is used, so these
        // twelve are the only needs.
        server.write("capitals.json", json(many.append("]").toString()));
        server.start();

        LookingForInvestmentActivity a = Robolectric.buildActivity(LookingForInvestmentActivity.class).setup().get();
        LookingForInvestmentChildsFragment all = fragment(a, LookingForInvestmentChildsFragment.class);
        RecyclerView rv = all.getView().findViewById(R.id.rv_need_list);
        Wait.until(() -> size(rv) == 10);
        Wait.until(() -> {
            row(rv, 0);
            return size(rv) == 12;
        });
        row(rv, 0);
        Wait.until(() -> true);
        assertEquals(12, size(rv));
        assertEquals(13, rv.getAdapter().getItemCount());
    }

    /**
     * Logged in as user 1 with 30 beans, the user filters the investing companies by keyword and
     * by search, opens one, and pays beans to see a hidden deal price. The unlock still holds when
     * the details are opened again.
     */
    @Test
    public void investingCompaniesAreSearchedAndTheirDealPricesCostBeans() throws Exception {
        needs();
        CentralData.write(server);
        server.write("beanRecords.json", json("[{'userId':1,'changeType':1,'businessType':1,'changeNumber':30,"
                + "'changeTime':{'time':1600000000000}}]"));
        server.start();
        LoggedIn.as(1);
        SpUtils.putString("QYGoldNumber", "30");

        InvestmentEnterpriseListActivity list = Robolectric.buildActivity(InvestmentEnterpriseListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_central);
        // Row 0 of this list holds the keyword tags, so companies start at row 1. Two companies
        // means both the header and the data have loaded.
        ViewGroup words = Wait.until(() -> size(rv) == 2 ? row(rv, 0).findViewById(R.id.gl_hot_words) : null);
        assertEquals("示例能源投资基金", text(row(rv, 1), R.id.tv_central_title));
        assertEquals(2, words.getChildCount());
        // Tapping the second keyword (产业) narrows the list to one company. Tapping it again, after
        // the check below, brings both back, so a second tap clears the keyword.
        click(words.getChildAt(1));
        Wait.until(() -> size(rv) == 1);
        assertEquals("示例产业投资公司", text(row(rv, 1), R.id.tv_central_title));
        click(words.getChildAt(1));
        Wait.until(() -> size(rv) == 2);

        EditText search = list.findViewById(R.id.et_search);
        search.setText("能源");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Wait.until(() -> size(rv) == 1);
        row(rv, 1).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        // The search for 能源 leaves the company with id 21, the companyId that need 201 also
        // carries.
        assertEquals(21, details.getExtras().getInt("companyId"));

        InvestmentEnterpriseDetailsActivity d = Robolectric.buildActivity(InvestmentEnterpriseDetailsActivity.class, details)
                .setup().get();
        Wait.until(() -> d.findViewById(R.id.v_loading).getVisibility() == View.GONE);
        assertEquals("示例能源投资基金", text(d, R.id.tv_name));
        assertEquals("500万元人民币", text(d, R.id.tv_register_money));
        assertEquals("存续", text(d, R.id.tv_status));
        assertEquals("寻找电力项目", text(d, R.id.tv_primary_need));
        ListView deals = d.findViewById(R.id.salv_transaction_record);
        View deal = row(deals, 0);
        assertEquals("示例电力公司股权转让", text(deal, R.id.tv_title));
        deal.findViewById(R.id.tv_poroduct_hide).performClick();
        // Tapping the hidden-price button is expected to open the bean-spending dialog. The wait
        // polls until that dialog is the latest one shown.
        QYGoldConsumeDialogBuilder dialog = Wait.until(() -> ShadowDialog.getLatestDialog() instanceof QYGoldConsumeDialogBuilder
                ? (QYGoldConsumeDialogBuilder) ShadowDialog.getLatestDialog() : null);
        dialog.getTvConfirm().performClick();
        // Confirming lowers the stored bean count from 30 to 10, a charge of 20 beans. After that
        // the price text becomes visible.
        Wait.until(() -> "10".equals(SpUtils.getString("QYGoldNumber", "")));
        assertEquals(View.VISIBLE, row(deals, 0).findViewById(R.id.tv_addprice).getVisibility());
        assertEquals("5000万元起", text(row(deals, 0), R.id.tv_addprice));

        // A fresh activity built from the same intent no longer shows the hide button for that
        // deal, so the unlock persists beyond the first activity.
        InvestmentEnterpriseDetailsActivity again = Robolectric.buildActivity(InvestmentEnterpriseDetailsActivity.class,
                details).setup().get();
        Wait.until(() -> again.findViewById(R.id.v_loading).getVisibility() == View.GONE);
        assertEquals(View.GONE, row((ListView) again.findViewById(R.id.salv_transaction_record), 0)
                .findViewById(R.id.tv_poroduct_hide).getVisibility());
    }

    /**
     * Checks that an answer for the first, unfiltered page that arrives after a search does not
     * replace or join the search results.
     */
    @Test
    public void aSearchWhileTheFirstCompaniesAreOnTheirWayShowsOnlyItsCompanies() throws Exception {
        needs();
        CentralData.write(server);
        server.start();

        // Before the server answers the first page, the user searches 能源.
        InvestmentEnterpriseListActivity[] list = new InvestmentEnterpriseListActivity[1];
        // The one-element array lets the second lambda reach the activity that the first lambda
        // assigns. Per the comment above, the search runs before the server answers the first
        // page.
        Wait.bothAnswered(() -> list[0] = Robolectric.buildActivity(InvestmentEnterpriseListActivity.class).setup().get(), () -> {
            EditText search = list[0].findViewById(R.id.et_search);
            search.setText("能源");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        });
        RecyclerView rv = list[0].findViewById(R.id.rv_central);
        // One company, not two, so the late first page was not shown.
        assertEquals(1, size(rv));
        assertEquals("示例能源投资基金", text(row(rv, 1), R.id.tv_central_title));
    }

    /**
     * Drives the need library's sort popup, kind popup, extra-filter popup and search. The filters
     * still apply after a search, until the kind is reset to 全部.
     */
    @Test
    public void needLibraryFiltersByKindFundsAndSearch() throws Exception {
        needs();
        server.start();

        NeedActivity a = Robolectric.buildActivity(NeedActivity.class).setup().get();
        NewNeedFragment lib = fragment(a, NewNeedFragment.class);
        RecyclerView rv = fragment(a, NewNeedListFragment.class).getView().findViewById(R.id.rv_need_list);
        // Both needs loaded and loading hidden is the starting state for every filter step below.
        Wait.until(() -> size(rv) == 2 && lib.getView().findViewById(R.id.v_loading).getVisibility() == View.GONE);

        // 发布时间: the newest release first (综合排序 gave the newest id first)
        assertEquals("收购物业资产", text(row(rv, 0), R.id.tv_title));
        click(lib.getView().findViewById(R.id.tv_sort));
        View sorts = popup();
        // Row 1 of the sort list is 发布时间. It is selected first and then confirmed with the popup's
        // button.
        View byTime = row((RecyclerView) sorts.findViewById(R.id.rv_sort), 1);
        assertEquals("发布时间", text(byTime, R.id.tv_text));
        byTime.performClick();
        click(sorts.findViewById(R.id.bt_sort_confirm));
        Wait.until(() -> size(rv) == 2 && "寻求电力股权投资".equals(text(row(rv, 0), R.id.tv_title)));

        click(lib.getView().findViewById(R.id.tv_tag_class));
        View kinds = popup();
        RecyclerView types = kinds.findViewById(R.id.rv_tag_class_type);
        assertEquals("全部", text(row(types, 0), R.id.tv_text));
        // Row 1 comes after 全部, so it is 股权 (kind 10), which leaves only need 201.
        row(types, 1).performClick();
        click(kinds.findViewById(R.id.bt_tag_class_type_confirm));
        Wait.until(() -> size(rv) == 1 && "寻求电力股权投资".equals(text(row(rv, 0), R.id.tv_title)));

        // 资金类型: an investment institution matches no 股权 need
        click(lib.getView().findViewById(R.id.tv_more_filtrate));
        View more = popup();
        ViewGroup groups = more.findViewById(R.id.ll_child_fixed);
        // Child 0 of the group container is tapped before its tags, at child 1, are used. The
        // second tag is 投资机构 (value 3), which no kind-10 need has, so the empty view is expected.
        click(groups.getChildAt(0));
        TagFlowLayout funds = (TagFlowLayout) groups.getChildAt(1);
        click(funds.getChildAt(1));
        click(more.findViewById(R.id.bt_more_filtrate_confirm));
        Wait.until(() -> fragment(a, NewNeedListFragment.class).getView().findViewById(R.id.v_empty).getVisibility()
                == View.VISIBLE);

        click(lib.getView().findViewById(R.id.tv_search));
        Intent search = shadowOf(a).getNextStartedActivity();
        // The search screen is told it was opened from the need library. The result of its search
        // is then read back on the library.
        assertEquals("need", search.getStringExtra("fromPage"));
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        EditText box = s.findViewById(R.id.et_search);
        box.setText("物业");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // kind 股权 and institutions still apply: 物业 finds nothing; clearing the filters by 全部 does
        click(lib.getView().findViewById(R.id.tv_tag_class));
        // Row 0, 全部, clears the kind and the fund filter. Only then does the 物业 search find need
        // 202.
        row((RecyclerView) popup().findViewById(R.id.rv_tag_class_type), 0).performClick();
        click(popup().findViewById(R.id.bt_tag_class_type_confirm));
        Wait.until(() -> size(rv) == 1 && "收购物业资产".equals(text(row(rv, 0), R.id.tv_title)));
        assertEquals("物业", text(lib.getView(), R.id.tv_search));
    }

    /**
     * Picks 股权 and then 物业租赁 before the first answer arrives. Only the second kind's need, 202,
     * may remain.
     */
    @Test
    public void aKindPickedWhileAnotherIsStillLoadingShowsOnlyItsNeeds() throws Exception {
        needs();
        server.start();

        NeedActivity a = Robolectric.buildActivity(NeedActivity.class).setup().get();
        NewNeedFragment lib = fragment(a, NewNeedFragment.class);
        RecyclerView rv = fragment(a, NewNeedListFragment.class).getView().findViewById(R.id.rv_need_list);
        Wait.until(() -> size(rv) == 2 && lib.getView().findViewById(R.id.v_loading).getVisibility() == View.GONE);

        // 股权, then 物业租赁 before the server answers the first
        Wait.bothAnswered(() -> pickClass(lib.getView(), 1), () -> pickClass(lib.getView(), 2));
        assertEquals(1, size(rv));
        assertEquals("收购物业资产", text(row(rv, 0), R.id.tv_title));
    }

    /**
     * In the recommend tab, picking 写字楼 leaves only 301. That class's 装修 screening then appears
     * among the extra filters and empties the list, while the all tab still shows all three
     * projects.
     */
    @Test
    public void projectLibraryFiltersByClassAndTheScreeningsOfThatClass() throws Exception {
        projects();
        server.start();

        ProjectLibActivity a = Robolectric.buildActivity(ProjectLibActivity.class).setup().get();
        NewProjectLibFragment lib = fragment(a, NewProjectLibFragment.class);
        RecyclerView rv = fragment(a, NewProjectLibRecommendFragment.class).getView().findViewById(R.id.rv_projectlib_list);
        Wait.until(() -> size(rv) == 3 && lib.getView().findViewById(R.id.v_loading).getVisibility() == View.GONE);

        View filters = lib.getView().findViewById(R.id.custom_cv_recommend);
        click(filters.findViewById(R.id.tv_tag_class));
        View classes = popup();
        row((RecyclerView) classes.findViewById(R.id.rv_tag_class_type), 1).performClick();
        click(classes.findViewById(R.id.bt_tag_class_type_confirm));
        Wait.until(() -> size(rv) == 1 && "北京写字楼转让".equals(text(row(rv, 0), R.id.tv_title)));

        // the class's own screening (装修) is offered once the class is picked, and filters
        click(filters.findViewById(R.id.tv_more_filtrate));
        View more = popup();
        // The extra-filter popup gains the class's own screening after the class is picked. The
        // wait is for exactly two children: the group header and its tag layout.
        ViewGroup own = Wait.until(() -> {
            ViewGroup g = more.findViewById(R.id.ll_content);
            return g.getChildCount() == 2 ? g : null;
        });
        click(own.getChildAt(0));
        // The first tag is 毛坯 (value 1), which 301 (fitment 2) does not match, so the recommend
        // list is expected to show its empty view.
        click(((TagFlowLayout) own.getChildAt(1)).getChildAt(0));
        click(more.findViewById(R.id.bt_more_filtrate_confirm));
        Wait.until(() -> fragment(a, NewProjectLibRecommendFragment.class).getView().findViewById(R.id.v_empty)
                .getVisibility() == View.VISIBLE);

        // 全部: the other tab keeps every project
        RecyclerView allRv = fragment(a, NewProjectLibAllFragment.class).getView().findViewById(R.id.rv_projectlib_list);
        // Three projects here means the filters picked in the recommend tab did not reach the all
        // tab.
        Wait.until(() -> size(allRv) == 3);
    }

    /**
     * Replaces projects.json with two 写字楼 projects in different regions, so the region filter
     * alone decides the count.
     */
    @Test
    public void aRegionPickedBeforeAClassChangeStillFiltersTheProjects() throws Exception {
        projects();
        server.write("projects.json", json("[" + library(301, "北京写字楼转让", "12", 3, "北京", 2, 1) + ","
                + library(304, "上海写字楼出租", "12", 3, "上海", 1, 0) + "]"));
        server.start();

        ProjectLibActivity a = Robolectric.buildActivity(ProjectLibActivity.class).setup().get();
        NewProjectLibFragment lib = fragment(a, NewProjectLibFragment.class);
        RecyclerView rv = fragment(a, NewProjectLibRecommendFragment.class).getView().findViewById(R.id.rv_projectlib_list);
        Wait.until(() -> size(rv) == 2 && lib.getView().findViewById(R.id.v_loading).getVisibility() == View.GONE);

        // 地区 北京, then the class 写字楼: the region stays picked and stays in the filter
        View filters = lib.getView().findViewById(R.id.custom_cv_recommend);
        click(filters.findViewById(R.id.tv_more_filtrate));
        View more = popup();
        ViewGroup region = more.findViewById(R.id.ll_child_fixed);
        // Opens the region group, then picks its first tag, 北京. That leaves 301 out of 301 and
        // 304.
        click(region.getChildAt(0));
        click(((TagFlowLayout) region.getChildAt(1)).getChildAt(0));
        click(more.findViewById(R.id.bt_more_filtrate_confirm));
        Wait.until(() -> size(rv) == 1);

        click(filters.findViewById(R.id.tv_tag_class));
        View classes = popup();
        row((RecyclerView) classes.findViewById(R.id.rv_tag_class_type), 1).performClick();
        click(classes.findViewById(R.id.bt_tag_class_type_confirm));
        // Waits for every pending answer, so the count below reflects the final state rather than
        // a list still loading.
        Wait.allAnswered();
        assertEquals(1, size(rv));
        assertEquals("北京写字楼转让", text(row(rv, 0), R.id.tv_title));
    }

    /** Picks a class in a filter bar and confirms it, without waiting for the list. */
    private static void pickClass(View filters, int position) {
        filters.findViewById(R.id.tv_tag_class).performClick();
        // Idling the main looper makes the tapped popup show without waiting on the server. Any
        // list request started by an earlier pick is still unanswered when this pick is confirmed.
        shadowOf(Looper.getMainLooper()).idle();
        View classes = popup();
        row((RecyclerView) classes.findViewById(R.id.rv_tag_class_type), position).performClick();
        classes.findViewById(R.id.bt_tag_class_type_confirm).performClick();
    }

    /**
     * Picks 写字楼 and then 股权项目 in the recommend tab's filter bar, overlapping their requests. Only
     * 303 may remain.
     */
    @Test
    public void aClassPickedWhileAnotherIsStillLoadingShowsOnlyItsRecommendedProjects() throws Exception {
        projects();
        server.start();

        ProjectLibActivity a = Robolectric.buildActivity(ProjectLibActivity.class).setup().get();
        NewProjectLibFragment lib = fragment(a, NewProjectLibFragment.class);
        RecyclerView rv = fragment(a, NewProjectLibRecommendFragment.class).getView().findViewById(R.id.rv_projectlib_list);
        Wait.until(() -> size(rv) == 3 && lib.getView().findViewById(R.id.v_loading).getVisibility() == View.GONE);

        // 写字楼, then 股权项目 before the server answers the first
        View filters = lib.getView().findViewById(R.id.custom_cv_recommend);
        Wait.bothAnswered(() -> pickClass(filters, 1), () -> pickClass(filters, 2));
        assertEquals(1, size(rv));
        assertEquals("示例能源公司股权", text(row(rv, 0), R.id.tv_title));
    }

    /**
     * Same overlap in the all tab, reached by paging the view pager to item 1 and using that tab's
     * own filter bar.
     */
    @Test
    public void aClassPickedWhileAnotherIsStillLoadingShowsOnlyItsProjectsUnderAll() throws Exception {
        projects();
        server.start();

        ProjectLibActivity a = Robolectric.buildActivity(ProjectLibActivity.class).setup().get();
        NewProjectLibFragment lib = fragment(a, NewProjectLibFragment.class);
        RecyclerView rv = fragment(a, NewProjectLibAllFragment.class).getView().findViewById(R.id.rv_projectlib_list);
        Wait.until(() -> size(rv) == 3 && lib.getView().findViewById(R.id.v_loading).getVisibility() == View.GONE);
        ((ViewPager) lib.getView().findViewById(R.id.vp_fragment)).setCurrentItem(1);

        // 写字楼, then 股权项目 before the server answers the first
        View filters = lib.getView().findViewById(R.id.custom_cv_all);
        Wait.bothAnswered(() -> pickClass(filters, 1), () -> pickClass(filters, 2));
        assertEquals(1, size(rv));
        // Checks the adapter's data rather than a row view to name the one project left.
        assertEquals("示例能源公司股权", ((ProductAllItemBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0))
                .getInformationName());
    }

    /**
     * A search started from the all tab must come back to that tab, with its filter bar still the
     * one shown.
     */
    @Test
    public void searchingFromTheAllTabKeepsTheAllTabsFilters() throws Exception {
        projects();
        server.start();

        ProjectLibActivity a = Robolectric.buildActivity(ProjectLibActivity.class).setup().get();
        NewProjectLibFragment lib = fragment(a, NewProjectLibFragment.class);
        Wait.until(() -> lib.getView().findViewById(R.id.v_loading).getVisibility() == View.GONE);
        ((ViewPager) lib.getView().findViewById(R.id.vp_fragment)).setCurrentItem(1);

        click(lib.getView().findViewById(R.id.tv_search));
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        EditText box = s.findViewById(R.id.et_search);
        box.setText("写字楼");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The library's search field is expected to show the searched text, which is how the test
        // knows the search result reached it.
        Wait.until(() -> "写字楼".equals(text(lib.getView(), R.id.tv_search)));
        assertEquals(1, ((ViewPager) lib.getView().findViewById(R.id.vp_fragment)).getCurrentItem());
        assertEquals(View.VISIBLE, lib.getView().findViewById(R.id.custom_cv_all).getVisibility());
        assertEquals(View.GONE, lib.getView().findViewById(R.id.custom_cv_recommend).getVisibility());
    }

    /**
     * Labels 3 and 5 match 301 and 303 but not 302, which has label 4, so two similar projects are
     * listed. The preferred list has the two projects marked preferred, with 303 second.
     */
    @Test
    public void similarAndPreferredProjectsOpenTheirDetails() throws Exception {
        projects();
        server.start();

        Intent similar = new Intent(RuntimeEnvironment.getApplication(), SimilarProjectActivity.class)
                .putExtra("projectLabel", "3,5");
        SimilarProjectActivity s = Robolectric.buildActivity(SimilarProjectActivity.class, similar).setup().get();
        RecyclerView srv = s.findViewById(R.id.rv_similar_list);
        Wait.until(() -> size(srv) == 2);
        assertEquals("北京写字楼转让", text(row(srv, 0), R.id.tv_title));
        // Tapping a similar project opens its details in WebViewSecondActivity.
        row(srv, 1).performClick();
        Intent open = shadowOf(s).getNextStartedActivity();
        assertEquals(WebViewSecondActivity.class.getName(), open.getComponent().getClassName());

        PreferredProjectActivity p = Robolectric.buildActivity(PreferredProjectActivity.class).setup().get();
        RecyclerView prv = p.findViewById(R.id.rv_preferred_list);
        Wait.until(() -> size(prv) == 2);
        assertEquals("示例能源公司股权", text(row(prv, 1), R.id.tv_title));
    }

    /**
     * The investment-intent form fills the name from the stored login, refuses to send without a
     * phone number, and once the fields are filled sends one entry that the stub server stores.
     */
    @Test
    public void investmentIntentIsSentAndItsFieldsAreRequired() throws Exception {
        server.start();
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        SpUtils.putString(RuntimeEnvironment.getApplication(), "userName", "张明");

        InvestmentThoughtActivity a = Robolectric.buildActivity(InvestmentThoughtActivity.class).setup().get();
        // Waits until the name field exists before checking that the stored user name was put in
        // it.
        Wait.until(() -> a.findViewById(R.id.et_thought_name));
        assertEquals("张明", ((EditText) a.findViewById(R.id.et_thought_name)).getText().toString());
        click(a.findViewById(R.id.bt_confirm));
        // An empty phone number gives the same message as a toast and in the note under the field.
        assertEquals("请填写您的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("请填写您的手机号", text(a, R.id.tv_thought_phone_note));

        ((EditText) a.findViewById(R.id.et_thought_phone)).setText("13800000001");
        ((EditText) a.findViewById(R.id.et_thought_content)).setText("想投资北京写字楼");
        click(a.findViewById(R.id.bt_confirm));
        // Exactly one stored entry after the filled-in confirm, whose flashcontent is the content
        // field. The first, refused confirm stored nothing.
        Wait.until(() -> StubServer.current().store().dump("investFlashes").size() == 1);
        assertEquals("想投资北京写字楼", StubServer.current().store().dump("investFlashes").get(0)
                .getAsJsonObject().get("flashcontent").getAsString());
        // Finding the success fragment with a view shows that the form moved to its success state
        // after sending.
        fragment(a, PersonSuccessFragment.class);
    }
}
