/*
 * Callback that signals a refresh has finished.
 */
package com.renlelin.www.qyhmobile.listener;

public interface IPublicRefreshListener {
    void refreshEnd();
}
