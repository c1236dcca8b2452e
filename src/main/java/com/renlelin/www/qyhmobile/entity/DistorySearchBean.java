/*
 * Holds a list of strings under historys. The getter returns the same list reference, which is
 * null until set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class DistorySearchBean {

    private List<String> historys;

    public List<String> getHistorys() {
        return historys;
    }

    public void setHistorys(List<String> historys) {
        this.historys = historys;
    }
}
