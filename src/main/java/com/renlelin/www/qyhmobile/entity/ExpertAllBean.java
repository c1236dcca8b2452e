/*
 * Wraps one list of ExpertItemBean named expertsDutyVOList. It is null until set and handed back
 * without copying.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class ExpertAllBean {

    private List<ExpertItemBean> expertsDutyVOList;

    public List<ExpertItemBean> getExpertsDutyVOList() {
        return expertsDutyVOList;
    }

    public void setExpertsDutyVOList(List<ExpertItemBean> expertsDutyVOList) {
        this.expertsDutyVOList = expertsDutyVOList;
    }
}
