/*
 * Combines three int tendering counts with a page of TenderingItemBean entries behind a
 * PageResultsBean wrapper. The list is read as getPageResults().getResults(), and both hops return
 * null until set. The three counts default to 0.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class TenderingBean {

    /**
     * The three counts are independent ints; nothing here requires them to match the number of
     * results in pageResults.
     */
    private int classifyTendering;
    private int conpanyTendering;
    private PageResultsBean pageResults;
    private int subscribeTendering;

    public int getClassifyTendering() {
        return classifyTendering;
    }

    public void setClassifyTendering(int classifyTendering) {
        this.classifyTendering = classifyTendering;
    }

    public int getConpanyTendering() {
        return conpanyTendering;
    }

    public void setConpanyTendering(int conpanyTendering) {
        this.conpanyTendering = conpanyTendering;
    }

    public PageResultsBean getPageResults() {
        return pageResults;
    }

    public void setPageResults(PageResultsBean pageResults) {
        this.pageResults = pageResults;
    }

    public int getSubscribeTendering() {
        return subscribeTendering;
    }

    public void setSubscribeTendering(int subscribeTendering) {
        this.subscribeTendering = subscribeTendering;
    }

    public static class PageResultsBean {
        private List<TenderingItemBean> results;

        public List<TenderingItemBean> getResults() {
            return results;
        }

        public void setResults(List<TenderingItemBean> results) {
            this.results = results;
        }
    }
}
