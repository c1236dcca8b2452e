/*
 * Robolectric tests of a partner's own project list, the create screen, and the details screen
 * with its file and sign-file tabs, run against a stub server. home() seeds user 7 from its
 * argument, an adviser user 8, a questionnaire of user 7 and two prophase projects, one owned by
 * each user, then starts the server and opens the partner home. Tests that need file or sign-file
 * records write them before calling home(), since the server starts inside it. The tests vary user
 * 7's whetherIsPartner between 1 and 2 and assert on views and on stored records.
 * pagesOnceAtTheEnd is shared by the two paging tests.
 */
package com.renlelin.www.qyhmobile.partner;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.PartnerNewActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.CreatePartnerActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PartnerListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 59: a partner creates projects and needs and follows them (details, files, sign files).
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerItemsTest {

    /**
     * Rebuilt for each test, so each test's seed files stay apart.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * more is concatenated straight after the projects array; every call here passes "", so the
     * array stays as written.
     */
    private PartnerNewActivity home(String user, String more) throws Exception {
        server.write("users.json", "[" + user + ",{\"id\":8,\"avatarPath\":\"\",\"userName\":\"平台顾问\",\"whetherIsPartner\":2}]")
                .write("partnerQuestionnaires.json", "[{\"id\":1,\"userId\":7}]")
                .write("prophaseProjects.json", "[{\"id\":1,\"userId\":7,\"projectName\":\"滨江仓储\",\"projectNo\":\"XM000001\","
                        + "\"projectKind\":10,\"createUserName\":\"王力\",\"createDate\":{\"time\":1700000000000},"
                        + "\"viewStatus\":0,\"contentPath\":\"prophase/1.html\"},"
                        + "{\"id\":2,\"userId\":8,\"projectName\":\"别人的项目\",\"createDate\":{\"time\":1700000000000}}]" + more);
        server.start();
        return Screens.homeIcon(Screens.main(7), "合伙人", PartnerNewActivity.class);
    }

    @Test
    public void aPartnerCreatesAProjectAndOpensOneTheServerUpdated() throws Exception {
        // User 7 with whetherIsPartner 1.
        PartnerNewActivity home = home("{\"id\":7,\"avatarPath\":\"\",\"userName\":\"王力\",\"whetherIsPartner\":1}", "");
        Screens.click(home, R.id.tv_send_project);
        PartnerListActivity list = Screens.next(home, PartnerListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_partner_list);
        // Only project 1 is listed; project 2 of user 8 is not.
        assertEquals(1, Screens.rows(rows));
        assertTrue(Screens.texts(Screens.row(rows, 0)).contains("滨江仓储"));

        Screens.click(list, R.id.bt_create_partner);
        CreatePartnerActivity create = Screens.next(list, CreatePartnerActivity.class);
        assertEquals("创建合伙人项目", ((TextView) create.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) create.findViewById(R.id.et_partner_name)).setText("开发区标准厂房");
        // With only the name filled, creation is refused with a toast that asks for both name and
        // intro.
        assertEquals("请输入名称及简介.", Screens.toastOf(create.findViewById(R.id.bt_create_partner)));
        ((EditText) create.findViewById(R.id.et_partner_remark)).setText("三栋标准厂房整体转让");
        Screens.click(create, R.id.bt_create_partner);
        // The create screen closes itself once the project is saved.
        Wait.until(create::isFinishing);

        // The list refreshes to two rows, with the new project on top.
        Wait.until(() -> Screens.rows(rows) == 2);
        assertTrue(Screens.texts(Screens.row(rows, 0)).contains("开发区标准厂房"));
        // The new record gets id 3, following the seeded ids 1 and 2.
        JsonObject saved = StubServer.current().store().byId("prophaseProjects", 3);
        assertEquals("三栋标准厂房整体转让", saved.get("remark").getAsString());
        // The stored record has projectKind 10 and createUserName "王力", the name of user 7.
        assertEquals(10, saved.get("projectKind").getAsInt());
        assertEquals("王力", saved.get("createUserName").getAsString());

        // With the new project at row 0, project 1 is now row 1.
        Screens.click(Screens.row(rows, 1));
        PartnerDetailsActivity details = Screens.next(list, PartnerDetailsActivity.class);
        assertEquals("编号：XM000001", ((TextView) details.findViewById(R.id.tv_code)).getText().toString());
        assertEquals("发布人：王力", ((TextView) details.findViewById(R.id.tv_partner_release_name)).getText().toString());
        // Opening the details moves project 1's viewStatus on the server from 0 to 1.
        Wait.until(() -> StubServer.current().store().byId("prophaseProjects", 1).get("viewStatus").getAsInt() == 1);
        Wait.until(() -> details.findViewById(R.id.v_loading).getVisibility() == View.GONE);
    }

    @Test
    public void aSearchMadeWhileTheFirstPageIsOnItsWayShowsOnlyItsOwnResult() throws Exception {
        PartnerNewActivity home = home("{\"id\":7,\"avatarPath\":\"\",\"userName\":\"王力\",\"whetherIsPartner\":1}", "");
        Screens.click(home, R.id.tv_send_project);
        // Takes the started intent so the test can build the list itself inside the concurrent
        // block.
        Intent open = Screens.started(home);
        PartnerListActivity[] list = new PartnerListActivity[1];
        // Before the server answers the first page, the user searches a name none of the projects has.
        Wait.bothAnswered(() -> list[0] = Robolectric.buildActivity(PartnerListActivity.class, open).setup().get(), () -> {
            ((EditText) list[0].findViewById(R.id.et_search_txt)).setText("厂房");
            list[0].findViewById(R.id.iv_search).performClick();
        });
        // The empty view shows, so the late first page did not replace the search result.
        assertTrue(list[0].findViewById(R.id.v_empty).isShown());
        // The name of project 1 appears nowhere in the window.
        assertNull(Screens.find(list[0].getWindow().getDecorView(), "滨江仓储"));
    }

    @Test
    public void theFileTabListsTheFilesAndTakesAnUpload() throws Exception {
        StringBuilder files = new StringBuilder();
        // Builds file records 1 and 2 of project 1; the ternary puts a comma only before the
        // second object.
        for (int i = 1; i <= 2; i++) {
            files.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"dataId\":1,\"uploadType\":\"project\",")
                    .append("\"fileName\":\"附件").append(i).append(".pdf\",\"filePath\":\"upload/a").append(i)
                    .append(".pdf\",\"fileSize\":10,\"uploadUserName\":\"王力\",\"uploadDate\":{\"time\":1700000000000}}");
        }
        // Written before home(), since home() starts the server.
        server.write("prophaseFiles.json", "[" + files + "]");
        PartnerNewActivity home = home("{\"id\":7,\"avatarPath\":\"\",\"userName\":\"王力\",\"whetherIsPartner\":2}", "");
        Screens.click(home, R.id.tv_send_project);
        PartnerListActivity list = Screens.next(home, PartnerListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_partner_list);
        Screens.click(Screens.row(rows, 0));
        PartnerDetailsActivity details = Screens.next(list, PartnerDetailsActivity.class);

        Screens.tab(details, "文件列表");
        // Wait.until hands back the tab's list once the lookup finds it.
        RecyclerView fileRows = Wait.until(() -> details.findViewById(R.id.rv_partner_file));
        assertEquals(2, Screens.rows(fileRows));
        assertTrue(Screens.texts(Screens.row(fileRows, 0)).contains("附件1.pdf"));

        File report = new File(Environment.getExternalStorageDirectory(), "尽调报告.pdf");
        Files.write(report.toPath(), "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
        Screens.allowFiles();
        Screens.click(details, R.id.bt_upload_file);
        Screens.upload(details, report);
        // The upload adds a third row at the end, at row 2.
        Wait.until(() -> Screens.rows(fileRows) == 3);
        assertTrue(Screens.texts(Screens.row(fileRows, 2)).contains("尽调报告.pdf"));
        // The upload is stored as id 3, tied to project 1 with uploadType "project" and part
        // "fileInfo".
        JsonObject kept = StubServer.current().store().byId("prophaseFiles", 3);
        assertEquals("project", kept.get("uploadType").getAsString());
        assertEquals(1, kept.get("dataId").getAsInt());
        assertEquals("fileInfo", kept.get("part").getAsString());
    }

    @Test
    public void theFileTabLoadsTheNextPageOnceAtTheEnd() throws Exception {
        // File tab, with user 7 at whetherIsPartner 2.
        pagesOnceAtTheEnd("prophaseFiles.json", 2, "文件列表", R.id.rv_partner_file);
    }

    /** Twelve files of a project: the tab lists ten, and scrolling to the end adds the last two once. */
    private void pagesOnceAtTheEnd(String store, int partner, String tab, int listId) throws Exception {
        // Twelve file records of project 1, ids 1 to 12.
        StringBuilder files = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            files.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"dataId\":1,\"uploadType\":\"project\",")
                    .append("\"fileName\":\"附件").append(i).append(".pdf\",\"filePath\":\"upload/a").append(i)
                    .append(".pdf\",\"fileSize\":10,\"uploadUserName\":\"王力\",\"uploadDate\":{\"time\":1700000000000}}");
        }
        // The store name lets the same records seed either the file tab or the sign-file tab.
        server.write(store, "[" + files + "]");
        // partner is put into whetherIsPartner as a number.
        PartnerNewActivity home = home("{\"id\":7,\"avatarPath\":\"\",\"userName\":\"王力\",\"whetherIsPartner\":" + partner + "}", "");
        Screens.click(home, R.id.tv_send_project);
        PartnerListActivity list = Screens.next(home, PartnerListActivity.class);
        Screens.click(Screens.row(list.findViewById(R.id.rv_partner_list), 0));
        PartnerDetailsActivity details = Screens.next(list, PartnerDetailsActivity.class);

        Screens.tab(details, tab);
        RecyclerView rows = Wait.until(() -> details.findViewById(listId));
        // The first page holds 10 of the 12 records.
        assertEquals(10, Screens.rows(rows));
        // Scrolling to the last loaded row, position 9, asks for the next page.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Wait.until(() -> Screens.rows(rows) >= 12);
        // 10 plus the last 2 gives 12; loading the second page twice would give 14.
        assertEquals(12, Screens.rows(rows));
        assertTrue(Screens.texts(Screens.row(rows, 11)).contains("附件12.pdf"));
    }

    @Test
    public void onlyAVvipPartnerApprovesTheSignFilesAndNoneAreTakenAfterwards() throws Exception {
        // One sign file of project 1, uploaded by the adviser.
        server.write("signFiles.json", "[{\"id\":1,\"dataId\":1,\"uploadType\":\"project\",\"fileName\":\"合作协议.pdf\","
                + "\"filePath\":\"upload/x.pdf\",\"fileSize\":10,\"uploadUserName\":\"平台顾问\",\"uploadDate\":{\"time\":1700000000000}}]");
        PartnerNewActivity home = home("{\"id\":7,\"avatarPath\":\"\",\"userName\":\"王力\",\"whetherIsPartner\":2}", "");
        Screens.click(home, R.id.tv_send_project);
        PartnerListActivity list = Screens.next(home, PartnerListActivity.class);
        Screens.click(Screens.row(list.findViewById(R.id.rv_partner_list), 0));
        PartnerDetailsActivity details = Screens.next(list, PartnerDetailsActivity.class);
        Screens.tab(details, "签约文件");

        RecyclerView signRows = Wait.until(() -> details.findViewById(R.id.rv_sign_file));
        assertEquals(1, Screens.rows(signRows));
        assertTrue(Screens.texts(Screens.row(signRows, 0)).contains("合作协议.pdf"));
        View audit = details.findViewById(R.id.bt_audit_sign);
        // With whetherIsPartner 2, the audit button shows once the tab has loaded.
        Wait.until(() -> audit.getVisibility() == View.VISIBLE);
        Screens.click(audit);
        // The approval happens only after the dialog's confirm button is clicked.
        Screens.click(Screens.dialog(details).findViewById(R.id.bt_confirm));
        // The approval is stored as a single signAudits record, and the row then shows its pass
        // icon.
        Wait.until(() -> StubServer.current().store().dump("signAudits").size() == 1);
        Wait.until(() -> Screens.row(signRows, 0).findViewById(R.id.iv_audit_pass).getVisibility() == View.VISIBLE);
        // The audit record carries the name of user 7.
        assertEquals("王力", StubServer.current().store().dump("signAudits").get(0).getAsJsonObject().get("userName").getAsString());

        // After the approval, tapping the sign-file upload button is refused with this toast.
        assertEquals("已签约,不能再上传签约文件.", Screens.toastOf(details.findViewById(R.id.bt_upload_sign_file)));
    }

    @Test
    public void theSignFileTabLoadsTheNextPageOnceAtTheEnd() throws Exception {
        // Sign-file tab, with user 7 at whetherIsPartner 1, so paging is checked for that user
        // too.
        pagesOnceAtTheEnd("signFiles.json", 1, "签约文件", R.id.rv_sign_file);
    }

    @Test
    public void aPartnerWhoIsNotVvipCannotApproveSignFiles() throws Exception {
        server.write("signFiles.json", "[{\"id\":1,\"dataId\":1,\"uploadType\":\"project\",\"fileName\":\"合作协议.pdf\","
                + "\"filePath\":\"upload/x.pdf\",\"fileSize\":10,\"uploadUserName\":\"平台顾问\",\"uploadDate\":{\"time\":1700000000000}}]");
        // Same sign file as the approval test, but user 7 has whetherIsPartner 1.
        PartnerNewActivity home = home("{\"id\":7,\"avatarPath\":\"\",\"userName\":\"王力\",\"whetherIsPartner\":1}", "");
        Screens.click(home, R.id.tv_send_project);
        PartnerListActivity list = Screens.next(home, PartnerListActivity.class);
        Screens.click(Screens.row(list.findViewById(R.id.rv_partner_list), 0));
        PartnerDetailsActivity details = Screens.next(list, PartnerDetailsActivity.class);
        Screens.tab(details, "签约文件");
        RecyclerView signRows = Wait.until(() -> details.findViewById(R.id.rv_sign_file));
        assertEquals(1, Screens.rows(signRows));
        // The audit button stays gone for this user even though a sign file is listed.
        assertEquals(View.GONE, details.findViewById(R.id.bt_audit_sign).getVisibility());
    }
}
