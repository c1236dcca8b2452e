/*
 * Tests the rules the zone's screens rest on under Robolectric: logged-out users are sent to log
 * in, the membership state decides the apply button, bought policies open while others cost gold,
 * a network error can be retried, the project list pages to its end, and the chat room polls and
 * marks failed sends. Each test seeds the stub server through ServerRule, often reusing ZoneTest's
 * USER and openZone and PostsTest's USERS and PROJECTS, and checks the screens together with the
 * server's stored tables.
 */
package com.renlelin.www.qyhmobile.stateowned;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.MemberApplyActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedChatRoomActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedListActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedPrefectureActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedBrowserCatalogActivity;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NoteDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.QYGoldConsumeDialogBuilder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the zone's jobs rest on: the log-in gate, the membership states, the errors the
 * screens meet, paging to the last page and the chat room's polling.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void loggedOutUserIsSentToLogInAndNothingIsCounted() throws Exception {
        // The server starts with no seed and no log-in is set, so the user is logged out.
        server.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A condition that holds at once, used to let the main screen's start-up work settle
        // before the icons are clicked.
        Wait.until(() -> true);
        for (String icon : new String[]{"国资专区", "找政策"}) {
            Screens.clickText(main, icon);
            assertEquals(OneKeyLoginActivity.class.getName(), Screens.started(main).getComponent().getClassName());
        }
        // No request path in the server's log may contain VisitMenu, so taps by a logged-out user
        // are never counted as menu visits.
        for (com.google.gson.JsonElement log : StubServer.current().store().dump("logs")) {
            assertTrue(!log.getAsJsonObject().get("path").getAsString().contains("VisitMenu"));
        }
    }

    @Test
    public void membershipStateDecidesWhatTheApplyButtonDoes() throws Exception {
        // whetherMembers is changed from 3 to 2 and user 1 already has an apply with status 0; in
        // this state the apply button must show the under-review note and start no screen.
        server.write("users.json", ZoneTest.USER.replace("\"whetherMembers\":3", "\"whetherMembers\":2"))
                .write("memberCombos.json", "[{\"comboMoney\":\"2000\"}]")
                .write("memberApplies.json", "[{\"applyUserId\":1,\"fileId\":1,\"status\":0}]")
                .write("files.json", "[{\"id\":1,\"fileName\":\"v.png\",\"uploadUserName\":\"张三\"}]")
                .start();
        LoggedIn.as(1);
        StateOwnedPrefectureActivity zone = ZoneTest.openZone();

        Screens.click(zone, R.id.ll_member_apply);
        // Waits until the latest dialog is a NoteDialogBuilder and returns it.
        Dialog note = Wait.until(() -> ShadowDialog.getLatestDialog() instanceof NoteDialogBuilder ? ShadowDialog.getLatestDialog() : null);
        assertEquals("您的会员申请正在审核中,请耐心等待.", ((TextView) note.findViewById(R.id.tv_information)).getText().toString());
        Screens.click(note.findViewById(R.id.bt_confirm));
        assertNull(shadowOf(zone).getNextStartedActivity());

        // The app still holds the old state (非会员) while the application is under review.
        com.renlelin.www.qyhmobile.utils.SpUtils.putInt("whetherMembers", 3);
        // With the local state set to 3, the button opens the apply form; the server still holds
        // the pending apply, so submitting gives the already-applied toast, keeps the form open
        // and leaves one apply row.
        Screens.click(zone, R.id.ll_member_apply);
        MemberApplyActivity apply = Screens.next(zone, MemberApplyActivity.class);
        ZoneTest.attachVoucher(apply);
        Screens.click(apply, R.id.bt_apply_member);
        Wait.until(() -> "已申请,请耐心等待审核结果".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!apply.isFinishing());
        assertEquals(1, StubServer.current().store().dump("memberApplies").size());
    }

    @Test
    public void zonePolicyOpensWhatWasBoughtAndChargesForTheRest() throws Exception {
        // Law 5 is already bought (businessType 10, informationId 5) and law 6 is not; the user
        // has 30 gold locally and a 30-gold record on the server.
        server.write("users.json", ZoneTest.USER)
                .write("laws.json", "[{\"id\":5,\"lawName\":\"企业国有资产法\",\"releaseTime\":{\"time\":1230768000000}},"
                        + "{\"id\":6,\"lawName\":\"企业国有资产交易监督管理办法\",\"releaseTime\":{\"time\":1467331200000}}]")
                .write("beanPurchases.json", "[{\"userId\":1,\"businessType\":10,\"informationId\":5}]")
                .write("beanRecords.json", "[{\"userId\":1,\"changeType\":1,\"businessType\":1,\"changeNumber\":30,"
                        + "\"changeTime\":{\"time\":1700000000000}}]")
                .start();
        LoggedIn.as(1);
        com.renlelin.www.qyhmobile.utils.SpUtils.putString("QYGoldNumber", "30");
        StateOwnedPrefectureActivity zone = ZoneTest.openZone();

        Screens.clickText(zone, "《企业国有资产法》");
        // A bought law opens its catalog screen with its id straight away, without a charge
        // dialog.
        Intent bought = Screens.started(zone);
        assertEquals(StateOwnedBrowserCatalogActivity.class.getName(), bought.getComponent().getClassName());
        assertEquals(5, bought.getIntExtra("id", 0));

        Screens.clickText(zone, "《企业国有资产交易监督管理办法》");
        // All shown dialogs are scanned, not only the latest, and the one returned is a showing
        // QYGoldConsumeDialogBuilder.
        Dialog gate = Wait.until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof QYGoldConsumeDialogBuilder && d.isShowing()) {
                    return d;
                }
            }
            return null;
        });
        Screens.click(gate.findViewById(R.id.tv_confirm));
        // Confirming opens law 6 and the local balance drops from 30 to 20, so this law costs 10
        // gold; a second purchase row is stored.
        assertEquals(6, Screens.started(zone).getIntExtra("id", 0));
        assertEquals("20", com.renlelin.www.qyhmobile.utils.SpUtils.getString("QYGoldNumber", ""));
        assertEquals(2, StubServer.current().store().dump("beanPurchases").size());
    }

    @Test
    public void zoneShowsTheNetworkErrorAndRetries() throws Exception {
        server.write("users.json", ZoneTest.USER)
                .write("assetsNews.json", "[{\"id\":1,\"title\":\"国资委部署改革\"}]")
                .write("laws.json", "[{\"id\":5,\"lawName\":\"企业国有资产法\",\"releaseTime\":{\"time\":1230768000000}}]")
                .start();
        LoggedIn.as(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> true);
        // The main screen loads while the server is up; shutting it down before the zone opens
        // makes the zone's first loads fail.
        StubServer.shutdown();
        Screens.clickText(main, "国资专区");
        StateOwnedPrefectureActivity zone = Screens.next(main, StateOwnedPrefectureActivity.class);
        Wait.until(() -> zone.findViewById(R.id.v_network_error).getVisibility() == View.VISIBLE);

        // After the restart the log-in is set again before the retry.
        server.start();
        LoggedIn.as(1);
        // Tapping the error view retries; news and the law must then appear and the error view
        // must be hidden.
        Screens.click(zone, R.id.v_network_error);
        Screens.shows(zone, "国资委部署改革");
        Screens.shows(zone, "《企业国有资产法》");
        assertTrue(zone.findViewById(R.id.v_network_error).getVisibility() != View.VISIBLE);
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void projectListPagesToTheLastPage() throws Exception {
        // Twelve projects of user 1 named with two-digit numbers 01 to 12; number 12 shows on the
        // first load and 01 only after paging to the end.
        StringBuilder projects = new StringBuilder("[");
        for (int i = 1; i <= 12; i++) {
            projects.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"userId\":1,\"projectName\":\"国资项目")
                    .append(String.format("%02d", i)).append("\",\"projectNo\":\"P").append(i)
                    .append("\",\"createUserName\":\"张三\",\"createDate\":{\"time\":1700000000000},\"viewStatus\":1}");
        }
        server.write("users.json", ZoneTest.USER).write("stateOwnedProjects.json", projects.append("]").toString()).start();
        LoggedIn.as(1);
        StateOwnedPrefectureActivity zone = ZoneTest.openZone();
        Screens.click(zone, R.id.ll_send_so_project);
        StateOwnedListActivity list = Screens.next(zone, StateOwnedListActivity.class);

        Screens.shows(list, "国资项目12");
        RecyclerView rv = list.findViewById(R.id.rv_partner_list);
        // The first scroll to the end loads the next page until the adapter holds 12 items; the
        // second brings the last row into view.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        Wait.until(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 12);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        Screens.shows(list, "国资项目01");
        // After a further settle the count is still 12, so reaching the last page loads nothing
        // more.
        Wait.until(() -> true);
        assertEquals(12, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
    }

    @Test
    public void chatRoomPollsForNewMessagesAndMarksAFailedSend() throws Exception {
        server.write("users.json", PostsTest.USERS).write("stateOwnedProjects.json", PostsTest.PROJECTS).start();
        LoggedIn.as(1);
        Screens.notificationSound();
        // The extras open project room 5 directly, as if reached from the project details.
        Intent room = new Intent(RuntimeEnvironment.getApplication(), StateOwnedChatRoomActivity.class)
                .putExtra("id", 5).putExtra("type", 1).putExtra("title", "某市属国企股权转让")
                .putExtra("code", "GZXM0005").putExtra("date", "2023-11-14").putExtra("fromActivity", "stateOwnedPNDetails");
        StateOwnedChatRoomActivity chat = Robolectric.buildActivity(StateOwnedChatRoomActivity.class, room).setup().get();
        // The progress bar hiding marks the first message load as done.
        Wait.until(() -> chat.findViewById(R.id.pb_wait).getVisibility() != View.VISIBLE);

        // A message from user 2 is inserted straight into the store, as another client's send
        // would be; the test relies on the room polling within the five seconds the main looper is
        // then idled.
        JsonObject other = new JsonObject();
        other.addProperty("room", "project");
        other.addProperty("roomId", 5);
        other.addProperty("userId", 2);
        other.addProperty("userName", "李四");
        other.addProperty("avatarPath", "");
        other.addProperty("messageContent", "评估报告何时提供");
        other.add("sendTime", stub.server.Json.now());
        // The insert holds the store's lock, so it cannot interleave with other code that locks
        // the store.
        synchronized (StubServer.current().store()) {
            StubServer.current().store().insert("stateOwnedMessages", other);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Screens.shows(chat, "评估报告何时提供");

        // With the server down, the send must fail and the row holding the sent text must show its
        // error icon.
        StubServer.shutdown();
        ((EditText) chat.findViewById(R.id.et_input_msg)).setText("本周内");
        Screens.click(chat, R.id.tv_send_msg);
        Wait.until(() -> {
            // The error icon of the row that holds the sent message, not of a received row.
            TextView sent = Screens.find(chat.getWindow().getDecorView(), "本周内");
            View error = sent == null ? null : ((View) sent.getParent()).findViewById(R.id.iv_send_err);
            return error != null && error.getVisibility() == View.VISIBLE;
        });
        chat.finish();
    }
}
