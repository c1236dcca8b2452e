/*
 * Robolectric tests for a status-2 partner's personal centre and collections screens. A shared
 * seed defines one user, the projects and capitals, and promote and collect records that belong
 * partly to other users or other kinds. Each test opens its screen from the partner home and
 * checks which seeded items appear. It then edits or cancels one item through a confirmation
 * dialog, waiting until both the stub store and the empty-state view show the change.
 */
package com.renlelin.www.qyhmobile.partner;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.MyPartnerCollectActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PartnerNewActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PartnerPersonCenterActivity;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 57: the partner's personal centre (profile, business scope, promoted items); job 58: the
 * partner's collections.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerCenterTest {

    /**
     * Shared release-time JSON fragment, added to every seeded project and capital so their rows
     * have a time to show.
     */
    private static final String TIME = "\"releaseTime\":{\"time\":1700000000000}";

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * In promotes and collects, informationType 1 points at a project id and 2 at a capital id.
     * The promote for user 8 and the collect of kind "project" are there to show that only user
     * 7's partner records are listed.
     */
    private PartnerNewActivity home() throws Exception {
        server.write("users.json", "[{\"id\":7,\"userName\":\"王力\",\"title\":\"投资总监\",\"avatarPath\":\"\","
                        + "\"synopsis\":\"股权投资\",\"whetherIsPartner\":2}]")
                .write("projects.json", "[{\"id\":1,\"informationName\":\"滨江仓储股权转让\",\"projectKind\":1,\"recommendType\":1," + TIME + "},"
                        + "{\"id\":2,\"informationName\":\"园区厂房出租\",\"projectKind\":3,\"recommendType\":2," + TIME + "}]")
                .write("capitals.json", "[{\"id\":5,\"informationName\":\"新能源产业投资\",\"recommendType\":1," + TIME + "}]")
                .write("promotes.json", "[{\"id\":1,\"userId\":7,\"informationId\":1,\"informationType\":1},"
                        + "{\"id\":2,\"userId\":7,\"informationId\":5,\"informationType\":2},"
                        + "{\"id\":3,\"userId\":8,\"informationId\":2,\"informationType\":1}]")
                .write("collects.json", "[{\"id\":1,\"kind\":\"partner\",\"userId\":7,\"informationId\":2,\"informationType\":1},"
                        + "{\"id\":2,\"kind\":\"partner\",\"userId\":7,\"informationId\":5,\"informationType\":2},"
                        + "{\"id\":3,\"kind\":\"project\",\"userId\":7,\"projectId\":1}]");
        server.start();
        return Screens.homeIcon(Screens.main(7), "合伙人", PartnerNewActivity.class);
    }

    @Test
    public void theCentreShowsTheProfileSavesTheBusinessScopeAndCancelsAPromotion() throws Exception {
        PartnerNewActivity home = home();
        Screens.click(home, R.id.tv_partner_person_center);
        PartnerPersonCenterActivity centre = Screens.next(home, PartnerPersonCenterActivity.class);

        TextView name = centre.findViewById(R.id.tv_name);
        // The profile loads asynchronously, so the test waits for the name to be filled before
        // checking the labels.
        Wait.until(() -> name.getText().length() > 0);
        assertEquals("姓名：王力", name.getText().toString());
        assertEquals("职务：投资总监", ((TextView) centre.findViewById(R.id.tv_duty)).getText().toString());
        assertEquals("股权投资", ((TextView) centre.findViewById(R.id.tv_business)).getText().toString());

        Screens.click(centre, R.id.iv_edit);
        Dialog edit = Screens.dialog(centre);
        EditText business = edit.findViewById(R.id.et_business);
        business.setText("产业园区与仓储物流项目的股权投资与并购重组");
        // The long text is 21 characters, one over the 20-character limit, so confirming only
        // toasts and the dialog stays open.
        assertEquals("请输入20字以内.", Screens.toastOf(edit.findViewById(R.id.bt_confirm)));
        assertTrue(edit.isShowing());
        // The 8-character text is accepted: the toast confirms it, and then both the label and the
        // stored user's synopsis change.
        business.setText("产业园区股权投资");
        assertEquals("修改成功.", Screens.toastOf(edit.findViewById(R.id.bt_confirm)));
        Wait.until(() -> "产业园区股权投资".equals(((TextView) centre.findViewById(R.id.tv_business)).getText().toString()));
        Wait.until(() -> "产业园区股权投资".equals(StubServer.current().store().byId("users", 7).get("synopsis").getAsString()));

        RecyclerView promoted = centre.findViewById(R.id.rv_partner_person_center_project);
        // Only promote 1 (project 1) is user 7's project promote, so the projects list has one
        // row.
        assertEquals(1, Screens.rows(promoted));
        assertTrue(Screens.texts(Screens.row(promoted, 0)).contains("滨江仓储股权转让"));
        // Screens.all collects every view with this id under the decor view, and the first match
        // is the needs list that is checked.
        RecyclerView needs = Screens.<RecyclerView>all(centre.getWindow().getDecorView(), R.id.rv_partner_person_center_need).get(0);
        assertTrue(Screens.texts(Screens.row(needs, 0)).contains("新能源产业投资"));

        // Cancelling the only promoted project leaves two promote records, and the empty view
        // appears.
        Screens.click(Screens.row(promoted, 0).findViewById(R.id.tv_cancel_promote));
        Screens.click(Screens.dialog(centre).findViewById(R.id.bt_confirm));
        Wait.until(() -> StubServer.current().store().dump("promotes").size() == 2);
        Wait.until(() -> centre.findViewById(R.id.v_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theCollectionsListTheCollectedItemsAndALongPressCancelsOne() throws Exception {
        PartnerNewActivity home = home();
        // A status-2 partner reaches the collections screen straight from the tile.
        Screens.click(home, R.id.tv_my_collect);
        MyPartnerCollectActivity collect = Screens.next(home, MyPartnerCollectActivity.class);

        RecyclerView projects = collect.findViewById(R.id.rv_collect_product);
        // Of user 7's partner collects, project 2 fills the projects list and capital 5 fills the
        // needs list; the project-kind collect is not shown.
        assertEquals(1, Screens.rows(projects));
        assertTrue(Screens.texts(Screens.row(projects, 0)).contains("园区厂房出租"));
        RecyclerView needs = Screens.<RecyclerView>all(collect.getWindow().getDecorView(), R.id.rv_collect_need).get(0);
        assertEquals(1, Screens.rows(needs));
        assertTrue(Screens.texts(Screens.row(needs, 0)).contains("新能源产业投资"));

        View row = Screens.row(projects, 0);
        // A long press shows the cancel-collect action, and its confirmation removes one collect
        // record, which leaves the list empty.
        row.performLongClick();
        Screens.click(Screens.textView(row, ResourcesUtils.getString(R.string.cancel_collect)));
        Screens.click(Screens.dialog(collect).findViewById(R.id.bt_confirm));
        Wait.until(() -> StubServer.current().store().dump("collects").size() == 2);
        Wait.until(() -> collect.findViewById(R.id.v_empty).getVisibility() == View.VISIBLE);
    }
}
