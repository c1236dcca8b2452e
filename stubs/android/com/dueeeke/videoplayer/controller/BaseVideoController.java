/*
 * Stand-in for DKVideoPlayer (not served by any registry): the base of a player's controls. It
 * inflates the subclass's layout, holds the control components and passes them the player and
 * control states, shows and hides the controls (hiding them again after a timeout), locks them,
 * and tells the components the play position once a second while the video plays.
 */
package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.PlayerUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseVideoController extends FrameLayout implements IVideoController {

    protected ControlWrapper mControlWrapper;
    protected Activity mActivity;
    protected boolean mShowing;
    protected boolean mIsLocked;
    protected int mDefaultTimeout = 4000;
    protected Animation mShowAnim;
    protected Animation mHideAnim;
    /** Each component, with whether it is private (its view is not added by the controller). */
    protected final LinkedHashMap<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();
    private boolean mIsStartProgress;
    private int mCurrentPlayState = VideoView.STATE_IDLE;

    private final Runnable mFadeOut = this::hide;

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            if (mControlWrapper == null) {
                mIsStartProgress = false;
                return;
            }
            int position = reportProgress();
            if (mControlWrapper.isPlaying()) {
                float speed = mControlWrapper.getSpeed() > 0 ? mControlWrapper.getSpeed() : 1f;
                postDelayed(this, (long) ((1000 - position % 1000) / speed));
            } else {
                mIsStartProgress = false;
            }
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /** Inflates the layout and sets up the animations; subclasses find their views here. */
    protected void initView() {
        if (getLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        }
        mActivity = PlayerUtils.scanForActivity(getContext());
        mShowAnim = new AlphaAnimation(0f, 1f);
        mShowAnim.setDuration(300);
        mHideAnim = new AlphaAnimation(1f, 0f);
        mHideAnim.setDuration(300);
    }

    /** The controller's layout, 0 for none. */
    protected abstract int getLayoutId();

    /** Called by the VideoView this controller is set on. */
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        // The library's controller also registers itself as its orientation helper's listener
        // here; this stub has no orientation handling, so it follows no device rotation.
        mControlWrapper = new ControlWrapper(mediaPlayer, this);
        for (IControlComponent component : mControlComponents.keySet()) {
            component.attach(mControlWrapper);
        }
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            addControlComponent(component, false);
        }
    }

    /** Adds a component; a private one's view is left for the subclass to place. */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        mControlComponents.put(component, isPrivate);
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
        View view = component.getView();
        if (view != null && !isPrivate) {
            addView(view, 0);
        }
    }

    public void removeControlComponent(IControlComponent component) {
        View view = component.getView();
        if (view != null) {
            removeView(view);
        }
        mControlComponents.remove(component);
    }

    public void removeAllControlComponent() {
        for (IControlComponent component : mControlComponents.keySet()) {
            View view = component.getView();
            if (view != null) {
                removeView(view);
            }
        }
        mControlComponents.clear();
    }

    public void removeAllPrivateComponents() {
        Iterator<Map.Entry<IControlComponent, Boolean>> it = mControlComponents.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue()) {
                it.remove();
            }
        }
    }

    /** Time in ms after which shown controls hide again (0 keeps them). */
    public void setDismissTimeout(int timeout) {
        mDefaultTimeout = timeout;
    }

    /** Called by the player with one of the VideoView.STATE_ values. */
    public void setPlayState(int playState) {
        mCurrentPlayState = playState;
        for (IControlComponent component : components()) {
            component.onPlayStateChanged(playState);
        }
        onPlayStateChanged(playState);
    }

    /** Called by the player with one of the VideoView.PLAYER_ values. */
    public void setPlayerState(int playerState) {
        for (IControlComponent component : components()) {
            component.onPlayerStateChanged(playerState);
        }
        onPlayerStateChanged(playerState);
    }

    protected int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    /** Subclasses react to the play state here; call super. */
    protected void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                mIsLocked = false;
                mShowing = false;
                stopProgress();
                stopFadeOut();
                removeAllPrivateComponents();
                break;
            case VideoView.STATE_PLAYING:
                startProgress();
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                mIsLocked = false;
                mShowing = false;
                stopProgress();
                break;
            case VideoView.STATE_ERROR:
                mShowing = false;
                stopProgress();
                break;
            default:
                break;
        }
    }

    /** Subclasses react to full screen / normal here. */
    protected void onPlayerStateChanged(int playerState) {
    }

    /** Subclasses react to the controls being shown or hidden here. */
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    /** Subclasses react to the lock here. */
    protected void onLockStateChanged(boolean isLocked) {
    }

    /** Subclasses show the position here (ms). */
    protected void setProgress(int duration, int position) {
    }

    /** Back pressed while the player is shown; true when the controller used it. */
    public boolean onBackPressed() {
        return false;
    }

    /** Leaves or enters full screen. */
    protected void toggleFullScreen() {
        if (mControlWrapper != null) {
            mControlWrapper.toggleFullScreen(mActivity);
        }
    }

    private List<IControlComponent> components() {
        return new ArrayList<>(mControlComponents.keySet());
    }

    private void changeVisibility(boolean isVisible, Animation anim) {
        if (!mIsLocked) {
            for (IControlComponent component : components()) {
                component.onVisibilityChanged(isVisible, anim);
            }
        }
        onVisibilityChanged(isVisible, anim);
    }

    private int reportProgress() {
        int position = (int) mControlWrapper.getCurrentPosition();
        int duration = (int) mControlWrapper.getDuration();
        for (IControlComponent component : components()) {
            component.setProgress(duration, position);
        }
        setProgress(duration, position);
        return position;
    }

    @Override
    public void show() {
        if (mShowing) {
            return;
        }
        changeVisibility(true, mShowAnim);
        startFadeOut();
        mShowing = true;
    }

    @Override
    public void hide() {
        if (!mShowing) {
            return;
        }
        stopFadeOut();
        changeVisibility(false, mHideAnim);
        mShowing = false;
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    @Override
    public void startFadeOut() {
        stopFadeOut();
        if (mDefaultTimeout > 0) {
            postDelayed(mFadeOut, mDefaultTimeout);
        }
    }

    @Override
    public void stopFadeOut() {
        removeCallbacks(mFadeOut);
    }

    @Override
    public void setLocked(boolean locked) {
        mIsLocked = locked;
        for (IControlComponent component : components()) {
            component.onLockStateChanged(locked);
        }
        onLockStateChanged(locked);
    }

    @Override
    public boolean isLocked() {
        return mIsLocked;
    }

    @Override
    public void startProgress() {
        if (mIsStartProgress) {
            return;
        }
        mIsStartProgress = true;
        post(mShowProgress);
    }

    @Override
    public void stopProgress() {
        if (!mIsStartProgress) {
            return;
        }
        removeCallbacks(mShowProgress);
        mIsStartProgress = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mFadeOut);
        removeCallbacks(mShowProgress);
        mIsStartProgress = false;
        super.onDetachedFromWindow();
    }
}
