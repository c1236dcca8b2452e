/*
 * Tests for spending QY beans to reveal withheld fields in a detail page's web content, and for
 * sharing through ShareSDK's WeChat platforms, against the stub server's bean ledger.
 * openWithBeans seeds one earning record in the ledger. It separately writes the balance the app
 * displays to SpUtils under QYGoldNumber, so tests can make the two disagree. The pay dialog's
 * confirm label shows which branch the app chose, and the ledger's beanPurchases and beanRecords
 * tables show what the server accepted. ShareSDK is reset before each test so client validity and
 * pending shares do not carry over.
 */
package com.renlelin.www.qyhmobile.cross;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.GoverningResearchReportDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.person.tabs.QYGoldMissionActivity;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.NiftyDialogBuilder;
import com.renlelin.www.qyhmobile.ui.widgets.dialoganim.QYGoldConsumeDialogBuilder;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import stub.server.StubServer;

import static com.renlelin.www.qyhmobile.cross.DetailPageTest.PROJECT;
import static com.renlelin.www.qyhmobile.cross.DetailPageTest.latest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 127 (paying QY beans for a view inside a detail page; the server's ledger decides) and job
 * 130 (sharing a detail page to WeChat, which earns beans).
 */
@RunWith(RobolectricTestRunner.class)
public class PaidViewAndShareTest {

    private static final String USERS = "[{\"id\":1,\"userName\":\"张明\"}]";
    /**
     * The investors value is withheld from the page until paid for, and xmfx is the report path
     * later passed on as the url extra.
     */
    private static final String PROJECTS = "[{\"id\":3,\"informationName\":\"甲公司30%股权转让\","
            + "\"shareDesc\":\"甲公司30%股权转让\",\"investors\":\"乙投资公司\",\"xmfx\":\"/files/report/3-xmfx.pdf\"}]";
    /**
     * The link a page taps to ask for the investors view; its id matches the seeded project 3.
     */
    private static final String INVESTORS = "http://app.portal.example/app/task/touziren.htm?id=3";

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void resetShareSdk() {
        ShareSDK.reset();
    }

    /** A user who earned 30 beans; the app shows the balance it last read. */
    private DetailPage openWithBeans(int earned, String shown) throws Exception {
        // The only ledger row is an earning of the given amount; the displayed balance written
        // next is independent of it.
        server.write("users.json", USERS).write("projects.json", PROJECTS)
                .write("beanRecords.json", "[{\"userId\":1,\"changeType\":1,\"businessType\":1,\"changeNumber\":"
                        + earned + ",\"changeTime\":{\"time\":1700000000000}}]");
        server.start();
        LoggedIn.as(1);
        SpUtils.putString("QYGoldNumber", shown);
        DetailPage page = DetailPage.open(PROJECT);
        page.finish("shareDesc", "xmfx");
        return page;
    }

    @Test
    public void beansUnlockTheInvestorsOfAProject() throws Exception {
        DetailPage page = openWithBeans(30, "30");
        assertFalse(page.inputs().containsKey("investors"));

        page.tap(INVESTORS);
        QYGoldConsumeDialogBuilder pay = Wait.until(() -> latest(QYGoldConsumeDialogBuilder.class));
        assertEquals("查看投资人,需要消耗20个权易豆", ((TextView) pay.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("当前权易豆余额：30", ((TextView) pay.findViewById(R.id.tv_current)).getText().toString());
        assertEquals("查看", pay.getTvConfirm().getText().toString());
        pay.getTvConfirm().performClick();

        Wait.until(() -> page.web().getReloadInvocations() == 1);
        assertEquals("10", SpUtils.getString("QYGoldNumber", ""));
        assertEquals("乙投资公司", page.inputs().get("investors"));
        assertEquals(1, StubServer.current().store().dump("beanPurchases").size());
    }

    @Test
    public void theBeanGateRefusesWhatTheBalanceDoesNotCover() throws Exception {
        // the app's own balance is too low: it offers the bean missions instead
        DetailPage page = openWithBeans(5, "5");
        page.tap(INVESTORS);
        QYGoldConsumeDialogBuilder pay = Wait.until(() -> latest(QYGoldConsumeDialogBuilder.class));
        assertEquals("免费获得权易豆", pay.getTvConfirm().getText().toString());
        pay.getTvConfirm().performClick();
        Intent next = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(QYGoldMissionActivity.class.getName(), next.getComponent().getClassName());

        // the app believes in more beans than the ledger holds: the server refuses the spending
        SpUtils.putString("QYGoldNumber", "100");
        page.tap(INVESTORS);
        pay = Wait.until(() -> latest(QYGoldConsumeDialogBuilder.class));
        assertEquals("查看", pay.getTvConfirm().getText().toString());
        pay.getTvConfirm().performClick();
        // nothing shows the refusal; give the reply time to arrive
        Thread.sleep(300);
        Wait.until(() -> true);
        assertEquals("100", SpUtils.getString("QYGoldNumber", ""));
        assertEquals(0, page.web().getReloadInvocations());
        assertEquals(0, StubServer.current().store().dump("beanPurchases").size());
        assertFalse(page.inputs().containsKey("investors"));
    }

    @Test
    public void aViewBoughtBeforeOpensWithoutPayingAgain() throws Exception {
        server.write("beanPurchases.json", "[{\"userId\":1,\"businessType\":6,\"informationId\":3},"
                + "{\"userId\":1,\"businessType\":4,\"informationId\":3,\"source\":1}]");
        DetailPage page = openWithBeans(30, "30");
        assertEquals("乙投资公司", page.inputs().get("investors"));

        page.tap(INVESTORS);
        Wait.until(() -> page.web().getReloadInvocations() == 1);
        assertNull(latest(QYGoldConsumeDialogBuilder.class));

        page.tap("http://app.portal.example/report/xmfx.htm?id=3");
        Intent report = Wait.until(() -> shadowOf(page.activity).getNextStartedActivity());
        assertEquals(GoverningResearchReportDetailsActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("/files/report/3-xmfx.pdf", report.getStringExtra("url"));
        assertEquals("30", SpUtils.getString("QYGoldNumber", ""));
    }

    @Test
    public void sharingAProjectToWeChatEarnsBeans() throws Exception {
        DetailPage page = openWithBeans(30, "30");
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // Marking the client valid lets the share proceed instead of failing as not installed.
        wechat.setClientValid(true);

        page.click(R.id.iv_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.weixin).performClick();
        // The reward arrives before completePending, so crediting does not wait for the share's
        // outcome.
        Wait.until(() -> "35".equals(SpUtils.getString("QYGoldNumber", "")));

        Platform.ShareParams sent = wechat.getLastShareParams();
        assertEquals("【示例平台-项目详情】甲公司30%股权转让", sent.getTitle());
        assertEquals("http://www.portal.example/jsp/weChat/projectDetail_oauth.jsp?orderId=3&facilityType=0&show=2"
                + "&flowSource=android&shareUserId=1&flowSource=android", sent.getUrl());
        // Completing the pending share with null parameters triggers the success callback.
        wechat.completePending(null);
        Wait.until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shareOutcomesAndTheDailyRewardLimit() throws Exception {
        DetailPage page = openWithBeans(30, "30");
        page.click(R.id.iv_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // WeChat is not installed: the share fails
        sheet.findViewById(R.id.wechar_friend).performClick();
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("not installed"));
        // installed, the user backs out
        Platform moments = ShareSDK.getPlatform(WechatMoments.NAME);
        moments.setClientValid(true);
        for (int i = 0; i < 4; i++) {
            sheet.findViewById(R.id.wechar_friend).performClick();
            moments.cancelPending();
            Wait.until(() -> true);
        }
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
        // five shares a day earn beans, the sixth does not
        Wait.until(() -> "55".equals(SpUtils.getString("QYGoldNumber", "")));
        sheet.findViewById(R.id.wechar_friend).performClick();
        moments.completePending(null);
        Wait.until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // No UI change marks a refused reward, so the test sleeps before checking that the balance
        // stayed at 55.
        Thread.sleep(300);
        Wait.until(() -> true);
        assertEquals("55", SpUtils.getString("QYGoldNumber", ""));
        assertEquals(6, StubServer.current().store().dump("beanRecords").size());
    }

    @Test
    public void sharingAPartnerProjectPromotesItFirst() throws Exception {
        server.write("users.json", USERS).write("projects.json", PROJECTS);
        server.start();
        LoggedIn.as(1);
        SpUtils.putString("userName", "张明");
        ShareSDK.getPlatform(Wechat.NAME).setClientValid(true);
        DetailPage page = DetailPage.open("http://app.portal.example/app/recommend/project/findById.htm?id=3&facilityType=0");
        page.finish("whetherPromote", "shareDesc");

        page.click(R.id.iv_share);
        NiftyDialogBuilder note = Wait.until(() -> latest(NiftyDialogBuilder.class));
        note.findViewById(R.id.bt_confirm).performClick();
        Wait.until(() -> "推广成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("true", page.inputs().get("whetherPromote"));
        // the share sheet follows
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet.findViewById(R.id.weixin));
        sheet.findViewById(R.id.weixin).performClick();
        Wait.until(() -> true);
        assertTrue(ShareSDK.getPlatform(Wechat.NAME).getLastShareParams().getTitle().startsWith("【张明】"));
    }
}
