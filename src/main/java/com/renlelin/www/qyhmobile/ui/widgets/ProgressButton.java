/*
 * One option of a single-choice vote. Before voting only the option button shows; any call that
 * sets a result (percent, answer text, progress or the animation) hides the button and shows the
 * bar, answer and percent instead. Progress is either set at once through setBtProgress, or stored
 * through setFinalCurrProgress and animated from zero by startPbAnimation. At most one animator
 * runs, and it is cancelled when progress is set directly, a new animation starts, or the view is
 * detached.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renlelin.www.qyhmobile.R;

import java.util.Locale;

/**
 * 单选投票的选项：投票前是一个按钮（选项文字），投票后按钮隐藏，
 * 显示该选项的票数进度条、选项文字和所占百分比。
 */
public class ProgressButton extends FrameLayout {

    private static final long ANIMATION_DURATION = 800;

    private ProgressBar pbOption;
    private TextView tvAnswer;
    private TextView tvPercent;
    private Button btOption;
    /**
     * Target of the next startPbAnimation; setBtProgress also updates it.
     */
    private int finalProgress = 0;
    private ValueAnimator animator;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_progress_button, this, true);
        pbOption = findViewById(R.id.pb_option);
        tvAnswer = findViewById(R.id.tv_option_answer);
        tvPercent = findViewById(R.id.tv_option_percent);
        btOption = findViewById(R.id.bt_option);
    }

    public Button getBt() {
        return btOption;
    }

    public void setBtText(String text) {
        btOption.setText(text);
    }

    /**
     * 选项所占百分比，例如 25.0 显示"25.0%"；参与人数为 0 时传入的 NaN 显示"0%"
     */
    public void setCurrNumber(double percent) {
        // Infinite values are shown as "0%", the same as NaN.
        if (Double.isNaN(percent) || Double.isInfinite(percent)) {
            tvPercent.setText("0%");
        } else {
            // One decimal with a fixed locale, so the decimal separator is always a dot, e.g.
            // 33.333 shows "33.3%".
            tvPercent.setText(String.format(Locale.CHINA, "%.1f%%", percent));
        }
        showResult();
    }

    public void setSelectedAnswer(String answer) {
        tvAnswer.setText(answer);
        showResult();
    }

    public void setMaxBtProgress(int max) {
        // A negative max is clamped to 0.
        pbOption.setMax(Math.max(max, 0));
    }

    public void setBtProgress(int progress) {
        // Cancelled first, so a running animation cannot overwrite the value set here.
        cancelAnimation();
        finalProgress = progress;
        pbOption.setProgress(progress);
        showResult();
    }

    /**
     * 动画结束时的进度，配合 startPbAnimation 使用
     */
    public void setFinalCurrProgress(int progress) {
        finalProgress = progress;
    }

    public void startPbAnimation() {
        cancelAnimation();
        showResult();
        // Always starts from 0, whatever the bar showed before; a target of 60 climbs from 0 to 60
        // over 800 ms.
        animator = ValueAnimator.ofInt(0, finalProgress);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                pbOption.setProgress((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public void setPbDrawable(int drawableRes) {
        // 替换进度条图片后进度需要重新设置才会显示
        int progress = pbOption.getProgress();
        pbOption.setProgressDrawable(ContextCompat.getDrawable(getContext(), drawableRes));
        pbOption.setProgress(0);
        pbOption.setProgress(progress);
    }

    private void showResult() {
        btOption.setVisibility(View.GONE);
        pbOption.setVisibility(View.VISIBLE);
        tvAnswer.setVisibility(View.VISIBLE);
        tvPercent.setVisibility(View.VISIBLE);
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator from updating a view that is no longer shown.
        cancelAnimation();
        super.onDetachedFromWindow();
    }
}
