/*
 * Drives the property rental hub under Robolectric against a stub server that hub seeds with three
 * projects, three questions with answers, one case, an address tree, screening conditions and one
 * stored search by another user. The tests check the hub's new-today count, its two listing lists
 * and the price sort from the sort popup, and how the price range bar snaps to its labels. They
 * also check a keyword search and the history it leaves, and the question and case lists with
 * their searches. Two tests share searchWhileLoading, which builds the question and case screen by
 * hand so a search can be made before the list's first page is answered.
 */
package com.renlelin.www.qyhmobile.partner;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.customservice.tabs.CustomerServiceHelpActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.PropertyRentalResultActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.PropertyRentalRootActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PropertyRentalQuestionCaseActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PropertyRentalSearchActivity;
import com.renlelin.www.qyhmobile.ui.widgets.DoubleSlideSeekBar;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.RentPopupWindowBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.SortPopupWindowBuilder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 64: the property market hub (new today, listings, Q&A and case); job 65: searching
 * properties; job 69: the Q&A and case lists.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyHubTest {

    /**
     * JUnit builds a new instance of the class for each test method, so every test gets a fresh
     * ServerRule.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Writes every fixture, starts the server and opens the hub from the main screen's 物业租售 icon
     * as user 7.
     */
    private PropertyRentalRootActivity hub() throws Exception {
        // Project 11 is released at this moment, while 12 and 13 carry a fixed earlier time, so
        // exactly one project counts as new today.
        long now = System.currentTimeMillis();
        // Projects 11 and 13 share contentLabel 682 and orderSource 1 and both show in the first
        // list, while project 12, with 683 and 2, heads the second list. Monthly prices of 30000
        // for 11 and 9000 for 13 decide their order under the price sort. The stored search
        // belongs to user 8, not to the signed-in user.
        server.write("users.json", "[{\"id\":7,\"avatarPath\":\"\",\"userName\":\"王力\"}]")
                .write("projects.json", "[{\"id\":11,\"informationName\":\"园区厂房出租\",\"contentLabel\":682,\"orderSource\":1,\"projectKind\":4,"
                        + "\"labelType\":\"物业租赁 厂房\",\"tenancyCoverArea\":\"1200\",\"monthlyPrice\":30000,\"provinceName\":\"江苏\","
                        + "\"cityName\":\"苏州\",\"releaseTime\":{\"time\":" + now + "}},"
                        + "{\"id\":12,\"informationName\":\"写字楼整层出售\",\"contentLabel\":683,\"orderSource\":2,\"projectKind\":4,\"labelType\":\"写字楼\","
                        + "\"tenancyCoverArea\":\"800\",\"monthlyPrice\":0,\"provinceName\":\"上海\",\"cityName\":\"上海\","
                        + "\"releaseTime\":{\"time\":1700000000000}},"
                        + "{\"id\":13,\"informationName\":\"临街商铺出租\",\"contentLabel\":682,\"orderSource\":1,\"projectKind\":4,\"labelType\":\"商铺\","
                        + "\"tenancyCoverArea\":\"300\",\"monthlyPrice\":9000,\"releaseTime\":{\"time\":1700000000000}}]")
                .write("leaseQuestionsAndAnswers.json", "[{\"id\":1,\"questionName\":\"如何发布出租信息\",\"introduction\":\"<p>点击&nbsp;我的出租</p>\"},"
                        + "{\"id\":2,\"questionName\":\"审核需要多久\",\"introduction\":\"一个工作日\"},"
                        + "{\"id\":3,\"questionName\":\"出售要交哪些材料\",\"introduction\":\"产权证明\"}]")
                .write("leaseCases.json", "[{\"id\":1,\"caseName\":\"苏州工业园厂房整租\",\"caseDescription\":\"三个月成交\","
                        + "\"caseFigurePath\":\"c.png\",\"createTime\":{\"time\":1700000000000}}]")
                .write("addresses.json", "{\"addressVOs\":[{\"id\":1,\"name\":\"江苏\",\"data\":[{\"id\":11,\"name\":\"苏州\","
                        + "\"data\":[{\"id\":111,\"name\":\"工业园区\"}]}]}]}")
                .write("screenings.json", "{\"projectKind\":\"TENANCY\",\"conditionVOs\":["
                        + "{\"fieldName\":\"fitment\",\"lableName\":\"装修\",\"greatGrandsons\":[{\"value\":\"1\",\"typeName\":\"精装\"}]},"
                        + "{\"fieldName\":\"secondLabel\",\"lableName\":\"类型\",\"greatGrandsons\":[{\"value\":\"1\",\"typeName\":\"厂房\"}]}]}")
                .write("leaseSearches.json", "[{\"id\":1,\"userId\":8,\"searchContent\":\"仓库\"}]");
        server.start();
        return Screens.homeIcon(Screens.main(7), "物业租售", PropertyRentalRootActivity.class);
    }

    @Test
    public void theHubShowsWhatIsNewTheListingsAndTheFirstQuestionsAndCase() throws Exception {
        PropertyRentalRootActivity hub = hub();
        TextView news = hub.findViewById(R.id.tv_new_number);
        // The count reads 1 because only project 11 was released now.
        Wait.until(() -> "今日新增：1条信息".equals(news.getText().toString()));

        // Wait.until hands back the view it found, kept here so the question can be tapped at the
        // end.
        TextView question = Wait.until(() -> Screens.textView(hub.getWindow().getDecorView(), "如何发布出租信息"));
        // The question's HTML introduction shows as text without its paragraph tags.
        assertTrue(Screens.texts(hub.getWindow().getDecorView()).contains("点击 我的出租"));
        Wait.until(() -> Screens.textView(hub.getWindow().getDecorView(), "苏州工业园厂房整租") != null);

        // The hub holds more than one list with this id: index 0 is the first listing and index 1
        // the second.
        List<RecyclerView> lists = Screens.all(hub.getWindow().getDecorView(), R.id.rv_property_leasing);
        assertTrue(Screens.texts(Screens.row(lists.get(0), 0)).contains("园区厂房出租"));
        assertTrue(Screens.texts(Screens.row(lists.get(1), 0)).contains("写字楼整层出售"));
        // the sort menu's price pick lists the cheapest first
        Screens.click(Screens.all(hub.getWindow().getDecorView(), R.id.iv_sort).get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the app bar folds away first
        Wait.until(() -> shadowOf(hub.getApplication()).getLatestPopupWindow() instanceof SortPopupWindowBuilder);
        // Sorting by price going up puts project 13 (9000) ahead of project 11 (30000) in row 0 of
        // the first list.
        Screens.click(shadowOf(hub.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_price_up));
        Wait.until(() -> Screens.texts(Screens.row(lists.get(0), 0)).contains("临街商铺出租"));
        Screens.click(Screens.row(lists.get(0), 0));
        // A listing row opens in WebViewChildActivity.
        assertEquals(WebViewChildActivity.class.getName(), Screens.started(hub).getComponent().getClassName());

        // The question view captured earlier opens the help screen and passes its id, 1, as the id
        // extra.
        Screens.click(question);
        Intent help = Screens.started(hub);
        assertEquals(CustomerServiceHelpActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(1, help.getIntExtra("id", 0));
    }

    @Test
    public void thePriceBarReportsTheLabelItsTopBallIsReleasedOn() throws Exception {
        PropertyRentalRootActivity hub = hub();
        // The first price cell opens the rent popup, whose content holds the range bar and its
        // labels.
        Screens.click(Screens.all(hub.getWindow().getDecorView(), R.id.rl_price).get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the app bar folds away first
        Wait.until(() -> shadowOf(hub.getApplication()).getLatestPopupWindow() instanceof RentPopupWindowBuilder);
        View prices = shadowOf(hub.getApplication()).getLatestPopupWindow().getContentView();
        DoubleSlideSeekBar bar = prices.findViewById(R.id.prsv_rent);
        // The touch x is computed from the bar's width, so the bar must be laid out first.
        Wait.until(() -> bar.getWidth() > 0);
        // the track runs from 80px to width - 80px over the five labels; release on the fourth
        float x = 80 + 3 * (bar.getWidth() - 160) / 4f;
        float y = bar.getHeight() / 3f;
        // A down and an up at the same point make a tap. For a bar 1080px wide, x is 80 + 3 × 920
        // / 4 = 770, three quarter-steps along the track, which is the fourth of the five labels.
        // y, a third of the height, is a point inside the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // Releasing there sets the right-hand label to 500万.
        assertEquals("500万", ((TextView) prices.findViewById(R.id.tv_right)).getText().toString());
        // released past the track's end, in the margin, it takes the last label
        x = bar.getWidth() - 4;
        // This gesture uses later times than the first, so the two are separate presses. A point
        // 4px short of the right edge lies past the track's end at width − 80.
        bar.dispatchTouchEvent(MotionEvent.obtain(20, 20, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(20, 30, MotionEvent.ACTION_UP, x, y, 0));
        // Past the track, the release snaps to the last label, 不限.
        assertEquals("不限", ((TextView) prices.findViewById(R.id.tv_right)).getText().toString());
    }

    @Test
    public void aSearchListsTheMatchingPropertiesAndIsRemembered() throws Exception {
        PropertyRentalRootActivity hub = hub();
        Screens.click(hub, R.id.tv_search);
        PropertyRentalSearchActivity search = Screens.next(hub, PropertyRentalSearchActivity.class);
        // The seeded search 仓库 appears on the search page before anything is typed.
        Wait.until(() -> Screens.textView(search.getWindow().getDecorView(), "仓库") != null);

        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("厂房");
        // The keyboard's search action, not a button, starts the search and opens the result
        // screen.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        PropertyRentalResultActivity result = Screens.next(search, PropertyRentalResultActivity.class);
        RecyclerView found = Screens.<RecyclerView>all(result.getWindow().getDecorView(), R.id.rv_property_leasing).get(0);
        // Only project 11 has 厂房 in its name, so the result has one row.
        assertEquals(1, Screens.rows(found));
        assertTrue(Screens.texts(Screens.row(found, 0)).contains("园区厂房出租"));
        // The store grows past its single seeded row once the new search is saved.
        Wait.until(() -> StubServer.current().store().dump("leaseSearches").size() > 1);

        // the next search shows the user's own history
        Screens.click(hub, R.id.tv_search);
        PropertyRentalSearchActivity again = Screens.next(hub, PropertyRentalSearchActivity.class);
        // The history now holds 厂房, the word user 7 just searched.
        Wait.until(() -> Screens.textView(again.findViewById(R.id.tfl_history), "厂房") != null);
    }

    @Test
    public void theQuestionAndCaseListsOpenTheirDetails() throws Exception {
        PropertyRentalRootActivity hub = hub();
        // Wait.until returns the more link once it can be found under the window.
        TextView more = Wait.until(() -> hub.getWindow().getDecorView().findViewById(R.id.tv_question_more));
        Screens.click(more);
        PropertyRentalQuestionCaseActivity lists = Screens.next(hub, PropertyRentalQuestionCaseActivity.class);

        RecyclerView questions = Wait.until(() -> lists.findViewById(R.id.rv_property_question));
        // All three seeded questions are listed.
        assertEquals(3, Screens.rows(questions));
        EditText keyword = lists.findViewById(R.id.et_search);
        keyword.setText("出售");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only question 3 contains 出售.
        Wait.until(() -> Screens.rows(questions) == 1);
        assertTrue(Screens.texts(Screens.row(questions, 0)).contains("出售要交哪些材料"));
        Screens.click(Screens.row(questions, 0));
        Intent help = Screens.started(lists);
        assertEquals(CustomerServiceHelpActivity.class.getName(), help.getComponent().getClassName());
        // The help screen receives that question's id, 3.
        assertEquals(3, help.getIntExtra("id", 0));

        // Switching to the case tab brings up the case list.
        Screens.tab(lists, "案例");
        RecyclerView cases = Wait.until(() -> lists.findViewById(R.id.rv_property_case));
        assertTrue(Screens.texts(Screens.row(cases, 0)).contains("苏州工业园厂房整租"));
        Screens.click(Screens.row(cases, 0));
        // The case opens a web page for its id, 1.
        assertTrue(Screens.started(lists).getStringExtra("url").endsWith("/app/caseLook.htm?id=1"));
    }

    @Test
    public void aQuestionSearchMadeWhileTheFirstQuestionsAreLoadingShowsOnlyItsMatches() throws Exception {
        // Only question 3 matches 出售. One row means the late first page added neither of the other
        // two.
        RecyclerView questions = searchWhileLoading(R.id.tv_question_more, R.id.rv_property_question, "出售");
        assertEquals(1, Screens.rows(questions));
        assertTrue(Screens.texts(Screens.row(questions, 0)).contains("出售要交哪些材料"));
    }

    @Test
    public void aCaseSearchMadeWhileTheFirstCasesAreLoadingListsTheCaseOnce() throws Exception {
        // The single case matches 苏州. One row means the first page did not list it a second time.
        RecyclerView cases = searchWhileLoading(R.id.tv_case_more, R.id.rv_property_case, "苏州");
        assertEquals(1, Screens.rows(cases));
    }

    /**
     * Opens the hub's question or case list and searches it for the word before the server has
     * answered the list's first page; answers the list once both replies are handled.
     */
    private RecyclerView searchWhileLoading(int more, int list, String word) throws Exception {
        PropertyRentalRootActivity hub = hub();
        // Taps the caller's more link once it can be found. The next line takes the intent it
        // started without launching the screen.
        Screens.click(Wait.until(() -> hub.getWindow().getDecorView().findViewById(more)));
        Intent open = Screens.started(hub);
        // One-element arrays carry the screen and the list out of the lambdas, which may only
        // capture effectively final locals.
        PropertyRentalQuestionCaseActivity[] lists = new PropertyRentalQuestionCaseActivity[1];
        RecyclerView[] shown = new RecyclerView[1];
        Wait.bothAnswered(() -> {
            lists[0] = Robolectric.buildActivity(PropertyRentalQuestionCaseActivity.class, open).setup().get();
            // Runs the main looper's pending tasks right after setup, before the search lambda
            // runs.
            shadowOf(Looper.getMainLooper()).idle();
        }, () -> {
            shown[0] = lists[0].findViewById(list);
            // The search box is looked up from the list's grandparent, so the box typed into is
            // the one beside this list, question or case.
            EditText keyword = ((View) shown[0].getParent().getParent()).findViewById(R.id.et_search);
            keyword.setText(word);
            keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        });
        return shown[0];
    }
}
