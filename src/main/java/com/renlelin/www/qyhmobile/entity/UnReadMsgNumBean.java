/*
 * Holds a single int notice count, which reads 0 until setNoticeNumber is called.
 */
package com.renlelin.www.qyhmobile.entity;

public class UnReadMsgNumBean {

    private int noticeNumber;

    public int getNoticeNumber() {
        return noticeNumber;
    }

    public void setNoticeNumber(int noticeNumber) {
        this.noticeNumber = noticeNumber;
    }
}
