/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): lets one adapter
 * show rows of several layouts. A subclass says which type a row has; each type is registered with
 * its layout.
 */
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;

import java.util.List;

public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    public final int getDefItemViewType(List<T> data, int position) {
        T item = data.get(position);
        return item != null ? getItemType(item) : 0;
    }

    /**
     * @throws IllegalStateException when the type was never registered
     */
    public final int getLayoutId(int viewType) {
        int layoutId = layouts.get(viewType, 0);
        // The library returns a not-found value from this lookup instead of throwing; this stub
        // throws at once.
        if (layoutId == 0) {
            throw new IllegalStateException("no layout registered for item type " + viewType);
        }
        return layoutId;
    }

    public MultiTypeDelegate<T> registerItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }
}
