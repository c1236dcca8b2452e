/*
 * Wraps a list of MoreFiltrateBean conditions behind one getter and setter, with no other state.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class MoreFiltrateChildBean
{
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<MoreFiltrateBean> conditionVOs;

    public List<MoreFiltrateBean> getConditionVOs() {
        return conditionVOs;
    }

    public void setConditionVOs(List<MoreFiltrateBean> conditionVOs) {
        this.conditionVOs = conditionVOs;
    }
}
