/*
 * Holds one report's detail data: an int collect, a whetherCollect boolean and a nested
 * ReportDetailsBean with the report name and address strings. The nested object is null until set,
 * so reading the name needs a null check first.
 */
package com.renlelin.www.qyhmobile.entity;

public class GoverningReportDetailsBean {

    /**
     * An int kept apart from whetherCollect. Nothing here keeps the two in step, so setting one
     * leaves the other unchanged.
     */
    private int collect;
    private ReportDetailsBean reportDetails;
    private boolean whetherCollect;

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public ReportDetailsBean getReportDetails() {
        return reportDetails;
    }

    public void setReportDetails(ReportDetailsBean reportDetails) {
        this.reportDetails = reportDetails;
    }

    public boolean getWhetherCollect() {
        return whetherCollect;
    }

    public void setWhetherCollect(boolean whetherCollect) {
        this.whetherCollect = whetherCollect;
    }

    public static class ReportDetailsBean {
        private String memberReportAddress;
        private String reportName;

        public String getMemberReportAddress() {
            return memberReportAddress;
        }

        public void setMemberReportAddress(String memberReportAddress) {
            this.memberReportAddress = memberReportAddress;
        }

        public String getReportName() {
            return reportName;
        }

        public void setReportName(String reportName) {
            this.reportName = reportName;
        }
    }
}
