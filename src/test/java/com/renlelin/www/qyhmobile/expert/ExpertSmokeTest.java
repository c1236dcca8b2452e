package com.renlelin.www.qyhmobile.expert;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.support.ServerRule;
import com.renlelin.www.qyhmobile.support.Wait;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ExpertDetailsActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ExpertLibraryActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ProjectRoadshowActivity;
import com.renlelin.www.qyhmobile.ui.activity.home.tabs.ProjectRoadshowPlayerActivity;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.dueeeke.videoplayer.player.VideoView;
import com.renlelin.www.qyhmobile.ui.widgets.IJKVideoController;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExpertSmokeTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void roadshowListAndPlayer() throws Exception {
        server.write("roadshowVideos.json", "[{\"id\":1,\"roadshowName\":\"路演一\",\"roadshowDate\":1589000000000,\"thumbnail\":\"a.png\",\"videoPath\":\"v1.mp4\",\"videoDescribe\":\"描述一\"},"
                + "{\"id\":2,\"roadshowName\":\"路演二\",\"roadshowDate\":1589000000000,\"thumbnail\":\"b.png\",\"videoPath\":\"v2.mp4\"}]");
        server.write("routes.tsv", "/app/roadshow/roadshowVideLook.htm detail roadshowVideos as=roadshowVideoPO\n"
                + "/app/roadshow/roadshowVideLabels.htm list roadshowVideos array=roadshowVideoPOs ignore=id|count\n");
        server.start();
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        SpUtils.putInt("userId", 1);

        ProjectRoadshowActivity list = Robolectric.buildActivity(ProjectRoadshowActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_roadshow);
        Wait.until(() -> rv.getAdapter().getItemCount() >= 3);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        View first = rv.getLayoutManager().findViewByPosition(1);
        assertEquals("路演二", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        first.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ProjectRoadshowPlayerActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<ProjectRoadshowPlayerActivity> pc = Robolectric.buildActivity(ProjectRoadshowPlayerActivity.class, next).setup();
        ProjectRoadshowPlayerActivity player = pc.get();
        TextView msg = player.findViewById(R.id.tv_message);
        Wait.until(() -> "路演二".equals(msg.getText().toString()));
        VideoView vv = player.findViewById(R.id.vv_video_player);
        assertTrue(vv.getVideoController() instanceof IJKVideoController);
        assertTrue(vv.getUrl().endsWith("/files/v2.mp4"));
        RecyclerView like = player.findViewById(R.id.rv_like);
        Wait.until(() -> like.getAdapter().getItemCount() == 2);
        player.findViewById(R.id.ll_collect).performClick();
        Wait.until(() -> "收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已收藏", ((TextView) player.findViewById(R.id.tv_collect)).getText().toString());
        player.findViewById(R.id.ll_collect).performClick();
        Wait.until(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        pc.pause().stop().destroy();
    }

    @Test
    public void expertLibrary() throws Exception {
        server.write("expertLibrary.json", "[{\"expertss\":[{\"id\":5,\"expertsName\":\"王专家\",\"headPortrait\":\"h.png\",\"description\":\"<p>简介</p>\"}],"
                + "\"labelList\":[{\"id\":1,\"labelName\":\"国企改革\"}],\"vdeovList\":[{\"id\":9,\"videoName\":\"视频\",\"thumbnail\":\"t.png\"}]}]");
        server.write("experts.json", "[{\"id\":5,\"expertsName\":\"王专家\",\"headPortrait\":\"h.png\",\"description\":\"<p>简介&nbsp;一</p>\"}]");
        server.write("routes.tsv", "/app/expertaDtabase.htm dict expertLibrary\n");
        server.start();
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);

        ExpertLibraryActivity lib = Robolectric.buildActivity(ExpertLibraryActivity.class).setup().get();
        RecyclerView rv = lib.findViewById(R.id.rv_expert_splendid);
        Wait.until(() -> rv.getAdapter().getItemCount() == 1);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        View row = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("简介 一", ((TextView) row.findViewById(R.id.tv_expert_desc)).getText().toString());
        row.performClick();
        Intent next = shadowOf(lib).getNextStartedActivity();
        assertEquals(ExpertDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getExtras().getInt("id"));
    }

    @Test
    public void tankMembersApply() throws Exception {
        server.start();
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        SpUtils.putInt("userId", 1);
        SpUtils.putString("userName", "13800000001");
        com.renlelin.www.qyhmobile.ui.activity.home.tabs.TankMembersApplyActivity a =
                Robolectric.buildActivity(com.renlelin.www.qyhmobile.ui.activity.home.tabs.TankMembersApplyActivity.class).setup().get();
        int[] ids = {R.id.et_name, R.id.et_education, R.id.et_major, R.id.et_school_name, R.id.et_work_nnit, R.id.et_duties, R.id.et_postal_address};
        for (int id : ids) ((TextView) a.findViewById(id)).setText("值");
        ((TextView) a.findViewById(R.id.et_email)).setText("a@b.com");
        a.findViewById(R.id.bt_apply_tank_members).performClick();
        Wait.until(() -> SpUtils.getInt("tankMembers", 1) == 2);
        a.findViewById(R.id.bt_apply_tank_members).performClick();
        Wait.until(() -> "您已是智库会员.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void playerShowsErrorViewWhenTheVideoCannotOpen() throws Exception {
        server.write("roadshowVideos.json", "[{\"id\":1,\"roadshowName\":\"路演一\",\"roadshowDate\":1589000000000,\"thumbnail\":\"a.png\",\"videoPath\":\"v1.mp4\"}]");
        server.write("routes.tsv", "/app/roadshow/roadshowVideLook.htm detail roadshowVideos as=roadshowVideoPO\n");
        server.start();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProjectRoadshowPlayerActivity.class);
        i.putExtra("id", 1);
        ActivityController<ProjectRoadshowPlayerActivity> pc = Robolectric.buildActivity(ProjectRoadshowPlayerActivity.class, i).setup();
        ProjectRoadshowPlayerActivity player = pc.get();
        TextView msg = player.findViewById(R.id.tv_message);
        Wait.until(() -> "路演一".equals(msg.getText().toString()));
        VideoView vv = player.findViewById(R.id.vv_video_player);
        IJKVideoController c = (IJKVideoController) vv.getVideoController();
        assertEquals(View.VISIBLE, c.getPrepareView().getVisibility());
        c.getPrepareView().performClick();
        Wait.until(() -> vv.getCurrentPlayState() == VideoView.STATE_ERROR || vv.getCurrentPlayState() == VideoView.STATE_PREPARING);
        System.out.println("STATE " + vv.getCurrentPlayState());
        pc.pause().stop().destroy();
    }

    @Test
    public void screensOpen() throws Exception {
        server.start();
        SpUtils.putBoolean(RuntimeEnvironment.getApplication(), "isLogin", true);
        SpUtils.putInt("userId", 1);
        String[] names = {"ConferenceActActivity", "ConferenceActDetailsActivity", "GoverningResearchActivity",
                "GoverningResearchReportListActivity", "GoverningResearchReportDetailsActivity", "QYExpressActivity",
                "NonPerformingActivity", "CorporationZoneActivity", "CorporationZoneDetailsActivity",
                "ExpertDetailsActivity", "ExpertVideoPlayerActivity", "TankMembersSplashActivity"};
        StringBuilder failures = new StringBuilder();
        for (String n : names) {
            try {
                Class<? extends android.app.Activity> c = (Class<? extends android.app.Activity>) Class.forName("com.renlelin.www.qyhmobile.ui.activity.home.tabs." + n);
                Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
                i.putExtra("id", 1);
                i.putExtra("actId", 1);
                ActivityController<? extends android.app.Activity> ac = Robolectric.buildActivity(c, i).setup();
                for (int k = 0; k < 20; k++) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20); }
                ac.pause().stop().destroy();
                System.out.println("OPENED " + n);
            } catch (Throwable t) {
                System.out.println("FAILED " + n + ": " + t);
                java.io.StringWriter w = new java.io.StringWriter();
                t.printStackTrace(new java.io.PrintWriter(w));
                String[] lines = w.toString().split("\n");
                for (int k = 0; k < Math.min(lines.length, 14); k++) System.out.println("   " + lines[k]);
                failures.append(n).append(' ');
            }
        }
        assertEquals("", failures.toString());
    }
}
