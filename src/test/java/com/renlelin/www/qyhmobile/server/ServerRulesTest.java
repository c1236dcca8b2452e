package com.renlelin.www.qyhmobile.server;

import com.renlelin.www.qyhmobile.entity.PartnerItemBean;
import com.renlelin.www.qyhmobile.entity.SystemMessageBean;
import com.renlelin.www.qyhmobile.model.MainModel;
import com.renlelin.www.qyhmobile.model.WebViewChildModel;
import com.renlelin.www.qyhmobile.model.person.tabs.CreatePartnerModel;
import com.renlelin.www.qyhmobile.model.person.tabs.PartnerModel;
import com.renlelin.www.qyhmobile.model.person.tabs.SystemMessageModel;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;

/**
 * The stand-in server's generic rules (filter, paging, mark read, insert then list, toggle),
 * through the app's own models.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRulesTest {

    @Rule
    public ServerRule server = new ServerRule();

    private static <T> T await(Observable<T> request) throws Exception {
        AtomicReference<T> reply = new AtomicReference<>();
        request.subscribe(reply::set);
        return Wait.until(reply::get);
    }

    @Test
    public void listsFilterByUserAndPageNewestFirstAndMarkReadLowersTheUnreadCount() throws Exception {
        server.write("notices.json", "[{\"id\":1,\"userId\":7,\"status\":1,\"remark\":\"a\"},"
                + "{\"id\":2,\"userId\":7,\"status\":1,\"remark\":\"b\"},{\"id\":3,\"userId\":7,\"status\":1,\"remark\":\"c\"},"
                + "{\"id\":4,\"userId\":8,\"status\":1,\"remark\":\"d\"}]");
        server.start();
        SystemMessageModel messages = SystemMessageModel.newInstance();

        SystemMessageBean first = await(messages.loadMyMessage(7, 1, 2));
        SystemMessageBean second = await(messages.loadMyMessage(7, 2, 2));
        assertEquals("c", first.getPageResults().getResults().get(0).getRemark());
        assertEquals(2, first.getPageResults().getResults().size());
        assertEquals("a", second.getPageResults().getResults().get(0).getRemark());
        assertEquals(1, second.getPageResults().getResults().size());

        assertEquals(3, await(MainModel.newInstance().getUnReadMsgNum(7)).getNoticeNumber());
        await(messages.readMessage(2));
        assertEquals(2, await(MainModel.newInstance().getUnReadMsgNum(7)).getNoticeNumber());
    }

    @Test
    public void anInsertedRecordIsListedUnderItsFilters() throws Exception {
        server.write("users.json", "[{\"id\":7,\"userName\":\"王力\"}]");
        server.start();
        CreatePartnerModel create = CreatePartnerModel.newInstance();
        await(create.createPartnerExe(10, 7, "说明", "股权项目", 1));
        await(create.createPartnerExe(11, 7, "说明", "债权项目", 1));

        PartnerModel partner = PartnerModel.newInstance();
        List<PartnerItemBean> equity = await(partner.loadParent(1, 7, "", 10, 1, 10)).getProphaseProjectList().getResults();
        assertEquals(1, equity.size());
        assertEquals("股权项目", equity.get(0).getProjectName());
        assertEquals(0, await(partner.loadParent(1, 8, "", 0, 1, 10)).getProphaseProjectList().getResults().size());
    }

    @Test
    public void aToggleAddsThenRemoves() throws Exception {
        server.start();
        WebViewChildModel detail = WebViewChildModel.newInstance();
        assertEquals("2", await(detail.promote(5, 7)).getCode());
        assertEquals("3", await(detail.promote(5, 7)).getCode());
        assertEquals("2", await(detail.promote(5, 7)).getCode());
    }
}
