/*
 * Checks the customer-service tab of the main screen and the chat page it leads to, against a stub
 * server seeded with help topics. serviceTab opens MainActivity and clicks into the tab, topics()
 * reads the names straight from the list's adapter, and page() digs out the WebView inside the
 * page container so its loaded URLs can be read through Robolectric's shadow. The list holds the
 * server's topics first and then three fixed entries. The chat test calls the WebViewClient
 * callbacks by hand to step the page through loading, finishing and failing.
 */
package com.renlelin.www.qyhmobile.auction;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.customservice.CustomerServiceAdapter;
import com.renlelin.www.qyhmobile.entity.CustomerServiceItemBean;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.activity.customservice.StaffServiceActivity;
import com.renlelin.www.qyhmobile.ui.activity.customservice.tabs.CustomerServiceHelpActivity;
import com.renlelin.www.qyhmobile.ui.fragment.customservice.tabs.CustomerServiceFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.server.StubServer;

import static com.renlelin.www.qyhmobile.auction.Screens.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 97: the help topics of the 客服 tab and their answers; job 98: the live chat page.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    /**
     * The exact address the chat page is expected to load, both first and again after a retry.
     */
    private static final String CHAT = "http://dft.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn";

    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void close() {
        Screens.closeAll();
    }

    private void start(String questions) throws Exception {
        // The main screen opens on its home tab, which needs the roadshow videos before the test
        // can switch tabs.
        server.write("roadshowVideos.json", Screens.ROADSHOW_VIDEOS).write("serviceQuestions.json", questions);
        server.start();
    }

    private static MainActivity serviceTab() throws Exception {
        MainActivity main = Screens.main();
        // Clicking this view switches the main screen to the customer-service tab.
        Screens.click(main, R.id.ll_thermodynamic_img);
        return main;
    }

    /** The topics the list holds, in order. */
    private static List<String> topics(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rv_help);
        List<String> names = new ArrayList<>();
        // While the first load is still running, the list has no adapter yet, and an empty list is
        // returned.
        if (list.getAdapter() != null) {
            // Reads the adapter's data, not the laid-out rows, so rows scrolled out of sight are
            // counted too.
            for (Object item : ((CustomerServiceAdapter) list.getAdapter()).getData()) {
                names.add(((CustomerServiceItemBean) item).getQuestionName());
            }
        }
        return names;
    }

    /** The page inside the X5 view: what it was asked to load. */
    private static WebView page(Activity screen) {
        // Takes the container's first child to be the WebView; the cast fails if anything else
        // sits there.
        return (WebView) ((ViewGroup) screen.findViewById(R.id.ctss_wb)).getChildAt(0);
    }

    @Test
    public void aTopicOpensItsAnswerPage() throws Exception {
        start(json("{\"id\":1,\"questionName\":\"常见问题\",\"thumbnailPath\":\"q/1.png\"}",
                "{\"id\":2,\"questionName\":\"如何参与竞价\",\"thumbnailPath\":\"q/2.png\"}"));
        MainActivity main = serviceTab();
        Screens.shows(main, "如何参与竞价");
        // The server's two topics come first, in their order, and then the three fixed entries.
        assertEquals(Arrays.asList("常见问题", "如何参与竞价", "在线客服", "发布项目", "发布需求"), topics(main));

        Screens.clickText(main, "如何参与竞价");
        CustomerServiceHelpActivity answer = Screens.next(main, CustomerServiceHelpActivity.class);
        assertEquals("如何参与竞价", Screens.text(answer, R.id.tv_title));
        // The answer page's address ends with the id of the tapped topic, 2.
        assertEquals("http://app.example/appOnlineServiceQuestion/goDetailsById.htm?id=2",
                shadowOf(page(answer)).getLastLoadedUrl());
        // The live-chat button stays hidden under this answer; only the 常见问题 topic shows it.
        assertFalse(Screens.visible(answer, R.id.bt_custom));

        // The common questions offer the live chat under the answer.
        Screens.clickText(main, "常见问题");
        CustomerServiceHelpActivity common = Screens.next(main, CustomerServiceHelpActivity.class);
        assertTrue(Screens.visible(common, R.id.bt_custom));
        Screens.openFrom(common, common.findViewById(R.id.bt_custom), StaffServiceActivity.class);
    }

    @Test
    public void theFixedEntriesStandAloneAndAFailedLoadOffersARetry() throws Exception {
        start("[]");
        // The server is stopped right after it starts, so the tab's first request for topics
        // fails.
        StubServer.shutdown();
        MainActivity main = serviceTab();
        View help = Screens.fragment(main, CustomerServiceFragment.class).getView();
        Wait.until(() -> help.findViewById(R.id.v_network_error).isShown());
        assertEquals("网络异常.请稍后重试...", ShadowToast.getTextOfLatestToast());
        // After a failed load no topics reach the list, and even the fixed entries are missing.
        assertTrue(topics(main).isEmpty());

        // With the server back (no topics), a tap on the error view loads the fixed entries.
        server.start();
        Screens.click(help.findViewById(R.id.v_network_error));
        // Polls until the reload has put the three fixed entries into the adapter.
        Wait.until(() -> topics(main).size() == 3);
        assertEquals(Arrays.asList("在线客服", "发布项目", "发布需求"), topics(main));
        assertFalse(help.findViewById(R.id.v_network_error).isShown());
    }

    @Test
    public void theLiveChatOpensTheChatPage() throws Exception {
        start("[]");
        MainActivity main = serviceTab();
        Screens.clickText(main, "在线客服");
        StaffServiceActivity chat = Screens.next(main, StaffServiceActivity.class);
        WebView page = page(chat);
        assertEquals(CHAT, shadowOf(page).getLastLoadedUrl());

        // When the page has loaded, its own header and close button are taken away.
        shadowOf(page).getWebViewClient().onPageStarted(page, CHAT, null);
        assertTrue(Screens.visible(chat, R.id.v_loading));
        shadowOf(page).getWebViewClient().onPageFinished(page, CHAT);
        // On finish the page is sent a javascript: address that runs the page's own hideOther().
        assertEquals("javascript:hideOther();", shadowOf(page).getLastLoadedUrl());
        assertFalse(Screens.visible(chat, R.id.v_loading));
        assertTrue(Screens.visible(chat, R.id.ctss_wb));

        // A page that fails shows the error view, whose tap loads the chat again.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "net::ERR_NAME_NOT_RESOLVED", CHAT);
        assertTrue(Screens.visible(chat, R.id.v_network_error));
        Screens.click(chat, R.id.v_network_error);
        // The retry loads the chat address again, replacing the javascript: call as the last
        // loaded URL.
        assertEquals(CHAT, shadowOf(page).getLastLoadedUrl());

        Screens.click(chat, R.id.iv_back);
        assertTrue(chat.isFinishing());
    }
}
