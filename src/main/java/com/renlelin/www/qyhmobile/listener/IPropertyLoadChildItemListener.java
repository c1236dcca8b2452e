/*
 * Callback that asks to load child items for a levelThreeNo and a position.
 */
package com.renlelin.www.qyhmobile.listener;

public interface IPropertyLoadChildItemListener {
    void loadChildItem( int levelThreeNo, int parentOrChildPosition);
}
