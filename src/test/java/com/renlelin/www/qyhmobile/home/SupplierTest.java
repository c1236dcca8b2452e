/*
 * Robolectric tests that drive the supplier screens reached from the tender home against a stub
 * server seeded through ServerRule: the bid results list, the supplier base with a supplier's call
 * button, paging and late replies, the supplier entry form, and the tender search screen opened on
 * its own. Each test seeds data through suppliers(), which builds on TenderingTest.tenders so that
 * the tender home and its users exist too. It then starts the server, logs in and walks the
 * screens by clicks. The setup step runs before each test.
 */
package com.renlelin.www.qyhmobile.home;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.SupplierBaseItemBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.BidInformationActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.SupplierBaseActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.SupplierDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.SupplierEntryActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.TenderingListActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.TenderingListSearchActivity;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NoteDialogBuilder;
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

import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 39-42: bid results, the supplier base and a supplier's page, the supplier entry (a
 * submission for review) and the orphan tender search screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class SupplierTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The Robolectric application, used as the context for preference writes.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A listed supplier of user 8, one still under review, and the regions to pick from. */
    private ServerRule suppliers() {
        // Layers suppliers, regions and one sensitive word over the tender data. Supplier 41 has
        // status 1 and supplier 42 has status -1, so the base test can check that the -1 row is
        // not listed. The regions hold one province, city and town chain for the area picker. The
        // rule comes back unstarted so that a caller can still overwrite a file, as
        // baseOfFifteenAfter does, before start().
        return TenderingTest.tenders(server)
                .write("suppliers.json", "[{\"id\":41,\"userId\":8,\"companyName\":\"华东机电有限公司\",\"industry\":3,"
                        + "\"industryName\":\"工程\",\"provinceId\":1,\"provinceName\":\"上海\",\"cityId\":2,\"cityName\":\"上海市\","
                        + "\"townId\":3,\"townName\":\"浦东新区\",\"mainBusinesses\":\"机电设备\",\"companyRecommend\":\"老牌供应商\","
                        + "\"userName\":\"李工\",\"title\":\"经理\",\"phone\":\"13900000008\",\"whetherShowPhone\":1,\"status\":1},"
                        + "{\"id\":42,\"userId\":9,\"companyName\":\"待审核公司\",\"industry\":3,\"status\":-1}]")
                .write("addresses.json", "{\"addressVOs\":[{\"id\":1,\"name\":\"上海\",\"data\":[{\"id\":2,\"name\":\"上海市\","
                        + "\"data\":[{\"id\":3,\"name\":\"浦东新区\"}]}]}]}")
                .write("sensitiveWords.json", "[{\"word\":\"赌博\"}]");
    }

    @Before
    public void returningUser() {
        // EventBus.getDefault() is one instance for the whole JVM, so sticky events posted in an
        // earlier test would otherwise still be delivered to screens opened here.
        EventBus.getDefault().removeAllStickyEvents();
        // Written before any activity starts, so screens find the preference already set when they
        // launch.
        SpUtils.putBoolean(app, "firstInstall", true);
    }

    @Test
    public void bidResultsListOnlyResults() throws Exception {
        suppliers().start();
        LoggedIn.as(7);
        TenderingListActivity home = TenderingTest.tenderHome();

        Screens.click(home.findViewById(R.id.tv_bid_information));
        // Only tender 33 has noticeType 2. The results screen must list it and leave out tender
        // 31, which has type 1.
        BidInformationActivity results = Screens.next(home, BidInformationActivity.class);
        Screens.shows(results, "风电项目中标结果");
        assertNull(Screens.find(results.getWindow().getDecorView(), "光伏组件采购招标"));
        Screens.clickText(results, "风电项目中标结果");
        // Tapping the result opens the web notice page for id 33, with the android visit source in
        // the query.
        assertTrue(HomeFeedTest.url(Screens.started(results)).endsWith("/app/tendering/tenderingLook.htm?id=33&visitSoucre=android"));
    }

    @Test
    public void supplierBaseListsListedSuppliersAndTheUserCallsOne() throws Exception {
        suppliers().start();
        // User 7 is logged in, while the listed supplier belongs to user 8.
        LoggedIn.as(7);
        TenderingListActivity home = TenderingTest.tenderHome();

        Screens.click(home.findViewById(R.id.tv_find_supplier));
        SupplierBaseActivity base = Screens.next(home, SupplierBaseActivity.class);
        Screens.shows(base, "华东机电有限公司");
        // Supplier 42 has status -1, so it must not appear in the base list.
        assertNull(Screens.find(base.getWindow().getDecorView(), "待审核公司"));

        Screens.clickText(base, "华东机电有限公司");
        SupplierDetailsActivity details = Screens.next(base, SupplierDetailsActivity.class);
        // The phone number is shown on the details page, and supplier 41 has whetherShowPhone 1.
        Screens.shows(details, "13900000008");
        Screens.click(details, R.id.bt_contact);
        // The contact button asks first. Only confirming the dialog starts the dialer with a tel:
        // URI built from the supplier's phone.
        Dialog ask = Screens.dialog(NiftyDialogBuilder.class);
        Screens.click(ask.findViewById(R.id.bt_confirm));
        Intent dial = Screens.started(details);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13900000008"), dial.getData());
    }

    @Test
    public void supplierBaseLoadsTheNextPageWhenScrolledToTheEnd() throws Exception {
        // An empty first argument gives exactly the fifteen generated suppliers.
        SupplierBaseActivity base = baseOfFifteenAfter("");
        Screens.shows(base, "供应商01");
        RecyclerView list = base.findViewById(R.id.rv_supplier_list);
        // Scrolling to the last row of the first page makes the list request more rows. The wait
        // returns the adapter data once it holds more than 10 rows.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        List<?> rows = Wait.until(() -> {
            List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
            return data.size() > 10 ? data : null;
        });
        // Trace: the first page shows 10 of the 15 suppliers and the second page adds the
        // remaining 5, so the last row at index 14 is 供应商15.
        assertEquals(15, rows.size());
        assertEquals("供应商15", ((SupplierBaseItemBean) rows.get(14)).getCompanyName());
    }

    /** The supplier base opened from the tender home, over the given suppliers and 供应商01..15 after them. */
    private SupplierBaseActivity baseOfFifteenAfter(String first) throws Exception {
        // The given JSON object goes first inside the array. The comma check on length > 1 skips
        // the comma before the first generated row only when first is empty, because "[" alone has
        // length 1.
        StringBuilder listed = new StringBuilder("[" + first);
        for (int i = 1; i <= 15; i++) {
            listed.append(listed.length() > 1 ? "," : "").append("{\"id\":").append(100 + i).append(",\"userId\":8,\"companyName\":\"供应商")
                    .append(String.format("%02d", i)).append("\",\"industry\":3,\"status\":1}");
        }
        // Replaces the default suppliers.json, which drops suppliers 41 and 42. The regions and
        // the sensitive word stay.
        suppliers().write("suppliers.json", listed.append("]").toString()).start();
        LoggedIn.as(7);
        TenderingListActivity home = TenderingTest.tenderHome();
        Screens.click(home.findViewById(R.id.tv_find_supplier));
        return Screens.next(home, SupplierBaseActivity.class);
    }

    @Test
    @Config(qualifiers = "h600dp")
    public void aNextPageStillOnItsWayIsNotAddedToTheListOfANewSearch() throws Exception {
        // With 华东机电有限公司 placed first there are 16 suppliers, and the search word 机电 matches only
        // that one.
        SupplierBaseActivity base = baseOfFifteenAfter("{\"id\":41,\"userId\":8,\"companyName\":\"华东机电有限公司\",\"industry\":3,\"status\":1}");
        RecyclerView list = base.findViewById(R.id.rv_supplier_list);
        // Waits until the first page of 10 rows is in and OkHttp has no call running. After that,
        // the only requests still open are the two started next.
        Wait.until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 10
                && RetrofitCreateHelper.getClient().dispatcher().runningCallsCount() == 0);

        // The list asks for its next page; before the server answers, the user searches 机电.
        EditText box = base.findViewById(R.id.et_search);
        box.setText("机电");
        // The load-more request and the 机电 search are both fired before either answer is handled.
        // The second page would hold rows 11 to 16 of the whole list.
        Wait.bothAnswered(() -> base.onLoadMoreRequested(), () -> box.onEditorAction(EditorInfo.IME_ACTION_SEARCH));
        // Once both answers are in, the late second page of the whole list has not joined the 机电 list.
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // A single row shows that the late second page was dropped and only the search result is
        // listed.
        assertEquals(1, rows.size());
        assertEquals("华东机电有限公司", ((SupplierBaseItemBean) rows.get(0)).getCompanyName());
    }

    @Test
    public void aSearchStillOnItsWayIsNotMixedIntoTheListOfAClearedSearch() throws Exception {
        // Same sixteen suppliers, so the 机电 search has exactly one hit.
        SupplierBaseActivity base = baseOfFifteenAfter("{\"id\":41,\"userId\":8,\"companyName\":\"华东机电有限公司\",\"industry\":3,\"status\":1}");
        RecyclerView list = base.findViewById(R.id.rv_supplier_list);
        Wait.until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 10
                && RetrofitCreateHelper.getClient().dispatcher().runningCallsCount() == 0);

        // The user searches 机电 and, before the server answers, clears the search again.
        EditText box = base.findViewById(R.id.et_search);
        box.setText("机电");
        // The search and the clear are fired together. If the late search hit were merged, the
        // list would hold 11 rows instead of 10.
        Wait.bothAnswered(() -> box.onEditorAction(EditorInfo.IME_ACTION_SEARCH),
                () -> base.findViewById(R.id.iv_clear_search).performClick());
        // Only the whole list's first page is shown, without the 机电 hit added to it.
        assertEquals(10, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    /**
     * Set by entry(), so that a test can go back to the tender home after the entry screen has
     * finished.
     */
    private TenderingListActivity home;

    private SupplierEntryActivity entry() throws Exception {
        LoggedIn.as(7);
        // The account number saved here is the phone number that the submitted supplier record
        // must carry.
        SpUtils.putString(app, "account", "13800000007");
        home = TenderingTest.tenderHome();
        Screens.click(home.findViewById(R.id.tv_supplier_entry));
        SupplierEntryActivity entry = Screens.next(home, SupplierEntryActivity.class);
        // Polls until the loading view is hidden, so the form is not filled while the screen is
        // still loading.
        Wait.until(() -> !entry.findViewById(R.id.v_loading).isShown());
        return entry;
    }

    /** Fills the form the way the user does, pickers included. */
    private static void fill(SupplierEntryActivity entry, String mainBusiness) throws Exception {
        // The industry and area pickers are closed with 确定 without choosing an item, so each keeps
        // the value it already had selected.
        TenderingTest.type(entry, R.id.et_company_name, "苏州精工有限公司");
        Screens.click(entry, R.id.tv_industry);
        Screens.clickText(Screens.dialog().getWindow().getDecorView(), "确定");
        TenderingTest.type(entry, R.id.et_user_name, "王力");
        Screens.click(entry, R.id.tv_address_area);
        Screens.clickText(Screens.dialog().getWindow().getDecorView(), "确定");
        TenderingTest.type(entry, R.id.et_main_business, mainBusiness);
        TenderingTest.type(entry, R.id.et_company_recommend, "专业制造");
    }

    @Test
    public void supplierEntryIsSubmittedForReview() throws Exception {
        suppliers().start();
        SupplierEntryActivity entry = entry();

        fill(entry, "精密零件");
        // Submitting shows a note dialog, and the screen only finishes after that note is
        // confirmed.
        Screens.click(entry, R.id.bt_subscript);
        NoteDialogBuilder note = Screens.dialog(NoteDialogBuilder.class);
        Screens.click(note.getBtConfirm());

        assertTrue(entry.isFinishing());
        // The seeded collection holds suppliers 41 and 42, so the new record is the third one, at
        // index 2.
        JsonObject supplier = TenderingTest.records("suppliers").get(2).getAsJsonObject();
        assertEquals("苏州精工有限公司", supplier.get("companyName").getAsString());
        // The new entry is stored with status -1, the same status as supplier 42, which is under
        // review.
        assertEquals(-1, supplier.get("status").getAsInt());
        assertEquals("13800000007", supplier.get("phone").getAsString());
        // Preferences mirror the review state: suppliersStatue becomes -1 and whetherSuppliers
        // holds the new record's id.
        assertEquals(-1, SpUtils.getInt("suppliersStatue", 0));
        assertEquals(supplier.get("id").getAsInt(), SpUtils.getInt("whetherSuppliers", 0));

        // Opening the entry again shows the under-review notice and the edit button. The company
        // name is polled because the saved record fills the form after the screen is shown.
        Screens.click(home.findViewById(R.id.tv_supplier_entry));
        SupplierEntryActivity again = Screens.next(home, SupplierEntryActivity.class);
        Screens.shows(again, "您的供应商资质正在审核中，如修改信息将重新审核。");
        Screens.shows(again, "修改信息");
        Wait.until(() -> "苏州精工有限公司".equals(
                ((EditText) again.findViewById(R.id.et_company_name)).getText().toString()));
    }

    @Test
    public void supplierEntryRefusesMissingFieldsAndSensitiveWords() throws Exception {
        // Only one seeded supplier, so a collection size of 1 at the end shows that no refused
        // submit was stored.
        suppliers().write("suppliers.json", "[{\"id\":41,\"userId\":8,\"companyName\":\"华东机电有限公司\",\"status\":1}]").start();
        SupplierEntryActivity entry = entry();

        Screens.click(entry, R.id.bt_subscript);
        // With an empty form, the company name is the first field checked, and its toast appears
        // without waiting.
        assertEquals("请输入公司名称.", ShadowToast.getTextOfLatestToast());
        fill(entry, "赌博设备");
        Screens.click(entry, R.id.bt_subscript);
        // The sensitive-word refusal is polled, unlike the empty-field toast. The main business is
        // checked before the company introduction.
        Wait.until(() -> "您的主营业务中包含敏感词,请修改后重新提交.".equals(ShadowToast.getTextOfLatestToast()));
        TenderingTest.type(entry, R.id.et_main_business, "精密零件");
        TenderingTest.type(entry, R.id.et_company_recommend, "赌博");
        Screens.click(entry, R.id.bt_subscript);
        Wait.until(() -> "您的企业介绍中包含敏感词,请修改后重新提交.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, TenderingTest.records("suppliers").size());
        // suppliersStatue stays at its default of 0 because no submit succeeded.
        assertEquals(0, SpUtils.getInt("suppliersStatue", 0));
    }

    @Test
    public void orphanTenderSearchScreenOpensWithItsSearchBox() throws Exception {
        suppliers().start();
        // The screen is built straight from an intent with newNumber 3 instead of through the
        // tender home. The test only checks that the search box and the toolbar are visible after
        // setup.
        Intent intent = new Intent(app, TenderingListSearchActivity.class);
        intent.putExtra("newNumber", 3);
        TenderingListSearchActivity search = Robolectric.buildActivity(TenderingListSearchActivity.class, intent).setup().get();

        assertTrue(search.findViewById(R.id.et_search).isShown());
        assertTrue(search.findViewById(R.id.toolbar).isShown());
    }
}
