/*
 * Robolectric tests for the partner's project chat rooms. A stub server is seeded with a partner,
 * a platform adviser, one prophase project and that room's messages. The tests reach the room
 * either from the message list or from the project details. They check that sent messages are
 * stored, that replies arrive on the 5-second poll, how timestamps are grouped, and what an empty
 * room list shows.
 */
package com.renlelin.www.qyhmobile.partner;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PartnerMessageActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PartnerNewActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerChatRoomActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerListActivity;
import com.renlelin.www.qyhmobile.utils.DateUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 60: a partner chats with the platform about a partner project (from the chat room list and
 * from the project's details).
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerChatTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Default seed with two adviser messages in the project room.
     */
    private PartnerNewActivity home() throws Exception {
        return home("[" + message(1, "您好，项目资料已收到") + "," + message(2, "请补充产权证明") + "]");
    }

    /**
     * User 8 is the adviser who writes every seeded message; prophase project 1 with viewStatus 1
     * is the room the tests open.
     */
    private PartnerNewActivity home(String messages) throws Exception {
        server.write("users.json", "[{\"id\":7,\"avatarPath\":\"\",\"userName\":\"王力\",\"whetherIsPartner\":2},"
                        + "{\"id\":8,\"userName\":\"平台顾问\",\"avatarPath\":\"\"}]")
                .write("prophaseProjects.json", "[{\"id\":1,\"userId\":7,\"projectName\":\"滨江仓储\",\"projectNo\":\"XM000001\","
                        + "\"createUserName\":\"王力\",\"createDate\":{\"time\":1700000000000},\"viewStatus\":1}]")
                .write("chatMessages.json", messages);
        server.start();
        return Screens.homeIcon(Screens.main(7), "合伙人", PartnerNewActivity.class);
    }

    /**
     * sendTime is the base time plus the id, so the ids also fix the order and spacing of
     * messages; for example, id 1 is sent at 1700000000001.
     */
    private static String message(int id, String text) {
        return "{\"id\":" + id + ",\"room\":\"project\",\"roomId\":1,\"userId\":8,\"userName\":\"平台顾问\",\"avatarPath\":\"\","
                + "\"messageContent\":\"" + text + "\",\"sendTime\":{\"time\":" + (1700000000000L + id) + "}}";
    }

    @Test
    public void thePartnerReadsTheRoomRepliesAndGetsTheNextMessage() throws Exception {
        PartnerNewActivity home = home();
        Screens.click(home, R.id.tv_my_message);
        PartnerMessageActivity rooms = Screens.next(home, PartnerMessageActivity.class);
        RecyclerView roomRows = rooms.findViewById(R.id.rv_message_list);
        assertEquals(1, Screens.rows(roomRows));
        List<String> room = Screens.texts(Screens.row(roomRows, 0));
        // The room row shows the project name, the number with its 编号 prefix, and a 2, which
        // matches the two seeded messages.
        assertTrue(room.toString(), room.contains("滨江仓储") && room.contains("编号XM000001") && room.contains("2"));

        Screens.click(Screens.row(roomRows, 0));
        PartnerChatRoomActivity chat = Screens.next(rooms, PartnerChatRoomActivity.class);
        assertEquals("滨江仓储", ((TextView) chat.findViewById(R.id.tv_partner_title)).getText().toString());
        RecyclerView messages = chat.findViewById(R.id.rv_msg);
        // Messages load asynchronously, so the test waits for both before reading row 1, the later
        // message.
        Wait.until(() -> messages.getAdapter().getItemCount() == 2);
        assertTrue(Screens.texts(Screens.row(messages, 1)).contains("请补充产权证明"));

        ((EditText) chat.findViewById(R.id.et_input_msg)).setText("产权证明明天上传");
        Screens.click(chat, R.id.tv_send_msg);
        // The input is cleared as soon as the message is sent, before the server has stored it.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_input_msg)).getText().toString());
        Wait.until(() -> StubServer.current().store().dump("chatMessages").size() == 3);
        View sent = Screens.row(messages, 2);
        assertTrue(Screens.texts(sent).contains("产权证明明天上传"));
        // Once the server has stored the message, the sent row hides both its progress indicator
        // and its error icon.
        Wait.until(() -> Screens.row(messages, 2).findViewById(R.id.pb_send).getVisibility() == View.GONE
                && Screens.row(messages, 2).findViewById(R.id.iv_send_err).getVisibility() == View.GONE);

        // the platform answers; the room asks for news every 5 seconds
        JsonObject reply = StubServer.current().store().dump("chatMessages").get(0).getAsJsonObject();
        // The reply is a copy of an adviser message with its id removed and new text, so it is
        // stored as a separate record.
        reply.remove("id");
        reply.addProperty("messageContent", "好的");
        StubServer.current().store().insert("chatMessages", reply);
        // Advancing the main looper by 5 seconds triggers the room's next poll, which brings the
        // fourth message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Wait.until(() -> messages.getAdapter().getItemCount() == 4);
        assertTrue(Screens.texts(Screens.row(messages, 3)).contains("好的"));
    }

    @Test
    public void theProjectDetailsOpenTheProjectsRoom() throws Exception {
        PartnerNewActivity home = home();
        Screens.click(home, R.id.tv_send_project);
        PartnerListActivity list = Screens.next(home, PartnerListActivity.class);
        Screens.click(Screens.row(list.findViewById(R.id.rv_partner_list), 0));
        PartnerDetailsActivity details = Screens.next(list, PartnerDetailsActivity.class);
        Screens.click(details, R.id.bt_chat_room);
        Intent open = Screens.started(details);
        assertEquals(PartnerChatRoomActivity.class.getName(), open.getComponent().getClassName());
        // The intent carries the project's id 1 and type 1, which select the room the chat screen
        // opens.
        assertEquals(1, open.getIntExtra("id", 0));
        assertEquals(1, open.getIntExtra("type", 0));
        PartnerChatRoomActivity chat = Screens.open(open, PartnerChatRoomActivity.class);
        Wait.until(() -> ((RecyclerView) chat.findViewById(R.id.rv_msg)).getAdapter().getItemCount() == 2);

        // the title leads back to the details it came from
        Screens.click(chat, R.id.tv_partner_title);
        // Tapping the title finishes the chat, which returns the user to the details screen that
        // opened it.
        assertTrue(chat.isFinishing());
    }

    @Test
    public void theRoomShowsOneTimeOverTwoMessagesMinutesApartAtTheFirst() throws Exception {
        // Message 180000 is sent at 1700000000000 + 180000, which is 179999 ms (about three
        // minutes) after message 1 at 1700000000001.
        PartnerNewActivity home = home("[" + message(1, "您好，项目资料已收到") + ","
                + message(180000, "请补充产权证明") + "]");
        Screens.click(home, R.id.tv_my_message);
        PartnerMessageActivity rooms = Screens.next(home, PartnerMessageActivity.class);
        Screens.click(Screens.row(rooms.findViewById(R.id.rv_message_list), 0));
        PartnerChatRoomActivity chat = Screens.next(rooms, PartnerChatRoomActivity.class);
        RecyclerView messages = chat.findViewById(R.id.rv_msg);
        Wait.until(() -> messages.getAdapter().getItemCount() == 2);
        // Only the first of the two close messages shows a date, formatted from its own send time;
        // the second one's date label is empty.
        assertEquals(DateUtils.getDateToString(1700000000001L, "MM月dd日 HH:mm"),
                ((TextView) Screens.row(messages, 0).findViewById(R.id.tv_date)).getText().toString());
        assertEquals("", ((TextView) Screens.row(messages, 1).findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void aPartnerWithoutMessagesSeesAnEmptyRoomList() throws Exception {
        PartnerNewActivity home = home("[]");
        Screens.click(home, R.id.tv_my_message);
        PartnerMessageActivity rooms = Screens.next(home, PartnerMessageActivity.class);
        // With no messages there are no rooms, so the empty view shows and the loading view is
        // hidden.
        Wait.until(() -> rooms.findViewById(R.id.v_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rooms.findViewById(R.id.v_loading).getVisibility());
    }
}
