/*
 * Wraps one list of ClassicCaseItemBean, classicCaseList, behind a getter and setter. There are no
 * checks, so a null or empty list passes straight through.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class ClassicCaseBean {

    private List<ClassicCaseItemBean> classicCaseList;

    public List<ClassicCaseItemBean> getClassicCaseList() {
        return classicCaseList;
    }

    public void setClassicCaseList(List<ClassicCaseItemBean> classicCaseList) {
        this.classicCaseList = classicCaseList;
    }

}
