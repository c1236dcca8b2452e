/*
 * A Glide bitmap transformation that redraws the source through a shader into an ARGB_8888 bitmap
 * of the same size, with rounded corners at the top and square corners at the bottom. The radius
 * is fixed at construction from a dp value (4 by default), and getId makes the cache key depend on
 * that radius.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide圆角图片变换, 只有上边两个角为圆角(默认4dp)
 */
public class GlideRoundTopTransform extends BitmapTransformation {

    private final float radius;

    public GlideRoundTopTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTopTransform(Context context, int dp) {
        super(context);
        // Converts dp to px with the system display density, not that of the given context; 4 dp
        // at density 3 gives 12 px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // A pooled bitmap is reused when one is available, and a new one is allocated otherwise.
        // The output keeps the source size, and outWidth and outHeight are not used.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP tiling with a shader the same size as the canvas paints each source pixel at its
        // own position.
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0f, 0f, width, height), radius, radius, paint);
        // The lower half is drawn again square, which leaves only the top corners rounded.
        canvas.drawRect(new RectF(0f, height / 2f, width, height), paint);
        return result;
    }

    @Override
    public String getId() {
        // The rounded radius is part of the id, so transforms with different radii produce
        // different cache entries.
        return getClass().getName() + Math.round(radius);
    }
}
