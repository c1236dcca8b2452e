/*
 * Wraps one record string set by its constructor; the field is package-private, so code in the
 * same package can read or change it directly.
 */
package com.renlelin.www.qyhmobile.entity;

public class TenderNoticeSearchEB {
    String screeningRecorde;

    public TenderNoticeSearchEB(String screeningRecorde) {
        this.screeningRecorde = screeningRecorde;
    }

    public String getScreeningRecorde() {
        return screeningRecorde;
    }

    public void setScreeningRecorde(String screeningRecorde) {
        this.screeningRecorde = screeningRecorde;
    }
}
