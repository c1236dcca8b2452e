/*
 * Drives the register, forgotten-password and change-password screens under Robolectric against a
 * stub server seeded with LogInTest.USERS, typing into views and clicking as a user would. Each
 * test writes users.json and starts the server. It then reaches a screen either through the login
 * screen's links or directly with Account.open. It waits through shown until each fragment is
 * resumed before touching its views. Outcomes are checked on screen, through inline error notes,
 * toasts and success notes. They are also checked on the server, through the user records read
 * back with Account.user or the stub store. Account.reset runs on both sides of every test.
 */
package com.renlelin.www.qyhmobile.account;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.activity.LoginActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.EditPasswordActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.ForgetPasswordActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.RegisterActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.SoftSetActivity;
import com.renlelin.www.qyhmobile.ui.fragment.central.childs.tabs.EnterprisesFlowFragment;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.RegisterFragment;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.RegisterStepTFragment;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs.EditPwdFragment;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs.ForgetPwdFragment;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs.PersonSuccessFragment;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.Json;
import stub.server.StubServer;

import static com.renlelin.www.qyhmobile.account.Account.click;
import static com.renlelin.www.qyhmobile.account.Account.next;
import static com.renlelin.www.qyhmobile.account.Account.text;
import static com.renlelin.www.qyhmobile.account.Account.toastShows;
import static com.renlelin.www.qyhmobile.account.Account.type;
import static org.junit.Assert.assertEquals;

