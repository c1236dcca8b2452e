/*
 * Stand-in for NiceSpinner (org.angmarch.views, not served by any registry): a text view that shows
 * the chosen entry of a list with a small arrow. A tap opens a drop-down list of all entries below
 * it; picking one shows it and reports its position to the item-selected listener.
 */
package org.angmarch.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends AppCompatTextView {

    private final List<Object> items = new ArrayList<>();
    private int selectedIndex = -1;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;
    private ListPopupWindow popup;
    private final ArrowDrawable arrow;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setClickable(true);
        setSingleLine(true);
        int pad = dp(8);
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(pad, pad / 2, pad, pad / 2);
        }
        arrow = new ArrowDrawable(dp(10), dp(6));
        arrow.setColor(getCurrentTextColor());
        setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
        setCompoundDrawablePadding(pad);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEnabled() && !items.isEmpty()) {
                    showDropDown();
                }
            }
        });
    }

    /**
     * The entries to choose from (shown by their toString()); the first one is shown.
     */
    public <T> void attachDataSource(@NonNull List<T> list) {
        items.clear();
        items.addAll(list);
        popup = null;
        if (items.isEmpty()) {
            selectedIndex = -1;
            setText("");
        } else {
            setSelectedIndex(0);
        }
    }

    /**
     * Shows the entry at this position, without telling the listener.
     */
    public void setSelectedIndex(int position) {
        if (position < 0 || position >= items.size()) {
            throw new IllegalArgumentException("position " + position + " is not within 0.." + (items.size() - 1));
        }
        selectedIndex = position;
        setText(String.valueOf(items.get(position)));
    }

    public void setOnItemSelectedListener(@Nullable AdapterView.OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        if (arrow != null) {
            arrow.setColor(color);
        }
    }

    private void showDropDown() {
        if (popup == null) {
            // Lists every entry, the one already shown too, whereas NiceSpinner's own drop-down
            // leaves out the currently selected entry.
            List<String> labels = new ArrayList<>();
            for (Object item : items) {
                labels.add(String.valueOf(item));
            }
            popup = new ListPopupWindow(getContext());
            popup.setAnchorView(this);
            popup.setModal(true);
            popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, labels));
            popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    setSelectedIndex(position);
                    popup.dismiss();
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(parent, view, position, id);
                    }
                }
            });
        }
        popup.setWidth(getWidth() > 0 ? getWidth() : ListPopupWindow.WRAP_CONTENT);
        popup.show();
        if (popup.getListView() != null && selectedIndex >= 0) {
            popup.getListView().setSelection(selectedIndex);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * The down-pointing triangle on the right.
     */
    private static final class ArrowDrawable extends Drawable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int width;
        private final int height;

        ArrowDrawable(int width, int height) {
            this.width = width;
            this.height = height;
            paint.setStyle(Paint.Style.FILL);
        }

        void setColor(int color) {
            paint.setColor(color);
            invalidateSelf();
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // Always draws the same down-pointing triangle, while NiceSpinner's arrow turns up as
            // the drop-down opens and back as it closes.
            path.reset();
            path.moveTo(getBounds().left, getBounds().top);
            path.lineTo(getBounds().right, getBounds().top);
            path.lineTo(getBounds().centerX(), getBounds().bottom);
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
