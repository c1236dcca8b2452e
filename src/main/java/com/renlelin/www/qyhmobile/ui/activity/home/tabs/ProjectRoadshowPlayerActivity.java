/*
 * Plays one roadshow video and shows its name, date, description, collect state and a "guess you
 * like" list. initData takes the roadshow id from the intent and the user id from preferences.
 * initView builds the page and asks the presenter for the video. The result arrives in showData,
 * which fills the page, configures the player and only then requests the like list. The collect
 * row and the reload views go back to the presenter with the same id pair. The player is paused,
 * resumed and released along with the activity's lifecycle.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.ProjectRoadshowPlayerLikeAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.ProjectRoadshowPlayerContract;
import com.renlelin.www.qyhmobile.entity.ProjectRoadshowPlayerBean;
import com.renlelin.www.qyhmobile.entity.ProjectRoadshowPlayerLikeBean;
import com.renlelin.www.qyhmobile.entity.ProjectRoadshowPlayerLikeItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.ProjectRoadshowPlayerPresenter;
import com.renlelin.www.qyhmobile.ui.activity.OneKeyLoginActivity;
import com.renlelin.www.qyhmobile.ui.widgets.IJKVideoController;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.PlayerProgressManagerImpl;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * 路演视频播放: 视频、路演信息、收藏、猜你喜欢
 */
