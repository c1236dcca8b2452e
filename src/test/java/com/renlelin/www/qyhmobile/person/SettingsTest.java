/*
 * Drives the settings, help and 我的-tab screens against a stub server that ServerRule seeds from
 * JSON files. Each test first calls start, which writes the user, the home tab's roadshow video
 * and an update-info file, starts the server, optionally logs in user 1 and opens the 我的 tab. The
 * tests then click through the screens and check toasts, dialogs, view texts and the intents
 * started.
 */
package com.renlelin.www.qyhmobile.person;

import android.Manifest;
import android.content.Intent;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PermissionExplainActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PermissionManagerActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PrivacyActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYHHelpActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYHHelpExplainActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.SoftSetActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.renlelin.www.qyhmobile.person.Screens.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 123 and 124: settings (version check, cache, privacy and permissions) and help; and the
 * log-in gate of the 我的 tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * A single user with id 1, the id that start logs in as.
     */
    static final String USERS = json("{\"id\":1,\"account\":\"13800000001\",\"mobilePhone\":\"13800000001\","
            + "\"userName\":\"张三\",\"password\":\"123456\",\"avatarPath\":\"\"}");

    @Rule
    public ServerRule server = new ServerRule();

    private MainActivity start(boolean loggedIn) throws Exception {
        server.write("users.json", USERS).write("roadshowVideos.json", Screens.ROADSHOW_VIDEOS)
                .write("files/app/updateInfo.txt", "{\"versionName\":\"9.0.0\",\"updateInfo\":\"修复问题\"}");
        // Every file start needs is written before the server starts; the version test later
        // rewrites updateInfo.txt while the server runs.
        server.start();
        if (loggedIn) {
            LoggedIn.as(1);
        }
        return Screens.meTab();
    }

    @Test
    public void settingsCheckTheVersionClearTheCacheAndShowThePermissions() throws Exception {
        // Only the camera permission is granted, so the permission manager later shows the camera
        // as allowed and location, never granted, as still to be set.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SoftSetActivity settings = Screens.open(start(true), R.id.tv_qyh_softset, SoftSetActivity.class);

        Screens.click(settings, R.id.rl_check_version);
        // updateInfo.txt names version 9.0.0, so the first check must show the upgrade dialog for
        // that version, which is then cancelled.
        Screens.click(Screens.dialogShows("升级到新版本9.0.0").findViewById(R.id.tv_cancel_update));
        // With the file now naming 3.5.3, the second check is expected to answer with the
        // up-to-date toast rather than a dialog.
        server.write("files/app/updateInfo.txt", "{\"versionName\":\"3.5.3\"}");
        Screens.click(settings, R.id.rl_check_version);
        Wait.until(() -> "您已经是最新版本.".equals(ShadowToast.getTextOfLatestToast()));

        Screens.click(settings, R.id.ll_clear_cache);
        Screens.click(Screens.dialogShows("您确定要清理缓存吗?").findViewById(R.id.bt_confirm));
        Wait.until(() -> "清理成功!".equals(ShadowToast.getTextOfLatestToast()));
        // After the clear is confirmed, the size label must read zero in the unit the screen uses.
        assertEquals("0.0Byte", Screens.text(settings.getWindow().getDecorView(), R.id.tv_cache_size));

        PrivacyActivity privacy = Screens.open(settings, R.id.ll_privacy, PrivacyActivity.class);
        // No fingerprint reader here: fingerprint log-in cannot be allowed.
        Screens.click(privacy, R.id.switch_finger);
        Screens.dialogShows("对不起，当前设备没有指纹识别模块或此系统未遵循官方指纹规范，暂时不能授权指纹登录功能。");

        PermissionManagerActivity permissions = Screens.open(privacy, R.id.ll_permission_manager, PermissionManagerActivity.class);
        assertEquals("已允许", Screens.text(permissions.getWindow().getDecorView(), R.id.tv_camera_status));
        assertEquals("去设置", Screens.text(permissions.getWindow().getDecorView(), R.id.tv_location_status));
        // Tapping the location note opens the explanation screen for that permission.
        PermissionExplainActivity explain = Screens.open(permissions, R.id.tv_location_note, PermissionExplainActivity.class);
        Screens.shows(explain, "方便您使用联系我们功能");
    }

    @Test
    public void helpShowsTheTopicAndTheWebPagesOfAboutAndConsult() throws Exception {
        MainActivity main = start(false);
        QYHHelpActivity help = Screens.open(main, R.id.tv_qyh_help, QYHHelpActivity.class);
        QYHHelpExplainActivity topic = Screens.open(help, R.id.tv_question, QYHHelpExplainActivity.class);
        Screens.shows(topic, "常见问题");

        Screens.click(main, R.id.tv_in_regard_to_qyh);
        // The about link starts a WebViewChildActivity whose url extra ends with usType=9; the
        // consult link uses the same page with usType=12.
        Intent about = Screens.started(main);
        assertEquals(WebViewChildActivity.class.getName(), about.getComponent().getClassName());
        assertTrue(about.getStringExtra("url").endsWith("/app/aboutus.htm?usType=9"));
        Screens.click(main, R.id.tv_couns);
        assertTrue(Screens.started(main).getStringExtra("url").endsWith("/app/aboutus.htm?usType=12"));
    }

    @Test
    public void theUsersOwnScreensAskALoggedOutUserToLogIn() throws Exception {
        MainActivity main = start(false);
        int[] gated = {R.id.rl_my_wallet, R.id.ll_apply_recode, R.id.ll_sign_gold, R.id.ll_day_mission,
                R.id.tv_collect, R.id.ll_my_message, R.id.ll_send_product, R.id.ll_send_investment, R.id.tv_agency};
        // Each gated view, clicked while nobody is logged in, must start the one-key log-in screen
        // instead of its own screen.
        for (int id : gated) {
            Screens.click(main, id);
            assertEquals(OneKeyLoginActivity.class.getName(), Screens.started(main).getComponent().getClassName());
        }
        // Settings stay open to everyone, without the log-out button.
        SoftSetActivity settings = Screens.open(main, R.id.tv_qyh_softset, SoftSetActivity.class);
        // isShown is false when the button or any of its ancestors is not visible, so this holds
        // however the screen hides it.
        assertTrue(!settings.findViewById(R.id.bt_logout).isShown());
    }
}
