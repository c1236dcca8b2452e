/*
 * Stand-in for hongyang FlowLayout (com.zhy.view.flowlayout, not served by any registry): supplies
 * the tags of a TagFlowLayout, one view per item, and hears when a tag is selected or unselected.
 * notifyDataChanged() makes the layout rebuild its tags.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only a List constructor and no way to preselect positions; the library's TagAdapter also
 * accepts an array and offers setSelectedList.
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> tagDatas;
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        tagDatas = datas != null ? datas : new ArrayList<T>();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }

    public int getCount() {
        return tagDatas.size();
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    /**
     * Rebuilds the tags of the layout showing this adapter; the selection starts empty again.
     */
    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    /**
     * The view of one tag.
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Called when the tag at this position was selected; view is the one getView() made.
     */
    public void onSelected(int position, View view) {
    }

    /**
     * Called when the tag at this position was unselected.
     */
    public void unSelected(int position, View view) {
    }

    /**
     * Whether the tag starts selected when the tags are built.
     */
    public boolean setSelected(int position, T t) {
        return false;
    }
}
