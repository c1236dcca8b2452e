/*
 * Groups the rows of a vertical RecyclerView into sections by their letters value and paints a
 * header band in the gap that getItemOffsets reserves above each section's first row. onDraw
 * paints those headers beneath the items, and onDrawOver paints a pinned header for the first
 * visible row on top of them; both share isFirstOfSection and drawTitle. Positions index straight
 * into the shared list, so the list must match the adapter's order and size at layout time.
 */
package com.renlelin.www.qyhmobile.ui.widgets.sortlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.www.qyhmobile.R;

import java.util.List;

/**
 * Draws a letter title above the first row of each section, and keeps the current section's title
 * pinned at the top of the list. It reads the list it was given, so the caller refills that same
 * list when the data changes.
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    private List<SortModel> data;
    private Paint paint;
    private Rect bounds;
    /**
     * Height of each header band in pixels, used both to reserve space in getItemOffsets and to
     * size the drawn band, so the gap and the band always match.
     */
    private int titleHeight;
    private int textPaddingLeft;
    private int titleBgColor;
    private int titleTextColor;

    public TitleItemDecoration(Context context, List<SortModel> data) {
        this.data = data;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new Rect();
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, context.getResources().getDisplayMetrics());
        textPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        titleBgColor = context.getResources().getColor(R.color.bg);
        titleTextColor = context.getResources().getColor(R.color.txt_deep_gray);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (isFirstOfSection(position)) {
                // The band fills exactly the titleHeight gap above the child's top margin; e.g. a
                // child whose top is 100 with no margin and a 25dp title, 75px at density 3, gets
                // a band from 25 to 100.
                drawTitle(c, left, right, child.getTop() - params.topMargin - titleHeight,
                        child.getTop() - params.topMargin, data.get(position).getLetters());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // The pinned header needs the first visible position, which is only read from a
        // LinearLayoutManager here; other layout managers get no pinned title.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (position < 0 || position >= data.size()) {
            return;
        }
        // The holder is null when that position is not laid out, for example during an adapter
        // change; the pinned title is then skipped for that frame.
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        if (holder == null) {
            return;
        }
        String letters = data.get(position).getLetters();
        View child = holder.itemView;
        // The pinned title is pushed up by the next section's title as it reaches the top.
        boolean pushed = false;
        // Applies only when the next row starts another section and the current row's visible
        // bottom is above titleHeight; e.g. with titleHeight 75 and the row bottom at 30, the
        // header shifts by 30 - 75 = -45, leaving 30px of it on screen.
        if (position + 1 < data.size() && letters != null && !letters.equals(data.get(position + 1).getLetters())
                && child.getHeight() + child.getTop() < titleHeight) {
            // save and restore keep the translation from affecting anything drawn later on the
            // same canvas.
            c.save();
            pushed = true;
            c.translate(0, child.getHeight() + child.getTop() - titleHeight);
        }
        // Drawn from the top padding down, matching where items start; a null letters value paints
        // only the background band.
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(),
                parent.getPaddingTop(), parent.getPaddingTop() + titleHeight, letters);
        if (pushed) {
            c.restore();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (isFirstOfSection(position)) {
            // Only a section's first row gets the gap; other rows, and rows with null letters, get
            // zero offsets so they pack tightly.
            outRect.set(0, titleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    private boolean isFirstOfSection(int position) {
        if (position < 0 || position >= data.size() || data.get(position).getLetters() == null) {
            return false;
        }
        // Position 0 always starts a section; a later row does when its letters differ from the
        // previous row's, and a null previous value counts as different.
        return position == 0 || !data.get(position).getLetters().equals(data.get(position - 1).getLetters());
    }

    private void drawTitle(Canvas c, int left, int right, int top, int bottom, String letters) {
        paint.setColor(titleBgColor);
        c.drawRect(left, top, right, bottom, paint);
        if (letters == null) {
            return;
        }
        paint.setColor(titleTextColor);
        paint.getTextBounds(letters, 0, letters.length(), bounds);
        // Places the baseline half the spare height above the bottom; e.g. titleHeight 75 and
        // glyph bounds 30 high give a baseline at bottom - 22.5. The bounds come from the actual
        // glyphs, so the centring can vary slightly between letters.
        c.drawText(letters, left + textPaddingLeft, bottom - (titleHeight - bounds.height()) / 2f, paint);
    }
}
