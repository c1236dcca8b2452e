/*
 * Wraps one list of GoverningReportClassItemBean under reportType. The getter returns null until a
 * list has been set.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class GoverningReportClassBean {

    private List<GoverningReportClassItemBean> reportType;

    public List<GoverningReportClassItemBean> getReportType() {
        return reportType;
    }

    public void setReportType(List<GoverningReportClassItemBean> reportType) {
        this.reportType = reportType;
    }
}
