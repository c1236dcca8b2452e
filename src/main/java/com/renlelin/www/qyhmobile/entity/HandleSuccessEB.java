/*
 * Carries a single note string, which stays null until setNote is called.
 */
package com.renlelin.www.qyhmobile.entity;

public class HandleSuccessEB {

    private String note;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
