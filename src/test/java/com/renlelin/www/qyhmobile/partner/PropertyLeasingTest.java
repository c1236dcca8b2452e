/*
 * Robolectric tests drive the property-leasing list screens against a stub server. Each test
 * writes that server's JSON files before starting it. The first test starts the second list
 * directly with a carried monthly-rent floor, and checks that confirming the price popup unchanged
 * keeps that floor. The second test walks the first list through its rows, the sort popup, a
 * detail tap and the type dialog, then follows the chosen type into the second list. Every test
 * must write its files, start the server and log in as user 7 before building an activity, because
 * the activities load as soon as they are set up.
 */
package com.renlelin.www.qyhmobile.partner;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PropertyLeasingActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PropertyLeasingSecondActivity;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.SortPopupWindowBuilder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 71: the old property-leasing list, which nothing starts any more (started directly), with
 * its type choice carried to the second list.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyLeasingTest {

    /**
     * Each test gets its own server. The files written to it are what the activities read as
     * projects, addresses and screening conditions.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theSecondListKeepsTheCarriedRentRangeWhenItsPopupIsConfirmedUntouched() throws Exception {
        // The two projects differ in monthlyAmountDown ("100" against "0"), so a list filtered by
        // a carried floor of "100" should show only project 11. The type condition here has no
        // options.
        server.write("projects.json", "[{\"id\":11,\"informationName\":\"园区厂房出租\",\"orderSource\":1,\"monthlyAmountDown\":\"100\","
                        + "\"labelType\":\"厂房\",\"tenancyCoverArea\":\"1200\",\"monthlyPrice\":300,\"provinceName\":\"江苏\",\"cityName\":\"苏州\"},"
                        + "{\"id\":12,\"informationName\":\"沿街商铺出租\",\"orderSource\":1,\"monthlyAmountDown\":\"0\",\"labelType\":\"商铺\","
                        + "\"tenancyCoverArea\":\"80\",\"monthlyPrice\":1,\"provinceName\":\"上海\",\"cityName\":\"上海\"}]")
                .write("addresses.json", "{\"addressVOs\":[{\"id\":1,\"name\":\"江苏\",\"data\":[]}]}")
                .write("screenings.json", "{\"conditionVOs\":[{\"fieldName\":\"secondLabel\",\"lableName\":\"类型\",\"greatGrandsons\":[]}]}");
        // Start comes after every write, so the server serves the files exactly as written above.
        server.start();
        LoggedIn.as(7);

        // The passMonthlyAmountDown extra carries the rent floor into the second list without
        // going through the first.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PropertyLeasingSecondActivity.class)
                .putExtra("passMonthlyAmountDown", "100");
        PropertyLeasingSecondActivity second = Robolectric.buildActivity(PropertyLeasingSecondActivity.class, in).setup().get();
        RecyclerView rows = second.findViewById(R.id.rv_property_leasing);
        // One row here shows the carried floor was applied on the very first load, before any
        // popup is touched.
        assertEquals(1, Screens.rows(rows));
        Screens.click(second, R.id.rl_price);
        PopupWindow prices = shadowOf(second.getApplication()).getLatestPopupWindow();
        // Confirms the price popup without changing any choice. The reload that follows must still
        // filter by "100" rather than fall back to no floor.
        Screens.click(prices.getContentView().findViewById(R.id.bt_select_resource));
        // Waiting for the loading view to hide makes sure the count below reflects the reload, not
        // the list from before the popup.
        Wait.until(() -> second.findViewById(R.id.v_loading).getVisibility() == View.GONE);
        assertEquals(1, Screens.rows(rows));
        assertTrue(Screens.texts(Screens.row(rows, 0)).contains("园区厂房出租"));
    }

    @Test
    public void theOldListShowsThePropertiesAndCarriesTheChosenTypeToTheSecondList() throws Exception {
        // These projects carry secondLabel "1" and "2", which match the two options of the
        // secondLabel condition. Choosing the second type should therefore leave only project 12
        // in the second list.
        server.write("users.json", "[{\"id\":7,\"avatarPath\":\"\",\"userName\":\"王力\"}]")
                .write("projects.json", "[{\"id\":11,\"informationName\":\"园区厂房出租\",\"orderSource\":1,\"secondLabel\":\"1\","
                        + "\"labelType\":\"厂房\",\"tenancyCoverArea\":\"1200\",\"monthlyPrice\":3,\"provinceName\":\"江苏\",\"cityName\":\"苏州\"},"
                        + "{\"id\":12,\"informationName\":\"沿街商铺出租\",\"orderSource\":1,\"secondLabel\":\"2\",\"labelType\":\"商铺\","
                        + "\"tenancyCoverArea\":\"80\",\"monthlyPrice\":1,\"provinceName\":\"上海\",\"cityName\":\"上海\"}]")
                .write("addresses.json", "{\"addressVOs\":[{\"id\":1,\"name\":\"江苏\",\"data\":[]}]}")
                .write("screenings.json", "{\"conditionVOs\":[{\"fieldName\":\"fitment\",\"lableName\":\"装修\",\"greatGrandsons\":[]},"
                        + "{\"fieldName\":\"secondLabel\",\"lableName\":\"类型\",\"greatGrandsons\":[{\"value\":\"1\",\"typeName\":\"厂房\"},"
                        + "{\"value\":\"2\",\"typeName\":\"商铺\"}]}]}");
        server.start();
        LoggedIn.as(7);

        // Built without an intent extra, because the test starts the old list directly.
        PropertyLeasingActivity list = Robolectric.buildActivity(PropertyLeasingActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_property_leasing);
        assertEquals(2, Screens.rows(rows));
        assertTrue(Screens.texts(Screens.row(rows, 0)).contains("园区厂房出租"));
        // the sort tab folds the app bar away first, then opens its menu
        Screens.click(list, R.id.iv_sort);
        // Advancing the main looper by a second lets the delayed menu opening, which follows the
        // app bar folding, run before the popup is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PopupWindow sorts = shadowOf(list.getApplication()).getLatestPopupWindow();
        assertTrue(sorts instanceof SortPopupWindowBuilder && sorts.isShowing());
        // Row 1 is project 12, so the detail it starts is a web view whose url carries id=12.
        Screens.click(Screens.row(rows, 1));
        Intent detail = Screens.started(list);
        assertEquals(WebViewChildActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("url").contains("id=12"));

        Screens.click(list, R.id.tv_type_info);
        // The dialog is found by its confirm button id. Row 1 of its type list is the second
        // option, whose value is "2".
        Dialog types = Screens.dialog(list, R.id.bt_select_resource);
        Screens.click(Screens.row(types.findViewById(R.id.rv_type), 1));
        Screens.click(types.findViewById(R.id.bt_select_resource));
        // The label now shows that option's typeName, which confirms the choice before it is
        // carried to the second list.
        assertEquals("商铺", ((TextView) list.findViewById(R.id.tv_type_info)).getText().toString());

        Screens.click(list, R.id.bt_property_leasing_second);
        PropertyLeasingSecondActivity second = Screens.next(list, PropertyLeasingSecondActivity.class);
        RecyclerView filtered = second.findViewById(R.id.rv_property_leasing);
        // The second list loads asynchronously, hence the wait. A single row means the carried
        // type "2" filtered out project 11.
        Wait.until(() -> Screens.rows(filtered) == 1);
        assertTrue(Screens.texts(Screens.row(filtered, 0)).contains("沿街商铺出租"));
    }
}
