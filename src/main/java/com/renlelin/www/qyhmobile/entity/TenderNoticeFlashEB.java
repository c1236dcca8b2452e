/*
 * Carries a notice name given to its only constructor; the setter replaces it with no null or
 * empty check.
 */
package com.renlelin.www.qyhmobile.entity;

public class TenderNoticeFlashEB {
    private String noticeName;

    public TenderNoticeFlashEB(String noticeName) {
        this.noticeName = noticeName;
    }

    public String getNoticeName() {
        return noticeName;
    }

    public void setNoticeName(String noticeName) {
        this.noticeName = noticeName;
    }
}
