/*
 * Callback that delivers new search keywords to the implementer.
 */
package com.renlelin.www.qyhmobile.listener;

public interface IChangeEditSearchListener {
    void changeEditSearch(String keywords);
}
