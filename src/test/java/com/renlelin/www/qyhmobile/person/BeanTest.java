/*
 * Tests the daily sign-in, the bean missions and the bean records against a stub server. Each test
 * seeds the users, roadshow videos and bean ledger, starts the server, logs in as user 1 and opens
 * the me tab through start(). The tests drive the screens, then read the stored ledger back with
 * ledger(), to check both what is shown and what the app wrote. Ledger records are built by
 * bean(), with times counted back from one fixed NOW, so streaks and "today" are relative to the
 * test run.
 */
package com.renlelin.www.qyhmobile.person;

import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.ProjectInformationActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYGoldDirectionForUseActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYGoldMissionActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYGoldPayRecordListActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYGoldSignActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

import static com.renlelin.www.qyhmobile.person.Screens.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Jobs 117 and 118: the daily sign-in, the bean missions and the bean records; and the rules of
 * the bean ledger they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class BeanTest {

    /**
     * One day in milliseconds.
     */
    static final long DAY = 86_400_000L;
    /**
     * Taken once when the class loads, so every record in a test measures its days back from the
     * same instant.
     */
    static final long NOW = System.currentTimeMillis();

    @Rule
    public ServerRule server = new ServerRule();

    /** A ledger record: earned (changeType 1) or spent (2) some days ago. */
    static String bean(int changeType, int businessType, String name, int number, int daysAgo) {
        // DAY is a long, so daysAgo * DAY is computed in long arithmetic and does not overflow.
        // For example, bean(1, 1, "每日签到", 5, 2) gets a changeTime of NOW - 172800000.
        return "{\"userId\":1,\"changeType\":" + changeType + ",\"businessType\":" + businessType
                + ",\"businessName\":\"" + name + "\",\"changeNumber\":" + number
                + ",\"changeTime\":{\"time\":" + (NOW - daysAgo * DAY) + "}}";
    }

    /** Signed in on each of these days ago. */
    static List<String> signedOn(int... daysAgo) {
        List<String> out = new ArrayList<>();
        for (int d : daysAgo) {
            // Each sign-in is an earn (changeType 1) of businessType 1 worth 5 beans.
            out.add(bean(1, 1, "每日签到", 5, d));
        }
        return out;
    }

    private MainActivity start(String user, List<String> ledger) throws Exception {
        // Writes the seed files, then starts the server, then logs in as user 1 before opening the
        // me tab.
        server.write("users.json", json(user)).write("roadshowVideos.json", Screens.ROADSHOW_VIDEOS)
                .write("beanRecords.json", json(ledger.toArray(new String[0])));
        server.start();
        LoggedIn.as(1);
        return Screens.meTab();
    }

    private static JsonArray ledger() {
        // Reads the ledger in stored order. The tests index into it by position, and a new record
        // lands after the seeded ones.
        return StubServer.current().store().dump("beanRecords");
    }

    /**
     * Has no email or telephone; completingTheProfileEarnsOnce adds both.
     */
    static final String USER = "{\"id\":1,\"account\":\"13800000001\",\"mobilePhone\":\"13800000001\","
            + "\"userName\":\"张三\",\"avatarPath\":\"\",\"departmentName\":\"某集团\",\"title\":\"经理\"}";

    @Test
    public void dailySignInEarnsFiveBeansAndExtendsTheStreak() throws Exception {
        List<String> records = signedOn(1, 2);
        records.add(bean(1, 5, "完善资料", 100, 30));
        MainActivity main = start(USER, records);
        // The seeded records give the balance: 5 + 5 from the two sign-ins plus 100 gives 110.
        Wait.until(() -> "110".equals(Screens.text(main.getWindow().getDecorView(), R.id.tv_qygold_number)));

        QYGoldSignActivity sign = Screens.open(main, R.id.ll_sign_gold, QYGoldSignActivity.class);
        // Signing in 1 and 2 days ago makes a streak of 2; today's sign-in should make it 3.
        Wait.until(() -> "2".equals(Screens.text(sign.getWindow().getDecorView(), R.id.tv_sign_day)));
        Screens.click(sign, R.id.bt_now_sign);
        Wait.until(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", Screens.text(sign.getWindow().getDecorView(), R.id.tv_sign_day));
        assertFalse(sign.findViewById(R.id.bt_now_sign).isEnabled());

        // Index 3 is the record after the three seeded ones, which is the sign-in just made.
        JsonObject earned = ledger().get(3).getAsJsonObject();
        assertEquals(1, earned.get("businessType").getAsInt());
        assertEquals(5, earned.get("changeNumber").getAsInt());
        // The balance on the main screen rises by the 5 just earned: 110 + 5 = 115.
        Wait.until(() -> "115".equals(Screens.text(main.getWindow().getDecorView(), R.id.tv_qygold_number)));
    }

    @Test
    public void missionsShowTodaysProgressAndTheRecordsListEveryChange() throws Exception {
        // The share from 3 days ago falls outside today. Only the two shares from today should
        // count toward the 2/5 shown below.
        List<String> records = signedOn(0, 1);
        records.add(bean(1, 2, "分享项目", 5, 0));
        records.add(bean(1, 2, "分享项目", 5, 0));
        records.add(bean(1, 2, "分享项目", 5, 3));
        records.add(bean(2, 8, "查看精品报告", 10, 0));
        MainActivity main = start(USER, records);

        QYGoldMissionActivity missions = Screens.open(main, R.id.ll_day_mission, QYGoldMissionActivity.class);
        Screens.shows(missions, "今日完成：1/1");
        Screens.shows(missions, "今日完成：2/5");
        Screens.shows(missions, "今日完成：0/10");
        Screens.shows(missions, "已完成50%");
        assertEquals("15", Screens.text(missions.getWindow().getDecorView(), R.id.tv_qygold_number));

        // The records list is opened from the missions screen. It must show the spend as -10 and
        // each earn as +5.
        QYGoldPayRecordListActivity list = Screens.open(missions, R.id.tv_pay_record, QYGoldPayRecordListActivity.class);
        Screens.shows(list, "查看精品报告");
        Screens.shows(list, "-10");
        Screens.shows(list, "分享项目");
        Screens.shows(list, "+5");

        Screens.click(missions, R.id.tv_direction_for_use);
        // Only the started intent is checked; the directions screen itself is not built.
        assertEquals(QYGoldDirectionForUseActivity.class.getName(), Screens.started(missions).getComponent().getClassName());
    }

    @Test
    public void theSeventhDayOfAStreakEarnsTenAndAWeekStartsAgain() throws Exception {
        // Days 1 to 6 make a streak of 6. Day 7 is missing, so the sign-ins 8 and 9 days ago do
        // not extend it.
        MainActivity main = start(USER, signedOn(1, 2, 3, 4, 5, 6, 8, 9));
        QYGoldSignActivity sign = Screens.open(main, R.id.ll_sign_gold, QYGoldSignActivity.class);
        Wait.until(() -> "6".equals(Screens.text(sign.getWindow().getDecorView(), R.id.tv_sign_day)));
        Screens.click(sign, R.id.bt_now_sign);
        Wait.until(() -> "7".equals(Screens.text(sign.getWindow().getDecorView(), R.id.tv_sign_day)));
        // Index 8 is the first record after the eight seeded sign-ins, which is today's sign-in as
        // the seventh day.
        assertEquals(10, ledger().get(8).getAsJsonObject().get("changeNumber").getAsInt());
    }

    @Test
    public void completingTheProfileEarnsOnce() throws Exception {
        // Adds an email and a telephone to the user and starts with an empty ledger.
        MainActivity main = start(USER.replace("}", ",\"email\":\"zs@example.com\",\"telephone\":\"010-12345678\"}"),
                new ArrayList<>());
        QYGoldMissionActivity missions = Screens.open(main, R.id.ll_day_mission, QYGoldMissionActivity.class);
        Screens.shows(missions, "已完成83%");

        ProjectInformationActivity profile = Screens.open(missions, R.id.tv_info_done, ProjectInformationActivity.class);
        Wait.until(() -> "张三".equals(((EditText) profile.findViewById(R.id.et_info_user_name)).getText().toString()));
        ((EditText) profile.findViewById(R.id.et_info_credentials_no)).setText("11010519491231002X");
        Screens.click(profile, R.id.bt_info_save);
        Wait.until(() -> "信息已完善，获得100权易豆".equals(ShadowToast.getTextOfLatestToast()));
        // With nothing seeded, the profile reward is the ledger's first record.
        assertEquals(100, ledger().get(0).getAsJsonObject().get("changeNumber").getAsInt());

        ProjectInformationActivity again = Screens.open(missions, R.id.tv_info_done, ProjectInformationActivity.class);
        // Waits until the reopened profile has loaded either field before the credentials are
        // typed again.
        Wait.until(() -> "11010519491231002X".equals(((EditText) again.findViewById(R.id.et_info_credentials_no)).getText().toString())
                || "张三".equals(((EditText) again.findViewById(R.id.et_info_user_name)).getText().toString()));
        ((EditText) again.findViewById(R.id.et_info_credentials_no)).setText("11010519491231002X");
        Screens.click(again, R.id.bt_info_save);
        Wait.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second save still leaves exactly one record, so the reward is given only once.
        assertEquals(1, ledger().size());
    }
}
