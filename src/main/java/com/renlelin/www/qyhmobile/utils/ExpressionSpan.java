/*
 * Draws an emoticon drawable inside text at a fixed pixel height, with its width following the
 * image's aspect ratio. getDrawable loads and sizes the drawable once and caches it. draw fetches
 * it through a weak reference and places it at the line's bottom, or centres it in the line for
 * ALIGN_BASELINE.
 */
package com.renlelin.www.qyhmobile.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import java.lang.ref.WeakReference;

/**
 * @Description: 表情span，alignment 为 ALIGN_BASELINE 时在行内垂直居中绘制
 */

public class ExpressionSpan extends DynamicDrawableSpan {
    private final int size;

    private final Context context;

    private final int lineHeight;

    private final int drawableResId;

    private Drawable cachedDrawable;

    private WeakReference<Drawable> drawableRef;

    private int height;

    private int width;
    private int verticalOffset;

    public ExpressionSpan(Context context, int drawableResId, int pxSize, int alignment,
                          int lineHeight) {
        super(alignment);
        this.context = context;
        this.drawableResId = drawableResId;
        this.size = pxSize;
        this.height = pxSize;
        this.width = pxSize;
        this.lineHeight = lineHeight;
    }

    @Override
    public Drawable getDrawable() {
        if (cachedDrawable == null) {
            // Any failure while loading leaves cachedDrawable null, so the next call tries again.
            try {
                // 获取资源图片
                cachedDrawable = context.getResources().getDrawable(drawableResId);
                height = size;
                // Width keeps the image's aspect ratio, truncated by integer division: a size of
                // 48 with a 64x32 image gives 48*64/32 = 96.
                width = height * cachedDrawable.getIntrinsicWidth()
                        / cachedDrawable.getIntrinsicHeight();
                // Centres the image within lineHeight: lineHeight 60 and height 48 give an offset
                // of 6, so the bounds run from 6 to 54.
                verticalOffset = (lineHeight - height) / 2;
                cachedDrawable.setBounds(0, verticalOffset, width, height + verticalOffset);
            } catch (Exception e) {
            }
        }
        return cachedDrawable;
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable b = obtainDrawable();
        canvas.save();
        // By default the bounds' bottom is aligned with the line's bottom.
        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            // Centres on the line's midpoint and subtracts verticalOffset to cancel the offset
            // already in the bounds. With top 0, bottom 60 and bounds 6..54, this gives 30-24-6 =
            // 0, so the image is drawn at 6..54, centred on 30.
            transY = top + (bottom - top) / 2
                    - ((b.getBounds().bottom - b.getBounds().top) / 2) - verticalOffset;
        }
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    private Drawable obtainDrawable() {
        if (drawableRef == null || drawableRef.get() == null) {
            drawableRef = new WeakReference<Drawable>(getDrawable());
        }
        return drawableRef.get();
    }
}
