/*
 * Attaches to an ImageView, switches it to matrix scaling and takes over its touch and layout
 * callbacks. The drawn matrix is baseMatrix, which fits the picture into the view, followed by
 * suppMatrix, which holds the user's zoom and pan; gestures change only suppMatrix. After each
 * change, checkAndDisplayMatrix pulls the picture back inside the view's edges and pushes the
 * combined matrix to the view. update resets both matrices and runs on every layout change; a new
 * drawable is fitted only when update runs.
 */
package com.renlelin.www.qyhmobile.ui.widgets.imagephotoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

/**
 * 让ImageView的图片可以缩放与拖动: 双指缩放、拖动放大后的图片、双击在最小与中等缩放间切换.
 * 图片先按FIT_CENTER放入视图, 用户的缩放与位移叠加在其上.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    /**
     * Scales are relative to the fitted size, so 1 is the fit itself; pinch and setScale are
     * clamped to 1..3.
     */
    private static final float DEFAULT_MIN_SCALE = 1.0f;
    private static final float DEFAULT_MID_SCALE = 1.75f;
    private static final float DEFAULT_MAX_SCALE = 3.0f;
    private static final int ZOOM_DURATION = 200;

    public interface OnPhotoTapListener {
        /**
         * x、y为点击位置占图片宽高的比例(0到1)
         */
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final ImageView imageView;
    /**
     * baseMatrix fits the image and suppMatrix adds the user's zoom and pan on top. drawMatrix is
     * reused scratch space for combining them, so its contents hold only until the next
     * getDrawMatrix call.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * getDisplayRect returns this same object, so a caller keeping it sees later changes.
     */
    private final RectF displayRect = new RectF();
    private final float[] matrixValues = new float[9];
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    private float minScale = DEFAULT_MIN_SCALE;
    private float midScale = DEFAULT_MID_SCALE;
    private float maxScale = DEFAULT_MAX_SCALE;

    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);

        scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = detector.getScaleFactor();
                        if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                            return false;
                        }
                        // Clamps the step so the scale lands exactly on the limit: at 2.8, a
                        // factor of 1.2 would give 3.36, so the factor becomes 3 / 2.8, about
                        // 1.07.
                        float target = getScale() * factor;
                        if (target > maxScale) {
                            factor = maxScale / getScale();
                        } else if (target < minScale) {
                            factor = minScale / getScale();
                        }
                        suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        checkAndDisplayMatrix();
                        return true;
                    }
                });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Pans are ignored while a pinch is in progress, so two-finger movement does not
                // also drag the picture.
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                suppMatrix.postTranslate(-distanceX, -distanceY);
                checkAndDisplayMatrix();
                // 放大后由图片处理拖动, 不让ViewPager翻页
                ViewParent parent = PhotoViewAttacher.this.imageView.getParent();
                if (parent != null && getScale() > minScale) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }
        });
        gestureDetector.setOnDoubleTapListener(new DefaultOnDoubleTapListener(this));
        // Fits the current drawable if the view already has a size; otherwise the layout listener
        // does it later.
        update();
    }

    public ImageView getImageView() {
        return imageView;
    }

    public OnPhotoTapListener getOnPhotoTapListener() {
        return photoTapListener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public OnViewTapListener getOnViewTapListener() {
        return viewTapListener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    public float getMinimumScale() {
        return minScale;
    }

    public float getMediumScale() {
        return midScale;
    }

    public float getMaximumScale() {
        return maxScale;
    }

    /**
     * 当前缩放(1为刚放入视图时的大小)
     */
    public float getScale() {
        suppMatrix.getValues(matrixValues);
        // Reads only suppMatrix, so the fit held in baseMatrix is left out; the length of the
        // first column gives the zoom even when the matrix is rotated.
        return (float) Math.sqrt(Math.pow(matrixValues[Matrix.MSCALE_X], 2)
                + Math.pow(matrixValues[Matrix.MSKEW_Y], 2));
    }

    /**
     * 图片当前在视图中的位置, 没有图片时为null
     */
    public RectF getDisplayRect() {
        // suppMatrix is clamped first, so the rect reported is where the picture sits after the
        // edge correction.
        checkMatrixBounds();
        return getDisplayRect(getDrawMatrix());
    }

    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        // For example, setScale(5, ...) zooms to 3, the maximum; the animated path starts from the
        // current scale.
        scale = Math.max(minScale, Math.min(maxScale, scale));
        if (animate) {
            Compat.postOnAnimation(imageView, new AnimatedZoomRunnable(getScale(), scale, focalX, focalY));
        } else {
            suppMatrix.setScale(scale, scale, focalX, focalY);
            checkAndDisplayMatrix();
        }
    }

    /**
     * 图片换了或视图大小变了时重新放入视图
     */
    public void update() {
        updateBaseMatrix(imageView.getDrawable());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (imageView.getDrawable() == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ViewParent parent = v.getParent();
            if (parent != null) {
                // At the start of each gesture, a zoomed picture stops a parent such as a
                // ViewPager from taking the gesture; at minimum scale the parent may still page.
                parent.requestDisallowInterceptTouchEvent(getScale() > minScale);
            }
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        // Both detectors see every event; the scale detector gets it first, so onScroll can check
        // isInProgress.
        handled = gestureDetector.onTouchEvent(event) || handled;
        // Claiming ACTION_DOWN is what makes the rest of the gesture reach this listener.
        return handled || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a real change of size or position refits, and refitting drops any zoom and pan.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            update();
        }
    }

    private Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    private RectF getDisplayRect(Matrix matrix) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(displayRect);
        return displayRect;
    }

    private void checkAndDisplayMatrix() {
        if (checkMatrixBounds()) {
            imageView.setImageMatrix(getDrawMatrix());
        }
    }

    /**
     * 不让图片移出可覆盖的边缘; 比视图小的方向居中
     */
    private boolean checkMatrixBounds() {
        RectF rect = getDisplayRect(getDrawMatrix());
        if (rect == null) {
            return false;
        }
        // Example: in a 1000 px wide view, an 800 px wide picture at left 50 gets deltaX = (1000 -
        // 800) / 2 - 50 = 50, which centres it; a 1500 px picture at left 20 gets -20, so no gap
        // shows on the left.
        float viewWidth = getImageViewWidth();
        float viewHeight = getImageViewHeight();
        float deltaX = 0;
        float deltaY = 0;
        if (rect.height() <= viewHeight) {
            deltaY = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }
        if (rect.width() <= viewWidth) {
            deltaX = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
        }
        // The correction goes into suppMatrix, so later gestures start from the corrected
        // position.
        suppMatrix.postTranslate(deltaX, deltaY);
        return true;
    }

    private void updateBaseMatrix(Drawable drawable) {
        baseMatrix.reset();
        suppMatrix.reset();
        // If any size is missing, both matrices stay identity and the picture is drawn at its
        // intrinsic size at the origin until a later update.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getImageViewWidth() > 0 && getImageViewHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getImageViewWidth(), getImageViewHeight());
            // CENTER fits the whole picture and centres it: a 2000x1000 picture in a 1000x1000
            // view is scaled by 0.5 and placed 250 px from the top.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        imageView.setImageMatrix(getDrawMatrix());
    }

    private int getImageViewWidth() {
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    private int getImageViewHeight() {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }

    private class AnimatedZoomRunnable implements Runnable {

        private final float focalX;
        private final float focalY;
        private final float zoomStart;
        private final float zoomEnd;
        private final long startTime;

        AnimatedZoomRunnable(float currentZoom, float targetZoom, float focalX, float focalY) {
            this.focalX = focalX;
            this.focalY = focalY;
            this.zoomStart = currentZoom;
            this.zoomEnd = targetZoom;
            this.startTime = System.currentTimeMillis();
        }

        @Override
        public void run() {
            // t runs from 0 to 1 over ZOOM_DURATION ms and is eased by the interpolator before the
            // scale is interpolated.
            float t = Math.min(1f, (System.currentTimeMillis() - startTime) / (float) ZOOM_DURATION);
            t = interpolator.getInterpolation(t);
            float scale = zoomStart + t * (zoomEnd - zoomStart);
            // postScale multiplies onto the current scale, so each step uses the ratio of the
            // wanted scale to the present one: wanting 1.5 while the matrix reads 1.8 gives 1.5 /
            // 1.8.
            float deltaScale = scale / getScale();
            suppMatrix.postScale(deltaScale, deltaScale, focalX, focalY);
            checkAndDisplayMatrix();
            if (t < 1f) {
                // Reposts itself until t reaches 1, so the last frame lands on zoomEnd.
                Compat.postOnAnimation(imageView, this);
            }
        }
    }
}
