/*
 * Wraps result data in two levels: the outer object holds a ReportsBean, which pairs a list of
 * GoverningReportItemBean entries with a totalCount int. totalCount is stored apart from the list,
 * so it can differ from results.size(); for example, a totalCount of 40 can sit beside a list of
 * 10.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class GoverningReportBean {

    private ReportsBean reports;

    public ReportsBean getReports() {
        return reports;
    }

    public void setReports(ReportsBean reports) {
        this.reports = reports;
    }

    public static class ReportsBean {
        private List<GoverningReportItemBean> results;
        private int totalCount;

        public List<GoverningReportItemBean> getResults() {
            return results;
        }

        public void setResults(List<GoverningReportItemBean> results) {
            this.results = results;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