public class ProjectRoadshowPlayerActivity extends BaseMVPCompatActivity<ProjectRoadshowPlayerContract.ProjectRoadshowPlayerPresenter>
        implements ProjectRoadshowPlayerContract.IProjectRoadshowPlayerView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vv_video_player)
    VideoView mVideoView;// 播放器
    @BindView(R.id.tv_message)
    TextView tvMessage;// 路演名称
    @BindView(R.id.tv_date)
    TextView tvDate;// 路演时间
    @BindView(R.id.tv_video_desc)
    TextView tvVideoDesc;// 路演视频描述
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.rv_like)
    RecyclerView rvLike;// 猜你喜欢
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.v_network_error)
    View vNetworkError;

    /**
     * Rows of the like list, filled by showLikeData.
     */
    private ProjectRoadshowPlayerLikeAdapter likeAdapter;

    /**
     * Stays 0 when the intent's id is absent or is not a number.
     */
    private int roadshowId;
    /**
     * 0 stands for no logged-in user. It is read again from preferences on each collect tap.
     */
    private int userId = 0;
    /**
     * Mirrors the collect icon and label, and is kept in step by setCollected.
     */
    private boolean collected = false;

    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadRoadshowPlayer() {
        showLoading();
        mPresenter.loadProjectRoadshowPlayer(roadshowId, userId);
    }

    @OnClick(R.id.ll_collect)
    public void collectRoadshow() {
        // With no login flag, the tap opens the login page instead of collecting.
        if (!SpUtils.getBoolean(mContext, "isLogin", false)) {
            startNewActivity(OneKeyLoginActivity.class);
            return;
        }
        // Read again here because the user may have logged in after initData ran.
        userId = SpUtils.getInt("userId", 0);
        mPresenter.collectProjectRoadshow(roadshowId, userId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_roadshow_player;
    }

    @Override
    protected void initData() {
        super.initData();
        // 路演id: 列表、轮播与首页传字符串, 推荐与收藏传整数
        Bundle bundle = getIntent().getExtras();
        // Read untyped because callers pass the id either as a number or as a string.
        Object id = bundle == null ? null : bundle.get("id");
        // For example, an Integer 42 gives 42, a string " 42 " is trimmed and parsed to 42, and
        // "abc" falls back to 0. An absent extra leaves the default 0.
        if (id instanceof Number) {
            roadshowId = ((Number) id).intValue();
        } else if (id != null) {
            try {
                roadshowId = Integer.parseInt(id.toString().trim());
            } catch (NumberFormatException e) {
                roadshowId = 0;
            }
        }
        // Logged-out users keep userId at 0.
        if (SpUtils.getBoolean(mContext, "isLogin", false)) {
            userId = SpUtils.getInt("userId", 0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSwipeBackEnable(true);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);
        initToolbar(toolbar, "", true);

        // When preferences flag "isBigScreen", the player is set to 300 dp tall.
        if (SpUtils.getBoolean(mContext, "isBigScreen", false)) {
            ViewGroup.LayoutParams lp = mVideoView.getLayoutParams();
            lp.height = DisplayUtils.dp2px(300f);
            mVideoView.setLayoutParams(lp);
        }

        likeAdapter = new ProjectRoadshowPlayerLikeAdapter(R.layout.adapter_project_roadshow_item);
        likeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onItemClick(position, (ProjectRoadshowPlayerLikeItemBean) adapter.getItem(position),
                        (ImageView) view.findViewById(R.id.iv_scale_img));
            }
        });
        rvLike.setLayoutManager(new LinearLayoutManager(this));
        rvLike.setNestedScrollingEnabled(false);
        rvLike.setAdapter(likeAdapter);

        // The loading view covers the page until showData, showNoData or showNetworkError replaces
        // it.
        showLoading();
        mPresenter.loadProjectRoadshowPlayer(roadshowId, userId);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ProjectRoadshowPlayerPresenter.newInstance();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showData(ProjectRoadshowPlayerBean bean) {
        // A response without the video object counts as no data, and the like list is then never
        // requested.
        if (bean == null || bean.getRoadshowVideoPO() == null) {
            showNoData();
            return;
        }
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        ProjectRoadshowPlayerBean.RoadshowVideoPOBean video = bean.getRoadshowVideoPO();
        // The collect state comes from the response fetched for this user id.
        setCollected(bean.isWhetherCollect());
        tvMessage.setText(video.getRoadshowName());
        tvDate.setText("路演时间：" + DateUtils.getDateToString(video.getRoadshowDate(), "yyyy-MM-dd"));
        if (StringUtils.isEmpty(video.getVideoDescribe())) {
            tvVideoDesc.setVisibility(View.GONE);
        } else {
            tvVideoDesc.setVisibility(View.VISIBLE);
            tvVideoDesc.setText(video.getVideoDescribe());
        }

        // 视频路径为服务器文件路径, 完整地址直接播放
        String videoPath = video.getVideoPath() == null ? "" : video.getVideoPath();
        // For example, "v/a.mp4" becomes the media host's files path plus "v/a.mp4". A path
        // already starting with "http" is used as is, and an absent path becomes "" with no
        // prefix.
        if (!StringUtils.isEmpty(videoPath) && !videoPath.startsWith("http")) {
            videoPath = "http://app.media-host.example/files/" + videoPath;
        }
        // Releases any earlier playback first, because showData runs again after each reload.
        mVideoView.release();
        mVideoView.setUrl(videoPath);
        // Builds a new controller on every call, titled with the roadshow name. Its prepare view
        // shows the thumbnail until playback starts.
        IJKVideoController controller = new IJKVideoController(this);
        controller.addDefaultControlComponent(video.getRoadshowName(), false);
        Glide.with(mContext).load("http://app.media-host.example/files/" + video.getThumbnail()).skipMemoryCache(true)
                .error(R.drawable.error_img).into(controller.getPrepareView().getmThumb());
        mVideoView.setVideoController(controller);
        mVideoView.setProgressManager(new PlayerProgressManagerImpl(this));

        // 猜你喜欢
        mPresenter.loadProjectRoadshowPlayerLike(roadshowId);
    }

    @Override
    public void showLikeData(ProjectRoadshowPlayerLikeBean beans) {
        // A null response clears the like list.
        likeAdapter.setNewData(beans == null ? null : beans.getRoadshowVideoPOs());
    }

    @Override
    public void collectEnd(ResultCodeBean bean) {
        // "1" 收藏成功, "0" 已取消收藏
        if ("1".equals(bean.getCode())) {
            // Code "1" means the video is now collected and "0" means it no longer is. Any other
            // code only shows a toast and leaves the icon as it was.
            setCollected(true);
            showToast("收藏成功!");
        } else if ("0".equals(bean.getCode())) {
            setCollected(false);
            showToast("已取消收藏");
        } else {
            showToast("收藏失败,请稍后重试...");
        }
    }

    /**
     * Sets the flag and swaps the icon and label in one place, so all three change together.
     */
    private void setCollected(boolean collected) {
        this.collected = collected;
        if (collected) {
            ivCollect.setImageDrawable(ResourcesUtils.getDrawable(R.drawable.icon_collect_black_yes));
            tvCollect.setText(R.string.expert_collected);
        } else {
            ivCollect.setImageDrawable(ResourcesUtils.getDrawable(R.drawable.icon_collect_black_not));
            tvCollect.setText(R.string.expert_collect);
        }
    }

    private void showLoading() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        // Shows the empty view, whose tap reloads with the same ids.
        vEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        // 视频已显示时(收藏、猜你喜欢失败)只提示, 不遮住页面
        if (mVideoView.getUrl() == null) {
            // Shown only while the player has no URL, which means before any showData has set one.
            vNetworkError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // The player gets the back press first, and the page closes only when the player does not
        // consume it.
        if (!mVideoView.onBackPressed()) {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses after the base onPause and resumes after the base onResume, so playback follows
        // the page's visibility.
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        // 解绑前释放播放器
        mVideoView.release();
        super.onDestroy();
    }
}
