/*
 * Fills the flow layout with one view per adapter item and passes tag clicks to the listener along
 * with the item's position. setAdapter registers the layout for data changes and builds the tags
 * at once. Every later notifyDataChanged throws away all tag views and builds them again, so views
 * are never reused.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.renlelin.www.qyhmobile.utils.DisplayUtils;

/**
 * 标签流式布局: 标签由MyTagAdapter提供, 点击标签回调OnTagClickListener
 */
public class MyTagFlowLayout extends MyFlowLayout implements MyTagAdapter.OnDataChangedListener {

    /**
     * Margin, in dp, given to a tag view that comes without layout params.
     */
    private static final int DEFAULT_TAG_MARGIN = 5;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, MyFlowLayout parent);
    }

    private MyTagAdapter<?> tagAdapter;
    private OnTagClickListener onTagClickListener;

    public MyTagFlowLayout(Context context) {
        super(context);
    }

    public MyTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(MyTagAdapter<?> adapter) {
        tagAdapter = adapter;
        tagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    private void changeAdapter() {
        // Removes every child, including any not made by the adapter, before rebuilding.
        removeAllViews();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tagView = createTagView(tagAdapter, i);
            // A view with no params gets 5 dp margins on each side; views that come with params
            // keep theirs.
            if (tagView.getLayoutParams() == null) {
                int margin = DisplayUtils.dp2px(DEFAULT_TAG_MARGIN);
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.setMargins(margin, margin, margin, margin);
                tagView.setLayoutParams(lp);
            }
            // Copied into a final local so each click reports the index its view was built for.
            // The listener is read at click time, so setting it after setAdapter still works.
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, MyTagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }

    /**
     * Binds the wildcard type to T, so the item from getItem can be passed back to getView.
     */
    private <T> View createTagView(MyTagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }
}
