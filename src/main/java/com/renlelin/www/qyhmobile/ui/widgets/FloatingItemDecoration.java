/*
 * Decorates a RecyclerView with dividers between items, a title band above the first item of each
 * group, and a title pinned at the top while scrolling. getItemOffsets reserves the gap above each
 * item, divider height or title height, using the position-to-title map from setKeys; onDraw fills
 * those gaps under the items; onDrawOver then paints the current group's title over the list top
 * and pushes it up as the next group arrives. Title height starts at 0, so setmTitleHeight has to
 * be called before layout for group gaps to appear. The divider comes from the theme's list
 * divider, a drawable resource, or a solid color sized in dp.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class FloatingItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "FloatingItemDecoration";

    /**
     * Theme attribute read by the one-argument constructor to obtain the platform list divider
     * drawable.
     */
    private static final int[] DIVIDER_ATTRS = new int[]{
            android.R.attr.listDivider
    };

    //分割线的drawable
    private Drawable divider;
    //分割线的高度
    private int dividerHeight;
    //分割线的宽度
    private int dividerWidth;
    //Title的高度
    private int titleHeight;
    //Title颜色
    private Paint titlePaint;
    //Title背景色
    private Paint titleBackgroundPaint;
    /**
     * Full line height of the title font and its descent below the baseline; both are used to
     * center title text vertically inside the band.
     */
    private float textHeight;
    private float textBottom;
    //是否显示浮动标题
    private boolean showFloatingHeader = true;

    private Context context;

    /**
     * Keys are positions that start a group and values are their titles; an absent key means the
     * item only gets a divider.
     */
    private Map<Integer, String> groupTitles = new HashMap<>();

    /**
     * 使用系统默认分割线的构造函数
     *
     * @param context
     */
    public FloatingItemDecoration(Context context) {
        final TypedArray typedArray = context.obtainStyledAttributes(DIVIDER_ATTRS);
        divider = typedArray.getDrawable(0);
        typedArray.recycle();
        // The drawable's intrinsic height becomes the gap above every non-group item in
        // getItemOffsets.
        dividerHeight = divider.getIntrinsicHeight();
        dividerWidth = divider.getIntrinsicWidth();
        //3.初始化绘制相关内容
        initPaints(context);
    }

    /**
     * 使用自己定义的drawable作为分割线
     *
     * @param context
     * @param dividerDrawableRes
     */
    public FloatingItemDecoration(Context context, @DrawableRes int dividerDrawableRes) {
        divider = ContextCompat.getDrawable(context, dividerDrawableRes);
        dividerHeight = divider.getIntrinsicHeight();
        dividerWidth = divider.getIntrinsicWidth();
        //3.初始化绘制相关内容
        initPaints(context);
    }

    /**
     * 使用纯色作为分割线时的构造函数
     *
     * @param context
     * @param dividerColor
     */
    public FloatingItemDecoration(Context context, @ColorInt int dividerColor
            , @Dimension float dividerWidthDp, @Dimension float dividerHeightDp) {
        divider = new ColorDrawable(dividerColor);
        // Converts dp to pixels with the screen density and truncates; 1.5dp at density 2 gives 3
        // pixels.
        dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
                , dividerWidthDp
                , context.getResources().getDisplayMetrics());
        dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
                , dividerHeightDp
                , context.getResources().getDisplayMetrics());
        //3.初始化绘制相关内容
        initPaints(context);
    }

    private void initPaints(Context context) {
        this.context = context;
        //title绘制相关
        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        int textSize = 16;
        // 16sp is converted to pixels, so the title text follows the user's font scale.
        titlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP
                , textSize, context.getResources().getDisplayMetrics()));
        titlePaint.setColor(Color.WHITE);

        //绘制文字时的高度
        Paint.FontMetrics fontMetrics = titlePaint.getFontMetrics();
        // FontMetrics top is negative (above the baseline) and bottom positive, so their
        // difference is the whole line height.
        textHeight = fontMetrics.bottom - fontMetrics.top;
        textBottom = fontMetrics.bottom;

        //title背景色
        titleBackgroundPaint = new Paint();
        titleBackgroundPaint.setAntiAlias(true);
        // Fixed background color shared by the pinned title and the in-list title bands.
        titleBackgroundPaint.setColor(0xffff00ff);
    }

    /**
     * 处理需要绘制的对象
     *
     * @param c      画布
     * @param parent 父控件。通常其上会有多个item
     * @param state
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawItems(c, parent);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (!showFloatingHeader) {
            return;
        }
        //1.获取显示的第一个item的view
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        //2.根据第一个item view 获取其position，获取该pos对应的title，一直往下找到，小于当前pos且设置了title的item位置所对应的title作为需要浮动的title
        String title = findTitleAt(pos);
        if (TextUtils.isEmpty(title)) {
            return;
        }
        //判断当前第一个View和第二个View之间的title是否需要更新
        boolean shouldTranslationY = false;
        // Push effect: when the next position belongs to another group and the first view's bottom
        // is above titleHeight, the canvas moves up by the difference. With titleHeight 60 and the
        // first view ending at y 40, the band is drawn 20 pixels higher so its bottom meets that
        // view's bottom.
        if (findTitleAt(pos + 1) != null && !title.equals(findTitleAt(pos + 1))) {
            //更新title
            View firstView = parent.findViewHolderForLayoutPosition(pos).itemView;
            if (firstView.getTop() + firstView.getMeasuredHeight() < titleHeight) {
                shouldTranslationY = true;
                // Saved only in the shifted case, and restored at the end under the same flag so
                // later decorations draw unshifted.
                c.save();
                c.translate(0, firstView.getTop() + firstView.getMeasuredHeight() - titleHeight);
            }
        }
        //3.设置头部背景色，范围
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int top = parent.getPaddingTop();
        int bottom = top + titleHeight;
        c.drawRect(left, top, right, bottom, titleBackgroundPaint);

        //4.绘制文字
        float tx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10
                , context.getResources().getDisplayMetrics());
        // Baseline equals band bottom minus half the spare height minus the descent; bottom 60,
        // titleHeight 60, textHeight 50, textBottom 10 gives 60 - 5 - 10 = 45.
        float ty = bottom - (titleHeight - textHeight) / 2 - textBottom;
        c.drawText(title, tx, ty, titlePaint);
        if (shouldTranslationY) {
            c.restore();
        }
    }

    /**
     * 设置item 间diff矩形大小
     *
     * @param outRect 边界
     * @param view    item 的view
     * @param parent  RecyclerView
     * @param state
     */
    @Override
    public void getItemOffsets(Rect outRect
            , View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A position not in the map, including NO_POSITION, gets the divider gap.
        int pos = parent.getChildViewHolder(view).getAdapterPosition();
        if (groupTitles.containsKey(pos)) {
            //如果本item是分组的开头一项，
            // 那么垂直间距为标题高度，而非分割线高度，因为标题为浮动显示的
            outRect.set(0, titleHeight, 0, 0);
        } else {
            outRect.set(0, dividerHeight, 0, 0);
        }
    }

    /**
     * 向下搜索，找到第一个找到的title
     *
     * @param position
     * @return
     */
    private String findTitleAt(int position) {
        // Walks back from the given position; returns null when no group starts at or before it,
        // which also covers negative positions.
        while (position >= 0) {
            if (groupTitles.containsKey(position)) {
                return groupTitles.get(position);
            }
            position--;
        }
        return null;
    }

    private void drawItems(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Group membership here uses the layout position, while getItemOffsets uses the
            // adapter position.
            if (!groupTitles.containsKey(params.getViewLayoutPosition())) {
                //2.绘制分割线
                int top = view.getTop() - params.topMargin;
                int bottom = top + dividerHeight;
                //3.设置item reDiff 矩形大小
                divider.setBounds(left, top - dividerHeight, right, bottom - dividerHeight);
                divider.draw(c);
            } else {
                //2.绘制标题
                int top = view.getTop() - params.topMargin;
                int bottom = top + titleHeight;
                //3.设置头部矩形大小
                c.drawRect(left, top - titleHeight, right, bottom - titleHeight, titleBackgroundPaint);
                //4.绘制文字
                float tx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10
                        , context.getResources().getDisplayMetrics());
                float ty = bottom - (titleHeight - textHeight) / 2 - textBottom;
                // The baseline is lifted by titleHeight as well, to stay inside the shifted band.
                c.drawText(groupTitles.get(params.getViewLayoutPosition())
                        , tx, ty - titleHeight, titlePaint);
            }
        }
    }

    public void setShowFloatingHeaderOnScrolling(boolean show) {
        showFloatingHeader = show;
    }

    public void setKeys(Map<Integer, String> keys) {
        // Copies the entries, so later changes to the caller's map do not reach this decoration.
        groupTitles.clear();
        groupTitles.putAll(keys);
    }

    public void setmTitleHeight(int mTitleHeight) {
        // Read by getItemOffsets during layout, so changing it later needs a new layout pass to
        // resize the gaps.
        this.titleHeight = mTitleHeight;
    }
}
