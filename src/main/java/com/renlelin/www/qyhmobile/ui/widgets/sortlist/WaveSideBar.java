/*
 * Vertical index bar that splits its padded height into equal rows, one per entry of LETTERS.
 * onTouchEvent maps the finger's y to a row, stores it in choose, tells the listener once per
 * change and redraws; onDraw then colours and bolds that row and shifts nearby rows to the left.
 * Lifting or cancelling the touch sets choose back to -1, which ends the wave and makes
 * getChooseLetter return null.
 */
package com.renlelin.www.qyhmobile.ui.widgets.sortlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.renlelin.www.qyhmobile.R;

/**
 * Letter index bar, A to Z and "#". Touching or sliding over it reports the letter under the
 * finger, highlights it and bulges the letters around it out to the left in a wave.
 */
public class WaveSideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    // Letters within this many rows of the touched one are moved by the wave.
    private static final int WAVE_RANGE = 3;

    private Paint letterPaint;
    private int textColor;
    private int selectedTextColor;
    private float waveOffset;
    /**
     * Index into LETTERS of the touched row, or -1 when the bar is not touched; written by touch
     * handling and read by drawing.
     */
    private int choose = -1;
    private OnTouchLetterChangeListener listener;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textColor = Color.parseColor("#969696");
        selectedTextColor = context.getResources().getColor(R.color.qyh_red);
        waveOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        letterPaint.setTextAlign(Paint.Align.CENTER);
        letterPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The letter being touched, or null when the bar is not touched.
     */
    public String getChooseLetter() {
        return choose >= 0 ? LETTERS[choose] : null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float itemHeight = height / (float) LETTERS.length;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics metrics = letterPaint.getFontMetrics();
        // metrics.top is negative and metrics.bottom positive, so this puts the baseline where the
        // text's height is centred within its row.
        float baselineShift = (itemHeight - metrics.bottom - metrics.top) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            float x = centerX;
            if (choose >= 0) {
                int distance = Math.abs(i - choose);
                if (distance <= WAVE_RANGE) {
                    // The shift follows a quarter cosine: distance 0 moves by the full waveOffset,
                    // 1 by cos(π/8) ≈ 0.92 of it, 2 by ≈ 0.71, 3 by ≈ 0.38, and rows further away
                    // stay centred.
                    x -= waveOffset * Math.cos(distance * Math.PI / (2 * (WAVE_RANGE + 1)));
                }
            }
            letterPaint.setColor(i == choose ? selectedTextColor : textColor);
            letterPaint.setFakeBoldText(i == choose);
            canvas.drawText(LETTERS[i], x, getPaddingTop() + itemHeight * i + baselineShift, letterPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A bar with no height left after padding has no rows to map to; ignoring the event also
        // avoids a division by zero below.
        if (height <= 0) {
            return false;
        }
        // Maps y proportionally onto the 27 rows; e.g. a 540px bar touched 250px below the top
        // padding gives 250 / 540 * 27 = 12.5, truncated to 12, which is M.
        int index = (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        // Touches above or below the bar still arrive while the finger slides, and are clamped to
        // the first or last row.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener and the redraw fire only when the row changes, so holding still on
                // one letter does not repeat the callback.
                if (index != choose) {
                    choose = index;
                    if (listener != null) {
                        listener.onLetterChange(LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true on ACTION_DOWN claims the gesture, so the later MOVE, UP and
                // CANCEL events are delivered to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
    }
}
