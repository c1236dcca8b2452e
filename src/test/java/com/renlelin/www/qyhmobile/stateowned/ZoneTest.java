/*
 * Covers the state-owned zone under Robolectric and the screens it opens: news, classic cases,
 * questions, the encyclopedia, videos, the member application and the reform column. Each test
 * first writes fixtures to the stub server; startLoggedIn then adds the single user, starts the
 * server, logs in and opens the zone from the home grid. Results are checked through visible text,
 * the intent a tap starts, adapter contents, toasts and the stub store. openZone and attachVoucher
 * are package-level so other tests can reuse them, and PostsTest reuses openZone.
 */
package com.renlelin.www.qyhmobile.stateowned;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.presenter.person.tabs.CardSettingActivity;
import com.renlelin.www.qyhmobile.support.LoggedIn;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.MainActivity;
import com.renlelin.www.qyhmobile.ui.activity.WebViewChildActivity;
import com.renlelin.www.qyhmobile.ui.activity.customservice.tabs.CustomerServiceHelpActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ClassicCaseListActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ExpertVideoPlayerActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.MemberApplyActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ReformColumnActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.RightsEncyclopediaActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedNewsActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedPrefectureActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedQuestionActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.StateOwnedVideoActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 16-23: the state-owned zone (国资专区) and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoneTest {

    /**
     * A single user with id 1, whom each test logs in as. The member test expects this user's
     * whetherMembers to go from 3 to 2 once the application is stored.
     */
    static final String USER = "[{\"id\":1,\"account\":\"13800000001\",\"mobilePhone\":\"13800000001\","
            + "\"userName\":\"张三\",\"avatarPath\":\"\",\"whetherMembers\":3,\"whetherApply\":1}]";

    @Rule
    public ServerRule server = new ServerRule();

    /** The home tab's icon grid, 国资专区, as a logged-in user taps it. */
    static StateOwnedPrefectureActivity openZone() throws Exception {
        // Builds the home screen through its whole lifecycle. Each caller has already started the
        // server and logged in before this point.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Wait.until(() -> true);
        Screens.clickText(main, "国资专区");
        return Screens.next(main, StateOwnedPrefectureActivity.class);
    }

    /**
     * Starts the server here, so a test's own fixtures must be written before calling this.
     */
    private StateOwnedPrefectureActivity startLoggedIn() throws Exception {
        server.write("users.json", USER).start();
        LoggedIn.as(1);
        return openZone();
    }

    @Test
    public void zoneShowsNewsPoliciesProjectsAndCases() throws Exception {
        // Projects 7 and 8 are the same kind but differ in projectNature, 1 against 3. Only
        // project 7 is expected in the zone.
        server.write("assetsNews.json", "[{\"id\":1,\"title\":\"国资委部署改革\"},{\"id\":2,\"title\":\"央企一季度业绩\"}]")
                .write("classicCases.json", "[{\"id\":3,\"caseName\":\"混改经典案例\",\"caseTime\":{\"time\":1700000000000}}]")
                .write("laws.json", "[{\"id\":5,\"lawName\":\"企业国有资产法\",\"postShopName\":\"主席令第5号\","
                        + "\"releaseTime\":{\"time\":1700000000000}}]")
                .write("projects.json", "[{\"id\":7,\"informationName\":\"某国企股权转让\",\"projectNature\":1,"
                        + "\"projectKind\":1,\"capitalDown\":500},{\"id\":8,\"informationName\":\"民营厂房出租\",\"projectNature\":3,\"projectKind\":1}]");
        StateOwnedPrefectureActivity zone = startLoggedIn();

        Screens.shows(zone, "国资委部署改革");
        Screens.shows(zone, "央企一季度业绩");
        Screens.shows(zone, "《企业国有资产法》");
        Screens.shows(zone, "发文字号：主席令第5号");
        Screens.shows(zone, "某国企股权转让");
        Screens.shows(zone, "混改经典案例");
        assertNull(Screens.find(zone.getWindow().getDecorView(), "民营厂房出租"));
        // Once the content has loaded, the loading view is hidden.
        assertTrue(zone.findViewById(R.id.v_loading).getVisibility() != View.VISIBLE);

        Screens.clickText(zone, "混改经典案例");
        // Tapping a case opens its page with the case id, 3, in the address.
        assertEquals("http://app.portal.example/app/caseLook.htm?id=3",
                Screens.started(zone).getStringExtra("url"));
    }

    @Test
    public void newsListOpensAnArticle() throws Exception {
        server.write("assetsNews.json", "[{\"id\":1,\"title\":\"国资委部署改革\",\"contentDesc\":\"改革要点\","
                + "\"createTime\":{\"time\":1700000000000}}]");
        StateOwnedPrefectureActivity zone = startLoggedIn();

        Screens.click(zone, R.id.tv_state_owned_news);
        StateOwnedNewsActivity news = Screens.next(zone, StateOwnedNewsActivity.class);
        // The news list shows the article's contentDesc after a summary label.
        Screens.shows(news, "摘要：改革要点");
        Screens.clickText(news, "国资委部署改革");
        Intent article = Screens.started(news);
        assertEquals(WebViewChildActivity.class.getName(), article.getComponent().getClassName());
        // The article address carries id 1 and type projectColumn.
        assertEquals("http://app.example/app/articlelook.htm?id=1&type=projectColumn", article.getStringExtra("url"));
    }

    @Test
    public void classicCaseListOpensACase() throws Exception {
        server.write("classicCases.json", "[{\"id\":3,\"caseName\":\"混改经典案例\",\"caseTime\":{\"time\":1700000000000}},"
                + "{\"id\":4,\"caseName\":\"产权转让案例\",\"caseTime\":{\"time\":1700000000000}}]");
        StateOwnedPrefectureActivity zone = startLoggedIn();

        Screens.click(zone, R.id.tv_case_more);
        ClassicCaseListActivity cases = Screens.next(zone, ClassicCaseListActivity.class);
        Screens.shows(cases, "混改经典案例");
        Screens.clickText(cases, "产权转让案例");
        // The started page ends with id 4, the tapped case, not the first one in the list.
        assertTrue(Screens.started(cases).getStringExtra("url").endsWith("caseLook.htm?id=4"));
    }

    @Test
    public void questionsAreSearchedAndOpened() throws Exception {
        server.write("serviceQuestions.json", "[{\"id\":11,\"questionName\":\"国有产权如何转让\"},"
                + "{\"id\":12,\"questionName\":\"混改员工持股条件\"}]");
        StateOwnedPrefectureActivity zone = startLoggedIn();

        Screens.click(zone, R.id.ll_state_owned_question);
        StateOwnedQuestionActivity questions = Screens.next(zone, StateOwnedQuestionActivity.class);
        Screens.shows(questions, "混改员工持股条件");
        EditText search = questions.findViewById(R.id.et_search);
        search.setText("转让");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search keeps question 11, which contains the word, and drops question 12; then
        // question 11 is opened.
        Wait.until(() -> Screens.find(questions.getWindow().getDecorView(), "混改员工持股条件") == null);
        Screens.clickText(questions, "国有产权如何转让");
        Intent answer = Screens.started(questions);
        assertEquals(CustomerServiceHelpActivity.class.getName(), answer.getComponent().getClassName());
        // The default is 0, so reading 11 proves the answer screen received the question's id.
        assertEquals(11, answer.getIntExtra("id", 0));
    }

    @Test
    public void aSearchStillOnItsWayIsNotMixedIntoTheQuestionsShownAfterClearingIt() throws Exception {
        server.write("serviceQuestions.json", "[{\"id\":11,\"questionName\":\"国有产权如何转让\"},"
                + "{\"id\":12,\"questionName\":\"混改员工持股条件\"}]");
        StateOwnedPrefectureActivity zone = startLoggedIn();
        Screens.click(zone, R.id.ll_state_owned_question);
        StateOwnedQuestionActivity questions = Screens.next(zone, StateOwnedQuestionActivity.class);
        Screens.shows(questions, "混改员工持股条件");

        // The user searches 转让 and, before the server answers, clears the search.
        EditText search = questions.findViewById(R.id.et_search);
        // The text is set before the race so the first action only has to send the search.
        search.setText("转让");
        Wait.bothAnswered(() -> search.onEditorAction(EditorInfo.IME_ACTION_SEARCH),
                () -> questions.findViewById(R.id.iv_clear_search).performClick());
        RecyclerView rows = questions.findViewById(R.id.rv_question);
        // Both fixture questions are listed, not the filtered result of the late search.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void encyclopediaIsSortedAndFilteredByAHotWord() throws Exception {
        // Entry 2 is the only one marked hot.
        server.write("encyclopedia.json", "[{\"id\":1,\"wordName\":\"资产评估\"},"
                + "{\"id\":2,\"wordName\":\"产权交易\",\"hot\":1},{\"id\":3,\"wordName\":\"国有股权\"}]");
        StateOwnedPrefectureActivity zone = startLoggedIn();

        Screens.click(zone, R.id.ll_expert_lib);
        RightsEncyclopediaActivity words = Screens.next(zone, RightsEncyclopediaActivity.class);
        Screens.shows(words, "资产评估");
        java.util.List<String> shown = Screens.texts(words);
        // The expected order is 2, 3, 1: the hot entry first, then the other two. This differs
        // from the fixture order 1, 2, 3.
        assertTrue(shown.toString(), shown.indexOf("产权交易") < shown.indexOf("国有股权")
                && shown.indexOf("国有股权") < shown.indexOf("资产评估"));

        // The tap is scoped to the hot-words layout, because the same word also appears in the
        // list. It fills the search box with that word and filters entry 1 out.
        Screens.clickText(words.findViewById(R.id.rfl_hot_words), "产权交易");
        assertEquals("产权交易", ((EditText) words.findViewById(R.id.et_search)).getText().toString());
        Wait.until(() -> Screens.find(words.getWindow().getDecorView(), "资产评估") == null);
        // This time the tap is scoped to the list, so the entry itself is opened and not the hot
        // word.
        Screens.clickText(words.findViewById(R.id.rv), "产权交易");
        Intent entry = Screens.started(words);
        // The entry screen gets action rights and the entry's id, 2.
        assertEquals("rights", entry.getStringExtra("action"));
        assertEquals(2, entry.getIntExtra("id", 0));
    }

    @Test
    public void typingInAnEmptyEncyclopediaKeepsTheScreen() throws Exception {
        server.write("encyclopedia.json", "[]");
        StateOwnedPrefectureActivity zone = startLoggedIn();

        Screens.click(zone, R.id.ll_expert_lib);
        RightsEncyclopediaActivity words = Screens.next(zone, RightsEncyclopediaActivity.class);
        // Typing waits until loading has finished on the empty list.
        Wait.until(() -> words.findViewById(R.id.v_loading).getVisibility() != View.VISIBLE);
        ((EditText) words.findViewById(R.id.et_search)).setText("产权");
        Wait.until(() -> true);
        // Typing over an empty list leaves the screen open and keeps the typed text.
        assertFalse(words.isFinishing());
        assertEquals("产权", ((EditText) words.findViewById(R.id.et_search)).getText().toString());
    }

    @Test
    public void videosOpenInThePlayer() throws Exception {
        server.write("videos.json", "[{\"id\":21,\"videoName\":\"国企改革三年行动解读\",\"videoDescribe\":\"专家解读\","
                + "\"createTime\":{\"time\":1700000000000},\"videoAddress\":\"v.mp4\"}]");
        StateOwnedPrefectureActivity zone = startLoggedIn();

        Screens.click(zone, R.id.ll_state_owned_video);
        StateOwnedVideoActivity videos = Screens.next(zone, StateOwnedVideoActivity.class);
        Screens.clickText(videos, "国企改革三年行动解读");
        ExpertVideoPlayerActivity player = Screens.next(videos, ExpertVideoPlayerActivity.class);
        // The player screen shows the tapped video's name.
        Screens.shows(player, "国企改革三年行动解读");
    }

    @Test
    public void memberApplicationUploadsTheVoucherAndStaysUnderReview() throws Exception {
        server.write("memberCombos.json", "[{\"id\":1,\"comboName\":\"年度会员\",\"comboMoney\":\"2000\"}]");
        StateOwnedPrefectureActivity zone = startLoggedIn();

        Screens.click(zone, R.id.ll_member_apply);
        MemberApplyActivity apply = Screens.next(zone, MemberApplyActivity.class);
        Screens.shows(apply, "2000");

        Screens.click(apply, R.id.bt_apply_member);
        // Applying without a voucher is refused with the upload-voucher toast.
        assertEquals("请上传支付凭证", ShadowToast.getTextOfLatestToast());

        attachVoucher(apply);
        Screens.click(apply, R.id.bt_apply_member);
        Wait.until(() -> apply.isFinishing());
        assertEquals("提交成功,请耐心等待审核", ShadowToast.getTextOfLatestToast());

        // Exactly one application is stored, with status 0. Its fileId matches the first stored
        // file, which is the uploaded voucher. The user's whetherMembers is now 2.
        JsonArray applies = StubServer.current().store().dump("memberApplies");
        assertEquals(1, applies.size());
        JsonObject application = applies.get(0).getAsJsonObject();
        assertEquals("0", application.get("status").getAsString());
        JsonObject voucher = StubServer.current().store().dump("files").get(0).getAsJsonObject();
        assertEquals(voucher.get("id").getAsString(), application.get("fileId").getAsString());
        JsonObject user = StubServer.current().store().dump("users").get(0).getAsJsonObject();
        assertEquals(2, user.get("whetherMembers").getAsInt());
    }

    /** Picks an image from the gallery, crops it and lets the screen upload it. */
    static void attachVoucher(MemberApplyActivity apply) throws Exception {
        // Storage read and write are granted before the voucher is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.click(apply, R.id.iv_voucher);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screens.click(popup.findViewById(R.id.tv_popup_photo));
        // The popup's photo option starts a gallery pick for result; its intent is kept so the
        // result can be sent back.
        Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;

        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voucher.png");
        // A blank 400 by 300 RGB PNG in the cache directory is returned as the picked image's file
        // Uri.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", image);
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Wait.until(() -> true);

        // After the pick, the screen starts the crop screen for result. The test builds that
        // screen from the intent, confirms it, and hands its result code and intent back to the
        // apply screen.
        Intent crop = shadowOf(apply).getNextStartedActivityForResult().intent;
        assertEquals(CardSettingActivity.class.getName(), crop.getComponent().getClassName());
        CardSettingActivity card = Robolectric.buildActivity(CardSettingActivity.class, crop).setup().get();
        Screens.click(card, R.id.tv_ok);
        shadowOf(apply).receiveResult(crop, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        // Done once the voucher image view holds a drawable.
        Wait.until(() -> ((android.widget.ImageView) apply.findViewById(R.id.iv_voucher)).getDrawable() != null);
    }

    @Test
    public void reformColumnShowsProjectsAndCases() throws Exception {
        // Only project 7 has mixedReform 1, so only it should appear in the reform column.
        server.write("projects.json", "[{\"id\":7,\"informationName\":\"某国企混改增资\",\"mixedReform\":1,\"projectKind\":1},"
                + "{\"id\":8,\"informationName\":\"普通项目\",\"projectKind\":1}]")
                .write("articles.json", "[{\"id\":30,\"type\":\"enterpriseReform\",\"labelId\":9,\"title\":\"混改案例一\","
                        + "\"contentDesc\":\"案例\"},{\"id\":31,\"type\":\"enterpriseReform\",\"labelId\":10,\"title\":\"混改政策\"}]");
        StateOwnedPrefectureActivity zone = startLoggedIn();

        Screens.click(zone, R.id.tv_in_mixed);
        ReformColumnActivity column = Screens.next(zone, ReformColumnActivity.class);
        Screens.shows(column, "某国企混改增资");
        assertNull(Screens.find(column.getWindow().getDecorView(), "普通项目"));
        // Tapping the case tab lists article 30, whose page then opens with id 30 and type
        // enterpriseReform.
        Screens.clickText(column, "混改案例");
        Screens.shows(column, "混改案例一");
        Screens.clickText(column, "混改案例一");
        assertEquals("http://app.portal.example/app/articlelook.htm?id=30&type=enterpriseReform", Screens.started(column).getStringExtra("url"));
    }
}
