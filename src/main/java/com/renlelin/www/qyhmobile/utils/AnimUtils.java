/*
 * Scales views in and out with one shared fast-out-slow-in interpolator and a 300 ms duration.
 * show makes the view visible, then grows it to full size and reports to the caller's listener.
 * hide shrinks it to zero and sets it GONE only when that shrink ends.
 */
package com.renlelin.www.qyhmobile.utils;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * @Description: 动画工具类
 */
public class AnimUtils {

    //使弹簧效果自然 类FastOutSlowInInterpolator
    private static final Interpolator interpolator = new FastOutSlowInInterpolator();

    /**
     * 底部UI弹出
     * @param view
     * @param finishListener
     */
    public  static  void show(View view, ViewPropertyAnimatorListener finishListener){
        // Visibility is restored before scaling because hide leaves the view GONE, and a gone view
        // would not show the grow animation.
        view.setVisibility(View.VISIBLE);
        ViewCompat.animate(view)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setInterpolator(interpolator)
                .setDuration(300)
                .setListener(finishListener)
                .start();
    }

    /**
     * 隐藏控件
     * @param view
     */
    public  static  void hide(final View view){
        // Scaling to 0 on both axes leaves the view taking no visible space even before it is set
        // GONE.
        ViewCompat.animate(view)
                .scaleX(0)
                .scaleY(0)
                .setInterpolator(interpolator)
                .setDuration(300)
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {

                    }

                    // GONE is applied only on a completed shrink; onAnimationCancel does nothing,
                    // so a cancelled hide leaves the view visible at whatever scale it reached.
                    @Override
                    public void onAnimationEnd(View view) {
                        //隐藏控件
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                }).start();
    }
}