/**
 * Jobs 104 (register), 105 (forgotten password) and 106 (change password).
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * Every test writes users.json through this rule before calling start, so each one begins with
     * the same seeded users.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void setUp() {
        // Resetting in both setUp and tearDown keeps whatever Account holds from leaking into the
        // next test, even when a test fails midway, since JUnit still runs the @After method.
        Account.reset();
    }

    @After
    public void tearDown() {
        Account.reset();
    }

    @Test
    public void registerWithSliderAndSmsCodeThenFillInTheGeneralUsersDetails() throws Exception {
        server.write("users.json", LogInTest.USERS);
        server.start();
        // Registration is reached through the login screen's link, and that login activity is kept
        // so the new account can log in with it at the end.
        LoginActivity login = login();
        click(login, R.id.tv_register_user);
        RegisterActivity register = next(login, RegisterActivity.class);
        View form = shown(register, RegisterFragment.class);

        type(form, R.id.et_username, "13900000003");
        click(form.findViewById(R.id.tv_get_smscode));
        // The slider is solved after the code is requested, and the code typed is whatever
        // Account.smsCode reports for this phone and the register purpose, so the test does not
        // depend on a fixed code.
        Account.solveSlider();
        type(form, R.id.et_sms_code, Account.smsCode("13900000003", "register"));
        type(form, R.id.et_password, "abc12345");
        ((CheckBox) form.findViewById(R.id.cb_agreen_protocl)).setChecked(true);
        click(form.findViewById(R.id.bt_confirm));

        // After the first form, the same activity moves on to EnterprisesFlowFragment, where the
        // general-user option is picked before confirming and the details form appears.
        View flow = shown(register, EnterprisesFlowFragment.class);
        click(flow.findViewById(R.id.ll_general_person));
        click(flow.findViewById(R.id.bt_confirm));
        View details = shown(register, RegisterStepTFragment.class);
        type(details, R.id.et_username, "王五");
        type(details, R.id.et_company_name, "示例投资公司");
        type(details, R.id.et_email, "wangwu@example.com");
        click(details.findViewById(R.id.bt_confirm));

        View done = shown(register, PersonSuccessFragment.class);
        // The success note is waited for rather than read at once, because it is filled only after
        // the server answers.
        Wait.until(() -> text(done, R.id.tv_success_note).contains("王五"));
        // The user id comes from SpUtils with 0 as the default. The server record for that id must
        // hold both the phone from the first form and the company from the details form, proving
        // both steps reached the server.
        int userId = SpUtils.getInt("userId", 0);
        assertEquals("13900000003", Account.user(userId).get("mobilePhone").getAsString());
        assertEquals("示例投资公司", Account.user(userId).get("departmentName").getAsString());

        // Finishing the register screen leaves the kept login screen. Logging in there with the
        // new password ends that activity, and the stored userName must equal the name given in
        // the details step.
        register.finish();
        type(login, R.id.et_username, "13900000003");
        type(login, R.id.et_password, "abc12345");
        click(login, R.id.rl_login);
        Wait.until(login::isFinishing);
        assertEquals("王五", SpUtils.getString(login, "userName", ""));
    }

    @Test
    public void registerRefusesWithoutTermsARegisteredPhoneOrAWrongCode() throws Exception {
        server.write("users.json", LogInTest.USERS);
        server.start();
        // Opened directly rather than through the login link, since this test only checks
        // refusals.
        RegisterActivity register = Account.open(new Intent(app(), RegisterActivity.class), RegisterActivity.class);
        View form = shown(register, RegisterFragment.class);
        type(form, R.id.et_username, "13900000003");
        type(form, R.id.et_password, "abc12345");
        type(form, R.id.et_sms_code, "123456");
        click(form.findViewById(R.id.bt_confirm));
        // First refusal: the agreement box is unchecked, so confirm stops with an inline note even
        // though a code and password are typed.
        assertEquals("请同意《示例平台用户协议》", text(form, R.id.tv_error_note));

        // This phone already belongs to a seeded user, so the server refuses it when the code is
        // requested after the slider.
        type(form, R.id.et_username, "13800000001");
        click(form.findViewById(R.id.tv_get_smscode));
        Account.solveSlider();
        toastShows("该手机号码已被注册，请检查手机号");

        type(form, R.id.et_username, "13900000003");
        click(form.findViewById(R.id.tv_get_smscode));
        Account.solveSlider();
        // Account.wrong gives a code that differs from the real one. With the box now checked,
        // confirm reaches the server and is refused there.
        type(form, R.id.et_sms_code, Account.wrong(Account.smsCode("13900000003", "register")));
        ((CheckBox) form.findViewById(R.id.cb_agreen_protocl)).setChecked(true);
        click(form.findViewById(R.id.bt_confirm));
        toastShows("验证码错误");
        // The store still holds only the two seeded users, so none of the three refused attempts
        // created an account.
        assertEquals(2, server().store().list("users").size());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        server.write("users.json", LogInTest.USERS);
        server.start();
        // A stored credential pair is seeded so that the last assertion can show the reset removed
        // it.
        SpUtils.putString("fingerPermission", "13800000001&&123456");
        LoginActivity login = login();
        click(login, R.id.tv_forget_pwd);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        View form = shown(forget, ForgetPwdFragment.class);

        type(form, R.id.et_username, "13800000001");
        click(form.findViewById(R.id.tv_get_smscode));
        // Unlike registration, no slider is solved before typing the code, and the code is the one
        // issued for the validate purpose.
        type(form, R.id.et_sms_code, Account.smsCode("13800000001", "validate"));
        type(form, R.id.et_password, "new-secret");
        click(form.findViewById(R.id.bt_confirm));

        View done = shown(forget, PersonSuccessFragment.class);
        Wait.until(() -> text(done, R.id.tv_success_note).contains("成功找回密码"));
        // The server keeps only a SHA-256 hash, so comparing it with Json.sha256 of the new
        // password shows that user 1's record was updated.
        assertEquals(Json.sha256("new-secret"), Account.user(1).get("passwordHash").getAsString());
        // The stored pair no longer comes back, so a successful reset drops the saved credentials
        // along with the old password.
        assertEquals("", SpUtils.getString("fingerPermission", ""));
    }

    @Test
    public void forgottenPasswordNeedsAUserAndTheRightCode() throws Exception {
        server.write("users.json", LogInTest.USERS);
        server.start();
        ForgetPasswordActivity forget = Account.open(new Intent(app(), ForgetPasswordActivity.class),
                ForgetPasswordActivity.class);
        View form = shown(forget, ForgetPwdFragment.class);
        // An unknown phone is refused when the code is requested, before any code is typed.
        type(form, R.id.et_username, "13900000009");
        click(form.findViewById(R.id.tv_get_smscode));
        toastShows("该用户不存在");

        type(form, R.id.et_username, "13800000001");
        click(form.findViewById(R.id.tv_get_smscode));
        type(form, R.id.et_sms_code, Account.wrong(Account.smsCode("13800000001", "validate")));
        type(form, R.id.et_password, "new-secret");
        click(form.findViewById(R.id.bt_confirm));
        toastShows("验证码错误，请重新输入");
        // The hash still matches the seeded password, so the wrong-code attempt changed nothing on
        // the server.
        assertEquals(Json.sha256("123456"), Account.user(1).get("passwordHash").getAsString());
    }

    @Test
    public void changePasswordFromTheSettingsOfTheLoggedInUser() throws Exception {
        server.write("users.json", LogInTest.USERS);
        server.start();
        // The user is logged in as id 1 without the login screen, and the account and credential
        // pair are stored the way a real login would leave them.
        LoggedIn.as(1);
        SpUtils.putString(app(), "account", "13800000001");
        SpUtils.putString("fingerPermission", "13800000001&&123456");
        // The settings link on the person tab leads to SoftSetActivity, whose password row opens
        // EditPasswordActivity.
        MainActivity main = Account.personTab();
        click(Account.person(main).getView().findViewById(R.id.tv_qyh_softset));
        SoftSetActivity settings = next(main, SoftSetActivity.class);
        click(settings, R.id.tv_set_pwd);
        EditPasswordActivity edit = next(settings, EditPasswordActivity.class);
        View form = shown(edit, EditPwdFragment.class);

        // Mismatched new passwords are refused locally with an inline note, before the old
        // password is checked.
        type(form, R.id.et_old_password, "123456");
        type(form, R.id.et_password, "abcdef1");
        type(form, R.id.et_repassword, "abcdef2");
        click(form.findViewById(R.id.bt_confirm));
        assertEquals("两次密码不一致", text(form, R.id.tv_error_note));
        // The new passwords now match but the old one is wrong, so the refusal comes as a toast
        // instead.
        type(form, R.id.et_old_password, "1234567");
        type(form, R.id.et_repassword, "abcdef1");
        click(form.findViewById(R.id.bt_confirm));
        toastShows("原密码错误，请重新输入");

        // Only the old password is corrected. Both new-password fields still hold the matching
        // value from the previous step.
        type(form, R.id.et_old_password, "123456");
        click(form.findViewById(R.id.bt_confirm));
        View done = shown(edit, PersonSuccessFragment.class);
        Wait.until(() -> text(done, R.id.tv_success_note).contains("成功修改密码"));
        assertEquals(Json.sha256("abcdef1"), Account.user(1).get("passwordHash").getAsString());
        assertEquals("", SpUtils.getString("fingerPermission", ""));
    }

    private static LoginActivity login() throws Exception {
        return Account.open(new Intent(app(), LoginActivity.class), LoginActivity.class);
    }

    /** The view of the fragment once it is added and shown. */
    private static View shown(FragmentActivity screen, Class<? extends Fragment> cls) throws Exception {
        // Returning null keeps Wait.until polling, so a fragment that is found but not yet
        // resumed, or has no view yet, counts as not shown. The first non-null view is the one
        // handed back.
        return Wait.until(() -> {
            Fragment f = Account.fragment(screen.getSupportFragmentManager(), cls);
            return f != null && f.isResumed() && f.getView() != null ? f.getView() : null;
        });
    }

    /**
     * Reads the running server through StubServer.current, which gives access to its store for the
     * record-count check.
     */
    private static StubServer server() {
        return StubServer.current();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
