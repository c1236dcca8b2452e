/*
 * Robolectric tests of the approval-certificate flow that starts from the property-rental hub, run
 * against a stub server seeded per test through ServerRule. The flow covers sending a first
 * application with chosen services and an uploaded file, the list of earlier applications and its
 * refresh, a file name with no extension, the details screen and changing an application, and a
 * refresh event that races the list's first load. Each test seeds and opens the hub through hub(),
 * then moves between screens with the Screens helpers and polls with Wait. Assertions read either
 * views or the records the stub server kept, taken from StubServer.current().store().
 */
package com.renlelin.www.qyhmobile.partner;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.ApprovalCertificateFlashEB;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.activity.home.PropertyRentalRootActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ApprovalCertificateActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ApprovalCertificateDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ApprovalCertificateListActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ApprovalCertificateSuccessActivity;

import org.greenrobot.eventbus.EventBus;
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
import static org.junit.Assert.assertTrue;

/**
 * Job 70: applying for the approval-certificate service, and following the applications.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalCertificateTest {

    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own rule and
     * writes its own seed files.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Seeds user 7, two Q&A items, one case, two screening conditions, three service types with
     * index 1 to 3, file record 40 and the given applications JSON, then starts the server and
     * opens the hub. The tests show that with "[]" the hub's approval entry opens the application
     * form directly, while with a non-empty array it opens the list of applications.
     */
    private PropertyRentalRootActivity hub(String applications) throws Exception {
        // The service-type index values become the serviceType string and the desc values become
        // the title of a sent application, so the assertions below depend on this order and these
        // values.
        server.write("users.json", "[{\"id\":7,\"avatarPath\":\"\",\"userName\":\"王力\",\"account\":\"13800000007\"}]")
                .write("leaseQuestionsAndAnswers.json", "[{\"id\":1,\"questionName\":\"如何发布\",\"introduction\":\"a\"},"
                        + "{\"id\":2,\"questionName\":\"审核多久\",\"introduction\":\"b\"}]")
                .write("leaseCases.json", "[{\"id\":1,\"caseName\":\"案例\",\"caseDescription\":\"c\",\"caseTime\":{\"time\":1700000000000}}]")
                .write("screenings.json", "{\"conditionVOs\":[{\"fieldName\":\"a\",\"greatGrandsons\":[]},{\"fieldName\":\"b\",\"greatGrandsons\":[]}]}")
                .write("approvalCertificateTypes.json", "{\"data\":{\"datas\":[{\"index\":1,\"desc\":\"不动产权证办理\"},"
                        + "{\"index\":2,\"desc\":\"土地证变更\"},{\"index\":3,\"desc\":\"规划许可\"}]}}")
                .write("files.json", "[{\"id\":40,\"fileName\":\"土地证.pdf\",\"filePath\":\"upload/40-土地证.pdf\"}]")
                .write("approvalCertificates.json", applications);
        // All seed files are written before start is called.
        server.start();
        PropertyRentalRootActivity hub = Screens.homeIcon(Screens.main(7), "物业租售", PropertyRentalRootActivity.class);
        // Returns only after the hub's loading view is gone, so the caller's first click lands on
        // a loaded screen.
        Wait.until(() -> hub.findViewById(R.id.v_loading).getVisibility() == View.GONE);
        return hub;
    }

    @Test
    public void aFirstApplicationChoosesServicesTakesAFileAndIsSent() throws Exception {
        PropertyRentalRootActivity hub = hub("[]");
        Screens.click(hub, R.id.tv_approval_certificate);
        ApprovalCertificateActivity apply = Screens.next(hub, ApprovalCertificateActivity.class);
        // The phone field is filled from the account of user 7.
        assertEquals("13800000007", ((TextView) apply.findViewById(R.id.tv_phone)).getText().toString());

        RecyclerView services = apply.findViewById(R.id.rv_approval_certificate_type);
        // The adapter is set asynchronously, so the wait checks for null before counting the three
        // seeded service types.
        Wait.until(() -> services.getAdapter() != null && services.getAdapter().getItemCount() == 3);
        // Tapping submit before any service is checked is refused with this toast, and nothing is
        // sent.
        assertEquals("请选择您需要的服务.", Screens.toastOf(apply.findViewById(R.id.bt_approval_certificate)));
        // Rows 0 and 2 carry index 1 and 3, which later gives serviceType "1,3".
        Screens.click(Screens.row(services, 0).findViewById(R.id.cb_approval_certificate_type));
        Screens.click(Screens.row(services, 2).findViewById(R.id.cb_approval_certificate_type));
        ((EditText) apply.findViewById(R.id.et_desc)).setText("厂房产权证过户");

        // Writes a small file that starts with a PDF header into external storage, so the upload
        // step has a real file to pick.
        File deed = new File(Environment.getExternalStorageDirectory(), "房产证.pdf");
        Files.write(deed.toPath(), "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
        Screens.allowFiles();
        Screens.click(apply, R.id.tv_upload_file);
        Screens.upload(apply, deed);
        RecyclerView files = apply.findViewById(R.id.rv_upload_file);
        // One row appears once the upload has finished.
        Wait.until(() -> files.getAdapter().getItemCount() == 1);

        Screens.click(apply, R.id.bt_approval_certificate);
        // A successful submit starts the success screen.
        assertEquals(ApprovalCertificateSuccessActivity.class.getName(), Screens.started(apply).getComponent().getClassName());
        JsonObject sent = StubServer.current().store().dump("approvalCertificates").get(0).getAsJsonObject();
        // The checked rows 0 and 2 map to index 1 and 3, joined with a comma.
        assertEquals("1,3", sent.get("serviceType").getAsString());
        // The title joins the descs of the same two types with "、".
        assertEquals("不动产权证办理、规划许可", sent.get("title").getAsString());
        // A new application is stored with status 0.
        assertEquals(0, sent.get("status").getAsInt());
        String fileId = sent.get("fileIds").getAsString();
        // fileIds holds the single id the server gave the upload, and that file record keeps the
        // original file name.
        assertEquals("房产证.pdf", StubServer.current().store().byId("files", Long.parseLong(fileId)).get("fileName").getAsString());
    }

    /** After a refresh that found no application, the next pull shows the applications again. */
    @Test
    public void aPullAfterAnEmptyRefreshShowsTheApplicationsAgain() throws Exception {
        // One application of user 7, so the approval entry opens the list rather than the form.
        PropertyRentalRootActivity hub = hub("[{\"id\":3,\"userId\":7,\"serviceType\":\"2\",\"title\":\"土地证变更\","
                + "\"status\":0,\"createTime\":{\"time\":1700000000000}}]");
        Screens.click(hub, R.id.tv_approval_certificate);
        ApprovalCertificateListActivity list = Screens.next(hub, ApprovalCertificateListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_approval_certificate_list);
        assertEquals(1, Screens.rows(rows));

        // Takes the only application out of the store and keeps the object, so the next refresh
        // gets an empty answer.
        JsonObject application = StubServer.current().store().list("approvalCertificates").remove(0);
        // Calls onRefresh directly, as a pull to refresh would.
        list.onRefresh();
        Wait.until(() -> list.findViewById(R.id.v_empty).getVisibility() == View.VISIBLE);
        // Puts the same record back before the second refresh.
        StubServer.current().store().list("approvalCertificates").add(application);
        list.onRefresh();
        Wait.until(() -> list.findViewById(R.id.v_empty).getVisibility() == View.GONE);
        // After the empty state, exactly one row returns: the row is neither missing nor doubled.
        assertEquals(1, Screens.rows(rows));
    }

    @Test
    public void aFileWithoutAnExtensionIsListedOnceUploaded() throws Exception {
        PropertyRentalRootActivity hub = hub("[]");
        Screens.click(hub, R.id.tv_approval_certificate);
        ApprovalCertificateActivity apply = Screens.next(hub, ApprovalCertificateActivity.class);
        File scan = new File(Environment.getExternalStorageDirectory(), "房产证扫描件");
        Files.write(scan.toPath(), "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
        Screens.allowFiles();
        Screens.click(apply, R.id.tv_upload_file);
        Screens.upload(apply, scan);
        RecyclerView files = apply.findViewById(R.id.rv_upload_file);
        Wait.until(() -> files.getAdapter().getItemCount() == 1);
        // The six-character name shows as its first three and last two characters with "..."
        // between them, so a name with no extension still gets a row.
        assertEquals("房产证...描件", ((TextView) Screens.row(files, 0).findViewById(R.id.tv_file_name)).getText().toString());
    }

    @Test
    public void anApplicationIsListedShownAndChanged() throws Exception {
        // fileIds "40" points at the file record that hub() seeds.
        PropertyRentalRootActivity hub = hub("[{\"id\":3,\"userId\":7,\"serviceType\":\"2\",\"title\":\"土地证变更\",\"demandDetails\":\"地块合并\","
                + "\"fileIds\":\"40\",\"status\":0,\"createTime\":{\"time\":1700000000000}}]");
        Screens.click(hub, R.id.tv_approval_certificate);
        ApprovalCertificateListActivity list = Screens.next(hub, ApprovalCertificateListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_approval_certificate_list);
        assertEquals(1, Screens.rows(rows));
        assertTrue(Screens.texts(Screens.row(rows, 0)).contains("土地证变更"));

        Screens.click(Screens.row(rows, 0));
        ApprovalCertificateDetailsActivity details = Screens.next(list, ApprovalCertificateDetailsActivity.class);
        // The description is loaded from the server, so the test waits for it before checking the
        // other views.
        Wait.until(() -> "地块合并".equals(((TextView) details.findViewById(R.id.tv_desc)).getText().toString()));
        RecyclerView chosen = details.findViewById(R.id.rv_approval_certificate_type);
        // Details list only the chosen types; serviceType "2" gives one row.
        assertEquals(1, chosen.getAdapter().getItemCount());
        assertTrue(Screens.texts(Screens.row(chosen, 0)).toString().contains("土地证变更"));

        Screens.click(details, R.id.bt_approval_certificate);
        ApprovalCertificateActivity change = Screens.next(details, ApprovalCertificateActivity.class);
        RecyclerView services = change.findViewById(R.id.rv_approval_certificate_type);
        Wait.until(() -> services.getAdapter() != null && services.getAdapter().getItemCount() == 3);
        // Row 1 carries index 2, which is pre-checked from the stored serviceType.
        assertTrue(((CheckBox) Screens.row(services, 1).findViewById(R.id.cb_approval_certificate_type)).isChecked());
        assertEquals("地块合并", ((EditText) change.findViewById(R.id.et_desc)).getText().toString());
        Screens.click(Screens.row(services, 0).findViewById(R.id.cb_approval_certificate_type));
        Screens.click(change, R.id.bt_approval_certificate);
        // The existing choice stays first and the newly checked index 1 is added after it, giving
        // "2,1". The title below instead follows row order, putting index 1's desc first.
        Wait.until(() -> "2,1".equals(StubServer.current().store().byId("approvalCertificates", 3).get("serviceType").getAsString()));
        assertEquals("不动产权证办理、土地证变更", StubServer.current().store().byId("approvalCertificates", 3).get("title").getAsString());
    }

    @Test
    public void anApplicationSentWhileTheListIsOnItsWayIsListedOnce() throws Exception {
        PropertyRentalRootActivity hub = hub("[{\"id\":3,\"userId\":7,\"serviceType\":\"2\",\"title\":\"土地证变更\","
                + "\"status\":0,\"createTime\":{\"time\":1700000000000}}]");
        Screens.click(hub, R.id.tv_approval_certificate);
        // Takes the intent the hub started, so the test can build the list activity itself inside
        // the concurrent block.
        Intent open = Screens.started(hub);
        // A one-element array lets the lambda hand the built activity back out.
        ApprovalCertificateListActivity[] list = new ApprovalCertificateListActivity[1];

        // A sent application refreshes the list before the server answers its first page.
        Wait.bothAnswered(() -> list[0] = Robolectric.buildActivity(ApprovalCertificateListActivity.class, open).setup().get(),
                () -> EventBus.getDefault().post(new ApprovalCertificateFlashEB()));
        // Only one application exists, so appending both the first page and the refresh would show
        // two rows.
        assertEquals(1, Screens.rows(list[0].findViewById(R.id.rv_approval_certificate_list)));
    }
}
