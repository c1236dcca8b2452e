/*
 * Stand-in for Android-PickerView (not served by any registry): the frame of a picker, a bar
 * with cancel, title and confirm over a row of wheels (framework NumberPickers). It shows as a
 * bottom dialog, or laid over the given decor view; confirm hands the pick to the subclass and
 * closes, cancel or a tap outside just closes.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected final LinearLayout rootView;
    /** The row the subclass puts its wheels in. */
    protected final LinearLayout contentContainer;
    private final TextView btnSubmit;
    private final TextView btnCancel;
    private final TextView tvTitle;
    private Dialog mDialog;
    private FrameLayout mOverlay;
    private boolean mShowingOverlay;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;

        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(options.bgColorWheel);
        rootView.setClickable(true);

        RelativeLayout bar = new RelativeLayout(context);
        bar.setBackgroundColor(options.bgColorTitle);
        int pad = dp(12);
        btnCancel = barText(options.textContentCancel, options.textColorCancel, options.textSizeSubmitCancel);
        btnCancel.setPadding(pad, pad, pad, pad);
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        cancelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        bar.addView(btnCancel, cancelParams);

        tvTitle = barText(options.textContentTitle, options.textColorTitle, options.textSizeTitle);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(tvTitle, titleParams);

        btnSubmit = barText(options.textContentConfirm, options.textColorConfirm, options.textSizeSubmitCancel);
        btnSubmit.setPadding(pad, pad, pad, pad);
        RelativeLayout.LayoutParams submitParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        submitParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        submitParams.addRule(RelativeLayout.CENTER_VERTICAL);
        bar.addView(btnSubmit, submitParams);
        rootView.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.HORIZONTAL);
        contentContainer.setGravity(Gravity.CENTER);
        int rowHeight = rowHeight();
        DividerFrame wheels = new DividerFrame(context, options.dividerColor, rowHeight);
        wheels.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        btnCancel.setOnClickListener(v -> dismiss());
        btnSubmit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
    }

    /** Hands the current pick to the listener. */
    protected abstract void onSubmit(View v);

    private TextView barText(String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    protected int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private float contentTextPx() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent,
                context.getResources().getDisplayMetrics());
    }

    /** Height of one wheel row: the item text size times the line spacing. */
    protected int rowHeight() {
        return (int) (contentTextPx() * Math.max(1f, mPickerOptions.lineSpacingMultiplier));
    }

    /** A wheel showing three rows of the configured height and text size. */
    protected NumberPicker newWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(contentTextPx());
            wheel.setTextColor(mPickerOptions.textColorCenter);
            wheel.setSelectionDividerHeight(0);
        }
        return wheel;
    }

    protected LinearLayout.LayoutParams wheelParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, rowHeight() * 3, 1f);
        params.gravity = Gravity.CENTER_VERTICAL;
        return params;
    }

    protected TextView newLabel(String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(mPickerOptions.textColorCenter);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent);
        return label;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        if (mPickerOptions.decorView != null) {
            if (mOverlay == null) {
                mOverlay = new FrameLayout(context);
                mOverlay.setBackgroundColor(0x60000000);
                mOverlay.setOnClickListener(v -> dismiss());
                mOverlay.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            mPickerOptions.decorView.addView(mOverlay, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mShowingOverlay = true;
            return;
        }
        if (mDialog == null) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(rootView);
            mDialog.setCanceledOnTouchOutside(true);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mShowingOverlay) {
            mShowingOverlay = false;
            ViewGroup parent = (ViewGroup) mOverlay.getParent();
            if (parent != null) {
                parent.removeView(mOverlay);
            }
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mShowingOverlay || (mDialog != null && mDialog.isShowing());
    }

    /** The dialog the picker shows in (null until first shown, or when laid over a view). */
    public Dialog getDialog() {
        return mDialog;
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }

    /** Draws the two divider lines around the middle row of the wheels. */
    private static class DividerFrame extends FrameLayout {

        private final Paint paint = new Paint();
        private final int rowHeight;

        DividerFrame(Context context, int color, int rowHeight) {
            super(context);
            this.rowHeight = rowHeight;
            paint.setColor(color);
            paint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            float middle = getHeight() / 2f;
            canvas.drawLine(0, middle - rowHeight / 2f, getWidth(), middle - rowHeight / 2f, paint);
            canvas.drawLine(0, middle + rowHeight / 2f, getWidth(), middle + rowHeight / 2f, paint);
        }
    }
}
