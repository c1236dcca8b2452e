/*
 * Exercises the person tab of MainActivity for a logged-in user under Robolectric: its summary,
 * refresh and error states, log-out, avatar upload, profile completion, authentication and name
 * card sharing. start seeds one user and a 30-bean record, starts the stub server, logs in as user
 * 1 and opens the tab. loggedInTab then waits for the user's name, so later assertions see data
 * already loaded from the server. Several tests edit the server store directly and call onRefresh
 * to see the tab follow. The photo flows grant storage permissions, then choose the photo option
 * in a popup window and go through Account.pickAndCrop. WeChat is driven through the ShareSDK
 * platform by marking its client valid and completing its pending action.
 */
package com.renlelin.www.qyhmobile.account;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.presenter.person.tabs.CardSettingActivity;
import com.renlelin.www.qyhmobile.presenter.person.tabs.HeadSettingActivity;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.AuthenticationActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.NameCardActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.ProjectInformationActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.SoftSetActivity;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs.PersonAuthFragment;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import stub.server.StubServer;

import static com.renlelin.www.qyhmobile.account.Account.click;
import static com.renlelin.www.qyhmobile.account.Account.next;
import static com.renlelin.www.qyhmobile.account.Account.text;
import static com.renlelin.www.qyhmobile.account.Account.toastShows;
import static com.renlelin.www.qyhmobile.account.Account.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 107 (log out), 108 (profile summary), 109 (avatar), 110 (complete profile), 111
 * (authentication) and 112 (name card), from the 我的 tab of a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonTabTest {

    /**
     * One user with id 1. approveStatus 1 shows as the in-progress label and whetherMembers 1
     * comes with a visible VIP badge. avatarPath is empty, so the avatar test can wait for it to
     * become non-empty. Tests that need an unauthenticated user swap approveStatus to 0 with
     * String.replace.
     */
    private static final String USER = "[{\"id\":1,\"account\":\"13800000001\",\"mobilePhone\":\"13800000001\","
            + "\"password\":\"123456\",\"userName\":\"张明\",\"departmentName\":\"投资部\",\"title\":\"投资经理\","
            + "\"email\":\"zhangming@example.com\",\"gender\":1,\"avatarPath\":\"\",\"approveStatus\":1,"
            + "\"whetherMembers\":1,\"whetherIsPartner\":0}]";

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void setUp() {
        Account.reset();
    }

    @After
    public void tearDown() {
        Account.reset();
    }

    private View loggedInTab(MainActivity main) throws Exception {
        // Waiting for the name means the user-info request has answered before any other field is
        // read.
        View tab = Account.person(main).getView();
        Wait.until(() -> "张明".equals(text(tab, R.id.tv_name)));
        return tab;
    }

    private MainActivity start(String users) throws Exception {
        // The single bean record gives the 30 beans the summary shows. Completing the profile adds
        // 100 to it, for the 130 asserted there.
        server.write("users.json", users)
                .write("beanRecords.json", "[{\"userId\":1,\"changeType\":1,\"businessType\":1,\"changeNumber\":30}]");
        server.start();
        LoggedIn.as(1);
        return Account.personTab();
    }

    @Test
    public void theTabShowsTheUsersSummaryAndRefreshesIt() throws Exception {
        MainActivity main = start(USER);
        View tab = loggedInTab(main);
        assertEquals("投资部", text(tab, R.id.tv_company_name));
        assertEquals("13800000001", text(tab, R.id.tv_phone_num));
        assertEquals("认证中用户", text(tab, R.id.tv_auth_note));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_person_vip).getVisibility());
        // The bean count arrives through its own request, so it is waited for separately from the
        // name.
        Wait.until(() -> "30".equals(text(tab, R.id.tv_qygold_number)));

        // The stored record is edited in place, and the tab shows the new status only after
        // onRefresh reads it again.
        StubServer.current().store().byId("users", 1).addProperty("approveStatus", 2);
        Account.person(main).onRefresh();
        Wait.until(() -> "已认证用户".equals(text(tab, R.id.tv_auth_note)));
    }

    @Test
    public void aFailedRequestShowsTheRetryPanelAndALoggedOutUserTheLogInButton() throws Exception {
        MainActivity main = start(USER);
        View tab = loggedInTab(main);
        // With the server shut down, both requests fail. The toast count is taken before
        // refreshing, so only the two new error toasts are counted.
        StubServer.shutdown();
        int toasts = ShadowToast.shownToastCount();
        Account.person(main).onRefresh();
        // both requests (user info, bean count) fail and show the error before the retry is tapped
        Wait.until(() -> ShadowToast.shownToastCount() == toasts + 2);
        // On failure the retry panel is shown and the title area is hidden.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_net_error).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_persion_title).getVisibility());

        // isLogin is cleared before the retry is tapped, so the tap ends with the log-in button
        // shown and the retry panel hidden.
        SpUtils.putBoolean(main, "isLogin", false);
        click(tab.findViewById(R.id.rl_net_error));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_login).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.rl_net_error).getVisibility());
    }

    @Test
    public void logOutFromTheSettingsEndsTheSessionAndTheWeChatAuthorisation() throws Exception {
        MainActivity main = start(USER);
        View tab = loggedInTab(main);
        // WeChat is authorised by marking its client valid and completing a showUser call with an
        // empty result, so the log-out can be shown to revoke it.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setClientValid(true);
        wechat.showUser(null);
        wechat.completePending(new HashMap<>());
        // The session id is the stored cookie with its name prefix removed. The server maps it to
        // user 1 before log-out and to 0 after.
        String session = SpUtils.getString("JSESSIONID", "").substring("JSESSIONID=".length());
        assertEquals(1L, StubServer.current().sessionUser(session));

        click(tab.findViewById(R.id.tv_qyh_softset));
        SoftSetActivity settings = next(main, SoftSetActivity.class);
        click(settings, R.id.bt_logout);
        // Log-out asks for confirmation in a dialog, which is the latest one shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.bt_confirm));

        toastShows("您已退出登录.");
        assertFalse(confirm.isShowing());
        // After log-out the settings screen hides its log-out button.
        assertEquals(View.GONE, settings.findViewById(R.id.bt_logout).getVisibility());
        assertEquals(0L, StubServer.current().sessionUser(session));
        assertFalse(wechat.isAuthValid());
        assertFalse(SpUtils.getBoolean(main, "isLogin", true));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_login).getVisibility());
        assertEquals("您尚未通过认证", text(tab, R.id.tv_auth_note));
    }

    @Test
    public void aNewAvatarIsPickedCroppedAndUploaded() throws Exception {
        MainActivity main = start(USER);
        View tab = loggedInTab(main);
        // Storage permissions are granted before the photo is picked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        click(tab.findViewById(R.id.riv_head));
        // The photo option lives in a popup window, not in the activity's own views, so it is
        // found through Account.inWindows.
        click(Account.inWindows(R.id.tv_popup_photo));
        Account.pickAndCrop(main, Account.picture("me.png"), HeadSettingActivity.class);

        // The upload is checked in order: the server record gets a non-empty avatarPath, then the
        // stored userHeadImg ends with /files/ plus that path, and then the head view shows a
        // bitmap.
        Wait.until(() -> Account.user(1).has("avatarPath")
                && !Account.user(1).get("avatarPath").getAsString().isEmpty());
        String path = Account.user(1).get("avatarPath").getAsString();
        Wait.until(() -> SpUtils.getString(main, "userHeadImg", "").endsWith("/files/" + path));
        assertTrue(((ImageView) tab.findViewById(R.id.riv_head)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void completingTheProfileSavesItAndEarnsTheBeansOnce() throws Exception {
        MainActivity main = start(USER);
        View tab = loggedInTab(main);
        click(tab.findViewById(R.id.ll_perfect_info));
        ProjectInformationActivity info = next(main, ProjectInformationActivity.class);
        // Typing starts only after the form has been filled from the server, so the loaded values
        // do not replace what the test types.
        Wait.until(() -> "投资经理".equals(text(info, R.id.et_info_duty)));
        assertEquals("张明", text(info, R.id.et_info_user_name));

        type(info, R.id.et_info_user_name, "张明远");
        type(info, R.id.et_info_telephone, "010-62000001");
        // An ID number ending in X is accepted here, while the next test shows that one differing
        // only in that last character is refused.
        type(info, R.id.et_info_credentials_no, "11010519491231002X");
        click(info, R.id.bt_info_save);

        Wait.until(info::isFinishing);
        // The first completion awards 100 beans, so the tab's count goes from 30 to 130.
        assertEquals("信息已完善，获得100权易豆", Account.toast());
        JsonObject user = Account.user(1);
        assertEquals("张明远", user.get("userName").getAsString());
        assertEquals("11010519491231002X", user.get("credentialsNo").getAsString());
        assertEquals("张明远", text(tab, R.id.tv_name));
        assertEquals("130", text(tab, R.id.tv_qygold_number));
    }

    @Test
    public void theProfileRefusesABadIdNumberAndUnreadableCardsAndPaysOnlyOnce() throws Exception {
        MainActivity main = start(USER);
        loggedInTab(main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProjectInformationActivity info = Account.open(
                new Intent(RuntimeEnvironment.getApplication(), ProjectInformationActivity.class),
                ProjectInformationActivity.class);
        Wait.until(() -> "投资经理".equals(text(info, R.id.et_info_duty)));

        // A card image from which nothing is read only shows a toast asking for manual input.
        click(info, R.id.rl_info_card);
        click(Account.inWindows(R.id.tv_popup_photo));
        Account.pickAndCrop(info, Account.picture("card.png"), CardSettingActivity.class);
        toastShows("未解析出数据，请手动输入");

        // An empty duty field is refused inline, without a toast.
        type(info, R.id.et_info_duty, "");
        click(info, R.id.bt_info_save);
        assertEquals("请输入职务", text(info, R.id.tv_info_error_note));
        type(info, R.id.et_info_duty, "投资经理");
        type(info, R.id.et_info_telephone, "010-62000001");
        // The ID number differs from the accepted one only in its last character and is refused
        // with a toast. The server record gains no credentialsNo.
        type(info, R.id.et_info_credentials_no, "110105194912310021");
        click(info, R.id.bt_info_save);
        toastShows("请输入正确的身份证号码.");
        assertFalse(Account.user(1).has("credentialsNo"));

        type(info, R.id.et_info_credentials_no, "11010519491231002X");
        click(info, R.id.bt_info_save);
        Wait.until(info::isFinishing);
        // Reopening shows the telephone saved before. Saving again gives only the plain success
        // toast and not the bean award, so the beans are paid once.
        ProjectInformationActivity again = Account.open(
                new Intent(RuntimeEnvironment.getApplication(), ProjectInformationActivity.class),
                ProjectInformationActivity.class);
        Wait.until(() -> "010-62000001".equals(text(again, R.id.et_info_telephone)));
        type(again, R.id.et_info_credentials_no, "11010519491231002X");
        click(again, R.id.bt_info_save);
        Wait.until(again::isFinishing);
        assertEquals("保存成功", Account.toast());
    }

    @Test
    public void authenticationOpensTheFormPageOrThePageThatShowsTheState() throws Exception {
        // approveStatus 0 gives the unauthenticated label and makes the tap open the
        // authentication form.
        MainActivity main = start(USER.replace("\"approveStatus\":1", "\"approveStatus\":0"));
        View tab = loggedInTab(main);
        assertEquals("未认证用户", text(tab, R.id.tv_auth_note));
        click(tab.findViewById(R.id.tv_auth_note));
        // The tap opens WebViewChildActivity with the form URL. Once the stored status is 2 and
        // the tab is refreshed, the same tap opens the page that shows the state instead.
        Intent form = Account.started(main, WebViewChildActivity.class);
        assertTrue(form.getStringExtra("url").endsWith("/app/login/goAuthentication.htm"));

        StubServer.current().store().byId("users", 1).addProperty("approveStatus", 2);
        Account.person(main).onRefresh();
        Wait.until(() -> "已认证用户".equals(text(tab, R.id.tv_auth_note)));
        click(tab.findViewById(R.id.tv_auth_note));
        Intent look = Account.started(main, WebViewChildActivity.class);
        assertTrue(look.getStringExtra("url").endsWith("/app/login/goAuthenticationLook.htm"));
    }

    @Test
    public void personalAuthenticationSubmitsTheUploadedNameCard() throws Exception {
        MainActivity main = start(USER.replace("\"approveStatus\":1", "\"approveStatus\":0"));
        View tab = loggedInTab(main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AuthenticationActivity auth = Account.open(
                new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class),
                AuthenticationActivity.class);
        // The personal tab is chosen by its visible text, and its fragment is then waited for.
        Account.clickText(auth.getWindow().getDecorView(), "个人认证");
        PersonAuthFragment personal = Wait.until(
                () -> Account.fragment(auth.getSupportFragmentManager(), PersonAuthFragment.class));
        View page = personal.getView();

        // Submitting before a name card is uploaded is refused with a toast.
        click(page.findViewById(R.id.bt_person_auth));
        assertEquals("请上传真实名片照片.", Account.toast());
        click(page.findViewById(R.id.bt_upload_namecard));
        click(Account.inWindows(R.id.tv_popup_photo));
        Account.pickAndCrop(auth, Account.picture("namecard.png"), CardSettingActivity.class);
        // Submitting again waits until the cropped card is shown in the preview.
        Wait.until(() -> ((ImageView) page.findViewById(R.id.iv_preson_auth)).getDrawable() != null);
        click(page.findViewById(R.id.bt_person_auth));

        Wait.until(auth::isFinishing);
        // After submission the user's status becomes 1 and an authentication request with status 0
        // is stored. Its idCard points to an uploaded file record with file type 16.
        assertEquals(1, Account.user(1).get("approveStatus").getAsInt());
        JsonObject request = StubServer.current().store().list("authentications").get(0);
        assertEquals(0, request.get("status").getAsInt());
        assertEquals(16, StubServer.current().store().byId("files", request.get("idCard").getAsLong())
                .get("fileType").getAsInt());
        // The tab follows with the in-progress label, and the last toast confirms submission.
        Wait.until(() -> "认证中用户".equals(text(tab, R.id.tv_auth_note)));
        assertEquals("您的认证资料已提交，请耐心等待审核结果", Account.toast());
    }

    @Test
    public void theNameCardShowsTheUserWithItsQrCodeAndSharesIt() throws Exception {
        MainActivity main = start(USER);
        View tab = loggedInTab(main);
        click(tab.findViewById(R.id.ll_my_namecard));
        NameCardActivity card = next(main, NameCardActivity.class);
        Wait.until(() -> "张明".equals(text(card, R.id.tv_name)));
        assertEquals("公司：投资部", text(card, R.id.tv_company_name));
        assertEquals("职务：投资经理", text(card, R.id.tv_duty));
        assertEquals("手机：13800000001", text(card, R.id.tv_phone));
        assertNotNull(((ImageView) card.findViewById(R.id.iv_my_code)).getDrawable());
        // The partner share row is hidden for this user, whose record has whetherIsPartner 0.
        assertEquals(View.GONE, card.findViewById(R.id.ll_partner_shared).getVisibility());

        // The first share attempt runs while the WeChat client is not marked valid and ends in a
        // toast containing "not installed". After setClientValid, the share becomes the pending
        // action with the card's text and a URL ending in the card and sharer ids. Completing it
        // shows the success toast.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        click(card, R.id.ll_shared);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.weixin));
        Wait.until(() -> Account.toast() != null && Account.toast().contains("not installed"));

        wechat.setClientValid(true);
        click(card, R.id.ll_shared);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.weixin));
        assertEquals(Platform.ACTION_SHARE, wechat.getPendingAction());
        assertEquals("张明的名片", wechat.getLastShareParams().getText());
        assertTrue(wechat.getLastShareParams().getUrl().endsWith("cardId=1&shareUserId=1"));
        wechat.completePending(new HashMap<>());
        toastShows("分享成功");
    }
}
