/*
 * Callback that reports the id of a selected type.
 */
package com.renlelin.www.qyhmobile.listener;

public interface ICentralTypeSelectedListener {
    void centralSelected(String typeId);
}
