/*
 * Runs the state-owned project, need, chat, user and client screens under Robolectric against a
 * stub server seeded through ServerRule. Each test writes JSON fixtures, starts the server, logs
 * in as user 1 and then walks from screen to screen by tapping views and checking visible text.
 * Results are also read back from the stub store to see what the app sent. The shared USERS and
 * PROJECTS fixtures give each of the two users one project, so a list can be checked both for what
 * it shows and for what it leaves out. zone() and openMyProject() hold the common path from the
 * home screen to the logged-in user's project details.
 */
package com.renlelin.www.qyhmobile.stateowned;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.CreateStateOwnedActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedChatRoomActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedClientActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedListActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedMessageActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedPersonActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedPrefectureActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedReleaseActivity;
import com.renlelin.www.qyhmobile.utils.DateUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 24-28: SOE projects and needs, their details and chat rooms, the SOE users and clients,
 * and the state-owned application page.
 */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {

    /**
     * Two users. Id 1 is the one every test logs in as and has no department. Id 2 carries a
     * departmentName and the state-owned and partner flags. The users screen is expected to list
     * only id 2, and the clients screen shows id 2's department after its company label.
     */
    static final String USERS = "[{\"id\":1,\"account\":\"13800000001\",\"mobilePhone\":\"13800000001\","
            + "\"userName\":\"张三\",\"avatarPath\":\"\",\"whetherMembers\":3,\"whetherApply\":1},"
            + "{\"id\":2,\"account\":\"13900000002\",\"mobilePhone\":\"13900000002\",\"userName\":\"李四\","
            + "\"avatarPath\":\"\",\"departmentName\":\"国资委产权处\",\"whetherIsStateOwned\":1,\"whetherIsPartner\":1}]";

    /**
     * Project 5 belongs to user 1, has viewStatus 0 and a contentPath. Project 6 belongs to user 2
     * and has viewStatus 1. The logged-in user's list should show only 5, user 2's posts screen
     * only 6, and opening 5's details should raise its stored viewStatus to 1.
     */
    static final String PROJECTS = "[{\"id\":5,\"userId\":1,\"projectName\":\"某市属国企股权转让\",\"projectNo\":\"GZXM0005\","
            + "\"projectKind\":10,\"createUserName\":\"张三\",\"createDate\":{\"time\":1700000000000},\"viewStatus\":0,"
            + "\"contentPath\":\"p5.html\"},{\"id\":6,\"userId\":2,\"projectName\":\"李四的国资项目\",\"projectNo\":\"GZXM0006\","
            + "\"projectKind\":11,\"createUserName\":\"李四\",\"createDate\":{\"time\":1700000000000},\"viewStatus\":1}]";

    /**
     * JUnit builds a new instance of this class for each test, so each test gets its own rule.
     * Fixtures written through the rule are what the screens load.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Calls start() itself, so a test that needs extra fixtures writes them before calling this.
     * It then logs in and reuses ZoneTest's path from the home grid into the zone.
     */
    private StateOwnedPrefectureActivity zone() throws Exception {
        server.write("users.json", USERS).write("stateOwnedProjects.json", PROJECTS).start();
        LoggedIn.as(1);
        return ZoneTest.openZone();
    }

    /**
     * Opens the send-project list from the zone and checks it is filtered to user 1: project 5 is
     * shown and project 6 is absent. It then taps project 5 and returns the details screen that
     * tap opens.
     */
    private StateOwnedDetailsActivity openMyProject() throws Exception {
        StateOwnedPrefectureActivity zone = zone();
        Screens.click(zone, R.id.ll_send_so_project);
        StateOwnedListActivity list = Screens.next(zone, StateOwnedListActivity.class);
        Screens.shows(list, "某市属国企股权转让");
        assertNull(Screens.find(list.getWindow().getDecorView(), "李四的国资项目"));
        Screens.clickText(list, "某市属国企股权转让");
        return Screens.next(list, StateOwnedDetailsActivity.class);
    }

    @Test
    public void postedNeedIsListedUnderItsKind() throws Exception {
        StateOwnedPrefectureActivity zone = zone();
        Screens.click(zone, R.id.ll_send_so_need);
        StateOwnedListActivity needs = Screens.next(zone, StateOwnedListActivity.class);
        Screens.shows(needs, "央国企专属投资需求");
        // No demands fixture is written, so the needs list starts out with its empty view showing.
        Wait.until(() -> needs.findViewById(R.id.v_empty).getVisibility() == View.VISIBLE);

        Screens.click(needs, R.id.bt_create_partner);
        CreateStateOwnedActivity create = Screens.next(needs, CreateStateOwnedActivity.class);
        ((EditText) create.findViewById(R.id.et_partner_name)).setText("老厂房改造需求");
        ((EditText) create.findViewById(R.id.et_partner_remark)).setText("寻求改造资金");
        Screens.click(create, R.id.ns_partner_type);
        ListView kinds = (ListView) find(shadowOf(app()).getLatestPopupWindow().getContentView(), ListView.class);
        // Picks the third entry of the kind popup, passing 2 as both the position and the row id.
        // The filter checks below depend on this choice.
        kinds.performItemClick(kinds.getChildAt(2), 2, 2);
        Screens.click(create, R.id.bt_create_partner);
        // A valid save shows the success toast and closes the create screen, which returns the
        // user to the needs list.
        assertEquals("需求创建成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(create.isFinishing());

        Screens.shows(needs, "老厂房改造需求");
        Screens.shows(needs, "发布人：张三");
        // The test expects the new need to stay visible under the tv_fdc filter and the list to go
        // empty under tv_gq. This ties the kind picked at index 2 to the first of these two
        // filters.
        pickKind(needs, R.id.tv_fdc);
        Screens.shows(needs, "老厂房改造需求");
        pickKind(needs, R.id.tv_gq);
        Wait.until(() -> needs.findViewById(R.id.v_empty).getVisibility() == View.VISIBLE);
    }

    /**
     * Opens the kind popup from the list's type icon, then taps the option with the given id
     * inside the latest popup window's content view.
     */
    private static void pickKind(StateOwnedListActivity list, int id) throws Exception {
        Screens.click(list, R.id.iv_type);
        Screens.click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(id));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void projectDetailsAreMarkedViewedAndListTheirFiles() throws Exception {
        // Two files share data id 5 but differ in upload type. Only the project one should be
        // listed, so the file list must filter on type as well as on id.
        server.write("files.json", "[{\"id\":40,\"dataId\":5,\"uploadType\":\"project\",\"fileName\":\"方案.pdf\","
                + "\"filePath\":\"upload/fa.pdf\",\"fileSize\":10,\"uploadUserName\":\"张三\",\"uploadDate\":{\"time\":1700000000000}},"
                + "{\"id\":41,\"dataId\":5,\"uploadType\":\"demand\",\"fileName\":\"别的需求.pdf\",\"uploadDate\":{\"time\":1700000000000}}]");
        StateOwnedDetailsActivity details = openMyProject();

        Screens.shows(details, "编号：GZXM0005");
        Screens.shows(details, "发布人：张三");
        // Polls the live store, not the fixture, until opening the details has set project 5's
        // viewStatus to 1.
        Wait.until(() -> project(5).get("viewStatus").getAsInt() == 1);
        Screens.clickText(details, "文件列表");
        Screens.shows(details, "方案.pdf");
        Screens.shows(details, "上传人：张三");
        assertNull(Screens.find(details.getWindow().getDecorView(), "别的需求.pdf"));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void aProjectsFileListPagesOnWithoutRepeatingRows() throws Exception {
        // Eleven project files for project 5, with ids 60 to 70 and names numbered 1 to 11. Eleven
        // rows are more than one page.
        String[] files = new String[11];
        for (int i = 0; i < files.length; i++) {
            files[i] = "{\"id\":" + (60 + i) + ",\"dataId\":5,\"uploadType\":\"project\",\"fileName\":\"文件" + (i + 1)
                    + ".pdf\",\"filePath\":\"upload/f" + i + ".pdf\",\"uploadDate\":{\"time\":1700000000000}}";
        }
        server.write("files.json", Screens.json(files));
        StateOwnedDetailsActivity details = openMyProject();
        Screens.clickText(details, "文件列表");
        Screens.shows(details, "文件1.pdf");

        RecyclerView list = details.findViewById(R.id.rv_partner_file);
        // Asks for a row past the first page so the list loads on. Afterwards the eleventh file
        // sits at index 10 and the adapter holds exactly 11 items, which shows the next page added
        // no rows twice.
        Screens.row(list, 11);
        assertEquals("文件11.pdf", ((TextView) Screens.row(list, 10).findViewById(R.id.tv_partner_file)).getText().toString());
        assertEquals(11, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void aFileUploadedToAProjectIsListedAtOnce() throws Exception {
        StateOwnedDetailsActivity details = openMyProject();
        Screens.clickText(details, "文件列表");
        // Writes a small file that begins with a PDF header into external storage; this is the
        // file the upload picks.
        File plan = new File(Environment.getExternalStorageDirectory(), "评估报告.pdf");
        Files.write(plan.toPath(), "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
        Screens.allowFiles();
        Screens.click(details, R.id.bt_upload_file);
        Screens.upload(details, plan);
        // The new file's name appears in the open list without reopening the details screen.
        Screens.shows(details, "评估报告.pdf");
    }

    @Test
    public void chatRoomShowsTheUnreadMessageAndSendsAReply() throws Exception {
        // One unread message from user 2 in the project room for project 5.
        server.write("stateOwnedMessages.json", "[{\"id\":1,\"room\":\"project\",\"roomId\":5,\"userId\":2,"
                + "\"userName\":\"李四\",\"avatarPath\":\"\",\"messageContent\":\"请补充评估报告\",\"sendTime\":{\"time\":1700000000000}}]");
        StateOwnedDetailsActivity details = openMyProject();

        Screens.click(details, R.id.bt_chat_room);
        StateOwnedChatRoomActivity chat = Screens.next(details, StateOwnedChatRoomActivity.class);
        Screens.shows(chat, "请补充评估报告");
        ((EditText) chat.findViewById(R.id.et_input_msg)).setText("报告已上传");
        Screens.click(chat, R.id.tv_send_msg);
        Screens.shows(chat, "报告已上传");
        // Returns the stored messages only once there are two of them, the fixture plus the reply.
        // A null result keeps the wait going.
        JsonArray messages = Wait.until(() -> {
            JsonArray all = StubServer.current().store().dump("stateOwnedMessages");
            return all.size() == 2 ? all : null;
        });
        JsonObject reply = messages.get(1).getAsJsonObject();
        assertEquals("报告已上传", reply.get("messageContent").getAsString());
        // The reply is stored against room 5, the project, and user 1, the logged-in sender.
        assertEquals(5, reply.get("roomId").getAsInt());
        assertEquals(1, reply.get("userId").getAsInt());
        chat.finish();
    }

    @Test
    public void chatRoomShowsOneTimeOverTwoMessagesMinutesApartAtTheFirst() throws Exception {
        // Two messages in the same room, the second sent 180000 ms, that is three minutes, after
        // the first.
        server.write("stateOwnedMessages.json", "[{\"id\":1,\"room\":\"project\",\"roomId\":5,\"userId\":2,"
                + "\"userName\":\"李四\",\"avatarPath\":\"\",\"messageContent\":\"请补充评估报告\",\"sendTime\":{\"time\":1700000000000}},"
                + "{\"id\":2,\"room\":\"project\",\"roomId\":5,\"userId\":2,\"userName\":\"李四\",\"avatarPath\":\"\","
                + "\"messageContent\":\"今天能传吗\",\"sendTime\":{\"time\":1700000180000}}]");
        StateOwnedDetailsActivity details = openMyProject();

        Screens.click(details, R.id.bt_chat_room);
        StateOwnedChatRoomActivity chat = Screens.next(details, StateOwnedChatRoomActivity.class);
        Screens.shows(chat, "今天能传吗");
        RecyclerView messages = chat.findViewById(R.id.rv_msg);
        // The first row shows its send time in month, day, hour and minute form. The second row's
        // date text is empty, so a message sent three minutes after the previous one gets no time
        // label of its own.
        assertEquals(DateUtils.getDateToString(1700000000000L, "MM月dd日 HH:mm"),
                ((TextView) Screens.row(messages, 0).findViewById(R.id.tv_date)).getText().toString());
        assertEquals("", ((TextView) Screens.row(messages, 1).findViewById(R.id.tv_date)).getText().toString());
        chat.finish();
    }

    @Test
    public void messageCentreOpensTheRoomOfANeed() throws Exception {
        // The server is started at the end of this chain, after the need, its one message in
        // demand room 9 and the users have all been written.
        server.write("stateOwnedDemands.json", "[{\"id\":9,\"userId\":1,\"demandName\":\"设备更新融资需求\",\"demandNo\":\"GZXQ0009\","
                + "\"createUserName\":\"张三\",\"createDate\":{\"time\":1700000000000}}]")
                .write("stateOwnedMessages.json", "[{\"id\":1,\"room\":\"demand\",\"roomId\":9,\"userId\":2,\"userName\":\"李四\","
                        + "\"avatarPath\":\"\",\"messageContent\":\"融资期限多长\",\"sendTime\":{\"time\":1700000000000}}]")
                .write("users.json", USERS).start();
        LoggedIn.as(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main, R.id.ll_person_center);
        // The message centre is opened from the person tab of the home screen.
        Screens.click(main.findViewById(R.id.ll_so_my_message));
        StateOwnedMessageActivity rooms = Screens.next(main, StateOwnedMessageActivity.class);
        Screens.shows(rooms, "设备更新融资需求");
        // The room row shows the need's kind label and the text 1, matching the single message in
        // the fixture.
        Screens.shows(rooms, "投资需求-");
        Screens.shows(rooms, "1");
        Screens.clickText(rooms, "设备更新融资需求");
        StateOwnedChatRoomActivity chat = Screens.next(rooms, StateOwnedChatRoomActivity.class);
        Screens.shows(chat, "融资期限多长");
        chat.finish();
    }

    @Test
    public void stateOwnedUsersAndClientsShowTheirPosts() throws Exception {
        // Each user recommends the other's phone number with shareType 2, so each user has one
        // client.
        server.write("users.json", USERS).write("stateOwnedProjects.json", PROJECTS)
                .write("recommendUsers.json", "[{\"userId\":1,\"mobilePhone\":\"13900000002\",\"shareType\":2},"
                        + "{\"userId\":2,\"mobilePhone\":\"13800000001\",\"shareType\":2}]")
                .start();
        LoggedIn.as(1);

        StateOwnedPersonActivity users = Robolectric.buildActivity(StateOwnedPersonActivity.class,
                new Intent(app(), StateOwnedPersonActivity.class)).setup().get();
        Screens.shows(users, "李四");
        // The users list shows user 2 but not the logged-in user 1.
        assertNull(Screens.find(users.getWindow().getDecorView(), "张三"));
        Screens.clickText(users, "李四");
        StateOwnedReleaseActivity posts = Screens.next(users, StateOwnedReleaseActivity.class);
        // Tapping user 2 opens that user's posts: project 6 is shown and user 1's project 5 is
        // not.
        Screens.shows(posts, "李四的国资项目");
        assertNull(Screens.find(posts.getWindow().getDecorView(), "某市属国企股权转让"));

        StateOwnedClientActivity clients = Robolectric.buildActivity(StateOwnedClientActivity.class,
                new Intent(app(), StateOwnedClientActivity.class)).setup().get();
        Screens.shows(clients, "李四");
        Screens.shows(clients, "公司：国资委产权处");
        EditText search = clients.findViewById(R.id.et_search_txt);
        // No fixture name contains the searched character, so the search has to empty the list.
        search.setText("王");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Wait.until(() -> clients.findViewById(R.id.v_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aClientSearchStillOnItsWayIsNotAddedToTheListOfTheNextSearch() throws Exception {
        server.write("users.json", USERS)
                .write("recommendUsers.json", "[{\"userId\":1,\"mobilePhone\":\"13900000002\",\"shareType\":2}]")
                .start();
        LoggedIn.as(1);
        StateOwnedClientActivity clients = Robolectric.buildActivity(StateOwnedClientActivity.class,
                new Intent(app(), StateOwnedClientActivity.class)).setup().get();
        Screens.shows(clients, "李四");

        // The user searches 李 and, before the server answers, empties the box and searches again.
        EditText search = clients.findViewById(R.id.et_search_txt);
        Wait.bothAnswered(() -> {
            search.setText("李");
            search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        }, () -> {
            search.setText("");
            search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        });
        // After both searches are answered, only the one client from the empty search may be
        // listed. An adapter holding 2 items would mean the late answer to the first search was
        // appended.
        RecyclerView rows = clients.findViewById(R.id.rv_partner_client);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }

    @Test
    public void aUsersProjectsAreStillListedAfterTheScreenIsRecreated() throws Exception {
        server.write("users.json", USERS).write("stateOwnedProjects.json", PROJECTS).start();
        LoggedIn.as(1);
        // Opens user 2's posts directly, with the user id passed as the stateOwnedUserId extra.
        ActivityController<StateOwnedReleaseActivity> posts = Robolectric.buildActivity(StateOwnedReleaseActivity.class,
                new Intent(app(), StateOwnedReleaseActivity.class).putExtra("stateOwnedUserId", 2)).setup();
        Screens.shows(posts.get(), "李四的国资项目");
        posts.recreate();
        // The recreated screen loads a second page set over the restored one; back shows the restored one.
        posts.get().onBackPressed();
        // Project 6 is still listed on the restored screen after the back press.
        Screens.shows(posts.get(), "李四的国资项目");
    }

    @Test
    public void personTabOpensTheStateOwnedApplication() throws Exception {
        server.write("users.json", USERS).start();
        LoggedIn.as(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.click(main, R.id.ll_person_center);
        // Tapping the state-owned apply entry starts a web page screen. The test checks which
        // screen class is started and the page address passed in its url extra, which carries
        // facilityType 4.
        Screens.click(main.findViewById(R.id.tv_auth_state_owned));
        Intent page = Screens.started(main);
        assertEquals(WebViewChildActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://app.mobile-portal.example/app/goStateOwnedApplyPage.htm?facilityType=4",
                page.getStringExtra("url"));
    }

    /**
     * Scans the stub store's current projects for the given id and returns the first match, or
     * null when no project has that id. It reads the live store, so it reflects updates the app
     * has sent.
     */
    private static JsonObject project(int id) {
        for (com.google.gson.JsonElement e : StubServer.current().store().dump("stateOwnedProjects")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Application app() {
        // The application Robolectric set up for the running test, which the popup and intent
        // helpers use.
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Depth-first search that checks root itself before its children, in child order, and returns
     * the first view that is an instance of cls, or null. The needs test uses it to reach the
     * ListView inside the kind popup's content view.
     */
    private static View find(View root, Class<?> cls) {
        if (cls.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
