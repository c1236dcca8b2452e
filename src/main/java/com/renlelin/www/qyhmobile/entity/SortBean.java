/*
 * Pairs an orderBy value with a text string, both null until set, with no logic beyond getters and
 * setters.
 */
package com.renlelin.www.qyhmobile.entity;

public class SortBean {

    private String orderBy;
    private String text;

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
