/*
 * Crops a picture that the user drags and pinches under a fixed frame. A matrix-scaled ImageView
 * sits under ClipView, which dims everything outside the frame. frame is rebuilt from the view
 * size and clipRatio, and resetImage then fits the picture so it just covers the frame. Touches
 * edit matrix, and keepFrameCovered pulls the picture back after each move. clip() maps the frame
 * back through the inverse matrix into bitmap pixels and copies that region. The bitmap belongs to
 * this view and is recycled when replaced or when the view leaves the window.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renlelin.www.qyhmobile.utils.DisplayUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Picture cropper: the picture can be dragged and pinched under a fixed frame (a circle or a
 * rectangle) and clip() returns the part inside the frame. The picture always covers the frame.
 */
public class ClipViewLayout extends RelativeLayout {

    /**
     * A circle changes only the drawn mask; clip() always returns the frame's rectangle.
     */
    public static final int CLIP_CIRCLE = 1;
    public static final int CLIP_RECTANGLE = 2;

    /**
     * Gesture state: one finger drags; two fingers more than 10 px apart zoom.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    /**
     * Zoom is capped at four times minScale, the scale at which the picture just covers the frame.
     */
    private static final float MAX_SCALE = 4f;
    /**
     * Longest side of the picture decoded for cropping, and of the clipped result.
     */
    private static final int MAX_DECODE_SIZE = 1600;
    /**
     * Example: a crop 1200 px wide is scaled by 800/1200 down to 800 px; smaller crops are not
     * enlarged.
     */
    private static final int MAX_OUTPUT_SIZE = 800;

    private final ImageView imageView;
    private final ClipView clipView;
    /**
     * Maps bitmap pixels to view coordinates; the image view, the gestures and clip() all share
     * it.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Snapshot taken at the start of a gesture; each move applies the whole offset or factor to it
     * again, so small errors do not build up.
     */
    private final Matrix savedMatrix = new Matrix();
    private final PointF start = new PointF();
    private final PointF mid = new PointF();
    /**
     * Crop area in view coordinates; empty until the first layout.
     */
    private final RectF frame = new RectF();

