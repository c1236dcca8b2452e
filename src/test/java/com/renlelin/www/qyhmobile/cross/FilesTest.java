/*
 * Robolectric tests that drive real activities against a stub HTTP server from ServerRule,
 * covering downloads from a detail page and from a project's attachment list, resuming a partial
 * attachment download from its DbDownUtil record, picking a file and uploading it through
 * MediaStoreActivity and FolderActivity, and the guide screen MyCollectActivity opens. Each test
 * writes its JSON and files into server.dir() before server.start(), then logs in and grants
 * storage when it needs them. Asynchronous results are polled with Wait.until. Only the upload
 * test subscribes this instance to EventBus, and the @After hook drops that subscription so later
 * tests receive no events.
 */
package com.renlelin.www.qyhmobile.cross;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.entity.PropertyUploadFileBean;
import com.renlelin.www.qyhmobile.helper.downloadfile.DbDownUtil;
import com.renlelin.www.qyhmobile.helper.downloadfile.DownInfo;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.activity.GuideActivity;
import com.renlelin.www.qyhmobile.ui.activity.PDFViewActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.FolderActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.MediaStoreActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.MyCollectActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.server.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 131 (downloading PDFs and attachments, resumably, and opening them), job 134 (picking a
 * file to upload) and job 135 (the guide overlay).
 */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {

    /**
     * The path after the host matches the file the first test writes under the server's files
     * directory, so the stub server can serve it; its last segment is the name the download is
     * saved under.
     */
    private static final String PDF_LINK = "http://app.portal.example/files/project/3-report.pdf";

    /**
     * Seeded content must be written before start(); the tests that shut the server down do so
     * through StubServer after it is running.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by uploaded() only while this instance is registered on EventBus; the upload test
     * waits for exactly one entry.
     */
    private final List<Object> events = new ArrayList<>();

    @After
    public void unregister() {
        // Only the upload test registers, so the check keeps the other tests from unregistering a
        // subscriber that was never added.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus delivers every PropertyUploadFileBean posted while this test is registered; a
     * successful upload posts exactly one.
     */
    @Subscribe
    public void uploaded(PropertyUploadFileBean bean) {
        events.add(bean);
    }

    /**
     * Gives deterministic, non-constant content, so assertArrayEquals catches a truncated, padded
     * or zero-filled file; because 31 is odd, the wrapped byte values repeat every 256 bytes.
     */
    private static byte[] bytes(int n) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) {
            b[i] = (byte) (i * 31 + 7);
        }
        return b;
    }

    private static void writeFile(File file, byte[] content) throws Exception {
        // Creates missing parent folders so nested server paths such as files/stateowned/12 can be
        // written in one call.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
    }

    private void grantStorage() {
        // Both permissions are granted on the shadow application; the second test leaves them out
        // first to show the page asks for read access.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void pdfOfADetailPageIsDownloadedOnceThenOpened() throws Exception {
        byte[] pdf = bytes(50_000);
        server.write("projects.json", "[{\"id\":3,\"informationName\":\"甲公司30%股权转让\"}]");
        writeFile(new File(server.dir(), "files/project/3-report.pdf"), pdf);
        server.start();
        grantStorage();

        DetailPage page = DetailPage.open(DetailPageTest.PROJECT);
        page.finish();
        page.tap(PDF_LINK);
        // The download runs off the main thread, so the test waits for the completion toast before
        // reading the file.
        Wait.until(() -> "文件下载完成.".equals(ShadowToast.getTextOfLatestToast()));
        File saved = new File(Environment.getExternalStorageDirectory(), "QYHProductFile/3-report.pdf");
        assertArrayEquals(pdf, Files.readAllBytes(saved.toPath()));
        // The first tap must not open the viewer, even after the file is complete.
        assertNull(shadowOf(page.activity).getNextStartedActivity());

        // With the file now on storage, the same link opens the viewer instead of downloading
        // again.
        page.tap(PDF_LINK);
        Intent open = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(saved.getPath(), open.getStringExtra("filePath"));
        PDFViewActivity viewer = Robolectric.buildActivity(PDFViewActivity.class, open).setup().get();
        assertEquals("3-report.pdf", ((Toolbar) viewer.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void pdfNeedsStorageAndAFileTheServerHas() throws Exception {
        server.write("projects.json", "[{\"id\":3,\"informationName\":\"甲公司30%股权转让\"}]");
        server.start();
        DetailPage page = DetailPage.open(DetailPageTest.PROJECT);
        page.finish();

        page.tap(PDF_LINK);
        ShadowActivity.PermissionsRequest asked = shadowOf(page.activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "QYHProductFile/3-report.pdf").exists());

        grantStorage();
        page.tap(PDF_LINK);
        Wait.until(() -> "网络错误,请稍后再试.".equals(ShadowToast.getTextOfLatestToast()));
        File dir = new File(Environment.getExternalStorageDirectory(), "QYHProductFile");
        // dir.list() is non-null only if the folder exists, so this proves the folder was created
        // but no partial file was left behind.
        assertEquals(0, dir.list().length);
    }

    /** The files tab of a state-owned project, as its list opens the details (on a phone-sized screen). */
    private RecyclerView attachments() throws Exception {
        // Extras as the project list sends them; the id 12 must match the dataId of the seeded
        // attachment row.
        Bundle bundle = new Bundle();
        bundle.putString("date", "2024-05-01");
        bundle.putInt("id", 12);
        bundle.putString("code", "GZ-12");
        bundle.putString("title", "乙公司增资扩股");
        bundle.putString("releaseName", "李华");
        bundle.putString("fromActivity", "list");
        bundle.putInt("type", 1);
        Intent intent = new Intent(app, StateOwnedDetailsActivity.class).putExtras(bundle);
        StateOwnedDetailsActivity details = Robolectric.buildActivity(StateOwnedDetailsActivity.class, intent).setup().get();
        Wait.until(() -> details.findViewById(R.id.vp_fragment) != null);
        ((ViewPager) details.findViewById(R.id.vp_fragment)).setCurrentItem(1);
        // Each poll idles the main looper for 20 ms and returns null to keep waiting; it accepts
        // the list only when the adapter holds two items and both rows are laid out as children.
        return Wait.until(() -> {
            // the list shows once the page is laid out, a frame later: the file, then the end-of-list footer
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView rv = details.findViewById(R.id.rv_partner_file);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2
                    && rv.getChildCount() == 2 ? rv : null;
        });
    }

    private void seedAttachment(byte[] content) throws Exception {
        // The files.json row with id 5 belongs to record 12, and its fileSize equals the content
        // length. Its filePath, prefixed with files/, is where the bytes are written on the
        // server.
        server.write("users.json", "[{\"id\":1,\"userName\":\"张明\"}]")
                .write("files.json", "[{\"id\":5,\"dataId\":12,\"uploadType\":\"project\",\"fileName\":\"评估报告.pdf\",\"filePath\":\"stateowned/12/report.pdf\","
                        + "\"fileSize\":" + content.length + ",\"uploadUserName\":\"李华\",\"uploadDate\":{\"time\":1714521600000}}]");
        writeFile(new File(server.dir(), "files/stateowned/12/report.pdf"), content);
        server.start();
        LoggedIn.as(1);
        grantStorage();
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void attachmentIsDownloadedThenOpened() throws Exception {
        byte[] content = bytes(100_000);
        seedAttachment(content);
        RecyclerView list = attachments();
        View row = list.getChildAt(0);
        Button down = row.findViewById(R.id.bt_down);
        assertEquals("评估报告.pdf", ((TextView) row.findViewById(R.id.tv_partner_file)).getText().toString());
        assertEquals("下载", down.getText().toString());

        down.performClick();
        Wait.until(() -> "打开".equals(down.getText().toString()));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "评估报告.pdf");
        assertArrayEquals(content, Files.readAllBytes(saved.toPath()));

        down.performClick();
        // The viewer is started from a non-activity context, so the started intent is recorded on
        // the application rather than on the details activity.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(PDFViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), open.getStringExtra("filePath"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void anInterruptedAttachmentDownloadContinuesWhereItStopped() throws Exception {
        byte[] content = bytes(100_000);
        seedAttachment(content);
        // what an earlier visit left: 40 000 bytes on the device and their length in the table
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "评估报告.pdf");
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), Arrays.copyOf(content, 40_000));
        // The table name is passed as the list uses it, and record id 5 matches the attachment's
        // id in files.json, so the list finds this earlier row.
        DbDownUtil table = new DbDownUtil("tab_files_state_owned121");
        DownInfo earlier = new DownInfo("stateowned/12/report.pdf");
        earlier.setId(5);
        earlier.setSavePath(saved.getAbsolutePath());
        earlier.setFileName("评估报告.pdf");
        earlier.setCountLength(content.length);
        earlier.setReadLength(40_000);
        earlier.setUpdateProgress(true);
        table.save(earlier);

        Button down = attachments().getChildAt(0).findViewById(R.id.bt_down);
        // A partial download still shows download, not open.
        assertEquals("下载", down.getText().toString());
        down.performClick();
        Wait.until(() -> "打开".equals(down.getText().toString()));
        assertArrayEquals(content, Files.readAllBytes(saved.toPath()));
        assertEquals(content.length, table.queryDownBy(5).getReadLength());
    }

    @Test
    public void aFilePickedFromAFolderIsUploaded() throws Exception {
        server.write("users.json", "[{\"id\":1,\"userName\":\"张明\"}]");
        server.start();
        LoggedIn.as(1);
        grantStorage();
        EventBus.getDefault().register(this);
        File folder = new File(app.getExternalFilesDir(null), "合同");
        new File(folder, "旧版").mkdirs();
        File picked = new File(folder, "旧版/租赁合同.pdf");
        Files.write(picked.toPath(), bytes(3000));

        // as the approval certificate screen opens it
        Bundle bundle = new Bundle();
        bundle.putString("uploadType", "property");
        MediaStoreActivity store = Robolectric.buildActivity(MediaStoreActivity.class,
                new Intent(app, MediaStoreActivity.class).putExtras(bundle)).setup().get();
        Toolbar toolbar = store.findViewById(R.id.toolbar);
        // The first toolbar menu item launches FolderActivity for a result.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        ShadowActivity.IntentForResult asked = shadowOf(store).getNextStartedActivityForResult();
        assertEquals(FolderActivity.class.getName(), asked.intent.getComponent().getClassName());

        FolderActivity browser = Robolectric.buildActivity(FolderActivity.class,
                new Intent(asked.intent).putExtra("folderPath", folder.getPath())).setup().get();
        ListView entries = browser.findViewById(R.id.lv_folder);
        // Folders are listed with a trailing slash; clicking one replaces the list with its
        // contents, so index 0 is then the PDF.
        assertEquals("旧版/", entries.getAdapter().getItem(0));
        shadowOf(entries).performItemClick(0);
        assertEquals("租赁合同.pdf", entries.getAdapter().getItem(0));
        shadowOf(entries).performItemClick(0);
        assertTrue(browser.isFinishing());
        // Separately built Robolectric activities do not pass results to each other, so the
        // browser's result intent is handed to the store by hand.
        shadowOf(store).receiveResult(asked.intent, android.app.Activity.RESULT_OK, shadowOf(browser).getResultIntent());
        Wait.until(() -> true);

        RecyclerView files = store.findViewById(R.id.rv_doc);
        View row = Wait.until(() -> files.getChildCount() == 1 ? files.getChildAt(0) : null);
        assertEquals("租赁合同.pdf", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        row.findViewById(R.id.iv_upload).performClick();
        Wait.until(() -> events.size() == 1);
        assertEquals("上传成功.", ShadowToast.getTextOfLatestToast());
        Wait.until(() -> files.getChildAt(0).findViewById(R.id.iv_upload).getVisibility() == View.GONE);
        assertEquals("租赁合同.pdf", StubServer.current().store().dump("files").get(0).getAsJsonObject()
                .get("fileName").getAsString());
    }

    @Test
    public void aFailedUploadLeavesTheFileToTryAgain() throws Exception {
        server.write("users.json", "[{\"id\":1,\"userName\":\"张明\"}]");
        server.start();
        LoggedIn.as(1);
        grantStorage();
        File picked = new File(app.getExternalFilesDir(null), "报价单.xlsx");
        Files.write(picked.toPath(), bytes(1000));
        Bundle bundle = new Bundle();
        bundle.putString("uploadType", "project");
        bundle.putInt("dataId", 12);
        bundle.putBoolean("isStateOwned", true);
        MediaStoreActivity store = Robolectric.buildActivity(MediaStoreActivity.class,
                new Intent(app, MediaStoreActivity.class).putExtras(bundle)).setup().get();
        Toolbar toolbar = store.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        Intent chosen = new Intent().putExtra("filePath", picked.getPath());
        shadowOf(store).receiveResult(shadowOf(store).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, chosen);
        Wait.until(() -> true);
        RecyclerView files = store.findViewById(R.id.rv_doc);
        View row = Wait.until(() -> files.getChildCount() == 1 ? files.getChildAt(0) : null);

        StubServer.shutdown();
        row.findViewById(R.id.iv_upload).performClick();
        Wait.until(() -> "网络异常.请稍后重试...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, files.getChildAt(0).findViewById(R.id.iv_upload).getVisibility());
    }

    @Test
    public void theCollectGuideShowsOnTheFirstVisitOnly() throws Exception {
        server.write("users.json", "[{\"id\":1,\"userName\":\"张明\"}]");
        server.start();
        LoggedIn.as(1);

        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        Intent guideIntent = Wait.until(() -> shadowOf(collect).getNextStartedActivity());
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        assertNotNull(guide.findViewById(R.id.iv_sliding_guide).getBackground());
        guide.findViewById(R.id.iv_sliding_guide).performClick();
        Wait.until(() -> true);
        assertTrue(guide.isFinishing());

        MyCollectActivity again = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        Wait.until(() -> true);
        Intent next = shadowOf(again).getNextStartedActivity();
        // The next started intent may be null or point to another screen; only a guide launch
        // fails the test.
        assertFalse(next != null && GuideActivity.class.getName().equals(next.getComponent().getClassName()));
    }
}
