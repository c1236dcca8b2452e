/*
 * Callback that reports the selected menu item position and an account type string.
 */
package com.renlelin.www.qyhmobile.listener;

public interface ButtomMenuSelectedListener {
    void selectMenuItem(int position, String accountType);
}
