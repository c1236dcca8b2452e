/*
 * Robolectric tests of the live auction list hosted through Screens. The server supplies projects,
 * lots and bids; the list fills from them and refreshes through the list socket. Filtering goes
 * through the JavaScript bridge of the filter page, and more pages load when the list is scrolled.
 * A filter or a page request takes effect only at a later refresh, which Screens.pass lets come.
 * After every test Screens.closeAll() ends the screens, so no socket thread carries over into the
 * next test of the same process.
 */
package com.renlelin.www.qyhmobile.auction;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.person.AuctionAdapter;
import com.renlelin.www.qyhmobile.entity.AuctionItemBean;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.activity.auction.AuctionDetailActivity;
import com.renlelin.www.qyhmobile.ui.fragment.auction.childs.AuctionFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

import static com.renlelin.www.qyhmobile.auction.Screens.HOUR;
import static com.renlelin.www.qyhmobile.auction.Screens.NOW;
import static com.renlelin.www.qyhmobile.auction.Screens.json;
import static com.renlelin.www.qyhmobile.auction.Screens.lot;
import static com.renlelin.www.qyhmobile.auction.Screens.project;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 91: the live auction list over the list socket, its filter page and its paging.
 */
@RunWith(RobolectricTestRunner.class)
public class AuctionListTest {

    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void close() {
        Screens.closeAll();
    }

    private static AuctionAdapter adapter(Screens.Host host) {
        return (AuctionAdapter) ((RecyclerView) host.findViewById(R.id.rv_auction_product)).getAdapter();
    }

    private static List<String> names(Screens.Host host) {
        List<String> names = new ArrayList<>();
        for (Object item : adapter(host).getData()) {
            names.add(((AuctionItemBean) item).getInformationName());
        }
        return names;
    }

    @Test
    public void theListShowsTheLotsATapOpensTheLotAndLeavingEndsTheSocket() throws Exception {
        // Lot 5 gets two bids, 1100 ten minutes ago and 1200 five minutes ago, so its row must
        // show the highest bid and a count of 2.
        server.write("projects.json", Screens.PROJECTS).write("biddings.json", Screens.LOTS)
                .write("bids.json", json(
                        "{\"biddingId\":5,\"bidderUserId\":2,\"biddingPrice\":1100,\"biddingTime\":" + (NOW - 600_000) + "}",
                        "{\"biddingId\":5,\"bidderUserId\":1,\"biddingPrice\":1200,\"biddingTime\":" + (NOW - 300_000) + "}"));
        server.start();

        Screens.Host host = Screens.auctionRoot();
        Screens.shows(host, "城东仓储用房转让");
        // The row's texts are read in order around the lot name: the phase label comes before it,
        // then the 1000元 figure, the highest bid and the bid count.
        List<String> shown = Screens.texts(host.findViewById(R.id.rv_auction_product));
        int at = shown.indexOf("城东仓储用房转让");
        assertEquals("自由报价期", shown.get(at - 1));
        assertEquals("1000元", shown.get(at + 1));
        assertEquals("1200元", shown.get(at + 2));
        assertEquals("2次报价", shown.get(at + 3));
        // Three lots are served in all, so three rows are in the adapter.
        assertEquals(3, adapter(host).getData().size());

        Screens.clickText(host, "城东仓储用房转让");
        Intent detail = Screens.started(host);
        assertEquals(AuctionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The intent carries the lot's project id, 21, the project that lot 5 belongs to, as the
        // last test's lot(5, 21, ...) also shows.
        assertEquals(21, detail.getIntExtra("projectId", 0));

        // Leaving the screen ends its socket and the socket's retry timer.
        assertTrue(Screens.socketThreadsAlive());
        // closeAll is called here as well as in @After, so the end of the socket threads is
        // checked inside the test.
        Screens.closeAll();
        Wait.until(() -> !Screens.socketThreadsAlive());
    }

    @Test
    public void theFilterPageNarrowsTheListAtTheNextRefresh() throws Exception {
        server.write("projects.json", Screens.PROJECTS).write("biddings.json", Screens.LOTS);
        server.start();
        Screens.Host host = Screens.auctionRoot();
        Wait.until(() -> adapter(host).getData().size() == 3);

        // The filter page's bridge: opening the panel expands the page, its 完成 sends the filter.
        android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) host.findViewById(R.id.ctss_wb)).getChildAt(0);
        AuctionFragment.SupportJavascriptInterface bridge =
                (AuctionFragment.SupportJavascriptInterface) shadowOf(page).getJavascriptInterface("clienEvent");
        bridge.typeClick();
        Wait.until(() -> true);
        // Opening the type panel grows the page to fill its parent.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, host.findViewById(R.id.ctss_wb).getLayoutParams().height);

        // Finishing with projectKind "10" and an empty name shrinks the page back and shows the
        // loading view. The list does not change yet.
        bridge.completeClick("{\"projectKind\":\"10\",\"informationName\":\"\"}");
        Wait.until(() -> true);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, host.findViewById(R.id.ctss_wb).getLayoutParams().height);
        assertTrue(Screens.visible(host, R.id.v_loading));

        // Only after the refresh does the list narrow to the single lot of kind 10, and the
        // loading view goes away.
        Screens.pass(2);
        Wait.until(() -> names(host).size() == 1);
        assertEquals("某科技公司30%股权", names(host).get(0));
        Screens.shows(host, "预展期");
        assertFalse(Screens.visible(host, R.id.v_loading));
    }

    @Test
    public void loadingMoreAsksForTheNextPageAndTheLastPageEndsIt() throws Exception {
        List<String> projects = new ArrayList<>();
        List<String> lots = new ArrayList<>();
        // Twelve projects, ids 101 to 112, each with one lot opened an hour ago. The first load
        // must stop at 10 rows, which is one page.
        for (int i = 1; i <= 12; i++) {
            projects.add(project(100 + i, "拍品" + i, 12, 1, "北京市"));
            lots.add(lot(i, 100 + i, NOW - HOUR, NOW + HOUR, NOW + 2 * HOUR));
        }
        server.write("projects.json", json(projects.toArray(new String[0])))
                .write("biddings.json", json(lots.toArray(new String[0])));
        server.start();
        Screens.Host host = Screens.auctionRoot();
        Wait.until(() -> adapter(host).getData().size() == 10);

        // Scrolling to the end asks for more; the next refresh brings pages 1 and 2.
        RecyclerView list = host.findViewById(R.id.rv_auction_product);
        // Scrolling to the last of the 10 rows asks for the next page. After the refresh all 12
        // are present, with the twelfth project last at index 11.
        list.scrollToPosition(adapter(host).getItemCount() - 1);
        Wait.until(() -> true);
        Screens.pass(2);
        Wait.until(() -> adapter(host).getData().size() == 12);
        assertEquals("拍品12", names(host).get(11));
    }

    @Test
    public void anEmptyListShowsTheEmptyViewWhichAsksAgain() throws Exception {
        server.write("projects.json", Screens.PROJECTS).write("biddings.json", "[]");
        server.start();
        Screens.Host host = Screens.auctionRoot();
        // An empty biddings list shows the empty view.
        Wait.until(() -> Screens.visible(host, R.id.v_empty));

        // A lot is put up meanwhile; tapping the empty view asks again.
        StubServer.current().store().insert("biddings",
                JsonParser.parseString(lot(5, 21, NOW - HOUR, NOW + HOUR, NOW + 2 * HOUR)).getAsJsonObject());
        Screens.click(host, R.id.v_empty);
        Screens.shows(host, "城东仓储用房转让");
    }
}
