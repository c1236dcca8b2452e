/*
 * Stand-in for MPAndroidChart (not served by any registry): a pie (or ring) chart. Each entry
 * is a slice whose angle is its share of the sum, starting at the rotation angle and going
 * clockwise; animateY grows the slices in. It draws the hole with its translucent edge, the
 * centre text, the entry labels and the values (inside the slices, or outside with a leader
 * line). A drag spins the pie when rotation is on; a tap selects the slice under it, which moves
 * out by the data set's selection shift.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {

    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private float mCenterTextSize = 12f;
    private int mCenterTextColor = Color.BLACK;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;
    private boolean mUsePercentValues = false;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;

    /** Angle of each slice and where each ends (from the rotation angle), at full phase. */
    private float[] mDrawAngles = new float[0];
    private float[] mAbsoluteAngles = new float[0];
    private float mRadius;
    private float mCenterX;
    private float mCenterY;

    private boolean mRotating;
    private float mTouchStartAngle;
    private float mRotationAtTouchStart;
    private float mDownX;
    private float mDownY;
    private float mLastAngle;
    private long mLastMoveTime;
    private float mAngularVelocity;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
        invalidate();
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
        invalidate();
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
        invalidate();
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    /** Radius of the translucent ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
        invalidate();
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadiusPercent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
        invalidate();
    }

    /** Alpha (0-255) of the translucent ring. */
    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
        invalidate();
    }

    public boolean isDrawCenterTextEnabled() {
        return mDrawCenterText;
    }

    /** Size in dp. */
    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
        invalidate();
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
        invalidate();
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    /** Writes each value as its percentage of the sum instead of the value itself. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
        invalidate();
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = normalize(angle);
        invalidate();
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    public float[] getDrawAngles() {
        return mDrawAngles;
    }

    public float getRadius() {
        return mRadius;
    }

    private static float normalize(float angle) {
        float a = angle % 360f;
        return a < 0 ? a + 360f : a;
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() || mData.getDataSet() == null;
    }

    @Override
    protected List<LegendEntry> getLegendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null) {
            return entries;
        }
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label != null && label.length() > 0) {
                entries.add(new LegendEntry(label, set.getColor(i)));
            }
        }
        return entries;
    }

    // ---- layout ----

    private String valueText(IPieDataSet set, int index, float sum) {
        PieEntry e = set.getEntryForIndex(index);
        float value = mUsePercentValues ? (sum == 0f ? 0f : e.getY() / sum * 100f) : e.getY();
        IValueFormatter formatter = formatterOf(set);
        return formatter.getFormattedValue(value, e, 0, mViewPortHandler);
    }

    @Override
    protected void calculateOffsets() {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset,
                mExtraBottomOffset + getLegendHeight());

        IPieDataSet set = mData.getDataSet();
        int count = set.getEntryCount();
        float sum = mData.getYValueSum();
        mDrawAngles = new float[count];
        mAbsoluteAngles = new float[count];
        float total = 0f;
        for (int i = 0; i < count; i++) {
            // The slices always share the full 360 degrees here. In MPAndroidChart, setMaxAngle
            // can shrink the pie to a smaller arc, such as 180 for a half pie, and this stub has
            // no such setting.
            float angle = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f;
            mDrawAngles[i] = angle;
            total += angle;
            mAbsoluteAngles[i] = total;
        }

        RectF content = mViewPortHandler.getContentRect();
        mCenterX = content.centerX();
        mCenterY = content.centerY();
        float shift = dp(set.getSelectionShift());
        float radius = Math.min(content.width(), content.height()) / 2f - shift;
        if (set.isDrawValuesEnabled() && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
            // Leave room for the leader lines and the value texts around the pie.
            mValuePaint.setTextSize(dp(set.getValueTextSize()));
            float textWidth = 0f;
            for (int i = 0; i < count; i++) {
                textWidth = Math.max(textWidth, mValuePaint.measureText(valueText(set, i, sum)));
            }
            float textHeight = mValuePaint.descent() - mValuePaint.ascent();
            float out = set.getValueLinePart1OffsetPercentage() / 100f + set.getValueLinePart1Length();
            float byWidth = (content.width() / 2f - textWidth - dp(4f)) / (out + set.getValueLinePart2Length());
            float byHeight = (content.height() / 2f - textHeight) / out;
            radius = Math.min(radius, Math.min(byWidth, byHeight));
        }
        mRadius = Math.max(radius, 0f);
    }

    // ---- drawing ----

    @Override
    protected void drawChart(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float holeRadius = mDrawHole ? mRadius * mHoleRadiusPercent / 100f : 0f;
        int visibleSlices = 0;
        for (float angle : mDrawAngles) {
            if (angle > 0f) {
                visibleSlices++;
            }
        }
        float spaceAngle = visibleSlices > 1 && mRadius > 0
                ? (float) Math.toDegrees(dp(set.getSliceSpace()) / mRadius) : 0f;

        float start = mRotationAngle;
        for (int i = 0; i < mDrawAngles.length; i++) {
            float sweep = mDrawAngles[i] * mPhaseY;
            if (sweep > 0f) {
                float shift = 0f;
                Highlight high = highlightFor(i);
                if (high != null && set.isHighlightEnabled()) {
                    shift = dp(set.getSelectionShift());
                }
                float mid = (float) Math.toRadians(start + sweep / 2f);
                float cx = mCenterX + (float) Math.cos(mid) * shift;
                float cy = mCenterY + (float) Math.sin(mid) * shift;
                float drawSweep = Math.max(0f, sweep - spaceAngle);
                mRenderPaint.setColor(set.getColor(i));
                canvas.drawPath(slicePath(cx, cy, mRadius, holeRadius, start + spaceAngle / 2f, drawSweep), mRenderPaint);
                if (high != null) {
                    high.setDraw(cx + (float) Math.cos(mid) * mRadius, cy + (float) Math.sin(mid) * mRadius);
                }
            }
            start += sweep;
        }

        drawHole(canvas, holeRadius);
        drawCenterText(canvas, holeRadius);
        drawEntryLabelsAndValues(canvas, set, sum, holeRadius);
    }

    private Highlight highlightFor(int index) {
        if (!valuesToHighlight()) {
            return null;
        }
        for (Highlight high : mIndicesToHighlight) {
            if (high != null && (int) high.getX() == index) {
                return high;
            }
        }
        return null;
    }

    private Path slicePath(float cx, float cy, float outer, float inner, float start, float sweep) {
        Path path = new Path();
        RectF outerRect = new RectF(cx - outer, cy - outer, cx + outer, cy + outer);
        if (sweep >= 360f) {
            path.addCircle(cx, cy, outer, Path.Direction.CW);
            if (inner > 0f) {
                path.addCircle(cx, cy, inner, Path.Direction.CCW);
            }
            return path;
        }
        if (inner > 0f) {
            RectF innerRect = new RectF(cx - inner, cy - inner, cx + inner, cy + inner);
            path.arcTo(outerRect, start, sweep, true);
            path.arcTo(innerRect, start + sweep, -sweep);
        } else {
            path.moveTo(cx, cy);
            path.arcTo(outerRect, start, sweep);
        }
        path.close();
        return path;
    }

    private void drawHole(Canvas canvas, float holeRadius) {
        if (!mDrawHole) {
            return;
        }
        float ring = mRadius * mTransparentCircleRadiusPercent / 100f;
        if (ring > holeRadius && mTransparentCircleAlpha > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(mTransparentCircleColor);
            paint.setAlpha((int) (mTransparentCircleAlpha * mPhaseY));
            Path path = new Path();
            path.addCircle(mCenterX, mCenterY, ring, Path.Direction.CW);
            path.addCircle(mCenterX, mCenterY, holeRadius, Path.Direction.CCW);
            canvas.drawPath(path, paint);
        }
        if (holeRadius > 0f && Color.alpha(mHoleColor) > 0) {
            mRenderPaint.setColor(mHoleColor);
            canvas.drawCircle(mCenterX, mCenterY, holeRadius, mRenderPaint);
        }
    }

    private void drawCenterText(Canvas canvas, float holeRadius) {
        if (!mDrawCenterText || mCenterText == null || mCenterText.length() == 0) {
            return;
        }
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(dp(mCenterTextSize));
        paint.setColor(mCenterTextColor);
        float box = (holeRadius > 0f ? holeRadius : mRadius) * 2f * 0.9f;
        int width = Math.max(1, (int) box);
        StaticLayout layout = StaticLayout.Builder.obtain(mCenterText, 0, mCenterText.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build();
        int save = canvas.save();
        canvas.translate(mCenterX - width / 2f, mCenterY - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restoreToCount(save);
    }

    private void drawEntryLabelsAndValues(Canvas canvas, IPieDataSet set, float sum, float holeRadius) {
        boolean drawValues = set.isDrawValuesEnabled();
        if (!drawValues && !mDrawEntryLabels) {
            return;
        }
        Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(mEntryLabelColor);
        labelPaint.setTextSize(dp(mEntryLabelTextSize));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(dp(set.getValueTextSize()));
        mValuePaint.setColor(set.getValueTextColor());
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float labelRadius = holeRadius > 0f ? (mRadius + holeRadius) / 2f : mRadius * 0.7f;
        float lineHeight = mValuePaint.descent() - mValuePaint.ascent();

        float start = mRotationAngle;
        for (int i = 0; i < mDrawAngles.length; i++) {
            float sweep = mDrawAngles[i] * mPhaseY;
            if (sweep <= 0f) {
                start += sweep;
                continue;
            }
            double mid = Math.toRadians(start + sweep / 2f);
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            float lx = mCenterX + cos * labelRadius;
            float ly = mCenterY + sin * labelRadius;
            // Entry labels are always drawn inside the slice at labelRadius here, and only the
            // values follow getYValuePosition. MPAndroidChart also lets the labels be placed
            // outside with a leader line, through the data set's x value position.
            String label = set.getEntryForIndex(i).getLabel();
            boolean labelDrawn = mDrawEntryLabels && label != null && label.length() > 0;
            if (labelDrawn) {
                canvas.drawText(label, lx, ly, labelPaint);
            }
            if (drawValues) {
                String text = valueText(set, i, sum);
                if (outside) {
                    float r1 = mRadius * set.getValueLinePart1OffsetPercentage() / 100f;
                    float r2 = r1 + mRadius * set.getValueLinePart1Length();
                    float x0 = mCenterX + cos * r1;
                    float y0 = mCenterY + sin * r1;
                    float x1 = mCenterX + cos * r2;
                    float y1 = mCenterY + sin * r2;
                    boolean right = cos >= 0;
                    float x2 = x1 + (right ? 1 : -1) * mRadius * set.getValueLinePart2Length();
                    // The leader line always takes the data set's value line colour here.
                    // MPAndroidChart can use each slice's own colour instead when
                    // setUsingSliceColorAsValueLineColor is on.
                    mLinePaint.setColor(set.getValueLineColor());
                    mLinePaint.setStrokeWidth(dp(1f));
                    canvas.drawLine(x0, y0, x1, y1, mLinePaint);
                    canvas.drawLine(x1, y1, x2, y1, mLinePaint);
                    mValuePaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    float textX = x2 + (right ? 1 : -1) * dp(2f);
                    canvas.drawText(text, textX, y1 - (mValuePaint.ascent() + mValuePaint.descent()) / 2f, mValuePaint);
                } else {
                    mValuePaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, lx, labelDrawn ? ly + lineHeight : ly, mValuePaint);
                }
            }
            start += sweep;
        }
    }

    // ---- touch ----

    private float angleOf(float x, float y) {
        return normalize((float) Math.toDegrees(Math.atan2(y - mCenterY, x - mCenterX)));
    }

    @Override
    protected Highlight findHighlight(float x, float y) {
        IPieDataSet set = mData.getDataSet();
        float distance = (float) Math.hypot(x - mCenterX, y - mCenterY);
        float holeRadius = mDrawHole ? mRadius * mHoleRadiusPercent / 100f : 0f;
        if (distance > mRadius + dp(set.getSelectionShift()) || distance < holeRadius) {
            return null;
        }
        float angle = normalize(angleOf(x, y) - mRotationAngle);
        for (int i = 0; i < mAbsoluteAngles.length; i++) {
            if (mDrawAngles[i] > 0f && angle < mAbsoluteAngles[i] * mPhaseY) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEmpty() || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                calculateOffsets();
                mDownX = x;
                mDownY = y;
                mRotating = false;
                mAngularVelocity = 0f;
                mTouchStartAngle = angleOf(x, y);
                mRotationAtTouchStart = mRotationAngle;
                mLastAngle = mTouchStartAngle;
                mLastMoveTime = event.getEventTime();
                removeCallbacks(mDecelerate);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mRotating && Math.hypot(x - mDownX, y - mDownY) > mTouchSlop && mRotationEnabled) {
                    mRotating = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mRotating) {
                    float angle = angleOf(x, y);
                    mRotationAngle = normalize(mRotationAtTouchStart + angle - mTouchStartAngle);
                    long dt = event.getEventTime() - mLastMoveTime;
                    if (dt > 0) {
                        float delta = angle - mLastAngle;
                        if (delta > 180f) {
                            delta -= 360f;
                        } else if (delta < -180f) {
                            delta += 360f;
                        }
                        mAngularVelocity = delta / dt * 1000f;
                    }
                    mLastAngle = angle;
                    mLastMoveTime = event.getEventTime();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mRotating) {
                    mRotating = false;
                    if (mDragDecelerationFrictionCoef > 0f && Math.abs(mAngularVelocity) > 1f) {
                        mLastMoveTime = android.os.SystemClock.uptimeMillis();
                        postOnAnimation(mDecelerate);
                    }
                } else if (Math.hypot(x - mDownX, y - mDownY) <= mTouchSlop) {
                    performClick();
                    performTap(x, y);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mRotating = false;
                return true;
            default:
                return true;
        }
    }

    /** Keeps a released spin turning, slowing down by the friction coefficient. */
    private final Runnable mDecelerate = new Runnable() {
        @Override
        public void run() {
            long now = android.os.SystemClock.uptimeMillis();
            float dt = (now - mLastMoveTime) / 1000f;
            mLastMoveTime = now;
            mAngularVelocity *= mDragDecelerationFrictionCoef;
            mRotationAngle = normalize(mRotationAngle + mAngularVelocity * dt);
            invalidate();
            if (Math.abs(mAngularVelocity) >= 1f) {
                postOnAnimation(this);
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mDecelerate);
        super.onDetachedFromWindow();
    }
}
