/*
 * Holds one reusable animator listener that tracks whether its animation has finished. When an
 * animation ends and the stored state equals RecyclerView's idle constant, it also starts
 * AnimUtils.hide on the view. Callers set the state with setNewState, attach the listener from
 * build, and poll isAnimFinish.
 */
package com.renlelin.www.qyhmobile.utils;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description: 动画监听回调类
 */

public class AnimListenerBuilder {

    /**
     * Only read when an animation ends; its default of 0 is the idle constant's value.
     */
    private int state;
    //动画是否执行完成
    private boolean animFinished = false;

    private ViewPropertyAnimatorListener animListener = new ViewPropertyAnimatorListener() {
        @Override
        public void onAnimationStart(View view) {
            animFinished = false;
        }

        @Override
        public void onAnimationEnd(View view) {
            //状态为0时执行完成后隐藏控件
            if(state == RecyclerView.SCROLL_STATE_IDLE){
                AnimUtils.hide(view);
            }
            // Set after hide is started, so the flag turns true while the shrink animation is
            // still running.
            animFinished = true;
        }

        @Override
        public void onAnimationCancel(View view) {
        }
    };


    /* 公共的外部调用方法 */
    public ViewPropertyAnimatorListener build() {
        return animListener;
    }

    /**
     * 设置动画的状态类型
     */
    public  void setNewState(int state){
        this.state = state;
    }

    /**
     * 动画是否执行完成
     * @return
     */
    public boolean isAnimFinish() {
        return animFinished;
    }
}
