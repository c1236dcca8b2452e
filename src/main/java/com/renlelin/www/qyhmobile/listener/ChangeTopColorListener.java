/*
 * Callback that asks the implementer to change the top color for a position.
 */
package com.renlelin.www.qyhmobile.listener;

public interface ChangeTopColorListener {
    void changeTopColor(int position);
}
