/*
 * Wraps one list of SurveyTableClassItemBean entries, returned as the same reference that was
 * stored and null until set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class SurveyTableClassBean {

    private List<SurveyTableClassItemBean> demandMainPOs;

    public List<SurveyTableClassItemBean> getDemandMainPOs() {
        return demandMainPOs;
    }

    public void setDemandMainPOs(List<SurveyTableClassItemBean> demandMainPOs) {
        this.demandMainPOs = demandMainPOs;
    }

}
