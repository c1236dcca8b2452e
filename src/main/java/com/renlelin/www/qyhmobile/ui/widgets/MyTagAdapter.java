/*
 * Holds the tag data and builds one view per item through getView. MyTagFlowLayout registers
 * itself as the only listener, and notifyDataChanged asks it to rebuild every tag.
 */
package com.renlelin.www.qyhmobile.ui.widgets;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * MyTagFlowLayout的适配器: getView为每条数据创建一个标签View
 */
public abstract class MyTagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private List<T> tagDatas;
    private OnDataChangedListener onDataChangedListener;

    public MyTagAdapter(List<T> datas) {
        // A null list becomes an empty one, so getCount returns 0 and no tags are built.
        tagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }

    int getCount() {
        return tagDatas.size();
    }

    T getItem(int position) {
        return tagDatas.get(position);
    }

    /**
     * 数据变化后调用, 布局重新为每条数据创建标签
     */
    public void notifyDataChanged() {
        // Before the adapter is given to a layout there is no listener, and the call does nothing.
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    public abstract View getView(MyFlowLayout parent, int position, T t);
}
