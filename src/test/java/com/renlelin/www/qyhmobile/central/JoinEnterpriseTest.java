/*
 * Robolectric tests that drive the enterprise join flow from a company profile against a stub
 * server. openFlow seeds the server, logs in user 1, opens the profile of company 1 and follows
 * its apply button into the flow activity. fillBranch completes the branch step and returns the
 * next step's view, and byCard switches that step to the card method through its picker dialog.
 * Each test then checks toasts, dialogs, shared preferences and the stub store's collections,
 * reading them only after Wait has let the pending work run.
 */
package com.renlelin.www.qyhmobile.central;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.presenter.person.tabs.CardSettingActivity;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.activity.central.CentralEnterpriseActivity;
import com.renlelin.www.qyhmobile.ui.activity.central.EnterprisesFlowActivity;
import com.renlelin.www.qyhmobile.ui.fragment.central.childs.tabs.EnterprisesFlowStepThrFragment;
import com.renlelin.www.qyhmobile.ui.fragment.central.childs.tabs.EnterprisesFlowStepTwoFragment;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NoteDialogBuilder;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stub.server.StubServer;

import static com.renlelin.www.qyhmobile.central.CentralData.row;
import static com.renlelin.www.qyhmobile.central.CentralData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 89: joining an enterprise from its profile, by corporate e-mail or by a name card.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinEnterpriseTest {

    /**
     * Gives each test its own stub server; openFlow writes the central fixture data to it before
     * start, and extra branch rows go in through StubServer.current() only after start.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Kept in a field so a test can return to the profile after the flow finishes and check how it
     * shows the pending application.
     */
    private CentralEnterpriseActivity profile;

    /** The join flow as the profile's 我要加入 opens it, at its branch step (with more branches of the group). */
    private EnterprisesFlowActivity openFlow(String... branches) throws Exception {
        CentralData.write(server);
        server.start();
        // Each extra branch passes through CentralData.json before Gson parses it, so callers may
        // pass the single-quoted form; an empty argument list leaves the fixture's branches as
        // they are.
        for (String branch : branches) {
            StubServer.current().store().insert("companies", JsonParser.parseString(CentralData.json(branch)).getAsJsonObject());
        }
        LoggedIn.as(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CentralEnterpriseActivity.class)
                .putExtra("companyId", 1);
        profile = Robolectric.buildActivity(CentralEnterpriseActivity.class, intent).setup().get();
        // The apply button is clicked only once the bottom bar is visible, that is after the
        // profile's data has come back from the server.
        Wait.until(() -> profile.findViewById(R.id.ll_bottom_but).getVisibility() == View.VISIBLE);
        profile.findViewById(R.id.tv_apply_in).performClick();
        // Robolectric records the started intent instead of launching it, so the test checks its
        // target and then builds the flow from that same intent, which keeps every extra the
        // profile put on it.
        Intent flow = shadowOf(profile).getNextStartedActivity();
        assertEquals(EnterprisesFlowActivity.class.getName(), flow.getComponent().getClassName());
        return Robolectric.buildActivity(EnterprisesFlowActivity.class, flow).setup().get();
    }

    /**
     * Polls the fragment manager until a fragment of the requested type has a view; returning null
     * tells Wait to keep polling, and requiring a view skips fragments that are added but not yet
     * created.
     */
    private static <T extends Fragment> T shown(EnterprisesFlowActivity a, Class<T> type) throws Exception {
        return Wait.until(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return type.cast(f);
                }
            }
            return null;
        });
    }

    private static void click(View root, int id) throws Exception {
        root.findViewById(id).performClick();
        // A condition that holds at once still passes through Wait.until, which serves here as a
        // settle step between the click and the caller's assertions.
        Wait.until(() -> true);
    }

    /** Picks the branch from the list the typed text filters, and fills in name and duty. */
    private static View fillBranch(EnterprisesFlowActivity a) throws Exception {
        View two = shown(a, EnterprisesFlowStepTwoFragment.class).getView();
        // Step two shows the group of company 1 from the fixture data, which confirms that the
        // flow opened for the right profile.
        assertEquals("示例电网集团", text(two, R.id.tv_selected_one_company));
        EditText branch = two.findViewById(R.id.et_enterprise);
        RecyclerView matches = two.findViewById(R.id.rv_central_enterprise);
        // The text is set again on every retry, so each poll triggers the filter anew; the loop
        // ends when the typed fragment leaves exactly one matching branch.
        Wait.until(() -> {
            branch.setText("华北");
            return matches.getAdapter().getItemCount() == 1;
        });
        // Clicking the single row writes the branch's full name into the field, replacing the
        // fragment that was typed.
        row(matches, 0).performClick();
        assertEquals("示例电网华北分公司", branch.getText().toString());
        ((EditText) two.findViewById(R.id.et_name)).setText("张明");
        ((EditText) two.findViewById(R.id.et_duty)).setText("投资经理");
        // Confirming with branch, name and duty all filled moves the flow on, and the helper
        // returns only once step three's fragment has a view.
        click(two, R.id.bt_confirm);
        return shown(a, EnterprisesFlowStepThrFragment.class).getView();
    }

    @Test
    public void aBranchWithBracketsInItsNameIsFoundAsItIsTyped() throws Exception {
        // Adds a branch whose name contains brackets, so a filter that treated the typed text as a
        // pattern would fail on the open bracket.
        EnterprisesFlowActivity a = openFlow("{'id':13,'companyName':'示例电网(香港)分公司','parentId':1}");
        View two = shown(a, EnterprisesFlowStepTwoFragment.class).getView();
        EditText branch = two.findViewById(R.id.et_enterprise);
        RecyclerView matches = two.findViewById(R.id.rv_central_enterprise);
        // The typed text stops right after the open bracket; exactly one row must still match, and
        // that row must show the full bracketed name.
        Wait.until(() -> {
            branch.setText("示例电网(");
            return matches.getAdapter().getItemCount() == 1;
        });
        assertEquals("示例电网(香港)分公司", text(row(matches, 0), R.id.tv));
    }

    /**
     * Reads the store's dump of a collection; index 0 is its first record, and a missing index
     * throws, so callers check the size first when a collection may be empty.
     */
    private static JsonObject record(String collection, int index) {
        return StubServer.current().store().dump(collection).get(index).getAsJsonObject();
    }

    @Test
    public void joiningByCorporateEmailIsAnApplicationTheProfileThenShows() throws Exception {
        EnterprisesFlowActivity a = openFlow();
        View three = fillBranch(a);
        EditText email = three.findViewById(R.id.et_email_address);
        email.setText("zm@grid.example");
        click(three, R.id.bt_confirm);

        // Yields the latest dialog only once it is a NoteDialogBuilder and returns null otherwise,
        // so Wait keeps polling until the confirmation note appears.
        NoteDialogBuilder note = Wait.until(() -> ShadowDialog.getLatestDialog() instanceof NoteDialogBuilder
                ? (NoteDialogBuilder) ShadowDialog.getLatestDialog() : null);
        // The note quotes the entered address; the app's preferences and the server's user record
        // must both hold the same whetherApply value, and the stored application names the chosen
        // branch.
        assertTrue(note.getTvInformation().getText().toString().contains("zm@grid.example"));
        assertEquals(2, SpUtils.getInt("whetherApply", 0));
        assertEquals("示例电网集团", SpUtils.getString("centralCompanyName", ""));
        assertEquals(11, record("companyJoinApplies", 0).get("applyCompanyId").getAsInt());
        assertEquals(2, record("users", 0).get("whetherApply").getAsInt());
        // Confirming the note must also finish the flow activity, which hands control back to the
        // profile.
        note.getBtConfirm().performClick();
        assertTrue(a.isFinishing());

        // Back on the profile the status note appears, and pressing apply again opens a dialog
        // about the pending application instead of starting a new flow.
        Wait.until(() -> profile.findViewById(R.id.tv_apply_status_note).getVisibility() == View.VISIBLE);
        profile.findViewById(R.id.tv_apply_in).performClick();
        Wait.until(() -> true);
        Dialog status = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) status.findViewById(R.id.tv_information)).getText().toString()
                .startsWith("您已申请加入\"示例电网集团\",示例平台已向您邮箱"));
    }

    @Test
    public void theFlowRefusesWhatItCannotSend() throws Exception {
        // Three refusals in turn: an empty branch, a branch typed but never picked from the list,
        // and an address the step rejects; none of them may reach the server.
        EnterprisesFlowActivity a = openFlow();
        View two = shown(a, EnterprisesFlowStepTwoFragment.class).getView();
        // With nothing filled in, the branch is the first thing checked.
        click(two, R.id.bt_confirm);
        assertEquals("请输入分支机构", ShadowToast.getTextOfLatestToast());
        ((EditText) two.findViewById(R.id.et_enterprise)).setText("不存在的分公司");
        ((EditText) two.findViewById(R.id.et_name)).setText("张明");
        ((EditText) two.findViewById(R.id.et_duty)).setText("投资经理");
        // Name and duty are filled, but the branch text matches no listed branch, so the flow
        // stays on step two.
        click(two, R.id.bt_confirm);
        assertEquals("平台尚未收录您选择的子机构，请联系示例平台后台", ShadowToast.getTextOfLatestToast());

        // The same step two still accepts a correct entry after both refusals.
        View three = fillBranch(a);
        ((EditText) three.findViewById(R.id.et_email_address)).setText("zm@example.com");
        click(three, R.id.bt_confirm);
        // This toast can come after the click has settled, so the test waits for its text;
        // afterwards there is no application and the user's flag is still 0.
        Wait.until(() -> "邮箱地址错误,请输入您的企业邮箱.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, StubServer.current().store().dump("companyJoinApplies").size());
        assertEquals(0, record("users", 0).get("whetherApply").getAsInt());
    }

    /** Picks 名片认证 in the step's picker. */
    private static View byCard(EnterprisesFlowActivity a) throws Exception {
        View three = fillBranch(a);
        click(three, R.id.tv_selected_auth_type);
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(picker, NumberPicker.class, null)).setValue(1);
        find(picker, TextView.class, "确定").performClick();
        assertEquals("名片认证", text(three, R.id.tv_selected_auth_type));
        return three;
    }

    @Test
    public void aNameCardApplicationNeedsTheCard() throws Exception {
        // Confirming in card mode with no card picked shows a toast and creates no application.
        View three = byCard(openFlow());
        click(three, R.id.bt_confirm);
        assertEquals("请上传您的企业名片", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StubServer.current().store().dump("companyJoinApplies").size());
    }

    @Test
    public void joiningByNameCardUploadsItForReview() throws Exception {
        EnterprisesFlowActivity a = openFlow();
        View three = byCard(a);
        // the card comes back from the crop screen
        File card = new File(server.dir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(card)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EnterprisesFlowStepThrFragment step = shown(a, EnterprisesFlowStepThrFragment.class);
        // The result goes straight to the fragment with request code 10002, CardSettingActivity's
        // card result code and the file Uri under "uri", in place of the crop screen's reply.
        step.onActivityResult(10002, CardSettingActivity.RESULT_CODE_CARD, new Intent().putExtra("uri", Uri.fromFile(card)));
        // The test confirms only after the card is shown, that is once the fragment has loaded the
        // file.
        Wait.until(() -> ((ImageView) three.findViewById(R.id.iv_card)).getDrawable() != null);
        click(three, R.id.bt_confirm);
        // Once the upload has gone through, the flow finishes with a submitted toast; the stored
        // application has companyAuditWay 1 and the whetherApply preference is 2.
        Wait.until(() -> a.isFinishing());
        assertEquals("您的申请已提交.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, record("companyJoinApplies", 0).get("companyAuditWay").getAsInt());
        assertEquals(2, SpUtils.getInt("whetherApply", 0));
    }

    /**
     * Depth-first search that checks the view itself before its children, in child order, and
     * returns the first match or null; a non-null text also casts the match to TextView, so it
     * suits only TextView types.
     */
    private static View find(View v, Class<?> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
