/*
 * Wraps one list of CollectReportItemBean as reportVOs. The list is null until set and is returned
 * by reference.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class CollectReportBean {


    private List<CollectReportItemBean> reportVOs;

    public List<CollectReportItemBean> getReportVOs() {
        return reportVOs;
    }

    public void setReportVOs(List<CollectReportItemBean> reportVOs) {
        this.reportVOs = reportVOs;
    }
}
