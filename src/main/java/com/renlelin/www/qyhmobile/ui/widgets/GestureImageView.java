/*
 * Starts and stops frame animations on an ImageView: startGif loads a resource and starts it,
 * endGif stops the drawable currently shown.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView上的Gif图管理
 */
@SuppressLint("AppCompatCustomView")
public class GestureImageView extends ImageView {
    public GestureImageView(Context context) {
        super(context);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始动画
     *
     * @param resource
     */
    public void startGif(int resource) {
        // The resource has to be an animation-list so that getDrawable returns an
        // AnimationDrawable for the cast; endGif relies on the same.
        setImageResource(resource);
        ((AnimationDrawable) getDrawable()).start();
    }

    /**
     * 结束动画
     */
    public void endGif() {
        ((AnimationDrawable) getDrawable()).stop();
    }
}
