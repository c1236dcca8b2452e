/*
 * Carries two separate lists of PartnerItemBean, one under prophaseCapitalList and one under
 * prophaseProjectList, each wrapped in its own holder class with a results field. Both wrappers
 * and their lists start null, so each path must be null-checked on its own.
 */
package com.renlelin.www.qyhmobile.entity;

import java.util.List;

public class PartnerBean {

    private ProphaseCapitalListBean prophaseCapitalList;
    private ProphaseProjectListBean prophaseProjectList;

    public ProphaseCapitalListBean getProphaseCapitalList() {
        return prophaseCapitalList;
    }

    public void setProphaseCapitalList(ProphaseCapitalListBean prophaseCapitalList) {
        this.prophaseCapitalList = prophaseCapitalList;
    }

    public ProphaseProjectListBean getProphaseProjectList() {
        return prophaseProjectList;
    }

    public void setProphaseProjectList(ProphaseProjectListBean prophaseProjectList) {
        this.prophaseProjectList = prophaseProjectList;
    }

    /**
     * Identical in shape to ProphaseProjectListBean; both hold PartnerItemBean, which carries
     * capital fields and project fields in one class.
     */
    public static class ProphaseCapitalListBean {
        private List<PartnerItemBean> results;

        public List<PartnerItemBean> getResults() {
            return results;
        }

        public void setResults(List<PartnerItemBean> results) {
            this.results = results;
        }
    }

    public static class ProphaseProjectListBean {
        private List<PartnerItemBean> results;

        public List<PartnerItemBean> getResults() {
            return results;
        }

        public void setResults(List<PartnerItemBean> results) {
            this.results = results;
        }
    }
}
