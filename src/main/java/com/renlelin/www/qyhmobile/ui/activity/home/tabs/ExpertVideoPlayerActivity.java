/*
 * Shows one video page: it reads an id and an "act" mode from the launching intent and asks the
 * presenter for either an expert video or a conference video. It then fills the player, title,
 * date and description from the result. The presenter calls back through the view methods, which
 * switch the loading, empty and error views and bind data. On the expert path the presenter also
 * returns the collect state and a related-expert list. For expert videos the description is
 * measured collapsed and then expanded after layout, and a tap animates its height between the
 * two. Player pause, resume and release follow the activity lifecycle.
 */
package com.renlelin.www.qyhmobile.ui.activity.home.tabs;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.adapter.home.tabs.ExpertVideoPlayerAdapter;
import com.renlelin.www.qyhmobile.base.activity.BaseMVPCompatActivity;
import com.renlelin.www.qyhmobile.contract.home.tabs.ExpertVideoPlayerContract;
import com.renlelin.www.qyhmobile.entity.ExpertItemBean;
import com.renlelin.www.qyhmobile.entity.ResultCodeBean;
import com.renlelin.www.qyhmobile.entity.VideoConferencePlayerBean;
import com.renlelin.www.qyhmobile.entity.VideoPlayerBean;
import com.renlelin.www.qyhmobile.presenter.BasePresenter;
import com.renlelin.www.qyhmobile.presenter.home.tabs.ExpertVideoPlayerPresenter;
import com.renlelin.www.qyhmobile.ui.widgets.IJKVideoController;
import com.renlelin.www.qyhmobile.utils.DateUtils;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.PlayerProgressManagerImpl;
import com.renlelin.www.qyhmobile.utils.ResourcesUtils;
import com.renlelin.www.qyhmobile.utils.SpUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;
import com.renlelin.www.qyhmobile.utils.StringUtils;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.List;

public class ExpertVideoPlayerActivity extends BaseMVPCompatActivity<ExpertVideoPlayerContract.ExpertVideoPlayerPresenter> implements ExpertVideoPlayerContract.IExpertVideoPlayerView {

