/*
 * Pairs one keyword string with a selected flag that starts false; the flag's getter uses the get
 * prefix, not is.
 */
package com.renlelin.www.qyhmobile.entity;

public class InvestmentHotWordSelectedBean {

    private String hotWord;
    private boolean selected;

    public String getHotWord() {
        return hotWord;
    }

    public void setHotWord(String hotWord) {
        this.hotWord = hotWord;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
