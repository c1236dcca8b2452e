/*
 * Callback that deletes an adapter item, identified by its id and position.
 */
package com.renlelin.www.qyhmobile.listener;

public interface IDelAdapterItemListener {
    void delAdapterItem(int id, int position);
}
