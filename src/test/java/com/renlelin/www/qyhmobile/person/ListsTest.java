/*
 * Tests the user's own lists: collections, messages, posted projects and needs, and agency
 * projects. Every test serves the same users, projects, capitals and roadshow videos; some add
 * their own collects, notices or agentProjects files before calling start(). Each opens a screen
 * from the me tab and checks that only user 1's rows appear. Several tests edit the stub store
 * directly with remove() and insert() and then call onRefresh(), to check that a pull on an empty
 * list, or a pull that empties one, shows the right rows. rowOf() climbs from a shown text to its
 * list row so row buttons can be pressed.
 */
package com.renlelin.www.qyhmobile.person;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.SystemMessageItemBean;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.MyAgencyProductActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.MyCollectActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.MyMessageActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.SendInvestmentActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.SendProductActivity;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs.CollectInvestmentFragment;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs.CollectNameCardFragment;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs.CollectProductFragment;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs.SystemMessageFragment;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stub.server.StubServer;

import static com.renlelin.www.qyhmobile.person.Screens.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 119-122: the user's collections, messages, own posts and agency projects.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * One fixed timestamp, shared by every record that needs a time.
     */
    static final String TIME = "{\"time\":1700000000000}";
    /**
     * User 2 carries department, title, email and telephone. Those details are what a card
     * collection of user 2 shows.
     */
    static final String USERS = json(
            "{\"id\":1,\"account\":\"13800000001\",\"mobilePhone\":\"13800000001\",\"userName\":\"张三\",\"avatarPath\":\"\"}",
            "{\"id\":2,\"account\":\"13800000002\",\"mobilePhone\":\"13800000002\",\"userName\":\"李四\",\"avatarPath\":\"\","
                    + "\"departmentName\":\"某投资公司\",\"title\":\"总监\",\"email\":\"ls@example.com\",\"telephone\":\"010-1\"}");
    /**
     * Project 7 belongs to user 1 and project 8 to user 2, so lists of the user's own posts must
     * show 7 and never 8.
     */
    static final String PROJECTS = json(
            "{\"id\":7,\"userId\":1,\"informationName\":\"某国企股权转让\",\"projectKind\":10,\"capitalDown\":1200,"
                    + "\"releaseTime\":" + TIME + ",\"thumbnailPath\":\"p/7.png\",\"contactusertel\":\"13900000000\",\"projectLabelIds\":\"1,2\"}",
            "{\"id\":8,\"userId\":2,\"informationName\":\"别人的厂房出售\",\"projectKind\":12,\"capitalDown\":300,"
                    + "\"releaseTime\":" + TIME + ",\"thumbnailPath\":\"p/8.png\"}");
    /**
     * Capital 5 belongs to user 1.
     */
    static final String CAPITALS = json(
            "{\"id\":5,\"userId\":1,\"informationName\":\"寻求并购标的\",\"financeLimitDown\":5000,"
                    + "\"releaseContactUserTel\":\"13900000000\",\"releaseTime\":" + TIME + "}");

    @Rule
    public ServerRule server = new ServerRule();

    private MainActivity start() throws Exception {
        // Tests that seed extra files call server.write() before start(), so all files are written
        // before server.start().
        server.write("users.json", USERS).write("roadshowVideos.json", Screens.ROADSHOW_VIDEOS)
                .write("projects.json", PROJECTS).write("capitals.json", CAPITALS);
        server.start();
        LoggedIn.as(1);
        return Screens.meTab();
    }

    @Test
    public void collectionsListWhatTheUserCollectedAndCancellingRemovesIt() throws Exception {
        // User 1 has a project, a capital, a card and a roadshow collect. Collect 2 belongs to
        // user 2, so project 8 must stay hidden. Cancelling one collect leaves 4 of these 5.
        server.write("collects.json", json(
                "{\"id\":1,\"userId\":1,\"projectId\":7,\"kind\":\"project\"}",
                "{\"id\":2,\"userId\":2,\"projectId\":8,\"kind\":\"project\"}",
                "{\"id\":3,\"userId\":1,\"capitalId\":5,\"kind\":\"capital\"}",
                "{\"id\":4,\"userId\":1,\"informationId\":2,\"kind\":\"card\"}",
                "{\"id\":5,\"userId\":1,\"informationId\":9,\"kind\":\"roadshow\"}"));
        // Stored before MyCollectActivity opens, as in every test here that opens it.
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "firstCollectGuide", true);
        MyCollectActivity collect = Screens.open(start(), R.id.tv_collect, MyCollectActivity.class);

        View row = Screens.shows(collect, "某国企股权转让");
        assertFalse(Screens.texts(collect.getWindow().getDecorView()).contains("别人的厂房出售"));
        Screens.clickText(collect, "某国企股权转让");
        Intent page = Screens.started(collect);
        assertEquals(WebViewChildActivity.class.getName(), page.getComponent().getClassName());
        // Tapping the row starts a web page whose url carries the project's id, 7.
        assertTrue(page.getStringExtra("url").contains("findById.htm?id=7"));

        // Long press, 取消收藏, confirm: the collect is gone on the server and from the list.
        View item = rowOf(row);
        item.performLongClick();
        Wait.until(() -> true);
        Screens.clickText(item, "取消收藏");
        // Waits for the confirm dialog that shows this question, then presses its bt_confirm
        // button.
        Screens.click(Screens.dialogShows("您确定要取消收藏吗?").findViewById(R.id.bt_confirm));
        // The server count falls from 5 to 4, and then the row must leave the list as well.
        Wait.until(() -> StubServer.current().store().dump("collects").size() == 4);
        Wait.until(() -> Screens.find(collect.getWindow().getDecorView(), "某国企股权转让") == null);

        Screens.clickText(collect, "投资收藏");
        Screens.shows(collect, "寻求并购标的");
        Screens.clickText(collect, "名片收藏");
        Screens.shows(collect, "李四");
        Screens.clickText(collect, "视频收藏");
        Screens.shows(collect, "路演：新能源项目");
    }

    @Test
    public void messagesListTheUsersNoticesAndMarkingOneReadKeepsIt() throws Exception {
        // Notices 1 and 3 are user 1's and notice 2 is user 2's. All three are unread (status 1),
        // and one push message carries a link.
        server.write("notices.json", json(
                "{\"id\":1,\"userId\":1,\"type\":1,\"remark\":\"您的项目已通过审核\",\"sendTime\":" + TIME + ",\"status\":1}",
                "{\"id\":2,\"userId\":2,\"type\":1,\"remark\":\"别人的通知\",\"sendTime\":" + TIME + ",\"status\":1}",
                "{\"id\":3,\"userId\":1,\"type\":1,\"remark\":\"请补充项目资料\",\"sendTime\":" + TIME + ",\"status\":1}"))
                .write("pushMessages.json", json(
                        "{\"id\":1,\"userId\":1,\"title\":\"新政策发布\",\"taskIntroduction\":\"国资委新规\","
                                + "\"linkAddress\":\"http://app.example/app/articlelook.htm?id=3\",\"pushTime\":" + TIME + "}"));
        MyMessageActivity messages = Screens.open(start(), R.id.ll_my_message, MyMessageActivity.class);

        View row = rowOf(Screens.shows(messages, "您的项目已通过审核"));
        Screens.shows(messages, "请补充项目资料");
        List<String> shown = Screens.texts(messages.getWindow().getDecorView());
        // Both notices share TIME, so this checks the order shown: notice 3's text comes before
        // notice 1's. The failure message prints the texts shown.
        assertTrue("newest first: " + shown, shown.indexOf("请补充项目资料") < shown.indexOf("您的项目已通过审核"));
        assertFalse(shown.contains("别人的通知"));
        Screens.shows(row, "未读");
        Screens.click(row.findViewById(R.id.bt_read));
        Screens.shows(messages, "已读");
        // Reading notice 1, the first stored notice, sets its status from 1 to 0 on the server.
        assertEquals(0, StubServer.current().store().dump("notices").get(0).getAsJsonObject().get("status").getAsInt());

        Screens.clickText(messages, "推送消息");
        Screens.clickText(messages, "新政策发布");
        // The push message's linkAddress is passed on unchanged as the url extra.
        assertEquals("http://app.example/app/articlelook.htm?id=3", Screens.started(messages).getStringExtra("url"));
    }

    @Test
    public void aNoticeFoundByAPullOnTheEmptyMessageListIsMarkedRead() throws Exception {
        // Only user 2's notice exists, so user 1's message list starts empty.
        server.write("notices.json", json(
                "{\"id\":2,\"userId\":2,\"type\":1,\"remark\":\"别人的通知\",\"sendTime\":" + TIME + ",\"status\":1}"));
        MyMessageActivity messages = Screens.open(start(), R.id.ll_my_message, MyMessageActivity.class);
        SystemMessageFragment notices = Screens.fragment(messages, SystemMessageFragment.class);
        Wait.until(() -> notices.getView().findViewById(R.id.v_empty).getVisibility() == View.VISIBLE);

        // The notice is inserted straight into the store after the empty list showed, so only the
        // onRefresh() pull can find it.
        StubServer.current().store().insert("notices", JsonParser.parseString(
                "{\"id\":1,\"userId\":1,\"type\":1,\"remark\":\"您的项目已通过审核\",\"sendTime\":" + TIME + ",\"status\":1}").getAsJsonObject());
        notices.onRefresh();
        View row = rowOf(Screens.shows(notices.getView(), "您的项目已通过审核"));
        Screens.click(row.findViewById(R.id.bt_read));
        Screens.shows(notices.getView(), "已读");
        // The notice found by the pull is the one marked read, looked up by its id 1.
        assertEquals(0, StubServer.current().store().byId("notices", 1).get("status").getAsInt());
    }

    @Test
    public void theSecondPageOfNoticesListsEachNoticeOnce() throws Exception {
        String[] notices = new String[12];
        // Builds notices 1 to 12 for user 1, all with the same time.
        for (int i = 1; i <= 12; i++) {
            notices[i - 1] = "{\"id\":" + i + ",\"userId\":1,\"type\":1,\"remark\":\"通知" + i + "\",\"sendTime\":" + TIME + ",\"status\":1}";
        }
        server.write("notices.json", json(notices));
        MyMessageActivity messages = Screens.open(start(), R.id.ll_my_message, MyMessageActivity.class);
        SystemMessageFragment tab = Screens.fragment(messages, SystemMessageFragment.class);
        RecyclerView list = tab.getView().findViewById(R.id.rv_message_list);
        // The first load must bring at least 10 notices before the list is scrolled.
        Wait.until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= 10);

        // Scrolls to the last adapter position to reach the end of the list and load the rest.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Wait.until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= 12);
        // One more pass through Wait.until after the count reaches 12. Any later duplicate page
        // would have arrived before the size and id checks run.
        Wait.until(() -> true);
        List<?> shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals(12, shown.size());
        // 12 rows with 12 distinct ids, so no notice from the second page repeats.
        assertEquals(12, shown.stream().map(m -> ((SystemMessageItemBean) m).getId()).distinct().count());
    }

    @Test
    public void aPullAfterOneThatFoundNoCollectionShowsItAgain() throws Exception {
        server.write("collects.json", json("{\"id\":1,\"userId\":1,\"projectId\":7,\"kind\":\"project\"}"));
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "firstCollectGuide", true);
        MyCollectActivity collect = Screens.open(start(), R.id.tv_collect, MyCollectActivity.class);
        Screens.shows(collect, "某国企股权转让");
        CollectProductFragment products = Screens.fragment(collect, CollectProductFragment.class);

        // Removing user 1's only collect empties the next pull. Putting the same object back must
        // make the following pull show the row and hide the empty view.
        JsonObject mine = StubServer.current().store().byId("collects", 1);
        StubServer.current().store().remove("collects", mine);
        products.onRefresh();
        Wait.until(() -> products.getView().findViewById(R.id.v_empty).getVisibility() == View.VISIBLE);
        StubServer.current().store().insert("collects", mine);
        products.onRefresh();
        Wait.until(() -> products.getView().findViewById(R.id.v_empty).getVisibility() == View.GONE);
        Screens.shows(products.getView(), "某国企股权转让");
    }

    @Test
    public void myPostsListOnlyTheUsersOwnProjectsAndNeeds() throws Exception {
        MainActivity main = start();
        SendProductActivity products = Screens.open(main, R.id.ll_send_product, SendProductActivity.class);
        Screens.shows(products, "我发布的项目");
        Screens.shows(products, "某国企股权转让");
        assertFalse(Screens.texts(products.getWindow().getDecorView()).contains("别人的厂房出售"));
        Screens.clickText(products, "某国企股权转让");
        assertTrue(Screens.started(products).getStringExtra("url").endsWith("homeProjectLook.htm?id=7"));

        // My recommendations open the same SendProductActivity from tv_recommend, titled 我的推荐.
        SendProductActivity recommended = Screens.open(main, R.id.tv_recommend, SendProductActivity.class);
        Screens.shows(recommended, "我的推荐");

        SendInvestmentActivity needs = Screens.open(main, R.id.ll_send_investment, SendInvestmentActivity.class);
        Screens.shows(needs, "寻求并购标的");
    }

    @Test
    public void aPostFoundByARefreshOfTheEmptyListOpens() throws Exception {
        MainActivity main = start();
        // Project 7 is removed before the screen opens, so the first load finds nothing and shows
        // the empty view.
        JsonObject mine = StubServer.current().store().byId("projects", 7);
        StubServer.current().store().remove("projects", mine);
        SendProductActivity products = Screens.open(main, R.id.ll_send_product, SendProductActivity.class);
        Wait.until(() -> products.findViewById(R.id.v_empty).getVisibility() == View.VISIBLE);

        StubServer.current().store().insert("projects", mine);
        // Refreshes after the project is back, then taps the row the refresh brought.
        products.onRefresh();
        Screens.clickText(products, "某国企股权转让");
        assertTrue(Screens.started(products).getStringExtra("url").endsWith("homeProjectLook.htm?id=7"));
    }

    @Test
    public void aCollectedInvestmentFoundByARefreshOfTheEmptyTabOpens() throws Exception {
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "firstCollectGuide", true);
        MyCollectActivity collect = Screens.open(start(), R.id.tv_collect, MyCollectActivity.class);
        Screens.clickText(collect, "投资收藏");
        CollectInvestmentFragment tab = Screens.fragment(collect, CollectInvestmentFragment.class);
        // No capital collect is seeded, so the investment tab starts empty until one is inserted.
        Wait.until(() -> tab.getView().findViewById(R.id.v_empty).getVisibility() == View.VISIBLE);

        StubServer.current().store().insert("collects", JsonParser.parseString(
                "{\"id\":3,\"userId\":1,\"capitalId\":5,\"kind\":\"capital\"}").getAsJsonObject());
        tab.onRefresh();
        Screens.clickText(collect, "寻求并购标的");
        // A collected capital opens its detail page with id 5 in the url.
        assertTrue(Screens.started(collect).getStringExtra("url").endsWith("capitalDetails.htm?id=5"));
    }

    @Test
    public void aPullThatFindsNoCardsEmptiesTheTabAndTheNextPullFillsIt() throws Exception {
        server.write("collects.json", json("{\"id\":4,\"userId\":1,\"informationId\":2,\"kind\":\"card\"}"));
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "firstCollectGuide", true);
        MyCollectActivity collect = Screens.open(start(), R.id.tv_collect, MyCollectActivity.class);
        Screens.clickText(collect, "名片收藏");
        Screens.shows(collect, "李四");
        CollectNameCardFragment tab = Screens.fragment(collect, CollectNameCardFragment.class);

        JsonObject card = StubServer.current().store().byId("collects", 4);
        // Removing the only card collect must empty the tab: the empty view shows and 李四's card
        // leaves the window.
        StubServer.current().store().remove("collects", card);
        tab.onRefresh();
        Wait.until(() -> tab.getView().findViewById(R.id.v_empty).getVisibility() == View.VISIBLE);
        Wait.until(() -> Screens.find(collect.getWindow().getDecorView(), "李四") == null);

        StubServer.current().store().insert("collects", card);
        tab.onRefresh();
        Screens.shows(collect, "李四");
    }

    @Test
    public void aPullWhileTheEmptyCardTabReloadsListsTheCardOnce() throws Exception {
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "firstCollectGuide", true);
        MyCollectActivity collect = Screens.open(start(), R.id.tv_collect, MyCollectActivity.class);
        Screens.clickText(collect, "名片收藏");
        CollectNameCardFragment tab = Screens.fragment(collect, CollectNameCardFragment.class);
        Wait.until(() -> tab.getView().findViewById(R.id.v_empty).getVisibility() == View.VISIBLE);

        StubServer.current().store().insert("collects", JsonParser.parseString(
                "{\"id\":4,\"userId\":1,\"informationId\":2,\"kind\":\"card\"}").getAsJsonObject());
        // The reload and the pull both run after the one card was inserted. The list must then
        // hold it once, not once per load.
        Wait.bothAnswered(tab::reloadNameCardCollect, tab::onRefresh);
        RecyclerView list = tab.getView().findViewById(R.id.rv_collect_namecard);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void agencyListsTheProjectsTheUserActsFor() throws Exception {
        // User 1 acts for project 8, which user 2 posted, and user 2 acts for project 7. The
        // agency list therefore shows 8 and not user 1's own project 7.
        server.write("agentProjects.json", json("{\"userId\":1,\"projectId\":8}", "{\"userId\":2,\"projectId\":7}"));
        MyAgencyProductActivity agency = Screens.open(start(), R.id.tv_agency, MyAgencyProductActivity.class);
        Screens.shows(agency, "别人的厂房出售");
        List<String> shown = Screens.texts(agency.getWindow().getDecorView());
        assertFalse(shown.toString(), shown.contains("某国企股权转让"));
        Screens.clickText(agency, "别人的厂房出售");
        assertTrue(Screens.started(agency).getStringExtra("url").contains("findById.htm?id=8"));
    }

    @Test
    public void anAgencyProjectFoundByARefreshOfTheEmptyListOpens() throws Exception {
        // The agency link is removed before the screen opens and put back before the refresh.
        server.write("agentProjects.json", json("{\"id\":1,\"userId\":1,\"projectId\":8}"));
        MainActivity main = start();
        JsonObject mine = StubServer.current().store().byId("agentProjects", 1);
        StubServer.current().store().remove("agentProjects", mine);
        MyAgencyProductActivity agency = Screens.open(main, R.id.tv_agency, MyAgencyProductActivity.class);
        Wait.until(() -> agency.findViewById(R.id.v_empty).getVisibility() == View.VISIBLE);

        StubServer.current().store().insert("agentProjects", mine);
        agency.onRefresh();
        Screens.clickText(agency, "别人的厂房出售");
        assertTrue(Screens.started(agency).getStringExtra("url").contains("findById.htm?id=8"));
    }

    /** The list row (the child of the RecyclerView) that holds the view. */
    static View rowOf(View view) {
        // Climbs the parents until the parent is the RecyclerView. If the view is already a row,
        // it is returned as it is.
        View row = view;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }
}
