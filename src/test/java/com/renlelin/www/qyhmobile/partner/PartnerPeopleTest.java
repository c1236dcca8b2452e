/*
 * Drives the partner screens under Robolectric against a stub server whose JSON fixtures each test
 * seeds through home before the server starts. From the partner home the tests open the client
 * list, then add, refuse, open and remove clients, race a search against the first page of clients
 * or of a client's works, check that a lower partner level sees the list without its actions, and
 * walk the partner directory to a phone dial and a partner's works. home's status argument sets
 * whetherIsPartner for the signed-in user 7: 2 in most tests and 1 for the partner who may not
 * manage clients. Assertions read views, started intents and, for removal, the stub store itself.
 */
package com.renlelin.www.qyhmobile.partner;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PartnerNewActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerClientActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerPersonActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerReleaseActivity;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 61: a partner manages the clients they brought; job 62: the partner directory.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerPeopleTest {

    /**
     * JUnit builds a new instance of the class for each test method, so every test gets a fresh
     * ServerRule, and its fixtures are written before start is called.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Seeds four users (7 signs in; 8 and 10 have a non-zero whetherIsPartner, 9 has 0), two
     * recommendations by user 7 for the phones of users 8 and 10, a questionnaire for user 7 and
     * one project owned by user 8. It then opens the partner home from the main screen's 合伙人 icon.
     */
    private PartnerNewActivity home(int status) throws Exception {
        server.write("users.json", "[{\"id\":7,\"avatarPath\":\"\",\"userName\":\"王力\",\"mobilePhone\":\"13800000007\",\"whetherIsPartner\":" + status + "},"
                        + "{\"id\":8,\"avatarPath\":\"\",\"userName\":\"李明\",\"mobilePhone\":\"13800000008\",\"departmentName\":\"城投集团\",\"title\":\"经理\",\"whetherIsPartner\":1},"
                        + "{\"id\":9,\"avatarPath\":\"\",\"userName\":\"赵蕾\",\"mobilePhone\":\"13800000009\",\"whetherIsPartner\":0},"
                        + "{\"id\":10,\"avatarPath\":\"\",\"userName\":\"陈刚\",\"mobilePhone\":\"13800000010\",\"whetherIsPartner\":2}]")
                .write("recommendUsers.json", "[{\"id\":1,\"userId\":7,\"mobilePhone\":\"13800000008\",\"shareType\":1},"
                        + "{\"id\":2,\"userId\":7,\"mobilePhone\":\"13800000010\",\"shareType\":2}]")
                .write("partnerQuestionnaires.json", "[{\"id\":1,\"userId\":7}]")
                .write("prophaseProjects.json", "[{\"id\":1,\"userId\":8,\"projectName\":\"李明的厂房项目\",\"projectNo\":\"XM000001\","
                        + "\"createUserName\":\"李明\",\"createDate\":{\"time\":1700000000000},\"viewStatus\":1}]");
        server.start();
        return Screens.homeIcon(Screens.main(7), "合伙人", PartnerNewActivity.class);
    }

    @Test
    public void aVvipPartnerAddsOpensAndRemovesClients() throws Exception {
        // Rows added later go to the top of the client list, and the row indexes used below depend
        // on that.
        PartnerNewActivity home = home(2);
        Screens.click(home, R.id.tv_my_client);
        PartnerClientActivity clients = Screens.next(home, PartnerClientActivity.class);
        RecyclerView rows = clients.findViewById(R.id.rv_partner_client);
        // One row, user 8 with company and phone, although user 7 has two recommendations.
        assertEquals(1, Screens.rows(rows));
        List<String> first = Screens.texts(Screens.row(rows, 0));
        assertTrue(first.toString(), first.contains("李明") && first.contains("公司：城投集团") && first.contains("电话：13800000008"));

        Screens.click(clients, R.id.tv_add_client);
        Dialog add = Screens.dialog(clients);
        EditText phone = add.findViewById(R.id.et_partner_mobile);
        // This number belongs to no seeded user, so the dialog stays open and shows the
        // not-registered message once the server answers.
        phone.setText("13900000000");
        Screens.click(add.findViewById(R.id.bt_confirm));
        TextView error = add.findViewById(R.id.tv_error_msg);
        Wait.until(() -> error.getVisibility() == View.VISIBLE && error.getText().length() > 0);
        assertEquals("提示:该手机号尚未注册", error.getText().toString());
        // User 9's number is registered but not yet a client, so confirming adds a row and closes
        // the dialog.
        phone.setText("13800000009");
        Screens.click(add.findViewById(R.id.bt_confirm));
        Wait.until(() -> Screens.rows(rows) == 2);
        // The new client is row 0, which moves user 8 to row 1.
        assertTrue(Screens.texts(Screens.row(rows, 0)).contains("赵蕾"));
        assertTrue(!add.isShowing());
        // The add, phone and error references from the first opening are used again, so this step
        // relies on the same dialog and views being shown once more.
        Screens.click(clients, R.id.tv_add_client);
        phone.setText("13800000009");
        Screens.click(add.findViewById(R.id.bt_confirm));
        // Confirming the same number a second time is refused with the already-a-client message.
        Wait.until(() -> "提示:该用户已是您的客户".equals(error.getText().toString()));
        Screens.click(add.findViewById(R.id.bt_cancel));

        // a client who is a partner opens their works, another their business card
        Screens.click(Screens.row(rows, 1));
        // Row 1 is user 8, whose whetherIsPartner is 1, so the tap opens the works screen titled
        // with that user's name.
        PartnerReleaseActivity works = Screens.next(clients, PartnerReleaseActivity.class);
        assertEquals("李明", ((TextView) works.findViewById(R.id.tv_title)).getText().toString());
        // Screens.all collects every view with this id under the window, and the first one is
        // used.
        RecyclerView items = Screens.<RecyclerView>all(works.getWindow().getDecorView(), R.id.rv_partner_list).get(0);
        assertTrue(Screens.texts(Screens.row(items, 0)).contains("李明的厂房项目"));
        // Row 0 is user 9, whose whetherIsPartner is 0, so the tap opens the business card page in
        // a web view with id 9.
        Screens.click(Screens.row(rows, 0));
        Intent card = Screens.started(clients);
        assertEquals(WebViewChildActivity.class.getName(), card.getComponent().getClassName());
        assertTrue(card.getStringExtra("url").endsWith("/app/businessCard/look.htm?id=9"));

        View row = Screens.row(rows, 0);
        // A long press shows a cancel-client option inside the row. Picking it asks for
        // confirmation in a dialog.
        row.performLongClick();
        Screens.click(Screens.textView(row, ResourcesUtils.getString(R.string.cancel_client)));
        Screens.click(Screens.dialog(clients).findViewById(R.id.bt_confirm));
        Wait.until(() -> Screens.rows(rows) == 1);
        // The store count works out as 2 seeded recommendations, plus 1 for user 9, minus the 1
        // just removed, which leaves 2.
        assertEquals(2, StubServer.current().store().dump("recommendUsers").size());
    }

    @Test
    public void aSearchMadeWhileTheClientsAreOnTheirWayShowsOnlyItsOwnResult() throws Exception {
        PartnerNewActivity home = home(2);
        Screens.click(home, R.id.tv_my_client);
        // started hands back the intent the click asked for without creating the screen, so the
        // test can build it inside bothAnswered and search before the first page arrives.
        Intent open = Screens.started(home);
        // A one-element array, because the lambdas may only capture effectively final locals.
        PartnerClientActivity[] clients = new PartnerClientActivity[1];
        // Before the server answers the first page, the user searches a name none of the clients has.
        Wait.bothAnswered(() -> clients[0] = Robolectric.buildActivity(PartnerClientActivity.class, open).setup().get(), () -> {
            ((EditText) clients[0].findViewById(R.id.et_search_txt)).setText("赵蕾");
            clients[0].findViewById(R.id.iv_search).performClick();
        });
        // User 9 is not a client, so the search finds nothing and the empty view shows.
        assertTrue(clients[0].findViewById(R.id.v_empty).isShown());
        // No view shows user 8's name, so the late first-page reply did not put that row back over
        // the search result.
        assertNull(Screens.find(clients[0].getWindow().getDecorView(), "李明"));
    }

    @Test
    public void aSearchMadeWhileAClientsWorksAreOnTheirWayListsEachOnce() throws Exception {
        PartnerNewActivity home = home(2);
        Screens.click(home, R.id.tv_my_client);
        PartnerClientActivity clients = Screens.next(home, PartnerClientActivity.class);
        // With no client added, row 0 is user 8, whose works open on a tap.
        Screens.click(Screens.row(clients.findViewById(R.id.rv_partner_client), 0));
        Intent open = Screens.started(clients);
        View[] projects = new View[1];
        // Before the server answers the projects' first page, the user searches for the one project.
        Wait.bothAnswered(() -> projects[0] = Robolectric.buildActivity(PartnerReleaseActivity.class, open).setup().get()
                .getWindow().getDecorView(), () -> {
            // The pages of the works are added on the next main-loop turn.
            shadowOf(Looper.getMainLooper()).idle();
            // Only user 8's project has 厂房 in its name.
            Screens.<EditText>all(projects[0], R.id.et_search_txt).get(0).setText("厂房");
            Screens.all(projects[0], R.id.iv_search).get(0).performClick();
        });
        // One row means the project came in once, not once from the first page and again from the
        // search.
        assertEquals(1, Screens.rows(Screens.<RecyclerView>all(projects[0], R.id.rv_partner_list).get(0)));
    }

    @Test
    public void aPartnerWhoIsNotVvipOnlySeesTheClients() throws Exception {
        // At whetherIsPartner 1 the list still shows user 8, but the add button is gone.
        PartnerNewActivity home = home(1);
        Screens.click(home, R.id.tv_my_client);
        PartnerClientActivity clients = Screens.next(home, PartnerClientActivity.class);
        RecyclerView rows = clients.findViewById(R.id.rv_partner_client);
        assertEquals(1, Screens.rows(rows));
        assertEquals(View.GONE, clients.findViewById(R.id.tv_add_client).getVisibility());
        Screens.click(Screens.row(rows, 0));
        Wait.until(() -> true);
        // No started activity is pending, so tapping the row opened no screen.
        assertEquals(null, org.robolectric.Shadows.shadowOf(clients).getNextStartedActivity());
    }

    @Test
    public void theDirectoryListsThePartnersAndOpensTheirWorks() throws Exception {
        PartnerNewActivity home = home(2);
        Screens.click(home, R.id.tv_partner);
        PartnerPersonActivity directory = Screens.next(home, PartnerPersonActivity.class);
        RecyclerView rows = directory.findViewById(R.id.rv_partner);
        // Three rows, matching the three users with a non-zero whetherIsPartner (7, 8 and 10).
        // User 9 is absent.
        assertEquals(3, Screens.rows(rows));
        assertTrue(Screens.texts(Screens.row(rows, 1)).contains("李明"));
        assertTrue(Screens.texts(Screens.row(rows, 2)).contains("陈刚"));

        // Tapping the phone first asks for confirmation. Only the confirm starts a dial intent
        // with user 8's number.
        Screens.click(Screens.row(rows, 1).findViewById(R.id.tv_phone));
        Screens.click(Screens.dialog(directory).findViewById(R.id.bt_confirm));
        Intent dial = Screens.started(directory);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000008", dial.getDataString());

        // Tapping the row itself, rather than its phone, opens the works screen.
        Screens.click(Screens.row(rows, 1));
        PartnerReleaseActivity works = Screens.next(directory, PartnerReleaseActivity.class);
        assertEquals("李明", ((TextView) works.findViewById(R.id.tv_title)).getText().toString());
    }
}
