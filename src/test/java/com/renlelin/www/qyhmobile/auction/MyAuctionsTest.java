/*
 * Runs the person centre's auction screens under Robolectric against a server that start seeds
 * with users, lots, margins and bids. Each test opens MainActivity, switches to the person-centre
 * tab through meTab, opens a screen from one of its rows, and then checks what the screen lists or
 * which activity it starts. The screens covered are the joined-auction list with its state tabs
 * and name search, the won-auction list, the log-in gate on both entries, and the auction rules
 * shown over the wallet. Two tests search again before the first reply arrives and assert that
 * only the newer search's rows remain. The server rule is per test, and close runs after every
 * test.
 */
package com.renlelin.www.qyhmobile.auction;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.auction.AuctionDetailActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.AuctionNoteActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.AuctionSuccessActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.MyJoinAuctionActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.MyWalletActivity;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.MyWalletRootFragment;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs.JoinAuctionListFragment;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.renlelin.www.qyhmobile.auction.Screens.NOW;
import static com.renlelin.www.qyhmobile.auction.Screens.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 95: the person centre's joined and won auctions; job 96: the auction rules from the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAuctionsTest {

    /**
     * Every test fills this server's JSON collections through start before any screen asks for
     * data.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void close() {
        // Because this is an @After method, JUnit calls it after each test whether the test passed
        // or failed, so screens opened by one test are closed before the next.
        Screens.closeAll();
    }

    /** User 1 paid the margins of lot 5 (running) and lot 7 (ended, won with the highest bid). */
    private void start(boolean loggedIn) throws Exception {
        // Lot 7 gets two bids: user 2 offers 1100 three hours before NOW and user 1 offers 1300
        // two hours before. User 1 therefore holds the highest bid on the ended lot. User 2's only
        // margin is on lot 6, which user 1 never joined.
        server.write("users.json", Screens.USERS).write("roadshowVideos.json", Screens.ROADSHOW_VIDEOS)
                .write("projects.json", Screens.PROJECTS).write("biddings.json", Screens.LOTS)
                .write("biddingMargins.json", json("{\"userId\":1,\"biddingId\":7,\"amount\":5000}",
                        "{\"userId\":1,\"biddingId\":5,\"amount\":5000}", "{\"userId\":2,\"biddingId\":6,\"amount\":5000}"))
                .write("bids.json", json(
                        "{\"biddingId\":7,\"bidderUserId\":2,\"biddingPrice\":1100,\"biddingTime\":" + (NOW - 3 * Screens.HOUR) + "}",
                        "{\"biddingId\":7,\"bidderUserId\":1,\"biddingPrice\":1300,\"biddingTime\":" + (NOW - 2 * Screens.HOUR) + "}"));
        // All collections are written before the server starts, so the first request from any
        // screen already finds them.
        server.start();
        if (loggedIn) {
            // The log-in test passes false and stays a guest, so both person-centre rows must send
            // it to the log-in screen instead of a list.
            LoggedIn.as(1);
        }
    }

    private static MainActivity meTab() throws Exception {
        // Builds the main screen and taps the person-centre entry, whose rows the tests then open.
        MainActivity main = Screens.main();
        Screens.click(main, R.id.ll_person_center);
        return main;
    }

    @Test
    public void joinedAuctionsAreListedByStateAndSearchedByName() throws Exception {
        start(true);
        MainActivity main = meTab();
        // The joined list opens on the 竞价中 tab, so the running lot's project and its category line
        // show first.
        MyJoinAuctionActivity joined = Screens.openFrom(main, main.findViewById(R.id.ll_auction_pro), MyJoinAuctionActivity.class);

        Screens.shows(joined, "城东仓储用房转让");
        Screens.shows(joined, "项目类别：房地产");
        // The ended lot's name may exist in a neighbouring page but must not be on screen.
        View ended = Screens.find(joined.getWindow().getDecorView(), "旧机器设备一批");
        // The pager keeps the next tab's page beside the shown one, off the screen.
        assertTrue(ended == null || !ended.getGlobalVisibleRect(new Rect()));

        // Switching to 已结束 brings the ended lot and its own category, 机器设备, into view.
        Screens.clickText(joined, "已结束");
        Screens.shows(joined, "旧机器设备一批");
        Screens.shows(joined, "项目类别：机器设备");

        Screens.clickText(joined, "竞价中");
        ((EditText) joined.findViewById(R.id.et_search_txt)).setText("股权");
        Screens.click(joined, R.id.iv_search);
        JoinAuctionListFragment running = Screens.fragment(joined, JoinAuctionListFragment.class);
        // No running lot has 股权 in its name, so the running tab's fragment falls back to its empty
        // view.
        Wait.until(() -> running.getView().findViewById(R.id.v_empty).isShown());
        // The test expects the search box to be cleared once the search is sent.
        assertEquals("", ((EditText) joined.findViewById(R.id.et_search_txt)).getText().toString());

        ((EditText) joined.findViewById(R.id.et_search_txt)).setText("仓储");
        Screens.click(joined, R.id.iv_search);
        // A search for 仓储 keeps the warehouse lot, and tapping it must start AuctionDetailActivity
        // with id 21 under projectId, the same key the won list writes.
        Screens.clickText(joined, "城东仓储用房转让");
        Intent lot = Screens.started(joined);
        assertEquals(AuctionDetailActivity.class.getName(), lot.getComponent().getClassName());
        assertEquals(21, lot.getIntExtra("projectId", 0));
    }

    @Test
    public void aSecondSearchMadeWhileTheFirstIsOnItsWayListsEachLotOnce() throws Exception {
        start(true);
        MainActivity main = meTab();
        MyJoinAuctionActivity joined = Screens.openFrom(main, main.findViewById(R.id.ll_auction_pro), MyJoinAuctionActivity.class);
        Screens.shows(joined, "城东仓储用房转让");
        EditText search = joined.findViewById(R.id.et_search_txt);
        // Both searches are sent while the first reply is still outstanding, and the assertion
        // below runs only after both replies are in.
        Wait.bothAnswered(() -> {
            search.setText("仓储");
            joined.findViewById(R.id.iv_search).performClick();
        }, () -> {
            // The search icon takes one click a main-loop turn.
            shadowOf(Looper.getMainLooper()).idle();
            search.setText("城东");
            joined.findViewById(R.id.iv_search).performClick();
        });
        RecyclerView list = Screens.fragment(joined, JoinAuctionListFragment.class).getView().findViewById(R.id.rv_join_auction);
        // Both keywords match the same lot, so two rows would mean the older reply's rows were
        // added to the newer one's; exactly one row is required.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void wonAuctionsAreTheEndedLotsTheUserLeads() throws Exception {
        start(true);
        MainActivity main = meTab();
        // Only lot 7 qualifies as won: it has ended and user 1's 1300 beats user 2's 1100. Running
        // lot 5 stays out even though user 1 paid its margin.
        AuctionSuccessActivity won = Screens.openFrom(main, main.findViewById(R.id.ll_auction_success), AuctionSuccessActivity.class);

        Screens.shows(won, "旧机器设备一批");
        // Screens.texts collects the row's texts, so category, state and organiser are checked by
        // value, and the whole list is printed in the failure message.
        List<String> row = Screens.texts(won.findViewById(R.id.rv_auctrion_success));
        assertTrue(row.toString(), row.contains("机器设备"));
        assertTrue(row.toString(), row.contains("已结束"));
        assertTrue(row.toString(), row.contains("产权交易中心"));
        // The warehouse lot belongs to the running lot 5 and must not appear among won auctions.
        assertFalse(row.contains("城东仓储用房转让"));

        Screens.clickText(won, "旧机器设备一批");
        // 23 is the id of the won item, and AuctionSuccessPresenter.onItemClick puts the item id
        // under projectId.
        assertEquals(23, Screens.started(won).getIntExtra("projectId", 0));
    }

    @Test
    public void aSearchMadeWhileTheWonLotsAreOnTheirWayShowsOnlyItsOwnResult() throws Exception {
        start(true);
        MainActivity main = meTab();
        Screens.click(main.findViewById(R.id.ll_auction_success));
        // The tap only records the intent. The activity is built by hand below so that the search
        // can be made during its first load.
        Intent open = Screens.started(main);
        // A one-element array lets the first lambda hand the built activity to the second, because
        // a lambda cannot assign a local variable.
        AuctionSuccessActivity[] won = new AuctionSuccessActivity[1];
        // Before the server answers the first page, the user searches a name no won lot has.
        Wait.bothAnswered(() -> won[0] = Robolectric.buildActivity(AuctionSuccessActivity.class, open).setup().get(), () -> {
            ((EditText) won[0].findViewById(R.id.et_search_txt)).setText("仓储");
            won[0].findViewById(R.id.iv_search).performClick();
        });
        // AuctionSuccessPresenter drops any reply whose generation is older than loadGeneration.
        // The first page, which would carry lot 7, is therefore ignored, and only the empty view
        // of the 仓储 search shows.
        assertTrue(Screens.visible(won[0], R.id.v_empty));
        assertNull(Screens.find(won[0].getWindow().getDecorView(), "旧机器设备一批"));
    }

    @Test
    public void myAuctionsNeedALogIn() throws Exception {
        start(false);
        MainActivity main = meTab();
        Screens.click(main, R.id.ll_auction_pro);
        // A guest tapping either row gets OneKeyLoginActivity instead of the list.
        assertEquals(OneKeyLoginActivity.class.getName(), Screens.started(main).getComponent().getClassName());
        Screens.click(main, R.id.ll_auction_success);
        assertEquals(OneKeyLoginActivity.class.getName(), Screens.started(main).getComponent().getClassName());
    }

    @Test
    public void theRulesOpenOverTheFirstWalletAndStayAtHandAfterReading() throws Exception {
        start(true);
        MainActivity main = meTab();
        // Opening the wallet for the first time is expected to start AuctionNoteActivity straight
        // away.
        MyWalletActivity wallet = Screens.openFrom(main, main.findViewById(R.id.rl_my_wallet), MyWalletActivity.class);
        AuctionNoteActivity note = Screens.next(wallet, AuctionNoteActivity.class);
        Screens.shows(note, note.getString(R.string.auction_note));
        assertTrue(Screens.visible(note, R.id.bt_auction_note_read));
        // The read button must finish the note and store readAuctionNote as true in preferences.
        Screens.click(note, R.id.bt_auction_note_read);
        assertTrue(note.isFinishing());
        assertTrue(SpUtils.getBoolean(RuntimeEnvironment.getApplication(), "readAuctionNote", false));

        // Read once: the wallet no longer opens them, its link still does, without the button.
        MyWalletActivity again = Screens.openFrom(main, main.findViewById(R.id.rl_my_wallet), MyWalletActivity.class);
        // With readAuctionNote set, opening the wallet starts nothing.
        assertNull(shadowOf(again).getNextStartedActivity());
        View link = Screens.fragment(again, MyWalletRootFragment.class).getView().findViewById(R.id.tv_auction_note);
        AuctionNoteActivity rules = Screens.openFrom(again, link, AuctionNoteActivity.class);
        // Opened from the wallet fragment's tv_auction_note link, the rules hide the read button.
        assertFalse(Screens.visible(rules, R.id.bt_auction_note_read));
    }
}
