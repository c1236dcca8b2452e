/*
 * Drives the want-to-buy request screens end to end under Robolectric, against a stub server whose
 * JSON files each test writes before starting it. hub() seeds user 7 and the lookup data the forms
 * need, starts the server and opens the property hub from its home icon. The tests then move
 * through the hub, the input form, the attribute picker and the my-requests tabs with the Screens
 * helpers. They check the outcome both on screen and in the stub's store, which some tests also
 * edit directly or hold locked to control when answers arrive.
 */
package com.renlelin.www.qyhmobile.partner;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.FlashPageJumpCancelEB;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.MyPropertyAskRentalRootActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.PropertyRentalRootActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PropertyAskAttributeInputActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PropertyAskInformationInputActivity;
import com.renlelin.www.qyhmobile.ui.fragment.home.childs.tabs.MyPropertyAskRentalListFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 68: publishing and managing want-to-buy requests.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyRequestTest {

    /**
     * Stub server rule; every test here writes its fixture files first and only then calls
     * start().
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Seeds all seven files, with the given JSON as the request list, so "[]" gives a user with no
     * requests yet. The attribute options carry ids 1, 2 and 5, which is why a pick of 厂房 and 办公
     * is later stored as "1,5".
     */
    private PropertyRentalRootActivity hub(String requests) throws Exception {
        server.write("users.json", "[{\"id\":7,\"avatarPath\":\"\",\"userName\":\"王力\",\"account\":\"13800000007\"}]")
                .write("leaseQuestionsAndAnswers.json", "[{\"id\":1,\"questionName\":\"如何发布\",\"introduction\":\"a\"},"
                        + "{\"id\":2,\"questionName\":\"审核多久\",\"introduction\":\"b\"}]")
                .write("leaseCases.json", "[{\"id\":1,\"caseName\":\"案例\",\"caseDescription\":\"c\",\"caseTime\":{\"time\":1700000000000}}]")
                .write("addresses.json", "{\"addressVOs\":[{\"id\":1,\"name\":\"江苏\",\"data\":[{\"id\":11,\"name\":\"苏州\",\"data\":[]}]}]}")
                .write("screenings.json", "{\"conditionVOs\":[{\"fieldName\":\"a\",\"greatGrandsons\":[]},{\"fieldName\":\"b\",\"greatGrandsons\":[]}]}")
                .write("leaseAttributes.json", "{\"data\":{\"leaseInvestigationOptionPOs\":[{\"id\":1,\"optionName\":\"厂房\"},"
                        + "{\"id\":2,\"optionName\":\"土地\"},{\"id\":5,\"optionName\":\"办公\"}]}}")
                .write("leaseSolicitings.json", requests);
        // Runs only after every file above is written.
        server.start();
        // Logs in as user 7, the id in users.json, and opens the hub through its 物业租售 icon.
        PropertyRentalRootActivity hub = Screens.homeIcon(Screens.main(7), "物业租售", PropertyRentalRootActivity.class);
        // Tests use the hub only after its loading view is gone.
        Wait.until(() -> hub.findViewById(R.id.v_loading).getVisibility() == View.GONE);
        return hub;
    }

    @Test
    public void aFirstWantToBuyRequestIsFilledInAndGoesToReview() throws Exception {
        // No stored requests, so the form opens blank.
        PropertyRentalRootActivity hub = hub("[]");
        Screens.click(hub, R.id.tv_my_buy);
        PropertyAskInformationInputActivity form = Screens.next(hub, PropertyAskInformationInputActivity.class);
        // The form has its own loading view, and the test waits for it too.
        Wait.until(() -> form.findViewById(R.id.v_loading).getVisibility() == View.GONE);

        ((EditText) form.findViewById(R.id.et_title)).setText("求购苏州厂房");
        // With a title but no property attribute, submit is refused with a toast that names the
        // missing field.
        assertEquals("请填写：物业属性", Screens.toastOf(form.findViewById(R.id.bt_submit_information)));
        Screens.click(form, R.id.tv_property_attribute);
        PropertyAskAttributeInputActivity attributes = Screens.next(form, PropertyAskAttributeInputActivity.class);
        ViewGroup types = attributes.findViewById(R.id.tfl_one_type);
        // Two type tags are picked; the form is later expected to show them as 厂房、办公.
        Screens.click(types.getChildAt(0));
        Screens.click(types.getChildAt(4));
        // Types alone are not enough: saving without a traffic choice is refused.
        assertEquals("请选择交通情况", Screens.toastOf(attributes.findViewById(R.id.bt_save)));
        Screens.click(((ViewGroup) attributes.findViewById(R.id.tfl_traffic_type)).getChildAt(0));
        Screens.click(attributes, R.id.bt_save);
        // Saving the picker writes its names back into the form that opened it.
        assertEquals("厂房、办公", ((TextView) form.findViewById(R.id.tv_property_attribute)).getText().toString());

        // The area is taken from the picker as it stands.
        Screens.confirmPicker(form, R.id.tv_area);
        ((EditText) form.findViewById(R.id.et_build_area)).setText("5000");
        ((EditText) form.findViewById(R.id.et_other_need)).setText("需要独栋");
        ((EditText) form.findViewById(R.id.et_name)).setText("王力");
        Screens.click(form, R.id.bt_submit_information);

        // Submitting starts my requests rather than returning to the hub.
        Intent mine = Screens.started(form);
        assertEquals(MyPropertyAskRentalRootActivity.class.getName(), mine.getComponent().getClassName());
        // The store started empty, so the new request is its only entry.
        JsonObject request = StubServer.current().store().dump("leaseSolicitings").get(0).getAsJsonObject();
        assertEquals("求购苏州厂房", request.get("informationName").getAsString());
        assertEquals(2, request.get("businessStatus").getAsInt());
        assertEquals(2, request.get("informationWay").getAsInt());
        // The ids of 厂房 (1) and 办公 (5) from leaseAttributes.json, comma-joined.
        assertEquals("1,5", request.get("informationTypes").getAsString());

        MyPropertyAskRentalRootActivity list = Screens.open(mine, MyPropertyAskRentalRootActivity.class);
        Screens.tab(list, "审核中");
        // The third rv_property_leasing under the window is read as the 审核中 tab's list.
        RecyclerView reviewing = Screens.<RecyclerView>all(list.getWindow().getDecorView(), R.id.rv_property_leasing).get(2);
        assertTrue(Screens.texts(Screens.row(reviewing, 0)).contains("求购苏州厂房"));
    }

    @Test
    public void myRequestsOpenWhileTheHubStillWaitsForTheUsersStatus() throws Exception {
        // Only the user file is written and hub() is not used, since this test opens the hub
        // itself while the store is held.
        server.write("users.json", "[{\"id\":7,\"avatarPath\":\"\",\"userName\":\"王力\"}]");
        server.start();
        MainActivity main = Screens.main(7);
        synchronized (StubServer.current().store()) { // no answer comes back while the user taps
            PropertyRentalRootActivity hub = Screens.homeIcon(main, "物业租售", PropertyRentalRootActivity.class);
            Screens.click(hub, R.id.tv_my_buy);
            // The list must start from the tap alone, with fromInfo 2, even though the hub's own
            // request is still unanswered.
            Intent mine = Screens.started(hub);
            assertEquals(MyPropertyAskRentalRootActivity.class.getName(), mine.getComponent().getClassName());
            assertEquals(2, mine.getIntExtra("fromInfo", 0));
        }
    }

    @Test
    public void aRequestUnderReviewOpensWithItsTypesAndIsCancelled() throws Exception {
        // Request 4 has businessStatus 2, types "1,5" and a traffic choice in childData; request 5
        // has businessStatus 3.
        PropertyRentalRootActivity hub = hub("[{\"id\":4,\"userId\":7,\"informationWay\":2,\"businessStatus\":2,\"informationName\":\"求购仓库\","
                + "\"informationType\":1,\"informationTypes\":\"1,5\",\"provinceId\":1,\"provinceName\":\"江苏\",\"constructionAreaDown\":\"3000\","
                + "\"situationDescription\":\"近高速\",\"contactName\":\"王力\",\"childData\":{\"trafficConditions\":\"1\"},"
                + "\"createTime\":{\"time\":1700000000000}},"
                + "{\"id\":5,\"userId\":7,\"informationWay\":2,\"businessStatus\":3,\"informationName\":\"已在求购\",\"informationType\":1,"
                + "\"provinceName\":\"江苏\",\"constructionAreaDown\":\"100\",\"createTime\":{\"time\":1700000000000}}]");
        Screens.click(hub, R.id.tv_my_buy);
        MyPropertyAskRentalRootActivity list = Screens.next(hub, MyPropertyAskRentalRootActivity.class);
        // The first rv_property_leasing is read as the first tab's list.
        RecyclerView running = Screens.<RecyclerView>all(list.getWindow().getDecorView(), R.id.rv_property_leasing).get(0);
        assertTrue(Screens.texts(Screens.row(running, 0)).contains("厂房"));
        Screens.tab(list, "审核中");
        RecyclerView reviewing = Screens.<RecyclerView>all(list.getWindow().getDecorView(), R.id.rv_property_leasing).get(2);
        // A row under review opens the same input form used for new requests, filled from the
        // stored request.
        Screens.click(Screens.row(reviewing, 0));
        PropertyAskInformationInputActivity edit = Screens.next(list, PropertyAskInformationInputActivity.class);

        // The title arrives after the form opens, so the test waits for it before reading the
        // fields.
        Wait.until(() -> "求购仓库".equals(((EditText) edit.findViewById(R.id.et_title)).getText().toString()));
        // The stored ids "1,5" are shown by name.
        assertEquals("厂房、办公", ((TextView) edit.findViewById(R.id.tv_property_attribute)).getText().toString());
        assertEquals("3000", ((EditText) edit.findViewById(R.id.et_build_area)).getText().toString());

        // Cancelling asks for confirmation in a dialog first.
        Screens.click(edit, R.id.bt_submit_cancel);
        Screens.click(Screens.dialog(edit).findViewById(R.id.bt_confirm));
        // The cancel updates request 4 in the store to businessStatus 1, and only then does the
        // form close.
        Wait.until(() -> StubServer.current().store().byId("leaseSolicitings", 4).get("businessStatus").getAsInt() == 1);
        Wait.until(edit::isFinishing);
    }

    @Test
    public void aPullAfterTheLastRequestLeftTheTabEmptiesIt() throws Exception {
        // A single request with businessStatus 3, shown on the first tab.
        PropertyRentalRootActivity hub = hub("[{\"id\":5,\"userId\":7,\"informationWay\":2,\"businessStatus\":3,\"informationName\":\"已在求购\","
                + "\"informationType\":1,\"provinceName\":\"江苏\",\"constructionAreaDown\":\"100\",\"createTime\":{\"time\":1700000000000}}]");
        Screens.click(hub, R.id.tv_my_buy);
        MyPropertyAskRentalRootActivity list = Screens.next(hub, MyPropertyAskRentalRootActivity.class);
        RecyclerView running = Screens.<RecyclerView>all(list.getWindow().getDecorView(), R.id.rv_property_leasing).get(0);
        assertTrue(Screens.texts(Screens.row(running, 0)).contains("已在求购"));

        // The stored request is edited behind the app's back, so only a fresh pull can notice that
        // it now has businessStatus 1.
        StubServer.current().store().byId("leaseSolicitings", 5).addProperty("businessStatus", 1);
        MyPropertyAskRentalListFragment runningTab = Screens.fragment(list, MyPropertyAskRentalListFragment.class);
        // The pull-to-refresh callback is called directly on the first tab's fragment.
        runningTab.onRefresh();
        Screens.shows(runningTab.getView(), "暂无数据");
        // The adapter must drop the old row as well as showing the empty text.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) running.getAdapter()).getData().size());
    }

    @Test
    public void aRequestCancelledWhileMyRequestsAreOnTheirWayIsListedOnce() throws Exception {
        // One request that already has businessStatus 1.
        PropertyRentalRootActivity hub = hub("[{\"id\":5,\"userId\":7,\"informationWay\":2,\"businessStatus\":1,\"informationName\":\"已取消求购\","
                + "\"informationType\":1,\"provinceName\":\"江苏\",\"constructionAreaDown\":\"100\",\"createTime\":{\"time\":1700000000000}}]");
        Screens.click(hub, R.id.tv_my_buy);
        // The intent is only captured, so the test can build the activity itself inside
        // bothAnswered.
        Intent open = Screens.started(hub);
        // A one-slot array, because the lambda cannot assign a local variable.
        MyPropertyAskRentalRootActivity[] list = new MyPropertyAskRentalRootActivity[1];

        // A cancel sent from a request's form refreshes the tabs before their first pages are answered.
        Wait.bothAnswered(() -> list[0] = Robolectric.buildActivity(MyPropertyAskRentalRootActivity.class, open).setup().get(),
                () -> EventBus.getDefault().post(new FlashPageJumpCancelEB()));
        // Rows are summed over every tab, and a tab with no adapter yet counts as zero. One row in
        // total means the refresh and the first page load did not both add the request.
        int rows = 0;
        for (RecyclerView tab : Screens.<RecyclerView>all(list[0].getWindow().getDecorView(), R.id.rv_property_leasing)) {
            rows += tab.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) tab.getAdapter()).getData().size();
        }
        assertEquals(1, rows);
    }
}