    @BindView(R.id.tv_title)
    TextView tvTitle;// 标题

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_message)
    TextView tvMessage;// 视频标题

    @BindView(R.id.tv_date)
    TextView tvDate;// 发布时间

    @BindView(R.id.vv_video_player)
    VideoView mVideoView;// 播放器

    @BindView(R.id.rv_correlation_expert)
    RecyclerView rvCorrelationExpert;// 相关专家列表

    @BindView(R.id.tv_video_desc)
    TextView tvVideoDesc;// 视频描述

    @BindView(R.id.tv_conference_video_desc)
    TextView tvConferenceVideoDesc;// 会议视频描述

    @BindView(R.id.tv_desc_more)
    TextView tvDescMore;// 展开/收起

    @BindView(R.id.v_loading)
    View vLoading;// 加载中...

    @BindView(R.id.v_empty)
    View vEmpty;// 无数据...

    @BindView(R.id.v_network_error)
    View vNetworkError;// 网络异常

    @BindView(R.id.iv_collect)
    ImageView ivCollect;// 收藏按钮

    @BindView(R.id.tv_collect)
    TextView tvCollect;// 收藏按钮文字

    @BindView(R.id.v_tag)
    View vTag;

    @BindView(R.id.tv_expert_tag)
    TextView tvExpertTag;// 专家Tag

    private ExpertVideoPlayerAdapter correlationAdapter;// 相关专家适配器

    private int expertId;

    /**
     * A value of 1 selects the conference path in initView and reloadVideoPlayer. Any other value,
     * including the default 0 when the extra is absent, selects the expert video path.
     */
    private int actType;// 1:会议视频 其他:专家视频

    /**
     * Stays 0 unless the stored login flag is true. It is passed to the presenter both for loading
     * and for collecting.
     */
    private int userId = 0;// 用户id

    /**
     * Set to true by the server's collect state or by a successful add. Nothing here sets it back
     * to false.
     */
    private boolean collected = false;// 是否收藏

    /**
     * Flipped only when an expand/collapse animation ends, not when it starts.
     */
    private boolean descExpanded = false;// 是否展开更多详情
    /**
     * Heights in pixels, both 0 until measured. Equal values make toggleDescription return at
     * once, which happens before measuring, when the description is empty, and when the text
     * already fits collapsed.
     */
    private int collapsedHeight = 0;
    private int expandedHeight = 0;

    @OnClick({R.id.tv_video_desc, R.id.tv_desc_more})
    public void videoDesc() {
        toggleDescription();
    }

    /**
     * Shows the loading view, hides the error view and repeats the same request initView made for
     * the current mode. The empty view is left as it is until a presenter callback changes it.
     */
    @OnClick({R.id.v_empty, R.id.v_network_error})
    public void reloadVideoPlayer() {
        vLoading.setVisibility(View.VISIBLE);
        vNetworkError.setVisibility(View.GONE);
        if (actType != 1) {
            mPresenter.loadVideoPlayer(expertId, userId);
        } else {
            mPresenter.loadConferenceVideoPlayer(expertId);
        }
    }

    @OnClick(R.id.ll_collect)
    public void collectVideo() {
        // Once collected, further taps send nothing, since no un-collect request exists here.
        if (!collected) {
            mPresenter.addCollectVideo(expertId, userId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initData() {
        super.initData();
        // Bundle.getInt returns 0 when "id" is missing. expertId is passed to every presenter call
        // in this class.
        Bundle bundle = getIntent().getExtras();
        expertId = bundle.getInt("id");
        actType = bundle.getInt("act", 0);

        // userId is read only when the login flag is set; otherwise it stays 0.
        if (SpUtils.getBoolean(mContext, "isLogin", false)) {
            userId = SpUtils.getInt("userId", 0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 开启滑动返回
        setSwipeBackEnable(true);
        // 设置状态栏颜色
        StatusBarUtils.setColor(this, getResources().getColor(R.color.qyh_red));
        StatusBarUtils.setStatusBarTextColor(this, false);

        initToolbar(toolbar, "", false);

        // When the big-screen preference is set, the player gets a fixed 300dp height; otherwise
        // the layout's height is kept.
        if (SpUtils.getBoolean(mContext, "isBigScreen", false)) {
            ViewGroup.LayoutParams lp = mVideoView.getLayoutParams();
            lp.height = DisplayUtils.dp2px(300f);
            mVideoView.setLayoutParams(lp);
        }

        // 加载列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvCorrelationExpert.setLayoutManager(layoutManager);
        rvCorrelationExpert.setHasFixedSize(true);
        rvCorrelationExpert.setNestedScrollingEnabled(false);

        // The adapter exists before any request starts, so showNetworkError can call setNewData on
        // it even if the list never arrives.
        initAdapter();
        showLoadingState();

        // Mode branch: the expert tag is shown only for expert videos, and each mode calls its own
        // presenter load.
        if (actType != 1) {
            tvTitle.setText("精彩视频");
            tvExpertTag.setVisibility(View.VISIBLE);
            mPresenter.loadVideoPlayer(expertId, userId);
        } else {
            tvTitle.setText("现场视频");
            tvExpertTag.setVisibility(View.GONE);
            mPresenter.loadConferenceVideoPlayer(expertId);
        }
    }

    protected void showLoadingState() {
        vLoading.setVisibility(View.VISIBLE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    /**
     * Installs an adapter with no data. bindCorrelationList later replaces it with a new adapter
     * that holds the loaded list.
     */
    private void initAdapter() {
        correlationAdapter = new ExpertVideoPlayerAdapter(R.layout.adapter_expert_item);

        rvCorrelationExpert.setAdapter(correlationAdapter);
        rvCorrelationExpert.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onBackPressedSupport() {
        // VideoView.onBackPressed returns true when the player consumed the press, for example by
        // leaving fullscreen. Only otherwise does the activity handle back.
        if (!mVideoView.onBackPressed()) {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the base class teardown runs.
        mVideoView.release();
        super.onDestroy();
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ExpertVideoPlayerPresenter.newInstance();
    }

    /**
     * Expert path: sets collect state, title, date, description and player, then requests the
     * related experts. The loading view is not hidden here; updateContentList hides it once the
     * list arrives.
     */
    @Override
    public void updateVideoPlayer(VideoPlayerBean bean) {
        // 是否收藏
        if (bean.isIsCollect()) {
            collected = true;
            ivCollect.setImageDrawable(ResourcesUtils.getDrawable(R.drawable.icon_collect_black_yes));
            tvCollect.setText("已收藏");
        } else {
            ivCollect.setImageDrawable(ResourcesUtils.getDrawable(R.drawable.icon_collect_black_not));
            tvCollect.setText("收藏");
        }

        tvMessage.setText(bean.getExpertsVideoPO().getVideoName());
        tvDate.setText("发布时间：" + DateUtils.getDateToString(bean.getExpertsVideoPO().getCreateTime().getTime(), "yyyy-MM-dd"));
        // An empty description hides both the text and its toggle, so the heights stay 0 and
        // toggling does nothing.
        if (StringUtils.isEmpty(bean.getExpertsVideoPO().getVideoDescribe())) {
            tvVideoDesc.setVisibility(View.GONE);
            tvDescMore.setVisibility(View.GONE);
        } else {
            tvVideoDesc.setText(bean.getExpertsVideoPO().getVideoDescribe());

            // 先测量折叠时的高度，再测量完全展开时的高度
            ViewTreeObserver vto = tvVideoDesc.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    tvVideoDesc.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    collapsedHeight = tvVideoDesc.getMeasuredHeight();
                    tvVideoDesc.setMaxLines(Integer.MAX_VALUE);

                    tvVideoDesc.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            tvVideoDesc.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            expandedHeight = tvVideoDesc.getMeasuredHeight();

                            // Equal heights mean the text already fits, so the toggle is hidden
                            // and the tag view gets a 15dp top margin instead.
                            if (collapsedHeight == expandedHeight) {
                                tvDescMore.setVisibility(View.GONE);
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vTag.getLayoutParams();
                                lp.topMargin = DisplayUtils.dp2px(15f);
                                vTag.setLayoutParams(lp);
                            }

                            // Pins an explicit height. With the line limit lifted, only
                            // collapsedHeight pixels show until the animator changes this value.
                            tvVideoDesc.getLayoutParams().height = collapsedHeight;
                            tvVideoDesc.requestLayout();
                        }
                    });
                }
            });
        }
        // Player setup: a URL, a fresh controller with default components and a thumbnail in its
        // prepare view. Glide skips the memory cache and shows error_img if loading fails. A
        // progress manager is then attached.
        mVideoView.setUrl(bean.getExpertsVideoPO().getVideoAddress());
        IJKVideoController controller = new IJKVideoController(this);
        controller.addDefaultControlComponent("", false);
        Glide.with(mContext).load("http://app.video-host.example/files/" + bean.getExpertsVideoPO().getThumbnail()).skipMemoryCache(true).error(R.drawable.error_img).into(controller.getPrepareView().getmThumb());
        mVideoView.setVideoController(controller);
        mVideoView.setProgressManager(new PlayerProgressManagerImpl(this));

        // 加载专家列表
        mPresenter.loadExpert(expertId);
    }

    /**
     * Conference path: no collect state and no related-expert request. The description goes into a
     * separate plain TextView with no expand toggle. All state views are hidden here because no
     * further load follows.
     */
    @Override
    public void updateConferenceVideoPlayer(VideoConferencePlayerBean bean) {
        tvMessage.setText(bean.getExpertsVideoPO().getVideoName());
        tvDate.setText("发布时间：" + DateUtils.getDateToString(bean.getExpertsVideoPO().getCreateTime().getTime(), "yyyy-MM-dd"));
        tvVideoDesc.setVisibility(View.GONE);
        tvDescMore.setVisibility(View.GONE);
        if (StringUtils.isEmpty(bean.getExpertsVideoPO().getVideoDescribe())) {
            tvConferenceVideoDesc.setVisibility(View.GONE);
        } else {
            tvConferenceVideoDesc.setVisibility(View.VISIBLE);
            tvConferenceVideoDesc.setText(bean.getExpertsVideoPO().getVideoDescribe());
        }

        // 加载视频信息
        mVideoView.setUrl(bean.getExpertsVideoPO().getVideoAddress());
        IJKVideoController controller = new IJKVideoController(this);
        controller.addDefaultControlComponent("", false);
        // The thumbnail comes from getVideoThumbnail, not the getThumbnail field used on the
        // expert path.
        Glide.with(mContext).load("http://app.video-host.example/files/" + bean.getExpertsVideoPO().getVideoThumbnail()).skipMemoryCache(true).error(R.drawable.error_img).into(controller.getPrepareView().getmThumb());
        mVideoView.setVideoController(controller);
        mVideoView.setProgressManager(new PlayerProgressManagerImpl(this));

        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
    }

    /**
     * Last step of the expert path: it clears every state view and then binds the list.
     */
    @Override
    public void updateContentList(List<ExpertItemBean> list) {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);

        bindCorrelationList(list);
    }

    /**
     * Only code "1" counts as success. Any other code leaves the button unchanged and shows no
     * message.
     */
    @Override
    public void addCollectVdeioEnd(ResultCodeBean bean) {
        if ("1".equals(bean.getCode())) {
            collected = true;
            ivCollect.setImageDrawable(ResourcesUtils.getDrawable(R.drawable.icon_collect_black_yes));
            tvCollect.setText("已收藏");
            ToastUtils.showToast("收藏成功!");
        }
    }

    /**
     * Builds a new adapter on each call instead of updating the one from initAdapter.
     */
    private void bindCorrelationList(List<ExpertItemBean> list) {
        correlationAdapter = new ExpertVideoPlayerAdapter(R.layout.adapter_expert_item, list, this);

        rvCorrelationExpert.setAdapter(correlationAdapter);
    }

    /**
     * Empties the list and shows the error view. Tapping the error view calls reloadVideoPlayer.
     */
    @Override
    public void showNetworkError() {
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);
        correlationAdapter.setNewData(null);
        vNetworkError.setVisibility(View.VISIBLE);
    }

    /**
     * The empty view also calls reloadVideoPlayer when tapped.
     */
    @Override
    public void showNoData() {
        vLoading.setVisibility(View.GONE);
        vNetworkError.setVisibility(View.GONE);
        vEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Animates the layout height over 300 ms from one measured height to the other. The direction
     * comes from descExpanded: collapsed gives ofInt(collapsedHeight, expandedHeight), expanded
     * gives the reverse.
     */
    private void toggleDescription() {
        if (expandedHeight == collapsedHeight) {
            return;
        }

        ValueAnimator valueAnimator;
        if (descExpanded) {
            valueAnimator = ValueAnimator.ofInt(expandedHeight, collapsedHeight);
        } else {
            valueAnimator = ValueAnimator.ofInt(collapsedHeight, expandedHeight);
        }

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the animated int into the layout params and requests a new
                // layout, so the text view grows or shrinks smoothly.
                int animatedValue = (int) animation.getAnimatedValue();
                tvVideoDesc.getLayoutParams().height = animatedValue;
                tvVideoDesc.requestLayout();
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.addListener(new DesAnimListener());
        valueAnimator.start();

    }

    /**
     * Only onAnimationEnd does work. It flips descExpanded and relabels the toggle: "收起" when
     * expanded, "展开" when collapsed.
     */
    class DesAnimListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            descExpanded = !descExpanded;
            if (!descExpanded) {
                tvDescMore.setText("展开");
            } else {
                tvDescMore.setText("收起");
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
