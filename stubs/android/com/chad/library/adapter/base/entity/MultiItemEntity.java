/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): a row of a
 * BaseMultiItemQuickAdapter says which of the registered layouts it uses.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
