/*
 * Tests the wallet of logged-in user 1 against a stub server. start seeds two users, three account
 * records and, in some tests, account applies, then logs in; openWallet opens the wallet from the
 * 我的 tab, and openDeposit goes on to the withdrawal form. Balances and record lists are checked on
 * screen. Recharge and withdrawal requests are checked in the stub store, where they must land as
 * pending applies without touching the account records. photo writes a PNG file that the recharge
 * test returns as the picked image.
 */
package com.renlelin.www.qyhmobile.person;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.presenter.person.tabs.CardSettingActivity;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.AuctionNoteActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.MyWalletActivity;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.MyWalletRootFragment;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.WalletApplyRecodeActivity;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs.WalletDepositFragment;
import com.renlelin.www.qyhmobile.ui.fragment.person.childs.tabs.WalletRechargeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stub.server.StubServer;

import static com.renlelin.www.qyhmobile.person.Screens.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 113-116: the wallet, its recharge and withdrawal requests, and the request records.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Two users, so each list can be checked to hold only user 1's rows; user 2's rows carry
     * amounts that user 1 never has.
     */
    static final String USERS = json(
            "{\"id\":1,\"account\":\"13800000001\",\"mobilePhone\":\"13800000001\",\"userName\":\"张三\",\"password\":\"123456\",\"gender\":1,\"avatarPath\":\"\"}",
            "{\"id\":2,\"account\":\"13800000002\",\"mobilePhone\":\"13800000002\",\"userName\":\"李四\",\"password\":\"123456\",\"gender\":1,\"avatarPath\":\"\"}");
    /**
     * Milliseconds in a day; seeded times are set a whole number of days before NOW.
     */
    static final long DAY = 86_400_000L;
    /**
     * Taken once when the class loads, so every seeded time in a run shares the same base.
     */
    static final long NOW = System.currentTimeMillis();

    @Rule
    public ServerRule server = new ServerRule();

    private void start() throws Exception {
        server.write("users.json", USERS).write("roadshowVideos.json", Screens.ROADSHOW_VIDEOS);
        // User 1 has a 1000 record of payType 0 and a 200 record of payType 2, leaving 800.00
        // available; user 2's 5000 record must never show.
        server.write("accountRecords.json", json(
                "{\"userId\":1,\"payType\":0,\"payAmount\":\"1000\",\"availableBalance\":\"1000.00\",\"paymentTime\":" + (NOW - 2 * DAY) + ",\"changeInformationType\":2,\"payUserName\":\"张三\"}",
                "{\"userId\":1,\"payType\":2,\"payAmount\":\"200\",\"availableBalance\":\"800.00\",\"paymentTime\":" + (NOW - DAY) + ",\"changeInformationType\":1,\"payUserName\":\"张三\"}",
                "{\"userId\":2,\"payType\":0,\"payAmount\":\"5000\",\"availableBalance\":\"5000.00\",\"paymentTime\":" + NOW + ",\"changeInformationType\":2,\"payUserName\":\"李四\"}"));
        server.start();
        LoggedIn.as(1);
    }

    private MyWalletActivity openWallet() throws Exception {
        MainActivity main = Screens.meTab();
        return Screens.open(main, R.id.rl_my_wallet, MyWalletActivity.class);
    }

    @Test
    public void walletShowsTheBalanceAndTheRecordsOfEachKind() throws Exception {
        start();
        MyWalletActivity wallet = openWallet();
        // The first visit opens the auction note over the wallet.
        assertEquals(AuctionNoteActivity.class.getName(), Screens.started(wallet).getComponent().getClassName());

        View root = Screens.fragment(wallet, MyWalletRootFragment.class).getView();
        // The balance loads asynchronously, so the test waits for the available 800.00; the locked
        // 200.00 and the total 1000.00 are then read at once, matching the seeded 200 record and
        // the sum 800 + 200.
        Wait.until(() -> "800.00".equals(Screens.text(root, R.id.tv_credit)));
        assertEquals("200.00", Screens.text(root, R.id.tv_lock));
        assertEquals("1000.00", Screens.text(root, R.id.tv_sum));
        assertEquals("张三先生", Screens.text(root, R.id.tv_person_info));

        // The first records tab lists the payType 0 record (1000) and the 加锁 tab lists the payType
        // 2 record (200); user 2's 5000 appears on neither.
        Screens.shows(wallet, "1000");
        Screens.clickText(wallet, "加锁");
        Screens.shows(wallet, "200");
        assertFalse(Screens.texts(wallet.getWindow().getDecorView()).contains("5000"));
    }

    @Test
    public void rechargeWithAVoucherIsRecordedAsAPendingRequest() throws Exception {
        start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyWalletActivity wallet = openWallet();
        Screens.click(wallet, R.id.ll_wallet_recharge);
        // The lambda yields null until the recharge fragment and its view exist, and the form is
        // the first non-null view that Wait.until returns.
        View form = Wait.until(() -> {
            WalletRechargeFragment f = Screens.fragment(wallet, WalletRechargeFragment.class);
            return f == null ? null : f.getView();
        });

        // Without a voucher the request is not sent.
        ((EditText) form.findViewById(R.id.et_recharge_amount)).setText("500");
        Screens.click(form.findViewById(R.id.bt_apply_recharge));
        // The voucher check runs before any request is sent, so the toast is already set when the
        // click returns.
        assertEquals("请上传充值凭证.", ShadowToast.getTextOfLatestToast());

        // The voucher: picked from the gallery, cropped, uploaded.
        Screens.click(form.findViewById(R.id.bt_upload_recharge));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        Screens.click(popup.getContentView().findViewById(R.id.tv_popup_photo));
        // Choosing the photo entry must start a chooser for a result; the test answers it with the
        // Uri of the PNG from photo.
        ShadowActivity.IntentForResult pick = shadowOf(wallet).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        shadowOf(wallet).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        // The picked image then leads to a second activity for result, the crop screen. The test
        // builds it from that very intent, confirms it, and passes its result code and intent back
        // to the wallet.
        ShadowActivity.IntentForResult cropping = Wait.until(() -> shadowOf(wallet).getNextStartedActivityForResult());
        CardSettingActivity crop = Robolectric.buildActivity(CardSettingActivity.class, cropping.intent).setup().get();
        Screens.click(crop, R.id.tv_ok);
        shadowOf(wallet).receiveResult(cropping.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The preview shows once the upload has answered.
        Wait.until(() -> ((ImageView) form.findViewById(R.id.iv_recharge)).getDrawable() != null);

        ((EditText) form.findViewById(R.id.et_recharge_desc)).setText("对公转账");
        Screens.click(form.findViewById(R.id.bt_apply_recharge));
        Screens.dialogShows("您的充值申请已提交,请您耐心等待审核结果.");

        JsonArray applies = StubServer.current().store().dump("accountApplies");
        assertEquals(1, applies.size());
        JsonObject apply = applies.get(0).getAsJsonObject();
        // The entered 500 is stored with two decimals. applyType 0 marks a recharge here and 1 a
        // withdrawal in the next test, and state 0 is pending.
        assertEquals("500.00", apply.get("amount").getAsString());
        assertEquals(0, apply.get("applyType").getAsInt());
        assertEquals(0, apply.get("state").getAsInt());
        // The apply's fileId must be the id of the first file in the store, which is the uploaded
        // voucher.
        assertEquals(StubServer.current().store().dump("files").get(0).getAsJsonObject().get("id"), apply.get("fileId"));
        // Nothing is booked until staff approve it.
        assertEquals(3, StubServer.current().store().dump("accountRecords").size());
    }

    @Test
    public void withdrawalIsRecordedAsAPendingRequest() throws Exception {
        start();
        View form = openDeposit();
        ((EditText) form.findViewById(R.id.et_deposit_amount)).setText("300");
        ((EditText) form.findViewById(R.id.et_deposit_remarks)).setText("提到对公账户");
        Screens.click(form.findViewById(R.id.bt_apply_deposit));
        Screens.dialogShows("您的提现申请已提交,请您耐心等待审核结果.");

        JsonObject apply = StubServer.current().store().dump("accountApplies").get(0).getAsJsonObject();
        assertEquals("300.00", apply.get("amount").getAsString());
        assertEquals(1, apply.get("applyType").getAsInt());
        assertEquals(0, apply.get("state").getAsInt());
        assertEquals(3, StubServer.current().store().dump("accountRecords").size());
    }

    @Test
    public void withdrawalsWithoutAnAmountOrBeyondTheFreeBalanceAreRefused() throws Exception {
        // 800 available, 600 of it already asked for.
        server.write("accountApplies.json", json(
                "{\"userId\":1,\"applyType\":1,\"amount\":\"600.00\",\"applyTime\":" + NOW + ",\"state\":0}"));
        // The pending apply is written before start, so it is in the store when the server starts;
        // start itself writes the other files.
        start();
        View form = openDeposit();
        Screens.click(form.findViewById(R.id.bt_apply_deposit));
        // An empty amount is refused at once with a toast.
        assertEquals("请输入提现金额.", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_deposit_amount)).setText("300");
        Screens.click(form.findViewById(R.id.bt_apply_deposit));
        // 300 exceeds the 200 left free (800 available minus the 600 pending). The refusal arrives
        // as the generic network-error toast, and the store still holds only the seeded apply.
        Wait.until(() -> "网络异常.请稍后重试...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, StubServer.current().store().dump("accountApplies").size());
    }

    @Test
    public void requestRecordsShowTheirReviewStateByKind() throws Exception {
        // Three applies for user 1 (an approved recharge with state 1, a rejected recharge with
        // state 2, a pending withdrawal with state 0) and one for user 2 that must not show.
        server.write("accountApplies.json", json(
                "{\"userId\":1,\"applyType\":0,\"amount\":\"500.00\",\"applyTime\":" + (NOW - 3 * DAY) + ",\"state\":1,\"auditorTime\":" + (NOW - 2 * DAY) + "}",
                "{\"userId\":1,\"applyType\":0,\"amount\":\"100.00\",\"applyTime\":" + (NOW - 2 * DAY) + ",\"state\":2,\"auditorTime\":" + (NOW - DAY) + "}",
                "{\"userId\":1,\"applyType\":1,\"amount\":\"50.00\",\"applyTime\":" + NOW + ",\"state\":0}",
                "{\"userId\":2,\"applyType\":0,\"amount\":\"9000.00\",\"applyTime\":" + NOW + ",\"state\":0}"));
        start();
        WalletApplyRecodeActivity records = Screens.open(Screens.meTab(), R.id.ll_apply_recode, WalletApplyRecodeActivity.class);
        Screens.shows(records, "500.00");
        Screens.shows(records, "审核通过");
        Screens.shows(records, "审核未通过");
        List<String> shown = Screens.texts(records.getWindow().getDecorView());
        // The assertion message lists every shown text, so a failure shows what the screen held.
        assertFalse(shown.toString(), shown.contains("9000.00"));

        Screens.clickText(records, "转出");
        // Clicking the 转出 tab moves the pager to page 1, where the state-0 withdrawal shows the
        // 已申请 and 未处理 labels.
        assertEquals(1, ((ViewPager) records.findViewById(R.id.vp_fragment)).getCurrentItem());
        Screens.shows(records, "50.00");
        Screens.shows(records, "已申请");
        Screens.shows(records, "未处理");
    }

    private View openDeposit() throws Exception {
        MyWalletActivity wallet = openWallet();
        Screens.click(wallet, R.id.ll_wallet_deposit);
        return Wait.until(() -> {
            WalletDepositFragment f = Screens.fragment(wallet, WalletDepositFragment.class);
            return f == null ? null : f.getView();
        });
    }

    /**
     * A 400×300 ARGB bitmap is compressed to PNG in the app's cache dir. PNG is lossless, so the
     * quality of 100 has no effect, and try-with-resources closes the stream before the file is
     * returned.
     */
    private static File photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voucher.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
