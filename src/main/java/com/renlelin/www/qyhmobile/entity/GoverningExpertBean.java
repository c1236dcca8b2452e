package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class GoverningExpertBean {


    // field name matches the "expertss" key of the JSON response
    private List<ExpertItemBean> expertss;

    /**
     * The accessor names drop the doubled s, yet they still read and write expertss.
     */
    public List<ExpertItemBean> getExperts() {
        return expertss;
    }

    public void setExperts(List<ExpertItemBean> expertss) {
        this.expertss = expertss;
    }
}
