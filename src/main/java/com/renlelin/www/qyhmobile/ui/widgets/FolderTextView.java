/*
 * Shows text cut to a fixed number of lines ending in an ellipsis and a clickable expand label,
 * and shows the whole text when that label is tapped. External setText calls store the text in
 * fullText and clear needsFoldPass; the next onDraw builds a StaticLayout at the current padded
 * width and, if fullText needs more than foldLine lines, replaces the shown text with a prefix
 * found by binary search over the cut index. Internal replacements go through setFoldedText, which
 * raises settingInternalText so fullText is kept. Expand label, fold line count and label color
 * come from attributes, with defaults.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.renlelin.www.qyhmobile.R;

/**
 * 可折叠的textView<br>
 * 折叠位置使用二分法计算<br>
 */
public class FolderTextView extends AppCompatTextView{

    /**
     * 全文
     */
    private String fullText;
    /**
     * 读取标记
     */
    private boolean needsFoldPass = false;

    /**
     * True from setFoldedText until the end of the next onDraw, so setText does not overwrite
     * fullText with folded text.
     */
    private boolean settingInternalText = false;

    /**
     * 全文或后面的展开文本的颜色
     */
    private int expandColor;

    /**
     * 全文或后面的展开文本
     */
    private String expandText;

    /**
     * Kept equal to the view's line spacing, also through setLineSpacing, so measuring layouts
     * wrap like the displayed text.
     */
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;

    /**
     * 折叠行数，大于且等于1
     */
    private int foldLine;

