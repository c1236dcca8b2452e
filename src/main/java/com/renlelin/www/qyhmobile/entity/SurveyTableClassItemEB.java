/*
 * Carries a single int id, which defaults to 0 when never set.
 */
package com.renlelin.www.qyhmobile.entity;

public class SurveyTableClassItemEB {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
