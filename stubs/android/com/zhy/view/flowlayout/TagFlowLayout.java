/*
 * Stand-in for hongyang FlowLayout (com.zhy.view.flowlayout, not served by any registry): a
 * FlowLayout whose children are the tags a TagAdapter makes. Tapping a tag toggles its selection
 * (the adapter's onSelected/unSelected hear it) within the maximum number of selected tags, then
 * tells the tag-click listener; the select listener gets the whole selection. The maximum comes
 * from setMaxSelectCount() or a max_select attribute; a value below 1 means no limit, and with a
 * limit of 1 a tap moves the selection.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        /**
         * @param view the tapped tag (its TagView frame)
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter tagAdapter;
    private int selectedMax = -1;
    /**
     * The selection lives only in this set, so it does not survive a saved instance state in this
     * stub, unlike the library's TagFlowLayout, which saves the selected positions in
     * onSaveInstanceState and restores them.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("max_select".equals(attrs.getAttributeName(i))) {
                    selectedMax = attrs.getAttributeIntValue(i, -1);
                }
            }
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this);
        selected.clear();
        buildTags();
    }

    /**
     * How many tags may be selected at once; below 1 means no limit. A selection over the new
     * limit is cleared.
     */
    public void setMaxSelectCount(int count) {
        if (count > 0 && selected.size() > count) {
            for (Integer position : new HashSet<>(selected)) {
                setChildChecked(position, false);
            }
            selected.clear();
        }
        selectedMax = count;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    /**
     * The adapter's data changed: the tags are built again and the selection starts over.
     */
    @Override
    public void onChanged() {
        selected.clear();
        buildTags();
    }

    @SuppressWarnings("unchecked")
    private void buildTags() {
        removeAllViews();
        if (tagAdapter == null) {
            return;
        }
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                getResources().getDisplayMetrics());
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            Object item = tagAdapter.getItem(i);
            View tag = tagAdapter.getView(this, i, item);
            TagView frame = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams tagParams = tag.getLayoutParams();
            if (tagParams instanceof MarginLayoutParams) {
                frame.setLayoutParams(new MarginLayoutParams((MarginLayoutParams) tagParams));
            } else {
                MarginLayoutParams params = new MarginLayoutParams(
                        tagParams != null ? tagParams.width : LayoutParams.WRAP_CONTENT,
                        tagParams != null ? tagParams.height : LayoutParams.WRAP_CONTENT);
                params.setMargins(margin, margin, margin, margin);
                frame.setLayoutParams(params);
            }
            if (tag.getParent() instanceof ViewGroup) {
                ((ViewGroup) tag.getParent()).removeView(tag);
            }
            frame.addView(tag, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(frame);

            if (tagAdapter.setSelected(i, item)) {
                selected.add(i);
                setChildChecked(i, true);
            }

            final int position = i;
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect((TagView) v, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void doSelect(TagView frame, int position) {
        if (!frame.isChecked()) {
            if (selectedMax == 1 && selected.size() == 1) {
                Integer previous = selected.iterator().next();
                setChildChecked(previous, false);
                selected.clear();
            } else if (selectedMax > 0 && selected.size() >= selectedMax) {
                return;
            }
            setChildChecked(position, true);
            selected.add(position);
        } else {
            setChildChecked(position, false);
            selected.remove(position);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }

    @SuppressWarnings("unchecked")
    private void setChildChecked(int position, boolean checked) {
        TagView frame = (TagView) getChildAt(position);
        if (frame == null) {
            return;
        }
        frame.setChecked(checked);
        if (checked) {
            tagAdapter.onSelected(position, frame.getTagView());
        } else {
            tagAdapter.unSelected(position, frame.getTagView());
        }
    }
}