    private static final String LOG_TAG = "FolderTextView";
    private static final String ELLIPSIS = "····";
    /**
     * Counters only used in log messages.
     */
    private int bisectSteps = 0;
    private int fallbackCount = 0;
    private int drawCount = 0;
    private static final String DEFAULT_EXPAND_TEXT = "更多";
    private static final int DEFAULT_FOLD_LINE = 2;
    private static final int DEFAULT_EXPAND_COLOR = Color.RED;

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FolderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lineSpacingMultiplier = getLineSpacingMultiplier();
        lineSpacingExtra = getLineSpacingExtra();
        //初始化属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FolderTextView);
        //展开文本
        expandText = a.getString(4);
        if (expandText == null) {
            expandText = DEFAULT_EXPAND_TEXT;
        }
        //折叠行数
        foldLine = a.getInt(1, DEFAULT_FOLD_LINE);
        if (foldLine < 1) {
            throw new RuntimeException("foldLine must not less than 1");
        }
        //全文展开或折叠后的提示语字体颜色
        expandColor = a.getColor(3, DEFAULT_EXPAND_COLOR);
        a.recycle();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        //1.非自身setText2.全文首次进入 (这两种情况下都需要更新全文)
        if (TextUtils.isEmpty(fullText) || !settingInternalText) {
            needsFoldPass = false;
            fullText = String.valueOf(text);
        }
        super.setText(text, type);
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        lineSpacingExtra = add;
        lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //布局确定后进入onDraw()
        Log.d(LOG_TAG, "onDraw() " + drawCount++ +
                ", getMeasuredHeight() " + getMeasuredHeight());
        //判断是否需要折叠
        if (!needsFoldPass) {
            // Folding needs the laid-out width, so it runs at draw time rather than in setText.
            // The flag then stays set until new external text arrives.
            applyFold();
        }
        super.onDraw(canvas);
        //已经读取
        needsFoldPass = true;
        settingInternalText = false;
    }

    public int getFoldLine() {
        return foldLine;
    }

    /**
     * 构建TextView
     * width:控件宽度-两边的边距
     * spacingAdd:行间距额外添加
     */
    private Layout buildLayout(String text) {
        // Width is the view width minus horizontal padding, so this is only meaningful after
        // layout, which is why folding runs from onDraw.
        return new StaticLayout(text, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);
    }

    /**
     * 折叠
     */
    private void applyFold() {
        Layout layout = buildLayout(fullText);
        //内容字符实际行数小于折叠行数，不折叠
        if (layout.getLineCount() <= getFoldLine()) {
            setText(fullText);
            return;
        }
        SpannableString spannableString = new SpannableString(fullText);
        setFoldedText(buildExpandSpannable(fullText));
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 用于折叠
     *
     * @param text
     */
    private void setFoldedText(CharSequence text) {
        settingInternalText = true;
        setText(text);
    }

    private ClickableSpan expandSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            // Shows the full text; the flag stays set so the next draw does not fold again.
            setFoldedText(fullText);
            invalidate();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the color is set, so the link underline the base span would apply is not drawn.
            ds.setColor(expandColor);
        }
    };

    /**
     * 在span中添加点击事件
     *
     * @param text
     * @return 展开文本可点击的截取后文字
     */
    private SpannableString buildExpandSpannable(String text) {
        //1.截取文字
        long time1 = System.currentTimeMillis();
        String tailoredText = tailorTextByFactorialBisection(text);
        Log.d(LOG_TAG, (System.currentTimeMillis() - time1) + "ms");

        //2.字符替换
        int startIdx = tailoredText.length() - expandText.length();
        int endIdx = tailoredText.length();
        SpannableString spannableString = new SpannableString(tailoredText);
        spannableString.setSpan(expandSpan, startIdx, endIdx,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 备用方法，当二分查找到一定位置出现异常时直接使用
     */
    private String tailorTextBackUp(String str) {
        Log.d(LOG_TAG, "使用备用方法: tailorTextBackUp() " + fallbackCount++);
        // Tries the whole string plus ellipsis and label; if that fits within foldLine lines it is
        // returned as is.
        String test = str + ELLIPSIS + expandText;
        Layout layout = buildLayout(test);
        //超出折叠行数
        if (layout.getLineCount() > getFoldLine()) {
            //取折叠行最后一行的结束下标
            int curLineEndIndex = layout.getLineEnd(getFoldLine() - 1);
            //下标赋值获取当前的下坐标(取最小)
            curLineEndIndex = str.length() < curLineEndIndex ? str.length() : curLineEndIndex;

            //当存在索引异常即第一个字符就大于下标时，直接还回省略+展开
            if (curLineEndIndex <= 1) {
                return ELLIPSIS + expandText;
            }

            // Drops one more character and runs the bisection again on the shorter prefix.
            return tailorTextByFactorialBisection(str.substring(0, curLineEndIndex - 1));
        } else {
            //未超出折叠行数时，直接返回全文+省略+展开
            return test;
        }
    }

    /**
     * 二分法截取字符串
     */
    private String tailorTextByFactorialBisection(String str) {
        // Binary search for a cut index where checkFoldFit returns 0. For a 101-character string
        // it tests 50 first; if that overflows, high becomes 49 and it tests 24; if that is too
        // short, low becomes 25 and it tests 37.
        int high = str.length() - 1;
        int low = 0;
        int mid = (high + low) / 2;
        int result = checkFoldFit(str, mid);
        while (result != 0) {
            // When the range collapses without an exact fit, the loop ends and the fallback trims
            // by line end.
            if (high <= low) {
                break;
            }
            Log.d(LOG_TAG, "使用二分法: tailorText() " + bisectSteps++);
            if (result > 0) {
                // Moving past mid excludes the index just tested from the remaining range.
                high = --mid;
            } else if (result < 0) {
                low = ++mid;
            }
            mid = (high + low) / 2;
            result = checkFoldFit(str, mid);
        }

        Log.d(LOG_TAG, "mid is: " + mid);
        if (result == 0) {
            // Keeps the first mid characters, then appends ellipsis and expand label.
            return str.substring(0, mid) + ELLIPSIS + expandText;
        }
        return tailorTextBackUp(str);
    }

    /**
     * 检查折叠空间是否将内容折叠
     *
     * @param str 带折叠后的字符
     * @param mid 切割后的下标
     * @return 相加后大于或小于折叠空间
     */
    private int checkFoldFit(String str, int mid) {

        String tailoredText = str.substring(0, mid) + ELLIPSIS + expandText;
        Layout layout = buildLayout(tailoredText);
        // Adding one character tests whether the cut is at the edge: 0 means the text fills
        // exactly foldLine lines and one more character would need another line.
        Layout layout2Line = buildLayout(tailoredText + "A");
        int lines = layout.getLineCount();
        int lines2Line = layout2Line.getLineCount();
        // 内容能折叠，并且再多一个字符后就折叠不了，返回0
        if (lines == getFoldLine() && lines2Line == getFoldLine() + 1) {
            return 0;
        }

        // 内容超出折叠范围，返回1
        if (lines > getFoldLine()) {
            return 1;
        }
        // 内容未填满折叠范围，返回-1
        return -1;
    }
}
