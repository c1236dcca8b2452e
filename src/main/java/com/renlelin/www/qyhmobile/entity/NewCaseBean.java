/*
 * Wraps a list of StateOwnedBrowserNewCaseItemBean entries in caseList, with one getter and
 * setter.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class NewCaseBean
{
    /**
     * Stored and returned by reference; null until set.
     */
    private List<StateOwnedBrowserNewCaseItemBean> caseList;

    public List<StateOwnedBrowserNewCaseItemBean> getCaseList() {
        return caseList;
    }

    public void setCaseList(List<StateOwnedBrowserNewCaseItemBean> caseList) {
        this.caseList = caseList;
    }
}
