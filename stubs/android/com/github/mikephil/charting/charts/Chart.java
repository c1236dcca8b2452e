/*
 * Stand-in for MPAndroidChart (not served by any registry): the base of every chart view. It
 * keeps the data, description, legend and marker, draws a "no data" text when there is nothing
 * to show, runs the x / y grow-in animations, and turns a tap into a selection that is
 * highlighted and reported to the OnChartValueSelectedListener (a tap on the selected value, or
 * beside the data, clears it).
 */
package com.github.mikephil.charting.charts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected String mNoDataText = "No chart data available.";
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mHighLightPerTapEnabled = true;
    protected Highlight[] mIndicesToHighlight;
    protected Highlight mLastHighlighted;
    protected IMarker mMarker;
    protected boolean mDrawMarkers = true;
    protected float mExtraLeftOffset;
    protected float mExtraTopOffset;
    protected float mExtraRightOffset;
    protected float mExtraBottomOffset;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    protected Paint mRenderPaint;
    protected Paint mValuePaint;
    protected Paint mAxisLabelPaint;
    protected Paint mLinePaint;
    protected Paint mInfoPaint;

    private ValueAnimator mAnimatorX;
    private ValueAnimator mAnimatorY;
    private float mTouchDownX;
    private float mTouchDownY;
    private boolean mTapCandidate;
    protected int mTouchSlop;

    public Chart(Context context) {
        super(context);
        initChart();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChart();
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChart();
    }

    private void initChart() {
        setWillNotDraw(false);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRenderPaint.setStyle(Paint.Style.FILL);
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(dp(12f));
    }

    /** Converts dp to pixels of this view's display. */
    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        mLastHighlighted = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    public void notifyDataSetChanged() {
        // Here this only schedules a redraw, because scales and offsets are recomputed on every
        // draw; MPAndroidChart instead recomputes ranges and offsets and leaves the redraw to a
        // later invalidate().
        invalidate();
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        mLastHighlighted = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public String getNoDataText() {
        return mNoDataText;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighLightPerTapEnabled;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public boolean isDrawMarkersEnabled() {
        return mDrawMarkers;
    }

    /** Extra room around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = dp(left);
        mExtraTopOffset = dp(top);
        mExtraRightOffset = dp(right);
        mExtraBottomOffset = dp(bottom);
        invalidate();
    }

    /** How much of the speed a drag-spin keeps per frame after the finger lifts (0 stops at once). */
    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public float getDragDecelerationFrictionCoef() {
        return mDragDecelerationFrictionCoef;
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    /** Grows the chart in along x over the given time. */
    public void animateX(int durationMillis) {
        if (mAnimatorX != null) {
            mAnimatorX.cancel();
        }
        mAnimatorX = startPhaseAnimation(true, durationMillis);
    }

    /** Grows the chart in along y over the given time. */
    public void animateY(int durationMillis) {
        if (mAnimatorY != null) {
            mAnimatorY.cancel();
        }
        mAnimatorY = startPhaseAnimation(false, durationMillis);
    }

    private ValueAnimator startPhaseAnimation(final boolean xPhase, int durationMillis) {
        // No interpolator is set, so the phase follows ValueAnimator's default
        // accelerate-decelerate curve, whereas MPAndroidChart's animateX and animateY with only a
        // duration run linearly.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, durationMillis));
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            if (xPhase) {
                mPhaseX = value;
            } else {
                mPhaseY = value;
            }
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (xPhase) {
                    mPhaseX = 1f;
                } else {
                    mPhaseY = 1f;
                }
                invalidate();
            }
        });
        if (xPhase) {
            mPhaseX = 0f;
        } else {
            mPhaseY = 0f;
        }
        animator.start();
        return animator;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimatorX != null) {
            mAnimatorX.end();
        }
        if (mAnimatorY != null) {
            mAnimatorY.end();
        }
    }

    // ---- selection ----

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** Highlights these values without telling the listener; null clears the selection. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        mLastHighlighted = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    /** Highlights one value (null clears), telling the listener when asked to. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high == null || mData == null) {
            mIndicesToHighlight = null;
            high = null;
        } else {
            e = mData.getEntryForHighlight(high);
            if (e == null) {
                mIndicesToHighlight = null;
                high = null;
            } else {
                mIndicesToHighlight = new Highlight[]{high};
            }
        }
        mLastHighlighted = high;
        if (callListener && mSelectionListener != null) {
            if (valuesToHighlight()) {
                mSelectionListener.onValueSelected(e, high);
            } else {
                mSelectionListener.onNothingSelected();
            }
        }
        invalidate();
    }

    /** The value under a point of the view, or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (isEmpty() || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        calculateOffsets();
        return findHighlight(x, y);
    }

    /** Handles a tap at this point: selects the value there, or clears the selection. */
    protected void performTap(float x, float y) {
        if (!mHighLightPerTapEnabled || isEmpty()) {
            return;
        }
        Highlight h = getHighlightByTouchPoint(x, y);
        if (h == null || h.equalTo(mLastHighlighted)) {
            highlightValue(null, true);
        } else {
            highlightValue(h, true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEmpty() || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownX = event.getX();
                mTouchDownY = event.getY();
                mTapCandidate = true;
                return true;
            // Moves only cancel a pending tap here, whereas an MPAndroidChart bar or line chart by
            // default also zooms on pinch or double tap and pans while zoomed.
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - mTouchDownX, event.getY() - mTouchDownY) > mTouchSlop) {
                    mTapCandidate = false;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mTapCandidate) {
                    performClick();
                    performTap(event.getX(), event.getY());
                }
                mTapCandidate = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mTapCandidate = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // ---- drawing ----

    /** Lays out the content area and the scales for the current size and data. */
    protected abstract void calculateOffsets();

    /** Draws the data, axes, highlights and values into the content area. */
    protected abstract void drawChart(Canvas canvas);

    /** Finds the value under a point, after calculateOffsets. */
    protected abstract Highlight findHighlight(float x, float y);

    /** Where the marker of a highlight is drawn; set while the highlight is drawn. */
    protected float[] getMarkerPosition(Highlight high) {
        return new float[]{high.getDrawX(), high.getDrawY()};
    }

    protected IValueFormatter formatterOf(IDataSet<? extends Entry> set) {
        IValueFormatter formatter = set.getValueFormatter();
        // A set without its own formatter always gets two decimals here, whereas MPAndroidChart
        // picks the number of decimals from the range of the data's values.
        return formatter != null ? formatter : new DefaultValueFormatter(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The no-data text also shows for data that have no entries, whereas MPAndroidChart shows
        // it only when the data are null and otherwise draws the empty axes.
        if (isEmpty()) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        calculateOffsets();
        drawChart(canvas);
        drawDescription(canvas);
        drawLegend(canvas);
        drawMarkers(canvas);
    }

    protected List<LegendEntry> getLegendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        if (mData == null) {
            return entries;
        }
        // Each labelled set gives one entry in its first colour here, whereas MPAndroidChart gives
        // a set with several colours one form per colour, with the label on the last form.
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            String label = set.getLabel();
            if (label != null && label.length() > 0) {
                entries.add(new LegendEntry(label, set.getColor(0)));
            }
        }
        return entries;
    }

    /** Height the legend takes at the bottom of the view. */
    protected float getLegendHeight() {
        if (!mLegend.isEnabled() || getLegendEntries().isEmpty()) {
            return 0f;
        }
        return dp(mLegend.getTextSize()) + 2 * dp(mLegend.getYOffset());
    }

    protected void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        List<LegendEntry> entries = getLegendEntries();
        if (entries.isEmpty()) {
            return;
        }
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTextSize(dp(mLegend.getTextSize()));
        text.setColor(mLegend.getTextColor());
        Paint form = new Paint(Paint.ANTI_ALIAS_FLAG);
        float formSize = dp(mLegend.getFormSize());
        float bottom = getHeight() - mExtraBottomOffset - dp(mLegend.getYOffset());
        float baseline = bottom - text.descent();
        float x = mViewPortHandler.contentLeft();
        for (LegendEntry entry : entries) {
            float centerY = baseline + (text.ascent() + text.descent()) / 2f;
            form.setColor(entry.formColor);
            canvas.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, form);
            x += formSize + dp(mLegend.getFormToTextSpace());
            canvas.drawText(entry.label, x, baseline, text);
            x += text.measureText(entry.label) + dp(mLegend.getXEntrySpace());
        }
    }

    protected void drawDescription(Canvas canvas) {
        String text = mDescription.getText();
        if (!mDescription.isEnabled() || text == null || text.length() == 0) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(dp(mDescription.getTextSize()));
        paint.setColor(mDescription.getTextColor());
        paint.setTextAlign(Paint.Align.RIGHT);
        float x = getWidth() - mExtraRightOffset - dp(mDescription.getXOffset());
        float y = getHeight() - mExtraBottomOffset - getLegendHeight() - dp(mDescription.getYOffset());
        canvas.drawText(text, x, y, paint);
    }

    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !mDrawMarkers || !valuesToHighlight()) {
            return;
        }
        for (Highlight high : mIndicesToHighlight) {
            if (high == null) {
                continue;
            }
            // Markers are drawn whatever the x animation phase is, whereas MPAndroidChart skips
            // entries that the x phase has not yet reached.
            Entry e = mData.getEntryForHighlight(high);
            if (e == null) {
                continue;
            }
            float[] pos = getMarkerPosition(high);
            if (!mViewPortHandler.isInBounds(pos[0], pos[1])) {
                continue;
            }
            mMarker.refreshContent(e, high);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }
}
