/*
 * Callback that asks to delete the item with the given id.
 */
package com.renlelin.www.qyhmobile.listener;

public interface DelWatchfulListener {
    void delWatchfull(int id);
}
