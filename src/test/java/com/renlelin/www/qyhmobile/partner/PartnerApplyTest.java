/*
 * Robolectric tests for the partner application flow against a stub server. A user who is not yet
 * a partner walks from the partner home through the splash screen to the questionnaire form. The
 * tests check the stored answers, the pending application, and the local status that is saved in
 * SpUtils. A second test shows that a pending application blocks a new one. The last test follows
 * a status-1 partner who must fill the questionnaire before tiles open, and who is then promoted
 * to status 2 on the server. The `records` helper reads the server's collections so the tests can
 * check what was stored.
 */
package com.renlelin.www.qyhmobile.partner;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.MyPartnerCollectActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PartnerEnterActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PartnerNewActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PartnerSplashActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerClientActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerPersonActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 55: applying to become a partner and filling in the partner questionnaire; and the partner
 * status gate of the partner home tiles (0 apply, 1 questionnaire first, 2 everything).
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerApplyTest {

    /**
     * Every test writes its seed JSON collections first and calls start() afterwards, so the stub
     * server serves exactly that data from the first request.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aUserAppliesWithTheQuestionnaireAndTheApplicationStaysPending() throws Exception {
        // whetherIsPartner 0 means the user has not applied yet, so the auth icon leads to the
        // splash screen and then to the application form.
        server.write("users.json", "[{\"id\":7,\"userName\":\"王力\",\"avatarPath\":\"\",\"whetherIsPartner\":0}]");
        server.start();

        PartnerNewActivity home = Screens.homeIcon(Screens.main(7), "合伙人", PartnerNewActivity.class);
        Screens.click(home, R.id.iv_auth);
        PartnerSplashActivity splash = Screens.next(home, PartnerSplashActivity.class);
        Screens.click(splash, R.id.bt_next);
        PartnerEnterActivity enter = Screens.next(splash, PartnerEnterActivity.class);

        ((EditText) enter.findViewById(R.id.et_name)).setText("王力");
        // Only the name is filled in here, so submitting stops at the occupation check and shows a
        // toast instead of sending anything.
        assertEquals("请输入您的职业.", Screens.toastOf(enter.findViewById(R.id.bt_commit_question)));
        ((EditText) enter.findViewById(R.id.et_duty)).setText("投资经理");
        // Each checkbox below feeds one questionnaire field; the assertions further down pin which
        // field and value each box produces.
        Screens.click(enter, R.id.cb_wxchat);
        Screens.click(enter, R.id.cb_stock);
        Screens.click(enter, R.id.cb_real);
        Screens.click(enter, R.id.cb_jjj);
        Screens.click(enter, R.id.cb_investor_support);
        Screens.click(enter, R.id.bt_commit_question);

        // Submitting is asynchronous, so the test waits until the note dialog shows the
        // confirmation text rather than asserting right away.
        Dialog note = Screens.dialog(enter);
        Wait.until(() -> "您的申请已提交，请您耐心等待结果.".equals(
                ((TextView) note.findViewById(R.id.tv_note_msg)).getText().toString()));
        // The local status says pending, but the server user stays at whetherIsPartner 0 and only
        // an application with status 0 is recorded; the platform decides later.
        assertEquals("正在审核", SpUtils.getString("partnerShipStatus", ""));
        JsonObject answers = records("partnerQuestionnaires").get(0).getAsJsonObject();
        assertEquals("王力", answers.get("username").getAsString());
        assertEquals("投资经理", answers.get("title").getAsString());
        // The mapping is fixed: cb_wxchat gives qyhAttention "2", cb_stock plus cb_real give
        // projectResources "1,2", cb_jjj gives "1" and cb_investor_support gives supportHelp "2".
        assertEquals("2", answers.get("qyhAttention").getAsString());
        assertEquals("1,2", answers.get("projectResources").getAsString());
        assertEquals("1", answers.get("investorResourcesEstate").getAsString());
        assertEquals("2", answers.get("supportHelp").getAsString());
        JsonObject apply = records("partnerApplies").get(0).getAsJsonObject();
        assertEquals(0, apply.get("status").getAsInt());
        assertEquals(0, records("users").get(0).getAsJsonObject().get("whetherIsPartner").getAsInt());

        // Confirming the note closes the form, so the user returns to the partner home.
        Screens.click(note.findViewById(R.id.bt_confirm));
        assertTrue(enter.isFinishing());
    }

    @Test
    public void aPendingApplicationCannotBeSentAgain() throws Exception {
        // The seed already holds a pending application (status 0) for user 7, and the user record
        // carries the pending status text.
        server.write("users.json", "[{\"id\":7,\"userName\":\"王力\",\"avatarPath\":\"\",\"whetherIsPartner\":0,\"partnershipStatus\":\"正在审核\"}]")
                .write("partnerApplies.json", "[{\"id\":1,\"userId\":7,\"status\":0}]");
        server.start();

        PartnerNewActivity home = Screens.homeIcon(Screens.main(7), "合伙人", PartnerNewActivity.class);
        // a pull to refresh reads the user again, and with it the state of the application
        home.onRefresh();
        // The status is refreshed asynchronously into SpUtils, so the tile click is only made
        // after the pending value has arrived.
        Wait.until(() -> "正在审核".equals(SpUtils.getString("partnerShipStatus", "")));
        // A non-partner's collections tile leads to the splash screen, whose button reflects the
        // pending state.
        Screens.click(home, R.id.tv_my_collect);
        PartnerSplashActivity splash = Screens.next(home, PartnerSplashActivity.class);
        Button next = splash.findViewById(R.id.bt_next);
        assertEquals("正在审核", next.getText().toString());
        // While the application is pending, the button only toasts: no activity is started and the
        // partnerApplies collection still holds its single record.
        assertEquals("您的申请正在审核,请耐心等待.", Screens.toastOf(next));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(1, records("partnerApplies").size());
    }

    @Test
    public void aPartnerFillsTheQuestionnaireBeforeTheTilesOpenAndOnlyAVvipSeesThePartnerList() throws Exception {
        // whetherIsPartner 1 is a partner who has not yet filled the questionnaire.
        server.write("users.json", "[{\"id\":7,\"userName\":\"王力\",\"avatarPath\":\"\",\"whetherIsPartner\":1}]");
        server.start();

        MainActivity main = Screens.main(7);
        // Waiting with default -1 makes sure the app has actually written 0; with a default of 0,
        // a missing key would pass too early.
        Wait.until(() -> SpUtils.getInt("partnerQuestionStatue", -1) == 0);
        PartnerNewActivity home = Screens.homeIcon(main, "合伙人", PartnerNewActivity.class);

        // The partner list tile stays closed for status 1, and no activity is started at all.
        Screens.click(home, R.id.tv_partner);
        assertNull(shadowOf(home).getNextStartedActivity());

        // "下次再说" still opens the tile; "立即填写" opens the questionnaire
        Screens.click(home, R.id.tv_my_client);
        // Cancelling the questionnaire prompt still opens the requested client tile.
        Screens.click(Screens.dialog(home).findViewById(R.id.bt_cancelbt));
        assertEquals(PartnerClientActivity.class.getName(), Screens.started(home).getComponent().getClassName());
        Screens.click(home, R.id.tv_my_collect);
        // Confirming the prompt opens the questionnaire form instead of the collections tile.
        Screens.click(Screens.dialog(home).findViewById(R.id.bt_confirm));
        PartnerEnterActivity enter = Screens.next(home, PartnerEnterActivity.class);

        ((EditText) enter.findViewById(R.id.et_name)).setText("王力");
        ((EditText) enter.findViewById(R.id.et_duty)).setText("投资经理");
        // Partners must also name a recommender, so name and occupation alone are rejected with
        // this toast.
        assertEquals("请输入您的推荐人.", Screens.toastOf(enter.findViewById(R.id.bt_commit_question)));
        ((EditText) enter.findViewById(R.id.ed_recommend_name)).setText("李明");
        Screens.click(enter, R.id.cb_app_download);
        Screens.click(enter, R.id.cb_result_other);
        Screens.click(enter, R.id.cb_vc_product);
        Screens.click(enter, R.id.cb_knowledge_training);
        Screens.click(enter, R.id.bt_commit_question);
        // For a partner, submitting stores a questionnaire but no application, and the local
        // questionnaire flag turns to 1.
        Wait.until(() -> SpUtils.getInt("partnerQuestionStatue", 0) == 1);
        assertTrue(records("partnerApplies").size() == 0 && records("partnerQuestionnaires").size() == 1);

        // Once the flag is 1, the collections tile opens directly with no prompt.
        Screens.click(home, R.id.tv_my_collect);
        assertEquals(MyPartnerCollectActivity.class.getName(), Screens.started(home).getComponent().getClassName());
        // the platform makes the partner a VVIP; a pull to refresh reads the new status
        StubServer.current().store().byId("users", 7).addProperty("whetherIsPartner", 2);
        home.onRefresh();
        // After the refresh stores partnerStatus 2, the partner list tile opens
        // PartnerPersonActivity and the home screen stays open.
        Wait.until(() -> SpUtils.getInt("partnerStatus", 0) == 2);
        Screens.click(home, R.id.tv_partner);
        assertEquals(PartnerPersonActivity.class.getName(), Screens.started(home).getComponent().getClassName());
        assertFalse(home.isFinishing());
    }

    /**
     * Returns the stub server's current contents of one collection, for checks on what the app
     * stored.
     */
    private static JsonArray records(String collection) {
        return StubServer.current().store().dump(collection);
    }
}
