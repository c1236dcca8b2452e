/*
 * Callback that signals a notice message has been read.
 */
package com.renlelin.www.qyhmobile.listener;

public interface SystemMessageReadListener {
    void readNoticeMessage();
}
