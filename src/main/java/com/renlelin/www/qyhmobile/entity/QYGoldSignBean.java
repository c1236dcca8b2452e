/*
 * Holds a consecutive count as an int and a today flag; unset values read 0 and false.
 */
package com.renlelin.www.qyhmobile.entity;

public class QYGoldSignBean {

    private int consecutive;
    private boolean today;

    public int getConsecutive() {
        return consecutive;
    }

    public void setConsecutive(int consecutive) {
        this.consecutive = consecutive;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }
}
