/*
 * Log-in tests for the password, SMS-code, WeChat, one-key and fingerprint paths, each against a
 * fresh server. Every test writes its JSON data files through ServerRule and then starts it. It
 * then sets up the outside state the path needs (carrier, WeChat client, fingerprint hardware),
 * drives the screens with the Account helpers, and checks toasts, screen texts and the values
 * SpUtils stores. Account.reset runs before and after each test, so carrier, WeChat and EventBus
 * state never carries over from one test to the next.
 */
package com.renlelin.www.qyhmobile.account;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.activity.LoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.WXBindUserInfoActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.PrivacyActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.SoftSetActivity;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.PersonFragment;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.umeng.umverify.UMVerifyHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static com.renlelin.www.qyhmobile.account.Account.click;
import static com.renlelin.www.qyhmobile.account.Account.next;
import static com.renlelin.www.qyhmobile.account.Account.text;
import static com.renlelin.www.qyhmobile.account.Account.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 99 (password), 100 (SMS code), 101 (WeChat), 102 (one-key) and 103 (fingerprint) log-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LogInTest {

    /**
     * Two users: user 1 has approveStatus 2 and whetherMembers 1, which the person tab shows as
     * the certified label and the VIP icon, while user 2 has neither field.
     */
    static final String USERS = "[{\"id\":1,\"account\":\"13800000001\",\"mobilePhone\":\"13800000001\","
            + "\"password\":\"123456\",\"userName\":\"张明\",\"departmentName\":\"投资部\",\"avatarPath\":\"\","
            + "\"approveStatus\":2,\"whetherMembers\":1},"
            + "{\"id\":2,\"account\":\"13800000002\",\"mobilePhone\":\"13800000002\",\"password\":\"654321\","
            + "\"userName\":\"李华\",\"departmentName\":\"财务部\",\"avatarPath\":\"\"}]";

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

    @Test
    public void withoutACarrierTheGateLeadsToThePasswordLogInWhichShowsTheUserOnThePersonTab() throws Exception {
        server.write("users.json", USERS);
        server.start();
        MainActivity main = Account.personTab();
        PersonFragment person = Account.person(main);
        View tab = person.getView();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_login).getVisibility());
        // Logged out, the name-card entry also leads to the one-key page; started only consumes
        // that intent, without building the screen.
        click(tab.findViewById(R.id.ll_my_namecard));
        Account.started(main, OneKeyLoginActivity.class);

        click(tab.findViewById(R.id.rl_login));
        // No carrier was set, so the one-key page hands over to LoginActivity and finishes itself.
        OneKeyLoginActivity oneKey = next(main, OneKeyLoginActivity.class);
        LoginActivity login = next(oneKey, LoginActivity.class);
        assertTrue(oneKey.isFinishing());

        type(login, R.id.et_username, "13800000001");
        type(login, R.id.et_password, "123456");
        click(login, R.id.rl_login);
        Wait.until(login::isFinishing);
        assertEquals("登录成功", Account.toast());

        // The tab updates after the log-in finishes, so the name is waited for before the other
        // fields are read.
        Wait.until(() -> "张明".equals(text(tab, R.id.tv_name)));
        assertEquals("投资部", text(tab, R.id.tv_company_name));
        assertEquals("已认证用户", text(tab, R.id.tv_auth_note));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_person_vip).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.rl_login).getVisibility());
        // isLogin and userId are the stored values that the other tests also read to tell who is
        // logged in.
        assertTrue(SpUtils.getBoolean(RuntimeEnvironment.getApplication(), "isLogin", false));
        assertEquals(1, SpUtils.getInt("userId", 0));
    }

    @Test
    public void oneKeyLogInTradesTheCarrierTokenForTheUser() throws Exception {
        server.write("users.json", USERS)
                .write("loginTokens.json", "[{\"token\":\"tk-2\",\"mobilePhone\":\"13800000002\"}]");
        server.start();
        // The masked number is what the page must show, and tk-2 is the token it trades at log-in.
        UMVerifyHelper.setTestCarrier("中国移动", "138****0002", "tk-2");
        MainActivity main = Account.personTab();
        View tab = Account.person(main).getView();

        click(tab.findViewById(R.id.rl_login));
        OneKeyLoginActivity oneKey = next(main, OneKeyLoginActivity.class);
        Dialog page = Wait.until(ShadowDialog::getLatestDialog);
        View root = page.getWindow().getDecorView();
        assertEquals("138****0002", ((TextView) root.findViewWithTag(UMVerifyHelper.TAG_NUMBER)).getText());

        // Without the consent box checked, the log-in is refused with a toast.
        click(root.findViewWithTag(UMVerifyHelper.TAG_LOGIN));
        assertEquals("同意服务条款才可以登录", Account.toast());
        ((CheckBox) root.findViewWithTag(UMVerifyHelper.TAG_CHECKBOX)).setChecked(true);
        click(root.findViewWithTag(UMVerifyHelper.TAG_LOGIN));

        // The one-key page finishes and user 2 is logged in, with name and id taken from the
        // server.
        Wait.until(oneKey::isFinishing);
        assertEquals("登录成功", Account.toast());
        Wait.until(() -> "李华".equals(text(tab, R.id.tv_name)));
        assertEquals(2, SpUtils.getInt("userId", 0));
    }

    @Test
    public void smsLogInWithTheCodeTheServerSent() throws Exception {
        server.write("users.json", USERS);
        server.start();
        LoginActivity login = Account.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class),
                LoginActivity.class);

        // The toggle switches to SMS mode, and its label now offers the password log-in instead.
        click(login, R.id.tv_login_type);
        assertEquals("用户名密码登录", text(login, R.id.tv_login_type));
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_sms_login).getVisibility());
        type(login, R.id.et_username, "13800000002");
        click(login, R.id.tv_get_smscode);
        // The countdown on the button shows that the request went out before the code is looked
        // up.
        Wait.until(() -> text(login, R.id.tv_get_smscode).endsWith("秒后重新获取"));

        // The code is read from the server's log under purpose validate, the purpose the SMS
        // log-in asks for.
        type(login, R.id.et_sms_code, Account.smsCode("13800000002", "validate"));
        click(login, R.id.rl_login);
        Wait.until(login::isFinishing);
        assertEquals("登录成功", Account.toast());
        assertEquals(2, SpUtils.getInt("userId", 0));
        assertEquals("李华", SpUtils.getString(login, "userName", ""));
    }

    @Test
    public void weChatLogInOfANewAccountBindsAPhoneThenLogsInAtOnce() throws Exception {
        server.write("users.json", USERS);
        server.start();
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // Marks the WeChat client as installed; without it the app only shows an install toast, as
        // the last test checks.
        wechat.setClientValid(true);
        LoginActivity login = Account.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class),
                LoginActivity.class);

        click(login, R.id.ll_wx_login);
        HashMap<String, Object> account = new HashMap<>();
        account.put("unionid", "wx-union-9");
        account.put("nickname", "微信用户");
        account.put("icon", "");
        // Delivers WeChat's authorization result; the server knows no user with wx-union-9, so the
        // bind page opens and shows the WeChat nickname.
        wechat.completePending(account);
        WXBindUserInfoActivity bind = next(login, WXBindUserInfoActivity.class);
        assertEquals("微信用户", text(bind, R.id.tv_wx_name));

        type(bind, R.id.et_username, "13900000009");
        click(bind, R.id.tv_get_smscode);
        // The slider check comes before the SMS code is sent, and this code's purpose is bind.
        Account.solveSlider();
        type(bind, R.id.et_sms_code, Account.smsCode("13900000009", "bind"));
        click(bind, R.id.bt_confirm);
        Wait.until(bind::isFinishing);
        assertEquals("登录成功", Account.toast());
        // Binding logs in at once and closes LoginActivity too.
        assertTrue(login.isFinishing());
        int userId = SpUtils.getInt("userId", 0);
        // The logged-in user's record on the server now carries the WeChat unionid and the bound
        // phone.
        assertEquals("wx-union-9", Account.user(userId).get("unionid").getAsString());
        assertEquals("13900000009", Account.user(userId).get("mobilePhone").getAsString());

        // After the app is marked logged out, a second WeChat log-in finishes LoginActivity and
        // brings back the same userId.
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", false);
        LoginActivity again = Account.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class),
                LoginActivity.class);
        click(again, R.id.ll_wx_login);
        Wait.until(again::isFinishing);
        assertEquals("登录成功", Account.toast());
        assertEquals(userId, SpUtils.getInt("userId", 0));
    }

    @Test
    public void fingerprintLogInReplaysTheAccountConfirmedInPrivacySettings() throws Exception {
        server.write("users.json", USERS);
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        // Fingerprint hardware is present with one enrolled print, so the app sees a usable
        // sensor.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        LoggedIn.as(1);
        // The saved account is the one that the fingerprint log-in later replays.
        SpUtils.putString(app, "account", "13800000001");
        MainActivity main = Account.personTab();

        click(Account.person(main).getView().findViewById(R.id.tv_qyh_softset));
        SoftSetActivity settings = next(main, SoftSetActivity.class);
        click(settings, R.id.ll_privacy);
        PrivacyActivity privacy = next(settings, PrivacyActivity.class);
        // Turning the switch on first asks for the password in a dialog; only after it is
        // confirmed does a fingerprint success enable it.
        click(privacy, R.id.switch_finger);
        Dialog password = ShadowDialog.getLatestDialog();
        type(password.getWindow().getDecorView(), R.id.et_finger_pwd, "123456");
        click(password.findViewById(R.id.bt_confirm));
        Wait.until(() -> !password.isShowing());
        fingerprints.authenticationSucceeds();
        Wait.until(() -> "已授权指纹登录".equals(Account.toast()));
        assertTrue(((Switch) privacy.findViewById(R.id.switch_finger)).isChecked());

        // Clearing isLogin and userId logs the app out while the saved account and the fingerprint
        // grant stay.
        SpUtils.putBoolean(app, "isLogin", false);
        SpUtils.putInt("userId", 0);
        LoginActivity login = Account.open(new Intent(app, LoginActivity.class), LoginActivity.class);
        // A fingerprint success on the log-in page logs user 1 back in.
        fingerprints.authenticationSucceeds();
        Wait.until(login::isFinishing);
        assertEquals("登录成功", Account.toast());
        assertEquals(1, SpUtils.getInt("userId", 0));
    }

    @Test
    public void passwordAndSmsLogInTellWhatIsWrongAndStayOpen() throws Exception {
        server.write("users.json", USERS);
        server.start();
        LoginActivity login = Account.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class),
                LoginActivity.class);

        // An empty username is caught on the page itself and shown in tv_error_note.
        click(login, R.id.rl_login);
        assertEquals("请输入用户名", text(login, R.id.tv_error_note));
        // An unknown phone, then a known phone with the wrong password, each answered with its own
        // toast.
        type(login, R.id.et_username, "13800000009");
        type(login, R.id.et_password, "123456");
        click(login, R.id.rl_login);
        Account.toastShows("用户不存在");
        type(login, R.id.et_username, "13800000001");
        type(login, R.id.et_password, "1234567");
        click(login, R.id.rl_login);
        Account.toastShows("用户名或密码错误");

        click(login, R.id.tv_login_type);
        // A seven-digit number fails the phone check on the page.
        type(login, R.id.et_username, "1380000");
        click(login, R.id.tv_get_smscode);
        assertEquals("请输入有效的手机号码", text(login, R.id.tv_error_note));
        // A valid number that belongs to no user, then user 1's number with a code that differs
        // from the one sent.
        type(login, R.id.et_username, "13800000009");
        click(login, R.id.tv_get_smscode);
        Account.toastShows("该用户不存在");
        type(login, R.id.et_username, "13800000001");
        click(login, R.id.tv_get_smscode);
        type(login, R.id.et_sms_code, Account.wrong(Account.smsCode("13800000001", "validate")));
        click(login, R.id.rl_login);
        Account.toastShows("验证码错误");

        // After every failure the page stays open, and nothing is stored as logged in.
        assertFalse(login.isFinishing());
        assertFalse(SpUtils.getBoolean(login, "isLogin", false));
    }

    @Test
    public void aTokenTheServerDoesNotKnowSendsTheUserToTheOtherLogIn() throws Exception {
        server.write("users.json", USERS);
        server.start();
        // The carrier hands over a token the server has no record of.
        UMVerifyHelper.setTestCarrier("中国移动", "138****0002", "tk-unknown");
        OneKeyLoginActivity oneKey = Account.open(
                new Intent(RuntimeEnvironment.getApplication(), OneKeyLoginActivity.class), OneKeyLoginActivity.class);
        View page = Wait.until(ShadowDialog::getLatestDialog).getWindow().getDecorView();
        ((CheckBox) page.findViewWithTag(UMVerifyHelper.TAG_CHECKBOX)).setChecked(true);
        click(page.findViewWithTag(UMVerifyHelper.TAG_LOGIN));

        // The failure opens LoginActivity with a toast and closes the one-key page.
        Account.started(oneKey, LoginActivity.class);
        assertEquals("一键登录失败,请使用其他方式登录", Account.toast());
        assertTrue(oneKey.isFinishing());
        assertFalse(SpUtils.getBoolean(oneKey, "isLogin", false));
    }

    @Test
    public void otherMethodOnTheOneKeyPageLogsInAboveItAndThenClosesIt() throws Exception {
        server.write("users.json", USERS);
        server.start();
        UMVerifyHelper.setTestCarrier("中国移动", "138****0002", "tk-2");
        OneKeyLoginActivity oneKey = Account.open(
                new Intent(RuntimeEnvironment.getApplication(), OneKeyLoginActivity.class), OneKeyLoginActivity.class);
        Dialog page = Wait.until(ShadowDialog::getLatestDialog);
        // The other-method link opens LoginActivity above the one-key page, which stays open.
        click(Account.find(page.getWindow().getDecorView(), "其他方式登录"));

        LoginActivity login = next(oneKey, LoginActivity.class);
        assertFalse(oneKey.isFinishing());
        type(login, R.id.et_username, "13800000001");
        type(login, R.id.et_password, "123456");
        click(login, R.id.rl_login);
        Wait.until(login::isFinishing);
        // Logging in there closes the one-key page and its dialog as well.
        assertTrue(oneKey.isFinishing());
        assertFalse(page.isShowing());
        assertEquals(1, SpUtils.getInt("userId", 0));
    }

    @Test
    public void backingOutOfTheOneKeyPageLeavesWithoutAnotherLogIn() throws Exception {
        // No data files are written, since the test ends before any log-in.
        server.start();
        UMVerifyHelper.setTestCarrier("中国移动", "138****0002", "tk-2");
        OneKeyLoginActivity oneKey = Account.open(
                new Intent(RuntimeEnvironment.getApplication(), OneKeyLoginActivity.class), OneKeyLoginActivity.class);
        Dialog page = Wait.until(ShadowDialog::getLatestDialog);
        // Backing out of the dialog finishes the one-key page without starting LoginActivity or
        // anything else.
        page.onBackPressed();
        Wait.until(() -> true);

        assertTrue(oneKey.isFinishing());
        assertNull(shadowOf(oneKey).getNextStartedActivity());
    }

    @Test
    public void weChatLogInNeedsTheClientTheUsersConsentAndTheRightCode() throws Exception {
        server.write("users.json", USERS);
        server.start();
        LoginActivity login = Account.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class),
                LoginActivity.class);
        click(login, R.id.ll_wx_login);
        // While the client is not marked valid, the app only shows an install toast.
        assertEquals("请安装微信后使用此功能", Account.toast());

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setClientValid(true);
        click(login, R.id.ll_wx_login);
        // Cancelling the pending authorization shows a cancel toast.
        wechat.cancelPending();
        Account.toastShows("取消授权");

        click(login, R.id.ll_wx_login);
        HashMap<String, Object> account = new HashMap<>();
        account.put("unionid", "wx-union-9");
        account.put("nickname", "微信用户");
        account.put("icon", "");
        wechat.completePending(account);
        WXBindUserInfoActivity bind = next(login, WXBindUserInfoActivity.class);
        type(bind, R.id.et_username, "13800000001");
        click(bind, R.id.tv_get_smscode);
        Account.solveSlider();
        // A wrong bind code for user 1's number keeps the bind page open, and user 1 gets no
        // unionid.
        type(bind, R.id.et_sms_code, Account.wrong(Account.smsCode("13800000001", "bind")));
        click(bind, R.id.bt_confirm);
        Account.toastShows("验证码错误");
        assertFalse(bind.isFinishing());
        assertFalse(Account.user(1).has("unionid"));
    }
}
