/*
 * Holds a list of keyword strings; the list stays null until setHotKeywords is called.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class InvestmentHotWordBean {

    private List<String> hotKeywords;

    public List<String> getHotKeywords() {
        return hotKeywords;
    }

    public void setHotKeywords(List<String> hotKeywords) {
        this.hotKeywords = hotKeywords;
    }
}
