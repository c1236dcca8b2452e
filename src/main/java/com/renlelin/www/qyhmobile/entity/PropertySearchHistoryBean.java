/*
 * Holds two string lists, past searches and hot words, each stored by reference as given; either
 * may be null if it was never set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PropertySearchHistoryBean {

    private List<String> historys;
    private List<String> hotWords;

    public List<String> getHistorys() {
        return historys;
    }

    public void setHistorys(List<String> historys) {
        this.historys = historys;
    }

    public List<String> getHotWords() {
        return hotWords;
    }

    public void setHotWords(List<String> hotWords) {
        this.hotWords = hotWords;
    }
}
