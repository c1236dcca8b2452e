/*
 * Holds a String code and two lists of different element types, PartnerNeedItemBean and
 * PartnerProjectItemBean, with plain accessors.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PartnerIndexBean
{
    /**
     * Null until set; no values are checked.
     */
    private String code;

    private List<PartnerNeedItemBean> capitalVOs;

    /**
     * Independent of capitalVOs: setting one list leaves the other unchanged, and both are stored
     * and returned by reference.
     */
    private List<PartnerProjectItemBean> projectVOs;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<PartnerNeedItemBean> getCapitalVOs() {
        return capitalVOs;
    }

    public void setCapitalVOs(List<PartnerNeedItemBean> capitalVOs) {
        this.capitalVOs = capitalVOs;
    }

    public List<PartnerProjectItemBean> getProjectVOs() {
        return projectVOs;
    }

    public void setProjectVOs(List<PartnerProjectItemBean> projectVOs) {
        this.projectVOs = projectVOs;
    }
}
