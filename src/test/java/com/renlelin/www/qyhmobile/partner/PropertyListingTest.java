/*
 * Drives publishing and managing property listings under Robolectric against a stub server that
 * hub seeds with a user, questions and cases for the hub, an address tree, two property types, a
 * questionnaire and the leases under test. The tests fill in a new rental form step by step,
 * reading the message each early submit shows. They check that a typed answer keeps its place when
 * a choice brings in a follow-up question, and that saving attributes without a type leaves them
 * unset. They also edit and then withdraw a listing under review, and race a cancel event against
 * the first pages of the user's listings. The stub store's leases are read back to check what the
 * screens sent.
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
import com.renlelin.www.qyhmobile.ui.activity.home.MyPropertyRentalRootActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.PropertyInformationRootActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.PropertyInformationUpdateActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.PropertyRentalRootActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PropertyAttributeInputActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 66: publishing a property for rent; job 67: managing one's listings (edit, cancel).
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyListingTest {

    /**
     * One questionnaire for informationWay 1, linked by optionId 1 to the first property type, 厂房.
     * Question 101 is typed in (type 3) and required. Question 102 offers 有 and 无 (type 1), is
     * optional and brings in nothing, because both relationQuestionId values are empty. The field
     * name floorNumber is stored back as factoryData.floorNumberValue.
     */
    private static final String QUESTIONS = "[{\"id\":1,\"optionId\":1,\"informationWay\":1,\"data\":["
            + "{\"id\":101,\"qustionName\":\"建筑层数\",\"qustionType\":3,\"fieldName\":\"floorNumber\",\"whetherRequired\":1,"
            + "\"leaseInvestigationOptionPOs\":[]},"
            + "{\"id\":102,\"qustionName\":\"是否有货梯\",\"qustionType\":1,\"fieldName\":\"freightElevator\",\"whetherRequired\":0,"
            + "\"leaseInvestigationOptionPOs\":[{\"id\":201,\"optionName\":\"有\",\"optionValue\":\"1\",\"questionid\":102,\"relationQuestionId\":\"\"},"
            + "{\"id\":202,\"optionName\":\"无\",\"optionValue\":\"0\",\"questionid\":102,\"relationQuestionId\":\"\"}]}]}]";

    /**
     * JUnit builds a new instance of the class for each test method, so every test gets a fresh
     * ServerRule.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Uses the standard questionnaire in QUESTIONS.
     */
    private PropertyRentalRootActivity hub(String leases) throws Exception {
        return hub(leases, QUESTIONS);
    }

    /**
     * Seeds the fixtures, starts the server and opens the hub from the 物业租售 icon as user 7. leases
     * holds the user's listings and questions holds the questionnaire.
     */
    private PropertyRentalRootActivity hub(String leases, String questions) throws Exception {
        server.write("users.json", "[{\"id\":7,\"avatarPath\":\"\",\"userName\":\"王力\",\"account\":\"13800000007\"}]")
                .write("leaseQuestionsAndAnswers.json", "[{\"id\":1,\"questionName\":\"如何发布\",\"introduction\":\"a\"},"
                        + "{\"id\":2,\"questionName\":\"审核多久\",\"introduction\":\"b\"}]")
                .write("leaseCases.json", "[{\"id\":1,\"caseName\":\"案例\",\"caseDescription\":\"c\",\"caseTime\":{\"time\":1700000000000}}]")
                .write("addresses.json", "{\"addressVOs\":[{\"id\":1,\"name\":\"江苏\",\"data\":[{\"id\":11,\"name\":\"苏州\","
                        + "\"data\":[{\"id\":111,\"name\":\"工业园区\"}]}]}]}")
                .write("screenings.json", "{\"conditionVOs\":[{\"fieldName\":\"a\",\"greatGrandsons\":[]},{\"fieldName\":\"b\",\"greatGrandsons\":[]}]}")
                .write("leaseAttributes.json", "{\"data\":{\"leaseInvestigationOptionPOs\":[{\"id\":1,\"optionName\":\"厂房\"},"
                        + "{\"id\":2,\"optionName\":\"土地\"}]}}")
                .write("leaseQuestions.json", questions)
                .write("leases.json", leases);
        server.start();
        PropertyRentalRootActivity hub = Screens.homeIcon(Screens.main(7), "物业租售", PropertyRentalRootActivity.class);
        // Returns only after the hub's loading view has gone, so callers tap a hub that has
        // loaded.
        Wait.until(() -> hub.findViewById(R.id.v_loading).getVisibility() == View.GONE);
        return hub;
    }

    /** Opens the form of a new listing from the hub and waits for it to load. */
    private static PropertyInformationRootActivity newListing(PropertyRentalRootActivity hub) throws Exception {
        // With leases empty, this button opens the new-listing form. With listings present, it
        // opens MyPropertyRentalRootActivity instead, as the edit test shows.
        Screens.click(hub, R.id.tv_my_rent_out);
        PropertyInformationRootActivity form = Screens.next(hub, PropertyInformationRootActivity.class);
        // The form has its own loading view, and its fields are used only after that view has
        // gone.
        Wait.until(() -> form.findViewById(R.id.v_loading).getVisibility() == View.GONE);
        return form;
    }

    /** Opens the form's property attributes and waits for the two property types. */
    private static PropertyAttributeInputActivity attributesOf(PropertyInformationRootActivity form) throws Exception {
        Screens.click(form, R.id.tv_property_attribute);
        PropertyAttributeInputActivity attributes = Screens.next(form, PropertyAttributeInputActivity.class);
        // Two chips, one for each option in leaseAttributes.json.
        Wait.until(() -> ((ViewGroup) attributes.findViewById(R.id.tfl_one_type)).getChildCount() == 2);
        return attributes;
    }

    @Test
    public void aFirstRentalIsFilledInAndGoesToReview() throws Exception {
        PropertyRentalRootActivity hub = hub("[]");
        PropertyInformationRootActivity form = newListing(hub);

        ((EditText) form.findViewById(R.id.et_title)).setText("园区标准厂房出租");
        // Submitting now gives a message naming the first missing field, the property attribute.
        assertEquals("请填写：物业属性", Screens.toastOf(form.findViewById(R.id.bt_submit_information)));

        PropertyAttributeInputActivity attributes = attributesOf(form);
        ViewGroup types = attributes.findViewById(R.id.tfl_one_type);
        // The first chip is 厂房, whose id 1 matches the questionnaire's optionId, so questions 101
        // and 102 appear.
        Screens.click(types.getChildAt(0));
        RecyclerView questions = attributes.findViewById(R.id.rv_attribute);
        // Row 0 is question 101, the floor count.
        View floors = Screens.row(questions, 0);
        // Saving is refused while the required floor count is empty.
        assertEquals("请填写：建筑层数", Screens.toastOf(attributes.findViewById(R.id.bt_save)));
        ((EditText) floors.findViewById(R.id.et_input)).setText("3");
        Screens.click(attributes, R.id.bt_save);
        // A valid save finishes the attribute screen, and the form then shows the chosen type.
        assertTrue(attributes.isFinishing());
        assertEquals("厂房", ((TextView) form.findViewById(R.id.tv_property_attribute)).getText().toString());

        // With the attribute set, the next missing field is the area.
        assertEquals("请选择：所在地区", Screens.toastOf(form.findViewById(R.id.bt_submit_information)));
        Screens.confirmPicker(form, R.id.tv_area);
        // the picker's first choice under a province is 全部 (the whole province)
        assertEquals("江苏", ((TextView) form.findViewById(R.id.tv_area)).getText().toString());
        ((EditText) form.findViewById(R.id.et_details_address)).setText("星湖街88号");
        ((EditText) form.findViewById(R.id.et_build_area)).setText("1200");
        // With the area and address filled, the next missing field is the investment analysis
        // report.
        assertEquals("请选择：投资分析报告", Screens.toastOf(form.findViewById(R.id.bt_submit_information)));
        Screens.confirmPicker(form, R.id.tv_investment_analysis_report);
        ((EditText) form.findViewById(R.id.et_recommend)).setText("交通便利");
        ((EditText) form.findViewById(R.id.et_name)).setText("王力");
        // Every required field is now filled, so this submit goes through.
        Screens.click(form, R.id.bt_submit_information);

        // The form starts the user's listings screen and finishes itself.
        Intent mine = Screens.started(form);
        assertEquals(MyPropertyRentalRootActivity.class.getName(), mine.getComponent().getClassName());
        assertTrue(form.isFinishing());
        // Row 0 of the dump is the only lease, the one just sent.
        JsonObject listing = StubServer.current().store().dump("leases").get(0).getAsJsonObject();
        assertEquals("园区标准厂房出租", listing.get("informationName").getAsString());
        // businessStatus 2 is the state the 审核中 tab lists. A withdrawn listing later reads 1.
        assertEquals(2, listing.get("businessStatus").getAsInt());
        assertEquals(1, listing.get("informationWay").getAsInt());
        assertEquals(1, listing.get("informationType").getAsInt());
        assertEquals("3", listing.getAsJsonObject("factoryData").get("floorNumberValue").getAsString());
        // position joins the area text and the detailed address: 江苏 followed by 星湖街88号.
        assertEquals("江苏星湖街88号", listing.get("position").getAsString());

        // under review, it is listed among the user's listings
        MyPropertyRentalRootActivity list = Screens.open(mine, MyPropertyRentalRootActivity.class);
        // The listings screen is built from the captured intent, and then its 审核中 tab is selected.
        Screens.tab(list, "审核中");
        // The third list with this id, index 2, belongs to the 审核中 tab.
        RecyclerView reviewing = Screens.<RecyclerView>all(list.getWindow().getDecorView(), R.id.rv_property_leasing).get(2);
        assertTrue(Screens.texts(Screens.row(reviewing, 0)).contains("园区标准厂房出租"));
    }

    @Test
    public void anAnswerTypedInStaysWhenAChoiceBringsInAFollowUpQuestion() throws Exception {
        // Here question 102 comes first, and its 有 option (201) names 103 as related. A second
        // questionnaire, keyed by optionId 201, holds question 103, and question 101 comes second.
        PropertyRentalRootActivity hub = hub("[]", "[{\"id\":1,\"optionId\":1,\"informationWay\":1,\"data\":["
                + "{\"id\":102,\"qustionName\":\"是否有货梯\",\"qustionType\":1,\"fieldName\":\"freightElevator\",\"whetherRequired\":0,"
                + "\"leaseInvestigationOptionPOs\":[{\"id\":201,\"optionName\":\"有\",\"optionValue\":\"1\",\"questionid\":102,\"relationQuestionId\":\"103\"},"
                + "{\"id\":202,\"optionName\":\"无\",\"optionValue\":\"0\",\"questionid\":102,\"relationQuestionId\":\"\"}]},"
                + "{\"id\":101,\"qustionName\":\"建筑层数\",\"qustionType\":3,\"fieldName\":\"floorNumber\",\"whetherRequired\":1,"
                + "\"leaseInvestigationOptionPOs\":[]}]},"
                + "{\"id\":2,\"optionId\":201,\"informationWay\":1,\"data\":["
                + "{\"id\":103,\"qustionName\":\"货梯载重\",\"qustionType\":3,\"fieldName\":\"elevatorLoad\",\"whetherRequired\":0,"
                + "\"leaseInvestigationOptionPOs\":[]}]}]");
        PropertyInformationRootActivity form = newListing(hub);
        PropertyAttributeInputActivity attributes = attributesOf(form);
        ViewGroup types = attributes.findViewById(R.id.tfl_one_type);
        Screens.click(types.getChildAt(0));
        RecyclerView questions = attributes.findViewById(R.id.rv_attribute);
        ((EditText) Screens.row(questions, 1).findViewById(R.id.et_input)).setText("3");

        // 有 brings in the question on the lift's load, listed under it
        Screens.click(((ViewGroup) Screens.row(questions, 0).findViewById(R.id.tfl_selected)).getChildAt(0));
        // Choosing 有 inserts question 103 directly under 102, which makes three rows.
        Wait.until(() -> questions.getAdapter().getItemCount() == 3);
        // Row 1 is now the new load question, still empty.
        assertEquals("", ((EditText) Screens.row(questions, 1).findViewById(R.id.et_input)).getText().toString());
        // The floor count typed earlier, 3, moved down with its question to row 2.
        assertEquals("3", ((EditText) Screens.row(questions, 2).findViewById(R.id.et_input)).getText().toString());
    }

    @Test
    public void savingTheAttributesBeforePickingATypeLeavesThemToFillIn() throws Exception {
        PropertyRentalRootActivity hub = hub("[]");
        PropertyInformationRootActivity form = newListing(hub);

        PropertyAttributeInputActivity attributes = attributesOf(form);
        // Saving straight away, with no type picked, still closes the attribute screen.
        Screens.click(attributes, R.id.bt_save);
        assertTrue(attributes.isFinishing());

        ((EditText) form.findViewById(R.id.et_title)).setText("园区标准厂房出租");
        // The form still reports the attribute as missing.
        assertEquals("请填写：物业属性", Screens.toastOf(form.findViewById(R.id.bt_submit_information)));
    }

    @Test
    public void aListingUnderReviewIsEditedWithItsAnswersAndThenCancelled() throws Exception {
        // Lease 5 is a rental (informationWay 1) under review, with a full address and factoryData
        // answers. Lease 6 is a sale (informationWay 2) in the same state.
        PropertyRentalRootActivity hub = hub("[{\"id\":5,\"projectId\":5,\"userId\":7,\"informationWay\":1,\"businessStatus\":2,"
                + "\"entryMode\":1,\"informationName\":\"旧厂房出租\",\"informationType\":1,\"provinceId\":1,\"provinceName\":\"江苏\","
                + "\"cityId\":11,\"cityName\":\"苏州\",\"townId\":111,\"townName\":\"工业园区\",\"detailedAddress\":\"星湖街1号\","
                + "\"constructionArea\":\"900\",\"projectIntroduction\":\"近地铁\",\"contactName\":\"王力\",\"whetherReporyShow\":2,"
                + "\"factoryData\":{\"floorNumberValue\":\"2\",\"freightElevatorName\":\"有\",\"freightElevatorValue\":\"1\"},"
                + "\"createTime\":{\"time\":1700000000000}},"
                + "{\"id\":6,\"projectId\":6,\"userId\":7,\"informationWay\":2,\"businessStatus\":2,\"informationName\":\"出售中\","
                + "\"createTime\":{\"time\":1700000000000}}]");
        // Listings are present, so the same button opens the user's listings instead of the form.
        Screens.click(hub, R.id.tv_my_rent_out);
        MyPropertyRentalRootActivity list = Screens.next(hub, MyPropertyRentalRootActivity.class);
        Screens.tab(list, "审核中");
        List<RecyclerView> tabs = Screens.all(list.getWindow().getDecorView(), R.id.rv_property_leasing);
        RecyclerView reviewing = tabs.get(2);
        // Only lease 5 shows under review here. The sale, lease 6, is not in this tab.
        assertEquals(1, Screens.rows(reviewing));
        Screens.click(Screens.row(reviewing, 0));
        PropertyInformationUpdateActivity edit = Screens.next(list, PropertyInformationUpdateActivity.class);

        EditText title = edit.findViewById(R.id.et_title);
        // The form fills from the server, so each field is awaited.
        Wait.until(() -> "旧厂房出租".equals(title.getText().toString()));
        // The attribute reads 厂房, in line with the stored factoryData.
        Wait.until(() -> "厂房".equals(((TextView) edit.findViewById(R.id.tv_property_attribute)).getText().toString()));
        // Unlike a new listing's area, the stored province, city and town show joined by dashes.
        assertEquals("江苏-苏州-工业园区", ((TextView) edit.findViewById(R.id.tv_area)).getText().toString());

        // the questionnaire opens with the listing's answers
        Screens.click(edit, R.id.tv_property_attribute);
        PropertyAttributeInputActivity attributes = Screens.next(edit, PropertyAttributeInputActivity.class);
        RecyclerView questions = attributes.findViewById(R.id.rv_attribute);
        // The adapter appears once the questionnaire arrives. There are two rows because the
        // stored 有 answer's option has no related question.
        Wait.until(() -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 2);
        // Row 0 is the floor count, filled with the stored 2.
        assertEquals("2", ((EditText) Screens.row(questions, 0).findViewById(R.id.et_input)).getText().toString());
        // Tapping the other type while editing is refused with a message.
        assertEquals("不可以修改物业类型.", Screens.toastOf(((ViewGroup) attributes.findViewById(R.id.tfl_one_type)).getChildAt(1)));
        // Saving the unchanged answers returns to the edit form.
        Screens.click(attributes, R.id.bt_save);

        title.setText("厂房整栋出租");
        Screens.click(edit, R.id.bt_submit_information);
        // The form finishes once the update is sent.
        Wait.until(edit::isFinishing);
        JsonObject listing = StubServer.current().store().byId("leases", 5);
        assertEquals("厂房整栋出租", listing.get("informationName").getAsString());
        // The lift answer, left unchanged, is sent back as 1.
        assertEquals("1", listing.getAsJsonObject("factoryData").get("freightElevatorValue").getAsString());

        // the owner withdraws it
        PropertyInformationUpdateActivity again = Screens.open(new Intent(edit.getIntent()), PropertyInformationUpdateActivity.class);
        // A second edit screen, opened from a copy of the first one's intent, loads lease 5 with
        // its new title.
        Wait.until(() -> "厂房整栋出租".equals(((EditText) again.findViewById(R.id.et_title)).getText().toString()));
        // Withdrawing the listing asks for confirmation first.
        Screens.click(again, R.id.bt_submit_cancel);
        Dialog sure = Screens.dialog(again);
        Screens.click(sure.findViewById(R.id.bt_confirm));
        // Confirming moves lease 5's businessStatus from 2 to 1, and the screen then finishes.
        Wait.until(() -> StubServer.current().store().byId("leases", 5).get("businessStatus").getAsInt() == 1);
        Wait.until(again::isFinishing);
    }

    @Test
    public void aListingCancelledWhileMyListingsAreOnTheirWayIsListedOnce() throws Exception {
        // One listing, already withdrawn (businessStatus 1).
        PropertyRentalRootActivity hub = hub("[{\"id\":6,\"projectId\":6,\"userId\":7,\"informationWay\":1,\"businessStatus\":1,"
                + "\"informationName\":\"已取消出租\",\"createTime\":{\"time\":1700000000000}}]");
        Screens.click(hub, R.id.tv_my_rent_out);
        // The intent is taken without launching the screen, so it can be built inside
        // bothAnswered.
        Intent open = Screens.started(hub);
        // A one-element array, because the lambdas may only capture effectively final locals.
        MyPropertyRentalRootActivity[] list = new MyPropertyRentalRootActivity[1];

        // A cancel sent from a listing's form refreshes the tabs before their first pages are answered.
        Wait.bothAnswered(() -> list[0] = Robolectric.buildActivity(MyPropertyRentalRootActivity.class, open).setup().get(),
                () -> EventBus.getDefault().post(new FlashPageJumpCancelEB()));
        // Sums the data items in every tab's adapter and skips tabs that have none, so tabs whose
        // rows were never laid out still count.
        int rows = 0;
        for (RecyclerView tab : Screens.<RecyclerView>all(list[0].getWindow().getDecorView(), R.id.rv_property_leasing)) {
            rows += tab.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) tab.getAdapter()).getData().size();
        }
        // One item in all, so the withdrawn listing appears once, not once for the first page and
        // again for the event's refresh.
        assertEquals(1, rows);
    }
}
