/*
 * Tests for SearchActivity and its history tags: for a logged-in user they come from the server,
 * filtered by user and search type; a logged-out user's searches stay on the device; and a failed
 * history request shows only a toast. search() opens the screen as a search box would, with an
 * empty fromSearchStr, and tags() reads the shown tag texts in display order.
 */
package com.renlelin.www.qyhmobile.cross;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.SearchProjectLibInsertEvent;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.activity.central.CentralSearchResultActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.SearchActivity;
import com.renlelin.www.qyhmobile.ui.activity.projectlib.ProjectLibActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 125: the search screen the search boxes open, with its history.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public ServerRule server = new ServerRule();

    private static SearchActivity search(String fromPage) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("fromPage", fromPage).putExtra("fromSearchStr", "");
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static List<String> tags(SearchActivity search) {
        // Each tag is a ViewGroup whose first child is the TextView holding the text.
        TagFlowLayout history = search.findViewById(R.id.tfl_history);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < history.getChildCount(); i++) {
            out.add(((TextView) ((android.view.ViewGroup) history.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return out;
    }

    @Test
    public void homeSearchOffersTheUsersHistoryAndOpensTheProjectLibrary() throws Exception {
        server.write("users.json", "[{\"id\":1,\"userName\":\"张明\"},{\"id\":2,\"userName\":\"李华\"}]")
                .write("searchHistory.json", "[{\"userId\":1,\"searchType\":2,\"searchContent\":\"土地\"},"
                        + "{\"userId\":1,\"searchType\":2,\"searchContent\":\"厂房\"},"
                        + "{\"userId\":1,\"searchType\":1,\"searchContent\":\"产业基金\"},"
                        + "{\"userId\":2,\"searchType\":2,\"searchContent\":\"股权\"}]");
        server.start();
        LoggedIn.as(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> main.findViewById(R.id.tv_search) != null);

        main.findViewById(R.id.tv_search).performClick();
        Wait.until(() -> true);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        assertEquals("搜索项目、行业", ((EditText) search.findViewById(R.id.et_search)).getHint().toString());
        Wait.until(() -> tags(search).size() == 2);
        assertEquals("[厂房, 土地]", tags(search).toString());

        ((TagFlowLayout) search.findViewById(R.id.tfl_history)).getChildAt(1).performClick();
        Wait.until(() -> true);
        assertTrue(search.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProjectLibActivity.class.getName(), next.getComponent().getClassName());
        // Removing the sticky event also clears it, so it cannot reach later tests.
        SearchProjectLibInsertEvent event = EventBus.getDefault().removeStickyEvent(SearchProjectLibInsertEvent.class);
        assertEquals("土地", event.getSearchRecode());
    }

    @Test
    public void aLoggedOutUserKeepsTheHistoryOnTheDevice() throws Exception {
        server.start();
        SearchActivity first = search("central");
        assertEquals("搜索相关企业", ((EditText) first.findViewById(R.id.et_search)).getHint().toString());
        assertEquals(0, tags(first).size());
        EditText text = first.findViewById(R.id.et_search);
        text.setText(" 中国建材 ");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Wait.until(() -> true);
        Intent result = shadowOf(first).getNextStartedActivity();
        assertEquals(CentralSearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("中国建材", result.getStringExtra("searchInfo"));

        SearchActivity again = search("need");
        assertEquals("[中国建材]", tags(again).toString());
        assertEquals(0, StubServer.current().store().dump("searchHistory").size());
    }

    @Test
    public void aFailedHistoryRequestOnlyTellsSo() throws Exception {
        server.write("users.json", "[{\"id\":1,\"userName\":\"张明\"}]");
        server.start();
        LoggedIn.as(1);
        // The server is stopped after login, so only the history request fails; the screen shows
        // the error toast and no tags.
        StubServer.shutdown();

        SearchActivity search = search("home");
        Wait.until(() -> "网络异常,未获取到历史搜索记录...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, tags(search).size());
    }
}
