/*
 * Drives the partner area from the app's home screen under Robolectric, against a server whose
 * JSON collections each test writes before calling start(). Each test seeds users and items, logs
 * in user 7 through Screens.main, and opens a screen from a home icon or builds it directly. It
 * then checks views, adapter rows and the intents each click starts. Data arrives from server
 * replies, so the tests poll with Wait.until before asserting. The order is fixed throughout:
 * write the collections, start the server, log in, then open the screen.
 */
package com.renlelin.www.qyhmobile.partner;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.PartnerHomeActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PartnerNewActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.CreatePartnerActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerListActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 54: the partner home, reached from the home icon 合伙人 (after log-in); job 63: the old partner home.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerHomeTest {

    /**
     * One server rule per test class instance. Its write calls chain, because each returns the
     * rule, and a test must finish all writes before start().
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void partnerHomeShowsTheRecommendedItemsAndNewCounts() throws Exception {
        // User 7 has whetherIsPartner 2, the value this package's VVIP tests use. Projects 1 and 3
        // and capital 4 carry a recommendType, but project 2 has none, which is why the project
        // list below counts 2 and not 3. The promote row ties user 7 to information 3. Of user 7's
        // two early projects, only A still has viewStatus 0.
        server.write("users.json", "[{\"id\":7,\"avatarPath\":\"\",\"userName\":\"王力\",\"whetherIsPartner\":2}]")
                .write("projects.json", "[{\"id\":1,\"informationName\":\"滨江仓储股权转让\",\"projectKind\":1,\"recommendType\":1,"
                        + "\"capitalDown\":500,\"provinceName\":\"江苏\",\"releaseTime\":{\"time\":1700000000000}},"
                        + "{\"id\":2,\"informationName\":\"未推荐项目\",\"projectKind\":1},"
                        + "{\"id\":3,\"informationName\":\"园区厂房出租\",\"projectKind\":3,\"recommendType\":2,\"releaseTime\":{\"time\":1700000000000}}]")
                .write("capitals.json", "[{\"id\":4,\"informationName\":\"新能源产业投资\",\"recommendType\":1,\"releaseTime\":{\"time\":1700000000000}}]")
                .write("promotes.json", "[{\"id\":1,\"userId\":7,\"informationId\":3,\"informationType\":1}]")
                .write("prophaseProjects.json", "[{\"id\":1,\"userId\":7,\"projectName\":\"A\",\"viewStatus\":0},"
                        + "{\"id\":2,\"userId\":7,\"projectName\":\"B\",\"viewStatus\":1}]");
        server.start();

        // Logs in as user 7, the id seeded above. The last test shows that the partner icon leads
        // to the log-in screen when nobody is logged in.
        MainActivity main = Screens.main(7);
        PartnerNewActivity home = Screens.homeIcon(main, "合伙人", PartnerNewActivity.class);

        ListView projects = home.findViewById(R.id.salv_exclusive_project);
        // Both lists fill after server replies. The need list is looked up again on every poll, so
        // a view that is not yet in the layout only delays the wait and does not fail it.
        Wait.until(() -> projects.getAdapter() != null && home.findViewById(R.id.salv_exclusive_need) != null
                && ((ListView) home.findViewById(R.id.salv_exclusive_need)).getAdapter() != null);
        // Two rows: projects 3 and 1. Project 2 is left out because it has no recommendType.
        assertEquals(2, projects.getAdapter().getCount());
        // Row 0 is project 3, the one user 7 promoted, although it comes after project 1 in the
        // data. Its tv_promote badge is the mark that it is promoted.
        List<String> first = Screens.texts(projects.getAdapter().getView(0, null, projects));
        assertTrue(first.toString(), first.contains("园区厂房出租"));
        assertEquals(View.VISIBLE, projects.getAdapter().getView(0, null, projects).findViewById(R.id.tv_promote).getVisibility());
        List<String> second = Screens.texts(projects.getAdapter().getView(1, null, projects));
        // Project 1's capitalDown of 500 is shown as 500万元起 in its row.
        assertTrue(second.toString(), second.contains("滨江仓储股权转让") && second.contains("500万元起"));
        ListView needs = home.findViewById(R.id.salv_exclusive_need);
        // The need list's first row is capital 4, the only recommended capital.
        assertTrue(Screens.texts(needs.getAdapter().getView(0, null, needs)).contains("新能源产业投资"));

        // The project entry's new mark follows from early project A with viewStatus 0. No early
        // capitals are written in this test, so the need entry's mark stays GONE.
        Wait.until(() -> home.findViewById(R.id.iv_partner_new).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.iv_partner_need_new).getVisibility());

        // Position 1 is project 1, so the click should start the web view for that project's
        // detail page.
        projects.performItemClick(projects.getAdapter().getView(1, null, projects), 1, 1);
        Intent detail = Screens.started(home);
        assertEquals(WebViewChildActivity.class.getName(), detail.getComponent().getClassName());
        // The & after id=1 keeps the check from also passing for an id such as 10 or 11.
        assertTrue(detail.getStringExtra("url"), detail.getStringExtra("url").contains("/app/recommend/project/findById.htm?id=1&"));
    }

    /** Job 63: the old partner home, which nothing starts any more (started directly). */
    @Test
    public void theOldPartnerHomeGatesItsTilesByPartnerStatus() throws Exception {
        // Only an early capital with viewStatus 0 is seeded here, so the need mark shows and the
        // partner-new mark stays gone, the reverse of the first test.
        server.write("users.json", "[{\"id\":7,\"avatarPath\":\"\",\"userName\":\"王力\",\"whetherIsPartner\":2}]")
                .write("prophaseCapitals.json", "[{\"id\":1,\"userId\":7,\"capitalName\":\"A\",\"viewStatus\":0}]");
        server.start();
        Screens.main(7);

        // Built straight through Robolectric because no screen starts it. setup() carries the
        // activity through creation to a resumed, visible state.
        PartnerHomeActivity old = Robolectric.buildActivity(PartnerHomeActivity.class).setup().get();
        // With the logged-in user at status 2, the partner tile shows and the agreement row is
        // hidden.
        assertEquals(View.VISIBLE, old.findViewById(R.id.tv_partner).getVisibility());
        assertEquals(View.GONE, old.findViewById(R.id.rl_partner_agreement).getVisibility());
        Wait.until(() -> old.findViewById(R.id.iv_need_new).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, old.findViewById(R.id.iv_partner_new).getVisibility());

        Screens.click(old, R.id.tv_partner_need);
        Intent list = Screens.started(old);
        assertEquals(PartnerListActivity.class.getName(), list.getComponent().getClassName());
        // The need tile opens PartnerListActivity with type 2. The 0 default in the read makes a
        // missing extra fail the check.
        assertEquals(2, list.getIntExtra("type", 0));
        Screens.click(old, R.id.ll_send_product);
        // The send-product row starts the create screen.
        assertEquals(CreatePartnerActivity.class.getName(), Screens.started(old).getComponent().getClassName());

        // a user who is not a partner only sees the application
        SpUtils.putInt("partnerStatus", 0);
        // The preferences are written before a second instance is built, so that instance is
        // created with partnerStatus 0. It hides the content block and shows the stored status
        // text on its apply button.
        SpUtils.putString("partnerShipStatus", "正在审核");
        PartnerHomeActivity applying = Robolectric.buildActivity(PartnerHomeActivity.class).setup().get();
        assertEquals(View.GONE, applying.findViewById(R.id.ll_partner_content).getVisibility());
        assertEquals("正在审核", ((TextView) applying.findViewById(R.id.tv_partner_apply)).getText().toString());
        Screens.click(applying, R.id.rl_partner_agreement);
        // The agreement row, the only entry left to a non-partner, opens the partner application
        // page in a web view.
        assertTrue(Screens.started(applying).getStringExtra("url").contains("/app/goPartnerApplyPage.htm"));
    }

    /** The home icons of this area ask a logged-out user to log in first. */
    @Test
    public void aLoggedOutUserIsSentToLogInFirst() throws Exception {
        // Nothing is written and nobody logs in, so the server starts with empty collections.
        server.start();
        // Written on the application context before MainActivity is built, so the activity is
        // created with the flag already set.
        SpUtils.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "firstInstall", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the partner icon and the property icon lead to OneKeyLoginActivity while nobody is
        // logged in.
        Screens.homeIcon(main, "合伙人", OneKeyLoginActivity.class);
        Screens.homeIcon(main, "物业租售", OneKeyLoginActivity.class);
    }
}
