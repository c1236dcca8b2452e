/*
 * Wraps one list of ExpertItemBean as experts, which stays null until the setter runs.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class ExpertBean {

    private List<ExpertItemBean> experts;

    public List<ExpertItemBean> getExperts() {
        return experts;
    }

    public void setExperts(List<ExpertItemBean> experts) {
        this.experts = experts;
    }
}
