/*
 * An image view whose bottom edge is cut into a downward curve by clipping the canvas before the
 * image is drawn.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.renlelin.www.qyhmobile.utils.DisplayUtils;

//底部弧形的ImageView
public class ArcView extends AppCompatImageView {

    //设置弧的深浅程度
    private int arcDepth = DisplayUtils.dp2px(45);

    public ArcView(Context context) {
        super(context);
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both sides run down to arcDepth above the bottom and are joined by a quadratic curve whose
     * control point sits arcDepth below it. With height 300 and depth 45, the corners sit at 255,
     * and the curve's lowest point lands exactly on 300 at mid-width.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //控件的宽度
        int width = getWidth();
        // 初始化一个路径
        Path path = new Path();
        // 移动到原点
        path.moveTo(0, 0);
        // 移动到左下角
        path.lineTo(0, getHeight() - arcDepth);
        // 贝塞尔曲线两个坐标点（控制点、结束点）
        path.quadTo(width / 2, getHeight() + arcDepth, width, getHeight() - arcDepth);
        // 移动到右上角
        path.lineTo(width, 0);
        // 闭合path到起点
        path.close();

        //裁剪原始画布
        canvas.clipPath(path);
        // The clip must come before super.onDraw, or the image is drawn unclipped.
        super.onDraw(canvas);
    }
}
