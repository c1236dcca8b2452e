/*
 * Robolectric tests of the partner home's "more" screens for exclusive projects and needs, each of
 * which holds two lists that share one view id. Each test seeds users, filter conditions and items
 * with recommendType 1 or 2 through ServerRule, opens the screen from the partner home and checks
 * which list each item lands in. Throughout these tests, recommendType 2 items are in the first
 * list and recommendType 1 items in the second. The tests also check that this split survives
 * recreation of the screen and that two overlapping sort picks do not duplicate rows. sortBy
 * drives the sort popup for both sort tests.
 */
package com.renlelin.www.qyhmobile.partner;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PartnerExclusiveNeedListActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PartnerExclusiveProjectListActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PartnerNewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 56: the exclusive recommended projects and needs, each in two tabs (partner items, the
 * platform's exclusive recommendations).
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerExclusiveTest {

    /**
     * Appended inside every item's JSON object, so it must stay a bare "key":value pair with no
     * braces or commas of its own.
     */
    private static final String TIME = "\"releaseTime\":{\"time\":1700000000000}";

    /**
     * Rebuilt for each test, since JUnit makes a new instance of the class per test.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void eachProjectTabKeepsItsKindWhenTheScreenIsRecreated() throws Exception {
        // One project of each recommendType, so each tab should hold exactly one.
        server.write("users.json", "[{\"id\":7,\"avatarPath\":\"\",\"userName\":\"王力\",\"whetherIsPartner\":2}]")
                .write("projectConditions.json", "{\"projectLabelPOs\":[],\"provinceConditionVO\":[],\"typeList\":[]}")
                .write("projects.json", "[{\"id\":1,\"informationName\":\"专属推荐仓储\",\"projectKind\":1,\"recommendType\":1," + TIME + "},"
                        + "{\"id\":2,\"informationName\":\"合伙人推荐厂房\",\"projectKind\":3,\"recommendType\":2," + TIME + "}]");
        server.start();
        PartnerNewActivity home = Screens.homeIcon(Screens.main(7), "合伙人", PartnerNewActivity.class);
        Screens.click(home, R.id.tv_project_more);
        // Built through an ActivityController from the intent the home started, so the test can
        // call recreate on it.
        ActivityController<PartnerExclusiveProjectListActivity> screen =
                Robolectric.buildActivity(PartnerExclusiveProjectListActivity.class, Screens.started(home)).setup();

        screen.recreate(); // a rotation, or the system restoring the process
        // Both tabs use the same list id, so Screens.all collects them in view order: index 0 is
        // the partner tab and index 1 is the exclusive tab.
        List<RecyclerView> lists = Screens.all(screen.get().getWindow().getDecorView(), R.id.rv_partner_exclusive_project);
        // The recommendType 2 project is still in the first list after recreation, and the
        // recommendType 1 project in the second.
        assertTrue(Screens.texts(Screens.row(lists.get(0), 0)).contains("合伙人推荐厂房"));
        assertTrue(Screens.texts(Screens.row(lists.get(1), 0)).contains("专属推荐仓储"));
    }

    @Test
    public void aSortPickedWhileTheLastOneIsStillLoadingListsEachProjectOnce() throws Exception {
        server.write("users.json", "[{\"id\":7,\"avatarPath\":\"\",\"userName\":\"王力\",\"whetherIsPartner\":2}]")
                .write("projectConditions.json", "{\"projectLabelPOs\":[],\"provinceConditionVO\":[],\"typeList\":[]}")
                .write("projects.json", "[{\"id\":2,\"informationName\":\"合伙人推荐厂房\",\"projectKind\":3,\"recommendType\":2," + TIME + "}]");
        server.start();
        PartnerNewActivity home = Screens.homeIcon(Screens.main(7), "合伙人", PartnerNewActivity.class);
        Screens.click(home, R.id.tv_project_more);
        PartnerExclusiveProjectListActivity projects = Screens.next(home, PartnerExclusiveProjectListActivity.class);
        // The first list with the shared id is the partner list.
        RecyclerView partnerProjects = Screens.<RecyclerView>all(projects.getWindow().getDecorView(), R.id.rv_partner_exclusive_project).get(0);
        assertEquals(1, Screens.rows(partnerProjects));

        // 发布时间, then 综合排序 before the server has answered the first pick
        View sort = projects.findViewById(R.id.tv_sort);
        // If both sort answers were appended, the one project would show twice, so exactly one row
        // must remain.
        Wait.bothAnswered(() -> sortBy(sort, 1), () -> sortBy(sort, 0));
        assertEquals(1, Screens.rows(partnerProjects));
    }

    @Test
    public void aSortPickedWhileTheLastOneIsStillLoadingListsEachNeedOnce() throws Exception {
        server.write("users.json", "[{\"id\":7,\"avatarPath\":\"\",\"userName\":\"王力\",\"whetherIsPartner\":2}]")
                .write("capitalConditions.json", "{\"projectLabelPOs\":[],\"provinceConditionVO\":[],\"typeList\":[]}")
                .write("capitals.json", "[{\"id\":5,\"informationName\":\"合伙人推荐资金\",\"recommendType\":2," + TIME + "}]");
        server.start();
        PartnerNewActivity home = Screens.homeIcon(Screens.main(7), "合伙人", PartnerNewActivity.class);
        Screens.click(home, R.id.tv_need_more);
        PartnerExclusiveNeedListActivity needs = Screens.next(home, PartnerExclusiveNeedListActivity.class);
        // The needs screen reuses the project list id for its lists.
        RecyclerView partnerNeeds = Screens.<RecyclerView>all(needs.getWindow().getDecorView(), R.id.rv_partner_exclusive_project).get(0);
        assertEquals(1, Screens.rows(partnerNeeds));

        View sort = needs.findViewById(R.id.tv_sort);
        // Same overlapping pick as for projects: position 1 and then position 0.
        Wait.bothAnswered(() -> sortBy(sort, 1), () -> sortBy(sort, 0));
        assertEquals(1, Screens.rows(partnerNeeds));
    }

    /** Opens the filter bar's sort popup, picks the sort at that position and confirms it. */
    private static void sortBy(View sort, int position) {
        // The click opens the sort popup, which Robolectric records as the latest popup window.
        sort.performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView sorts = popup.findViewById(R.id.rv_sort);
        // The popup is not laid out in the test, and a RecyclerView creates view holders only
        // during layout. Without this measure and layout pass at 1080 by 1920,
        // findViewHolderForAdapterPosition would return null.
        sorts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sorts.layout(0, 0, 1080, 1920);
        // Fails with a NullPointerException if the position has no laid-out row.
        sorts.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The chosen sort is applied only once the confirm button is clicked.
        popup.findViewById(R.id.bt_sort_confirm).performClick();
    }

    @Test
    public void exclusiveProjectsAndNeedsAreListedByRecommendationKind() throws Exception {
        // Three projects: recommendType 1, recommendType 2, and one with none. There are also two
        // capitals, one project label, one capital type, and one collect record of user 7 on
        // information 1.
        server.write("users.json", "[{\"id\":7,\"avatarPath\":\"\",\"userName\":\"王力\",\"whetherIsPartner\":2}]")
                .write("projectConditions.json", "{\"projectLabelPOs\":[{\"id\":1,\"labelName\":\"股权\"}],"
                        + "\"provinceConditionVO\":[],\"typeList\":[]}")
                .write("capitalConditions.json", "{\"projectLabelPOs\":[],\"provinceConditionVO\":[],"
                        + "\"typeList\":[{\"id\":1,\"labelName\":\"股权投资\"}]}")
                .write("projects.json", "[{\"id\":1,\"informationName\":\"专属推荐仓储\",\"projectKind\":1,\"recommendType\":1," + TIME + "},"
                        + "{\"id\":2,\"informationName\":\"合伙人推荐厂房\",\"projectKind\":3,\"recommendType\":2," + TIME + "},"
                        + "{\"id\":3,\"informationName\":\"普通项目\",\"projectKind\":1," + TIME + "}]")
                .write("capitals.json", "[{\"id\":5,\"informationName\":\"合伙人推荐资金\",\"recommendType\":2," + TIME + "},"
                        + "{\"id\":6,\"informationName\":\"专属推荐资金\",\"recommendType\":1," + TIME + "}]")
                .write("collects.json", "[{\"id\":1,\"kind\":\"partner\",\"userId\":7,\"informationId\":1,\"informationType\":1}]");
        server.start();

        MainActivity main = Screens.main(7);
        PartnerNewActivity home = Screens.homeIcon(main, "合伙人", PartnerNewActivity.class);
        Screens.click(home, R.id.tv_project_more);
        PartnerExclusiveProjectListActivity projects = Screens.next(home, PartnerExclusiveProjectListActivity.class);

        List<RecyclerView> lists = Screens.all(projects.getWindow().getDecorView(), R.id.rv_partner_exclusive_project);
        // Exactly two lists, one per tab.
        assertEquals(2, lists.size());
        // Each list holds one row, so project 3, which has no recommendType, is in neither.
        assertEquals(1, Screens.rows(lists.get(0)));
        assertTrue(Screens.texts(Screens.row(lists.get(0), 0)).contains("合伙人推荐厂房"));
        assertEquals(1, Screens.rows(lists.get(1)));
        assertTrue(Screens.texts(Screens.row(lists.get(1), 0)).contains("专属推荐仓储"));
        // The collect control shows on the exclusive row of project 1 and is hidden on the partner
        // row.
        assertEquals(View.VISIBLE, Screens.row(lists.get(1), 0).findViewById(R.id.tv_collect).getVisibility());
        assertEquals(View.GONE, Screens.row(lists.get(0), 0).findViewById(R.id.tv_collect).getVisibility());

        Screens.click(Screens.row(lists.get(1), 0));
        Intent detail = Screens.started(projects);
        assertEquals(WebViewChildActivity.class.getName(), detail.getComponent().getClassName());
        // The detail URL carries id=1 as its first query parameter, followed by further
        // parameters.
        assertTrue(detail.getStringExtra("url").contains("/app/recommend/project/findById.htm?id=1&"));

        // The home screen is still open, so the needs entry is tapped there.
        Screens.click(home, R.id.tv_need_more);
        PartnerExclusiveNeedListActivity needs = Screens.next(home, PartnerExclusiveNeedListActivity.class);
        List<RecyclerView> needLists = Screens.all(needs.getWindow().getDecorView(), R.id.rv_partner_exclusive_project);
        assertEquals(2, needLists.size());
        // Capital 5 (recommendType 2) is in the first list and capital 6 (recommendType 1) in the
        // second.
        assertTrue(Screens.texts(Screens.row(needLists.get(0), 0)).contains("合伙人推荐资金"));
        assertTrue(Screens.texts(Screens.row(needLists.get(1), 0)).contains("专属推荐资金"));
    }
}