    private int mode = NONE;
    private float oldDistance = 1f;
    private float minScale = 1f;
    /**
     * Room left on each side of the frame, and also above and below it when it would be too tall.
     */
    private int horizontalPadding;
    private int clipType = CLIP_RECTANGLE;
    private float clipRatio = 1f;
    /**
     * Owned by this view.
     */
    private Bitmap bitmap;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        horizontalPadding = DisplayUtils.dp2px(30);
        setBackgroundColor(Color.BLACK);

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        clipView = new ClipView(context);
        // Added second, so the mask draws over the picture.
        addView(clipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * CLIP_CIRCLE (a circle, its picture is the square around it) or CLIP_RECTANGLE.
     */
    public void setClipType(int clipType) {
        this.clipType = clipType;
        // Only redraws the mask; the frame's size does not depend on the type.
        clipView.invalidate();
    }

    /**
     * Height of the frame as a part of its width; 1 is a square.
     */
    public void setClipRatio(float clipRatio) {
        // A zero or negative ratio falls back to a square.
        this.clipRatio = clipRatio > 0 ? clipRatio : 1f;
        // Before the first layout the width is 0, and onSizeChanged builds the frame instead.
        if (getWidth() > 0) {
            updateFrame(getWidth(), getHeight());
            resetImage();
        }
    }

    /**
     * Loads the picture to crop. Returns false when it cannot be read.
     */
    public boolean setImageSrc(Uri uri) {
        Bitmap decoded = decode(uri);
        if (decoded == null) {
            return false;
        }
        // The old picture is recycled only after the new one has decoded, so a failed load keeps
        // the old one on screen.
        if (bitmap != null && bitmap != decoded) {
            bitmap.recycle();
        }
        bitmap = decoded;
        imageView.setImageBitmap(bitmap);
        // Before layout, the fit waits for onSizeChanged.
        if (getWidth() > 0) {
            resetImage();
        }
        return true;
    }

    /**
     * The part of the picture inside the frame, at most MAX_OUTPUT_SIZE pixels wide or high; null
     * before a picture is loaded.
     */
    public Bitmap clip() {
        if (bitmap == null || frame.isEmpty()) {
            return null;
        }
        // A matrix that cannot be inverted gives null.
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return null;
        }
        RectF source = new RectF(frame);
        // Example: a 1600x1200 bitmap under a 300x300 frame gets minScale max(300/1600, 300/1200)
        // = 0.25, so the frame maps back to a 1200x1200 region from x 200 to 1400, and the output
        // is scaled by 800/1200 to 800x800.
        inverse.mapRect(source);
        // Rounding can push the mapped edges a pixel past the bitmap, so they are clamped to it.
        int left = Math.max(0, Math.round(source.left));
        int top = Math.max(0, Math.round(source.top));
        int right = Math.min(bitmap.getWidth(), Math.round(source.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(source.bottom));
        // A region with nothing inside the bitmap gives null.
        if (right <= left || bottom <= top) {
            return null;
        }
        int width = right - left;
        int height = bottom - top;
        float scale = Math.min(1f, (float) MAX_OUTPUT_SIZE / Math.max(width, height));
        Matrix output = new Matrix();
        output.setScale(scale, scale);
        // Filtering smooths the downscale.
        return Bitmap.createBitmap(bitmap, left, top, width, height, output, true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFrame(w, h);
        // Any size change rebuilds the frame and refits the picture, dropping the user's pan and
        // zoom.
        resetImage();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The image view lets go of the bitmap before it is recycled, so it never draws a recycled
        // bitmap.
        imageView.setImageBitmap(null);
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    /**
     * Example with a padding of 90 px: w 1080, h 1920 and ratio 0.6 give a 900x540 frame at top
     * 690; ratio 3 would need 2700, more than 1920 - 180 = 1740, so the height becomes 1740 and
     * the width 580.
     */
    private void updateFrame(int w, int h) {
        float frameWidth = w - horizontalPadding * 2;
        float frameHeight = frameWidth * clipRatio;
        float maxHeight = h - horizontalPadding * 2;
        // When the view is shorter than twice the padding, maxHeight is not positive and the
        // width-based size is kept.
        if (frameHeight > maxHeight && maxHeight > 0) {
            frameHeight = maxHeight;
            frameWidth = frameHeight / clipRatio;
        }
        float left = (w - frameWidth) / 2;
        float top = (h - frameHeight) / 2;
        frame.set(left, top, left + frameWidth, top + frameHeight);
        clipView.invalidate();
    }

    /**
     * Scales the picture so that it just covers the frame and centres it on the frame.
     */
    private void resetImage() {
        if (bitmap == null || frame.isEmpty()) {
            return;
        }
        // The larger ratio is used so both sides cover the frame; the other side overflows and is
        // centred.
        float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        minScale = scale;
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2,
                frame.centerY() - bitmap.getHeight() * scale / 2);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a picture, touches fall through to the default handling.
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Moves are measured from this finger position and this matrix.
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistance = spacing(event);
                // Fingers less than 10 px apart do not start a zoom, which avoids dividing by a
                // tiny distance.
                if (oldDistance > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture; the finger left down moves nothing until a new
            // touch.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM) {
                    float newDistance = spacing(event);
                    if (newDistance > 10f) {
                        matrix.set(savedMatrix);
                        // MSCALE_X alone gives the scale because only uniform scaling and
                        // translation are ever applied.
                        float current = currentScale(savedMatrix);
                        float factor = newDistance / oldDistance;
                        // Clamps the factor so the final scale stays between minScale and
                        // MAX_SCALE times it. Example: minScale 0.25, current 0.5 and a pinch
                        // factor of 3 is cut to 1.0 / 0.5 = 2, giving a scale of 1.0.
                        factor = Math.max(minScale / current, Math.min(factor, minScale * MAX_SCALE / current));
                        matrix.postScale(factor, factor, mid.x, mid.y);
                    }
                }
                // Runs after both a drag and a zoom.
                keepFrameCovered();
                imageView.setImageMatrix(matrix);
                break;
            default:
                break;
        }
        // Every event is consumed so the rest of the gesture keeps arriving here.
        return true;
    }

    /**
     * Moves the picture back so that no part of the frame is left uncovered.
     */
    private void keepFrameCovered() {
        // The picture's bounds in view coordinates.
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        // The scale never drops below minScale, so at most one edge per axis can leave the frame
        // uncovered; e.g. a picture left edge at 50 with the frame's left at 30 gives dx -20.
        if (rect.left > frame.left) {
            dx = frame.left - rect.left;
        } else if (rect.right < frame.right) {
            dx = frame.right - rect.right;
        }
        if (rect.top > frame.top) {
            dy = frame.top - rect.top;
        } else if (rect.bottom < frame.bottom) {
            dy = frame.bottom - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    private static float currentScale(Matrix m) {
        float[] values = new float[9];
        m.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private static float spacing(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            // With one finger this returns 0, which fails the 10 px checks.
            return 0;
        }
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private static void midPoint(PointF point, MotionEvent event) {
        point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
    }

    /**
     * Reads the picture at a size fit for the screen, turned upright as its camera tagged it.
     */
    private Bitmap decode(Uri uri) {
        if (uri == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size.
        options.inJustDecodeBounds = true;
        if (!decodeInto(uri, options)) {
            return null;
        }
        int sample = 1;
        // Doubles the sample until the longest side fits; e.g. 4000x3000 gives sample 4, about
        // 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_DECODE_SIZE) {
            sample *= 2;
        }
        // New options, since the size-only flag would otherwise still be set.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        // Each pass opens its own stream because decoding uses up the stream.
        Bitmap decoded = decodeStream(uri, options);
        if (decoded == null) {
            return null;
        }
        int degrees = readRotation(uri);
        if (degrees != 0) {
            Matrix rotation = new Matrix();
            rotation.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), rotation, true);
            // createBitmap can return the same object, which must then not be recycled.
            if (rotated != decoded) {
                decoded.recycle();
            }
            decoded = rotated;
        }
        return decoded;
    }

    private boolean decodeInto(Uri uri, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = getContext().getContentResolver().openInputStream(uri);
            if (in == null) {
                return false;
            }
            BitmapFactory.decodeStream(in, null, options);
            // The size lands in options; the read counts as a success only if both dimensions were
            // found.
            return options.outWidth > 0 && options.outHeight > 0;
        } catch (IOException | SecurityException e) {
            return false;
        } finally {
            closeQuietly(in);
        }
    }

    private Bitmap decodeStream(Uri uri, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = getContext().getContentResolver().openInputStream(uri);
            return in == null ? null : BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    private int readRotation(Uri uri) {
        InputStream in = null;
        try {
            in = getContext().getContentResolver().openInputStream(uri);
            if (in == null) {
                return 0;
            }
            // Missing orientation tags count as normal.
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Mirrored and other orientations are left unrotated.
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            // EXIF data that cannot be read means no rotation.
            return 0;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Errors on close are ignored; the result has already been decided.
     */
    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Dims everything but the frame and outlines the frame.
     */
    private class ClipView extends View {

        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path maskPath = new Path();

        ClipView(Context context) {
            super(context);
            maskPaint.setColor(0xAA000000);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(DisplayUtils.dp2px(1));
            borderPaint.setColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Nothing is drawn before the first layout.
            if (frame.isEmpty()) {
                return;
            }
            maskPath.reset();
            // EVEN_ODD leaves the overlap of the two shapes unfilled, so the frame becomes a clear
            // hole in the dimmed mask.
            maskPath.setFillType(Path.FillType.EVEN_ODD);
            maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (clipType == CLIP_CIRCLE) {
                // The circle fits the smaller side, so on a non-square frame it lies inside the
                // rectangle that clip() returns.
                float radius = Math.min(frame.width(), frame.height()) / 2;
                maskPath.addCircle(frame.centerX(), frame.centerY(), radius, Path.Direction.CW);
                canvas.drawPath(maskPath, maskPaint);
                canvas.drawCircle(frame.centerX(), frame.centerY(), radius, borderPaint);
            } else {
                maskPath.addRect(frame, Path.Direction.CW);
                canvas.drawPath(maskPath, maskPaint);
                canvas.drawRect(frame, borderPaint);
            }
        }
    }
}
