/*
 * A gesture-enabled video controller that hosts a set of overlay components: a cover, a
 * full-screen title bar, bottom controls, completion and error pages, and a gesture hint. Every
 * component is driven by the same play-state, player-state, visibility, lock and progress
 * callbacks and acts through its own ControlWrapper reference. The components exist only after
 * addDefaultControlComponent is called; until then getPrepareView returns null. The controller
 * itself owns the lock button, the buffering spinner and back-key handling, and whenever full
 * screen is left, the lock is released.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.utils.ToastUtils;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.GestureVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.controller.IGestureComponent;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

/**
 * 视频播放控制器: 封面(准备)、标题栏、底部进度栏、播放完成、播放出错、手势提示, 全屏时可锁定屏幕
 */
public class IJKVideoController extends GestureVideoController implements View.OnClickListener {

    /**
     * The lock button is only ever made visible in full screen. ivLock is used by several
     * callbacks, so it must be found before they fire.
     */
    private ImageView ivLock;
    private ProgressBar pbLoading;

    /**
     * Kept in a field, unlike the other components, so that callers can reach its thumbnail view.
     */
    private PrepareView prepareView;

    public IJKVideoController(@NonNull Context context) {
        super(context);
    }

    public IJKVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IJKVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ijk_video_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        ivLock = findViewById(R.id.iv_ijk_lock);
        ivLock.setOnClickListener(this);
        pbLoading = findViewById(R.id.pb_ijk_loading);
    }

    /**
     * 添加默认的控制组件
     *
     * @param title  标题(全屏时显示)
     * @param isLive 是否直播, 直播不显示进度与时间
     */
    public void addDefaultControlComponent(String title, boolean isLive) {
        // Each call creates new components, and prepareView then refers to the newest cover.
        prepareView = new PrepareView(getContext());
        TitleView titleView = new TitleView(getContext());
        titleView.setTitle(title);
        // Every component passed here takes part in the controller's state, visibility, lock and
        // progress callbacks.
        addControlComponent(new CompleteView(getContext()), new ErrorView(getContext()), prepareView,
                titleView, new VodControlView(getContext(), isLive), new GestureView(getContext()));
    }

    /**
     * 封面组件, 用于设置视频缩略图
     */
    public PrepareView getPrepareView() {
        return prepareView;
    }

    @Override
    public void onClick(View v) {
        // mControlWrapper is null until the controller is bound to a player; a tap before that
        // does nothing.
        if (v.getId() == R.id.iv_ijk_lock && mControlWrapper != null) {
            mControlWrapper.toggleLockState();
        }
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        if (isLocked) {
            ivLock.setImageResource(R.drawable.ic_ijk_lock);
        } else {
            ivLock.setImageResource(R.drawable.ic_ijk_unlock);
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Outside full screen the lock button is left alone, so it stays hidden there.
        if (mControlWrapper == null || !mControlWrapper.isFullScreen()) {
            return;
        }
        if (isVisible) {
            // Animates only on a real hidden-to-visible change, so repeated show events don't
            // restart the animation.
            if (ivLock.getVisibility() == GONE) {
                ivLock.setVisibility(VISIBLE);
                if (anim != null) {
                    ivLock.startAnimation(anim);
                }
            }
        } else {
            ivLock.setVisibility(GONE);
            if (anim != null) {
                ivLock.startAnimation(anim);
            }
        }
    }

    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        // On entering full screen the lock button follows whether the controls are showing at that
        // moment.
        if (playerState == VideoView.PLAYER_FULL_SCREEN) {
            ivLock.setVisibility(isShowing() ? VISIBLE : GONE);
        } else {
            // 退出全屏时同时解除锁定
            ivLock.setVisibility(GONE);
            // Checked first so the lock is only cleared when it is actually set.
            if (isLocked()) {
                setLocked(false);
            }
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // The spinner is visible only in STATE_BUFFERING; every other listed state hides it.
        switch (playState) {
            case VideoView.STATE_IDLE:
                pbLoading.setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_BUFFERED:
                // 准备中由封面显示加载圈
                pbLoading.setVisibility(GONE);
                break;
            case VideoView.STATE_BUFFERING:
                pbLoading.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                pbLoading.setVisibility(GONE);
                // On completion the lock button is hidden too, even in full screen.
                ivLock.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // 锁定时返回键只提示解锁
        if (isLocked()) {
            // Shows the controls, which makes the lock button visible in full screen, and consumes
            // the key so the page stays open.
            show();
            ToastUtils.showToast(R.string.expert_player_lock_tip);
            return true;
        }
        // In full screen, back only leaves full screen and is consumed; the default handling runs
        // only in the normal window.
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            mControlWrapper.stopFullScreen();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * 播放前的封面: 缩略图、播放按钮、准备中的加载圈
     */
    public static class PrepareView extends FrameLayout implements IControlComponent {

        private ControlWrapper mControlWrapper;
        private ImageView mThumb;
        private ImageView mStartPlay;
        private ProgressBar mLoading;

        /**
         * The whole cover is the click target, so a tap anywhere on it starts playback once a
         * wrapper is attached.
         */
        public PrepareView(@NonNull Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.ijk_prepare_view, this, true);
            mThumb = findViewById(R.id.iv_ijk_thumb);
            mStartPlay = findViewById(R.id.iv_ijk_start_play);
            mLoading = findViewById(R.id.pb_ijk_prepare_loading);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mControlWrapper != null) {
                        mControlWrapper.start();
                    }
                }
            });
        }

        /**
         * Exposes the thumbnail so callers can load a cover image into it.
         */
        public ImageView getmThumb() {
            return mThumb;
        }

        @Override
        public void attach(@NonNull ControlWrapper controlWrapper) {
            mControlWrapper = controlWrapper;
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onVisibilityChanged(boolean isVisible, Animation anim) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            // The cover shows only before playback: with a spinner while preparing and with the
            // play button when idle. Any other state hides it, and bringToFront keeps it above the
            // other components while it is shown.
            switch (playState) {
                case VideoView.STATE_PREPARING:
                    bringToFront();
                    setVisibility(VISIBLE);
                    mStartPlay.setVisibility(GONE);
                    mLoading.setVisibility(VISIBLE);
                    break;
                case VideoView.STATE_IDLE:
                    bringToFront();
                    setVisibility(VISIBLE);
                    mStartPlay.setVisibility(VISIBLE);
                    mLoading.setVisibility(GONE);
                    break;
                default:
                    setVisibility(GONE);
                    break;
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void setProgress(int duration, int position) {
        }

        @Override
        public void onLockStateChanged(boolean isLocked) {
        }
    }

    /**
     * 全屏时的标题栏, 返回键退出全屏
     */
    public static class TitleView extends FrameLayout implements IControlComponent {

        private ControlWrapper mControlWrapper;
        private LinearLayout mTitleContainer;
        private TextView mTitle;

        public TitleView(@NonNull Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.ijk_title_view, this, true);
            mTitleContainer = findViewById(R.id.ll_ijk_title_container);
            mTitle = findViewById(R.id.tv_ijk_title);
            findViewById(R.id.iv_ijk_back).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back arrow acts only in full screen; in the normal window it does
                    // nothing.
                    if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
                        mControlWrapper.stopFullScreen();
                    }
                }
            });
        }

        public void setTitle(String title) {
            mTitle.setText(title);
        }

        @Override
        public void attach(@NonNull ControlWrapper controlWrapper) {
            mControlWrapper = controlWrapper;
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onVisibilityChanged(boolean isVisible, Animation anim) {
            // 只在全屏时显示
            if (mControlWrapper == null || !mControlWrapper.isFullScreen()) {
                return;
            }
            // In full screen the title shows and hides together with the controls, using the same
            // animation.
            mTitleContainer.setVisibility(isVisible ? VISIBLE : GONE);
            if (anim != null) {
                mTitleContainer.startAnimation(anim);
            }
        }

        @Override
        public void onPlayStateChanged(int playState) {
            // The component is hidden before playback and after it ends or fails; in playing,
            // paused or buffering states it is visible, while its container is governed separately
            // by full screen and lock state.
            switch (playState) {
                case VideoView.STATE_IDLE:
                case VideoView.STATE_PREPARING:
                case VideoView.STATE_PREPARED:
                case VideoView.STATE_ERROR:
                case VideoView.STATE_PLAYBACK_COMPLETED:
                    setVisibility(GONE);
                    break;
                default:
                    setVisibility(VISIBLE);
                    break;
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
            if (playerState == VideoView.PLAYER_FULL_SCREEN) {
                // On entering full screen the title shows only when the controls are showing and
                // the screen is not locked.
                if (mControlWrapper != null && mControlWrapper.isShowing() && !mControlWrapper.isLocked()) {
                    mTitleContainer.setVisibility(VISIBLE);
                }
            } else {
                mTitleContainer.setVisibility(GONE);
            }
        }

        @Override
        public void setProgress(int duration, int position) {
        }

        @Override
        public void onLockStateChanged(boolean isLocked) {
            // Locking always hides the title; unlocking brings it back only in full screen.
            if (isLocked) {
                mTitleContainer.setVisibility(GONE);
            } else if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
                mTitleContainer.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 点播底部控制栏: 播放/暂停、当前时间、进度条、总时长、全屏; 控制栏隐藏时底部显示细进度条
     */
    public static class VodControlView extends FrameLayout implements IControlComponent,
            View.OnClickListener, SeekBar.OnSeekBarChangeListener {

        private ControlWrapper mControlWrapper;
        private LinearLayout mBottomContainer;
        private ImageView mPlayButton;
        private TextView mCurrTime;
        private SeekBar mSeekBar;
        private TextView mTotalTime;
        private ImageView mFullScreen;
        private ProgressBar mBottomProgress;
        /**
         * True from onStartTrackingTouch to onStopTrackingTouch; while set, setProgress leaves the
         * bars and times alone so the player does not fight the user's thumb.
         */
        private boolean mIsDragging;
        /**
         * Live mode hides the time and seek views and never shows the thin bottom progress bar.
         */
        private boolean mIsLive;

        public VodControlView(@NonNull Context context, boolean isLive) {
            super(context);
            mIsLive = isLive;
            LayoutInflater.from(context).inflate(R.layout.ijk_vod_control_view, this, true);
            mBottomContainer = findViewById(R.id.ll_ijk_bottom_container);
            mPlayButton = findViewById(R.id.iv_ijk_play);
            mCurrTime = findViewById(R.id.tv_ijk_curr_time);
            mSeekBar = findViewById(R.id.sb_ijk_seek);
            mTotalTime = findViewById(R.id.tv_ijk_total_time);
            mFullScreen = findViewById(R.id.iv_ijk_fullscreen);
            mBottomProgress = findViewById(R.id.pb_ijk_bottom_progress);
            mPlayButton.setOnClickListener(this);
            mFullScreen.setOnClickListener(this);
            mSeekBar.setOnSeekBarChangeListener(this);
            // INVISIBLE rather than GONE keeps their layout space, so the play and full-screen
            // buttons stay in place.
            if (isLive) {
                mCurrTime.setVisibility(INVISIBLE);
                mSeekBar.setVisibility(INVISIBLE);
                mTotalTime.setVisibility(INVISIBLE);
            }
        }

        @Override
        public void attach(@NonNull ControlWrapper controlWrapper) {
            mControlWrapper = controlWrapper;
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onClick(View v) {
            if (mControlWrapper == null) {
                return;
            }
            if (v.getId() == R.id.iv_ijk_play) {
                mControlWrapper.togglePlay();
            } else if (v.getId() == R.id.iv_ijk_fullscreen) {
                mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
            }
        }

        @Override
        public void onVisibilityChanged(boolean isVisible, Animation anim) {
            // The full control bar and the thin bottom progress bar are shown alternately: one is
            // visible when the other is hidden.
            if (isVisible) {
                mBottomContainer.setVisibility(VISIBLE);
                if (anim != null) {
                    mBottomContainer.startAnimation(anim);
                }
                mBottomProgress.setVisibility(GONE);
            } else {
                mBottomContainer.setVisibility(GONE);
                if (anim != null) {
                    mBottomContainer.startAnimation(anim);
                }
                if (!mIsLive) {
                    mBottomProgress.setVisibility(VISIBLE);
                }
            }
        }

        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                // Before and after playback, both bars are reset to empty so the next video starts
                // from zero.
                case VideoView.STATE_IDLE:
                case VideoView.STATE_PLAYBACK_COMPLETED:
                    setVisibility(GONE);
                    mBottomProgress.setProgress(0);
                    mBottomProgress.setSecondaryProgress(0);
                    mSeekBar.setProgress(0);
                    mSeekBar.setSecondaryProgress(0);
                    break;
                case VideoView.STATE_PREPARING:
                case VideoView.STATE_PREPARED:
                case VideoView.STATE_ERROR:
                    setVisibility(GONE);
                    break;
                case VideoView.STATE_PLAYING:
                    mPlayButton.setImageResource(android.R.drawable.ic_media_pause);
                    // showBar picks between the full bar and the thin bar based on whether the
                    // controls are currently showing.
                    showBar();
                    if (mControlWrapper != null) {
                        // Progress updates are started on each switch to playing, which also
                        // covers resuming after a pause.
                        mControlWrapper.startProgress();
                    }
                    break;
                case VideoView.STATE_PAUSED:
                    mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                    showBar();
                    break;
                case VideoView.STATE_BUFFERING:
                case VideoView.STATE_BUFFERED:
                    setVisibility(VISIBLE);
                    if (mControlWrapper != null) {
                        // During buffering the icon follows whether the player reports that it is
                        // playing.
                        mPlayButton.setImageResource(mControlWrapper.isPlaying()
                                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
                    }
                    break;
                default:
                    break;
            }
        }

        private void showBar() {
            setVisibility(VISIBLE);
            boolean showing = mControlWrapper != null && mControlWrapper.isShowing();
            mBottomContainer.setVisibility(showing ? VISIBLE : GONE);
            // With the controls hidden in a normal video, the thin bar shows; while they show, or
            // in live mode, it is hidden.
            mBottomProgress.setVisibility(showing || mIsLive ? GONE : VISIBLE);
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
            if (playerState == VideoView.PLAYER_FULL_SCREEN) {
                mFullScreen.setImageResource(R.drawable.ic_ijk_fullscreen_exit);
            } else {
                mFullScreen.setImageResource(R.drawable.ic_ijk_fullscreen);
            }
        }

        @Override
        public void setProgress(int duration, int position) {
            if (mIsDragging) {
                return;
            }
            if (duration > 0) {
                // Scales the position into the seek bar's range in floating point; 30000 ms of
                // 120000 ms with a max of 1000 gives 250. A duration of 0 or less resets both bars
                // to zero instead.
                int pos = (int) (position * 1.0 / duration * mSeekBar.getMax());
                mSeekBar.setProgress(pos);
                mBottomProgress.setProgress(pos);
            } else {
                mSeekBar.setProgress(0);
                mBottomProgress.setProgress(0);
            }
            if (mControlWrapper != null) {
                int percent = mControlWrapper.getBufferedPercentage();
                // Buffering at 95 % or more fills the secondary bar completely; otherwise it
                // scales linearly, so 50 % with a max of 1000 gives 500.
                int secondary = percent >= 95 ? mSeekBar.getMax() : percent * mSeekBar.getMax() / 100;
                mSeekBar.setSecondaryProgress(secondary);
                mBottomProgress.setSecondaryProgress(secondary);
            }
            mTotalTime.setText(PlayerUtils.stringForTime(duration));
            mCurrTime.setText(PlayerUtils.stringForTime(position));
        }

        @Override
        public void onLockStateChanged(boolean isLocked) {
            // Locking hides the full bar and, unless live, shows the thin bar; unlocking shows the
            // full bar again, all without animation.
            onVisibilityChanged(!isLocked, null);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser || mControlWrapper == null) {
                return;
            }
            // Multiplies before dividing so the result keeps its precision: a 120000 ms duration
            // at progress 250 of 1000 gives 30000 ms. Only the time label is updated here, and the
            // seek itself waits until the touch ends.
            long newPosition = mControlWrapper.getDuration() * progress / mSeekBar.getMax();
            mCurrTime.setText(PlayerUtils.stringForTime((int) newPosition));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Progress updates and auto-hide pause during the drag, so neither moves the thumb or
            // hides the bar under the user's finger.
            mIsDragging = true;
            if (mControlWrapper != null) {
                mControlWrapper.stopProgress();
                mControlWrapper.stopFadeOut();
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            mIsDragging = false;
            if (mControlWrapper == null) {
                return;
            }
            // Converts the final thumb position to milliseconds in the same way as
            // onProgressChanged, then seeks and restarts progress updates and auto-hide.
            long newPosition = mControlWrapper.getDuration() * seekBar.getProgress() / mSeekBar.getMax();
            mControlWrapper.seekTo(newPosition);
            mControlWrapper.startProgress();
            mControlWrapper.startFadeOut();
        }
    }

    /**
     * 播放完成: 重新播放
     */
    public static class CompleteView extends FrameLayout implements IControlComponent {

        private ControlWrapper mControlWrapper;

        public CompleteView(@NonNull Context context) {
            super(context);
            // Hidden until playback completes.
            setVisibility(GONE);
            LayoutInflater.from(context).inflate(R.layout.ijk_complete_view, this, true);
            findViewById(R.id.ll_ijk_replay).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mControlWrapper != null) {
                        // Passes true to replay, whereas the error view's retry passes false.
                        mControlWrapper.replay(true);
                    }
                }
            });
            // 完成页拦截点击, 不传给控制器
            setClickable(true);
        }

        @Override
        public void attach(@NonNull ControlWrapper controlWrapper) {
            mControlWrapper = controlWrapper;
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onVisibilityChanged(boolean isVisible, Animation anim) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            // Any state other than completion hides the page again, so it disappears as soon as a
            // replay begins.
            if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                setVisibility(VISIBLE);
                bringToFront();
            } else {
                setVisibility(GONE);
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void setProgress(int duration, int position) {
        }

        @Override
        public void onLockStateChanged(boolean isLocked) {
        }
    }

    /**
     * 播放出错: 点击重试
     */
    public static class ErrorView extends FrameLayout implements IControlComponent {

        private ControlWrapper mControlWrapper;

        public ErrorView(@NonNull Context context) {
            super(context);
            setVisibility(GONE);
            LayoutInflater.from(context).inflate(R.layout.ijk_error_view, this, true);
            findViewById(R.id.tv_ijk_retry).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The error page hides itself at once, before the retry starts.
                    setVisibility(GONE);
                    if (mControlWrapper != null) {
                        mControlWrapper.replay(false);
                    }
                }
            });
            // Like the completion page, it consumes taps so they don't reach the views behind it.
            setClickable(true);
        }

        @Override
        public void attach(@NonNull ControlWrapper controlWrapper) {
            mControlWrapper = controlWrapper;
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onVisibilityChanged(boolean isVisible, Animation anim) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            // Only STATE_IDLE hides this page again; other states leave it as it is, and the retry
            // button hides it directly.
            if (playState == VideoView.STATE_ERROR) {
                bringToFront();
                setVisibility(VISIBLE);
            } else if (playState == VideoView.STATE_IDLE) {
                setVisibility(GONE);
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void setProgress(int duration, int position) {
        }

        @Override
        public void onLockStateChanged(boolean isLocked) {
        }
    }

    /**
     * 手势提示: 滑动调节进度、亮度、音量时显示
     */
    public static class GestureView extends FrameLayout implements IGestureComponent {

        private ControlWrapper mControlWrapper;
        private TextView mPercent;

        public GestureView(@NonNull Context context) {
            super(context);
            setVisibility(GONE);
            LayoutInflater.from(context).inflate(R.layout.ijk_gesture_view, this, true);
            mPercent = findViewById(R.id.tv_ijk_gesture_percent);
        }

        @Override
        public void attach(@NonNull ControlWrapper controlWrapper) {
            mControlWrapper = controlWrapper;
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onStartSlide() {
            // The regular controls are hidden for the whole slide so only the hint is on screen.
            if (mControlWrapper != null) {
                mControlWrapper.hide();
            }
            setVisibility(VISIBLE);
        }

        @Override
        public void onStopSlide() {
            setVisibility(GONE);
        }

        @Override
        public void onPositionChange(int slidePosition, int currentPosition, int duration) {
            // Shows the time the slide would seek to, followed by the total duration.
            mPercent.setText(PlayerUtils.stringForTime(slidePosition) + "/" + PlayerUtils.stringForTime(duration));
        }

        @Override
        public void onBrightnessChange(int percent) {
            mPercent.setText("亮度 " + percent + "%");
        }

        @Override
        public void onVolumeChange(int percent) {
            mPercent.setText("音量 " + percent + "%");
        }

        @Override
        public void onVisibilityChanged(boolean isVisible, Animation anim) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            // The hint is forced off in the listed non-playing states; in states such as playing,
            // paused or buffering its visibility is left to the slide callbacks.
            if (playState == VideoView.STATE_IDLE
                    || playState == VideoView.STATE_START_ABORT
                    || playState == VideoView.STATE_PREPARING
                    || playState == VideoView.STATE_PREPARED
                    || playState == VideoView.STATE_ERROR
                    || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                setVisibility(GONE);
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void setProgress(int duration, int position) {
        }

        @Override
        public void onLockStateChanged(boolean isLocked) {
        }
    }
}
