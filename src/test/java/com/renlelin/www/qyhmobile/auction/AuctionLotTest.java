/*
 * Drives the auction lot screen end to end under Robolectric, against a stub server whose JSON
 * files each test seeds through start() before any screen opens. openLot opens
 * AuctionDetailActivity with a projectId extra and waits for its first load, and child() waits for
 * the AuctionChildFragment view that holds the live price, countdown, margin button and bid
 * stepper. The tests click through the page, then read either the views or the server store's
 * dumps to see what was written. Where a test logs in with LoggedIn.as, it does so before opening
 * the lot, and close() tears every screen down after each test so the page's polling and socket
 * end with it.
 */
package com.renlelin.www.qyhmobile.auction;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.api.Auction;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.helper.RetrofitCreateHelper;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.auction.AuctionDetailActivity;
import com.renlelin.www.qyhmobile.ui.fragment.auction.childs.tabs.AuctionChildFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.server.StubServer;

import static com.renlelin.www.qyhmobile.auction.Screens.NOW;
import static com.renlelin.www.qyhmobile.auction.Screens.account;
import static com.renlelin.www.qyhmobile.auction.Screens.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 92-94: the lot page (details, files, the live state over the lot socket, the countdown),
 * paying the margin from the wallet, and bidding; with the log-in gate and the server's refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class AuctionLotTest {

    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void close() {
        // Destroys every activity opened through Screens, newest first, so the lot page's periodic
        // asks and its socket stop before the next test seeds a new server.
        Screens.closeAll();
    }

    /**
     * Takes three JSON arrays: the wallet records, the paid margins and the bids; users, projects,
     * lots and the single file of project 21 are the same in every test.
     */
    private void start(String accounts, String margins, String bids) throws Exception {
        server.write("users.json", Screens.USERS).write("projects.json", Screens.PROJECTS)
                .write("biddings.json", Screens.LOTS)
                .write("biddingFiles.json", json("{\"projectId\":21,\"fileName\":\"拍卖公告.pdf\",\"filePath\":\"auction/21.pdf\"}"))
                .write("accountRecords.json", accounts).write("biddingMargins.json", margins).write("bids.json", bids);
        // The server is started only once all seven files are written, so every test must call
        // start() before it opens a screen.
        server.start();
    }

    /** The lot page as the list, the joined list and the push open it: projectId in the extras. */
    private static AuctionDetailActivity openLot(int projectId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuctionDetailActivity.class);
        intent.putExtra("projectId", projectId);
        AuctionDetailActivity lot = Screens.open(AuctionDetailActivity.class, intent);
        // The page hides v_loading when its detail request has answered; reading tv_title before
        // that could see the layout's empty text.
        Wait.until(() -> !Screens.visible(lot, R.id.v_loading));
        return lot;
    }

    private static View child(AuctionDetailActivity lot) throws Exception {
        // Polls until the child fragment exists and has built its view, and returns that view; the
        // fragment is attached after the activity, so it can be missing right after openLot.
        return Wait.until(() -> {
            AuctionChildFragment f = Screens.fragment(lot, AuctionChildFragment.class);
            return f == null ? null : f.getView();
        });
    }

    private static String text(View root, int id) {
        // The id must name a TextView in the given tree: an absent id gives a
        // NullPointerException, and any other view type a ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void confirmDialog(String title) throws Exception {
        // The dialog is found by the text it shows, then its bt_confirm is clicked.
        View dialog = Screens.dialogShows(title);
        Screens.click(dialog.findViewById(R.id.bt_confirm));
    }

    private static String toastAfter(String toast) throws Exception {
        // Polls only the latest toast, so a toast that a later one replaces before the check would
        // never be seen.
        return Wait.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()) ? toast : null);
    }

    @Test
    public void theLotPageShowsTheProjectAndTheLiveState() throws Exception {
        // Lot 5 belongs to project 21 and is in free quotation: its quotation began at NOW - HOUR
        // and its limited quotation starts at NOW + HOUR. The one bid is user 2's 1200, made a
        // minute before NOW.
        start("[]", "[]", json("{\"biddingId\":5,\"bidderUserId\":2,\"biddingPrice\":1200,\"biddingTime\":" + (NOW - 60_000) + "}"));
        AuctionDetailActivity lot = openLot(21);

        assertEquals("城东仓储用房转让", Screens.text(lot, R.id.tv_title));
        // capitalDown 100 and capitalUp 500 from Screens.project are joined into the range.
        assertEquals("100元 - 500元", Screens.text(lot, R.id.tv_price));
        // Project 21 has kind code 12 and nature code 1, which the app turns into these names.
        assertEquals("房地产", Screens.text(lot, R.id.tv_kind));
        assertEquals("国有", Screens.text(lot, R.id.tv_nature));
        assertEquals("北京市", Screens.text(lot, R.id.tv_loca_name));
        assertEquals("1天", Screens.text(lot, R.id.tv_last_time));
        // The lot's only grandson, with its typeName and typeValue joined by a colon.
        Screens.shows(lot, "看样时间：工作日9:00-17:00");
        // The only biddingFiles entry, the one start() writes for project 21.
        Screens.shows(lot, "拍卖公告.pdf");

        View state = child(lot);
        assertEquals("自由报价期", text(state, R.id.tv_type));
        // The current price is the latest bid, 1200, not the starting price of 1000.
        assertEquals("￥1200元", text(state, R.id.tv_curr_price));
        assertEquals("￥1000元", text(state, R.id.tv_start_price));
        assertEquals("￥5000元", text(state, R.id.tv_bail_amount));
        assertEquals("￥100元", text(state, R.id.tv_mark_up));
        // Starting price, margin, step and cycle come from Screens.lot: 1000, 5000, 100 and 300.
        assertEquals("300秒", text(state, R.id.tv_cycle));
        // Free quotation counts down to the limited quotation, an hour away.
        assertTrue(text(state, R.id.tv_last_time), text(state, R.id.tv_last_time).startsWith("0天0小时59分"));
        // No margin paid: only the margin button.
        assertTrue(state.findViewById(R.id.bt_bail_pay).isShown());
        // User 1 has paid no margin, and no one is logged in here.
        assertFalse(state.findViewById(R.id.ll_auction_content).isShown());

        // Another bidder raises the price; the page shows it at its next ask.
        StubServer.current().store().insert("bids", JsonParser.parseString(
                "{\"biddingId\":5,\"bidderUserId\":2,\"biddingPrice\":1500,\"biddingTime\":" + System.currentTimeMillis() + "}")
                .getAsJsonObject());
        Screens.pass(2);
        Wait.until(() -> "￥1500元".equals(text(state, R.id.tv_curr_price)));
    }

    @Test
    public void payingTheMarginLocksItInTheWalletAndOpensBidding() throws Exception {
        // User 1's wallet holds one incoming record of 8000, and no margins or bids exist yet.
        start(json(account(1, 0, 8000)), "[]", "[]");
        LoggedIn.as(1);
        AuctionDetailActivity lot = openLot(21);
        View state = child(lot);

        Screens.click(state.findViewById(R.id.bt_bail_pay));
        // The dialog shows the lot's margin of 5000.
        confirmDialog("金额:￥5000元");
        toastAfter("保证金缴纳成功！");

        JsonArray records = StubServer.current().store().dump("accountRecords");
        JsonObject locked = records.get(records.size() - 1).getAsJsonObject();
        assertEquals(2, locked.get("payType").getAsInt());
        assertEquals("5000.00", locked.get("payAmount").getAsString());
        // The locked record takes the whole 5000 margin, so the available balance falls from 8000
        // to 8000 - 5000 = 3000.
        assertEquals("3000.00", locked.get("availableBalance").getAsString());

        Screens.pass(2);
        // The bidding block appears only after the next ask, two seconds later, sees the paid
        // margin.
        Wait.until(() -> state.findViewById(R.id.ll_auction_content).isShown());
        assertFalse(state.findViewById(R.id.bt_bail_pay).isShown());
        // With no bids yet, the stepper starts at the starting price of 1000.
        assertEquals("1000", text(state, R.id.tv_auction_price));
    }

    @Test
    public void theMarginNeedsALogInAndABalanceThatCoversIt() throws Exception {
        start(json(account(1, 0, 3000)), "[]", "[]");
        AuctionDetailActivity lot = openLot(21);
        Screens.click(child(lot).findViewById(R.id.bt_bail_pay));
        // Without a log-in, the margin button starts the log-in screen rather than showing the
        // dialog.
        assertEquals(OneKeyLoginActivity.class.getName(), Screens.started(lot).getComponent().getClassName());
        // Closes the first page before the second opens, so only one lot page asks the server.
        Screens.closeAll();

        LoggedIn.as(1);
        AuctionDetailActivity again = openLot(21);
        Screens.click(child(again).findViewById(R.id.bt_bail_pay));
        confirmDialog("金额:￥5000元");
        // A balance of 3000 does not cover the 5000 margin, and the refusal comes only after the
        // dialog is confirmed.
        toastAfter("您的账户余额不足,请充值后再进行此操作.");
        assertEquals(1, StubServer.current().store().dump("accountRecords").size());
        // The refusal leaves the store as seeded: the single wallet record and no margin.
        assertEquals(0, StubServer.current().store().dump("biddingMargins").size());
    }

    @Test
    public void aBidRaisesThePriceAndLeadsTheRecords() throws Exception {
        // User 1 has 8000 in and 5000 locked, both users have paid lot 5's margin, and user 2
        // leads at 1200.
        start(json(account(1, 0, 8000), account(1, 2, 5000)),
                json("{\"userId\":1,\"biddingId\":5,\"amount\":5000}", "{\"userId\":2,\"biddingId\":5,\"amount\":5000}"),
                json("{\"biddingId\":5,\"bidderUserId\":2,\"biddingPrice\":1200,\"biddingTime\":" + (NOW - 60_000) + "}"));
        LoggedIn.as(1);
        AuctionDetailActivity lot = openLot(21);
        View state = child(lot);
        Wait.until(() -> state.findViewById(R.id.ll_auction_content).isShown());
        // The stepper starts at the current price, 1200, because a bid already exists.
        assertEquals("1200", text(state, R.id.tv_auction_price));
        Screens.shows(state, "出价人：他人");

        Screens.click(state.findViewById(R.id.bt_add));
        // One step of 100 above 1200 gives 1300.
        assertEquals("1300", text(state, R.id.tv_auction_price));
        Screens.click(state.findViewById(R.id.bt_auction_pay));
        confirmDialog("报价:￥1300元");
        toastAfter("出价成功！");

        Screens.pass(2);
        Wait.until(() -> "￥1300元".equals(text(state, R.id.tv_curr_price)));
        // The record rows give their texts five at a time, newest first: index 0 is the number, 1
        // the price, 2 the state and 4 the bidder.
        List<String> records = Screens.texts(state.findViewById(R.id.nslv_recode_admin));
        assertEquals("序号：2", records.get(0));
        assertEquals("价格：1300元", records.get(1));
        assertEquals("领先", records.get(2));
        assertEquals("出价人：我", records.get(4));
        // Index 7 is the state of the second row, user 2's 1200 bid, which the new 1300 has now
        // passed.
        assertEquals("淘汰", records.get(7));
    }

    @Test
    public void theBidDialogShowsThePriceNowInTheField() throws Exception {
        // User 1 has paid the margin and no bid exists, so the stepper starts at 1000.
        start(json(account(1, 0, 8000)), json("{\"userId\":1,\"biddingId\":5,\"amount\":5000}"), "[]");
        LoggedIn.as(1);
        AuctionDetailActivity lot = openLot(21);
        View state = child(lot);
        Wait.until(() -> state.findViewById(R.id.ll_auction_content).isShown());

        Screens.click(state.findViewById(R.id.bt_auction_pay));
        // Cancelling leaves the field at 1000; the dialog takes its price from the field each time
        // it opens.
        Screens.click(Screens.dialogShows("报价:￥1000元").findViewById(R.id.bt_cancel));
        Screens.click(state.findViewById(R.id.bt_add));
        Screens.click(state.findViewById(R.id.bt_auction_pay));
        confirmDialog("报价:￥1100元");
        toastAfter("出价成功！");
        // The store held no bids before, so the first one is this bid, sent at the field's 1100.
        assertEquals("1100", StubServer.current().store().dump("bids").get(0).getAsJsonObject()
                .get("biddingPrice").getAsString());
    }

    @Test
    public void anEndedLotListsItsBids() throws Exception {
        // Lot 7 (project 23) ended at NOW - HOUR; its one bid of 1300 came an hour before that.
        start("[]", "[]", json("{\"biddingId\":7,\"bidderUserId\":2,\"biddingPrice\":1300,\"biddingTime\":"
                + (NOW - 2 * Screens.HOUR) + "}"));
        AuctionDetailActivity lot = openLot(23);
        View state = child(lot);

        // The countdown turns to its ended text once the page sees an end time in the past.
        Wait.until(() -> "已结束".equals(text(state, R.id.tv_last_time)));
        assertEquals("竞价结束", text(state, R.id.tv_type));
        Screens.shows(state, "价格：1300元");
    }

    @Test
    public void bidsTheServerOrTheStepperRefuse() throws Exception {
        // Seeded like aBidRaisesThePriceAndLeadsTheRecords, but with no bids, so the price starts
        // at 1000.
        start(json(account(1, 0, 8000), account(1, 2, 5000)),
                json("{\"userId\":1,\"biddingId\":5,\"amount\":5000}", "{\"userId\":2,\"biddingId\":5,\"amount\":5000}"),
                "[]");
        LoggedIn.as(1);
        AuctionDetailActivity lot = openLot(21);
        View state = child(lot);
        Wait.until(() -> state.findViewById(R.id.ll_auction_content).isShown());

        // The stepper does not go below the current price.
        Screens.click(state.findViewById(R.id.bt_minus));
        assertEquals("报价价格不能低于当前价格.", ShadowToast.getTextOfLatestToast());
        // The refused step leaves the field at the current price.
        assertEquals("1000", text(state, R.id.tv_auction_price));

        // Another bidder offers 1200 while the dialog is open: 1000 is now too low.
        Screens.click(state.findViewById(R.id.bt_auction_pay));
        View dialog = Screens.dialogShows("报价:￥1000元");
        ResultCodeBean other = RetrofitCreateHelper.createApi(Auction.class, "http://app.mobile.example")
                .auctionBid(2, 5, "1200").blockingFirst();
        // The assertion takes code "1" as the server's acceptance of user 2's 1200.
        assertEquals("1", other.getCode());
        Screens.click(dialog.findViewById(R.id.bt_confirm));
        // The server compares the offer against the 1200 it now holds, so the 1000 from the dialog
        // is refused.
        toastAfter("报价价格不能低于或等于当前价格,请重新报价！");

        // At the next ask the field is raised to 1200; the same price is refused.
        Screens.pass(2);
        Wait.until(() -> "1200".equals(text(state, R.id.tv_auction_price)));
        // Resends 1200, equal to the current price, and the server refuses it too.
        bid(state);
        toastAfter("报价价格不能等于当前价格,请重新报价！");

        // One step up leads; another step from the leader is refused.
        Screens.click(state.findViewById(R.id.bt_add));
        // 1200 + 100 = 1300 passes user 2's 1200, so user 1 now leads.
        bid(state);
        toastAfter("出价成功！");
        Screens.click(state.findViewById(R.id.bt_add));
        bid(state);
        // Another step, to 1400, is refused because user 1 already holds the highest bid.
        toastAfter("您已经是当前最高报价方,无需继续报价！");
        // Only user 2's 1200 and user 1's 1300 are stored; all three refused offers left no
        // record.
        assertEquals(2, StubServer.current().store().dump("bids").size());
    }

    private static void bid(View state) throws Exception {
        // The confirm dialog is found by its question text, not by a price, so this helper works
        // whatever the field holds.
        Screens.click(state.findViewById(R.id.bt_auction_pay));
        Screens.click(Screens.dialogShows("您确定要参与报价吗？").findViewById(R.id.bt_confirm));
    }
}
