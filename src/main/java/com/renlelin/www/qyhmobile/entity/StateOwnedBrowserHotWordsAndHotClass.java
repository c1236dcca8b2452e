/*
 * Groups four independent lists of item beans, each with its own getter and setter and each null
 * until set. The setters keep the caller's list reference and the getters return it as is, so
 * edits to a returned list change this object.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class StateOwnedBrowserHotWordsAndHotClass {
    private List<StateOwnedBrowserHotWordsItemBean> clauseLabels;
    private List<StateOwnedBrowserHotClassItemBean> classifyLabels;
    private List<StateOwnedBrowserNewPolicyItemBean> lawsRegulationsMainList;

    public List<StateOwnedBrowserHotWordsItemBean> getClauseLabels() {
        return clauseLabels;
    }

    public void setClauseLabels(List<StateOwnedBrowserHotWordsItemBean> clauseLabels) {
        this.clauseLabels = clauseLabels;
    }

    public List<StateOwnedBrowserHotClassItemBean> getClassifyLabels() {
        return classifyLabels;
    }

    public void setClassifyLabels(List<StateOwnedBrowserHotClassItemBean> classifyLabels) {
        this.classifyLabels = classifyLabels;
    }

    public List<StateOwnedBrowserNewPolicyItemBean> getLawsRegulationsMainList() {
        return lawsRegulationsMainList;
    }

    public void setLawsRegulationsMainList(List<StateOwnedBrowserNewPolicyItemBean> lawsRegulationsMainList) {
        this.lawsRegulationsMainList = lawsRegulationsMainList;
    }

    /**
     * Declared after the other accessors but behaves like the other three lists; field order has
     * no effect on the object.
     */
    private List<StateOwnedBrowserNewCaseItemBean> caseList;

    public List<StateOwnedBrowserNewCaseItemBean> getCaseList() {
        return caseList;
    }

    public void setCaseList(List<StateOwnedBrowserNewCaseItemBean> caseList) {
        this.caseList = caseList;
    }
}
